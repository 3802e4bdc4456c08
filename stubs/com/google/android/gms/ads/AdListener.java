// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here): the listener
// callback that the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
