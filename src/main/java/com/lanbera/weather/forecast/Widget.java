/*
 * Runs a home-screen weather widget that shows current conditions, plus an icon and a day name for
 * each of five days. When the first widget instance is added, onEnabled schedules a repeating
 * one-minute alarm that broadcasts CLOCK_WIDGET_UPDATE. onReceive turns each such broadcast into a
 * start of WidgetUpdateClass, carrying every widget id of this provider, and onDisabled cancels
 * the alarm when the last instance goes. onUpdate also starts that service, then builds one
 * RemoteViews from the forecast JSON stored under "forecast" in the "your_prefs" preferences and
 * parsed by JSONWeatherParser. Its five icon slots read consecutive windows of the parsed list,
 * sized from CalculateFivedaysForecst.dayOffset, and the result is pushed to the ids passed to
 * onUpdate.
 */
package com.lanbera.weather.forecast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.lanbera.weather.forecast.model.Weather;

import java.util.ArrayList;
import java.util.Calendar;

public class Widget extends AppWidgetProvider {
	/**
	 * Action string shared by the alarm's broadcast intent and the check in onReceive; both read
	 * this field, so the cancel in onDisabled matches the scheduled alarm only while this value is
	 * unchanged.
	 */
	public static String	CLOCK_WIDGET_UPDATE	= "WATCH_WIDGET_UPDATE";

