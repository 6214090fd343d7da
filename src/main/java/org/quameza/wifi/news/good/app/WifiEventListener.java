package org.quameza.wifi.news.good.app;

import java.util.List;

/**
 * Told of each list of ScanResult that a WifiScanner receives.
 */
public interface WifiEventListener {
    void onNetworkListUpdated(List results);
}
