/*
 * Names shared by the SQLite layer: the database file, table names and the column names that
 * SQliteHelper uses to build its table.
 */
package com.lanbera.weather.forecast.databasemodule;

public class DbConstents {


    public static final String dbName = "cities_db";
    public static final String historyTable = "History";
    public static final String colID = "_id";

    public static final String colCityName = "city_name";
    public static final String colCityWeatherID = "weather_id";
    public static final String colCityJSON = "city_json";



    public static final String SavedRecentData = "SavedCities";
}
