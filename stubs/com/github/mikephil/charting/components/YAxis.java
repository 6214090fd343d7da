/*
 * Stand-in for MPAndroidChart's y axis (not served by any registry). It keeps the formatter of
 * its labels.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {

    private YAxisValueFormatter formatter;

    public void setValueFormatter(YAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public YAxisValueFormatter getValueFormatter() {
        return formatter;
    }
}
