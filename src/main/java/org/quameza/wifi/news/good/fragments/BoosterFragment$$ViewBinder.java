/*
 * Wires BoosterFragment's annotated fields and click handlers to the views of its inflated layout,
 * doing the work that ButterKnife.bind hands to this binder. bind looks up each required view by
 * id in source and casts it to the field's type. It then attaches listeners that call boost and
 * connectToWifi. unbind later clears the seven view fields.
 */
package org.quameza.wifi.news.good.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.quameza.wifi.news.good.R;

public class BoosterFragment$$ViewBinder implements ViewBinder<BoosterFragment> {
  /**
   * findRequiredView fails with the quoted description when an id is missing, so every id here
   * must exist in the layout. castView likewise fails when the view's type does not match the
   * field.
   */
  @Override public void bind(Finder finder, BoosterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.current_network, "field 'mTxCurrentNetwork'");
    target.mTxCurrentNetwork = finder.castView(view, R.id.current_network, "field 'mTxCurrentNetwork'");
    view = finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxWifiStrength'");
    target.mTxWifiStrength = finder.castView(view, R.id.wifi_strength, "field 'mTxWifiStrength'");
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'");
    target.mDonut = finder.castView(view, R.id.donut_progress, "field 'mDonut'");
    view = finder.findRequiredView(source, R.id.img_no_wifi, "field 'mImgNoWifi'");
    target.mImgNoWifi = finder.castView(view, R.id.img_no_wifi, "field 'mImgNoWifi'");
    view = finder.findRequiredView(source, R.id.layout_connected, "field 'mLayoutConnected'");
    target.mLayoutConnected = finder.castView(view, R.id.layout_connected, "field 'mLayoutConnected'");
    view = finder.findRequiredView(source, R.id.layout_not_connected, "field 'mLayoutNotConnected'");
    target.mLayoutNotConnected = finder.castView(view, R.id.layout_not_connected, "field 'mLayoutNotConnected'");
    // The buttons are not kept in fields. Each one gets a listener that holds the target fragment,
    // so clicks reach it without further lookups.
    view = finder.findRequiredView(source, R.id.btn_boost, "method 'boost'");
    view.setOnClickListener(new BoostClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_connect, "method 'connectToWifi'");
    view.setOnClickListener(new ConnectClickListener(this, target));
  }

  /**
   * Only the fields are cleared. The click listeners stay on the button views and keep their
   * reference to the fragment.
   */
  @Override public void unbind(BoosterFragment target) {
    target.mRecyclerView = null;
    target.mTxCurrentNetwork = null;
    target.mTxWifiStrength = null;
    target.mDonut = null;
    target.mImgNoWifi = null;
    target.mLayoutConnected = null;
    target.mLayoutNotConnected = null;
  }
}
