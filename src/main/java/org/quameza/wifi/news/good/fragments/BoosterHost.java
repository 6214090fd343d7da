/*
 * What BoosterFragment needs from its host: an interstitial ad trigger, the WifiManager, receiver
 * registration and removal, and a fallback Context.
 */
package org.quameza.wifi.news.good.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

public interface BoosterHost {

    void showInterstitialAd();

    WifiManager getWifiManager();

    void registerReceiverSafely(BroadcastReceiver wifiReceiver, IntentFilter filter);

    void unregisterReceiverSafely(BroadcastReceiver wifiReceiver);

    Context getContext();
}
