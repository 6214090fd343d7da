/*
 * Answers whether the activity holds a runtime permission; WifiScanner uses the answer to choose
 * between scanning at once and asking for location.
 */
package org.quameza.wifi.news.good.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
