/*
 * Starts screens outside the app, each through its own intent: a mail draft for feedback, store
 * pages for rating and for apps not installed, web pages for the license and about, and installed
 * apps. The public methods build a URI from a string resource or a package name and then call
 * startActivity.
 */
package org.quameza.wifi.news.good.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.quameza.wifi.news.good.R;

/**
 * Starts the screens outside the app: mail, store pages, web pages and other apps.
 */
public class AppLauncher {

    public static void openFeedback(Activity activity) {
        // ACTION_SENDTO with a mailto URI offers only apps that send mail, and the app name goes
        // in as the subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }

    public static void openRating(Activity activity) {
        // Rating opens this app's own store page, so its package name is the id.
        openStorePage(activity, activity.getPackageName());
    }

    public static void openLicense(Activity activity) {
        openPage(activity, activity.getString(R.string.license_url));
    }

    public static void openAbout(Activity activity) {
        openPage(activity, activity.getString(R.string.about_url));
    }

    /**
     * Opens the installed app, or its store page when it isn't installed.
     */
    public static void launch(Activity activity, String packageName) {
        // getLaunchIntentForPackage returns null when the package has no launchable activity, and
        // in that case the store page opens instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            openStorePage(activity, packageName);
        } else {
            activity.startActivity(intent);
        }
    }

    private static void openStorePage(Activity activity, String packageName) {
        // The market scheme opens the store app's page for the package; openPage views it with
        // ACTION_VIEW.
        openPage(activity, "market://details?id=" + packageName);
    }

    private static void openPage(Activity activity, String uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
