/*
 * Routes clicks on the connect button to BoosterFragment.connectToWifi. As a
 * DebouncingOnClickListener, it drops clicks that arrive in quick succession.
 */
package org.quameza.wifi.news.good.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConnectClickListener extends DebouncingOnClickListener {
  private final BoosterFragment$$ViewBinder binder;

  private final BoosterFragment fragment;

  ConnectClickListener(BoosterFragment$$ViewBinder binder, BoosterFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.connectToWifi(v);
  }
}
