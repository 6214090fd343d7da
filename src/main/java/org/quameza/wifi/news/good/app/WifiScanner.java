package org.quameza.wifi.news.good.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;

/**
 * While started, asks the WifiManager for a scan every interval and hands each list of results to
 * the listener. Scanning needs the location permission, which startScanning asks for with request
 * code 137.
 */
public class WifiScanner {

    final long interval;
    final WifiEventListener listener;
    final Handler handler = new Handler();
    /**
     * The scan request reposts itself only while this is true. stopScanning clears it.
     */
    boolean scanning;
    WifiManager wifiManager;

    private final Runnable scanRequest = new ScanRequestRunnable(this);
    private final ScanResultsReceiver resultsReceiver = new ScanResultsReceiver(this);

    public WifiScanner(long interval, WifiEventListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    public void startScanning(Activity activity) {
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!scanning) {
            activity.registerReceiver(resultsReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            scanning = true;
        }
        if (PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            onPermissionGranted(activity);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 137);
        }
    }

    /**
     * Scans at once, then every interval while started.
     */
    public void onPermissionGranted(Activity activity) {
        handler.removeCallbacks(scanRequest);
        scanRequest.run();
    }

    public void stopScanning(Activity activity) {
        if (scanning) {
            scanning = false;
            handler.removeCallbacks(scanRequest);
            activity.unregisterReceiver(resultsReceiver);
        }
    }

    /**
     * Lets go of the WifiManager that startScanning took. The next start takes it again.
     */
    public void release() {
        wifiManager = null;
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }
}
