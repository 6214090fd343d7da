/*
 * Connects the title and text fields of NetworkInfoAdapter.ViewHolder to the views with ids title
 * and text in a row layout. bind fails with the field name in its message when either id is
 * missing. unbind clears both fields so the holder drops its view references.
 */
package org.quameza.wifi.news.good.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.quameza.wifi.news.good.R;

public class NetworkInfoAdapter$ViewHolder$$ViewBinder implements ViewBinder<NetworkInfoAdapter.ViewHolder> {
  @Override public void bind(Finder finder, NetworkInfoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTxTitle'");
    target.mTxTitle = finder.castView(view, R.id.title, "field 'mTxTitle'");
    view = finder.findRequiredView(source, R.id.text, "field 'mTxText'");
    target.mTxText = finder.castView(view, R.id.text, "field 'mTxText'");
  }

  @Override public void unbind(NetworkInfoAdapter.ViewHolder target) {
    target.mTxTitle = null;
    target.mTxText = null;
  }
}
