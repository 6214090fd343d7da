/*
 * Connects the six view fields of WifiDetailActivity: the donut gauge and its layout, the info
 * list, the percentage and dBm labels, and the network-lost label. It clears them on unbind.
 * ButterKnife.bind in WifiDetailActivity.onCreate calls bind, which runs only after a scan result
 * has been found, so an activity that finishes early never gets its fields bound.
 */
package org.quameza.wifi.news.good;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.github.lzyzsd.circleprogress.DonutProgress;

public class WifiDetailActivity$$ViewBinder implements ViewBinder<WifiDetailActivity> {
  @Override
  public void bind(Finder finder, WifiDetailActivity target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the layout lacks the id, and castView
    // then casts the view to the declared field type.
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'");
    target.mDonut = finder.castView(view, R.id.donut_progress, "field 'mDonut'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxPercentage'");
    target.mTxPercentage = finder.castView(view, R.id.wifi_strength, "field 'mTxPercentage'");
    view = finder.findRequiredView(source, R.id.wifi_strength_dbm, "field 'mTxDBm'");
    target.mTxDBm = finder.castView(view, R.id.wifi_strength_dbm, "field 'mTxDBm'");
    view = finder.findRequiredView(source, R.id.network_lost, "field 'mTxNetworkLost'");
    target.mTxNetworkLost = finder.castView(view, R.id.network_lost, "field 'mTxNetworkLost'");
    view = finder.findRequiredView(source, R.id.donut_layout, "field 'mDonutLayout'");
    target.mDonutLayout = finder.castView(view, R.id.donut_layout, "field 'mDonutLayout'");
  }

  @Override
  public void unbind(WifiDetailActivity target) {
    // All six fields become null, so any use of the views after unbind would throw.
    target.mDonut = null;
    target.mRecyclerView = null;
    target.mTxPercentage = null;
    target.mTxDBm = null;
    target.mTxNetworkLost = null;
    target.mDonutLayout = null;
  }
}
