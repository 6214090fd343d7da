/*
 * Shows three app cards from one layout, and opening a card launches that app. Each card view's id
 * picks its package, title, description and icon through OurAppInfo, and the view is then given an
 * OurAppClickListener for that app.
 */
package org.quameza.wifi.news.good.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.quameza.wifi.news.good.R;

public class OurAppsFragment extends Fragment {

    public static OurAppsFragment newInstance() {
        return new OurAppsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_our_apps, container, false);
        // Each card is found by its id within the inflated view, and that same id later picks its
        // resources, so a renamed layout id falls back to the cleaner app.
        bindAppCard(view.findViewById(R.id.our_app_cleaner_layout));
        bindAppCard(view.findViewById(R.id.our_app_scanner_layout));
        bindAppCard(view.findViewById(R.id.our_app_hacker_layout));
        return view;
    }

    private void bindAppCard(View appView) {
        // The info is built from the card's own id, not from a separate argument.
        final OurAppInfo appInfo = new OurAppInfo(this, appView.getId());
        ((ImageView) appView.findViewById(R.id.our_app_icon)).setImageResource(appInfo.iconRes);
        ((TextView) appView.findViewById(R.id.our_app_name)).setText(appInfo.titleRes);
        ((TextView) appView.findViewById(R.id.our_app_desc)).setText(appInfo.descRes);

        // The click listener keeps this appInfo, so a tap opens the same package that the card
        // shows.
        appView.setOnClickListener(new OurAppClickListener(this, appInfo));
    }
}
