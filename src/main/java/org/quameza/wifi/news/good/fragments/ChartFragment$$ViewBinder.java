/*
 * Binds ChartFragment's chart and its connected-state layout from the inflated view, and sends
 * clicks on the picker button to onBtnPickNetworksClick.
 */
package org.quameza.wifi.news.good.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.quameza.wifi.news.good.R;

public class ChartFragment$$ViewBinder implements ViewBinder<ChartFragment> {
  @Override public void bind(Finder finder, ChartFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.chart_connected_layout, "field 'mChartLayout'");
    target.mChartLayout = finder.castView(view, R.id.chart_connected_layout, "field 'mChartLayout'");
    // The button needs only its listener, so no field holds it.
    view = finder.findRequiredView(source, R.id.btn_pick_networks, "method 'onBtnPickNetworksClick'");
    view.setOnClickListener(new PickNetworksClickListener(this, target));
  }

  /**
   * The picker button's listener is left in place when the fields are cleared.
   */
  @Override public void unbind(ChartFragment target) {
    target.mChart = null;
    target.mChartLayout = null;
  }
}
