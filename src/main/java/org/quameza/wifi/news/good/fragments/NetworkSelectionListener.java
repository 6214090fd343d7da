/*
 * Lets a host receive the scan result the user selected.
 */
package org.quameza.wifi.news.good.fragments;

import android.net.wifi.ScanResult;

public interface NetworkSelectionListener extends BoosterHost {
    void onNetworkSelected(ScanResult result);
}
