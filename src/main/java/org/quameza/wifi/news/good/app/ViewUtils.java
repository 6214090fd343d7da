/*
 * Small view helpers: show or hide views, bound a number to a range, resolve a color resource, and
 * install a toolbar as the action bar.
 */
package org.quameza.wifi.news.good.app;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ViewUtils {

    /**
     * Hidden views are GONE, so they take no room in the layout.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int clamp(int value, int min, int max) {
        // Assumes min <= max. For example, clamp(120, 0, 100) gives min(100, 120) = 100, then
        // max(0, 100) = 100, and clamp(-5, 0, 100) gives 0.
        return Math.max(min, Math.min(max, value));
    }

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void setupToolbar(AppCompatActivity activity, int toolbarId, boolean showHomeAsUp, int subtitleRes) {
        // The toolbar must be set first, because getSupportActionBar returns what this call
        // installs.
        activity.setSupportActionBar((Toolbar) activity.findViewById(toolbarId));
        ActionBar actionBar = activity.getSupportActionBar();
        // Guarded because getSupportActionBar may return null.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
            actionBar.setSubtitle(subtitleRes);
        }
    }
}
