/*
 * Robolectric tests of the network list tab of MainActivity and of WifiDetailActivity, driven
 * through WifiTestRig. Each test sets the location permission, Wi-Fi state or connection info
 * first, then launches the activity and delivers scans through the scan broadcast. Rows are read
 * only after `row` has laid the list out. The order matters: the detail and restore checks need a
 * scan to have reached a running activity, and
 * `missingPermissionIsAskedForAndScanningStartsOnceGranted` presets results because it sends no
 * broadcast.
 */
package org.quameza.wifi.news.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.quameza.wifi.news.good.WifiTestRig.connect;
import static org.quameza.wifi.news.good.WifiTestRig.idle;
import static org.quameza.wifi.news.good.WifiTestRig.launchOnTab;
import static org.quameza.wifi.news.good.WifiTestRig.network;
import static org.quameza.wifi.news.good.WifiTestRig.page;
import static org.quameza.wifi.news.good.WifiTestRig.row;
import static org.quameza.wifi.news.good.WifiTestRig.scan;
import static org.quameza.wifi.news.good.WifiTestRig.text;
import static org.quameza.wifi.news.good.WifiTestRig.wifiManager;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NetworkListTest {

    /**
     * BSSIDs whose first three octets the app maps to a maker; the assertions expect HOME to
     * resolve to "Cisco Systems, Inc" and CAFE to "NETGEAR".
     */
    private static final String HOME = "08:4F:A9:00:00:01";
    private static final String CAFE = "10:0C:6B:00:00:02";

    @Test
    public void scanListsNetworksStrongestFirstAndMarksTheConnectedOne() throws Exception {
        // Set before launch so the connection info is already in place when the list is first
        // built; the connected BSSID is the one whose row must show img_connected.
        connect("Home", HOME, -50);
        MainActivity activity = launchOnTab(1).get();
        // Given out of order on purpose; sorted by level the rows must read Home (-50), Cafe
        // (-80), Lab (-95). Lab's prefix has no known maker.
        scan(network("Cafe", CAFE, "[WPA2-PSK-CCMP][ESS]", -80, 5180),
                network("Lab", "00:11:22:33:44:55", "[ESS]", -95, 2422),
                network("Home", HOME, "[WPA2-EAP-CCMP][ESS]", -50, 2437));

        RecyclerView list = page(activity, 1).findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        View home = row(list, 0);
        // The title is the SSID, two spaces, then the bracketed security label; the EAP capability
        // gives the enterprise label.
        assertEquals("Home  [Enterprise(802.1x)]", text(home, R.id.title));
        assertEquals(HOME, text(home, R.id.text1));
        assertEquals("Cisco Systems, Inc", text(home, R.id.text2));
        // 2437 MHz is shown in GHz with three decimals; channel (2437 - 2412) / 5 + 1 = 6.
        assertEquals("2.437 GHz, channel 6", text(home, R.id.text3));
        // The expected percentages fit a truncated linear scale from -100 dBm (0) to -40 dBm
        // (100): -50 gives 50 * 100 / 60 = 83, and -80 gives 33.
        assertEquals("83", text(home, R.id.wifi_strength));
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_connected).getVisibility());
        View cafe = row(list, 1);
        assertEquals("Cafe  [WPA/WPA2 PSK]", text(cafe, R.id.title));
        assertEquals("NETGEAR", text(cafe, R.id.text2));
        // In the 5 GHz band the channel is (5180 - 5000) / 5 = 36.
        assertEquals("5.180 GHz, channel 36", text(cafe, R.id.text3));
        assertEquals("33", text(cafe, R.id.wifi_strength));
        assertEquals(View.GONE, cafe.findViewById(R.id.img_connected).getVisibility());
        View lab = row(list, 2);
        assertEquals("Lab  [Open]", text(lab, R.id.title));
        // An unknown maker is shown as empty text, not "null".
        assertEquals("", text(lab, R.id.text2));
    }

    /**
     * After the second scan Cafe is stronger, yet the rows stay in the order of the first scan.
     * Only the levels change: Home's -90 now shows 16.
     */
    @Test
    public void rowsKeepTheOrderOfTheirFirstLevels() {
        MainActivity activity = launchOnTab(1).get();
        scan(network("Cafe", CAFE, "[ESS]", -80, 2412), network("Home", HOME, "[ESS]", -50, 2412));
        scan(network("Cafe", CAFE, "[ESS]", -40, 2412), network("Home", HOME, "[ESS]", -90, 2412));

        RecyclerView list = page(activity, 1).findViewById(R.id.recycler_view);
        assertEquals("Home  [Open]", text(row(list, 0), R.id.title));
        assertEquals("16", text(row(list, 0), R.id.wifi_strength));
        assertEquals("Cafe  [Open]", text(row(list, 1), R.id.title));
    }

    @Test
    public void emptyScanShowsTheNoNetworksPanel() {
        MainActivity activity = launchOnTab(1).get();
        // An empty varargs call delivers an empty result list, which hides the list and shows the
        // warning panel without its button.
        scan();

        View list = page(activity, 1);
        assertEquals(View.GONE, list.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_wifi_warning).getVisibility());
        assertEquals("No networks found", text(list, R.id.wifiWarning_text));
        assertEquals(View.GONE, list.findViewById(R.id.wifiWarning_button).getVisibility());
    }

    @Test
    public void wifiOffShowsTheWarningWhoseButtonTurnsWifiOn() {
        // Unlike launchOnTab, the permission is granted by hand so that Wi-Fi can be switched off
        // before the activity is built.
        shadowOf(WifiTestRig.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        wifiManager().setWifiEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Both tabs carry their own warning panel and must agree.
        for (int tab : new int[]{1, 2}) {
            assertEquals("Wi-Fi is turned off", text(page(activity, tab), R.id.wifiWarning_text));
            assertEquals("Turn on Wi-Fi", text(page(activity, tab), R.id.wifiWarning_button));
        }
        // No idle follows the click, so the new button text must be set on the click itself.
        page(activity, 1).findViewById(R.id.wifiWarning_button).performClick();

        assertTrue(wifiManager().isWifiEnabled());
        assertEquals("Enabling Wi-Fi…", text(page(activity, 1), R.id.wifiWarning_button));
    }

    @Test
    public void missingPermissionIsAskedForAndScanningStartsOnceGranted() {
        // The location permission is not granted here. With Wi-Fi also off, both tabs are expected
        // to show the permission message, not the Wi-Fi-off one.
        wifiManager().setWifiEnabled(false);
        // Preset because this test sends no scan broadcast; the results can only be picked up once
        // scanning starts after the grant.
        shadowOf(wifiManager()).setScanResults(Arrays.asList(network("Home", HOME, "[ESS]", -50, 2437)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        for (int tab : new int[]{1, 2}) {
            assertEquals("Scanning needs the location permission",
                    text(page(activity, tab), R.id.wifiWarning_text));
        }
        // The request code the activity must use, and the one passed back below.
        assertEquals(137, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The same list reference is checked again after the grant, so the view must be reused,
        // not rebuilt.
        RecyclerView list = page(activity, 1).findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());

        shadowOf(WifiTestRig.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(137, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Lets the work started by the permission result run before the count is read.
        idle();

        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void tapOnARowOpensItsDetailWhichTracksTheNetwork() {
        MainActivity activity = launchOnTab(1).get();
        scan(network("Home", HOME, "[WPA2-PSK-CCMP][ESS]", -50, 2437));
        // The tap must start the detail screen through an intent, which is read back from the
        // shadow rather than launched for real.
        row((RecyclerView) page(activity, 1).findViewById(R.id.recycler_view), 0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail activity is built from that very intent, so it receives whatever network data
        // the list put into it.
        ActivityController<WifiDetailActivity> controller =
                Robolectric.buildActivity(WifiDetailActivity.class, intent).setup();
        WifiDetailActivity detail = controller.get();
        assertEquals("Home", detail.getSupportActionBar().getTitle());
        assertEquals("Network details", detail.getSupportActionBar().getSubtitle());
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        String[][] expected = {{"MAC address", HOME}, {"Maker", "Cisco Systems, Inc"},
                {"Security", "WPA/WPA2 PSK"}, {"Capabilities", "[WPA2-PSK-CCMP][ESS]"},
                {"Frequency", "2.437 GHz"}, {"Channel", "6"}};
        assertEquals(expected.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(row(rows, i), R.id.title));
            assertEquals(expected[i][1], text(row(rows, i), R.id.text));
        }
        // The strength view sits outside the rows, so it is looked up from the whole window.
        assertEquals("83", text(detail.getWindow().getDecorView(), R.id.wifi_strength));

        // A later scan of the same BSSID updates the open detail: -70 gives 50 on the same scale.
        scan(network("Home", HOME, "[WPA2-PSK-CCMP][ESS]", -70, 2437));
        assertEquals("50", text(detail.getWindow().getDecorView(), R.id.wifi_strength));
        assertEquals("-70 dBm", text(detail.getWindow().getDecorView(), R.id.wifi_strength_dbm));
        assertEquals(View.GONE, detail.findViewById(R.id.network_lost).getVisibility());

        // A scan without the tracked BSSID marks the network lost and hides the strength donut.
        scan(network("Cafe", CAFE, "[ESS]", -60, 2412));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.network_lost).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.donut_layout).getVisibility());

        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // Rebuilt with an empty intent, the activity can know "Home" only from the saved bundle.
        // Compare detailWithoutANetworkFinishes, where the same empty intent with no saved state
        // makes it finish.
        WifiDetailActivity restored =
                Robolectric.buildActivity(WifiDetailActivity.class, new Intent()).setup(saved).get();
        assertEquals("Home", restored.getSupportActionBar().getTitle());
        // Restoring from the bundle must not start any other screen.
        assertNull(shadowOf(restored).getNextStartedActivity());
    }

    @Test
    public void detailWithoutANetworkFinishes() {
        WifiDetailActivity detail =
                Robolectric.buildActivity(WifiDetailActivity.class, new Intent()).create().get();

        assertTrue(detail.isFinishing());
    }
}
