/*
 * Turns a time-ordered list of Weather entries into up to five pairs of day and night Weather
 * summaries. The constructor picks how many case methods to run from the list size. Each case
 * method uses dayOffset to place its four-entry day and night windows, reduces each window into a
 * new Weather and appends one object to each result list, so index k of both lists is forecast day
 * k. Within a window, humidity, maximum temperature and wind speed keep their largest value,
 * minimum temperature its smallest, and clouds, rain and snow are summed. The condition shown
 * follows the two-digit number at the start of each icon. The final day's night always comes from
 * the last list entry's values.
 */
package com.lanbera.weather.forecast;

import android.content.Context;
import android.util.Log;

import com.lanbera.weather.forecast.model.Weather;

import java.util.ArrayList;

/**
 * This class builds per-day day and night summaries from a flat forecast list. The windows step by
 * eight entries per day after a leading first day of dayOffset entries. All work happens in the
 * constructor, and the results are left in weatherListFiveDays and weatherListFiveDaysNight.
 */
public class CalculateFivedaysForecst {
    /**
     * Holds the constructor's argument itself. Every case method reads its entries by index and
     * through getters only, so the caller's entries are left as they were.
     */
    ArrayList<Weather> weatherList;
    Context mContext;

    /**
     * Day summaries in the order the cases run, so index k is forecast day k. Each case method
     * appends exactly one object here and one to the night list, which keeps the two lists the
     * same length.
     */
    ArrayList<Weather> weatherListFiveDays;
    /**
     * Night summaries, matched by index to weatherListFiveDays. The last one built is always made
     * from the final list entry's values rather than from a four-entry window.
     */
    ArrayList<Weather> weatherListFiveDaysNight;

    /**
     * A list with no entries runs no case and leaves both result lists empty. An exception from a
     * case method, such as one from an icon that does not start with two digits, propagates out of
     * construction.
     */
    CalculateFivedaysForecst(ArrayList<Weather> wl,Context cont){
        this.weatherList = wl;
        this.mContext = cont;

        weatherListFiveDays = new ArrayList<Weather>();
        weatherListFiveDaysNight = new ArrayList<Weather>();

        int i =0;
        // This sets the number of cases to run, one a day. Lists of 40 or more entries give 5;
        // shorter ones give one a started block of eight, e.g. 37 gives 5, 20 gives 3, 16 gives 2
        // and 7 gives 1.
        if(weatherList.size()>= 40){
            // Longer lists still stop at five cases. With 48 entries the offset is 8, day five
            // reads 36 to 39, its night is entry 47, and entries 40 to 46 are not read.
            i=5;
        }else {
            // For any size above zero this equals (size - 1) / 8 + 1, the same block count that
            // dayOffset is built on, so the last case run ends its day window exactly at size - 1.
            // For example, 20 entries give offset 4 and 3 cases, and case two's day window is 16
            // to 19.
            i= (weatherList.size()+7)/8;
        }

        // Ids 0 to i - 1 run. Case k reads up to index offset + 8k - 1 (case four up to
        // offset + 31), which these counts keep inside the list.
        for(int id=0;id<i;id++) {
            // Ids run in increasing order and each case appends one day and one night summary,
            // which is what ties list index to forecast day. No default is needed because id never
            // exceeds 4.
            switch (id) {
                case 0:
                    caseZeroFuntion();
                    break;
                case 1:
                    caseOneFuntion();
                    break;
                case 2:
                    caseTwoFuntion();
                    break;
                case 3:
                    caseThreeFuntion();
                    break;
                case 4:
                    caseFourFuntion();
                    break;
            }
        }

    }

    /**
     * Entries of the first day, before the whole days of eight: size % 8, or a whole day of eight
     * when the size is a multiple of eight, as a full forecast of 40 entries is.
     */
    static int dayOffset(ArrayList<Weather> list) {
        // Traced: 37 entries give 36 % 8 + 1 = 5, 40 give 39 % 8 + 1 = 8, and 1 gives 1. An empty
        // list gives -1 % 8 + 1 = 0 under Java's signed remainder, but the constructor runs no
        // case then.
        return (list.size() - 1) % 8 + 1;
    }

    /*
    *   Day and night summary for the first forecast day
    */

