/*
 * Opens the package of a card's app when the card is tapped and logs that open to Answers as a
 * custom event.
 */
package org.quameza.wifi.news.good.fragments;

import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import org.quameza.wifi.news.good.app.AppLauncher;

class OurAppClickListener implements View.OnClickListener {
    final OurAppsFragment fragment;
    final OurAppInfo app;

    OurAppClickListener(OurAppsFragment fragment, OurAppInfo app) {
        this.fragment = fragment;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        AppLauncher.launch(fragment.getActivity(), app.packageName);
        // The package name goes out under the attribute "pcg", logged after the launch call.
        Answers.getInstance().logCustom(new CustomEvent("App opened").putCustomAttribute("pcg", app.packageName));
    }
}
