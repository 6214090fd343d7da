/*
 * Shows pairs of labels and values about a Wi-Fi network as a two-column RecyclerView list. Each
 * row is a two-element String array, title then value, and rows keeps them in display order. The
 * two-argument constructor fills the rows once from a ScanResult. setConnectionInfo instead
 * replaces them with details of the current connection and puts signal strength first, so that
 * updateSignal can rewrite row 0 in place as new RSSI readings arrive.
 */
package org.quameza.wifi.news.good.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Locale;

import org.quameza.wifi.news.good.R;
import org.quameza.wifi.news.good.app.AppPrefs;
import org.quameza.wifi.news.good.app.WifiSecurity;

public class NetworkInfoAdapter extends RecyclerView.Adapter {
    /**
     * Each element is a String[] of {title, value}; bindHolder and updateSignal cast elements to
     * that shape.
     */
    private final ArrayList rows = new ArrayList();

    /**
     * Starts empty; rows appear once setConnectionInfo is called.
     */
    public NetworkInfoAdapter() {
        super();
    }

    /**
     * Row order is MAC, then maker only when AppPrefs knows the BSSID, then the security label,
     * the raw capabilities, the frequency, and the channel only when the frequency maps to one.
     */
    public NetworkInfoAdapter(Context context, ScanResult scanResult) {
        this();
        addRow(context, R.string.networkInfo_mac, scanResult.BSSID);

        String maker = new AppPrefs(context).getVendor(scanResult.BSSID);
        if (maker != null)
            addRow(context, R.string.networkInfo_maker, maker);

        addRow(context, R.string.networkInfo_security, WifiSecurity.detectSecurity(scanResult.capabilities));
        addRow(context, R.string.networkInfo_cap, scanResult.capabilities);

        float freqGhz = scanResult.frequency / 1000f;
        // 5180 MHz becomes "5.180 GHz"; without a Locale argument, the decimal separator follows
        // the default locale.
        addRow(context, R.string.networkInfo_freq, String.format("%.3f GHz", freqGhz));
        int channel = WifiSecurity.channelFromFrequency(scanResult.frequency);
        if (channel > 0)
            addRow(context, R.string.networkInfo_channel, String.valueOf(channel));
    }

    public void setConnectionInfo(Context context, WifiInfo connectionInfo) {
        // Removes earlier rows, including any the constructor added, so the list shows only
        // connection details.
        rows.clear();
        // The signal row must stay first, because updateSignal writes its dBm value to index 0.
        addRow(context, R.string.wifiInfo_signal, String.format("%d dBm", connectionInfo.getRssi()));

        String ip = formatIp(connectionInfo.getIpAddress());
        if (ip != null)
            addRow(context, R.string.wifiInfo_ip, ip);

        addRow(context, R.string.wifiInfo_mac_device, connectionInfo.getMacAddress());
        addRow(context, R.string.wifiInfo_linkSpeed, connectionInfo.getLinkSpeed() + " Mbps");
        addRow(context, R.string.wifiInfo_mac_router, connectionInfo.getBSSID());

        notifyDataSetChanged();
    }

    /**
     * Call only after setConnectionInfo, since this rewrites the value in row 0 whatever that row
     * holds; it returns without change while there are no rows.
     */
    public void updateSignal(int rssi) {
        if (rows == null || rows.size() == 0) return;
        String[] row = (String[]) rows.get(0);
        row[1] = String.format("%d dBm", rssi);
        // Rebinds only row 0 instead of the whole list.
        this.notifyItemChanged(0);
    }

    /**
     * The low byte holds the first octet, so 0x0101A8C0 becomes 192.168.1.1. Returns null on
     * failure so the caller drops the row.
     */
    private String formatIp(int ipAddress) {
        try {
            return String.format(Locale.getDefault(), "%d.%d.%d.%d",
                    ipAddress & 0xff,
                    (ipAddress >> 8) & 0xff,
                    (ipAddress >> 16) & 0xff,
                    (ipAddress >> 24) & 0xff);

        } catch (Exception ex) {
            // The error and the raw int are logged locally and to Crashlytics before null is
            // returned.
            ex.printStackTrace();
            Crashlytics.getInstance().core.log("error1 " + String.valueOf(ipAddress));
            Crashlytics.logException(ex);
            return null;
        }
    }

    /**
     * Looks up the title now, so each row holds final text and rebinding needs no Context.
     */
    private void addRow(Context context, int res, String value) {
        String title = context.getString(res);
        rows.add(new String[]{title, value});
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.network_info_item, parent, false);
        return new ViewHolder(this, itemView);
    }

    public void bindHolder(ViewHolder holder, int pos) {
        holder.bindRow((String[]) rows.get(pos));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title) TextView mTxTitle;
        @Bind(R.id.text) TextView mTxText;

        final NetworkInfoAdapter adapter;

        public ViewHolder(NetworkInfoAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);

        }

        /**
         * row[0] is the title and row[1] the value.
         */
        public void bindRow(String[] row) {
            mTxTitle.setText(row[0]);
            mTxText.setText(row[1]);
        }
    }
}
