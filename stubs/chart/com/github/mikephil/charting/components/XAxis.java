// Stand-in for the MPAndroidChart library (no registry here serves it): only what this app calls.
package com.github.mikephil.charting.components;

/**
 * The stand-in always draws the x labels under the plot.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
