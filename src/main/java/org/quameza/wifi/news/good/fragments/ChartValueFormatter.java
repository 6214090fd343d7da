/*
 * Formats chart Y-axis labels by truncating each float value to an int and shifting it down by
 * 100.
 */
package org.quameza.wifi.news.good.fragments;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

class ChartValueFormatter implements YAxisValueFormatter {
    final ChartFragment chartFragment;

    ChartValueFormatter(ChartFragment fragment) {
        chartFragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        // The cast truncates toward zero before the shift, so 35.7 becomes 35 and is shown as
        // "-65".
        return String.valueOf(((int) value) - 100);
    }
}
