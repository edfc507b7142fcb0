/*
 * Checks the day and hourly list adapters under Robolectric with parsed test forecasts. Every
 * entry starts alike (15 to 20 C, few clouds, clouds 40, wind 5 m/s at 90 degrees), and each test
 * then changes single fields. Each test builds a holder through onCreateViewHolder on a bare
 * FrameLayout, binds one position and reads the holder's views. The default time zone is UTC
 * during each test and restored afterwards, since the expected day names and hours are UTC ones.
 */
package com.lanbera.weather.forecast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbera.weather.forecast.model.Weather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The zone in force before the test, put back in restoreZone so later tests are unaffected.
     */
    private TimeZone zone;

    @Before
    public void inUtc() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static int drawable(ImageView view) {
        // Robolectric records which resource a drawable was made from, so the test can compare it
        // with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aDayCardFillsItsDayAndNightColumns() throws Exception {
        // Row 1 of 37 entries: day entries 9 to 12 (Tuesday from 12:00 UTC), night entries 13 to 16.
        ArrayList<Weather> list = Forecasts.list(37);
        // Entry 10 lies in row 1's day window, so its 25 becomes the card's maximum while the
        // minimum stays 15.
        list.get(10).mainTag.setTempMax(25f);
        // 10 m/s shows as 36.0 Km/hr (10 × 3.6) and 200 degrees as S, while the night's untouched
        // 5 m/s at 90 degrees shows as 18.0 and E.
        list.get(11).wind.setSpeed(10f);
        list.get(11).wind.setDeg(200f);
        // Entry 14's rain condition replaces few clouds for the night; its 1.5 mm of rain and
        // entry 16's 0.5 mm of snow appear in the night column.
        Forecasts.condition(list.get(14), "10n", 500, "light rain");
        list.get(14).rain.setAmmount(1.5f);
        // The night's clouds read 30.0%, the four night entries 40, 40, 0 and 40 averaged: 120 /
        // 4. The day stays at 40.0%.
        list.get(15).clouds.setPerc(0);
        list.get(16).snow.setAmmount(0.5f);
        RVAdapter adapter = new RVAdapter(list, context);
        RVAdapter.TipsViewHolder card = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(card, 1);

        // 37 entries still make five cards.
        assertEquals(5, adapter.getItemCount());
        assertEquals("Tuesday", text(card.dayName));
        assertEquals("few clouds", text(card.weather_description));
        // The icon code picks a drawable named after it with a d_ or n_ prefix, so 02d gives
        // d_02d.
        assertEquals(R.drawable.d_02d, drawable(card.weatherPhotoDay));
        assertEquals("25.0C", text(card.maxTemp_day));
        assertEquals("15.0C", text(card.minTemp_day));
        assertEquals("36.0Km/hr", text(card.windSpeedDay));
        assertEquals("S", text(card.windDigreeDay));
        assertEquals("40.0%", text(card.cloudsDay));
        assertEquals("light rain", text(card.weather_description_night));
        assertEquals(R.drawable.n_10n, drawable(card.weatherPhotoNight));
        assertEquals("1.5 mm", text(card.rainAmountForcastNight));
        assertEquals("18.0Km/hr", text(card.windSpeedNight));
        assertEquals("E", text(card.windDigreeNight));
        assertEquals("30.0%", text(card.cloudsNight));
        assertEquals("0.5 mm", text(card.snowNight));
    }

    @Test
    public void aFullForecastStartsWithAWholeDayAndAnEmptyOneHasNoCards() throws Exception {
        // 40 entries: the first card's day column reads entries 0 to 6, the second card's 12 to 15.
        ArrayList<Weather> list = Forecasts.list(40);
        list.get(2).mainTag.setTempMax(25f);
        RVAdapter adapter = new RVAdapter(list, context);
        RVAdapter.TipsViewHolder card = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(card, 0);
        // Entry 2 falls in card 0's day column, so with a full 40-entry list the first card shows
        // 25.0C.
        assertEquals("25.0C", text(card.maxTemp_day));
        adapter.onBindViewHolder(card, 1);
        assertEquals("Tuesday", text(card.dayName));

        // An empty list gives zero cards rather than an exception.
        assertEquals(0, new RVAdapter(new ArrayList<Weather>(), context).getItemCount());
    }

    @Test
    public void anHourlyCardShowsItsEntry() throws Exception {
        ArrayList<Weather> list = Forecasts.list(37);
        // 350 degrees is expected to show as N.
        list.get(2).wind.setDeg(350f);
        RVAdapterHourly adapter = new RVAdapterHourly(list, context);
        RVAdapterHourly.TipsViewHolder card = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(card, 2);

        // Unlike the day adapter, the hourly one has a card per entry: 37.
        assertEquals(37, adapter.getItemCount());
        // Entry 2 is 09:00 UTC plus two 3-hour steps, so its label is 03:00 PM.
        assertEquals("03:00 PM", text(card.dayName));
        assertEquals("few clouds", text(card.weather_description));
        assertEquals(R.drawable.d_02d, drawable(card.weatherPhotoDay));
        // The hourly text puts a space before the unit, unlike the day card's 18.0Km/hr.
        assertEquals("18.0 Km/hr", text(card.windSpeedDay));
        assertEquals("N", text(card.windDigreeDay));
        assertEquals("20.0C", text(card.maxTemp_day));
        assertEquals("0.0 mm", text(card.snowDay));
    }
}
