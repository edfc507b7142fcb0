/*
 * Shows a five-day summary screen: today's date, the location, the current description and
 * temperatures, a description, icon and weekday for each day, and a line chart of daily highs and
 * lows. newInstance reads the forecast JSON saved in shared preferences and parses it with
 * JSONWeatherParser. It stores the result in the static forecast field and passes the same list to
 * the fragment in its arguments bundle. onCreateView takes the list back out of the arguments,
 * wraps it in CalculateFivedaysForecst and fills the views from its weatherListFiveDays inside one
 * try block, with weekChart drawing the chart first. getIntId and convertCelciusToFahrenheit are
 * helpers for the icons and the Fahrenheit figures.
 */
package com.lanbera.weather.forecast;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbera.weather.forecast.model.Weather;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

public class WeatherSummeryFragment extends Fragment {

    /**
     * Today's date and weekday name as formatted in onCreateView; once the header is built, the
     * weekday also holds a trailing ", ".
     */
    String g_date;
    String g_day;

    private LineChart mChart;

    TextView x_date, x_day, x_temp_f, x_temp_c, x_loc, x_desc_text;

    TextView x_one_date, x_two_date, x_three_date, x_four_date, x_five_date;

    TextView x_one_desc_txt, x_two_desc_txt, x_three_desc_txt, x_four_desc_txt, x_five_desc_txt;

    ImageView x_ione_desc_img, x_itwo_desc_img, x_ithree_desc_img, x_ifour_desc_img, x_ifive_desc_img, x_idesc_img;

    /**
     * Created in onCreateView only when the arguments hold a list; weekChart reads its
     * weatherListFiveDays, so weekChart must run after it is set.
     */
    CalculateFivedaysForecst adapter = null;
    /**
     * This field is static and shared by every instance. Each newInstance call overwrites it, so
     * onCreateView reads its own arguments instead.
     */
    public static ArrayList<Weather> forecast;

    public static void setForecast(ArrayList<Weather> forecast) {
        WeatherSummeryFragment.forecast = forecast;
    }

    /**
     * The preference key "forecast" returns "" when nothing has been saved. If parsing throws
     * JSONException, both the static field and the bundle hold null, and onCreateView leaves the
     * layout unfilled.
     */
    public static WeatherSummeryFragment newInstance(Context context) {

        SharedPreferences settings = context.getSharedPreferences("your_prefs", Context.MODE_PRIVATE);

        String currentData = settings.getString("forecast","");

        try {
            setForecast(JSONWeatherParser.getForecastWeather(currentData));
        }

        catch (JSONException e) {
            setForecast(null);
            e.printStackTrace();
        }

        WeatherSummeryFragment fragment = new WeatherSummeryFragment();
        Bundle bundle = new Bundle();
        // Reads the static field that was just set, so the bundle carries this call's parse
        // result.
        bundle.putSerializable("key", forecast);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.main_screen_layout, container, false);
        super.onCreate(savedInstanceState);

