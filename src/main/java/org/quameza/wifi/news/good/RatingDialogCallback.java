/*
 * Positive-button handler of the rating dialog. It first records in the app preferences that
 * rating is done, then opens the rating page, and unlike the negative button it leaves the
 * activity running.
 */
package org.quameza.wifi.news.good;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.quameza.wifi.news.good.app.AppLauncher;
import org.quameza.wifi.news.good.app.AppPrefs;

class RatingDialogCallback implements MaterialDialog.SingleButtonCallback {

    final MainActivity activity;

    RatingDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        AppPrefs.markRatingDone(activity);
        AppLauncher.openRating(activity);
    }
}
