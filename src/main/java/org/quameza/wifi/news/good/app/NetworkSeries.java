package org.quameza.wifi.news.good.app;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * One network's line on the signal chart: its name and one point per scan that saw it.
 */
public class NetworkSeries {
    public final String label;
    public List<Entry> entries = new ArrayList<>();

    NetworkSeries(String label) {
        this.label = label;
    }
}
