/*
 * Stand-in for MPAndroidChart's axis settings (not served by any registry). It keeps them and
 * draws nothing.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase {

    private int textColor;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }
}
