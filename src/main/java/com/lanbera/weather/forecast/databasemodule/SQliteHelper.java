/*
 * Opens or creates the cities_db database through SQLiteOpenHelper. It defines one table,
 * SavedCities, with an autoincrement _id and the not-null text columns city_name, weather_id and
 * city_json.
 */
package com.lanbera.weather.forecast.databasemodule;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQliteHelper  extends SQLiteOpenHelper {

    public SQliteHelper(Context context) {
        // At version 1, onCreate runs only when the file has no schema yet, and onUpgrade runs
        // only once this number is raised above the stored one.
        super(context, DbConstents.dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE "+DbConstents.SavedRecentData+"("+ DbConstents.colID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ DbConstents.colCityName+" TEXT NOT NULL, "+ DbConstents.colCityWeatherID+" TEXT NOT NULL, "+ DbConstents.colCityJSON+" TEXT NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Runs the same CREATE TABLE statement again on the existing database.
        onCreate(sqLiteDatabase);
    }
}
