package org.quameza.wifi.news.good.app;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the shown one closes.
 */
class AdReloadListener extends AdListener {
    private final AdManager adManager;

    AdReloadListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClosed() {
        adManager.reloadInterstitial();
    }
}
