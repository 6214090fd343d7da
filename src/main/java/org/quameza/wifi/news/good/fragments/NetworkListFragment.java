/*
 * Lists the Wi-Fi networks handed to showNetworks, and passes the current connection to the
 * adapter along with them. The host, cast to NetworkSelectionListener in onAttach, supplies the
 * WifiManager and is also given to the adapter. A WifiWarningPanel around the list is told when
 * the list is empty and rechecks Wi-Fi state on resume.
 */
package org.quameza.wifi.news.good.fragments;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.quameza.wifi.news.good.R;
import org.quameza.wifi.news.good.adapters.NetworkAdapter;
import org.quameza.wifi.news.good.app.DividerDecoration;
import org.quameza.wifi.news.good.app.WifiWarningPanel;

public class NetworkListFragment extends Fragment {

    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;

    NetworkSelectionListener host;

    private NetworkAdapter adapter;
    private WifiWarningPanel stateHelper;

    public static NetworkListFragment newInstance() {
        return new NetworkListFragment();
    }

    public NetworkListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_network_list, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView(view.getContext());
        stateHelper = new WifiWarningPanel(view, mRecyclerView, new NetworkListWifiManagerProvider(this));
        return view;
    }

    private void setupRecyclerView(Context context) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerDecoration(context, null));
        // host is set in onAttach, which runs before onCreateView, so the adapter receives the
        // attached listener.
        adapter = new NetworkAdapter(context, host);
        mRecyclerView.setAdapter(adapter);
    }

    public void showNetworks(List networks) {
        // Applies BoosterFragment's rule for a usable connection. With no host or no connection,
        // the adapter receives null.
        WifiInfo currentInfo = host == null ? null : BoosterFragment.getConnectedInfo(host.getWifiManager());
        adapter.setNetworks(networks, currentInfo);
        // An empty list sets the no-networks state on the panel, and a non-empty list clears it.
        stateHelper.setNoNetworks(networks.size() == 0);
    }

    /**
     * Returns -1 before onCreateView has created the adapter, which keeps that case apart from an
     * empty list, where the count is 0.
     */
    public int getNetworkCount() {
        return (adapter == null) ? -1 : adapter.getItemCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        stateHelper.checkWifiState(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the hosting context does not implement
        // NetworkSelectionListener.
        this.host = (NetworkSelectionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.host = null;
    }

}
