/*
 * Rebuilds the home-screen widgets. onStartCommand asks AppWidgetManager for every widget of the
 * Widget provider, builds views for each through getRemoteUpdates, pushes them and then stops the
 * service. getRemoteUpdates sets a click action that opens MainActivity and parses the cached
 * forecast with JSONWeatherParser. It splits the list into five day windows using
 * CalculateFivedaysForecst.dayOffset, picks one icon per window, and labels the five slots with
 * today's date onward.
 */
package com.lanbera.weather.forecast;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.lanbera.weather.forecast.model.Weather;

import java.util.ArrayList;
import java.util.Calendar;

public class WidgetUpdateClass extends Service {
    private final static String LOG = "weather widget";
    SharedPreferences getlocations;
    String location;
    String country;
    int temp_c;
    String temp_f, temp_k;
    int wind_direction = 0;
    int weather_coden;
    /**
     * Read by decideImgForWindSpeed; left at 0 it maps to one1.
     */
    int wind_speed = 0;
    String desc;
    String day;
    String date;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(LOG, "Called");
        AppWidgetManager widgetManager = AppWidgetManager
                .getInstance(getApplicationContext());
        ComponentName widgetComponent = new ComponentName(
                getApplicationContext(), Widget.class);
        // Empty when no widget is placed, so the loop does nothing and the service just stops.
        int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
        for (int widgetId : widgetIds) {
            widgetManager.updateAppWidget(widgetId, getRemoteUpdates(this, widgetId));
        }
        // Each update is pushed synchronously inside the loop, so the service can stop right after
        // it within the same command.
        stopSelf();

