package org.quameza.wifi.news.good.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards each scan-results broadcast that WifiScanner registers it for to the scanner's
 * listener, reading the results from the scanner's WifiManager.
 */
class ScanResultsReceiver extends BroadcastReceiver {
    private final WifiScanner scanner;

    ScanResultsReceiver(WifiScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        scanner.listener.onNetworkListUpdated(scanner.wifiManager.getScanResults());
    }
}
