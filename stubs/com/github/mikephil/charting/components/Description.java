// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central):
// the chart's description text part (shown or not).
package com.github.mikephil.charting.components;

/**
 * Never drawn by this stub, whereas MPAndroidChart draws an enabled description in a corner.
 */
public class Description extends ComponentBase {}
