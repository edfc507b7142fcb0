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
}
