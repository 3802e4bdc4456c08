// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here): only the members
// that the app calls. It loads and shows no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialize " + applicationCode);
    }
}