        // The adapter below is built from this fragment's own arguments.
        ArrayList<Weather> received = (ArrayList<Weather>) getArguments().getSerializable("key");
        // A null list, from a failed parse, skips every lookup and bind, and the bare layout is
        // returned.
        if (received != null) {
            // weatherListFiveDays must hold at least five entries. With fewer, get(4) throws, the
            // catch below prints it, and every view set after that point stays blank.
            adapter = new CalculateFivedaysForecst(received, getActivity()); //Create adapter
            mChart = (LineChart) rootView.findViewById(R.id.card1Cal);

            x_date = (TextView) rootView.findViewById(R.id.a_date);
            x_day = (TextView) rootView.findViewById(R.id.a_day);
            x_desc_text = (TextView) rootView.findViewById(R.id.a_desc_txt);
            x_five_date = (TextView) rootView.findViewById(R.id.five_date);
            x_five_desc_txt = (TextView) rootView.findViewById(R.id.five_description_txt);
            x_four_desc_txt = (TextView) rootView.findViewById(R.id.four_description_txt);
            x_loc = (TextView) rootView.findViewById(R.id.a_loc);

            x_one_date = (TextView) rootView.findViewById(R.id.one_date);
            x_one_desc_txt = (TextView) rootView.findViewById(R.id.one_description_txt);

            x_temp_c = (TextView) rootView.findViewById(R.id.a_temp_c);

            x_temp_f = (TextView) rootView.findViewById(R.id.a_temp_f);

            x_three_date = (TextView) rootView.findViewById(R.id.three_date);
            x_three_desc_txt = (TextView) rootView.findViewById(R.id.three_description_txt);
            x_two_date = (TextView) rootView.findViewById(R.id.two_date);
            x_two_desc_txt = (TextView) rootView.findViewById(R.id.two_description_txt);
            x_idesc_img = (ImageView) rootView.findViewById(R.id.a_desc_img);

            x_ifive_desc_img = (ImageView) rootView.findViewById(R.id.five_description_img);
            x_ifour_desc_img = (ImageView) rootView.findViewById(R.id.four_description_img);
            x_ione_desc_img =  (ImageView) rootView.findViewById(R.id.one_description_img);
            x_ithree_desc_img = (ImageView) rootView.findViewById(R.id.three_description_img);
            x_itwo_desc_img = (ImageView) rootView.findViewById(R.id.two_description_img);

            // The header is the full weekday name, a comma, then day/month/year, using the
            // device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat day_sdf = new SimpleDateFormat("EEEE");
            Date currentLocalTime = new Date();

            g_date = sdf.format(currentLocalTime);
            g_day = day_sdf.format(currentLocalTime);

            g_day = g_day +", ";
            x_date.setText(g_day +g_date);

            // Any exception stops the binding and is printed. Views set before the throw keep
            // their values, and later ones are never set.
            try {

                weekChart();

                // Index 0 feeds both the header description and the first day's row.
                x_desc_text.setText(adapter.weatherListFiveDays.get(0).currentCondition.getDescr());

                x_one_desc_txt.setText(adapter.weatherListFiveDays.get(0).currentCondition.getDescr());
                x_two_desc_txt.setText(adapter.weatherListFiveDays.get(1).currentCondition.getDescr());
                x_three_desc_txt.setText(adapter.weatherListFiveDays.get(2).currentCondition.getDescr());
                x_four_desc_txt.setText(adapter.weatherListFiveDays.get(3).currentCondition.getDescr());
                x_five_desc_txt.setText(adapter.weatherListFiveDays.get(4).currentCondition.getDescr());

                // Icon names are built as in the hourly adapter, from the first two characters of
                // the icon code plus "d", so "04n" becomes "d_04d".
                x_itwo_desc_img.setImageDrawable(getIntId("d_"+ adapter.weatherListFiveDays.get(1).currentCondition.getIcon().substring(0, 2)+"d", getActivity()));
                x_ithree_desc_img.setImageDrawable(getIntId("d_"+ adapter.weatherListFiveDays.get(2).currentCondition.getIcon().substring(0, 2)+"d", getActivity()));
                x_ione_desc_img.setImageDrawable(getIntId("d_"+ adapter.weatherListFiveDays.get(0).currentCondition.getIcon().substring(0, 2)+"d", getActivity()));
                x_ifour_desc_img.setImageDrawable(getIntId("d_"+ adapter.weatherListFiveDays.get(3).currentCondition.getIcon().substring(0, 2)+"d", getActivity()));
                x_ifive_desc_img.setImageDrawable(getIntId("d_"+ adapter.weatherListFiveDays.get(4).currentCondition.getIcon().substring(0, 2)+"d", getActivity()));
                x_idesc_img.setImageDrawable(getIntId("d_"+ adapter.weatherListFiveDays.get(0).currentCondition.getIcon().substring(0, 2)+"d", getActivity()));

                Calendar two = Calendar.getInstance();
                // Each date label adds its row index in days to today, so rows one to five read
                // today through four days ahead; if today is Monday, row three shows the short
                // name for Wednesday.
                two.add(Calendar.DAY_OF_YEAR, 1);
                x_two_date.setText(two.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));

                Calendar three = Calendar.getInstance();
                three.add(Calendar.DAY_OF_YEAR, 2);
                x_three_date.setText(three.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));

                // The Celsius figure shown is getTempMin(), and the Fahrenheit figure is computed
                // from it.
                float mintemp_Min = adapter.weatherListFiveDays.get(0).mainTag.getTempMin();

                // With a minimum of 20.0, this reads "20.0 C / 68.0 F  ".
                x_temp_f.setText(String.format("%.1f", mintemp_Min)+" C / "+ String.format("%.1f", convertCelciusToFahrenheit(mintemp_Min)) + " F  ");

                float maxTemp_max = adapter.weatherListFiveDays.get(0).mainTag.getTempMax();

                // The second temperature line uses the first day's getTempMax(), formatted the
                // same way.
                x_temp_c.setText(String.format("%.1f", maxTemp_max)+" C / "+ String.format("%.1f", convertCelciusToFahrenheit(maxTemp_max)) + " F  ");

