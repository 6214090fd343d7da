/*
 * Shows the current Wi-Fi connection and its signal strength, and runs a timed boost that asks the
 * WifiManager to reassociate. The host, cast to BoosterHost in onAttach, supplies the WifiManager,
 * receiver registration and a fallback context, so most work needs it attached. While the fragment
 * is resumed, a handler polls the signal every 1.5 s and animates the donut, and a broadcast
 * receiver is registered for network state changes. A boost shows a modal progress dialog that
 * ends through finishBoost, from either the cancel button or a 19.5 s timeout, whichever comes
 * first.
 */
package org.quameza.wifi.news.good.fragments;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.circleprogress.DonutProgress;

import org.quameza.wifi.news.good.R;
import org.quameza.wifi.news.good.adapters.NetworkInfoAdapter;
import org.quameza.wifi.news.good.app.DividerDecoration;
import org.quameza.wifi.news.good.app.ViewUtils;
import org.quameza.wifi.news.good.app.WifiSecurity;

public class BoosterFragment extends Fragment {

    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.current_network) TextView mTxCurrentNetwork;
    @Bind(R.id.wifi_strength) TextView mTxWifiStrength;
    @Bind(R.id.donut_progress) DonutProgress mDonut;
    @Bind(R.id.img_no_wifi) ImageView mImgNoWifi;
    @Bind(R.id.layout_connected) LinearLayout mLayoutConnected;
    @Bind(R.id.layout_not_connected) LinearLayout mLayoutNotConnected;

    /**
     * Set in onAttach and cleared in onDetach. It is null outside that span, which currentWifiInfo
     * checks for.
     */
    BoosterHost host;

    private NetworkInfoAdapter adapter;
    /**
     * Bound to the looper of the thread that constructs the fragment. It runs the poll loop, the
     * boost timeout and the delayed ad request, and onDetach empties it.
     */
    final Handler handler = new Handler();
    /**
     * True while the poll loop should keep rescheduling. It is set in onResume, cleared in onStop,
     * and read by PollRunnable before each run.
     */
    boolean polling;
    /**
     * Non-null while the boost progress dialog is showing. onResume and onPause skip their
     * receiver work, and onResume its connection update, while it is set.
     */
    MaterialDialog dialog;

    /**
     * Kept as fields so the same instances can later be removed from the handler or unregistered.
     * A fresh instance would not match removeCallbacks or unregister.
     */
    private final Runnable pollRunnable = new PollRunnable(this);
    private final Runnable boostTimeout = new BoostTimeoutRunnable(this);
    private final BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);

    public static BoosterFragment newInstance() {
        return new BoosterFragment();
    }

    public BoosterFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_booster, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.addItemDecoration(new DividerDecoration(context(), null));
        adapter = new NetworkInfoAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Reads the current connection and switches between the connected and not-connected layouts.
     * When connected, it fills the adapter, the network name and the donut without animation.
     * Returns whether a usable connection was found.
     */
    final boolean updateConnectionState() {
        WifiInfo info = currentWifiInfo();
        boolean wifiConnected = info != null;
        showConnectionState(wifiConnected);
        if (wifiConnected) {
            adapter.setConnectionInfo(context(), info);
            mTxCurrentNetwork.setText(info.getSSID());
            showSignalStrength(info.getRssi(), false);
        }

        return wifiConnected;
    }

    /**
     * Run by PollRunnable every 1.5 s. It animates the donut and passes the same dBm reading to
     * the adapter.
     */
    final void pollSignal() {
        WifiInfo info = currentWifiInfo();
        // With no connection, -100 dBm is used as the reading, so polling still updates both
        // views.
        int dbmStrength = info == null ? -100 : info.getRssi();
        showSignalStrength(dbmStrength, true);
        adapter.updateSignal(dbmStrength);
    }

    /**
     * Converts dBm with WifiSecurity.signalPercent and shows the same percent on the donut and as
     * text. The text is set at once, even while the donut is still animating.
     */
    private void showSignalStrength(int dBm, boolean animate) {
        int percent = WifiSecurity.signalPercent(dBm);

        if (animate) {
            // Animates over 300 ms from the donut's current progress to the new percent, for
            // example from 40 to 55. DonutUpdateListener applies each frame.
            ValueAnimator anim = ValueAnimator.ofInt(mDonut.getProgress(), percent);
            anim.setDuration(300);
            anim.addUpdateListener(new DonutUpdateListener(this));
            anim.start();
        } else {
            mDonut.setProgress(percent);
        }
        mTxWifiStrength.setText(String.valueOf(percent));
    }

    /**
     * Null when the fragment is detached or when getConnectedInfo finds no usable connection.
     */
    final WifiInfo currentWifiInfo() {
        return host == null ? null : getConnectedInfo(host.getWifiManager());
    }

    public static WifiInfo getConnectedInfo(WifiManager wifiManager) {
        if (wifiManager == null) {
            return null;
        } else {
            final WifiInfo info = wifiManager.getConnectionInfo();
            // A connection counts only when the info exists, its SSID is non-empty and its IP
            // address is non-zero. For example, an info with an SSID set but IP 0 yields null.
            return (info == null || info.getSSID() == null || info.getSSID().isEmpty() || info.getIpAddress() == 0) ? null : info;
        }
    }

    /**
     * The two pairs of views are always set opposite each other, so only one state shows at a
     * time.
     */
    private void showConnectionState(boolean isConnected) {
        ViewUtils.setVisible(mLayoutConnected, isConnected);
        ViewUtils.setVisible(mRecyclerView, isConnected);
        ViewUtils.setVisible(mLayoutNotConnected, !isConnected);
        ViewUtils.setVisible(mImgNoWifi, !isConnected);
    }

    @OnClick(R.id.btn_boost)
    public void boost(View view) {
        showBoostDialog();
        // Unless finishBoost runs first or the fragment detaches, this timeout reports success after
        // 19.5 s.
        handler.postDelayed(boostTimeout, 19500);
        host.getWifiManager().reassociate();
        if (host != null) {
            // Asks the host for an interstitial 1.5 s after reassociating.
            handler.postDelayed(new DelayedRefreshRunnable(this), 1500);
        }
    }

    private void showBoostDialog() {
        dialog = new MaterialDialog.Builder(context())
                .title(R.string.dlg_boost_title)
                .content(R.string.dlg_boost_text)
                .progress(true, 0)
                .cancelable(false)
                .negativeText(R.string.dlg_cancel)
                .onNegative(new CancelBoostCallback(this))
                .build();
        dialog.show();
    }

    /**
     * Does nothing unless a boost dialog is open. Whichever of cancel and timeout arrives second
     * finds dialog null and returns.
     */
    final void finishBoost(boolean isSuccess) {
        if (dialog != null) {
            try {
                // dismiss may throw. The error is printed, and the finally block still clears
                // dialog, so onResume and onPause go back to their receiver work.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }
            // Removes the pending timeout so that a cancelled boost is not later reported as a
            // success.
            handler.removeCallbacks(boostTimeout);
            // The result dialog picks its icon, title and text from isSuccess. It is not stored,
            // so dialog stays null.
            new MaterialDialog.Builder(context())
                    .iconRes(isSuccess ? R.drawable.ic_check_black_48dp : R.drawable.ic_cancel_black_48dp)
                    .title(isSuccess ? R.string.dlg_boosted_title : R.string.dlg_not_boosted_title)
                    .content(isSuccess ? R.string.dlg_boosted_text : R.string.dlg_not_boosted_text)
                    .positiveText(R.string.dlg_ok)
                    .show();
        }
    }

    /**
     * Prefers the fragment's own context and falls back to the host's. The dialogs and the
     * recycler view setup use it.
     */
    private Context context() {
        return (getContext() == null) ? host.getContext() : getContext();
    }

    @OnClick(R.id.btn_connect)
    public void connectToWifi(View view) {
        // Wi-Fi is switched on when a manager is available. The system Wi-Fi settings screen opens
        // either way.
        WifiManager wifiManager = host.getWifiManager();
        if (wifiManager != null) {
            wifiManager.setWifiEnabled(true);
        }
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialog == null) {
            updateConnectionState();
            host.registerReceiverSafely(wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }
        // onStop ends polling even while a boost is open, so it starts again here if it is off.
        if (!polling) {
            polling = true;
            handler.postDelayed(pollRunnable, 1500);
        }
    }

    @Override
    public void onPause() {
        if (dialog == null) {
            host.unregisterReceiverSafely(wifiReceiver);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Clearing the flag stops a PollRunnable that has already been dequeued from posting
        // itself again.
        polling = false;
        handler.removeCallbacks(pollRunnable);
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the hosting context does not implement BoosterHost.
        this.host = (BoosterHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, currentWifiInfo returns null and context() can no longer fall back to the
        // host, so the boost's pending ad request and timeout are dropped.
        handler.removeCallbacksAndMessages(null);
        this.host = null;
    }

}
