/*
 * Routes drawer menu taps to MainActivity.handleMenuItem and closes the drawer only when that
 * returns true. It always returns true, so the tapped item is marked as selected.
 */
package org.quameza.wifi.news.good;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class NavItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {

    final MainActivity activity;

    NavItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (activity.handleMenuItem(menuItem.getItemId())) {
            activity.mDrawer.closeDrawers();
        }
        return true;
    }
}
