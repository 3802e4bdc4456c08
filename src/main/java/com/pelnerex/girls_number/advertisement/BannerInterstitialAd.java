package com.pelnerex.girls_number.advertisement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pelnerex.girls_number.R;

/**
 * Static holder for one interstitial shared by every screen, plus banner loading. The interstitial
 * stays null until loadInterStitialAd has run.
 */
public class BannerInterstitialAd {
    private static InterstitialAd mInterstitialAd;
    /**
     * Counted calls allowed before an ad is shown. With 7, the 8th call of
     * increaseClickCounterForAd shows an ad and resets to 0.
     */
    public static int interstitialAdMaxCount = 7;
    public static String testerDeviceId = "E1EC99403E66E7DD886FEAE4766C7DB3";

    public static void loadBannerAd(Context context, View view) {
        try {
            AdView mAdView = view.findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            // Errors, such as a layout without an adView, are logged and not thrown.
            Log.e("loadBannerAd", "" + e);
        }
    }

    public static void loadInterStitialAd(Context context) {
        try {
            //initializing interstitial ad
            mInterstitialAd = new InterstitialAd(context);
            //set adUnitId
            mInterstitialAd.setAdUnitId(context.getString(R.string.Interstitial_id));

            //loading ads
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
            //listening to interstitial ad
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    // After a shown ad closes, a new one is requested so the next show has one
                    // ready.
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    // Load the next interstitial.
                    mInterstitialAd.loadAd(adRequest);

                }
            });
        } catch (Exception e) {
            Log.e("loadInterstitialAd", "" + e);
        }
    }

    //this method is used to reload ads
    public static void reloadAds() {
        // Requests only when nothing is loaded, so an ad that is already ready is not replaced.
        if (mInterstitialAd != null) {
            if (!mInterstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                // Load the next interstitial.
                mInterstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * @param context Increase click counter for displaying interstitial ad
     *                how
     *                1.get count from shared pref
     *                2.check count vs max count
     *                3.if max count is reach display ad.
     *                4.if max count is not reach increse it and save to shared pref
     */
    public static void increaseClickCounterForAd(Context context) {
        // The counter is kept in preferences, so it carries across launches and screens.
        SharedPreferences sharedPreferences = context.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        //1.get count from shared pref
        int displayInterstitialCounter = sharedPreferences.getInt("shdisplayInterstitialCounter", 0);
        //2.check count vs max count
        if (displayInterstitialCounter >= interstitialAdMaxCount) {
            //3.if max count is reached display ad.
            displayInterstitialAd();
            // Resets after the show attempt, whether or not an ad was ready.
            editor.putInt("shdisplayInterstitialCounter", 0).apply();
        } else {
            //4.if max count is not reach increse it and save to shared pref
            displayInterstitialCounter++;
            editor.putInt("shdisplayInterstitialCounter", displayInterstitialCounter).apply();
        }
    }

    //this method is used to display ad Interstitial
    public static void displayInterstitialAd() {
        // Failures are logged, not thrown, so callers never fail from here.
        try {
            //if mInterstitialAd is loaded display Ad
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();

            } else {

                // With nothing ready this only requests an ad, so this call shows nothing.
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                // Load the next interstitial.
                mInterstitialAd.loadAd(adRequest);
            }
        } catch (Exception e) {
            Log.e("BannerIntrestial", "displayInterstitialAd " + e);
        }
    }


}
