package org.quameza.wifi.news.good.app;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.quameza.wifi.news.good.R;

/**
 * Owns the app's one interstitial and keeps it loaded.
 */
public class AdManager {

    private final InterstitialAd interstitial;

    public AdManager(Activity activity) {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getString(R.string.ad_unit_interstitial));
        reloadInterstitial();
    }

    public void reloadInterstitial() {
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public boolean isInterstitialReady(Activity activity) {
        return interstitial.isLoaded();
    }

    public InterstitialAd getInterstitial() {
        return interstitial;
    }

    /**
     * userAsked is true when the user chose to see an ad. Any other request is spaced by
     * AppPrefs.shouldShowAd.
     */
    public void showAd(Activity activity, boolean userAsked) {
        if (isInterstitialReady(activity) && (userAsked || AppPrefs.shouldShowAd(activity))) {
            interstitial.setAdListener(new AdReloadListener(this));
            interstitial.show();
        }
    }
}
