/*
 * Binds a list of Weather entries to hourly forecast cards in a RecyclerView, one card per list
 * position. onCreateViewHolder inflates the card layout, and the holder caches the card's child
 * views. onBindViewHolder then reads the entry at that position and writes its time, description,
 * icon, rain, wind, clouds, temperatures, humidity and snow into those cached views. The icon
 * comes from getIntId, which turns a built name into a drawable, and the time comes from getDate.
 * The list and context given to the constructor are the shared state that every bind reads.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class RVAdapterHourly extends RecyclerView.Adapter<RVAdapterHourly.TipsViewHolder> {

    /**
     * Held by reference from the constructor; getItemCount and every bind read it, so its size and
     * contents at bind time decide what the list shows.
     */
    ArrayList<Weather> forecast;
    Context mContext;

    /**
     * Looks up each child view once per inflated card, so later binds only set text and images
     * instead of searching the view tree.
     */
    public class TipsViewHolder extends RecyclerView.ViewHolder {
        CardView cv;

        TextView dayName;
        TextView weather_description;
        TextView rainAmountForcastDay, windSpeedDay, windDigreeDay, cloudsDay;
        TextView maxTemp_day, minTemp_day;
        TextView humidityDay, snowDay;
        ImageView weatherPhotoDay;

        TipsViewHolder(View itemView) {
            super(itemView);

            cv = (CardView) itemView.findViewById(R.id.weatherCard);
            dayName = (TextView) itemView.findViewById(R.id.hoursview);

            weather_description = (TextView) itemView.findViewById(R.id.condition_day);

            rainAmountForcastDay = (TextView) itemView.findViewById(R.id.expected_rain_day);
            windSpeedDay = (TextView) itemView.findViewById(R.id.wind_speed_day);
            windDigreeDay = (TextView) itemView.findViewById(R.id.wind_degree_day);
            cloudsDay = (TextView) itemView.findViewById(R.id.clouds_day);

            //thermal information
            maxTemp_day = (TextView) itemView.findViewById(R.id.temp_max_day);
            minTemp_day = (TextView) itemView.findViewById(R.id.temp_min_day);

            weatherPhotoDay = (ImageView) itemView.findViewById(R.id.weather_icon);
            humidityDay = (TextView) itemView.findViewById(R.id.humidity_txt_day);
            snowDay = (TextView) itemView.findViewById(R.id.snow_day);


        }
    }

    RVAdapterHourly(ArrayList<Weather> forecast, Context context) {
        this.forecast = forecast;
        mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public TipsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_advance_hourly, viewGroup, false);
        return new TipsViewHolder(view);
    }

    /**
     * Looks the name up as a drawable in the app's own package. getIdentifier returns 0 when no
     * such drawable exists, getDrawable then throws, and the catch returns ic_light_clouds
     * instead. On API 21 and up the theme-aware overload is used.
     */
    Drawable getIntId(String uri, Context context) {
        Drawable intIid;
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(uri, "drawable",
                context.getPackageName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                intIid = resources.getDrawable(
                        resId, context.getTheme());
            } catch (Exception ex) {
                intIid = resources.getDrawable(
                        R.drawable.ic_light_clouds);
            }
        } else {
            try {
                intIid = resources.getDrawable(resId);
            } catch (Exception ex) {
                intIid = resources.getDrawable(
                        R.drawable.ic_light_clouds);
            }
        }
        return intIid;
    }

    /**
     * Formats an epoch time in milliseconds with the given pattern in the default time zone,
     * creating a new SimpleDateFormat on each call.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    @Override
    public void onBindViewHolder(TipsViewHolder tipsViewHolder, int i) {

        long value = forecast.get(i).getTime();
        // The stored time is multiplied by 1000, so it is read as seconds; "hh:mm a" gives a
        // 12-hour clock with an AM/PM marker.
        String date = getDate(value*1000L, "hh:mm a");

        tipsViewHolder.dayName.setText(date);

        tipsViewHolder.weather_description.setText(forecast.get(i).currentCondition.getDescr());

        // Builds the drawable name from the first two icon characters with a forced "d" suffix, so
        // an icon of "10n" becomes "d_10d"; an icon shorter than two characters makes substring
        // throw.
        tipsViewHolder.weatherPhotoDay.setImageDrawable(getIntId("d_"+ forecast.get(i).currentCondition.getIcon().substring(0, 2)+"d", mContext));

        tipsViewHolder.rainAmountForcastDay.setText(forecast.get(i).rain.getAmmount()+ " mm");

        float wSpeed = forecast.get(i).wind.getSpeed();
        // Treats the stored speed as metres per second: 5.0 × 3.6 = 18.0, shown as "18.0 Km/hr".
        float windSpeed = wSpeed * 3.6F;

        tipsViewHolder.windSpeedDay.setText(String.format("%.1f", windSpeed)+ " Km/hr");

        // Maps the bearing to one of eight compass points, each sector about 45 degrees wide with
        // an inclusive upper bound: 350 or 10 gives "N", 25 gives "NE", 100 gives "E", and 340
        // gives "NW".
        if (forecast.get(i).wind.getDeg() > 340 || forecast.get(i).wind.getDeg() < 25) {
            tipsViewHolder.windDigreeDay.setText("N");

        } else if (forecast.get(i).wind.getDeg() >= 25 && forecast.get(i).wind.getDeg() <= 70) {
            tipsViewHolder.windDigreeDay.setText("NE");
        } else if (forecast.get(i).wind.getDeg() > 70 && forecast.get(i).wind.getDeg() <= 115) {
            tipsViewHolder.windDigreeDay.setText("E");
        } else if (forecast.get(i).wind.getDeg() > 115 && forecast.get(i).wind.getDeg() <= 160) {
            tipsViewHolder.windDigreeDay.setText("SE");
        } else if (forecast.get(i).wind.getDeg() > 160 && forecast.get(i).wind.getDeg() <= 205) {
            tipsViewHolder.windDigreeDay.setText("S");
        } else if (forecast.get(i).wind.getDeg() > 205 && forecast.get(i).wind.getDeg() <= 250) {
            tipsViewHolder.windDigreeDay.setText("SW");
        } else if (forecast.get(i).wind.getDeg() > 250 && forecast.get(i).wind.getDeg() <= 295) {
            tipsViewHolder.windDigreeDay.setText("W");
        } else if (forecast.get(i).wind.getDeg() > 295 && forecast.get(i).wind.getDeg() <= 340) {
            tipsViewHolder.windDigreeDay.setText("NW");
        }
        else {
            tipsViewHolder.windDigreeDay.setText("W");
        }

        tipsViewHolder.cloudsDay.setText(forecast.get(i).clouds.getPerc()+"%");
        tipsViewHolder.maxTemp_day.setText(forecast.get(i).mainTag.getTempMax()+"C");
        tipsViewHolder.minTemp_day.setText(forecast.get(i).mainTag.getTempMin()+ "C");
        // Appending "" turns the number into text, so setText shows it rather than taking an int
        // overload.
        tipsViewHolder.humidityDay.setText(forecast.get(i).mainTag.getHumidity()+"");

        tipsViewHolder.snowDay.setText(forecast.get(i).snow.getAmmount()+" mm");
    }

    @Override
    public int getItemCount() {
        return forecast.size();
    }

}
