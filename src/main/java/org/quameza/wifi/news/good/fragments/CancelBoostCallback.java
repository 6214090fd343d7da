/*
 * Handles the negative button of the boost progress dialog by ending the boost as a failure.
 */
package org.quameza.wifi.news.good.fragments;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CancelBoostCallback implements MaterialDialog.SingleButtonCallback {
  private final BoosterFragment fragment;

  CancelBoostCallback(BoosterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    // finishBoost also removes the pending timeout, so no success dialog follows the cancel.
    fragment.finishBoost(false);
  }
}
