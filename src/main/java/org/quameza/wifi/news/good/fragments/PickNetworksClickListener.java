/*
 * Routes clicks on the pick-networks button to ChartFragment.onBtnPickNetworksClick. As a
 * DebouncingOnClickListener, it drops clicks that arrive in quick succession.
 */
package org.quameza.wifi.news.good.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickNetworksClickListener extends DebouncingOnClickListener {
  private final ChartFragment$$ViewBinder binder;

  private final ChartFragment fragment;

  PickNetworksClickListener(ChartFragment$$ViewBinder binder, ChartFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onBtnPickNetworksClick(v);
  }
}
