/*
 * Robolectric tests of the Booster tab, page 0 of the main screen, driven through the WifiTestRig
 * helpers: they fake a connection, launch the activity, and check what the tab shows and what its
 * buttons start. Boost runs are timed on the main looper's clock, which idleFor moves on in fixed
 * steps, and a WifiManager shadow counts reassociation calls.
 */
package org.quameza.wifi.news.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.quameza.wifi.news.good.WifiTestRig.app;
import static org.quameza.wifi.news.good.WifiTestRig.click;
import static org.quameza.wifi.news.good.WifiTestRig.connect;
import static org.quameza.wifi.news.good.WifiTestRig.idle;
import static org.quameza.wifi.news.good.WifiTestRig.interstitialsShown;
import static org.quameza.wifi.news.good.WifiTestRig.launchOnTab;
import static org.quameza.wifi.news.good.WifiTestRig.page;
import static org.quameza.wifi.news.good.WifiTestRig.row;
import static org.quameza.wifi.news.good.WifiTestRig.text;
import static org.quameza.wifi.news.good.WifiTestRig.wifiManager;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.quameza.wifi.news.good.app.AppPrefs;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoosterTest.ReassociateCountingWifiManager.class)
public class BoosterTest {

    private static final String ROUTER = "08:4F:A9:00:00:01";

    /**
     * Robolectric's WifiManager, counting the reassociations asked for.
     */
    @Implements(WifiManager.class)
    public static class ReassociateCountingWifiManager extends ShadowWifiManager {
        /**
         * Static, so it outlives a single test; any test that checks it resets it first.
         */
        static int reassociations;

        @Implementation
        protected boolean reassociate() {
            // Only counts the call and answers true, as if the platform took the request.
            reassociations++;
            return true;
        }
    }

    @Test
    public void connectedShowsTheNetworkItsInfoAndSignal() throws Exception {
        // The connection is set before launch, so the tab's first build already sees it.
        connect("Home", ROUTER, -50);
        View booster = page(launchOnTab(0).get(), 0);

        assertEquals(View.VISIBLE, booster.findViewById(R.id.layout_connected).getVisibility());
        assertEquals(View.GONE, booster.findViewById(R.id.layout_not_connected).getVisibility());
        assertTrue(text(booster, R.id.current_network).contains("Home"));
        assertEquals("83", text(booster, R.id.wifi_strength));
        RecyclerView rows = booster.findViewById(R.id.recycler_view);
        // Rows must appear in this order, each with its title and its text.
        String[][] expected = {{"Signal", "-50 dBm"}, {"IP address", "192.168.1.23"},
                {"Device MAC", "02:00:00:00:00:01"}, {"Link speed", "72 Mbps"}, {"Router MAC", ROUTER}};
        assertEquals(expected.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(row(rows, i), R.id.title));
            assertEquals(expected[i][1], text(row(rows, i), R.id.text));
        }
    }

    @Test
    public void notConnectedOffersConnectWhichTurnsWifiOnAndOpensSettings() throws Exception {
        MainActivity activity = launchOnTab(0).get();
        // Wifi is turned off after launch, and the page read afterwards already shows the
        // not-connected layout.
        wifiManager().setWifiEnabled(false);
        View booster = page(activity, 0);
        assertEquals(View.GONE, booster.findViewById(R.id.layout_connected).getVisibility());
        assertEquals(View.VISIBLE, booster.findViewById(R.id.layout_not_connected).getVisibility());

        click(booster.findViewById(R.id.btn_connect));

        // Connect does two things: it switches wifi on and starts the platform's wifi settings
        // screen.
        assertTrue(wifiManager().isWifiEnabled());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void networkStateBroadcastUpdatesTheView() throws Exception {
        MainActivity activity = launchOnTab(0).get();
        connect("Home", ROUTER, -70);
        activity.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // The broadcast reaches the tab's state receiver only when the main looper runs, which
        // idle does.
        idle();

        View booster = page(activity, 0);
        assertEquals(View.VISIBLE, booster.findViewById(R.id.layout_connected).getVisibility());
        // A level of -70 gives a different strength text than the -50 used elsewhere, so the
        // update is visible.
        assertEquals("50", text(booster, R.id.wifi_strength));
    }

    @Test
    public void boostReassociatesAsksForAnAdAndReportsBoostedAfterItsTime() throws Exception {
        connect("Home", ROUTER, -50);
        View booster = page(launchOnTab(0).get(), 0);
        // Reset here because the counter is static and other tests may already have boosted.
        ReassociateCountingWifiManager.reassociations = 0;
        // Two counted automatic requests, starting from fresh settings, make the boost's own
        // request the third, which shouldShowAd answers true for.
        AppPrefs.shouldShowAd(app());
        AppPrefs.shouldShowAd(app());
        int shown = interstitialsShown();

        click(booster.findViewById(R.id.btn_boost));

        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Boosting", progress.getTitleView().getText().toString());
        assertTrue(progress.isIndeterminateProgress());
        assertEquals(1, ReassociateCountingWifiManager.reassociations);
        // The ad comes after the first second of the boost: there is none at 1 s and one more
        // interstitial by 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(shown, interstitialsShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(shown + 1, interstitialsShown());
        // At 18 s the progress dialog is still up, and by 20 s a Boosted dialog has followed it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(progress.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Boosted", latestDialogTitle());
    }

    @Test
    public void cancelReportsNotBoostedAndNoBoostedFollows() throws Exception {
        connect("Home", ROUTER, -50);
        View booster = page(launchOnTab(0).get(), 0);
        click(booster.findViewById(R.id.btn_boost));

        // The negative button ends the boost at once with a Not boosted dialog.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        assertEquals("Not boosted", latestDialogTitle());
        // Twenty seconds cover the whole boost time seen above, so a Boosted dialog here would
        // mean the cancelled run still finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals("Not boosted", latestDialogTitle());
    }

    @Test
    public void boostOpenWhileTheScreenIsRecreatedEndsWithTheOldScreen() throws Exception {
        connect("Home", ROUTER, -50);
        ActivityController<MainActivity> controller = launchOnTab(0);
        click(page(controller.get(), 0).findViewById(R.id.btn_boost));
        // Counted after the click, so only an ad shown after the screen is recreated would change
        // the count.
        int shown = interstitialsShown();

        // After recreating mid-boost and waiting the full boost time, no interstitial shows, no
        // Boosted dialog follows the Boosting one, and the new screen still shows the connection.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals(shown, interstitialsShown());
        assertEquals("Boosting", latestDialogTitle());
        assertEquals(View.VISIBLE, page(controller.get(), 0).findViewById(R.id.layout_connected).getVisibility());
    }

    private static String latestDialogTitle() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }
}
