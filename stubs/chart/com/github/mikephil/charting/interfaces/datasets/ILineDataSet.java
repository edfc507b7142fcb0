// Stand-in for the MPAndroidChart library (no registry here serves it): only what this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * What LineChart draws of a data set: its points, the line's colour and width, the circles'.
 */
public interface ILineDataSet {

    List<Entry> getValues();

    int getColor();

    float getLineWidth();

    int getCircleColor();

    float getCircleRadius();
}
