/*
 * Launches the main screen under Robolectric and checks its fixed layout: the action bar comes
 * from the toolbar, the drawer has one header and five items in order, there are four tabs in
 * order, and the toolbar has a recommended-apps item.
 */
package org.quameza.wifi.news.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsToolbarDrawerAndTabs() {
        // setup drives the activity to its resumed state before any view is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.getSupportActionBar());
        NavigationView nav = activity.findViewById(R.id.navigation_view);
        assertEquals(1, nav.getHeaderCount());
        String[] items = {"Send feedback", "Rate this app", "Show ads", "License", "About"};
        assertEquals(items.length, nav.getMenu().size());
        // Titles are compared by position, so reordering the drawer items or the tabs fails the
        // test.
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], nav.getMenu().getItem(i).getTitle().toString());
        }
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"Booster", "List", "Signals", "Our apps"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        assertEquals("Recommended apps", ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_recommended_apps).getTitle().toString());
    }
}