    void caseZeroFuntion(){
        // w1 collects the day window and w2 the night window. Any field that no branch below sets
        // keeps the value a new Weather starts with.
        Weather w1 = new Weather();
        Weather w2 = new Weather();
        // An offset of 1, as with 1, 9 or 17 entries, leaves no index below offset - 1. The day
        // branch then never runs and w1 carries only its time.
        int offset = dayOffset(weatherList);


        // Every summary in this class, day or night, gets the time of entry 0 multiplied by 1000
        // as a long, not the time of an entry in its own window.
        w1.setTime(weatherList.get(0).getTime()*1000L);
        w2.setTime(weatherList.get(0).getTime()*1000L);

        // Humidity starts at 0, so if all humidities in a window are 0 or less, the summary's
        // humidity is never set.
        float max_Humidity = 0; // Day Time
        // Starting at the most negative float lets the first entry's maximum win even when it is
        // below zero, unlike the 0 start of the humidity and wind trackers.
        float max_TempratureMax = -Float.MAX_VALUE;// Day Time

        float max_HumidityNight = 0;//Night Time
        float min_TempratureMin = 0;//Day Time
        float max_tempmaxNight=-Float.MAX_VALUE;
        float total_Cloud_Night=0;
        float min_TMinNight = 0;
        float total_Cloud = 0;//Day Time
        // One running sum feeds both halves, so the night snow is the day's snow plus the night's.
        // Day entries totalling 1.0 and night entries totalling 0.5 give w2 a snow amount of 1.5.
        float total_Snow = 0;//Day and Night Time
        float max_WindSpeed = 0;//Day Time
        float deg_WindSpeed = 0;//Day Time
        float max_WindSpeedNight = 0;//Night Time
        float deg_WindSpeedNight = 0;//Night Time
        float total_Rain_Night = 0;//Night Time

        float total_Rain = 0;//Day Time
        // weather_Digit is the highest two-digit icon prefix met so far, starting at 1, and
        // weather_id is the weather id last taken on a tie with it.
        int weather_Digit = 1;
        int weather_id = 0;

        // The windows are offset by dayOffset, the first day's entries. With 37 entries the offset
        // is 5 and this loop covers 0 to 7: entries 0 to 3 (i < 5 - 1) build the day summary and
        // entries 4 to 7 build the night one. With exactly 40 entries the offset is 8: entries 0
        // to 6 build the day summary and 7 to 10 the night one.
        for (int i = 0; i < offset + 3; i++) {
            if (i < offset - 1) {
                if (max_Humidity < weatherList.get(i).mainTag.getHumidity()) {
                    max_Humidity = weatherList.get(i).mainTag.getHumidity();
                    w1.mainTag.setHumidity(weatherList.get(i).mainTag.getHumidity());
                }
                if (max_TempratureMax < weatherList.get(i).mainTag.getTempMax()) {
                    max_TempratureMax = weatherList.get(i).mainTag.getTempMax();
                    w1.mainTag.setTempMax(weatherList.get(i).mainTag.getTempMax());
                    // Logs each new running maximum under the tag "testing". The log call does not
                    // change the result.
                    Log.i("testing",""+weatherList.get(i).mainTag.getTempMax());
                }
                // A value of 0 doubles as "not yet seeded": the first reading seeds the minimum,
                // and a minimum of exactly 0 is reseeded from the next entry.
                if(min_TempratureMin == 0){
                    min_TempratureMin = weatherList.get(i).mainTag.getTempMin();
                    w1.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
                }
                // Traced with minima 0, 5 and 2: the first entry seeds 0, the second is reseeded
                // to 5 because the tracker equals 0, and the third lowers it to 2.
                if (min_TempratureMin > weatherList.get(i).mainTag.getTempMin()) {
                    min_TempratureMin = weatherList.get(i).mainTag.getTempMin();
                    w1.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
                }
                // Clouds are summed, not averaged, and the sum is cut to an int on every step.
                // Four entries of 20, 40, 60 and 80 leave 200 in w1.
                total_Cloud += weatherList.get(i).clouds.getPerc();
                w1.clouds.setPerc((int) total_Cloud);
                total_Snow += weatherList.get(i).snow.getAmmount();
                w1.snow.setAmmount(total_Snow);
                // The comparison is strict, so among equal top speeds the first entry keeps its
                // direction, and all-zero speeds leave the wind unset. The degree always comes
                // from the same entry as the speed.
                if (weatherList.get(i).wind.getSpeed() > max_WindSpeed) {
                    max_WindSpeed = weatherList.get(i).wind.getSpeed();
                    deg_WindSpeed = weatherList.get(i).wind.getDeg();
                    w1.wind.setSpeed(weatherList.get(i).wind.getSpeed());
                    w1.wind.setDeg(weatherList.get(i).wind.getDeg());
                }
                total_Rain += weatherList.get(i).rain.getAmmount();
                w1.rain.setAmmount(total_Rain);
                // The icon's first two characters must be digits. A shorter icon throws
                // StringIndexOutOfBoundsException and a non-numeric prefix throws
                // NumberFormatException, and either one ends the constructor.
                int temp = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0,2));
                int tempW = weatherList.get(i).currentCondition.getWeatherId();
                // A higher prefix always takes over, but weather_id is updated only on ties.
                // Traced with icons 01/800, 03/802, 03/801: entry one ties at 1 and sets the id to
                // 800, entry two takes over with 3 and leaves the id at 800, and entry three ties
                // at 3 and wins because 801 > 800.
                if (temp >= weather_Digit) {
                    if (temp > weather_Digit) {
                        w1.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                        w1.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                    }
                    if (temp == weather_Digit) {
                        if (tempW > weather_id) {
                            w1.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                            w1.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                            weather_id = tempW;
                        }

                    }
                    // This runs only when temp is at least the current value, so weather_Digit
                    // never falls within a window. An entry with a lower prefix changes nothing.
                    weather_Digit = temp;
                }




            } else if (i < weatherList.size() - 1) {
                // This branch takes indexes up to size - 2. Index size - 1, and anything past it,
                // goes to the else branch instead.
                if (max_HumidityNight < weatherList.get(i).mainTag.getHumidity()) {
                    max_HumidityNight = weatherList.get(i).mainTag.getHumidity();
                    w2.mainTag.setHumidity(weatherList.get(i).mainTag.getHumidity());
                }
                if (max_tempmaxNight < weatherList.get(i).mainTag.getTempMax()) {
                    max_tempmaxNight = weatherList.get(i).mainTag.getTempMax();
                    w2.mainTag.setTempMax(weatherList.get(i).mainTag.getTempMax());
                    Log.i("testing",""+weatherList.get(i).mainTag.getTempMax());
                }
                if (min_TMinNight == 0) {
                    min_TMinNight = weatherList.get(i).mainTag.getTempMin();
                    w2.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
                }
                if(min_TMinNight > weatherList.get(i).mainTag.getTempMin()){
                    min_TMinNight = weatherList.get(i).mainTag.getTempMin();
                    w2.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
                }
                total_Cloud_Night += weatherList.get(i).clouds.getPerc();
                w2.clouds.setPerc((int) total_Cloud_Night);
                total_Snow += weatherList.get(i).snow.getAmmount();
                w2.snow.setAmmount(total_Snow);
                if (weatherList.get(i).wind.getSpeed() > max_WindSpeedNight) {
                    max_WindSpeedNight = weatherList.get(i).wind.getSpeed();
                    deg_WindSpeedNight = weatherList.get(i).wind.getDeg();
                    w2.wind.setSpeed(weatherList.get(i).wind.getSpeed());
                    w2.wind.setDeg(weatherList.get(i).wind.getDeg());
                }
                total_Rain_Night += weatherList.get(i).rain.getAmmount();
                w2.rain.setAmmount(total_Rain_Night);
                int temp = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0,2));
                int tempW = weatherList.get(i).currentCondition.getWeatherId();
                // Nights compare against the fixed values 1 and 0, not against running ones. Any
                // entry with a prefix above 1, or prefix 1 with a positive id, replaces the
                // previous pick, so the last such entry in the window wins. With prefixes 04 then
                // 02 the night shows 02, while the day rule would keep 04.
                if (temp >= 1) {
                    if (temp > 1) {
                        w2.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                        w2.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                    }
                    if (temp == 1) {
                        if (tempW > 0) {
                            w2.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                            w2.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                            weather_id = tempW;
                        }

                    }
                    weather_Digit = temp;
                }
            } else {
                // This branch overwrites the night fields accumulated so far with the values of
                // the last list entry, once: it runs only when offset + 3 exceeds size - 1, e.g.
                // with 3 entries at i = 2, reading entry 2, and ends the loop.
                w2.currentCondition.setDescr(weatherList.get(weatherList.size() - 1).currentCondition.getDescr());
                w2.currentCondition.setIcon(weatherList.get(weatherList.size() - 1).currentCondition.getIcon());
                max_WindSpeedNight = weatherList.get(weatherList.size() - 1).wind.getSpeed();
                w2.wind.setSpeed(max_WindSpeedNight);
                deg_WindSpeedNight = weatherList.get(weatherList.size() - 1).wind.getDeg();
                w2.wind.setDeg(deg_WindSpeedNight);
                // Rain is the one night field kept from the loop: the last entry's rain is added
                // to the night total. Snow, wind, clouds, temperatures and humidity take the last
                // entry's values outright.
                total_Rain_Night += weatherList.get(weatherList.size() - 1).rain.getAmmount();
                w2.rain.setAmmount(total_Rain_Night);
                w2.clouds.setPerc(weatherList.get(weatherList.size()-1).clouds.getPerc());
                w2.mainTag.setTempMax(weatherList.get(weatherList.size()-1).mainTag.getTempMax());
                Log.i("testing",""+weatherList.get(weatherList.size()-1).mainTag.getTempMax());

                w2.mainTag.setTempMin(weatherList.get(weatherList.size() - 1).mainTag.getTempMin());
                w2.mainTag.setHumidity(weatherList.get(weatherList.size() - 1).mainTag.getHumidity());
                w2.snow.setAmmount(weatherList.get(weatherList.size()-1).snow.getAmmount());
                // Breaking here means only one pass takes this branch, so index size - 1 is read
                // once and no index past it is ever used.
                break;


            }
        }




        // This case runs first, so its pair sits at index 0 of both lists, ahead of every later
        // case's pair.
        weatherListFiveDays.add(w1);
        weatherListFiveDaysNight.add(w2);




    }

    /*
    *   Day and night summary for the second forecast day
    */

    void caseOneFuntion() {
        Weather w1 = new Weather();
        Weather w2 = new Weather();
        int offset = dayOffset(weatherList);


        w1.setTime(weatherList.get(0).getTime()*1000L);
        w2.setTime(weatherList.get(0).getTime()*1000L);

        float max_Humidity = 0; // Day Time
        float max_TempratureMax = -Float.MAX_VALUE;// Day Time
        float min_TempratureMin = 0;//Day Time
        float total_Cloud = 0;//Day Time
        // As in caseZeroFuntion, the night loop keeps adding to this sum, so w2's snow includes
        // the day window's snow.
        float total_Snow = 0;//Day and Night Time
        float max_WindSpeed = 0;//Day Time
        float deg_WindSpeed = 0;//Day Time
        float total_Rain = 0;//Day Time
        int weather_Digit = 1;
        int weather_id = 0;

        float max_HumidityN = 0;// Night Time
        float max_TempMaxN = -Float.MAX_VALUE;// Night Time
        float min_TempMinN = 0;//Night Time
        float max_WindSpeedNightn = 0;//Night Time
        float deg_WindSpeedNightn = 0;//Night Time
        float total_Rain_Nightn = 0;//Night Time
        float total_Cloud_Nightn = 0;//Night Time




        // The day window is offset + 4 to offset + 7, four entries. With 37 entries that is 9 to
        // 12.
        for(int i = (offset + 4);i<(offset + 8);i++){

            // This loop indexes without a size check. The constructor calls this case only for 9
            // or more entries, and the list then reaches at least offset + 8 (9 entries with
            // offset 1 read 5 to 8). Entry offset + 3, which is 8 of 37, lies between case zero's
            // night and this window, and neither reads it.
            if (max_Humidity < weatherList.get(i).mainTag.getHumidity()) {
                max_Humidity = weatherList.get(i).mainTag.getHumidity();
                w1.mainTag.setHumidity(weatherList.get(i).mainTag.getHumidity());
            }
            if (max_TempratureMax < weatherList.get(i).mainTag.getTempMax()) {
                max_TempratureMax = weatherList.get(i).mainTag.getTempMax();
                w1.mainTag.setTempMax(weatherList.get(i).mainTag.getTempMax());
            }
            if(min_TempratureMin == 0){
                min_TempratureMin = weatherList.get(i).mainTag.getTempMin();
                w1.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
            }
            if (min_TempratureMin > weatherList.get(i).mainTag.getTempMin()) {
                min_TempratureMin = weatherList.get(i).mainTag.getTempMin();
                w1.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
            }
            total_Cloud += weatherList.get(i).clouds.getPerc();
            w1.clouds.setPerc((int) total_Cloud);
            total_Snow += weatherList.get(i).snow.getAmmount();
            w1.snow.setAmmount(total_Snow);
            if (weatherList.get(i).wind.getSpeed() > max_WindSpeed) {
                max_WindSpeed = weatherList.get(i).wind.getSpeed();
                deg_WindSpeed = weatherList.get(i).wind.getDeg();
                w1.wind.setSpeed(weatherList.get(i).wind.getSpeed());
                w1.wind.setDeg(weatherList.get(i).wind.getDeg());
            }
            total_Rain += weatherList.get(i).rain.getAmmount();
            w1.rain.setAmmount(total_Rain);
            int temp = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0,2));
            int tempW = weatherList.get(i).currentCondition.getWeatherId();
            if (temp >= weather_Digit) {
                if (temp > weather_Digit) {
                    w1.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                    w1.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                }
                if (temp == weather_Digit) {
                    if (tempW > weather_id) {
                        w1.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                        w1.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                        weather_id = tempW;
                    }

                }
                weather_Digit = temp;
            }


        }


        // The night window is offset + 8 to offset + 11, four entries. With 37 entries the night
        // uses 13 to 16.
        for (int i=(offset + 8);i<(offset + 12);i++){

            // The else branch is reached only when the window runs past the list. For example,
            // with 9 entries, i = 9 copies entry 8 and ends the loop.
            if(i<weatherList.size() -1) {
                // When a later case also runs, the list reaches at least offset + 16, so all four
                // night indexes pass this check. Only when this is the last case does the loop
                // start at size itself: 16 entries give offset 8 and i starts at 16.
                if (max_HumidityN < weatherList.get(i).mainTag.getHumidity()) {
                    max_HumidityN = weatherList.get(i).mainTag.getHumidity();
                    w2.mainTag.setHumidity(weatherList.get(i).mainTag.getHumidity());
                }
                if (max_TempMaxN < weatherList.get(i).mainTag.getTempMax()) {
                    max_TempMaxN = weatherList.get(i).mainTag.getTempMax();
                    w2.mainTag.setTempMax(weatherList.get(i).mainTag.getTempMax());
                }
                if(min_TempMinN == 0){
                    min_TempMinN = weatherList.get(i).mainTag.getTempMin();
                    w2.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
                }
                if (min_TempMinN > weatherList.get(i).mainTag.getTempMin()) {
                    min_TempMinN = weatherList.get(i).mainTag.getTempMin();
                    w2.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
                }
                total_Cloud_Nightn += weatherList.get(i).clouds.getPerc();
                w2.clouds.setPerc((int) total_Cloud_Nightn);
                total_Snow += weatherList.get(i).snow.getAmmount();
                w2.snow.setAmmount(total_Snow);
                if (weatherList.get(i).wind.getSpeed() > max_WindSpeedNightn) {
                    max_WindSpeedNightn = weatherList.get(i).wind.getSpeed();
                    deg_WindSpeedNightn = weatherList.get(i).wind.getDeg();
                    w2.wind.setSpeed(weatherList.get(i).wind.getSpeed());
                    w2.wind.setDeg(weatherList.get(i).wind.getDeg());
                }
                total_Rain_Nightn += weatherList.get(i).rain.getAmmount();
                w2.rain.setAmmount(total_Rain_Nightn);
                int temp = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
                int tempW = weatherList.get(i).currentCondition.getWeatherId();
                if (temp >= 1) {
                    if (temp > 1) {
                        w2.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                        w2.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                    }
                    if (temp == 1) {
                        if (tempW > 0) {
                            w2.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                            w2.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());

                        }

                    }
                }
            }else {

                w2.currentCondition.setDescr(weatherList.get(weatherList.size() - 1).currentCondition.getDescr());
                w2.currentCondition.setIcon(weatherList.get(weatherList.size() - 1).currentCondition.getIcon());
                max_WindSpeedNightn = weatherList.get(weatherList.size() - 1).wind.getSpeed();
                w2.wind.setSpeed(max_WindSpeedNightn);
                deg_WindSpeedNightn = weatherList.get(weatherList.size() - 1).wind.getDeg();
                w2.wind.setDeg(deg_WindSpeedNightn);
                // The night rain total is still 0 whenever this branch runs, because it runs only
                // on the loop's first pass. The result is therefore just the last entry's rain.
                total_Rain_Nightn += weatherList.get(weatherList.size() - 1).rain.getAmmount();
                w2.rain.setAmmount(total_Rain_Nightn);
                w2.clouds.setPerc(weatherList.get(weatherList.size()-1).clouds.getPerc());
                w2.mainTag.setTempMax(weatherList.get(weatherList.size()-1).mainTag.getTempMax());
                w2.mainTag.setTempMin(weatherList.get(weatherList.size() - 1).mainTag.getTempMin());
                w2.mainTag.setHumidity(weatherList.get(weatherList.size() - 1).mainTag.getHumidity());
                w2.snow.setAmmount(weatherList.get(weatherList.size()-1).snow.getAmmount());
                break;

            }
        }

        weatherListFiveDays.add(w1);
        weatherListFiveDaysNight.add(w2);
    }




    /*Case 2 Calculation*/


    void caseTwoFuntion() {
        Weather w1 = new Weather();
        Weather w2 = new Weather();
        int offset = dayOffset(weatherList);


        w1.setTime(weatherList.get(0).getTime()*1000L);
        w2.setTime(weatherList.get(0).getTime()*1000L);

        float max_Humidity = 0; // Day Time
        float max_TempratureMax = -Float.MAX_VALUE;// Day Time
        float min_TempratureMin = 0;//Day Time
        float total_Cloud = 0;//Day Time
        float total_Snow = 0;//Day and Night Time
        float max_WindSpeed = 0;//Day Time
        float deg_WindSpeed = 0;//Day Time
        float total_Rain = 0;//Day Time
        int weather_Digit = 1;
        int weather_id = 0;

        float max_HumidityN = 0;// Night Time
        float max_TempMaxN = -Float.MAX_VALUE;// Night Time
        float min_TempMinN = 0;//Night Time
        float total_Cloud_N = 0;//Night Time
        float max_WindSpeedN = 0;//Night Time
        float deg_WindSpeedN = 0;//Night Time
        float total_Rain_N = 0;//Night Time

        // The day window is offset + 12 to offset + 15. With 37 entries that is 17 to 20.
        for(int i = (offset + 12);i<(offset + 16);i++){

            // The constructor reaches this case only with 17 or more entries, which keeps offset +
            // 15 inside the list. With 17 entries, offset 1 gives a day window of 13 to 16.
            if (max_Humidity < weatherList.get(i).mainTag.getHumidity()) {
                max_Humidity = weatherList.get(i).mainTag.getHumidity();
                w1.mainTag.setHumidity(weatherList.get(i).mainTag.getHumidity());
            }
            if (max_TempratureMax < weatherList.get(i).mainTag.getTempMax()) {
                max_TempratureMax = weatherList.get(i).mainTag.getTempMax();
                w1.mainTag.setTempMax(weatherList.get(i).mainTag.getTempMax());
            }
            if(min_TempratureMin == 0){
                min_TempratureMin = weatherList.get(i).mainTag.getTempMin();
                w1.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
            }
            if (min_TempratureMin > weatherList.get(i).mainTag.getTempMin()) {
                min_TempratureMin = weatherList.get(i).mainTag.getTempMin();
                w1.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
            }
            total_Cloud += weatherList.get(i).clouds.getPerc();
            w1.clouds.setPerc((int) total_Cloud);
            total_Snow += weatherList.get(i).snow.getAmmount();
            w1.snow.setAmmount(total_Snow);
            if (weatherList.get(i).wind.getSpeed() > max_WindSpeed) {
                max_WindSpeed = weatherList.get(i).wind.getSpeed();
                deg_WindSpeed = weatherList.get(i).wind.getDeg();
                w1.wind.setSpeed(weatherList.get(i).wind.getSpeed());
                w1.wind.setDeg(weatherList.get(i).wind.getDeg());
            }
            total_Rain += weatherList.get(i).rain.getAmmount();
            w1.rain.setAmmount(total_Rain);
            int temp = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0,2));
            int tempW = weatherList.get(i).currentCondition.getWeatherId();
            if (temp >= weather_Digit) {
                if (temp > weather_Digit) {
                    w1.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                    w1.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                }
                if (temp == weather_Digit) {
                    if (tempW > weather_id) {
                        w1.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                        w1.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                        weather_id = tempW;
                    }

                }
                weather_Digit = temp;
            }


        }


        // The night window is offset + 16 to offset + 19. With 37 entries that is 21 to 24.
        for (int i=(offset + 16);i<(offset + 20);i++){

            // With 17 to 24 entries this is the last case and the first pass goes to the else
            // branch. For example, 24 entries give offset 8, so the first night index is 24, the
            // size, and entry 23 is copied.
            if(i<weatherList.size() -1) {
                if (max_HumidityN < weatherList.get(i).mainTag.getHumidity()) {
                    max_HumidityN = weatherList.get(i).mainTag.getHumidity();
                    w2.mainTag.setHumidity(weatherList.get(i).mainTag.getHumidity());
                }
                if (max_TempMaxN < weatherList.get(i).mainTag.getTempMax()) {
                    max_TempMaxN = weatherList.get(i).mainTag.getTempMax();
                    w2.mainTag.setTempMax(weatherList.get(i).mainTag.getTempMax());

                }
                if(min_TempMinN == 0){
                    min_TempMinN = weatherList.get(i).mainTag.getTempMin();
                    w2.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
                }
                if (min_TempMinN > weatherList.get(i).mainTag.getTempMin()) {
                    min_TempMinN = weatherList.get(i).mainTag.getTempMin();
                    w2.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
                }
                total_Cloud_N += weatherList.get(i).clouds.getPerc();
                w2.clouds.setPerc((int) total_Cloud_N);
                total_Snow += weatherList.get(i).snow.getAmmount();
                w2.snow.setAmmount(total_Snow);
                if (weatherList.get(i).wind.getSpeed() > max_WindSpeedN) {
                    max_WindSpeedN = weatherList.get(i).wind.getSpeed();
                    deg_WindSpeedN = weatherList.get(i).wind.getDeg();
                    w2.wind.setSpeed(weatherList.get(i).wind.getSpeed());
                    w2.wind.setDeg(weatherList.get(i).wind.getDeg());
                }
                total_Rain_N += weatherList.get(i).rain.getAmmount();
                w2.rain.setAmmount(total_Rain_N);
                int temp = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
                int tempW = weatherList.get(i).currentCondition.getWeatherId();
                if (temp >= 1) {
                    if (temp > 1) {
                        w2.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                        w2.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                    }
                    if (temp == 1) {
                        if (tempW > 0) {
                            w2.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                            w2.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());

                        }

                    }
                }
            }else {

                w2.currentCondition.setDescr(weatherList.get(weatherList.size() - 1).currentCondition.getDescr());
                w2.currentCondition.setIcon(weatherList.get(weatherList.size() - 1).currentCondition.getIcon());
                max_WindSpeedN = weatherList.get(weatherList.size() - 1).wind.getSpeed();
                w2.wind.setSpeed(max_WindSpeedN);
                deg_WindSpeedN = weatherList.get(weatherList.size() - 1).wind.getDeg();
                w2.wind.setDeg(deg_WindSpeedN);
                total_Rain_N += weatherList.get(weatherList.size() - 1).rain.getAmmount();
                w2.rain.setAmmount(total_Rain_N);
                w2.clouds.setPerc(weatherList.get(weatherList.size()-1).clouds.getPerc());
                w2.mainTag.setTempMax(weatherList.get(weatherList.size()-1).mainTag.getTempMax());
                w2.mainTag.setTempMin(weatherList.get(weatherList.size() - 1).mainTag.getTempMin());
                w2.mainTag.setHumidity(weatherList.get(weatherList.size() - 1).mainTag.getHumidity());
                w2.snow.setAmmount(weatherList.get(weatherList.size()-1).snow.getAmmount());
                break;

            }
        }


        weatherListFiveDays.add(w1);
        weatherListFiveDaysNight.add(w2);
    }

    /*
*   Day and night summary for the fourth forecast day
*/

    void caseThreeFuntion() {
        Weather w1 = new Weather();
        Weather w2 = new Weather();
        int offset = dayOffset(weatherList);


        w1.setTime(weatherList.get(0).getTime()*1000L);
        w2.setTime(weatherList.get(0).getTime()*1000L);

        float max_Humidity = 0; // Day Time
        float max_TempratureMax = -Float.MAX_VALUE;// Day Time
        float min_TempratureMin = 0;//Day Time
        float total_Cloud = 0;//Day Time
        float total_Snow = 0;//Day and Night Time
        float max_WindSpeed = 0;//Day Time
        float deg_WindSpeed = 0;//Day Time
        float total_Rain = 0;//Day Time
        int weather_Digit = 1;
        int weather_id = 0;

        float max_HumidityN = 0;// Night Time
        float max_TempMaxN = -Float.MAX_VALUE;// Night Time
        float min_TempMinN = 0;//Night Time
        float total_Cloud_N = 0;//Night Time
        float max_WindSpeedN = 0;//Night Time
        float deg_WindSpeedN = 0;//Night Time
        float total_Rain_N = 0;//Night Time

        // The day window is offset + 20 to offset + 23. With 37 entries that is 25 to 28.
        for(int i = (offset + 20);i<(offset + 24);i++){

            // The constructor reaches this case only with 25 or more entries. With 25, offset 1
            // gives a day window of 21 to 24.
            if (max_Humidity < weatherList.get(i).mainTag.getHumidity()) {
                max_Humidity = weatherList.get(i).mainTag.getHumidity();
                w1.mainTag.setHumidity(weatherList.get(i).mainTag.getHumidity());
            }
            if (max_TempratureMax < weatherList.get(i).mainTag.getTempMax()) {
                max_TempratureMax = weatherList.get(i).mainTag.getTempMax();
                w1.mainTag.setTempMax(weatherList.get(i).mainTag.getTempMax());
            }
            if(min_TempratureMin == 0){
                min_TempratureMin = weatherList.get(i).mainTag.getTempMin();
                w1.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
            }
            if (min_TempratureMin > weatherList.get(i).mainTag.getTempMin()) {
                min_TempratureMin = weatherList.get(i).mainTag.getTempMin();
                w1.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
            }
            total_Cloud += weatherList.get(i).clouds.getPerc();
            w1.clouds.setPerc((int) total_Cloud);
            total_Snow += weatherList.get(i).snow.getAmmount();
            w1.snow.setAmmount(total_Snow);
            if (weatherList.get(i).wind.getSpeed() > max_WindSpeed) {
                max_WindSpeed = weatherList.get(i).wind.getSpeed();
                deg_WindSpeed = weatherList.get(i).wind.getDeg();
                w1.wind.setSpeed(weatherList.get(i).wind.getSpeed());
                w1.wind.setDeg(weatherList.get(i).wind.getDeg());
            }
            total_Rain += weatherList.get(i).rain.getAmmount();
            w1.rain.setAmmount(total_Rain);
            int temp = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0,2));
            int tempW = weatherList.get(i).currentCondition.getWeatherId();
            if (temp >= weather_Digit) {
                if (temp > weather_Digit) {
                    w1.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                    w1.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                }
                if (temp == weather_Digit) {
                    if (tempW > weather_id) {
                        w1.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                        w1.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                        weather_id = tempW;
                    }

                }
                weather_Digit = temp;
            }


        }


        // The night window is offset + 24 to offset + 27. With 37 entries that is 29 to 32.
        for (int i=(offset + 24);i<(offset + 28);i++){

            // With 25 to 32 entries this is the last case and the first pass goes to the else
            // branch. For example, 32 entries give offset 8, so i starts at 32.
            if(i<weatherList.size() -1) {
                if (max_HumidityN < weatherList.get(i).mainTag.getHumidity()) {
                    max_HumidityN = weatherList.get(i).mainTag.getHumidity();
                    w2.mainTag.setHumidity(weatherList.get(i).mainTag.getHumidity());
                }
                if (max_TempMaxN < weatherList.get(i).mainTag.getTempMax()) {
                    max_TempMaxN = weatherList.get(i).mainTag.getTempMax();
                    w2.mainTag.setTempMax(weatherList.get(i).mainTag.getTempMax());
                }
                if(min_TempMinN == 0){
                    min_TempMinN = weatherList.get(i).mainTag.getTempMin();
                    w2.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
                }
                if (min_TempMinN > weatherList.get(i).mainTag.getTempMin()) {
                    min_TempMinN = weatherList.get(i).mainTag.getTempMin();
                    w2.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
                }
                total_Cloud_N += weatherList.get(i).clouds.getPerc();
                w2.clouds.setPerc((int) total_Cloud_N);
                total_Snow += weatherList.get(i).snow.getAmmount();
                w2.snow.setAmmount(total_Snow);
                if (weatherList.get(i).wind.getSpeed() > max_WindSpeedN) {
                    max_WindSpeedN = weatherList.get(i).wind.getSpeed();
                    deg_WindSpeedN = weatherList.get(i).wind.getDeg();
                    w2.wind.setSpeed(weatherList.get(i).wind.getSpeed());
                    w2.wind.setDeg(weatherList.get(i).wind.getDeg());
                }
                total_Rain_N += weatherList.get(i).rain.getAmmount();
                w2.rain.setAmmount(total_Rain_N);
                int temp = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
                int tempW = weatherList.get(i).currentCondition.getWeatherId();
                if (temp >= 1) {
                    if (temp > 1) {
                        w2.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                        w2.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                    }
                    if (temp == 1) {
                        if (tempW > 0) {
                            w2.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                            w2.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());

                        }

                    }
                }
            }else {

                w2.currentCondition.setDescr(weatherList.get(weatherList.size() - 1).currentCondition.getDescr());
                w2.currentCondition.setIcon(weatherList.get(weatherList.size() - 1).currentCondition.getIcon());
                max_WindSpeedN = weatherList.get(weatherList.size() - 1).wind.getSpeed();
                w2.wind.setSpeed(max_WindSpeedN);
                deg_WindSpeedN = weatherList.get(weatherList.size() - 1).wind.getDeg();
                w2.wind.setDeg(deg_WindSpeedN);
                total_Rain_N += weatherList.get(weatherList.size() - 1).rain.getAmmount();
                w2.rain.setAmmount(total_Rain_N);
                w2.clouds.setPerc(weatherList.get(weatherList.size()-1).clouds.getPerc());
                w2.mainTag.setTempMax(weatherList.get(weatherList.size()-1).mainTag.getTempMax());
                w2.mainTag.setTempMin(weatherList.get(weatherList.size() - 1).mainTag.getTempMin());
                w2.mainTag.setHumidity(weatherList.get(weatherList.size() - 1).mainTag.getHumidity());
                w2.snow.setAmmount(weatherList.get(weatherList.size()-1).snow.getAmmount());
                break;

            }
        }


        weatherListFiveDays.add(w1);
        weatherListFiveDaysNight.add(w2);
    }


    /*Case 4 funtion*/

    void caseFourFuntion() {
        // Day summary for the fifth forecast day, with the night taken from the last list entry
        // alone. This is the deepest read in the class: the day window ends at offset + 31, so the
        // list needs at least offset + 32 entries. 37 and 40 entries both qualify.
        Weather w1 = new Weather();
        Weather w2 = new Weather();
        int offset = dayOffset(weatherList);



        w1.setTime(weatherList.get(0).getTime()*1000L);
        w2.setTime(weatherList.get(0).getTime()*1000L);

        float max_Humidity = 0; // Day Time
        float max_TempratureMax = -Float.MAX_VALUE;// Day Time
        float min_TempratureMin = 0;//Day Time
        float total_Cloud = 0;//Day Time
        // Unlike the other cases, this sum feeds only w1. The night snow below is the last entry's
        // value alone.
        float total_Snow = 0;//Day Time
        float max_WindSpeed = 0;//Day Time
        float deg_WindSpeed = 0;//Day Time
        float total_Rain = 0;//Day Time
        int weather_Digit = 1;
        int weather_id = 0;



        // The day window is offset + 28 to offset + 31. With 37 entries that is 33 to 36.
        for (int i = (offset + 28); i < (offset + 32); i++) {

            // With 40 entries the offset is 8 and this window is 36 to 39, which ends at the
            // list's last entry.
            if (max_Humidity < weatherList.get(i).mainTag.getHumidity()) {
                max_Humidity = weatherList.get(i).mainTag.getHumidity();
                w1.mainTag.setHumidity(weatherList.get(i).mainTag.getHumidity());
            }
            if (max_TempratureMax < weatherList.get(i).mainTag.getTempMax()) {
                max_TempratureMax = weatherList.get(i).mainTag.getTempMax();
                w1.mainTag.setTempMax(weatherList.get(i).mainTag.getTempMax());
            }
            if (min_TempratureMin == 0) {
                min_TempratureMin = weatherList.get(i).mainTag.getTempMin();
                w1.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
            }
            if (min_TempratureMin > weatherList.get(i).mainTag.getTempMin()) {
                min_TempratureMin = weatherList.get(i).mainTag.getTempMin();
                w1.mainTag.setTempMin(weatherList.get(i).mainTag.getTempMin());
            }
            total_Cloud += weatherList.get(i).clouds.getPerc();
            w1.clouds.setPerc((int) total_Cloud);
            total_Snow += weatherList.get(i).snow.getAmmount();
            w1.snow.setAmmount(total_Snow);
            if (weatherList.get(i).wind.getSpeed() > max_WindSpeed) {
                max_WindSpeed = weatherList.get(i).wind.getSpeed();
                deg_WindSpeed = weatherList.get(i).wind.getDeg();
                w1.wind.setSpeed(weatherList.get(i).wind.getSpeed());
                w1.wind.setDeg(weatherList.get(i).wind.getDeg());
            }
            total_Rain += weatherList.get(i).rain.getAmmount();
            w1.rain.setAmmount(total_Rain);
            int temp =Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0,2));
            int tempW = weatherList.get(i).currentCondition.getWeatherId();
            if (temp >= weather_Digit) {
                if (temp > weather_Digit) {
                    w1.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                    w1.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                }
                if (temp == weather_Digit) {
                    if (tempW > weather_id) {
                        w1.currentCondition.setDescr(weatherList.get(i).currentCondition.getDescr());
                        w1.currentCondition.setIcon(weatherList.get(i).currentCondition.getIcon());
                        weather_id = tempW;
                    }

                }
                weather_Digit = temp;
            }


        }


        // The night is the last list entry alone, whatever the size. With 48 entries it is entry
        // 47, eight places past the day window.
        w2.currentCondition.setDescr(weatherList.get(weatherList.size() - 1).currentCondition.getDescr());
        w2.currentCondition.setIcon(weatherList.get(weatherList.size() - 1).currentCondition.getIcon());
        float max_WindSpeedN = weatherList.get(weatherList.size() - 1).wind.getSpeed();
        w2.wind.setSpeed(max_WindSpeedN);
        float deg_WindSpeedN = weatherList.get(weatherList.size() - 1).wind.getDeg();
        w2.wind.setDeg(deg_WindSpeedN);
        // Starting from 0 makes the night rain just the last entry's rain, the same result the
        // other cases' night loops give when their else branch runs on the first pass.
        float total_Rain_N = 0;
        total_Rain_N += weatherList.get(weatherList.size() - 1).rain.getAmmount();
        w2.rain.setAmmount(total_Rain_N);
        w2.clouds.setPerc(weatherList.get(weatherList.size() - 1).clouds.getPerc());
        w2.mainTag.setTempMax(weatherList.get(weatherList.size() - 1).mainTag.getTempMax());
        w2.mainTag.setTempMin(weatherList.get(weatherList.size() - 1).mainTag.getTempMin());
        w2.mainTag.setHumidity(weatherList.get(weatherList.size() - 1).mainTag.getHumidity());
        w2.snow.setAmmount(weatherList.get(weatherList.size()-1).snow.getAmmount());


        // This is the fifth pair appended, so both lists hold five entries whenever this case
        // runs.
        weatherListFiveDays.add(w1);
        weatherListFiveDaysNight.add(w2);
    }

}
