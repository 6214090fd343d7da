/*
 * Switches a screen between its network list and a warning panel that explains why no list is
 * shown: no networks found, Wi-Fi off, or location permission missing. Every change goes through
 * applyState, which shows one of the two views. For a warning, it also sets the message and shows
 * the enable button only when Wi-Fi is off. checkWifiState only ever moves to a warning;
 * setNoNetworks(false) is the call that returns to the list.
 */
package org.quameza.wifi.news.good.app;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.quameza.wifi.news.good.R;

public class WifiWarningPanel {

    /**
     * Visible within the package so that WifiEnableClickListener can change its label.
     */
    final Button warningButton;
    private final TextView warningText;
    private final LinearLayout warningLayout;

    private final View networksView;

    /**
     * May be null; then the Wi-Fi state is not checked, and the button only changes its label.
     */
    WifiManagerProvider wifiManagerProvider;

    public WifiWarningPanel(View rootView, View networksView, WifiManagerProvider wifiManagerProvider) {
        warningLayout = (LinearLayout) rootView.findViewById(R.id.layout_wifi_warning);
        warningText = (TextView) rootView.findViewById(R.id.wifiWarning_text);
        warningButton = (Button) rootView.findViewById(R.id.wifiWarning_button);
        warningButton.setOnClickListener(new WifiEnableClickListener(this));

        this.networksView = networksView;
        this.wifiManagerProvider = wifiManagerProvider;
        // Starts with the list visible and the warning hidden.
        applyState(WifiWarningState.NETWORKS_AVAILABLE);
    }

    private void applyState(WifiWarningState state) {
        boolean showNetworks = state == WifiWarningState.NETWORKS_AVAILABLE;
        ViewUtils.setVisible(networksView, showNetworks);
        ViewUtils.setVisible(warningLayout, !showNetworks);

        // The button and text are changed only while the warning is shown.
        if (!showNetworks)
            applyButtonState(state);
    }

    private void applyButtonState(WifiWarningState state) {
        boolean wifiDisabled = state == WifiWarningState.WIFI_DISABLED;
        ViewUtils.setVisible(warningButton, wifiDisabled);

        if (wifiDisabled) {
            warningButton.setText(R.string.wifiWarning_wifiOff_btn_enable);
            warningText.setText(R.string.wifiWarning_wifiOff_text);
        } else {
            // NO_NETWORKS and PERMISSION_DENIED both take this branch, with the button hidden.
            warningText.setText(state == WifiWarningState.PERMISSION_DENIED ?
                    R.string.wifiWarning_permission_denied_text
                    : R.string.wifiWarning_noNetworks_text);
        }
    }

    public void setNoNetworks(boolean noNetworks) {
        applyState(noNetworks ? WifiWarningState.NO_NETWORKS : WifiWarningState.NETWORKS_AVAILABLE);
    }

    /**
     * Permission is checked first, so without ACCESS_COARSE_LOCATION the permission message shows
     * even when Wi-Fi is off. When both checks pass, the current state is kept.
     */
    public void checkWifiState(Activity activity) {
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            applyState(WifiWarningState.PERMISSION_DENIED);
        } else if (wifiManagerProvider != null && !wifiManagerProvider.getWifiManager().isWifiEnabled()) {
            applyState(WifiWarningState.WIFI_DISABLED);
        }
    }


}
