/*
 * Waits for the interstitial ad to close, then reloads the next interstitial before opening the
 * detail screen for the network that was tapped.
 */
package org.quameza.wifi.news.good;

import android.net.wifi.ScanResult;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {

    final MainActivity activity;
    final ScanResult result;

    AdCloseListener(MainActivity activity, ScanResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onAdClosed() {
        activity.adManager.reloadInterstitial();
        activity.openWifiDetail(result);
    }
}
