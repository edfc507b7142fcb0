// Stand-in for the MPAndroidChart library (no registry here serves it): only what this app calls.
package com.github.mikephil.charting.components;

/**
 * The stand-in draws no description.
 */
public class Description extends ComponentBase {
}
