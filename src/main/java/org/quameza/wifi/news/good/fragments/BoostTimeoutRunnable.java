/*
 * Posted by boost as a 19.5 s timeout. When it fires, it ends the boost as a success.
 */
package org.quameza.wifi.news.good.fragments;

class BoostTimeoutRunnable implements Runnable {
  private final BoosterFragment fragment;

  BoostTimeoutRunnable(BoosterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.finishBoost(true);
  }
}
