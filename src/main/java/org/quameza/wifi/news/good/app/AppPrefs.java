package org.quameza.wifi.news.good.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's settings in SharedPreferences, and the vendor table of MAC address prefixes that ships
 * in the assets as oui.txt.
 */
public class AppPrefs {

    private static final String PREFS = "app_prefs";
    private static final String KEY_RATING_DONE = "rating_done";
    private static final String KEY_AD_REQUESTS = "ad_requests";
    private static final String KEY_NETWORK_PREFIX = "chart_network_";
    /**
     * Every third automatic request shows an interstitial.
     */
    private static final int AD_INTERVAL = 3;

    private static Map<String, String> vendors;

    private final Context context;

    public AppPrefs(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean shouldShowRating(Context context) {
        return !prefs(context).getBoolean(KEY_RATING_DONE, false);
    }

    public static void markRatingDone(Context context) {
        prefs(context).edit().putBoolean(KEY_RATING_DONE, true).apply();
    }

    /**
     * Counts the automatic ad requests and answers true for every third one.
     */
    public static boolean shouldShowAd(Context context) {
        int requests = prefs(context).getInt(KEY_AD_REQUESTS, 0) + 1;
        prefs(context).edit().putInt(KEY_AD_REQUESTS, requests).apply();
        return requests % AD_INTERVAL == 0;
    }

    /**
     * A network that no choice has been made about yet is shown.
     */
    public boolean isNetworkEnabled(String key) {
        return prefs(context).getBoolean(KEY_NETWORK_PREFIX + key, true);
    }

    /**
     * Keeps each key's network shown when its position is among the chosen ones, hidden otherwise.
     */
    public void applySelection(String[] keys, Integer[] chosen) {
        List<Integer> chosenList = Arrays.asList(chosen);
        SharedPreferences.Editor editor = prefs(context).edit();
        for (int i = 0; i < keys.length; i++) {
            editor.putBoolean(KEY_NETWORK_PREFIX + keys[i], chosenList.contains(i));
        }
        editor.apply();
    }

    /**
     * The maker of the MAC address's first three octets, or null when the table doesn't know it.
     */
    public String getVendor(String bssid) {
        return loadVendors(context).get(bssid.substring(0, 8).toUpperCase());
    }

    private static synchronized Map<String, String> loadVendors(Context context) {
        if (vendors == null) {
            vendors = new HashMap<>();
            try {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(context.getAssets().open("oui.txt"), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] fields = line.split("\t", 2);
                    vendors.put(fields[0], fields[1]);
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return vendors;
    }
}
