/*
 * Stand-in for the Crashlytics core kit (not served by any registry). Log lines go to the
 * Android log.
 */
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
