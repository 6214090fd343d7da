/*
 * Shared helpers for the Robolectric tests. They set the location permission, Wi-Fi state and
 * connection info on the shadowed WifiManager, launch MainActivity on a chosen tab, and hand scan
 * results to the app by replacing the shadow's results and sending the scan broadcast. After each
 * step they run the main looper so that receivers and posted work finish before the next step.
 * Pages are found by the pager's fragment tag, and rows only after a forced layout.
 */
package org.quameza.wifi.news.good;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The Wi-Fi service and the launcher as the tests drive them: MainActivity started with the
 * location permission and Wi-Fi on, scans delivered by the scan broadcast.
 */
final class WifiTestRig {

    /**
     * The one Robolectric application behind every helper, so the system services and permissions
     * set here are the ones the activities see.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static WifiManager wifiManager() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Runs what is queued on the main looper, such as broadcast deliveries and posted tasks, so
     * assertions see their effects.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap, and the main thread's turn after it.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The permission and Wi-Fi state are set before setup so the activity sees them while it is
     * created and resumed; the tab is chosen only after setup, once the tabs exist.
     */
    static ActivityController<MainActivity> launchOnTab(int tab) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        wifiManager().setWifiEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        selectTab(controller.get(), tab);
        return controller;
    }

    /**
     * getTabAt gives null for a tab out of range, which fails here; the idle lets the page switch
     * settle.
     */
    static void selectTab(MainActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        idle();
    }

    /**
     * The view of the pager's page at that tab.
     */
    static View page(MainActivity activity, int tab) {
        // The tag is the one FragmentPagerAdapter gives its fragments, "android:switcher:<pager
        // id>:<position>". A page not yet created gives null and fails on getView.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + tab).getView();
    }

    /**
     * The row views of a list, laid out as they are on screen.
     */
    static View row(ViewGroup list, int position) {
        // RecyclerView creates no child views until it is measured and laid out, so a fixed 480 x
        // 1600 layout is forced first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // The index counts the children now on screen, so it equals the adapter position only
        // while the list is unscrolled and the row fits in 1600 pixels.
        return list.getChildAt(position);
    }

    static String text(View parent, int id) {
        // Fails if the id is missing or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The interstitials shown so far, as the ads stand-in logs them.
     */
    static int interstitialsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    static ScanResult network(String ssid, String bssid, String capabilities, int level, int frequency) {
        // The level is in dBm and the frequency in MHz.
        return ShadowScanResult.newInstance(ssid, bssid, capabilities, level, frequency);
    }

    static void scan(ScanResult... results) {
        // Replaces the whole previous scan, so networks missing from a call disappear. A call with
        // no arguments gives an empty scan.
        shadowOf(wifiManager()).setScanResults(new ArrayList<>(Arrays.asList(results)));
        // The app reacts to this broadcast, not to the results alone, and the idle lets its
        // receivers run.
        app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
    }

    static void connect(String ssid, String bssid, int rssi) throws Exception {
        // Only the connection info is set, while the Wi-Fi enabled state stays as it is. The link
        // speed, MAC and IP are fixed values.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        // The literal IP needs no lookup, but getByName still declares UnknownHostException, which
        // is why connect throws Exception.
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifiManager()).setConnectionInfo(info);
    }
}
