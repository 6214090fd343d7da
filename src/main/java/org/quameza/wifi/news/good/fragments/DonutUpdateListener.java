/*
 * Applies each frame of the signal animation by setting the fragment's donut progress to the
 * animator's current int value.
 */
package org.quameza.wifi.news.good.fragments;

import android.animation.ValueAnimator;

class DonutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final BoosterFragment fragment;

  DonutUpdateListener(BoosterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    fragment.mDonut.setProgress(((int) valueAnimator.getAnimatedValue()));
  }
}