	// You just have to override appropriate methods of
	// AppWidgetProvider as and when you need.
	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		AlarmManager myAlarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// cancel finds the alarm because createClockTickIntent rebuilds an equal PendingIntent
		// (same action, request code 0); the framework calls onDisabled when the last widget
		// instance is removed.
		myAlarmManager.cancel(createClockTickIntent(context));

	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);

		AlarmManager myAlarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// The first tick comes one second from now, then one every minute; RTC does not wake the
		// device, so ticks due while it sleeps are delivered after it wakes.
		calendar.add(Calendar.SECOND, 1);
		myAlarmManager.setRepeating(AlarmManager.RTC,
				calendar.getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS,
				createClockTickIntent(context));
	}

	/**
	 * Builds a broadcast PendingIntent for CLOCK_WIDGET_UPDATE with request code 0; every call
	 * yields one matching the earlier ones, which lets onEnabled and onDisabled refer to the same
	 * alarm.
	 */
	private PendingIntent createClockTickIntent(Context context) {
		Intent intent = new Intent(CLOCK_WIDGET_UPDATE);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// super.onReceive still routes the standard widget broadcasts to onUpdate, onEnabled and
		// onDisabled; the tick action is handled only by the branch below.
		super.onReceive(context, intent);
		if (CLOCK_WIDGET_UPDATE.equals(intent.getAction())) {
			// Collect the widget IDs into an intent for the update service,
			// and start the service with it.
			ComponentName cn = new ComponentName(context.getPackageName(),
					getClass().getName());
			// Fetches every instance of this provider, because the tick intent itself carries no
			// widget ids.
			int[] appWidgetIds = AppWidgetManager.getInstance(context)
					.getAppWidgetIds(cn);
			Intent serviceIntent = new Intent(context.getApplicationContext(),
					WidgetUpdateClass.class);
			serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
			context.startService(serviceIntent);
			Log.e("key", "Services Started");
		}
	}

	/**
	 * Looks up a drawable by name in this package; getIdentifier returns 0 when no such drawable
	 * exists, so a name built from an unexpected icon code yields id 0.
	 */
	int getIntId(String iconName, Context context) {
		int iconWeather = context.getResources().getIdentifier(iconName,
				"drawable", context.getPackageName());
		return iconWeather;
	}

	/**
	 * Invokes onUpdate whenever an event happens such as periodic update,
	 * enabling/disabling a widget etc.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// These ids go into the intent below, which starts the update service.
		int[] allWidgetIds = appWidgetManager
				.getAppWidgetIds(new ComponentName(context, Widget.class));

		// Starts the same update service as the minute tick, with all of this provider's ids
		// rather than only appWidgetIds.
		Intent intent = new Intent(context.getApplicationContext(),
				WidgetUpdateClass.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
		context.startService(intent);

		Intent i = new Intent(context, MainActivity.class);
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget);
		// Tapping anywhere on the widget's main layout opens MainActivity.
		remoteViews.setOnClickPendingIntent(R.id.main_widget_layout,
				PendingIntent.getActivity(context, 0, i, 0));

		SharedPreferences sharedWidget = context.getSharedPreferences(
				"your_prefs", Context.MODE_PRIVATE);
		// Reads the last forecast already stored in preferences; this method fetches nothing
		// itself.
		String forecastJson = sharedWidget.getString("forecast", "");
		Log.e("Skyview WEather Log", forecastJson);

		ArrayList<Weather> weatherInForecast = null;
		// If parsing throws, the exception is swallowed and weatherInForecast stays null, so the
		// icon block is skipped, day names are still set, and the current-conditions block fails
		// inside its own catch; the widget is then updated with names and click target only.
		try {
			weatherInForecast = JSONWeatherParser
					.getForecastWeather(forecastJson);
			Log.e("List Size", "" + weatherInForecast.size());
		} catch (Exception e1) {

		}

		// This is for updating widget icon for upcoming days
		if (weatherInForecast != null) {
			// code for updating images; each day's window starts its icon rank at 1
			int iconPrev = 1;
			// Size of the first day's window; each later window follows it in steps of 8 entries.
			int offset = CalculateFivedaysForecst.dayOffset(weatherInForecast);
			try {
				// Each day window starts at an offset of the first day's entries, so the first
				// window gets those and the later windows take 8 each. For 37 entries the offset
				// is 5, so Day1 reads 0..4, Day2 5..12 and Day3 13..20. For 40 entries the offset
				// is 8, so Day1 reads 0..7.
				for (int j = 0; j < offset; j++) {
					// Only the first two characters of the icon code are used, so a code like
					// "10n" gives rank 10 and the drawable name "d_10d", showing the day picture
					// for night entries too.
					int iconCur = Integer.parseInt(weatherInForecast.get(j)
							.currentCondition.getIcon()
							.substring(0, 2));

					int codeCur = weatherInForecast.get(j)
							.currentCondition.getWeatherId();

					// The window's image is the entry with the highest leading icon number. A tie
					// replaces it only when the weather id is positive.
					if (iconCur >= iconPrev) {
						// iconPrev only moves up, so it tracks the highest rank seen. Example with
						// icons 01d, 03n, 03d, 10d and positive ids: rank 1 equals the start and
						// sets d_01d, 3 sets d_03d, the second 3 sets it again, and 10 sets d_10d,
						// which stays.
						if (iconCur > iconPrev) {
							remoteViews.setImageViewResource(R.id.widgetDay1,
									getIntId("d_"
											+ weatherInForecast.get(j)
													.currentCondition
													.getIcon().substring(0, 2)
											+ "d", context));
						}

						if (iconCur == iconPrev) {
							if (codeCur > 0) {
								remoteViews
										.setImageViewResource(
												R.id.widgetDay1,
												getIntId(
														"d_"
																+ weatherInForecast
																		.get(j)
																		.currentCondition
																		.getIcon()
																		.substring(
																				0,
																				2)
																+ "d", context));
							}
						}
						iconPrev = iconCur;
					}
				}
			} catch (Exception e) {
				// Any failure in the window, such as an index past the end of a short list or a
				// non-numeric icon code, replaces the picture with d_01d, even if an earlier entry
				// had already set one.
				remoteViews.setImageViewResource(R.id.widgetDay1,
						getIntId("d_01d", context));
			}

			// forcast for next day
			try {
				iconPrev = 1;
				// Second slot reads entries offset to offset+7; each later slot shifts by 8.
				for (int j = offset; j < offset + 8; j++) {
					int iconCur = Integer.parseInt(weatherInForecast.get(j)
							.currentCondition.getIcon()
							.substring(0, 2));

					int codeCur = weatherInForecast.get(j)
							.currentCondition.getWeatherId();

					if (iconCur >= iconPrev) {
						if (iconCur > iconPrev) {
							remoteViews.setImageViewResource(R.id.widgetDay2,
									getIntId("d_"
											+ weatherInForecast.get(j)
													.currentCondition
													.getIcon().substring(0, 2)
											+ "d", context));
						}

						if (iconCur == iconPrev) {
							if (codeCur > 0) {
								remoteViews
										.setImageViewResource(
												R.id.widgetDay2,
												getIntId(
														"d_"
																+ weatherInForecast
																		.get(j)
																		.currentCondition
																		.getIcon()
																		.substring(
																				0,
																				2)
																+ "d", context));
							}
						}
						iconPrev = iconCur;
					}
				}
			} catch (Exception e) {
				remoteViews.setImageViewResource(R.id.widgetDay2,
						getIntId("d_01d", context));
			}

			// forcast for 2nd day
			try {
				iconPrev = 1;
				// Third slot reads entries offset+8 to offset+15.
				for (int j = offset + 8; j < offset + 16; j++) {
					int iconCur = Integer.parseInt(weatherInForecast.get(j)
							.currentCondition.getIcon()
							.substring(0, 2));

					int codeCur = weatherInForecast.get(j)
							.currentCondition.getWeatherId();

					if (iconCur >= iconPrev) {
						if (iconCur > iconPrev) {
							remoteViews.setImageViewResource(R.id.widgetDay3,
									getIntId("d_"
											+ weatherInForecast.get(j)
													.currentCondition
													.getIcon().substring(0, 2)
											+ "d", context));
						}

						if (iconCur == iconPrev) {
							if (codeCur > 0) {
								remoteViews
										.setImageViewResource(
												R.id.widgetDay3,
												getIntId(
														"d_"
																+ weatherInForecast
																		.get(j)
																		.currentCondition
																		.getIcon()
																		.substring(
																				0,
																				2)
																+ "d", context));
							}
						}
						iconPrev = iconCur;
					}
				}
			} catch (Exception e) {
				remoteViews.setImageViewResource(R.id.widgetDay3,
						getIntId("d_01d", context));

			}

			// forcast for 3rd day
			try {
				iconPrev = 1;
				// Fourth slot reads entries offset+16 to offset+23.
				for (int j = offset + 16; j < offset + 24; j++) {
					int iconCur = Integer.parseInt(weatherInForecast.get(j)
							.currentCondition.getIcon()
							.substring(0, 2));

					int codeCur = weatherInForecast.get(j)
							.currentCondition.getWeatherId();

					if (iconCur >= iconPrev) {
						if (iconCur > iconPrev) {
							remoteViews.setImageViewResource(R.id.widgetDay4,
									getIntId("d_"
											+ weatherInForecast.get(j)
													.currentCondition
													.getIcon().substring(0, 2)
											+ "d", context));
						}

						if (iconCur == iconPrev) {
							if (codeCur > 0) {
								remoteViews
										.setImageViewResource(
												R.id.widgetDay4,
												getIntId(
														"d_"
																+ weatherInForecast
																		.get(j)
																		.currentCondition
																		.getIcon()
																		.substring(
																				0,
																				2)
																+ "d", context));
							}
						}
						iconPrev = iconCur;
					}
				}
			} catch (Exception e) {
				Log.e("error occured", "setting image of 4th day");
				remoteViews.setImageViewResource(R.id.widgetDay4,
						getIntId("d_01d", context));
			}

			// forcast for 4th day
			try {
				iconPrev = 1;
				// Fifth slot reads entries offset+24 to offset+31, so it needs at least offset+32
				// entries; with 40 entries and offset 8 it reads 32 to 39, ending on the last
				// entry.
				for (int j = offset + 24; j < offset + 32; j++) {
					int iconCur = Integer.parseInt(weatherInForecast.get(j)
							.currentCondition.getIcon()
							.substring(0, 2));

					int codeCur = weatherInForecast.get(j)
							.currentCondition.getWeatherId();

					if (iconCur >= iconPrev) {
						if (iconCur > iconPrev) {
							remoteViews.setImageViewResource(R.id.widgetDay5,
									getIntId("d_"
											+ weatherInForecast.get(j)
													.currentCondition
													.getIcon().substring(0, 2)
											+ "d", context));
						}

						if (iconCur == iconPrev) {
							if (codeCur > 0) {
								remoteViews
										.setImageViewResource(
												R.id.widgetDay5,
												getIntId(
														"d_"
																+ weatherInForecast
																		.get(j)
																		.currentCondition
																		.getIcon()
																		.substring(
																				0,
																				2)
																+ "d", context));
							}
						}
						iconPrev = iconCur;
					}
				}
			} catch (Exception e) {
				Log.e("error occured", "setting image of 5th day");
				remoteViews.setImageViewResource(R.id.widgetDay5,
						getIntId("d_01d", context));

			}

		}
		// end of updating widgetday icons

		// This is for changing names of upcoming days

		Calendar day = Calendar.getInstance();
		// Labels are today and the next four days, taken from the device clock rather than from
		// the forecast entries.
		switch (day.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			remoteViews.setTextViewText(R.id.widgetTextDay1, "Sun");
			remoteViews.setTextViewText(R.id.widgetTextDay2, "Mon");
			remoteViews.setTextViewText(R.id.widgetTextDay3, "Tues");
			remoteViews.setTextViewText(R.id.widgetTextDay4, "Wed");
			remoteViews.setTextViewText(R.id.widgetTextDay5, "Thu");
			break;
		case Calendar.MONDAY:
			remoteViews.setTextViewText(R.id.widgetTextDay1, "Mon");
			remoteViews.setTextViewText(R.id.widgetTextDay2, "Tue");
			remoteViews.setTextViewText(R.id.widgetTextDay3, "Wed");
			remoteViews.setTextViewText(R.id.widgetTextDay4, "Thu");
			remoteViews.setTextViewText(R.id.widgetTextDay5, "Fri");
			break;
		case Calendar.TUESDAY:
			remoteViews.setTextViewText(R.id.widgetTextDay1, "Tue");
			remoteViews.setTextViewText(R.id.widgetTextDay2, "Wed");
			remoteViews.setTextViewText(R.id.widgetTextDay3, "Thu");
			remoteViews.setTextViewText(R.id.widgetTextDay4, "Fri");
			remoteViews.setTextViewText(R.id.widgetTextDay5, "Sat");
			break;
		case Calendar.WEDNESDAY:
			remoteViews.setTextViewText(R.id.widgetTextDay1, "Wed");
			remoteViews.setTextViewText(R.id.widgetTextDay2, "Thu");
			remoteViews.setTextViewText(R.id.widgetTextDay3, "Fri");
			remoteViews.setTextViewText(R.id.widgetTextDay4, "Sat");
			remoteViews.setTextViewText(R.id.widgetTextDay5, "Sun");
			break;
		case Calendar.THURSDAY:
			remoteViews.setTextViewText(R.id.widgetTextDay1, "Thu");
			remoteViews.setTextViewText(R.id.widgetTextDay2, "Fri");
			remoteViews.setTextViewText(R.id.widgetTextDay3, "Sat");
			remoteViews.setTextViewText(R.id.widgetTextDay4, "Sun");
			remoteViews.setTextViewText(R.id.widgetTextDay5, "Mon");
			break;
		case Calendar.FRIDAY:
			remoteViews.setTextViewText(R.id.widgetTextDay1, "Fri");
			remoteViews.setTextViewText(R.id.widgetTextDay2, "Sat");
			remoteViews.setTextViewText(R.id.widgetTextDay3, "Sun");
			remoteViews.setTextViewText(R.id.widgetTextDay4, "Mon");
			remoteViews.setTextViewText(R.id.widgetTextDay5, "Tue");
			break;
		case Calendar.SATURDAY:
			remoteViews.setTextViewText(R.id.widgetTextDay1, "Sat");
			remoteViews.setTextViewText(R.id.widgetTextDay2, "Sun");
			remoteViews.setTextViewText(R.id.widgetTextDay3, "Mon");
			remoteViews.setTextViewText(R.id.widgetTextDay4, "Tue");
			remoteViews.setTextViewText(R.id.widgetTextDay5, "Wed");
			break;
		}

		// end of changing names of upcoming days

		/*
		 * Show the current conditions of the first forecast entry. Wrapped in
		 * try and catch because the forecast may be missing or incomplete.
		 */

		try {
			// Current conditions come from the first forecast entry; a null list or field throws
			// here and leaves the remaining views as the layout defines them.
			Weather wCondition = weatherInForecast.get(0);
			float speed = wCondition.wind.getSpeed();
			String minTemp = ""
					+ wCondition.mainTag.getTempMin();
			String maxTemp = ""
					+ wCondition.mainTag.getTempMax();
			remoteViews.setImageViewResource(R.id.minTemp, getIntId(
					"mintemp_small", context));
			remoteViews.setImageViewResource(R.id.maxTemp, getIntId(
					"maxtemp_small", context));
			// Temperatures are shown as returned, with a C suffix and no rounding.
			remoteViews.setTextViewText(R.id.min, minTemp + "C ");
			remoteViews.setTextViewText(R.id.max, maxTemp + "C ");

			remoteViews.setTextViewText(R.id.w_location, sharedWidget.getString(
					"cityName", "Default City"));
			remoteViews.setTextViewText(R.id.w_description_text, wCondition
							.currentCondition.getDescr());

			remoteViews.setImageViewResource(R.id.w_description_img,
					getIntId("d_"
							+ weatherInForecast.get(0).currentCondition
									.getIcon().substring(0, 2) + "d", context));

			remoteViews.setImageViewResource(R.id.widgetCompass, getIntId(
					"windirection_small", context));
			remoteViews.setImageViewResource(R.id.widget_seedometer, getIntId(
					"windspeed_small", context));
			// Multiplying by 3.6 turns metres per second into km/h, so 5 m/s shows as "18.0 kph";
			// String.format uses the default locale, so the decimal separator may be a comma.
			remoteViews.setTextViewText(R.id.windspeed,
					String.format("%.1f", speed * 3.6f) + " kph");

			/*
			 * This will extract the direction initial NW SW SE etc. It uses
			 * float compass bearings: 0 is N, 90 is E, 180 is S, 270 is W.
			 */
			if (wCondition.wind.getDeg() > 340
					|| wCondition.wind.getDeg() < 25) {
				// Bands are 45 degrees wide around each direction, with N covering above 340 and
				// below 25. Example: 200 falls in the band above 160 up to 205 and shows S; 340
				// shows NW and 341 shows N.
				remoteViews.setTextViewText(R.id.winddirection, "N");
			} else if (wCondition.wind.getDeg() >= 25.0f
					&& wCondition.wind.getDeg() <= 70.0f) {
				remoteViews.setTextViewText(R.id.winddirection, "NE");
			} else if (wCondition.wind.getDeg() > 70.0f
					&& wCondition.wind.getDeg() <= 115.0f) {
				remoteViews.setTextViewText(R.id.winddirection, "E");
			} else if (wCondition.wind.getDeg() > 115.0f
					&& wCondition.wind.getDeg() <= 160.0f) {
				remoteViews.setTextViewText(R.id.winddirection, "SE");
			} else if (wCondition.wind.getDeg() > 160.0f
					&& wCondition.wind.getDeg() <= 205.0f) {
				remoteViews.setTextViewText(R.id.winddirection, "S");
			} else if (wCondition.wind.getDeg() > 205.0f
					&& wCondition.wind.getDeg() <= 250.0f) {
				remoteViews.setTextViewText(R.id.winddirection, "SW");
			} else if (wCondition.wind.getDeg() > 250.0f
					&& wCondition.wind.getDeg() <= 295.0f) {
				remoteViews.setTextViewText(R.id.winddirection, "W");
			} else if (wCondition.wind.getDeg() > 295.0f
					&& wCondition.wind.getDeg() <= 340.0f) {
				remoteViews.setTextViewText(R.id.winddirection, "NW");
			} else {
				// Every finite bearing matches one of the bands above, so this branch runs only
				// when no comparison holds, such as for NaN.
				remoteViews.setTextViewText(R.id.winddirection, "W");
			}

		} catch (Exception e) {
			// The stack trace is printed and execution falls through to updateAppWidget, which
			// pushes these views to the ids passed to onUpdate, not to allWidgetIds.
			e.printStackTrace();
		}

		// Performing update on all the Appwidgets
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
		Log.e("key", "Services Started");
	}

}
