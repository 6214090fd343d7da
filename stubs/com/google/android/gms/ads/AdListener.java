/*
 * Stand-in for the mobile ads listener (play-services-ads is not served by any registry).
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
