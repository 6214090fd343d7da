package org.quameza.wifi.news.good.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Brings the booster's connection view up to date on each network state change.
 */
class WifiStateReceiver extends BroadcastReceiver {
    private final BoosterFragment fragment;

    WifiStateReceiver(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.updateConnectionState();
    }
}
