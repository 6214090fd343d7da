/*
 * Finishes the main activity when its dialog is cancelled rather than answered with a button.
 */
package org.quameza.wifi.news.good;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnCancelListener {

    final MainActivity activity;

    ExitCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
