/*
 * Fetches a forecast off the main thread for the typed city ID. Back on the main thread it parses
 * the answer, stores the raw JSON and the city name in "your_prefs", adds a row to the
 * saved-cities table, and shows the forecast. onCreate first shows whatever forecast is cached,
 * then fills the ID field from the newest saved row and loads it again, so each successful start
 * adds one more row. show builds a new summary fragment and both list adapters from the same
 * parsed list.
 */
package com.lanbera.weather.forecast;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanbera.weather.forecast.databasemodule.DbConstents;
import com.lanbera.weather.forecast.databasemodule.SQliteHelper;
import com.lanbera.weather.forecast.model.Weather;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads a city's forecast by its ID, caches it in "your_prefs", remembers the city in SavedCities
 * and shows the summary, the five-day list and the hourly list. On start it shows the cached
 * forecast and loads the newest saved city again.
 */
public class MainActivity extends FragmentActivity {

    EditText cityId;
    RecyclerView daysList, hoursList;
    SQliteHelper savedCities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        cityId = (EditText) findViewById(R.id.city_id);
        daysList = (RecyclerView) findViewById(R.id.days_list);
        hoursList = (RecyclerView) findViewById(R.id.hours_list);
        daysList.setLayoutManager(new LinearLayoutManager(this));
        hoursList.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load();
            }
        });

        SharedPreferences settings = getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
        try {
            // With nothing cached, the default string makes the parser throw, which the catch
            // below ignores; a cached list with no entries is not shown either.
            ArrayList<Weather> forecast = JSONWeatherParser.getForecastWeather(settings.getString("forecast", ""));
            if (!forecast.isEmpty()) {
                show(forecast);
            }
        } catch (JSONException e) {
            // Nothing cached yet.
        }

        savedCities = new SQliteHelper(this);
        // Rows are sorted by descending id and limited to 1, so only the last city saved is read,
        // and only its weather ID column.
        Cursor newest = savedCities.getReadableDatabase().query(DbConstents.SavedRecentData,
                new String[] {DbConstents.colCityWeatherID}, null, null, null, null,
                DbConstents.colID + " DESC", "1");
        // An empty table leaves the field blank and starts no load.
        if (newest.moveToFirst()) {
            cityId.setText(newest.getString(0));
            load();
        }
        newest.close();
    }

    @Override
    protected void onDestroy() {
        // Closes the helper that onCreate opened and that FetchForecast writes through.
        savedCities.close();
        super.onDestroy();
    }

    void load() {
        String id = cityId.getText().toString();
        // The check is for an empty string only, so input made of spaces is still sent.
        if (id.isEmpty()) {
            cityId.setError("Enter a city ID");
            return;
        }
        // Each call starts a new task, and earlier ones are not cancelled, so overlapping loads
        // are each saved and shown as they finish.
        new FetchForecast(id).execute();
    }

    void show(ArrayList<Weather> forecast) {
        // commitAllowingStateLoss lets the replace go through even when the result arrives after
        // the activity's state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.summary_container, WeatherSummeryFragment.newInstance(this))
                .commitAllowingStateLoss();
        daysList.setAdapter(new RVAdapter(forecast, this));
        hoursList.setAdapter(new RVAdapterHourly(forecast, this));
    }

    /**
     * The network call runs in doInBackground; everything that touches views, preferences or the
     * database runs in onPostExecute on the main thread.
     */
    class FetchForecast extends AsyncTask<Void, Void, String> {

        final String id;

        FetchForecast(String id) {
            this.id = id;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return new WeatherHttpClient().getForecastWeatherData(id);
        }

        @Override
        protected void onPostExecute(String json) {
            // A null answer, or JSON lacking "list" or "city", falls through to the toast. Every
            // write comes after both parses succeed, so in those cases nothing is cached, saved or
            // shown.
            if (json != null) {
                try {
                    ArrayList<Weather> forecast = JSONWeatherParser.getForecastWeather(json);
                    // The city name comes from the top-level "city" object, which the parser
                    // itself never reads.
                    String cityName = new JSONObject(json).getJSONObject("city").getString("name");

                    // The cache is written before show because the summary fragment created there
                    // takes the forecast stored at that moment, as MainActivityTest's summary
                    // tests show.
                    getSharedPreferences("your_prefs", Context.MODE_PRIVATE).edit()
                            .putString("forecast", json).putString("cityName", cityName).apply();

                    ContentValues row = new ContentValues();
                    row.put(DbConstents.colCityName, cityName);
                    row.put(DbConstents.colCityWeatherID, id);
                    row.put(DbConstents.colCityJSON, json);
                    // Each success inserts a new row, even for an ID already saved; onCreate later
                    // picks the row with the highest id.
                    savedCities.getWritableDatabase().insert(DbConstents.SavedRecentData, null, row);

                    show(forecast);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(MainActivity.this, "No forecast for city ID " + id, Toast.LENGTH_LONG).show();
        }
    }
}
