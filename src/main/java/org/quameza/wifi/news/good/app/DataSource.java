package org.quameza.wifi.news.good.app;

import android.net.wifi.ScanResult;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The signal history for the chart: one x label per recorded scan and one series per network,
 * keyed by BSSID in the order the networks were first seen. A point is the level + 100, which
 * ChartValueFormatter shows as dBm again.
 *
 * The chart's data sets hold the series' entry lists themselves. selectEntry marks each series
 * that a chart build reads, and release, once the build is done, makes them the ones that the
 * chart holds; a failed build doesn't reach release, and the chart keeps its earlier data.
 */
public class DataSource {

    private final LinkedHashMap<String, NetworkSeries> series = new LinkedHashMap<>();
    private final ArrayList<String> xValues = new ArrayList<>();
    private final Set<NetworkSeries> selected = new HashSet<>();
    private final Set<NetworkSeries> heldByChart = new HashSet<>();

    /**
     * Records one scan. chartHidden is true when the chart is not rebuilt from this update: the
     * series that it holds then get lists of their own first, so the data shown stays as it was
     * built until the next build.
     */
    public void update(List<ScanResult> results, boolean chartHidden) {
        if (chartHidden) {
            for (NetworkSeries held : heldByChart) {
                held.entries = new ArrayList<>(held.entries);
            }
            heldByChart.clear();
        }
        int xIndex = xValues.size();
        xValues.add(String.valueOf(xIndex + 1));
        for (ScanResult result : results) {
            NetworkSeries networkSeries = series.get(result.BSSID);
            if (networkSeries == null) {
                networkSeries = new NetworkSeries(result.SSID);
                series.put(result.BSSID, networkSeries);
            }
            networkSeries.entries.add(new Entry(result.level + 100, xIndex));
        }
    }

    public Set<Map.Entry<String, NetworkSeries>> getEntries() {
        return series.entrySet();
    }

    public int getCount() {
        return series.size();
    }

    public List<String> getXValues() {
        return new ArrayList<>(xValues);
    }

    public void selectEntry(Map.Entry<String, NetworkSeries> entry) {
        selected.add(entry.getValue());
    }

    public void release() {
        heldByChart.clear();
        heldByChart.addAll(selected);
        selected.clear();
    }
}
