/*
 * Shows a full-screen splash. It initialises the Mobile Ads SDK with the app id from resources,
 * starts loading an interstitial through BannerInterstitialAd, and opens MainActivity after a 1500
 * ms wait on a separate thread.
 */
package com.pelnerex.girls_number.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;
import com.pelnerex.girls_number.R;
import com.pelnerex.girls_number.advertisement.BannerInterstitialAd;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // The SDK is initialised before the interstitial load on the next line starts.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        BannerInterstitialAd.loadInterStitialAd(SplashActivity.this);
        goToDashBoard();
    }

    private void goToDashBoard() {
        // Sleeping on a plain thread keeps the UI thread free while the splash layout is shown.
        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Placed in finally, so MainActivity is started even if the sleep is
                    // interrupted.
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
            }
        };
        timer.start();
    }
}
