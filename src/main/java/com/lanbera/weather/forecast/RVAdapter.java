/*
 * Fills the cards of a RecyclerView with up to five daily forecast summaries taken from one flat
 * list of Weather entries. getItemCount turns the list size into a row count of at most five, and
 * onBindViewHolder hands each position to its own method, which walks a fixed index range worked
 * out from CalculateFivedaysForecst.dayOffset and writes day and night figures into the holder's
 * views. Each column keeps the highest temperature, humidity and wind speed, the lowest minimum
 * temperature, summed rain and snow, a cloud-cover mean and a ranked weather icon. Icons become
 * drawables through getIntId, which looks them up by resource name. A night pass that reaches the
 * list's last index fills the night column from that single entry and stops, and the fifth row
 * always takes its night from that entry.
 */
package com.lanbera.weather.forecast;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbera.weather.forecast.model.Weather;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Builds up to five daily cards, each with a day and a night column, from one flat list of
 * forecast entries. Each position has its own method with fixed index ranges, counted from
 * CalculateFivedaysForecst.dayOffset, the entries of the first day.
 */
public class RVAdapter extends RecyclerView.Adapter<RVAdapter.TipsViewHolder> {

    /**
     * The constructor keeps this reference, so every bind reads the list as it stands at that
     * moment. All indexes into it are derived from dayOffset and fixed four-entry blocks, and the
     * last element supplies the figures for the final night column of a row.
     */
    ArrayList<Weather> weatherList;
    /**
     * Read only by getIntId, which takes the resources, theme and package name for the drawable
     * lookups from it.
     */
    Context mContext;

    /**
     * Package-private, so only code in this package builds the adapter. Neither argument is
     * checked; a null list fails at the first call to getItemCount.
     */
    RVAdapter(ArrayList<Weather> weatherList,Context mContext){

        this.weatherList = weatherList;
        this.mContext = mContext;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public TipsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the card the RecyclerView's
        // layout params without adding it to the parent; the RecyclerView attaches the view
        // itself. Each new holder finds its child views once, in TipsViewHolder's constructor.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_advance, viewGroup, false);
        return new TipsViewHolder(v);
    }

