// Stand-in for the MPAndroidChart library (no registry here serves it): only what this app calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
