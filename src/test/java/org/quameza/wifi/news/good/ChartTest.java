/*
 * Robolectric tests of the Signals tab, page 2, whose chart is rebuilt from the scan history that
 * WifiTestRig.scan feeds in. They read the LineChart's data sets to check each network's line.
 * They also check how hiding the tab, or picking networks in the dialog, changes those lines.
 */
package org.quameza.wifi.news.good;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.quameza.wifi.news.good.WifiTestRig.click;
import static org.quameza.wifi.news.good.WifiTestRig.launchOnTab;
import static org.quameza.wifi.news.good.WifiTestRig.network;
import static org.quameza.wifi.news.good.WifiTestRig.page;
import static org.quameza.wifi.news.good.WifiTestRig.row;
import static org.quameza.wifi.news.good.WifiTestRig.scan;
import static org.quameza.wifi.news.good.WifiTestRig.selectTab;

import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    /**
     * Two networks with different levels; each line is keyed by its BSSID.
     */
    private static final ScanResult HOME = network("Home", "08:4F:A9:00:00:01", "[ESS]", -50, 2437);
    private static final ScanResult CAFE = network("Cafe", "10:0C:6B:00:00:02", "[ESS]", -80, 5180);

    private static List<LineDataSet> lines(MainActivity activity) {
        // Reads the data sets of whatever chart data the tab set last.
        return ((LineChart) page(activity, 2).findViewById(R.id.chart)).getData().getDataSets();
    }

    @Test
    public void eachNetworkIsALineOfItsLevelsShownInDbm() {
        MainActivity activity = launchOnTab(2).get();
        scan(HOME, CAFE);
        // The second scan sees only Home, now at -60.
        scan(network("Home", "08:4F:A9:00:00:01", "[ESS]", -60, 2437));

        List<LineDataSet> lines = lines(activity);
        // Lines follow the order in which networks were first seen, so Home comes before Cafe.
        assertEquals(2, lines.size());
        assertEquals("Home", lines.get(0).getLabel());
        assertEquals(Color.parseColor("#6639b6"), lines.get(0).getColor());
        assertEquals(2, lines.get(0).getYVals().size());
        // Points are level + 100, so -50 gives 50 and -60 gives 40; the second point is at x index
        // 1 because it came from the second scan.
        assertEquals(50f, lines.get(0).getYVals().get(0).getVal(), 0f);
        assertEquals(40f, lines.get(0).getYVals().get(1).getVal(), 0f);
        assertEquals(1, lines.get(0).getYVals().get(1).getXIndex());
        assertEquals("Cafe", lines.get(1).getLabel());
        assertEquals(Color.parseColor("#8ac249"), lines.get(1).getColor());
        // Cafe has one point, since the second scan missed it.
        assertEquals(1, lines.get(1).getYVals().size());
        LineChart chart = page(activity, 2).findViewById(R.id.chart);
        // The left axis formatter undoes the shift, so 50 is shown as -50.
        assertEquals("-50", chart.getAxisLeft().getValueFormatter()
                .getFormattedValue(lines.get(0).getYVals().get(0).getVal(), chart.getAxisLeft()));
    }

    @Test
    public void hiddenChartKeepsItsLinesUntilShownAgain() {
        MainActivity activity = launchOnTab(2).get();
        scan(HOME);
        List<LineDataSet> shown = lines(activity);
        int built = shown.get(0).getYVals().size();

        // While another tab is showing, the chart is not rebuilt, so the list that the shown data
        // set holds gets no point from this scan.
        selectTab(activity, 1);
        scan(HOME);
        assertEquals(built, shown.get(0).getYVals().size());

        selectTab(activity, 2);
        scan(HOME);
        // Back on the tab, the rebuilt line has both later scans, giving at least built + 2
        // points.
        assertTrue(lines(activity).get(0).getYVals().size() >= built + 2);
    }

    @Test
    public void pickedNetworksFilterTheLinesAndStayPicked() {
        ActivityController<MainActivity> controller = launchOnTab(2);
        MainActivity activity = controller.get();
        scan(HOME, CAFE);

        click(page(activity, 2).findViewById(R.id.btn_pick_networks));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("Home", items.getAdapter().getItem(0).toString());
        // Every network starts picked, because no choice has been stored yet.
        assertArrayEquals(new Integer[]{0, 1}, dialog.getSelectedIndices());
        // Unchecking Home, at index 0, stores it as hidden once confirmed, and leaves Cafe shown.
        items.performItemClick(row(items, 0), 0, items.getItemIdAtPosition(0));
        click(dialog.getActionButton(DialogAction.POSITIVE));
        // Only a scan made after the choice rebuilds the chart with the filter.
        scan(HOME, CAFE);

        assertEquals(1, lines(activity).size());
        assertEquals("Cafe", lines(activity).get(0).getLabel());

        // The choice is kept in SharedPreferences, so the recreated activity filters the same way.
        controller.recreate();
        activity = controller.get();
        selectTab(activity, 2);
        scan(HOME, CAFE);
        assertEquals(1, lines(activity).size());
        assertEquals("Cafe", lines(activity).get(0).getLabel());
    }
}
