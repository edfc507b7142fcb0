/*
 * Robolectric tests for the forecast widget: cache() seeds the app's shared preferences with a
 * forecast and a city name, widgets are placed through the shadowed AppWidgetManager or refreshed
 * by starting WidgetUpdateClass, and text() and icon() read the rendered views back. Expected day
 * labels come from day(), which reads the current clock, so they follow the date the tests run on.
 * A widget created after cache() shows the forecast at once, while widgets created before it get
 * their days only from the service.
 */
package com.lanbera.weather.forecast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the widget manager; it creates widget instances for the Widget provider and
     * returns their rendered views.
     */
    private final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * DAY_NAMES, DAY_ICONS and DAY_ICONS_EXPECTED run in parallel: index i is the day i days after
     * today.
     */
    private static final int[] DAY_NAMES = {R.id.widgetTextDay1, R.id.widgetTextDay2, R.id.widgetTextDay3,
            R.id.widgetTextDay4, R.id.widgetTextDay5};
    private static final int[] DAY_ICONS = {R.id.widgetDay1, R.id.widgetDay2, R.id.widgetDay3, R.id.widgetDay4,
            R.id.widgetDay5};
    /** What cache() ranks each day: the second day's storm stays on the second day. */
    private static final int[] DAY_ICONS_EXPECTED = {R.drawable.d_02d, R.drawable.d_11d, R.drawable.d_02d,
            R.drawable.d_02d, R.drawable.d_02d};

    /** Forecasts.json(37) with a thunderstorm (icon 11) in the second day's window, which ranks above the third's. */
    private void cache() throws JSONException {
        cache(37, 8);
    }

    /** Forecasts.json(entries) with a thunderstorm (icon 11) at entry storm. */
    private void cache(int entries, int storm) throws JSONException {
        JSONObject forecast = new JSONObject(Forecasts.json(entries));
        // Only the first weather element of that entry gets the storm icon; an index past the end
        // of the list makes getJSONObject throw JSONException.
        forecast.getJSONArray("list").getJSONObject(storm).getJSONArray("weather").getJSONObject(0).put("icon", "11d");
        // commit() writes synchronously, so the data is stored before the caller places a widget
        // or starts the service.
        app.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).edit()
                .putString("forecast", forecast.toString()).putString("cityName", "Testville").commit();
    }

    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    static int icon(View widget, int id) {
        // getCreatedFromResId gives the drawable resource the image came from, so it compares
        // directly with R.drawable ids.
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Today plus `days`, in the pattern given. */
    static String day(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        // Formats in the default locale and time zone at call time, so a run that crosses midnight
        // between rendering and checking can expect the wrong day.
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    private void assertUpdateServiceStarted() {
        // Takes the oldest recorded service start not yet read; if none was recorded it is null,
        // and the next line fails with a NullPointerException rather than an assertion.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WidgetUpdateClass.class.getName(), started.getComponent().getClassName());
    }

    private void tapOpensMainActivity(View widget) {
        // Clicking the rendered root layout fires the click intent set on it, which Robolectric
        // records as a started activity.
        widget.findViewById(R.id.main_widget_layout).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aPlacedWidgetShowsTheForecastStartsTheUpdateServiceAndOpensTheApp() throws JSONException {
        cache();
        View widget = host.getViewFor(host.createWidget(Widget.class, R.layout.widget));

        assertEquals("Testville", text(widget, R.id.w_location));
        assertEquals("few clouds", text(widget, R.id.w_description_text));
        assertEquals("15.0C ", text(widget, R.id.min));
        assertEquals("20.0C ", text(widget, R.id.max));
        assertEquals("18.0 kph", text(widget, R.id.windspeed));
        assertEquals("E", text(widget, R.id.winddirection));
        for (int i = 0; i < 5; i++) {
            // On placing, the label only has to begin with the short weekday name; the service's "
            // MMM dd" form is checked in the later test.
            assertTrue(text(widget, DAY_NAMES[i]).startsWith(day(i, "EEE")));
            assertEquals(DAY_ICONS_EXPECTED[i], icon(widget, DAY_ICONS[i]));
        }
        assertUpdateServiceStarted();
        tapOpensMainActivity(widget);
    }

    @Test
    public void theFirstWidgetStartsAMinuteClockAndTheLastStopsIt() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Widget widget = new Widget();

        widget.onEnabled(app);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(60 * 1000L, alarm.getIntervalMs());
        // The alarm's pending intent must carry the same action that aTickStartsTheUpdateService
        // broadcasts.
        assertEquals(Widget.CLOCK_WIDGET_UPDATE, shadowOf(alarm.operation).getSavedIntent().getAction());

        widget.onDisabled(app);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aTickStartsTheUpdateService() {
        app.sendBroadcast(new Intent(Widget.CLOCK_WIDGET_UPDATE));
        // The broadcast is queued on the main looper; idle() delivers it before the assertion.
        shadowOf(getMainLooper()).idle();

        assertUpdateServiceStarted();
    }

    @Test
    public void theServiceDatesEveryWidgetsDaysAndStops() throws JSONException {
        // Both widgets are created before anything is cached, so only the service run can give
        // them the expected days and icons.
        int[] placed = host.createWidgets(Widget.class, R.layout.widget, 2);
        cache();

        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, after onCreate.
        WidgetUpdateClass service = Robolectric.buildService(WidgetUpdateClass.class).create().startCommand(0, 1).get();

        for (int id : placed) {
            View widget = host.getViewFor(id);
            for (int i = 0; i < 5; i++) {
                assertEquals(day(i, " MMM dd"), text(widget, DAY_NAMES[i]));
                assertEquals(DAY_ICONS_EXPECTED[i], icon(widget, DAY_ICONS[i]));
            }
            tapOpensMainActivity(widget);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aFullForecastGivesTheFirstDayItsWholeDay() throws JSONException {
        // 40 entries: the first day is entries 0 to 7, the second 8 to 15.
        cache(40, 7);
        int placed = host.createWidget(Widget.class, R.layout.widget);
        // Day 1 must show the storm both when placed and after the service re-renders, so both
        // paths give the first day its whole window.
        assertEquals(R.drawable.d_11d, icon(host.getViewFor(placed), R.id.widgetDay1));
        assertEquals(R.drawable.d_02d, icon(host.getViewFor(placed), R.id.widgetDay2));

        Robolectric.buildService(WidgetUpdateClass.class).create().startCommand(0, 1);

        assertEquals(R.drawable.d_11d, icon(host.getViewFor(placed), R.id.widgetDay1));
        assertEquals(R.drawable.d_02d, icon(host.getViewFor(placed), R.id.widgetDay2));
    }

    @Test
    public void withNothingCachedTheServiceSetsNoDates() {
        View widget = host.getViewFor(host.createWidget(Widget.class, R.layout.widget));

        // With nothing cached, the day 1 label must stay exactly the short weekday with no date,
        // and day 2 must show d_232d.
        Robolectric.buildService(WidgetUpdateClass.class).create().startCommand(0, 1);

        assertEquals(day(0, "EEE"), text(widget, R.id.widgetTextDay1));
        assertEquals(R.drawable.d_232d, icon(widget, R.id.widgetDay2));
    }
}