                Calendar one = Calendar.getInstance();
                one.add(Calendar.DAY_OF_YEAR, 0);
                x_one_date.setText(one.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));

                // Unlike the other rows, this view is looked up here inside the try, so a throw
                // before this point leaves it unset.
                x_four_date = (TextView) rootView.findViewById(R.id.four_date);

                Calendar four = Calendar.getInstance();
                four.add(Calendar.DAY_OF_YEAR, 3);
                x_four_date.setText(four.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));

                SharedPreferences settings = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);

                // Falls back to "Your Location." when no city name has been saved.
                String cityName = settings.getString("cityName","Your Location.");

                x_loc.setText(cityName);

                Calendar five = Calendar.getInstance();
                five.add(Calendar.DAY_OF_YEAR, 4);
                x_five_date.setText(five.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        return rootView;
    }

    /**
     * Resolves a drawable name in the app package. An unknown name gives id 0, getDrawable throws,
     * and ic_light_clouds is returned instead. The theme-aware overload is used from API 21.
     */
    Drawable getIntId(String uri, Context context) {
        Drawable intIid;
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(uri, "drawable",
                context.getPackageName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                intIid = resources.getDrawable(
                        resId, context.getTheme());
            } catch (Exception ex) {
                intIid = resources.getDrawable(
                        R.drawable.ic_light_clouds);
            }
        } else {
            try {
                intIid = resources.getDrawable(resId);
            } catch (Exception ex) {
                intIid = resources.getDrawable(
                        R.drawable.ic_light_clouds);
            }
        }
        return intIid;
    }

    /**
     * Plots each day's high and low as two lines over x positions 0 to 4, labels the axis with
     * weekdays, and uses white text throughout.
     */
    protected void weekChart() {
        // Five slots match the five x positions; with fewer than five days, the unused slots keep
        // 0f and are plotted at zero.
        float[] maxima = new float[5];
        float[] minima = new float[5];

        // Copies the high and low for each day from weatherListFiveDays in list order, so slot i
        // belongs to day offset i.
        for (int i=0;  i< adapter.weatherListFiveDays.size(); i++) {
            maxima[i] = adapter.weatherListFiveDays.get(i).mainTag.getTempMax();
            minima[i] = adapter.weatherListFiveDays.get(i).mainTag.getTempMin();
        }

        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawBorders(false);
        // Only the right y-axis keeps its labels; its line and grid are hidden, as are the x-axis
        // line and grid.
        mChart.getAxisLeft().setEnabled(false);
        mChart.getAxisRight().setDrawAxisLine(false);
        mChart.getAxisRight().setDrawGridLines(false);
        mChart.getXAxis().setDrawAxisLine(false);
        mChart.getXAxis().setDrawGridLines(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps labels on whole day indices, so each label maps to one case
        // below.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is the day offset from today, matching the date rows: 0 is today, 1
                // is tomorrow, and so on up to 4.
                switch ((int) value) {
                    case 0:
                        Calendar one = Calendar.getInstance();
                        one.add(Calendar.DAY_OF_YEAR, 0);
                        return one.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                    case 1:
                        Calendar two = Calendar.getInstance();
                        two.add(Calendar.DAY_OF_YEAR, 1);
                        return two.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                    case 2:
                        Calendar three = Calendar.getInstance();
                        three.add(Calendar.DAY_OF_YEAR, 2);
                        return three.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                    case 3:
                        Calendar four = Calendar.getInstance();
                        four.add(Calendar.DAY_OF_YEAR, 3);
                        return four.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                    case 4:
                        Calendar five = Calendar.getInstance();
                        five.add(Calendar.DAY_OF_YEAR, 4);
                        return five.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                }

                Calendar cal = Calendar.getInstance();

                cal.set(Calendar.DAY_OF_YEAR, 0);
                return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
            }
        });

        // Two data sets share the chart: red for highs and blue for lows, both with
        // accent-coloured circles and white value text.
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();

        ArrayList<Entry> lineEntries_a = new ArrayList<>();
        for (int i = 0; i <5; i++) {
            lineEntries_a.add(new Entry(i, maxima[i]));
        }

        LineDataSet dayOneDataSet = new LineDataSet(lineEntries_a,"Maximun  degree Centigrate");
        dayOneDataSet.setLineWidth(2.5f);
        dayOneDataSet.setCircleRadius(4f);
        dayOneDataSet.setValueTextColor(Color.WHITE);
        dayOneDataSet.setColor(Color.RED);
        dayOneDataSet.setCircleColor(ContextCompat.getColor(getActivity(),
                R.color.colorAccent));
        lineDataSets.add(dayOneDataSet);

        ArrayList<Entry> lineEntries_am = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            lineEntries_am.add(new Entry(i, minima[i]));
        }

        LineDataSet dayOneDataSetMin = new LineDataSet(lineEntries_am,"Minimum  degree Centigrate");
        dayOneDataSetMin.setLineWidth(2.5f);
        dayOneDataSetMin.setCircleRadius(4f);
        dayOneDataSetMin.setColor(Color.BLUE);
        dayOneDataSetMin.setValueTextColor(Color.WHITE);
        dayOneDataSetMin.setCircleColor(ContextCompat.getColor(getActivity(),
                R.color.colorAccent));
        lineDataSets.add(dayOneDataSetMin);

        LineData lineData = new LineData(lineDataSets);

        // setData replaces any data the chart held before with the two new lines.
        mChart.setData(lineData);

        mChart.getAxisLeft().setTextColor(Color.WHITE); // left y-axis
        mChart.getAxisRight().setTextColor(Color.WHITE);
        mChart.getXAxis().setTextColor(Color.WHITE);
        mChart.getLegend().setTextColor(Color.WHITE);

        // invalidate redraws the chart with the new data and styling.
        mChart.invalidate();
    }
    /**
     * Celsius to Fahrenheit: 20 × 9 / 5 + 32 = 68.
     */
    private float convertCelciusToFahrenheit(float cel) {
        float result;
        result = cel * 9.0F / 5.0F + 32.0F;
        return result;
    }
}
