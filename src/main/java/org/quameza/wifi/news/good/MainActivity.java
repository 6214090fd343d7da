/*
 * Runs the main tabbed screen: a drawer, a ViewPager with tabs, and a WifiScanner that calls
 * onNetworkListUpdated with fresh scan results. Each result batch is sent to the network list
 * fragment and to the DataSource that feeds the chart fragment, but a fragment is only redrawn
 * when its tab is selected. Tapping a network may first show an interstitial, whose close listener
 * then opens WifiDetailActivity. The scanner follows the lifecycle: it starts in onResume, stops
 * in onPause and is released in onStop. Back presses step through tabs, then go through a rating
 * dialog or a press-twice-to-exit check.
 */
package org.quameza.wifi.news.good;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import org.quameza.wifi.news.good.adapters.MainPagerAdapter;
import org.quameza.wifi.news.good.app.AdManager;
import org.quameza.wifi.news.good.app.AppLauncher;
import org.quameza.wifi.news.good.app.AppPrefs;
import org.quameza.wifi.news.good.app.DataSource;
import org.quameza.wifi.news.good.app.WifiEventListener;
import org.quameza.wifi.news.good.app.WifiScanner;
import org.quameza.wifi.news.good.fragments.DataSourceHolder;
import org.quameza.wifi.news.good.fragments.NetworkListFragment;
import org.quameza.wifi.news.good.fragments.NetworkSelectionListener;

public class MainActivity extends AppCompatActivity implements WifiEventListener, DataSourceHolder, NetworkSelectionListener {

    /**
     * Package-visible so AdCloseListener can reload the interstitial after it closes.
     */
    AdManager adManager;

    @Bind(R.id.drawer_layout) DrawerLayout mDrawer;
    @Bind(R.id.navigation_view) NavigationView mNavView;

    private MainPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private WifiScanner scanner;
    private DataSource networkStore;
    /**
     * Limits the network-detail Snackbar to one showing per activity instance.
     */
    private boolean detailInfoShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        networkStore = new DataSource();
        // This activity is passed as the WifiEventListener that receives scan results and handles
        // receiver registration and permissions for the scanner.
        scanner = new WifiScanner(700L, this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupDrawer(toolbar);
        setupViewPager();
        detailInfoShown = false;
        // Built last, after the views exist; menu handlers and onNetworkSelected use it, so it
        // must be set before any user input arrives.
        adManager = new AdManager(this);
    }

    private void setupDrawer(Toolbar toolbar) {
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mNavView = (NavigationView) findViewById(R.id.navigation_view);
        mNavView.inflateHeaderView(R.layout.drawer_header);
        mNavView.setNavigationItemSelectedListener(new NavItemSelectedListener(this));
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.syncState();
    }

