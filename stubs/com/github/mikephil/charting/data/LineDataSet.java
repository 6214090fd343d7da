/*
 * Stand-in for MPAndroidChart's line (not served by any registry). It keeps its points, label and
 * settings.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    private final List<Entry> yVals;
    private final String label;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    /**
     * Stays 0 until setColor, whereas MPAndroidChart's data set starts with a default colour.
     */
    private int color;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
