/*
 * Fixed resource set for one app card, chosen from the id of the card's layout view.
 */
package org.quameza.wifi.news.good.fragments;

import org.quameza.wifi.news.good.R;

class OurAppInfo {
    final OurAppsFragment fragment;

    public final String packageName;
    public final int titleRes;
    public final int descRes;
    public final int iconRes;

    public OurAppInfo(OurAppsFragment fragment, int viewId) {
        this.fragment = fragment;
        // The array holds, in this order, the package string, name string, description string and
        // icon drawable, and the reads below depend on that order.
        final int[] res = getAppResources(viewId);
        // Only the package name is turned into text here, through the fragment's resources, so the
        // fragment must already be attached, as it is in onCreateView.
        packageName = fragment.getString(res[0]);
        titleRes = res[1];
        descRes = res[2];
        iconRes = res[3];
    }

    private int[] getAppResources(int viewId) {
        switch (viewId) {
            case R.id.our_app_scanner_layout:
                return new int[]{R.string.our_apps_scanner_pcg, R.string.our_apps_scanner_name,
                        R.string.our_apps_scanner_desc, R.drawable.ic_our_apps_scanner};

            case R.id.our_app_hacker_layout:
                return new int[]{R.string.our_apps_hacker_pcg, R.string.our_apps_hacker_name,
                        R.string.our_apps_hacker_desc, R.drawable.ic_our_apps_hacker};

            // Any id other than the scanner or hacker layout, including one that matches no card,
            // gets the cleaner app's resources.
            default:
                return new int[]{R.string.our_apps_cleaner_pcg, R.string.our_apps_cleaner_name,
                        R.string.our_apps_cleaner_desc, R.drawable.ic_our_apps_cleaner};
        }
    }
}
