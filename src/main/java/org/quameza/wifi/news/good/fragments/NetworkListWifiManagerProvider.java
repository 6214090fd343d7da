/*
 * Gives the network list the WifiManager its host holds, looked up through the fragment on each
 * call.
 */
package org.quameza.wifi.news.good.fragments;

import android.net.wifi.WifiManager;

import org.quameza.wifi.news.good.app.WifiManagerProvider;

class NetworkListWifiManagerProvider implements WifiManagerProvider {
    final NetworkListFragment fragment;

    NetworkListWifiManagerProvider(NetworkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WifiManager getWifiManager() {
        // Nothing is cached, so a host swapped later is picked up on the next call.
        return fragment.host.getWifiManager();
    }
}
