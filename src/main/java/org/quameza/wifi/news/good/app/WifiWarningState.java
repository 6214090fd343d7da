/*
 * The four display states that WifiWarningPanel switches between; only NETWORKS_AVAILABLE shows
 * the network list.
 */
package org.quameza.wifi.news.good.app;

enum WifiWarningState {
    NETWORKS_AVAILABLE,
    NO_NETWORKS,
    WIFI_DISABLED,
    PERMISSION_DENIED
}