    /**
     * The return value tells NavItemSelectedListener whether to close the drawer. Feedback and
     * rating return false, so the drawer stays open. All other ids, including ones not listed
     * here, return true and close it.
     */
    boolean handleMenuItem(int id) {
        switch (id) {
            case R.id.action_feedback:
                AppLauncher.openFeedback(this);
                return false;
            case R.id.action_rating:
                AppLauncher.openRating(this);
                return false;
            case R.id.action_ads:
                adManager.showAd(this, true);
                break;
            case R.id.action_license:
                AppLauncher.openLicense(this);
                break;
            case R.id.action_about:
                AppLauncher.openAbout(this);
                break;
        }
        return true;
    }


    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.container);
        // A limit of 4 keeps the neighbouring tab fragments alive, so the getters on pagerAdapter
        // can still return them while another tab is showing.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new MainPagerAdapter(this, viewPager.getId());
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        int id = item.getItemId();
        // Only the recommended-apps item is handled here. Any other item goes to the superclass,
        // which decides whether it is handled.
        if (id == R.id.action_recommended_apps) {
            adManager.showAd(this, true);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onNetworkListUpdated(List results) {
        // Tab position 1 is the network list and 2 is the chart. Both updates run on every batch,
        // with a flag saying whether their tab is visible.
        int selectedTabPos = tabLayout.getSelectedTabPosition();
        updateNetworkList(results, selectedTabPos == 1);
        updateOverview(results, selectedTabPos == 2);
    }

    private void updateNetworkList(List<ScanResult> results, boolean isVisible) {
        final NetworkListFragment frg = pagerAdapter.getNetworkListFragment();
        // A hidden list is still filled once while it has no networks, so it is not empty when
        // first opened. After that it refreshes only while its tab is selected.
        if (frg != null && (isVisible || frg.getNetworkCount() == 0)) {
            pagerAdapter.getNetworkListFragment().showNetworks(results);
            if (!detailInfoShown && isVisible) {
                detailInfoShown = true;
                // Shown the first time the list is refreshed while visible, and never again until
                // the activity is recreated.
                Snackbar.make(viewPager, R.string.network_detail_info, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    private void updateOverview(List<ScanResult> results, boolean isVisible) {
        boolean chartHidden = true;
        if (pagerAdapter.getChartFragment() != null && isVisible) {
            chartHidden = false;
        }
        // The store is updated on every batch even when the chart is hidden, so its data stays
        // current. The flag tells it whether anyone is viewing it.
        networkStore.update(results, chartHidden);
        if (!chartHidden) {
            pagerAdapter.getChartFragment().showNetworkData(networkStore);
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerVisible(mNavView)) {
            mDrawer.closeDrawers();
        } else {
            int tab = tabLayout.getSelectedTabPosition();
            // On any tab after the first, back moves one tab left instead of leaving.
            if (tab > 0) {
                TabLayout.Tab prevTab = tabLayout.getTabAt(tab - 1);
                if (prevTab != null) {
                    prevTab.select();
                }
            } else {
                handleBackPressExit();
            }
        }
    }

    /**
     * Starts at 0, so the first back press on tab 0 can never be within the 2500 ms window.
     */
    private long lastBackPressTime = 0;

    private void handleBackPressExit() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at t=10000 ms records the time. A press at 12000 (2000 ≤ 2500) exits,
        // while one at 13000 (3000 > 2500) shows the toast again and records 13000.
        if (currentTime - lastBackPressTime <= 2500) {
            super.onBackPressed();
        } else {
            if (AppPrefs.shouldShowRating(this)) {
                // The timestamp is not recorded on this path, so a second press shows the dialog
                // again when shouldShowRating still allows it. The dialog's own buttons and cancel
                // decide whether to exit.
                showRatingDialog();
            } else {
                Toast.makeText(this, R.string.toast_back_again_to_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            }
        }
    }

    private void showRatingDialog() {
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.ic_star_48dp)
                .title(R.string.dlg_rating_title)
                .content(R.string.dlg_rating_text)
                .positiveText(R.string.dlg_ration_btn_pos)
                .negativeText(R.string.dlg_ration_btn_neg)
                .onPositive(new RatingDialogCallback(this))
                .onNegative(new ExitDialogCallback(this))
                .cancelListener(new ExitCancelListener(this))
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.startScanning(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanner.stopScanning(this);
    }

    @Override
    protected void onStop() {
        // release runs after stopScanning from onPause, since onStop always follows onPause.
        scanner.release();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 137 must match the request code used by the scanner when it asks for permission. Only
        // the first grant result is checked, and a denial is ignored here.
        if (requestCode == 137) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanner.onPermissionGranted(this);
            }
        }
    }

    @Override
    public void onNetworkSelected(ScanResult result) {
        // The ad is used only when it is loaded and the preferences allow it. Otherwise the detail
        // opens at once. When the ad is shown, AdCloseListener opens the detail after it closes.
        if (adManager.isInterstitialReady(this) && AppPrefs.shouldShowAd(this)) {
            InterstitialAd interstitial = adManager.getInterstitial();
            interstitial.setAdListener(new AdCloseListener(this, result));
            interstitial.show();
        } else {
            openWifiDetail(result);
        }
    }

    /**
     * Package-visible for AdCloseListener. The extra key must match the one WifiDetailActivity
     * reads in onCreate.
     */
    final void openWifiDetail(ScanResult result) {
        Intent intent = new Intent(this, WifiDetailActivity.class);
        intent.putExtra("wifi_detail_scan_result", result);
        startActivity(intent);
    }

    @Override
    public WifiManager getWifiManager() {
        return scanner.getWifiManager();
    }

    @Override
    public DataSource getDataSource() {
        return networkStore;
    }

    @Override
    public void showInterstitialAd() {
        adManager.showAd(this, false);
    }

    @Override
    public void registerReceiverSafely(BroadcastReceiver receiver, IntentFilter filter) {
        // Any exception from registering, for example a bad filter or state, is printed and
        // reported to Crashlytics instead of crashing the activity. The receiver then simply stays
        // unregistered.
        try {
            registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void unregisterReceiverSafely(BroadcastReceiver receiver) {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException.
            // It is logged here, so a stop without a successful start is harmless.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

}