        return START_STICKY;
    }

    /**
     * Reads the cached forecast JSON under "forecast" in "your_prefs", which is an empty string
     * when nothing is stored. It sets five day icons and five date labels from it, and returns the
     * views for the widget.
     */
    public RemoteViews getRemoteUpdates(Context context, int widgetId) {
        getlocations = context.getSharedPreferences("Location", MODE_PRIVATE);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.widget);
        Intent showadd = new Intent(getApplicationContext(),
                MainActivity.class);
        showadd.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        showadd.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetId);

        // With request code 0 and FLAG_UPDATE_CURRENT, every widget gets the same PendingIntent,
        // and each call replaces its extras with the ones of the widget being built.
        PendingIntent act = PendingIntent.getActivity(
                getApplicationContext(), 0, showadd,

                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.main_widget_layout, act);


        SharedPreferences settings = context.getSharedPreferences("your_prefs", MODE_PRIVATE);
        String forecastJson = settings.getString("forecast", "");


        Log.e("Lanbera WEather Log", forecastJson);


        // These defaults remain when parsing fails or a day's loop never touches its slot.
        // getIntId resolves names at run time and yields 0 when no drawable has that name.
        remoteViews.setImageViewResource(R.id.widgetDay1, getIntId("d_212d", context));
        remoteViews.setImageViewResource(R.id.widgetDay2, R.drawable.d_232d);
        remoteViews.setImageViewResource(R.id.widgetDay3, R.drawable.d_232d);
        remoteViews.setImageViewResource(R.id.widgetDay4, R.drawable.d_232d);
        remoteViews.setImageViewResource(R.id.widgetDay5, R.drawable.d_232d);


        // Stays null when the parser throws, since the exception is swallowed. Then only the
        // default icons are set and the date labels are left as they were.
        ArrayList<Weather> weathers = null;
        try {
            weathers = JSONWeatherParser.getForecastWeather(forecastJson);
        } catch (Exception e) {
        }

        if (weathers != null) {

            // Each day's window starts its icon rank at 1 again.
            int icon = 1;
            int offset = CalculateFivedaysForecst.dayOffset(weathers);
            try {
                // The first slot covers the offset leading entries, the first day. With 37
                // entries the offset is 5, so day 1 uses 0..4, day 2 uses 5..12, day 3 13..20, day
                // 4 21..28 and day 5 29..36. With 40 entries the offset is 8, so day 1 uses 0..7
                // and day 5 32..39.
                for (int i = 0; i < offset; i++) {
                    int temp;
                    // The first two characters of the icon code are read as its number. A code
                    // that does not start with two digits throws NumberFormatException and sends
                    // this slot to its catch.
                    temp = Integer.parseInt(weathers.get(i).currentCondition.getIcon().substring(0, 2));
                    int weatherId = weathers.get(i).currentCondition.getWeatherId();
                    // Tracks the highest number so far, so the slot ends on the highest icon of
                    // the window. For entries 01, 03, 02, 03 it sets d_01d (equal to the start
                    // value 1, so only if the weather id is positive), then d_03d, skips 02 and
                    // sets d_03d again. A lower number never changes the slot, and the name always
                    // ends in d.
                    if (temp >= icon) {
                        if (temp > icon) {
                            remoteViews.setImageViewResource(R.id.widgetDay1, getIntId("d_" + weathers.get(i).currentCondition.getIcon().substring(0, 2) + "d", context));
                        }
                        if (temp == icon)
                            if (weatherId > 0) {
                                remoteViews.setImageViewResource(R.id.widgetDay1, getIntId("d_" + weathers.get(i).currentCondition.getIcon().substring(0, 2) + "d", context));
                            }
                        icon = temp;
                    }
                }
            } catch (Exception e) {
                // Any failure replaces the slot with d_01d, even one thrown after a valid icon was
                // already set.
                remoteViews.setImageViewResource(R.id.widgetDay1, getIntId("d_01d", context));
            }

            try {
                // Each later day takes exactly 8 entries. A list shorter than offset + 8 throws
                // out of range here and falls to the catch.
                icon = 1;
                for (int i = offset; i < offset + 8; i++) {
                    int temp;
                    temp = Integer.parseInt(weathers.get(i).currentCondition.getIcon().substring(0, 2));
                    int weatherId = weathers.get(i).currentCondition.getWeatherId();
                    if (temp >= icon) {
                        if (temp > icon) {
                            remoteViews.setImageViewResource(R.id.widgetDay2, getIntId("d_" + weathers.get(i).currentCondition.getIcon().substring(0, 2) + "d", context));
                        }
                        if (temp == icon)
                            if (weatherId > 0) {
                                remoteViews.setImageViewResource(R.id.widgetDay2, getIntId("d_" + weathers.get(i).currentCondition.getIcon().substring(0, 2) + "d", context));
                            }
                        icon = temp;
                    }
                }
            } catch (Exception e) {
                remoteViews.setImageViewResource(R.id.widgetDay2, getIntId("d_01d", context));
            }


            try {
                icon = 1;
                // Day 3 reads the 8 entries that follow day 2's window, under the same
                // highest-icon rule.
                for (int i = offset + 8; i < offset + 16; i++) {
                    int temp;
                    temp = Integer.parseInt(weathers.get(i).currentCondition.getIcon().substring(0, 2));
                    int weatherId = weathers.get(i).currentCondition.getWeatherId();
                    if (temp >= icon) {
                        if (temp > icon) {
                            remoteViews.setImageViewResource(R.id.widgetDay3, getIntId("d_" + weathers.get(i).currentCondition.getIcon().substring(0, 2) + "d", context));
                        }
                        if (temp == icon)
                            if (weatherId > 0) {
                                remoteViews.setImageViewResource(R.id.widgetDay3, getIntId("d_" + weathers.get(i).currentCondition.getIcon().substring(0, 2) + "d", context));
                            }
                        icon = temp;
                    }
                }
            } catch (Exception e) {
                remoteViews.setImageViewResource(R.id.widgetDay3, getIntId("d_01d", context));
            }


            try {
                icon = 1;
                for (int i = offset + 16; i < offset + 24; i++) {
                    int temp;
                    temp = Integer.parseInt(weathers.get(i).currentCondition.getIcon().substring(0, 2));
                    int weatherId = weathers.get(i).currentCondition.getWeatherId();
                    if (temp >= icon) {
                        if (temp > icon) {
                            remoteViews.setImageViewResource(R.id.widgetDay4, getIntId("d_" + weathers.get(i).currentCondition.getIcon().substring(0, 2) + "d", context));
                        }
                        if (temp == icon)
                            if (weatherId > 0) {
                                remoteViews.setImageViewResource(R.id.widgetDay4, getIntId("d_" + weathers.get(i).currentCondition.getIcon().substring(0, 2) + "d", context));
                            }
                        icon = temp;
                    }
                }
            } catch (Exception e) {
                remoteViews.setImageViewResource(R.id.widgetDay4, getIntId("d_01d", context));
            }

            try {
                icon = 1;
                for (int i = offset + 24; i < offset + 32; i++) {
                    int temp;
                    temp = Integer.parseInt(weathers.get(i).currentCondition.getIcon().substring(0, 2));
                    int weatherId = weathers.get(i).currentCondition.getWeatherId();
                    if (temp >= icon) {
                        if (temp > icon) {
                            remoteViews.setImageViewResource(R.id.widgetDay5, getIntId("d_" + weathers.get(i).currentCondition.getIcon().substring(0, 2) + "d", context));
                        }
                        if (temp == icon)
                            if (weatherId > 0) {
                                remoteViews.setImageViewResource(R.id.widgetDay5, getIntId("d_" + weathers.get(i).currentCondition.getIcon().substring(0, 2) + "d", context));
                            }
                        icon = temp;
                    }
                }
            } catch (Exception e) {
                remoteViews.setImageViewResource(R.id.widgetDay5, getIntId("d_01d", context));
            }


            // Uses the current time in the default time zone, not the forecast entries' own times,
            // so the labels always run from today.
            Calendar cal = Calendar.getInstance();


            // Abbreviated month name and two-digit day of month with a leading space, for example
            // " Mar 09".
            remoteViews.setTextViewText(R.id.widgetTextDay1, String.format(
                    " %1$tb %1$td", cal));
            // Calendar is lenient by default, so stepping past the month end rolls over: 31 Jan
            // plus one gives " Feb 01".
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
            remoteViews.setTextViewText(R.id.widgetTextDay2, String.format(
                    " %1$tb %1$td", cal));

            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
            remoteViews.setTextViewText(R.id.widgetTextDay3, String.format(
                    " %1$tb %1$td", cal));

            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
            remoteViews.setTextViewText(R.id.widgetTextDay4, String.format(
                    " %1$tb %1$td", cal));

            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
            remoteViews.setTextViewText(R.id.widgetTextDay5, String.format(
                    " %1$tb %1$td", cal));


        }
        return remoteViews;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service only runs when started.
        return null;
    }

    // Reads the wind_speed field; the parameter is not used.
    private int decideImgForWindSpeed(int speed) {
        // Below 4 gives one1. A value strictly inside one of the bands up to 74 picks that band's
        // drawable. Every other value, including exact bounds such as 4 or 14 and anything from 74
        // up, returns eighty80.
        if (wind_speed < 4) {
            return R.drawable.one1;
        } else if (wind_speed < 14 && wind_speed > 4) {
            return R.drawable.ten10;
        } else if (wind_speed < 24 && wind_speed > 14) {
            return R.drawable.twenty20;
        } else if (wind_speed < 34 && wind_speed > 24) {
            return R.drawable.thirty30;
        } else if (wind_speed < 44 && wind_speed > 34) {
            return R.drawable.fourty40;
        } else if (wind_speed < 54 && wind_speed > 44) {
            return R.drawable.fifty50;
        } else if (wind_speed < 64 && wind_speed > 54) {
            return R.drawable.sixty60;
        } else if (wind_speed < 74 && wind_speed > 64) {
            return R.drawable.seventy70;
        }
        return R.drawable.eighty80;

    }

    /**
     * Looks up a drawable by its name in this package, which is how icon codes such as "d_03d"
     * become resource ids.
     */
    int getIntId(String IDName, Context context) {
        return context.getResources().getIdentifier(IDName, "drawable",
                context.getPackageName());
    }

    private int decideImgForWindDirection(int wind_direction) {

        // Maps degrees to eight compass drawables by open 45-degree intervals, such as 23 to 67
        // for north_east. A value on a bound such as 22 or 68, or outside all intervals, returns
        // north.
        if (wind_direction < 22 && wind_direction > 338) {
            return R.drawable.north;
        } else if (wind_direction < 68 && wind_direction > 22) {
            return R.drawable.north_east;
        } else if (wind_direction < 112 && wind_direction > 68) {
            return R.drawable.east;
        } else if (wind_direction < 157 && wind_direction > 112) {
            return R.drawable.south_east;
        } else if (wind_direction < 202 && wind_direction > 157) {
            return R.drawable.south;
        } else if (wind_direction < 247 && wind_direction > 202) {
            return R.drawable.south_west;
        } else if (wind_direction < 292 && wind_direction > 247) {
            return R.drawable.west;
        } else if (wind_direction < 338 && wind_direction > 292) {
            return R.drawable.north_west;
        }
        return R.drawable.north;
    }
}
