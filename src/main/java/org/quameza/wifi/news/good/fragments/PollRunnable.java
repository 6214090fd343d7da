/*
 * Polls the signal, then reposts itself to run again 1.5 s later.
 */
package org.quameza.wifi.news.good.fragments;

class PollRunnable implements Runnable {
  private final BoosterFragment fragment;

  PollRunnable(BoosterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // The flag is checked on each run, so once onStop clears it, a run that is already queued does
    // nothing and the loop ends.
    if (fragment.polling) {
      fragment.pollSignal();
      fragment.handler.postDelayed(this, 1500);
    }
  }
}
