/*
 * Shows live signal details for one network, passed from MainActivity as a ScanResult extra. It
 * runs its own WifiScanner, and each scan batch either refreshes the signal gauge for that network
 * or switches to a network-lost label. The signal is shown as dBm text, a percentage, and an
 * animated donut. The scanner starts in onResume, stops in onPause and is released in onStop. The
 * ScanResult is kept in the saved state under the same key as the extra.
 */
package org.quameza.wifi.news.good;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.List;

import org.quameza.wifi.news.good.adapters.NetworkInfoAdapter;
import org.quameza.wifi.news.good.app.DividerDecoration;
import org.quameza.wifi.news.good.app.ViewUtils;
import org.quameza.wifi.news.good.app.WifiEventListener;
import org.quameza.wifi.news.good.app.WifiScanner;
import org.quameza.wifi.news.good.app.WifiSecurity;

public class WifiDetailActivity extends AppCompatActivity implements WifiEventListener {

    @Bind(R.id.donut_progress) DonutProgress mDonut;
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.wifi_strength) TextView mTxPercentage;
    @Bind(R.id.wifi_strength_dbm) TextView mTxDBm;
    @Bind(R.id.network_lost) TextView mTxNetworkLost;
    @Bind(R.id.donut_layout) RelativeLayout mDonutLayout;

    private ScanResult scanResult;
    private WifiScanner scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_detail);
        Intent intent = getIntent();
        scanResult = intent.getParcelableExtra("wifi_detail_scan_result");
        // The intent extra is tried first, then the copy stored by onSaveInstanceState. With
        // neither, the activity finishes without building its views.
        if (scanResult == null) {
            scanResult = savedInstanceState == null ? null : savedInstanceState.getParcelable("wifi_detail_scan_result");
            if (scanResult == null) {
                finish();
                return;
            }
        }
        ButterKnife.bind(this);
        ViewUtils.setupToolbar(this, R.id.toolbar, true, R.string.activity_wifi_detail_subtitle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is the SSID, and the subtitle set by setupToolbar is a fixed string.
            actionBar.setTitle(scanResult.SSID);
        }
        scanner = new WifiScanner(400L, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, null));
        mRecyclerView.setAdapter(new NetworkInfoAdapter(this, scanResult));
        // Fills the gauge from the passed result before any scan arrives, animating up from the
        // donut's current progress.
        updateSignalStrength(scanResult);
    }

    private void updateSignalStrength(ScanResult result) {
        mTxDBm.setText(String.format("%d dBm", result.level));
        int percent = WifiSecurity.signalPercent(result.level);
        mTxPercentage.setText(String.valueOf(percent));

        // Starts from the donut's current value, not from zero, so each update animates only the
        // change. For example, going from 40 to 65 covers 25 steps in 200 ms.
        ValueAnimator animation = ValueAnimator.ofInt(mDonut.getProgress(), percent);
        animation.setDuration(200);
        animation.addUpdateListener(new DonutUpdateListener(this));
        animation.start();
    }

    @Override
    public void onNetworkListUpdated(List results) {
        for (ScanResult aResult : (List<ScanResult>) results) {
            // A network matches only when both BSSID and SSID are equal, and the first match wins.
            // A batch without it, including an empty one, shows the network-lost state.
            if (aResult.BSSID.equals(scanResult.BSSID) && aResult.SSID.equals(scanResult.SSID)) {
                setConnectedState(true);
                updateSignalStrength(aResult);
                return;
            }
        }
        setConnectedState(false);
    }

    private void setConnectedState(boolean connected) {
        ViewUtils.setVisible(mDonutLayout, connected);
        ViewUtils.setVisible(mTxNetworkLost, !connected);
    }


    @Override
    protected void onResume() {
        super.onResume();
        scanner.startScanning(this);
        //update wifi enabled state
        setConnectedState(scanner.getWifiManager().isWifiEnabled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanner.stopScanning(this);
    }

    @Override
    protected void onStop() {
        scanner.release();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so the activity can be rebuilt from this bundle in onCreate when the intent extra
        // is gone.
        outState.putParcelable("wifi_detail_scan_result", scanResult);
        super.onSaveInstanceState(outState);
    }

}
