package com.lanbera.weather.forecast;

import static org.junit.Assert.assertEquals;

import com.lanbera.weather.forecast.model.Weather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CalculateFivedaysForecstTest {

    @Test
    public void eachDayWindowKeepsItsExtremesSumsCloudsAndRanksConditions() throws Exception {
        // 37 entries: 37 % 8 = 5, so the second day's daytime window is entries 9 to 12, the
        // third day's 17 to 20.
        ArrayList<Weather> list = Forecasts.list(37);
        list.get(10).mainTag.setTempMax(25f);
        list.get(11).mainTag.setTempMin(3f);
        Forecasts.condition(list.get(10), "02d", 803, "broken clouds");
        Forecasts.condition(list.get(12), "02d", 802, "scattered clouds");
        Forecasts.condition(list.get(18), "10d", 500, "light rain");

        CalculateFivedaysForecst days = new CalculateFivedaysForecst(list, RuntimeEnvironment.getApplication());

        assertEquals(5, days.weatherListFiveDays.size());
        assertEquals(5, days.weatherListFiveDaysNight.size());
        Weather second = days.weatherListFiveDays.get(1);
        assertEquals(25f, second.mainTag.getTempMax(), 0.0001f);
        assertEquals(3f, second.mainTag.getTempMin(), 0.0001f);
        assertEquals(160, second.clouds.getPerc());
        // Same icon number: the higher weather id wins, a later lower one does not replace it.
        assertEquals("broken clouds", second.currentCondition.getDescr());
        // A higher icon number wins outright.
        assertEquals("light rain", days.weatherListFiveDays.get(2).currentCondition.getDescr());
        assertEquals("10d", days.weatherListFiveDays.get(2).currentCondition.getIcon());
        assertEquals("few clouds", days.weatherListFiveDays.get(3).currentCondition.getDescr());
    }

    @Test
    public void aFullListStartsWithAWholeDayAndEachNightKeepsItsOwnValues() throws Exception {
        // 20 entries make three days, the third reading up to entry 19.
        assertEquals(3, new CalculateFivedaysForecst(Forecasts.list(20), RuntimeEnvironment.getApplication())
                .weatherListFiveDays.size());
        // 40 entries: the first day is a whole one, its day 0 to 6 and its night 7 to 10; the
        // third night is 24 to 27, the fifth night the last entry.
        ArrayList<Weather> list = Forecasts.list(40);
        list.get(2).mainTag.setTempMax(25f);
        list.get(9).rain.setAmmount(1f);
        list.get(9).clouds.setPerc(0);
        list.get(25).rain.setAmmount(0.5f);

        CalculateFivedaysForecst days = new CalculateFivedaysForecst(list, RuntimeEnvironment.getApplication());

        assertEquals(25f, days.weatherListFiveDays.get(0).mainTag.getTempMax(), 0.0001f);
        Weather firstNight = days.weatherListFiveDaysNight.get(0);
        assertEquals(1f, firstNight.rain.getAmmount(), 0.0001f);
        assertEquals(120, firstNight.clouds.getPerc());
        assertEquals(0.5f, days.weatherListFiveDaysNight.get(2).rain.getAmmount(), 0.0001f);
        assertEquals(0f, days.weatherListFiveDays.get(2).rain.getAmmount(), 0.0001f);
        assertEquals(20f, days.weatherListFiveDaysNight.get(4).mainTag.getTempMax(), 0.0001f);
        assertEquals(15f, days.weatherListFiveDaysNight.get(4).mainTag.getTempMin(), 0.0001f);
    }
}
