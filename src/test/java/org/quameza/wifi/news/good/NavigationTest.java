/*
 * Robolectric tests of what the drawer, the toolbar menu, the Our apps tab, the back key and the
 * list rows start, and of when interstitials show around them. They use the activity's drawer and
 * navigation view fields, step the main looper by hand, and read started activities from the
 * activity's shadow.
 */
package org.quameza.wifi.news.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.quameza.wifi.news.good.WifiTestRig.app;
import static org.quameza.wifi.news.good.WifiTestRig.click;
import static org.quameza.wifi.news.good.WifiTestRig.idle;
import static org.quameza.wifi.news.good.WifiTestRig.interstitialsShown;
import static org.quameza.wifi.news.good.WifiTestRig.launchOnTab;
import static org.quameza.wifi.news.good.WifiTestRig.network;
import static org.quameza.wifi.news.good.WifiTestRig.page;
import static org.quameza.wifi.news.good.WifiTestRig.row;
import static org.quameza.wifi.news.good.WifiTestRig.scan;
import static org.quameza.wifi.news.good.WifiTestRig.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.quameza.wifi.news.good.app.AppPrefs;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Lets the drawer's slide run its time, then draws the frame that ends it.
     */
    private static void settle(MainActivity activity) {
        // One second lets the drawer's slide animation run, computeScroll then lands the drawer on
        // its final position, and idle runs whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.mDrawer.computeScroll();
        idle();
    }

    private static Intent drawerItem(MainActivity activity, int id, boolean staysOpen) {
        // Opens without animation, so the item acts on a drawer that is already open.
        activity.mDrawer.openDrawer(GravityCompat.START, false);
        activity.mNavView.getMenu().performIdentifierAction(id, 0);
        settle(activity);
        // Some items leave the drawer open and others close it; the flag says which one the caller
        // expects.
        assertEquals(staysOpen, activity.mDrawer.isDrawerOpen(GravityCompat.START));
        // Returns the next activity started by the item, or null if there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsStartTheirScreens() {
        MainActivity activity = launchOnTab(0).get();

        // Feedback and rating leave the drawer open, while license and about close it.
        Intent feedback = drawerItem(activity, R.id.action_feedback, true);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:feedback@quameza.org", feedback.getData().toString());
        Intent rating = drawerItem(activity, R.id.action_rating, true);
        assertEquals("market://details?id=org.quameza.wifi.news.good", rating.getData().toString());
        assertEquals("https://quameza.org/wifi/license.html",
                drawerItem(activity, R.id.action_license, false).getData().toString());
        assertEquals("https://quameza.org/wifi/about.html",
                drawerItem(activity, R.id.action_about, false).getData().toString());
        int shown = interstitialsShown();
        // The ads item shows an interstitial even though no counted requests were run up before
        // it.
        drawerItem(activity, R.id.action_ads, false);
        assertEquals(shown + 1, interstitialsShown());
    }

    @Test
    public void recommendedAppsShowsAnInterstitialAndTheNextOneLoads() {
        MainActivity activity = launchOnTab(0).get();
        int shown = interstitialsShown();

        shadowOf(activity).clickMenuItem(R.id.action_recommended_apps);

        assertEquals(shown + 1, interstitialsShown());
        // The interstitial just shown is no longer loaded; the next one is ready once the looper
        // runs.
        assertFalse(activity.adManager.isInterstitialReady(activity));
        idle();
        assertTrue(activity.adManager.isInterstitialReady(activity));
    }

    @Test
    public void ourAppsOpensAnInstalledAppOrItsStorePage() {
        ComponentName scanner = new ComponentName("org.quameza.scanner", "org.quameza.scanner.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a launcher activity for the scanner app, so the package manager can give a
        // launch intent for it; the cleaner app gets none.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(scanner);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(scanner, launcher);
        MainActivity activity = launchOnTab(3).get();
        View apps = page(activity, 3);

        View cleaner = apps.findViewById(R.id.our_app_cleaner_layout);
        assertEquals("Cleaner", text(cleaner, R.id.our_app_name));
        assertEquals("Frees storage by removing junk files.", text(cleaner, R.id.our_app_desc));
        assertEquals("Scanner", text(apps.findViewById(R.id.our_app_scanner_layout), R.id.our_app_name));
        assertEquals("Hacker", text(apps.findViewById(R.id.our_app_hacker_layout), R.id.our_app_name));

        // With no launch intent, the cleaner opens its store page, while the scanner starts its
        // own launcher activity.
        click(cleaner);
        assertEquals("market://details?id=org.quameza.cleaner",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        click(apps.findViewById(R.id.our_app_scanner_layout));
        assertEquals(scanner, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void backClosesTheDrawerThenStepsBackATab() {
        MainActivity activity = launchOnTab(2).get();
        activity.mDrawer.openDrawer(GravityCompat.START, false);

        // The first back only closes the drawer and leaves tab 2 selected; the second steps back
        // to tab 1 instead of leaving.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.mDrawer.isDrawerOpen(GravityCompat.START));
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
        activity.onBackPressed();
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnTheFirstTabAsksForARatingUntilRated() throws Exception {
        MainActivity activity = launchOnTab(0).get();
        // Back on the first tab asks for a rating while none is marked done.
        activity.onBackPressed();

        MaterialDialog rating = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate this app", rating.getTitleView().getText().toString());
        // Accepting opens the store page, marks the rating done and keeps the activity running.
        click(rating.getActionButton(DialogAction.POSITIVE));
        assertEquals("market://details?id=org.quameza.wifi.news.good",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertFalse(activity.isFinishing());
        assertFalse(AppPrefs.shouldShowRating(activity));

        // Once the app is rated, back shows an exit toast and needs a second press to finish.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After 2.6 s the earlier press no longer counts, so this press acts as a first one again;
        // the next press, straight after, finishes.
        Thread.sleep(2600);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningOrCancellingTheRatingExits() {
        MainActivity declined = launchOnTab(0).get();
        declined.onBackPressed();
        // Declining the rating finishes the activity at once.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        assertTrue(declined.isFinishing());

        MainActivity cancelled = launchOnTab(0).get();
        cancelled.onBackPressed();
        // Cancelling also finishes the activity once the looper runs, but leaves the rating due.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertTrue(cancelled.isFinishing());
        assertTrue(AppPrefs.shouldShowRating(cancelled));
    }

    @Test
    public void dueInterstitialShowsBeforeTheDetailScreen() {
        MainActivity activity = launchOnTab(1).get();
        scan(network("Home", "08:4F:A9:00:00:01", "[ESS]", -50, 2437));
        // Two counted requests make the row click's request the third, which is due.
        AppPrefs.shouldShowAd(activity);
        AppPrefs.shouldShowAd(activity);
        int shown = interstitialsShown();

        row((RecyclerView) page(activity, 1).findViewById(R.id.recycler_view), 0).performClick();
        assertEquals(shown + 1, interstitialsShown());
        // The detail screen does not start while the ad is up; it starts once the looper runs, and
        // a new interstitial is ready by then.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        idle();

        assertEquals(WifiDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.adManager.isInterstitialReady(activity));
    }
}
