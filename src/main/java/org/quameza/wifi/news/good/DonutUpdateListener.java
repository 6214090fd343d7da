/*
 * Feeds each integer frame of a ValueAnimator into the detail screen's donut progress view, so the
 * signal percentage moves smoothly to its new value instead of jumping.
 */
package org.quameza.wifi.news.good;

import android.animation.ValueAnimator;

class DonutUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final WifiDetailActivity activity;

    DonutUpdateListener(WifiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        activity.mDonut.setProgress(animatedValue);
    }
}
