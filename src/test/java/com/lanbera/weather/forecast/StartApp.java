package com.lanbera.weather.forecast;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import openweathermap.ForecastServer;

/**
 * Starts the app under Robolectric, its host here; not a test. It loads a city as a user would,
 * prints the screen, places a widget and prints it, then lets the widget's clock tick once:
 * mvn -q test -Dtest=StartApp -Dcity=ID (London when no ID is given). The forecast comes from the
 * stand-in on this machine unless -Dforecast.url names another server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("forecast.url") == null) {
            HttpServer server = ForecastServer.start(0, null);
            System.setProperty("forecast.url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/forecast?id=");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.city_id)).setText(System.getProperty("city", "2643743"));
        activity.findViewById(R.id.load).performClick();
        RecyclerView hours = (RecyclerView) activity.findViewById(R.id.hours_list);
        for (int i = 0; i < 200 && hours.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the lists lay out their cards
        System.out.println("== Screen ==");
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }

        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        View widget = host.getViewFor(host.createWidget(Widget.class, R.layout.widget));
        System.out.println("== Widget placed ==");
        print(widget);

        app.sendBroadcast(new Intent(Widget.CLOCK_WIDGET_UPDATE));
        shadowOf(getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(WidgetUpdateClass.class, service).create().startCommand(0, 1);
        System.out.println("== Widget after a clock tick ==");
        print(widget);
    }

    // Each visible TextView, in order, with its id's name; each ImageView with its drawable's name.
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + ((TextView) view).getText());
        }
        if (view instanceof ImageView && view.getId() != View.NO_ID) {
            Drawable image = ((ImageView) view).getDrawable();
            int res = image == null ? 0 : shadowOf(image).getCreatedFromResId();
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + (res > 0 ? view.getResources().getResourceEntryName(res) : "(none)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
