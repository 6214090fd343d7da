/*
 * Posted 1.5 s after a boost starts. It asks the host to show an interstitial ad.
 */
package org.quameza.wifi.news.good.fragments;

class DelayedRefreshRunnable implements Runnable {
  private final BoosterFragment fragment;

  DelayedRefreshRunnable(BoosterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.host.showInterstitialAd();
  }
}
