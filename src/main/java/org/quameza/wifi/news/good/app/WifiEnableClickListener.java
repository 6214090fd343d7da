/*
 * Handles the warning panel's button. It asks the panel's WifiManager to turn Wi-Fi on when a
 * provider is set, then changes the button label to the enabling text.
 */
package org.quameza.wifi.news.good.app;

import android.view.View;

import org.quameza.wifi.news.good.R;

class WifiEnableClickListener implements View.OnClickListener {
    final WifiWarningPanel panel;

    WifiEnableClickListener(WifiWarningPanel panel) {
        this.panel = panel;
    }

    @Override public void onClick(View v) {
        if (panel.wifiManagerProvider != null)
            panel.wifiManagerProvider.getWifiManager().setWifiEnabled(true);
        // The label changes even without a provider; the panel stays as it is until checkWifiState
        // or setNoNetworks applies a new state.
        panel.warningButton.setText(R.string.wifiWarning_wifiOff_btn_enabling);
    }
}
