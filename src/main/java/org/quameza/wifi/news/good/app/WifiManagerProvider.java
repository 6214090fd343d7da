/*
 * Gives WifiWarningPanel and its button listener a WifiManager on demand, without them holding
 * one.
 */
package org.quameza.wifi.news.good.app;

import android.net.wifi.WifiManager;

public interface WifiManagerProvider {
    WifiManager getWifiManager();
}
