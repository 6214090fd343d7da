/*
 * Checks the plain rules behind the screens: the security labels, signal percentages and channel
 * numbers of WifiSecurity, and the ad spacing, per-network choices and maker lookup of AppPrefs,
 * all against the Robolectric application context.
 */
package org.quameza.wifi.news.good.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    /**
     * Robolectric gives each test a fresh application, so the stored counters and choices start
     * empty in every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void securityLabelNamesTheStrongestScheme() {
        // When several schemes appear, the strongest one wins: EAP over PSK, and PSK over WEP. A
        // null capability string counts as open.
        assertEquals("Enterprise(802.1x)", WifiSecurity.detectSecurity("[WPA2-PSK-CCMP][WPA2-EAP-CCMP]"));
        assertEquals("WPA/WPA2 PSK", WifiSecurity.detectSecurity("[WEP][WPA-PSK-TKIP]"));
        assertEquals("WEP", WifiSecurity.detectSecurity("[WEP][ESS]"));
        assertEquals("Open", WifiSecurity.detectSecurity("[ESS]"));
        assertEquals("Open", WifiSecurity.detectSecurity(null));
        assertEquals("Unknown", WifiSecurity.securityLabel("SAE"));
    }

    @Test
    public void signalPercentIsClampedAndChannelsFollowTheBands() {
        // The values fit a linear scale from -100 dBm (0) to -40 dBm (100), clamped at both ends:
        // -70 gives 30 * 100 / 60 = 50.
        assertEquals(0, WifiSecurity.signalPercent(-110));
        assertEquals(50, WifiSecurity.signalPercent(-70));
        assertEquals(100, WifiSecurity.signalPercent(-40));
        assertEquals(100, WifiSecurity.signalPercent(-20));
        // 2484 MHz is expected to give channel 14; 5660 and 3660 both give 132. 2413 MHz, which is
        // not on a channel step, gives 0.
        assertEquals(14, WifiSecurity.channelFromFrequency(2484));
        assertEquals(132, WifiSecurity.channelFromFrequency(5660));
        assertEquals(132, WifiSecurity.channelFromFrequency(3660));
        assertEquals(165, WifiSecurity.channelFromFrequency(5825));
        assertEquals(0, WifiSecurity.channelFromFrequency(2413));
    }

    @Test
    public void automaticAdsAreSpacedToEveryThirdRequest() {
        // The counter is kept in the context's storage across calls and cycles, so the third call
        // of each round, and only that one, returns true.
        for (int round = 0; round < 2; round++) {
            assertFalse(AppPrefs.shouldShowAd(context));
            assertFalse(AppPrefs.shouldShowAd(context));
            assertTrue(AppPrefs.shouldShowAd(context));
        }
    }

    @Test
    public void networkChoiceIsKeptPerKeyAndUnchosenNetworksShow() {
        AppPrefs prefs = new AppPrefs(context);
        assertTrue(prefs.isNetworkEnabled("a"));

        // The indices name the keys to keep shown (here 2, "c"); every other listed key is turned
        // off.
        prefs.applySelection(new String[]{"a", "b", "c"}, new Integer[]{2});
        assertFalse(prefs.isNetworkEnabled("a"));
        assertFalse(prefs.isNetworkEnabled("b"));
        // A new instance reads the same stored choice, so it lives in storage, not in the object.
        assertTrue(new AppPrefs(context).isNetworkEnabled("c"));
        // A key never chosen defaults to shown.
        assertTrue(prefs.isNetworkEnabled("d"));
    }

    @Test
    public void vendorComesFromTheFirstThreeOctets() {
        AppPrefs prefs = new AppPrefs(context);
        // The lookup uses the first three octets and ignores case; an unknown prefix gives null.
        assertEquals("Cisco Systems, Inc", prefs.getVendor("08:4f:a9:12:34:56"));
        assertEquals("Google, Inc.", prefs.getVendor("3C:8D:20:00:00:00"));
        assertNull(prefs.getVendor("00:00:00:00:00:00"));
    }
}
