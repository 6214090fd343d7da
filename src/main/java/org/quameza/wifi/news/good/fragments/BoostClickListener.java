/*
 * Routes clicks on the boost button to BoosterFragment.boost. As a DebouncingOnClickListener, it
 * drops clicks that arrive in quick succession, so one tap starts one boost.
 */
package org.quameza.wifi.news.good.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoostClickListener extends DebouncingOnClickListener {
  private final BoosterFragment$$ViewBinder binder;

  private final BoosterFragment fragment;

  BoostClickListener(BoosterFragment$$ViewBinder binder, BoosterFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.boost(v);
  }
}
