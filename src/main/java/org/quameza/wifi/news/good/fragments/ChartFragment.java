/*
 * Plots one line per Wi-Fi network series from a DataSource and lets the user choose which
 * networks appear. The host, cast to DataSourceHolder, supplies the data for the picker, while
 * showNetworkData receives its DataSource from the caller. AppPrefs decides which series are
 * enabled, and each enabled series takes the next color from a fixed palette. A WifiWarningPanel,
 * built from the view, the chart layout and a WifiManager source, is told about the no-networks
 * state and checks Wi-Fi state on every resume.
 */
package org.quameza.wifi.news.good.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Map;

import org.quameza.wifi.news.good.R;
import org.quameza.wifi.news.good.app.AppPrefs;
import org.quameza.wifi.news.good.app.DataSource;
import org.quameza.wifi.news.good.app.NetworkSeries;
import org.quameza.wifi.news.good.app.ViewUtils;
import org.quameza.wifi.news.good.app.WifiWarningPanel;

public class ChartFragment extends Fragment {

    @Bind(R.id.chart) LineChart mChart;
    @Bind(R.id.chart_connected_layout) RelativeLayout mChartLayout;

    /**
     * Set in onAttach and cleared in onDetach. onBtnPickNetworksClick and WifiManagerSource both
     * read it.
     */
    DataSourceHolder host;

    private WifiWarningPanel chartHelper;
    private int[] chartColors = new int[]{
            Color.parseColor("#6639b6"), // deep purple 500
            Color.parseColor("#8ac249"), // light green 500
            Color.parseColor("#f34235"), // red 500
            Color.parseColor("#2095f2"), // blue 500
            Color.parseColor("#feea3a"), // yellow 500
            Color.parseColor("#00bbd3"), // cyan 500
            Color.parseColor("#785447"), // brown 500
            Color.parseColor("#ccdb38"), // lime 500
            Color.parseColor("#3e50b4"), // indigo 500
            Color.parseColor("#fec006"), // amber 500
            Color.parseColor("#e81d62"), // pink 500
            Color.parseColor("#fe9700")  // orange 500
    };

    public ChartFragment() {
    }

    public static ChartFragment newInstance() {
        return new ChartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.bind(this, view);
        // Built from the context when the view is created. buildDataSets and the picker both read
        // it, so it must exist before either runs.
        networkFilter = new AppPrefs(getContext());
        // WifiManagerSource reads host on every call, so the panel gets the WifiManager of
        // whichever host is attached at that moment.
        chartHelper = new WifiWarningPanel(view, mChartLayout, new WifiManagerSource(this));
        setupChart();
        return view;
    }

    private void setupChart() {
        mChart.getLegend().setWordWrapEnabled(true);
        mChart.setDescription("");
        mChart.setHighlightPerTapEnabled(false);
        mChart.setHighlightPerDragEnabled(false);
        int textColor = ViewUtils.getColor(R.color.textSecondary, getContext());
        mChart.getAxisLeft().setTextColor(textColor);
        mChart.getXAxis().setTextColor(textColor);
        mChart.getAxisLeft().setDrawGridLines(true);
        mChart.getAxisRight().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getAxisRight().setDrawLabels(false);
        // Left-axis labels go through ChartValueFormatter. The right axis shows no labels, and
        // only the left axis draws grid lines.
        mChart.getAxisLeft().setValueFormatter(new ChartValueFormatter(this));
    }

    /**
     * Clears the no-networks state before drawing. It must be called after onCreateView, which
     * sets chartHelper and mChart.
     */
    public void showNetworkData(DataSource dataSource) {
        chartHelper.setNoNetworks(false);
        try {
            // The x values come from the source, and the data sets hold one line per enabled
            // network.
            LineData data = new LineData(dataSource.getXValues(), buildDataSets(dataSource));
            mChart.setData(data);
            mChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.getInstance().core.log("error2");
            Crashlytics.logException(e);
        }
    }

    /**
     * Walks every entry of the source and calls selectEntry on each. It adds a data set only for
     * networks that AppPrefs marks enabled, and calls release once after the loop.
     */
    private ArrayList buildDataSets(DataSource dataSource) {
        ArrayList dataSets = new ArrayList();
        int index = 0;
        for (Map.Entry seriesItem : dataSource.getEntries()) {
            dataSource.selectEntry(seriesItem);
            if (networkFilter.isNetworkEnabled((String) seriesItem.getKey())) {
                dataSets.add(createDataSet((NetworkSeries) seriesItem.getValue(), index));
                // index counts only the included series, so colors run 0, 1, 2 across the shown
                // lines with no gaps left by disabled networks.
                index++;
            }
        }
        dataSource.release();
        return dataSets;
    }

    private LineDataSet createDataSet(NetworkSeries series, int index) {
        LineDataSet set = new LineDataSet(series.entries, series.label);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setColor(pickColor(index));
        return set;
    }

    /**
     * Wraps the index into the 12-color palette by repeated subtraction, so series past the
     * twelfth reuse colors. For example, 13 becomes 1, and 25 becomes 13 and then 1.
     */
    private int pickColor(int index) {
        while (index >= chartColors.length) {
            index -= chartColors.length;
        }
        return chartColors[index];
    }

    /**
     * Filter of enabled networks, keyed by each series' map key. It is set in onCreateView.
     */
    AppPrefs networkFilter;

    /**
     * Builds parallel arrays of labels and keys in the source's entry order, plus the positions of
     * the networks that are currently enabled, and hands them to the picker dialog.
     */
    @OnClick(R.id.btn_pick_networks)
    public void onBtnPickNetworksClick(View view) {
        DataSource dataSource = host.getDataSource();
        ArrayList preselectedItems = new ArrayList();
        // Both arrays are sized by getCount, which must equal the number of entries the loop
        // visits.
        String[] networkNames = new String[dataSource.getCount()];
        String[] filterKeys = new String[dataSource.getCount()];
        int index = 0;
        for (Map.Entry seriesItem : dataSource.getEntries()) {
            networkNames[index] = ((NetworkSeries) seriesItem.getValue()).label;
            filterKeys[index] = (String) seriesItem.getKey();
            if (networkFilter.isNetworkEnabled((String) seriesItem.getKey())) {
                preselectedItems.add(index);
            }
            index++;
        }
        showPickDialog(networkNames, filterKeys, preselectedItems);
    }

    /**
     * The preselected positions show enabled networks as checked. ChartMultiChoiceListener
     * receives filterKeys, whose order matches the item positions.
     */
    private void showPickDialog(String[] networkNames, String[] filterKeys, ArrayList preselectedItems) {
        new MaterialDialog.Builder(getContext())
                .title(R.string.dlg_pick_networks_title)
                .items(networkNames)
                .itemsCallbackMultiChoice(
                        (Integer[]) preselectedItems.toArray(new Integer[preselectedItems.size()]),
                        new ChartMultiChoiceListener(this, filterKeys))
                .positiveText(R.string.dlg_ok)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the activity so the panel can recheck Wi-Fi state each time the fragment resumes.
        chartHelper.checkWifiState(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the hosting context does not implement DataSourceHolder.
        this.host = (DataSourceHolder) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.host = null;
    }

}
