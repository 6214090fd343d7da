/*
 * Supplies the four pages of a ViewPager, at positions 0 to 3, with their tab titles, and lets
 * callers reach the list and chart pages once the pager has created them. FragmentPagerAdapter
 * builds each page through getItem and keeps it in the activity's support FragmentManager under a
 * tag made from the container id and the position. getFragmentAt rebuilds that tag to find the
 * existing instance instead of making a new one. getItem, getPageTitle and the two accessors all
 * use the same position numbering, so reordering pages means changing all of them together.
 */
package org.quameza.wifi.news.good.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import org.quameza.wifi.news.good.R;
import org.quameza.wifi.news.good.fragments.BoosterFragment;
import org.quameza.wifi.news.good.fragments.ChartFragment;
import org.quameza.wifi.news.good.fragments.NetworkListFragment;
import org.quameza.wifi.news.good.fragments.OurAppsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * View id of the ViewPager that holds the pages; it must match the pager's id, or the tag
     * lookups find nothing.
     */
    private final int containerId;


    public MainPagerAdapter(AppCompatActivity activity, int containerId) {
        super(activity.getSupportFragmentManager());
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }


    /**
     * Returns null until the pager has created the page at position 1.
     */
    public NetworkListFragment getNetworkListFragment() {
        return (NetworkListFragment) getFragmentAt(1);
    }

    public ChartFragment getChartFragment() {
        return (ChartFragment) getFragmentAt(2);
    }

    // Looks up a page by the tag FragmentPagerAdapter assigns to it
    private Fragment getFragmentAt(int position) {
        // With containerId 5 and position 2 this gives "android:switcher:5:2".
        String tag = String.format("android:switcher:%d:%d", containerId, position);
        return fragmentManager.findFragmentByTag(tag);
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment with the position's tag exists
        // yet, so each case builds a new page.
        switch (position) {
            case 0:
                return BoosterFragment.newInstance();
            case 1:
                return NetworkListFragment.newInstance();
            case 2:
                return ChartFragment.newInstance();
            case 3:
                return OurAppsFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem and getPageTitle.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tab_title_booster);
            case 1:
                return context.getString(R.string.tab_title_list);
            case 2:
                return context.getString(R.string.tab_title_signals);
            case 3:
                return context.getString(R.string.tab_title_our_apps);
        }
        return null;
    }
}