    /**
     * Resolves a drawable from a name built by the row methods, such as "d_10d" or "n_04n", and
     * returns it for setImageDrawable.
     */
    Drawable getIntId(String photoName, Context context){

        Resources resources = context.getResources();
        // getIdentifier searches by name at run time, so the icon must exist as a drawable under
        // exactly this name in this app's package; when none does it returns 0.
        final int resourceId = resources.getIdentifier(photoName, "drawable",
                context.getPackageName());

        // From Lollipop (API 21) on, the two-argument getDrawable applies the context's theme;
        // older versions only have the one-argument form. Both fallbacks use the one-argument
        // form.
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            try {
                return resources.getDrawable(resourceId,context.getTheme());
            } catch (Exception e) {
                // A resource id of 0 makes getDrawable throw, so an icon code with no matching
                // drawable shows ic_light_clouds instead of ending the bind.
                return resources.getDrawable(R.drawable.ic_light_clouds);
            }
        }
        else {
            try {
                return resources.getDrawable(resourceId);
            } catch (Exception e) {
                return resources.getDrawable(R.drawable.ic_light_clouds);
            }
        }
    }

    @Override
    public void onBindViewHolder(TipsViewHolder tipsViewHolder, int i) {

        // Each position maps to one hand-written method with its own index range; the methods
        // share no state, so rows can be bound in any order and rebound at any time.
        switch (i){

            case 0:

                caseZeroFuntion(tipsViewHolder);
                break;
            case 1:

                caseOneFuntion(tipsViewHolder);
                break;
            case 2:

                caseTwoFuntion(tipsViewHolder);
                break;
            case 3:

                caseThreeFuntion(tipsViewHolder);
                break;
            case 4:

                caseFourFuntion(tipsViewHolder);
                break;
            // getItemCount never returns more than 5, so bound positions run 0 to 4 and this case
            // does nothing; a sixth row would need both a new case and a larger cap there.
            default:
                break;

        }


    }

    @Override
    public int getItemCount() {
        // One row per started block of eight entries: 17 entries → (17 + 7) / 8 = 3 rows, 16 → 2,
        // 39 → 5, 0 → 0. From 40 entries on the count stays at 5, the positions
        // onBindViewHolder fills. Each row's case method reads only indexes that exist for the
        // entry counts that produce that row.
        if (weatherList.size() >= 40)
            return 5;
        else
            return (weatherList.size() + 7) / 8;
    }

    /**
     * Holds one card's views so a bind never searches the view tree. Each day field has a night
     * twin; weather_description and weatherPhotoDay are the day ones. A recycled holder keeps the
     * texts of the row it showed last until a bind writes over them.
     */
    public class TipsViewHolder extends RecyclerView.ViewHolder {

        CardView cv;
        TextView weather_description,weather_description_night;
        /**
         * The windDigree views receive a compass sector such as "NE", not a number of degrees.
         */
        TextView rainAmountForcastNight,rainAmountForcastDay,windSpeedDay,windSpeedNight,windDigreeDay,windDigreeNight,cloudsDay,cloudsNight;
        TextView  maxTemp_day, maxTemp_night,minTemp_day, minTemp_night;
        ImageView weatherPhotoDay,weatherPhotoNight;
        TextView humidityDay, humidityNight,snowDay,snowNight;
        TextView dayName;

        TipsViewHolder(View itemView) {
            super(itemView);
            // The casts expect these ids to be of these view types in card_item_advance; for an id
            // the layout lacks, findViewById returns null and the first setText on that field
            // throws.
            cv = (CardView) itemView.findViewById(R.id.weatherCard);
            weather_description = (TextView) itemView.findViewById(R.id.condition_day);
            weather_description_night = (TextView) itemView.findViewById(R.id.condition_night);
            rainAmountForcastNight = (TextView) itemView.findViewById(R.id.expected_rain_night);
            rainAmountForcastDay = (TextView) itemView.findViewById(R.id.expected_rain_day);
            windSpeedDay = (TextView) itemView.findViewById(R.id.wind_speed_day);
            windSpeedNight = (TextView) itemView.findViewById(R.id.wind_speed_night);
            windDigreeDay = (TextView) itemView.findViewById(R.id.wind_degree_day);
            windDigreeNight = (TextView) itemView.findViewById(R.id.wind_degree_night);
            cloudsDay = (TextView) itemView.findViewById(R.id.clouds_day);
            cloudsNight = (TextView) itemView.findViewById(R.id.clouds_night);
            maxTemp_day = (TextView) itemView.findViewById(R.id.temp_max_day);
            maxTemp_night = (TextView) itemView.findViewById(R.id.temp_max_night);
            minTemp_day = (TextView) itemView.findViewById(R.id.temp_min_day);
            minTemp_night = (TextView) itemView.findViewById(R.id.temp_min_night);
            weatherPhotoDay = (ImageView) itemView.findViewById(R.id.weather_icon);
            weatherPhotoNight = (ImageView) itemView.findViewById(R.id.weather_icon_night);
            humidityDay = (TextView) itemView.findViewById(R.id.humidity_txt_day);
            humidityNight = (TextView) itemView.findViewById(R.id.humidity_txt_night);
            snowDay = (TextView) itemView.findViewById(R.id.snow_day);
            snowNight = (TextView) itemView.findViewById(R.id.snow_night);
            dayName = (TextView) itemView.findViewById(R.id.txtDayName);

        }
    }

    /**
     * Binds the first row. Unlike the later rows, its day column is entries 0 to offset - 2 and
     * its night column the next four, offset - 1 to offset + 2, so the split moves with dayOffset.
     * With offset 5 the day column is entries 0–3 and the night column entries 4–7.
     */
    void caseZeroFuntion(TipsViewHolder tipsViewHolder){

        // The first entries of the list fill the day column, the following ones the night column;
        // the last entry of the list sets the final night values.

        float temp_day_max = -Float.MAX_VALUE ,temp_night_max = -Float.MAX_VALUE;
        // Minimums start at 0 and 0 counts as not yet set: the first entry seeds them, and an
        // entry whose minimum is exactly 0 lets the next entry replace it. Minima 0, 4 and 2 end
        // at 2: 0 seeds, 4 replaces the 0, then 2 is lower than 4.
        float temp_day_min = 0 ,temp_night_min = 0;
        // finaliconint holds the highest icon code seen so far, starting at 1 so that a code of 00
        // never changes the icon; finalidint is the weather id that last won a tie between equal
        // codes.
        int finaliconint = 1;
        float rainAmountDay = 0 , rainAmountNight = 0;
        float speedDay = 0,speedNight = 0;
        float windDegreeDay = 0,windDegreeNight = 0;
        float cloudsValueDay = 0,cloudsValueNight = 0;
        float humidityDay = 0,humidityNight = 0;
        int finalidint =0;
        // One snow total serves both columns of this row; the day passes add to it first and the
        // night passes keep adding.
        float snowAmount = 0;


        // Preset so the day description has text even when no pass enters the day branch, as with
        // 33 entries, whose first day holds only its 21:00 entry.
        tipsViewHolder.weather_description.setText("Clear");

        // Every index range below depends on this value. Each row method recomputes it on its own
        // bind.
        int offset = CalculateFivedaysForecst.dayOffset(weatherList);
        Calendar calendar = Calendar.getInstance();
        // Requires at least one entry; for an empty list getItemCount returns 0, so no row is
        // bound. The time is taken as seconds. The 1000L factor makes it milliseconds in long
        // arithmetic, so large values do not wrap. The day name uses the device's default time
        // zone and locale.
        calendar.setTimeInMillis(weatherList.get(0).getTime() * 1000L);
        // The full weekday name in the device language, for example "Monday" under an English
        // locale.
        String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());

        tipsViewHolder.dayName.setText(day);

        // Runs offset + 3 passes. With 37 entries (offset 5) the loop makes 8 passes: passes 0–3 go
        // to the day branch and passes 4–7 to the night branch. With 40 entries (offset 8) passes
        // 0–6 go to the day branch and 7–10 to the night branch.
        for(int i=0;i<(offset+3);i++){

            // With offset 1 or 0 no pass enters this branch, so on this bind the day labels, apart
            // from the preset description, are not written at all.
            if(i<offset-1) {


                /**Capturing the daily humidity max value*/

                if (humidityDay < weatherList.get(i).mainTag.getHumidity())
                    humidityDay = weatherList.get(i).mainTag.getHumidity();


                /** Capturing forcast max and min temperature */

                if (temp_day_max < weatherList.get(i).mainTag.getTempMax()) {

                    temp_day_max = weatherList.get(i).mainTag.getTempMax();

                }

                // The seed check runs before the comparison, so the first day entry both sets the
                // minimum and is compared with itself without change.
                if(temp_day_min == 0)
                    temp_day_min = weatherList.get(i).mainTag.getTempMin();

                if (temp_day_min > weatherList.get(i).mainTag.getTempMin()) {

                    temp_day_min = weatherList.get(i).mainTag.getTempMin();

                }

                // Summed here and divided by the pass count i + 1 below, which gives the mean so
                // far after each pass: cover 20, 40 and 60 shows 120 / 3 = "40.0%" after the third
                // pass.
                cloudsValueDay = cloudsValueDay + weatherList.get(i).clouds.getPerc();

                /**Capturing The Amount of Snow*/
                snowAmount += weatherList.get(i).snow.getAmmount();

                /**Capturing the values for wind speed and wind degree. Getting wind speed max.
                 */

                if(weatherList.get(i).wind.getSpeed() > speedDay){

                    // The direction comes from the same entry as the top speed. Equal speeds keep
                    // the earlier entry's direction. When every speed is 0, the direction stays 0,
                    // which maps to "N".
                    speedDay = weatherList.get(i).wind.getSpeed();
                    windDegreeDay = weatherList.get(i).wind.getDeg();

                }

                // Rain is a plain total over the day passes, never averaged: 0.5 and 1.25 show
                // "1.75 mm".
                rainAmountDay += weatherList.get(i).rain.getAmmount();

                /**Processing icons and main weather conditions.
                 * The first two digits of the icon code are parsed in order to find the icon with the highest priority. Higher the number more important it is.
                 * The drawables are separated into two categories d and n which stands for day and night.
                 */

                int iconint = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
                // iconint, parsed just above from the first two characters of the icon code, makes
                // "10d" into 10; a code shorter than two characters or not starting with two
                // digits throws out of the bind. idint matters only to break ties between equal
                // codes.
                int idint = weatherList.get(i).currentCondition.getWeatherId();



                // A higher code always takes over the description and image; an equal code takes
                // over only when its weather id is above finalidint, which starts at 0 and changes
                // only on such ties. Codes "03", "10", "10" with ids 802, 500, 501 end on the
                // third entry, and a later "04" changes nothing.
                if (iconint >= finaliconint) {

                    if (iconint > finaliconint) {
                        tipsViewHolder.weather_description.setText(weatherList.get(i).currentCondition.getDescr());
                        // The name joins "d_", the two digits and "d", so a code ending in "n"
                        // such as "10n" still loads "d_10d"; the day column only uses the day
                        // drawable set.
                        tipsViewHolder.weatherPhotoDay.setImageDrawable(getIntId("d_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "d", mContext));
                    }

                    if(iconint == finaliconint){

                        if(idint > finalidint){

                            tipsViewHolder.weather_description.setText(weatherList.get(i).currentCondition.getDescr());
                            tipsViewHolder.weatherPhotoDay.setImageDrawable(getIntId("d_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "d",mContext));
                            finalidint=idint;

                        }
                    }

                    // On ties this assignment leaves the value as it was; on a higher code it
                    // raises the bar that later entries must meet.
                    finaliconint=iconint;

                }

                // Labels are rewritten on every pass, so the text left after the loop is from the
                // last day pass, which covers all day entries.
                tipsViewHolder.rainAmountForcastDay.setText(rainAmountDay + " mm");
                // The factor 3.6 turns metres per second into kilometres per hour: 5.0 shows
                // "18.0Km/hr". %.1f rounds to one decimal using the device's default locale, which
                // may print a comma.
                tipsViewHolder.windSpeedDay.setText(String.format("%.1f", 3.6f * speedDay) + "Km/hr");

                /** The values of wind degree are in a range from 0 to 360 degrees*/

                // Compass bearings: 0 is N, 90 is E, 180 is S and 270 is W


                if ( windDegreeDay > 340 || windDegreeDay < 25 )
                    tipsViewHolder.windDigreeDay.setText("N");
                else if (windDegreeDay >= 25 && windDegreeDay <= 70)
                    tipsViewHolder.windDigreeDay.setText("NE");
                else if (windDegreeDay > 70 && windDegreeDay <= 115)
                    tipsViewHolder.windDigreeDay.setText("E");
                else if (windDegreeDay > 115 && windDegreeDay <= 160)
                    tipsViewHolder.windDigreeDay.setText("SE");
                else if (windDegreeDay > 160 && windDegreeDay <= 205)
                    tipsViewHolder.windDigreeDay.setText("S");
                else if (windDegreeDay > 205 && windDegreeDay <= 250)
                    tipsViewHolder.windDigreeDay.setText("SW");
                else if (windDegreeDay > 250 && windDegreeDay <= 295)
                    tipsViewHolder.windDigreeDay.setText("W");
                else if (windDegreeDay > 295 && windDegreeDay <= 340)
                    tipsViewHolder.windDigreeDay.setText("NW");

                // i + 1 equals the number of day entries summed so far, since day passes start at
                // index 0; with offset 5 the last day pass has i = 3 and divides by 4.
                tipsViewHolder.cloudsDay.setText(String.format("%.1f", cloudsValueDay / (i+1)) + "%");
                // Temperatures print with Float's own formatting: 21.5 shows "21.5C", 18 shows
                // "18.0C", and a first maximum of -3.5 still wins over the -Float.MAX_VALUE start.
                tipsViewHolder.maxTemp_day.setText(temp_day_max + "C");
                tipsViewHolder.minTemp_day.setText(temp_day_min + "C");
                // Humidity prints as a float, so 87 shows "87.0".
                tipsViewHolder.humidityDay.setText("" + humidityDay);
                tipsViewHolder.snowDay.setText(snowAmount + " mm");




            } else if(i<weatherList.size()-1) {

                // Night passes run from i = offset - 1 while i stays below the last index; a pass
                // at the last index goes to the else branch instead.
                int iconint = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
                int idint = weatherList.get(i).currentCondition.getWeatherId();

                // The same running maximum, minimum and sums as the day branch, kept in separate
                // night variables so the two columns don't mix; only snowAmount is shared.
                if (humidityNight < weatherList.get(i).mainTag.getHumidity())
                    humidityNight = weatherList.get(i).mainTag.getHumidity();

                if (temp_night_max < weatherList.get(i).mainTag.getTempMax())
                    temp_night_max = weatherList.get(i).mainTag.getTempMax();

                if(temp_night_min == 0)
                    temp_night_min = weatherList.get(i).mainTag.getTempMin();

                if (temp_night_min > weatherList.get(i).mainTag.getTempMin())
                    temp_night_min = weatherList.get(i).mainTag.getTempMin();

                // Unlike the day figure, this sum is later divided by a fixed 4, the number of
                // night passes, not by the passes made so far.
                cloudsValueNight = cloudsValueNight + weatherList.get(i).clouds.getPerc();


                snowAmount += weatherList.get(i).snow.getAmmount();


                // Speed and direction again come from one entry, the windiest night pass so far; a
                // strictly greater speed is needed to replace it.
                if(weatherList.get(i).wind.getSpeed() > speedNight){

                    speedNight = weatherList.get(i).wind.getSpeed();
                    windDegreeNight = weatherList.get(i).wind.getDeg();

                }

                rainAmountNight += weatherList.get(i).rain.getAmmount();


                // Night icons are ranked against the lowest priority, not the running one
                if (iconint >= 1) {

                    // As the bar stays at 1 and 0, any night entry with a code above 01, or code
                    // 01 with a positive id, overwrites the night text and image, so the latest
                    // such pass wins: codes "10", "04" then "01" with id 800 end on the "01"
                    // entry.
                    if (iconint > 1) {
                        tipsViewHolder.weather_description_night.setText(weatherList.get(i).currentCondition.getDescr());
                        // Night drawables use "n_" + the two digits + "n", for example "n_04n".
                        tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "n",mContext));
                    }

                    if (iconint == 1) {

                        if (idint > 0) {

                            tipsViewHolder.weather_description_night.setText(weatherList.get(i).currentCondition.getDescr());
                            tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "n",mContext));
                            finalidint = idint;

                        }
                    }

                    finaliconint = iconint;

                }

                // Like the day labels, these are rewritten each pass and end with the totals over
                // all night passes made.
                tipsViewHolder.rainAmountForcastNight.setText(rainAmountNight + " mm");
                tipsViewHolder.windSpeedNight.setText(String.format("%.1f", 3.6f * speedNight) + "Km/hr");

                // Sectors follow the bearings above: 0° is N, 90° E, 180° S, 270° W. Each sector is
                // about 45° wide, and the N sector wraps through 360.
                if ( windDegreeNight > 340 || windDegreeNight < 25 )
                    tipsViewHolder.windDigreeNight.setText("N");
                else if (windDegreeNight >= 25 && windDegreeNight <= 70)
                    tipsViewHolder.windDigreeNight.setText("NE");
                else if (windDegreeNight > 70 && windDegreeNight <= 115)
                    tipsViewHolder.windDigreeNight.setText("E");
                else if (windDegreeNight > 115 && windDegreeNight <= 160)
                    tipsViewHolder.windDigreeNight.setText("SE");
                else if (windDegreeNight > 160 && windDegreeNight <= 205)
                    tipsViewHolder.windDigreeNight.setText("S");
                else if (windDegreeNight > 205 && windDegreeNight <= 250)
                    tipsViewHolder.windDigreeNight.setText("SW");
                else if (windDegreeNight > 250 && windDegreeNight <= 295)
                    tipsViewHolder.windDigreeNight.setText("W");
                else if (windDegreeNight > 295 && windDegreeNight <= 340)
                    tipsViewHolder.windDigreeNight.setText("NW");

                // The divisor is 4, the night's four entries. Clouds 30, 45, 60 and 45 show
                // 180 / 4 = "45.0%", without %.1f formatting.
                tipsViewHolder.cloudsNight.setText(cloudsValueNight / 4 + "%");
                // Same zero-as-unset minimum as the day column; the maximum starts from
                // -Float.MAX_VALUE so a first night maximum below 0 still shows.
                tipsViewHolder.maxTemp_night.setText(temp_night_max + "C");
                tipsViewHolder.minTemp_night.setText(temp_night_min + "C");
                tipsViewHolder.humidityNight.setText("" + humidityNight);
                // snowAmount keeps summing from the day entries into the night ones.
                tipsViewHolder.snowNight.setText(snowAmount + " mm");




            }else{

                // Reached once i is at or past the last index. Here i is never used as a list
                // index; the last entry is taken once and the loop ends. With 5 entries, day
                // passes are 0–3 and pass 4 lands here. With 1 entry, pass 0 lands here.
                tipsViewHolder.weather_description_night.setText(weatherList.get(weatherList.size()-1).currentCondition.getDescr());
                // The last entry's own code picks the night drawable, replacing whatever the
                // ranking chose in earlier passes.
                tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(weatherList.size()-1).currentCondition.getIcon().substring(0, 2) + "n",mContext));

                // Speed and direction are this single entry's values and replace those of the
                // windiest night pass shown before.
                speedNight = weatherList.get(weatherList.size()-1).wind.getSpeed();
                windDegreeNight = weatherList.get(weatherList.size()-1).wind.getDeg();

                tipsViewHolder.windSpeedNight.setText(String.format("%.1f", 3.6f * speedNight) + "Km/hr");

                // Boundaries: above 340 or below 25 is N, so 340 itself shows "NW", 25 shows "NE"
                // and 24.9 shows "N". Values outside 0–360, such as -10 or 370, also land in N,
                // while NaN matches no branch and leaves the label as it was.
                if ( windDegreeNight > 340 || windDegreeNight < 25 )
                    tipsViewHolder.windDigreeNight.setText("N");
                else if (windDegreeNight >= 25 && windDegreeNight <= 70)
                    tipsViewHolder.windDigreeNight.setText("NE");
                else if (windDegreeNight > 70 && windDegreeNight <= 115)
                    tipsViewHolder.windDigreeNight.setText("E");
                else if (windDegreeNight > 115 && windDegreeNight <= 160)
                    tipsViewHolder.windDigreeNight.setText("SE");
                else if (windDegreeNight > 160 && windDegreeNight <= 205)
                    tipsViewHolder.windDigreeNight.setText("S");
                else if (windDegreeNight > 205 && windDegreeNight <= 250)
                    tipsViewHolder.windDigreeNight.setText("SW");
                else if (windDegreeNight > 250 && windDegreeNight <= 295)
                    tipsViewHolder.windDigreeNight.setText("W");
                else if (windDegreeNight > 295 && windDegreeNight <= 340)
                    tipsViewHolder.windDigreeNight.setText("NW");

                // Unlike the other figures here, rain adds this entry onto the night sum: night
                // passes with 1.0 and 0.5 mm plus a last entry of 0.25 show "1.75 mm".
                // Temperatures, humidity, clouds and snow show only the last entry.
                rainAmountNight += weatherList.get(weatherList.size()-1).rain.getAmmount();
                tipsViewHolder.rainAmountForcastNight.setText(rainAmountNight + " mm");

                // The raw value of this one entry, not a mean, printed as getPerc returns it.
                tipsViewHolder.cloudsNight.setText(weatherList.get(weatherList.size()-1).clouds.getPerc()+"%");

                // Maximum and minimum both come from the same single entry, so earlier night
                // passes no longer count for the temperatures.
                tipsViewHolder.maxTemp_night.setText(weatherList.get(weatherList.size() - 1).mainTag.getTempMax() + "C");
                tipsViewHolder.minTemp_night.setText(weatherList.get(weatherList.size() - 1).mainTag.getTempMin() + "C");
                tipsViewHolder.humidityNight.setText(weatherList.get(weatherList.size()-1).mainTag.getHumidity()+"");

                // The snow total built over day and night passes is not used here; the label shows
                // this entry's amount alone.
                tipsViewHolder.snowNight.setText(weatherList.get(weatherList.size() - 1).snow.getAmmount() + " mm");
                // Ending the loop here stops later passes from indexing past the list, so the else
                // branch runs at most once per bind.
                break;



            }

        }

    }

    /**
     * Binds the second row from a fixed window: day entries offset + 4 to offset + 7, night
     * entries offset + 8 to offset + 11. All locals start afresh, so nothing carries over from the
     * first row's bind. The third and fourth row methods repeat these steps with the window moved
     * on by 8 and 16 entries.
     */
    void caseOneFuntion(TipsViewHolder tipsViewHolder){

        // -Float.MAX_VALUE as the start lets the first entry's maximum win even below 0; the
        // minimums use 0 as their not-yet-set mark.
        float days_max = -Float.MAX_VALUE ,night_max = -Float.MAX_VALUE;
        int finaliconint = 1;
        float rainAmountDay = 0 , rainAmountNight = 0;
        float speedDay = 0,speedNight = 0;
        float windDegreeDay = 0,windDegreeNight = 0;
        float cloudsValueDay = 0,cloudsValueNight = 0;
        float humidityMaxDay = 0,humidityMaxNight = 0;
        int finalidint =0;
        // Both minimums follow the zero-as-unset rule described for the first row.
        float days_min = 0 , night_min = 0;
        float snowAmount = 0;


        // Recomputed here because the row methods keep no state between binds.
        int offset = CalculateFivedaysForecst.dayOffset(weatherList);
        Calendar calendar = Calendar.getInstance();
        // From row 1 on, indexes are counted from offset, the entries of the first day. Row k's
        // day block starts at offset + 8k - 4. With 37 entries (offset 5), row 1 reads entries
        // 9–12 for the day and 13–16 for the night. The day name comes from the first day entry
        // of the row.
        calendar.setTimeInMillis(weatherList.get(offset+4).getTime() * 1000L);
        String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        // The weekday shown is that of entry offset + 4, the first entry of this row's day window.
        tipsViewHolder.dayName.setText(day);


        // There is no bounds check here. The four day entries exist whenever getItemCount yields
        // row 1: 9 entries → 2 rows, and this loop reads entries 5–8; 16 entries → entries 12–15.
        for(int i=offset+4;i<offset+8;i++){

            // Starting from 0, a day whose humidities are all 0 or below shows "0.0".
            if(humidityMaxDay<weatherList.get(i).mainTag.getHumidity())
                humidityMaxDay = weatherList.get(i).mainTag.getHumidity();

            // Humidity is a running maximum from 0.
            if(days_max<weatherList.get(i).mainTag.getTempMax()){

                days_max = weatherList.get(i).mainTag.getTempMax();
            }

            // Minima 2, 0, 5, 1 end at 1: 2 seeds, 0 lowers it, the 0 is then treated as unset and
            // replaced by 5, and 1 lowers that.
            if (days_min == 0)
                days_min = weatherList.get(i).mainTag.getTempMin();


            if(days_min > weatherList.get(i).mainTag.getTempMin()){
                days_min = weatherList.get(i).mainTag.getTempMin();
            }

            // Summed here and divided by a fixed 4 below, so mid-loop the label shows a partial
            // mean: cover 80, 60, 40, 20 shows "20.0%" after the first pass and "50.0%" after the
            // fourth.
            cloudsValueDay = cloudsValueDay + weatherList.get(i).clouds.getPerc();

            // Snow sums over the day entries and keeps summing in the night loop, which shows the
            // running total on the night label.
            snowAmount += weatherList.get(i).snow.getAmmount();


            // Among equal top speeds the earliest entry keeps the direction, because only a
            // strictly greater speed replaces it.
            if(weatherList.get(i).wind.getSpeed() > speedDay){

                speedDay = weatherList.get(i).wind.getSpeed();
                windDegreeDay = weatherList.get(i).wind.getDeg();

            }

            // A plain total over the four day entries.
            rainAmountDay += weatherList.get(i).rain.getAmmount();



            // The same two-digit parse as the first row, with the same exceptions for short or
            // non-numeric codes.
            int iconint = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
            int idint = weatherList.get(i).currentCondition.getWeatherId();


            // Same ranking as the first row's day column, starting again from code 1 and id 0 on
            // each bind.
            if (iconint >= finaliconint) {

                if (iconint > finaliconint) {
                    tipsViewHolder.weather_description.setText(weatherList.get(i).currentCondition.getDescr());
                    tipsViewHolder.weatherPhotoDay.setImageDrawable(getIntId("d_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "d", mContext));
                }

                if(iconint == finaliconint){

                    if(idint > finalidint){

                        tipsViewHolder.weather_description.setText(weatherList.get(i).currentCondition.getDescr());
                        tipsViewHolder.weatherPhotoDay.setImageDrawable(getIntId("d_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "d",mContext));
                        finalidint=idint;

                    }
                }

                finaliconint=iconint;

            }


            // Written on every pass; only the fourth pass's text remains.
            tipsViewHolder.rainAmountForcastDay.setText(rainAmountDay + " mm");
            // Wind speed converts with the same 3.6 factor and one-decimal formatting as the first
            // row.
            tipsViewHolder.windSpeedDay.setText(String.format("%.1f", 3.6f * speedDay) + "Km/hr");

            // Same sector table as row 0. 0° is N and the bearing turns toward E, so 90° shows "E"
            // and 180° "S".
            if ( windDegreeDay > 340 || windDegreeDay < 25 )
                tipsViewHolder.windDigreeDay.setText("N");
            else if (windDegreeDay >= 25 && windDegreeDay <= 70)
                tipsViewHolder.windDigreeDay.setText("NE");
            else if (windDegreeDay > 70 && windDegreeDay <= 115)
                tipsViewHolder.windDigreeDay.setText("E");
            else if (windDegreeDay > 115 && windDegreeDay <= 160)
                tipsViewHolder.windDigreeDay.setText("SE");
            else if (windDegreeDay > 160 && windDegreeDay <= 205)
                tipsViewHolder.windDigreeDay.setText("S");
            else if (windDegreeDay > 205 && windDegreeDay <= 250)
                tipsViewHolder.windDigreeDay.setText("SW");
            else if (windDegreeDay > 250 && windDegreeDay <= 295)
                tipsViewHolder.windDigreeDay.setText("W");
            else if (windDegreeDay > 295 && windDegreeDay <= 340)
                tipsViewHolder.windDigreeDay.setText("NW");

            // The day figure is formatted to one decimal, while the night figure prints the raw
            // float, so 45 shows "45.0%" in both but 45.25 only keeps its digits at night.
            tipsViewHolder.cloudsDay.setText(String.format("%.1f", cloudsValueDay / 4) + "%");
            // Temperatures print as floats, for example "12.0C".
            tipsViewHolder.maxTemp_day.setText(days_max + "C");
            tipsViewHolder.minTemp_day.setText(days_min + "C");
            tipsViewHolder.humidityDay.setText("" + humidityMaxDay);
            tipsViewHolder.snowDay.setText(snowAmount + " mm");


        }

        // Resetting before the night loop makes the night ranking independent of the day's:
        // without it, a night code below the day's best, such as "04" after a day "10", could
        // never show.
        finaliconint = 1;
        finalidint = 0;

        // Four night passes, offset + 8 to offset + 11. A pass at or beyond the last index takes
        // the else branch, shows the last entry and ends the loop.
        for(int i=offset+8;i<offset+12;i++){

            // The guard is the last index, not the size: index size - 1 itself always goes to the
            // else branch, so the last entry is never counted in the running night sums, and only
            // rain adds it on.
            if(i<weatherList.size()-1){

                // Parsed only inside the guard, so the else branch never parses an index past the
                // list.
                int iconint = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
                int idint = weatherList.get(i).currentCondition.getWeatherId();

                if(humidityMaxNight<weatherList.get(i).mainTag.getHumidity())
                    humidityMaxNight = weatherList.get(i).mainTag.getHumidity();

                if(night_max<weatherList.get(i).mainTag.getTempMax())
                    night_max = weatherList.get(i).mainTag.getTempMax();

                if (night_min == 0)
                    night_min = weatherList.get(i).mainTag.getTempMin();


                if(night_min > weatherList.get(i).mainTag.getTempMin())
                    night_min = weatherList.get(i).mainTag.getTempMin();


                cloudsValueNight = cloudsValueNight + weatherList.get(i).clouds.getPerc();

                snowAmount += weatherList.get(i).snow.getAmmount();

                // Direction follows the windiest night entry, as in the day loop.
                if(weatherList.get(i).wind.getSpeed() > speedNight){

                    speedNight = weatherList.get(i).wind.getSpeed();
                    windDegreeNight = weatherList.get(i).wind.getDeg();

                }

                rainAmountNight += weatherList.get(i).rain.getAmmount();

                // This night ranking compares against the running best, unlike the first row's
                // night branch, so the highest code wins here rather than the latest.
                if (iconint >= finaliconint) {

                    if (iconint > finaliconint) {
                        tipsViewHolder.weather_description_night.setText(weatherList.get(i).currentCondition.getDescr());
                        // The "n_" prefix and "n" suffix pick the night drawable set whatever the
                        // code's own suffix.
                        tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "n",mContext));
                    }

                    if (iconint == finaliconint) {

                        if (idint > finalidint) {

                            tipsViewHolder.weather_description_night.setText(weatherList.get(i).currentCondition.getDescr());
                            tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "n",mContext));
                            finalidint = idint;

                        }
                    }

                    finaliconint = iconint;

                }

                // Rewritten on each pass, ending with the total over the night passes made.
                tipsViewHolder.rainAmountForcastNight.setText(rainAmountNight + " mm");

                tipsViewHolder.windSpeedNight.setText(String.format("%.1f", 3.6f * speedNight) + "Km/hr");

                if ( windDegreeNight > 340 || windDegreeNight < 25 )
                    tipsViewHolder.windDigreeNight.setText("N");
                else if (windDegreeNight >= 25 && windDegreeNight <= 70)
                    tipsViewHolder.windDigreeNight.setText("NE");
                else if (windDegreeNight > 70 && windDegreeNight <= 115)
                    tipsViewHolder.windDigreeNight.setText("E");
                else if (windDegreeNight > 115 && windDegreeNight <= 160)
                    tipsViewHolder.windDigreeNight.setText("SE");
                else if (windDegreeNight > 160 && windDegreeNight <= 205)
                    tipsViewHolder.windDigreeNight.setText("S");
                else if (windDegreeNight > 205 && windDegreeNight <= 250)
                    tipsViewHolder.windDigreeNight.setText("SW");
                else if (windDegreeNight > 250 && windDegreeNight <= 295)
                    tipsViewHolder.windDigreeNight.setText("W");
                else if (windDegreeNight > 295 && windDegreeNight <= 340)
                    tipsViewHolder.windDigreeNight.setText("NW");

                // Divides by 4 even when a pass ends the loop early; that pass's else branch then
                // overwrites this label with the last entry's own value.
                tipsViewHolder.cloudsNight.setText(cloudsValueNight / 4 + "%");
                tipsViewHolder.maxTemp_night.setText(night_max + "C");
                tipsViewHolder.minTemp_night.setText(night_min + "C");
                tipsViewHolder.humidityNight.setText("" + humidityMaxNight);
                // With day snow summing to 0.5 and night snow 0.25, this label shows "0.75 mm".
                tipsViewHolder.snowNight.setText(snowAmount + " mm");




            }else{

                // Reached once i is the last index or beyond. If dayOffset returns 5 for a
                // 13-entry list, the first night pass, i = 13, lands here directly and the night
                // column shows entry 12.
                tipsViewHolder.weather_description_night.setText(weatherList.get(weatherList.size()-1).currentCondition.getDescr());
                tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(weatherList.size()-1).currentCondition.getIcon().substring(0, 2) + "n",mContext));

                // The single entry's wind replaces the windiest night pass.
                speedNight = weatherList.get(weatherList.size()-1).wind.getSpeed();
                windDegreeNight = weatherList.get(weatherList.size()-1).wind.getDeg();

                tipsViewHolder.windSpeedNight.setText(String.format("%.1f", 3.6f * speedNight) + "Km/hr");

                if ( windDegreeNight > 340 || windDegreeNight < 25 )
                    tipsViewHolder.windDigreeNight.setText("N");
                else if (windDegreeNight >= 25 && windDegreeNight <= 70)
                    tipsViewHolder.windDigreeNight.setText("NE");
                else if (windDegreeNight > 70 && windDegreeNight <= 115)
                    tipsViewHolder.windDigreeNight.setText("E");
                else if (windDegreeNight > 115 && windDegreeNight <= 160)
                    tipsViewHolder.windDigreeNight.setText("SE");
                else if (windDegreeNight > 160 && windDegreeNight <= 205)
                    tipsViewHolder.windDigreeNight.setText("S");
                else if (windDegreeNight > 205 && windDegreeNight <= 250)
                    tipsViewHolder.windDigreeNight.setText("SW");
                else if (windDegreeNight > 250 && windDegreeNight <= 295)
                    tipsViewHolder.windDigreeNight.setText("W");
                else if (windDegreeNight > 295 && windDegreeNight <= 340)
                    tipsViewHolder.windDigreeNight.setText("NW");

                // Rain adds the last entry onto whatever night rain was summed before; with no
                // earlier night passes it is that entry's amount alone.
                rainAmountNight += weatherList.get(weatherList.size()-1).rain.getAmmount();
                tipsViewHolder.rainAmountForcastNight.setText(rainAmountNight + " mm");

                // The entry's raw cover, not divided by 4.
                tipsViewHolder.cloudsNight.setText(weatherList.get(weatherList.size()-1).clouds.getPerc()+"%");

                tipsViewHolder.maxTemp_night.setText(weatherList.get(weatherList.size()-1).mainTag.getTempMax()+"C");
                tipsViewHolder.minTemp_night.setText(weatherList.get(weatherList.size() - 1).mainTag.getTempMin() + "C");
                tipsViewHolder.humidityNight.setText(weatherList.get(weatherList.size()-1).mainTag.getHumidity()+"");

                // Snow here is the last entry's own amount; the day and night total in snowAmount
                // is dropped.
                tipsViewHolder.snowNight.setText(weatherList.get(weatherList.size() - 1).snow.getAmmount() + " mm");
                // Leaves the night loop after the single else pass.
                break;



            }

        }



    }

    /**
     * Binds the third row with the same steps as the second, moved on by eight entries: day offset
     * + 12 to + 15, night offset + 16 to + 19.
     */
    void caseTwoFuntion(TipsViewHolder tipsViewHolder){

        float days_max = -Float.MAX_VALUE ,night_max = -Float.MAX_VALUE;
        int finaliconint = 1;
        float rainAmountDay = 0 , rainAmountNight = 0;
        float speedDay = 0,speedNight = 0;
        float windDegreeDay = 0,windDegreeNight = 0;
        float cloudsValueDay = 0,cloudsValueNight = 0;
        float humidityMaxDay = 0,humidityMaxNight = 0;
        int finalidint =0;
        float days_min = 0 , night_min = 0;
        float snowAmount = 0;


        // Recomputed from the list on this bind.
        int offset = CalculateFivedaysForecst.dayOffset(weatherList);
        Calendar calendar = Calendar.getInstance();
        // The weekday comes from entry offset + 12, the first of this row's day window.
        calendar.setTimeInMillis(weatherList.get(offset+12).getTime() * 1000L);
        String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        tipsViewHolder.dayName.setText(day);

        // No bounds check; the four day entries are read directly.
        for(int i=offset+12;i<offset+16;i++){

            if(humidityMaxDay<weatherList.get(i).mainTag.getHumidity())
                humidityMaxDay = weatherList.get(i).mainTag.getHumidity();

            if(days_max<weatherList.get(i).mainTag.getTempMax()){

                days_max = weatherList.get(i).mainTag.getTempMax();
            }

            if (days_min == 0)
                days_min = weatherList.get(i).mainTag.getTempMin();


            if(days_min > weatherList.get(i).mainTag.getTempMin()){
                days_min = weatherList.get(i).mainTag.getTempMin();
            }

            cloudsValueDay = cloudsValueDay + weatherList.get(i).clouds.getPerc();

            // snowAmount starts at 0 on this bind and sums this row's day and night entries only.
            snowAmount += weatherList.get(i).snow.getAmmount();

            if(weatherList.get(i).wind.getSpeed() > speedDay){

                speedDay = weatherList.get(i).wind.getSpeed();
                windDegreeDay = weatherList.get(i).wind.getDeg();

            }

            rainAmountDay += weatherList.get(i).rain.getAmmount();

            int iconint = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
            int idint = weatherList.get(i).currentCondition.getWeatherId();


            // Same ranking as the other rows: a higher code replaces, an equal code replaces only
            // with a higher id.
            if (iconint >= finaliconint) {

                if (iconint > finaliconint) {
                    tipsViewHolder.weather_description.setText(weatherList.get(i).currentCondition.getDescr());
                    tipsViewHolder.weatherPhotoDay.setImageDrawable(getIntId("d_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "d", mContext));
                }

                if(iconint == finaliconint){

                    if(idint > finalidint){

                        tipsViewHolder.weather_description.setText(weatherList.get(i).currentCondition.getDescr());
                        tipsViewHolder.weatherPhotoDay.setImageDrawable(getIntId("d_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "d",mContext));
                        finalidint=idint;

                    }
                }

                finaliconint=iconint;

            }


            tipsViewHolder.rainAmountForcastDay.setText(rainAmountDay + " mm");
            tipsViewHolder.windSpeedDay.setText(String.format("%.1f", 3.6f * speedDay) + "Km/hr");

            if ( windDegreeDay > 340 || windDegreeDay < 25 )
                tipsViewHolder.windDigreeDay.setText("N");
            else if (windDegreeDay >= 25 && windDegreeDay <= 70)
                tipsViewHolder.windDigreeDay.setText("NE");
            else if (windDegreeDay > 70 && windDegreeDay <= 115)
                tipsViewHolder.windDigreeDay.setText("E");
            else if (windDegreeDay > 115 && windDegreeDay <= 160)
                tipsViewHolder.windDigreeDay.setText("SE");
            else if (windDegreeDay > 160 && windDegreeDay <= 205)
                tipsViewHolder.windDigreeDay.setText("S");
            else if (windDegreeDay > 205 && windDegreeDay <= 250)
                tipsViewHolder.windDigreeDay.setText("SW");
            else if (windDegreeDay > 250 && windDegreeDay <= 295)
                tipsViewHolder.windDigreeDay.setText("W");
            else if (windDegreeDay > 295 && windDegreeDay <= 340)
                tipsViewHolder.windDigreeDay.setText("NW");

            // Fixed divisor of 4, the number of day passes.
            tipsViewHolder.cloudsDay.setText(String.format("%.1f", cloudsValueDay / 4) + "%");
            tipsViewHolder.maxTemp_day.setText(days_max + "C");
            tipsViewHolder.minTemp_day.setText(days_min + "C");
            tipsViewHolder.humidityDay.setText("" + humidityMaxDay);
            tipsViewHolder.snowDay.setText(snowAmount + " mm");


        }

        // Reset so the night ranking starts from code 1 and id 0, as in the second row.
        finaliconint = 1;
        finalidint =0;

        // With 17 entries (3 rows, offset 1), this loop starts at index 17, past the last index,
        // 16, so its first pass takes the else branch and shows the last entry.
        for(int i=offset+16;i<offset+20;i++){

            // When all four passes stay below the last index, as with 24 entries and offset 3
            // (passes 19–22, last index 23), the else branch never runs and every night label
            // keeps the summed figures.
            if(i<weatherList.size()-1){

                int iconint = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
                int idint = weatherList.get(i).currentCondition.getWeatherId();


                if(humidityMaxNight<weatherList.get(i).mainTag.getHumidity())
                    humidityMaxNight = weatherList.get(i).mainTag.getHumidity();

                if(night_max<weatherList.get(i).mainTag.getTempMax())
                    night_max = weatherList.get(i).mainTag.getTempMax();

                if (night_min == 0)
                    night_min = weatherList.get(i).mainTag.getTempMin();


                if(night_min > weatherList.get(i).mainTag.getTempMin())
                    night_min = weatherList.get(i).mainTag.getTempMin();

                cloudsValueNight = cloudsValueNight + weatherList.get(i).clouds.getPerc();

                snowAmount += weatherList.get(i).snow.getAmmount();

                if(weatherList.get(i).wind.getSpeed() > speedNight){

                    speedNight = weatherList.get(i).wind.getSpeed();
                    windDegreeNight = weatherList.get(i).wind.getDeg();

                }

                rainAmountNight += weatherList.get(i).rain.getAmmount();

                // Ranked against the running night best, reset just before the loop.
                if (iconint >= finaliconint) {

                    if (iconint > finaliconint) {
                        tipsViewHolder.weather_description_night.setText(weatherList.get(i).currentCondition.getDescr());
                        tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "n",mContext));
                    }

                    if (iconint == finaliconint) {

                        if (idint > finalidint) {

                            tipsViewHolder.weather_description_night.setText(weatherList.get(i).currentCondition.getDescr());
                            tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "n",mContext));
                            finalidint = idint;

                        }
                    }

                    finaliconint = iconint;

                }

                // Night rain total over the passes so far.
                tipsViewHolder.rainAmountForcastNight.setText(rainAmountNight + " mm");

                tipsViewHolder.windSpeedNight.setText(String.format("%.1f", 3.6f * speedNight) + "Km/hr");

                if ( windDegreeNight > 340 || windDegreeNight < 25 )
                    tipsViewHolder.windDigreeNight.setText("N");
                else if (windDegreeNight >= 25 && windDegreeNight <= 70)
                    tipsViewHolder.windDigreeNight.setText("NE");
                else if (windDegreeNight > 70 && windDegreeNight <= 115)
                    tipsViewHolder.windDigreeNight.setText("E");
                else if (windDegreeNight > 115 && windDegreeNight <= 160)
                    tipsViewHolder.windDigreeNight.setText("SE");
                else if (windDegreeNight > 160 && windDegreeNight <= 205)
                    tipsViewHolder.windDigreeNight.setText("S");
                else if (windDegreeNight > 205 && windDegreeNight <= 250)
                    tipsViewHolder.windDigreeNight.setText("SW");
                else if (windDegreeNight > 250 && windDegreeNight <= 295)
                    tipsViewHolder.windDigreeNight.setText("W");
                else if (windDegreeNight > 295 && windDegreeNight <= 340)
                    tipsViewHolder.windDigreeNight.setText("NW");

                // Raw float over 4, printed without rounding.
                tipsViewHolder.cloudsNight.setText(cloudsValueNight / 4 + "%");
                tipsViewHolder.maxTemp_night.setText(night_max + "C");
                tipsViewHolder.minTemp_night.setText(night_min + "C");
                tipsViewHolder.humidityNight.setText("" + humidityMaxNight);
                // The running total of this row's day and night snow.
                tipsViewHolder.snowNight.setText(snowAmount + " mm");




            }else{

                // Last-entry night column, as in the second row.
                tipsViewHolder.weather_description_night.setText(weatherList.get(weatherList.size()-1).currentCondition.getDescr());
                tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(weatherList.size()-1).currentCondition.getIcon().substring(0, 2) + "n",mContext));

                speedNight = weatherList.get(weatherList.size()-1).wind.getSpeed();
                windDegreeNight = weatherList.get(weatherList.size()-1).wind.getDeg();

                tipsViewHolder.windSpeedNight.setText(String.format("%.1f", 3.6f * speedNight) + "Km/hr");

                if ( windDegreeNight > 340 || windDegreeNight < 25 )
                    tipsViewHolder.windDigreeNight.setText("N");
                else if (windDegreeNight >= 25 && windDegreeNight <= 70)
                    tipsViewHolder.windDigreeNight.setText("NE");
                else if (windDegreeNight > 70 && windDegreeNight <= 115)
                    tipsViewHolder.windDigreeNight.setText("E");
                else if (windDegreeNight > 115 && windDegreeNight <= 160)
                    tipsViewHolder.windDigreeNight.setText("SE");
                else if (windDegreeNight > 160 && windDegreeNight <= 205)
                    tipsViewHolder.windDigreeNight.setText("S");
                else if (windDegreeNight > 205 && windDegreeNight <= 250)
                    tipsViewHolder.windDigreeNight.setText("SW");
                else if (windDegreeNight > 250 && windDegreeNight <= 295)
                    tipsViewHolder.windDigreeNight.setText("W");
                else if (windDegreeNight > 295 && windDegreeNight <= 340)
                    tipsViewHolder.windDigreeNight.setText("NW");

                // Rain adds the last entry onto the night sum; the other figures below take that
                // entry alone.
                rainAmountNight += weatherList.get(weatherList.size()-1).rain.getAmmount();
                tipsViewHolder.rainAmountForcastNight.setText(rainAmountNight + " mm");

                tipsViewHolder.cloudsNight.setText(weatherList.get(weatherList.size()-1).clouds.getPerc()+"%");

                tipsViewHolder.maxTemp_night.setText(weatherList.get(weatherList.size()-1).mainTag.getTempMax()+"C");
                tipsViewHolder.minTemp_night.setText(weatherList.get(weatherList.size() - 1).mainTag.getTempMin() + "C");
                tipsViewHolder.humidityNight.setText(weatherList.get(weatherList.size()-1).mainTag.getHumidity()+"");

                // Last entry's snow alone, not the running total.
                tipsViewHolder.snowNight.setText(weatherList.get(weatherList.size() - 1).snow.getAmmount() + " mm");
                // Leaves the night loop after the single else pass.
                break;

            }


        }

    }

    /**
     * Binds the fourth row: day offset + 20 to + 23, night offset + 24 to + 27, following the same
     * steps as the second and third rows.
     */
    void caseThreeFuntion(TipsViewHolder tipsViewHolder){

        float days_max = -Float.MAX_VALUE ,night_max = -Float.MAX_VALUE;
        int finaliconint = 1;
        float rainAmountDay = 0 , rainAmountNight = 0;
        float speedDay = 0,speedNight = 0;
        float windDegreeDay = 0,windDegreeNight = 0;
        float cloudsValueDay = 0,cloudsValueNight = 0;
        float humidityMaxDay = 0,humidityMaxNight = 0;
        int finalidint =0;
        float days_min = 0 , night_min = 0;
        float snowAmount = 0;


        int offset = CalculateFivedaysForecst.dayOffset(weatherList);
        Calendar calendar = Calendar.getInstance();
        // The weekday comes from entry offset + 20.
        calendar.setTimeInMillis(weatherList.get(offset+20).getTime() * 1000L);
        String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        tipsViewHolder.dayName.setText(day);

        // With 25 entries (offset 1, 4 rows), the day entries are 21–24. The night passes from 25
        // are past index 24, so the night column shows entry 24.
        for(int i=offset+20;i<offset+24;i++){

            if(humidityMaxDay<weatherList.get(i).mainTag.getHumidity())
                humidityMaxDay = weatherList.get(i).mainTag.getHumidity();

            if(days_max<weatherList.get(i).mainTag.getTempMax()){

                days_max = weatherList.get(i).mainTag.getTempMax();
            }

            if (days_min == 0)
                days_min = weatherList.get(i).mainTag.getTempMin();


            if(days_min > weatherList.get(i).mainTag.getTempMin()){
                days_min = weatherList.get(i).mainTag.getTempMin();
            }

            cloudsValueDay = cloudsValueDay + weatherList.get(i).clouds.getPerc();

            snowAmount += weatherList.get(i).snow.getAmmount();

            if(weatherList.get(i).wind.getSpeed() > speedDay){

                speedDay = weatherList.get(i).wind.getSpeed();
                windDegreeDay = weatherList.get(i).wind.getDeg();

            }

            rainAmountDay += weatherList.get(i).rain.getAmmount();

            // Same two-digit parse of the icon code; a short or non-numeric code throws.
            int iconint = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
            int idint = weatherList.get(i).currentCondition.getWeatherId();


            // Same ranking by code, then by id on ties.
            if (iconint >= finaliconint) {

                if (iconint > finaliconint) {
                    tipsViewHolder.weather_description.setText(weatherList.get(i).currentCondition.getDescr());
                    tipsViewHolder.weatherPhotoDay.setImageDrawable(getIntId("d_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "d", mContext));
                }

                if(iconint == finaliconint){

                    if(idint > finalidint){

                        tipsViewHolder.weather_description.setText(weatherList.get(i).currentCondition.getDescr());
                        tipsViewHolder.weatherPhotoDay.setImageDrawable(getIntId("d_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "d",mContext));
                        finalidint=idint;

                    }
                }

                finaliconint=iconint;

            }


            tipsViewHolder.rainAmountForcastDay.setText(rainAmountDay + " mm");
            tipsViewHolder.windSpeedDay.setText(String.format("%.1f", 3.6f * speedDay) + "Km/hr");

            if ( windDegreeDay > 340 || windDegreeDay < 25 )
                tipsViewHolder.windDigreeDay.setText("N");
            else if (windDegreeDay >= 25 && windDegreeDay <= 70)
                tipsViewHolder.windDigreeDay.setText("NE");
            else if (windDegreeDay > 70 && windDegreeDay <= 115)
                tipsViewHolder.windDigreeDay.setText("E");
            else if (windDegreeDay > 115 && windDegreeDay <= 160)
                tipsViewHolder.windDigreeDay.setText("SE");
            else if (windDegreeDay > 160 && windDegreeDay <= 205)
                tipsViewHolder.windDigreeDay.setText("S");
            else if (windDegreeDay > 205 && windDegreeDay <= 250)
                tipsViewHolder.windDigreeDay.setText("SW");
            else if (windDegreeDay > 250 && windDegreeDay <= 295)
                tipsViewHolder.windDigreeDay.setText("W");
            else if (windDegreeDay > 295 && windDegreeDay <= 340)
                tipsViewHolder.windDigreeDay.setText("NW");

            // Fixed divisor of 4, one-decimal formatting.
            tipsViewHolder.cloudsDay.setText(String.format("%.1f", cloudsValueDay / 4) + "%");
            tipsViewHolder.maxTemp_day.setText(days_max + "C");
            tipsViewHolder.minTemp_day.setText(days_min + "C");
            tipsViewHolder.humidityDay.setText("" + humidityMaxDay);
            tipsViewHolder.snowDay.setText(snowAmount + " mm");


        }

        // Reset so the day's best code does not block lower night codes.
        finaliconint = 1 ;
        finalidint = 0;

        // If dayOffset returns 2 for 30 entries, passes 26 to 28 add to the night figures and pass
        // 29, the last index, takes the else branch.
        for(int i=offset+24;i<offset+28;i++){

            // Index size - 1 always goes to the else branch.
            if(i<weatherList.size()-1){

                int iconint = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
                int idint = weatherList.get(i).currentCondition.getWeatherId();


                if(humidityMaxNight<weatherList.get(i).mainTag.getHumidity())
                    humidityMaxNight = weatherList.get(i).mainTag.getHumidity();

                if(night_max<weatherList.get(i).mainTag.getTempMax())
                    night_max = weatherList.get(i).mainTag.getTempMax();

                if (night_min == 0)
                    night_min = weatherList.get(i).mainTag.getTempMin();


                if(night_min > weatherList.get(i).mainTag.getTempMin())
                    night_min = weatherList.get(i).mainTag.getTempMin();

                cloudsValueNight = cloudsValueNight + weatherList.get(i).clouds.getPerc();

                snowAmount += weatherList.get(i).snow.getAmmount();

                if(weatherList.get(i).wind.getSpeed() > speedNight){

                    speedNight = weatherList.get(i).wind.getSpeed();
                    windDegreeNight = weatherList.get(i).wind.getDeg();

                }

                rainAmountNight += weatherList.get(i).rain.getAmmount();

                if (iconint >= finaliconint) {

                    if (iconint > finaliconint) {
                        tipsViewHolder.weather_description_night.setText(weatherList.get(i).currentCondition.getDescr());
                        tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "n",mContext));
                    }

                    if (iconint == finaliconint) {

                        if (idint > finalidint) {

                            tipsViewHolder.weather_description_night.setText(weatherList.get(i).currentCondition.getDescr());
                            tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "n",mContext));
                            finalidint = idint;

                        }
                    }

                    finaliconint = iconint;

                }

                tipsViewHolder.rainAmountForcastNight.setText(rainAmountNight + " mm");

                tipsViewHolder.windSpeedNight.setText(String.format("%.1f", 3.6f * speedNight) + "Km/hr");

                if ( windDegreeNight > 340 || windDegreeNight < 25 )
                    tipsViewHolder.windDigreeNight.setText("N");
                else if (windDegreeNight >= 25 && windDegreeNight <= 70)
                    tipsViewHolder.windDigreeNight.setText("NE");
                else if (windDegreeNight > 70 && windDegreeNight <= 115)
                    tipsViewHolder.windDigreeNight.setText("E");
                else if (windDegreeNight > 115 && windDegreeNight <= 160)
                    tipsViewHolder.windDigreeNight.setText("SE");
                else if (windDegreeNight > 160 && windDegreeNight <= 205)
                    tipsViewHolder.windDigreeNight.setText("S");
                else if (windDegreeNight > 205 && windDegreeNight <= 250)
                    tipsViewHolder.windDigreeNight.setText("SW");
                else if (windDegreeNight > 250 && windDegreeNight <= 295)
                    tipsViewHolder.windDigreeNight.setText("W");
                else if (windDegreeNight > 295 && windDegreeNight <= 340)
                    tipsViewHolder.windDigreeNight.setText("NW");

                // Raw float over 4; the else branch overwrites it if reached.
                tipsViewHolder.cloudsNight.setText(cloudsValueNight / 4 + "%");
                tipsViewHolder.maxTemp_night.setText(night_max + "C");
                tipsViewHolder.minTemp_night.setText(night_min + "C");
                tipsViewHolder.humidityNight.setText("" + humidityMaxNight);
                // The running total of this row's day and night snow.
                tipsViewHolder.snowNight.setText(snowAmount + " mm");




            }else{

                // Last-entry night column, as in the second row.
                tipsViewHolder.weather_description_night.setText(weatherList.get(weatherList.size()-1).currentCondition.getDescr());
                tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(weatherList.size()-1).currentCondition.getIcon().substring(0, 2) + "n",mContext));

                speedNight = weatherList.get(weatherList.size()-1).wind.getSpeed();
                windDegreeNight = weatherList.get(weatherList.size()-1).wind.getDeg();

                tipsViewHolder.windSpeedNight.setText(String.format("%.1f", 3.6f * speedNight) + "Km/hr");

                if ( windDegreeNight > 340 || windDegreeNight < 25 )
                    tipsViewHolder.windDigreeNight.setText("N");
                else if (windDegreeNight >= 25 && windDegreeNight <= 70)
                    tipsViewHolder.windDigreeNight.setText("NE");
                else if (windDegreeNight > 70 && windDegreeNight <= 115)
                    tipsViewHolder.windDigreeNight.setText("E");
                else if (windDegreeNight > 115 && windDegreeNight <= 160)
                    tipsViewHolder.windDigreeNight.setText("SE");
                else if (windDegreeNight > 160 && windDegreeNight <= 205)
                    tipsViewHolder.windDigreeNight.setText("S");
                else if (windDegreeNight > 205 && windDegreeNight <= 250)
                    tipsViewHolder.windDigreeNight.setText("SW");
                else if (windDegreeNight > 250 && windDegreeNight <= 295)
                    tipsViewHolder.windDigreeNight.setText("W");
                else if (windDegreeNight > 295 && windDegreeNight <= 340)
                    tipsViewHolder.windDigreeNight.setText("NW");

                // Rain adds the last entry onto the night sum; the other figures take that entry
                // alone.
                rainAmountNight += weatherList.get(weatherList.size()-1).rain.getAmmount();
                tipsViewHolder.rainAmountForcastNight.setText(rainAmountNight + " mm");

                tipsViewHolder.cloudsNight.setText(weatherList.get(weatherList.size()-1).clouds.getPerc()+"%");

                tipsViewHolder.maxTemp_night.setText(weatherList.get(weatherList.size()-1).mainTag.getTempMax()+"C");
                tipsViewHolder.minTemp_night.setText(weatherList.get(weatherList.size() - 1).mainTag.getTempMin() + "C");
                tipsViewHolder.humidityNight.setText(weatherList.get(weatherList.size()-1).mainTag.getHumidity()+"");
                // Last entry's snow alone.
                tipsViewHolder.snowNight.setText(weatherList.get(weatherList.size() - 1).snow.getAmmount() + " mm");
                // Leaves the night loop after the single else pass.
                break;

            }


        }


    }

    /**
     * Binds the fifth row, which has no night loop: its day entries are offset + 28 to + 31, and
     * the night column always comes from the list's last entry, whatever its index. Only night
     * wind speed, direction and rain get local variables; the other night labels are read straight
     * from that entry.
     */
    void caseFourFuntion(TipsViewHolder tipsViewHolder){

        // Only day aggregates are needed, since the night values are read directly.
        float days_max = -Float.MAX_VALUE ;
        int finaliconint = 1;
        float rainAmountDay = 0 , rainAmountNight = 0;
        float speedDay = 0,speedNight = 0;
        float windDegreeDay = 0,windDegreeNight = 0;
        float cloudsValueDay = 0;
        float humidityMaxDay = 0;
        int finalidint =0;
        // Zero-as-unset minimum, as in the other rows.
        float days_min = 0 ;
        float snowAmount = 0;


        // Recomputed from the list on this bind.
        int offset = CalculateFivedaysForecst.dayOffset(weatherList);
        Calendar calendar = Calendar.getInstance();
        // The weekday comes from entry offset + 28.
        calendar.setTimeInMillis(weatherList.get(offset+28).getTime() * 1000L);
        String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        tipsViewHolder.dayName.setText(day);

        // Row 4 reads up to offset + 31, which for 33–40 entries is exactly the last index. For
        // example, 33 entries → 29–32 and 40 entries → 36–39.
        for(int i=offset+28;i<offset+32;i++){

            if(humidityMaxDay<weatherList.get(i).mainTag.getHumidity())
                humidityMaxDay = weatherList.get(i).mainTag.getHumidity();

            if(days_max<weatherList.get(i).mainTag.getTempMax()){

                days_max = weatherList.get(i).mainTag.getTempMax();
            }

            if (days_min == 0)
                days_min = weatherList.get(i).mainTag.getTempMin();


            if(days_min > weatherList.get(i).mainTag.getTempMin()){
                days_min = weatherList.get(i).mainTag.getTempMin();
            }

            cloudsValueDay = cloudsValueDay + weatherList.get(i).clouds.getPerc();

            // snowAmount covers only the four day entries here, since the night snow label reads
            // the last entry directly.
            snowAmount += weatherList.get(i).snow.getAmmount();

            if(weatherList.get(i).wind.getSpeed() > speedDay){

                speedDay = weatherList.get(i).wind.getSpeed();
                windDegreeDay = weatherList.get(i).wind.getDeg();

            }

            rainAmountDay += weatherList.get(i).rain.getAmmount();

            int iconint = Integer.parseInt(weatherList.get(i).currentCondition.getIcon().substring(0, 2));
            int idint = weatherList.get(i).currentCondition.getWeatherId();


            // Same ranking as the other rows' day columns.
            if (iconint >= finaliconint) {

                if (iconint > finaliconint) {
                    tipsViewHolder.weather_description.setText(weatherList.get(i).currentCondition.getDescr());
                    tipsViewHolder.weatherPhotoDay.setImageDrawable(getIntId("d_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "d", mContext));
                }

                if(iconint == finaliconint){

                    if(idint > finalidint){

                        tipsViewHolder.weather_description.setText(weatherList.get(i).currentCondition.getDescr());
                        tipsViewHolder.weatherPhotoDay.setImageDrawable(getIntId("d_" + weatherList.get(i).currentCondition.getIcon().substring(0, 2) + "d",mContext));
                        finalidint=idint;

                    }
                }

                finaliconint=iconint;

            }


            // Rewritten each pass; the fourth pass leaves the day total.
            tipsViewHolder.rainAmountForcastDay.setText(rainAmountDay + " mm");
            tipsViewHolder.windSpeedDay.setText(String.format("%.1f", 3.6f * speedDay) + "Km/hr");

            if ( windDegreeDay > 340 || windDegreeDay < 25 )
                tipsViewHolder.windDigreeDay.setText("N");
            else if (windDegreeDay >= 25 && windDegreeDay <= 70)
                tipsViewHolder.windDigreeDay.setText("NE");
            else if (windDegreeDay > 70 && windDegreeDay <= 115)
                tipsViewHolder.windDigreeDay.setText("E");
            else if (windDegreeDay > 115 && windDegreeDay <= 160)
                tipsViewHolder.windDigreeDay.setText("SE");
            else if (windDegreeDay > 160 && windDegreeDay <= 205)
                tipsViewHolder.windDigreeDay.setText("S");
            else if (windDegreeDay > 205 && windDegreeDay <= 250)
                tipsViewHolder.windDigreeDay.setText("SW");
            else if (windDegreeDay > 250 && windDegreeDay <= 295)
                tipsViewHolder.windDigreeDay.setText("W");
            else if (windDegreeDay > 295 && windDegreeDay <= 340)
                tipsViewHolder.windDigreeDay.setText("NW");

            // Fixed divisor of 4, one-decimal formatting.
            tipsViewHolder.cloudsDay.setText(String.format("%.1f", cloudsValueDay / 4) + "%");
            tipsViewHolder.maxTemp_day.setText(days_max + "C");
            tipsViewHolder.minTemp_day.setText(days_min + "C");
            tipsViewHolder.humidityDay.setText("" + humidityMaxDay);
            tipsViewHolder.snowDay.setText(snowAmount + " mm");


        }

        // The night column of the last day is taken from the last entry of the list
        tipsViewHolder.weather_description_night.setText(weatherList.get(weatherList.size()-1).currentCondition.getDescr());
        // The last entry's code picks the night drawable; there is no ranking for this column.
        tipsViewHolder.weatherPhotoNight.setImageDrawable(getIntId("n_" + weatherList.get(weatherList.size()-1).currentCondition.getIcon().substring(0, 2) + "n",mContext));

        // Night wind is that entry's own speed and direction, with no maximum taken.
        speedNight = weatherList.get(weatherList.size()-1).wind.getSpeed();
        windDegreeNight = weatherList.get(weatherList.size()-1).wind.getDeg();

        tipsViewHolder.windSpeedNight.setText(String.format("%.1f", 3.6f * speedNight) + "Km/hr");

        // Same sector boundaries as the other rows; NaN leaves the label as it was.
        if ( windDegreeNight > 340 || windDegreeNight < 25 )
            tipsViewHolder.windDigreeNight.setText("N");
        else if (windDegreeNight >= 25 && windDegreeNight <= 70)
            tipsViewHolder.windDigreeNight.setText("NE");
        else if (windDegreeNight > 70 && windDegreeNight <= 115)
            tipsViewHolder.windDigreeNight.setText("E");
        else if (windDegreeNight > 115 && windDegreeNight <= 160)
            tipsViewHolder.windDigreeNight.setText("SE");
        else if (windDegreeNight > 160 && windDegreeNight <= 205)
            tipsViewHolder.windDigreeNight.setText("S");
        else if (windDegreeNight > 205 && windDegreeNight <= 250)
            tipsViewHolder.windDigreeNight.setText("SW");
        else if (windDegreeNight > 250 && windDegreeNight <= 295)
            tipsViewHolder.windDigreeNight.setText("W");
        else if (windDegreeNight > 295 && windDegreeNight <= 340)
            tipsViewHolder.windDigreeNight.setText("NW");

        // rainAmountNight is still 0 here, so the label shows the last entry's rain alone: 0.4
        // shows "0.4 mm".
        rainAmountNight += weatherList.get(weatherList.size()-1).rain.getAmmount();
        tipsViewHolder.rainAmountForcastNight.setText(rainAmountNight + " mm");

        // The entry's raw cover, not a mean.
        tipsViewHolder.cloudsNight.setText(weatherList.get(weatherList.size()-1).clouds.getPerc()+"%");

        tipsViewHolder.maxTemp_night.setText(weatherList.get(weatherList.size()-1).mainTag.getTempMax()+"C");
        tipsViewHolder.minTemp_night.setText(weatherList.get(weatherList.size() - 1).mainTag.getTempMin() + "C");
        tipsViewHolder.humidityNight.setText(weatherList.get(weatherList.size()-1).mainTag.getHumidity()+"");
        // The last entry's snow alone; the day total in snowAmount appears only on the day label.
        tipsViewHolder.snowNight.setText(weatherList.get(weatherList.size() - 1).snow.getAmmount() + " mm");

    }

}
