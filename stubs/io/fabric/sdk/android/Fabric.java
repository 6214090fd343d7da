/*
 * Stand-in for Fabric, the crash reporting service's starter (not served by any registry). It
 * only writes to the Android log that the kit was started.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics kit) {
        Log.i("Fabric", "started for " + context.getPackageName());
    }
}
