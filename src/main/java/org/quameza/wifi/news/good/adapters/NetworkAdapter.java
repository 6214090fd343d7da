/*
 * Shows Wi-Fi scan results as a RecyclerView list, strongest signal first, and reports a tapped
 * network to a NetworkSelectionListener. setNetworks takes a new scan list and the current
 * connection, sorts the list with a SignalStrengthComparator that reads and fills this adapter's
 * signalLevels map, then redraws. Each ViewHolder fills its row from one ScanResult: the title
 * with a security label, the BSSID, a vendor name from AppPrefs, the frequency and channel, a
 * connected marker, and a 0..100 strength shown as text and as a donut.
 */
package org.quameza.wifi.news.good.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.quameza.wifi.news.good.R;
import org.quameza.wifi.news.good.app.AppPrefs;
import org.quameza.wifi.news.good.app.ViewUtils;
import org.quameza.wifi.news.good.app.WifiSecurity;
import org.quameza.wifi.news.good.fragments.NetworkSelectionListener;

public class NetworkAdapter extends RecyclerView.Adapter {
    final Context context;
    final NetworkSelectionListener listener;

    /**
     * Supplies the vendor name shown on each row's second text line, looked up by BSSID.
     */
    final AppPrefs vendorLookup;

    private final Comparator comparator;

    private List networks;
    /**
     * The connection used to mark the matching row; when it is null, no row is marked.
     */
    WifiInfo connectedInfo;

    /**
     * SignalStrengthComparator fills this with the first level seen for each SSID, BSSID and
     * frequency key. It is kept for the adapter's whole life, so the sort order follows those
     * first levels.
     */
    final HashMap signalLevels;

    public NetworkAdapter(Context context, NetworkSelectionListener listener) {
        super();
        comparator = new SignalStrengthComparator(this);

        this.context = context;
        this.listener = listener;
        this.networks = new ArrayList();
        signalLevels = new HashMap();
        vendorLookup = new AppPrefs(this.context);
    }

    /**
     * Collections.sort reorders the given list in place, so the caller's list is reordered too;
     * notifyDataSetChanged then rebinds every row.
     */
    public void setNetworks(List networks, WifiInfo connectedNetwork) {
        this.networks = networks;
        this.connectedInfo = connectedNetwork;
        Collections.sort(this.networks, comparator);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.network_list_item, parent, false);
        return new ViewHolder(this, itemView);
    }

    /**
     * Casts each element to ScanResult, so networks must hold only ScanResult objects.
     */
    public void bindHolder(ViewHolder holder, int pos) {
        holder.bindResult((ScanResult) networks.get(pos));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.title) TextView mTxTitle;
        @Bind(R.id.text1) TextView mTxText1;
        @Bind(R.id.text2) TextView mTxText2;
        @Bind(R.id.text3) TextView mTxText3;
        @Bind(R.id.wifi_strength) TextView mTxWifiStrength;
        @Bind(R.id.donut_progress) DonutProgress mDonut;
        @Bind(R.id.img_connected) ImageView mImgConnected;

        /**
         * Kept so that onClick reports the network this holder shows now; it changes when the
         * holder is recycled and bound again.
         */
        private ScanResult scanResult;

        final NetworkAdapter adapter;

        public ViewHolder(NetworkAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            // ButterKnife.bind fills the @Bind fields, so they are null before this call.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        /**
         * Runs on every rebind and overwrites each view from result, including the visibility of
         * the connected marker, so no stale values remain from a recycled row.
         */
        public void bindResult(ScanResult result) {
            scanResult = result;
            mTxTitle.setText(buildTitle(result));
            mTxText1.setText(result.BSSID);
            mTxText2.setText(lookupVendor(result));
            mTxText3.setText(buildFrequencyText(result));
            ViewUtils.setVisible(mImgConnected, isConnected(result));
            updateStrength(result);
        }

        private boolean isConnected(ScanResult result) {
            // Counts as connected only when both SSID and BSSID match the current connection. Since
            // Android 4.2 the connection's SSID comes in double quotes.
            return adapter.connectedInfo != null &&
                    (adapter.connectedInfo.getSSID().equals(result.SSID) ||
                            adapter.connectedInfo.getSSID().equals("\"" + result.SSID + "\"")) &&
                    adapter.connectedInfo.getBSSID().equals(result.BSSID);
        }

        /**
         * For example, SSID "Home" with capabilities that contain "PSK" gives "Home  [WPA/WPA2
         * PSK]".
         */
        private String buildTitle(ScanResult result) {
            String s = WifiSecurity.detectSecurity(result.capabilities);
            return String.format("%s  [%s]", result.SSID, s);
        }

        private String lookupVendor(ScanResult result) {
            String vendor = adapter.vendorLookup.getVendor(result.BSSID);
            // An unknown vendor shows as an empty line rather than the text "null".
            return vendor == null ? "" : vendor;
        }

        /**
         * For 2437 MHz, freqGhz is 2.437 and the channel is 6, so the with-channel string gets
         * both values. A frequency that is not listed gives channel 0, and only the frequency is
         * shown.
         */
        private String buildFrequencyText(ScanResult result) {
            float freqGhz = result.frequency / 1000f;
            int channel = WifiSecurity.channelFromFrequency(result.frequency);
            return
                    channel > 0 ?
                            String.format(adapter.context.getString(R.string.network_freq_with_channel), freqGhz, channel) :
                            String.format(adapter.context.getString(R.string.network_freq), freqGhz);
        }

        /**
         * An RSSI of -80 dBm gives (int)(1.6666666 × 20) = 33, shown as "33" and as donut progress
         * 33.
         */
        private void updateStrength(ScanResult result) {
            int strength = WifiSecurity.signalPercent(result.level);
            mTxWifiStrength.setText(String.valueOf(strength));
            mDonut.setProgress(strength);
        }

        @Override
        public void onClick(View v) {
            // Passes the ScanResult last bound to this holder.
            adapter.listener.onNetworkSelected(scanResult);
        }
    }
}
