/*
 * Connects the seven view fields of NetworkAdapter.ViewHolder to the views in a list item layout,
 * and clears them again. bind looks up each id in source through the Finder. findRequiredView
 * fails when the id is missing and names the field in its message, and castView converts the view
 * to the field's declared type. unbind sets the same fields to null so the holder stops referring
 * to the views. Adding a bound field needs both a lookup pair here and a reset in unbind.
 */
package org.quameza.wifi.news.good.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.quameza.wifi.news.good.R;

public class NetworkAdapter$ViewHolder$$ViewBinder implements ViewBinder<NetworkAdapter.ViewHolder> {
  @Override public void bind(Finder finder, NetworkAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTxTitle'");
    target.mTxTitle = finder.castView(view, R.id.title, "field 'mTxTitle'");
    view = finder.findRequiredView(source, R.id.text1, "field 'mTxText1'");
    target.mTxText1 = finder.castView(view, R.id.text1, "field 'mTxText1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'mTxText2'");
    target.mTxText2 = finder.castView(view, R.id.text2, "field 'mTxText2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'mTxText3'");
    target.mTxText3 = finder.castView(view, R.id.text3, "field 'mTxText3'");
    view = finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxWifiStrength'");
    target.mTxWifiStrength = finder.castView(view, R.id.wifi_strength, "field 'mTxWifiStrength'");
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'");
    target.mDonut = finder.castView(view, R.id.donut_progress, "field 'mDonut'");
    view = finder.findRequiredView(source, R.id.img_connected, "field 'mImgConnected'");
    target.mImgConnected = finder.castView(view, R.id.img_connected, "field 'mImgConnected'");
  }

  /**
   * Clears every field that bind sets, in the same order.
   */
  @Override public void unbind(NetworkAdapter.ViewHolder target) {
    target.mTxTitle = null;
    target.mTxText1 = null;
    target.mTxText2 = null;
    target.mTxText3 = null;
    target.mTxWifiStrength = null;
    target.mDonut = null;
    target.mImgConnected = null;
  }
}
