/*
 * Holds one forecast entry as a time plus six public, mutable parts: a condition, temperatures,
 * wind, rain, snow and clouds. Each part is created together with its Weather. The parser fills
 * the parts through setters, and tests also change them directly before handing lists to the
 * screens. Every class here is Serializable, so a whole Weather, parts included, can go through
 * Java serialization.
 */
package com.lanbera.weather.forecast.model;

import java.io.Serializable;

/**
 * One forecast entry: its time and the conditions that the screens and the widget show.
 * A new Weather starts as a clear sky ("Clear", icon "01d") with every number at 0.
 */
public class Weather implements Serializable {

    /**
     * The entry's "dt" value as the parser reads it; in the test data it counts seconds.
     */
    private long time;

    public CurrentCondition currentCondition = new CurrentCondition();
    /**
     * After parsing, this holds the Celsius minimum and maximum and the humidity.
     */
    public Temperature mainTag = new Temperature();
    public Wind wind = new Wind();
    /**
     * Rain and snow are separate instances of one class, so each keeps its own amount.
     */
    public Precipitation rain = new Precipitation();
    public Precipitation snow = new Precipitation();
    public Clouds clouds = new Clouds();

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public static class CurrentCondition implements Serializable {
        /**
         * A part that is never set keeps "Clear" and "01d"; MainActivityTest expects "Clear" for a
         * first day with no daytime entries.
         */
        private String descr = "Clear";
        private String icon = "01d";
        private int weatherId;

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getWeatherId() {
            return weatherId;
        }

        public void setWeatherId(int weatherId) {
            this.weatherId = weatherId;
        }
    }

    public static class Temperature implements Serializable {
        private float tempMin;
        private float tempMax;
        /**
         * Read from the same "main" object as the temperatures, without conversion.
         */
        private float humidity;

        public float getTempMin() {
            return tempMin;
        }

        public void setTempMin(float tempMin) {
            this.tempMin = tempMin;
        }

        public float getTempMax() {
            return tempMax;
        }

        public void setTempMax(float tempMax) {
            this.tempMax = tempMax;
        }

        public float getHumidity() {
            return humidity;
        }

        public void setHumidity(float humidity) {
            this.humidity = humidity;
        }
    }

    public static class Wind implements Serializable {
        private float speed;
        private float deg;

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public float getDeg() {
            return deg;
        }

        public void setDeg(float deg) {
            this.deg = deg;
        }
    }

    /**
     * Rain or snow over the entry's three hours, in mm.
     */
    public static class Precipitation implements Serializable {
        /**
         * 0 means none was reported: the parser stores 0 both when the object is missing and when
         * it lacks "3h".
         */
        private float ammount;

        public float getAmmount() {
            return ammount;
        }

        public void setAmmount(float ammount) {
            this.ammount = ammount;
        }
    }

    public static class Clouds implements Serializable {
        /**
         * Cloud cover from "all" as an int; the five-day sums can pass 100, with four entries of
         * 40 giving 160.
         */
        private int perc;

        public int getPerc() {
            return perc;
        }

        public void setPerc(int perc) {
            this.perc = perc;
        }
    }
}
