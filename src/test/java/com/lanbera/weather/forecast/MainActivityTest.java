/*
 * Runs MainActivity under Robolectric against the local forecast server that Forecasts.serve
 * starts, which records each request's query. A load's background work runs at once, while its
 * onPostExecute waits on the main looper, so the helpers idle the looper to finish it. Tests check
 * the request, the "your_prefs" cache, the SavedCities rows and the views. Some seed the cache
 * before launch to test startup. Preferences and the database are read back through fresh objects
 * on the test application.
 */
package com.lanbera.weather.forecast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lanbera.weather.forecast.databasemodule.SQliteHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server once per run and clears lastQuery, so a null lastQuery means no
        // request was sent in this test.
        Forecasts.serve();
        // The load's AsyncTask runs its background work at once; its result waits on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static MainActivity launch() {
        // setup drives the activity through create, start and resume; idling then delivers any
        // load that onCreate started.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static void load(MainActivity activity, String id) {
        ((EditText) activity.findViewById(R.id.city_id)).setText(id);
        // The click takes the same path as a user's, and the idle lets onPostExecute run.
        activity.findViewById(R.id.load).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
    }

    static Cursor savedCities() {
        // Columns are read by position (0 name, 1 city ID, 2 stored JSON), in insertion order.
        return new SQliteHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT city_name, weather_id, city_json FROM SavedCities ORDER BY _id", null);
    }

    static int items(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void loadFetchesCachesRemembersAndShowsTheForecast() throws Exception {
        MainActivity activity = launch();
        load(activity, Forecasts.LONDON);

        // The ID is the first query parameter, and more parameters follow it.
        assertTrue(Forecasts.lastQuery.startsWith("id=" + Forecasts.LONDON + "&"));
        String json = prefs().getString("forecast", "");
        // The cache holds the raw answer, which parses to 37 entries.
        assertEquals(37, JSONWeatherParser.getForecastWeather(json).size());
        // The name comes from the answer's "city" object, not from the ID.
        assertEquals("London", prefs().getString("cityName", null));
        Cursor rows = savedCities();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("London", rows.getString(0));
        assertEquals(Forecasts.LONDON, rows.getString(1));
        // The database keeps the same JSON text as the cache.
        assertEquals(json, rows.getString(2));

        assertEquals("London", text(activity, R.id.a_loc));
        for (int id : new int[] {R.id.one_description_txt, R.id.two_description_txt, R.id.three_description_txt,
                R.id.four_description_txt, R.id.five_description_txt}) {
            assertFalse(text(activity, id).isEmpty());
        }
        // The same list gives five day cards but 37 hourly ones.
        assertEquals(5, items(activity, R.id.days_list));
        assertEquals(37, items(activity, R.id.hours_list));
    }

    @Test
    public void anEmptyFieldAsksForAnIdAndSendsNothing() {
        MainActivity activity = launch();
        load(activity, "");

        assertEquals("Enter a city ID", ((EditText) activity.findViewById(R.id.city_id)).getError().toString());
        // No request reached the server.
        assertNull(Forecasts.lastQuery);
        assertFalse(prefs().contains("forecast"));
    }

    @Test
    public void anUnknownCityShowsAToastAndChangesNothing() {
        MainActivity activity = launch();
        load(activity, "42");

        // The toast names the ID that failed.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("42"));
        assertFalse(prefs().contains("forecast"));
        assertEquals(0, savedCities().getCount());
        // No adapter is set, so show never ran.
        assertNull(((RecyclerView) activity.findViewById(R.id.days_list)).getAdapter());
    }

    @Test
    public void aNewStartLoadsTheNewestSavedCityAgain() {
        MainActivity first = launch();
        load(first, Forecasts.LONDON);
        // Two loads add two rows; the relaunch loads Tokyo, the newest, again and adds a third.
        load(first, Forecasts.TOKYO);

        MainActivity again = launch();

        assertEquals(Forecasts.TOKYO, text(again, R.id.city_id));
        assertEquals(3, savedCities().getCount());
        // Only the start is compared, since further parameters follow the ID.
        assertEquals("id=" + Forecasts.TOKYO, Forecasts.lastQuery.substring(0, 3 + Forecasts.TOKYO.length()));
        assertEquals("Tokyo", text(again, R.id.a_loc));
    }

    @Test
    public void theRequestLanguageFollowsTheDeviceLanguage() {
        Locale device = Locale.getDefault();
        try {
            // The test expects Chinese to be sent as zh_tw and Esperanto, which the client does
            // not map, as en.
            Locale.setDefault(Locale.CHINESE);
            new WeatherHttpClient().getForecastWeatherData(Forecasts.LONDON);
            assertTrue(Forecasts.lastQuery.endsWith("&lang=zh_tw"));

            Locale.setDefault(new Locale("eo"));
            new WeatherHttpClient().getForecastWeatherData(Forecasts.LONDON);
            assertTrue(Forecasts.lastQuery.endsWith("&lang=en"));
        } finally {
            // The default locale comes back even if an assertion fails, so other tests keep
            // theirs.
            Locale.setDefault(device);
        }
    }

    @Test
    public void theSummaryShowsTheCachedForecastInCelsiusAndFahrenheit() {
        // Below freezing throughout (-15 C to -10 C): each window shows its own maximum, not 0.
        String cold = Forecasts.json(37).replace("288.15", "258.15").replace("293.15", "263.15");
        // commit writes synchronously, so the cache is in place before launch reads it.
        prefs().edit().putString("forecast", cold).putString("cityName", "Testville").commit();
        MainActivity activity = launch();

        // -15 C is 5 F and -10 C is 14 F (F = C × 9 / 5 + 32); the view with id a_temp_f holds the
        // minimum and a_temp_c the maximum.
        assertEquals("-15.0 C / 5.0 F  ", text(activity, R.id.a_temp_f));
        assertEquals("-10.0 C / 14.0 F  ", text(activity, R.id.a_temp_c));
        assertEquals("Testville", text(activity, R.id.a_loc));
        assertEquals("few clouds", text(activity, R.id.five_description_txt));
        List<ILineDataSet> series = ((LineChart) activity.findViewById(R.id.card1Cal)).getData().getDataSets();
        // Two series of five points, the first holding maxima and the second minima, checked at
        // the fifth day.
        assertEquals(2, series.size());
        assertEquals(5, series.get(0).getValues().size());
        assertEquals(-10f, series.get(0).getValues().get(4).getY(), 0.001f);
        assertEquals(-15f, series.get(1).getValues().get(4).getY(), 0.001f);
        RecyclerView days = (RecyclerView) activity.findViewById(R.id.days_list);
        RVAdapter adapter = (RVAdapter) days.getAdapter();
        RVAdapter.TipsViewHolder card = adapter.onCreateViewHolder(days, 0);
        adapter.onBindViewHolder(card, 1);
        assertEquals("-10.0C", card.maxTemp_day.getText().toString());
        // The night column also shows -10.0C.
        assertEquals("-10.0C", card.maxTemp_night.getText().toString());
        assertEquals(5, adapter.getItemCount());
    }

    @Test
    public void aSummaryShowsTheForecastItWasMadeWith() {
        prefs().edit().putString("forecast", Forecasts.json(37).replace("288.15", "258.15")).commit();
        // The fragment is made while the cache holds the -15 C forecast, and the cache is replaced
        // before launch.
        WeatherSummeryFragment cold = WeatherSummeryFragment.newInstance(RuntimeEnvironment.getApplication());
        prefs().edit().putString("forecast", Forecasts.json(37)).commit();
        MainActivity activity = launch();

        // commitNow swaps the earlier fragment in at once, replacing the summary that launch
        // showed.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.summary_container, cold).commitNow();

        // It still shows -15, the forecast from its creation, not the one now cached.
        assertEquals("-15.0 C / 5.0 F  ", text(activity, R.id.a_temp_f));
    }

    @Test
    public void aFirstDayWithoutDaytimeEntriesShowsClearAndTheRestOfTheSummary() {
        // With 33 entries the test expects the first day's description to be Weather's default
        // "Clear".
        prefs().edit().putString("forecast", Forecasts.json(33)).commit();
        MainActivity activity = launch();

        assertEquals("Clear", text(activity, R.id.a_desc_txt));
        // No cityName is cached in this test, and the location shows the default text.
        assertEquals("Your Location.", text(activity, R.id.a_loc));
        assertFalse(text(activity, R.id.five_date).isEmpty());
    }
}
