/*
 * Stand-in for MPAndroidChart's x axis (not served by any registry).
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
