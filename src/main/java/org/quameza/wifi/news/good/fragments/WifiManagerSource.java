/*
 * Gives ChartFragment's warning panel the WifiManager of the fragment's current host, read afresh
 * on every call.
 */
package org.quameza.wifi.news.good.fragments;

import android.net.wifi.WifiManager;

import org.quameza.wifi.news.good.app.WifiManagerProvider;

class WifiManagerSource implements WifiManagerProvider {
  private final ChartFragment fragment;

  WifiManagerSource(ChartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public WifiManager getWifiManager() {
    return fragment.host.getWifiManager();
  }
}
