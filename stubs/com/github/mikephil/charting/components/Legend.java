// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central):
// the chart's legend part (shown or not).
package com.github.mikephil.charting.components;

/**
 * Never drawn by this stub, whereas MPAndroidChart draws an enabled legend of the data set labels.
 */
public class Legend extends ComponentBase {}
