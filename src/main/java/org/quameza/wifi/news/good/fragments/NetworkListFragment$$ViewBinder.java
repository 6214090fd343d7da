/*
 * Binds NetworkListFragment's recycler view from the inflated layout, failing with the quoted
 * description if the id is missing.
 */
package org.quameza.wifi.news.good.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.quameza.wifi.news.good.R;

public class NetworkListFragment$$ViewBinder implements ViewBinder<NetworkListFragment> {
  @Override public void bind(Finder finder, NetworkListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Clearing the field drops the fragment's reference to the old view.
   */
  @Override public void unbind(NetworkListFragment target) {
    target.mRecyclerView = null;
  }
}
