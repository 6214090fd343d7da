/*
 * Stand-in for a mobile ads request (play-services-ads is not served by any registry). There is
 * no ad server, so a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
