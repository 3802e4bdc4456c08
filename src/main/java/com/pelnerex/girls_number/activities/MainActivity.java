/*
 * Home screen that sends its three buttons to the profiles list, the picture grid and the first
 * profile-form step. The activity itself is the single click listener for all three, and onClick
 * counts every tap toward the ad counter before switching on the view id. A view wired to this
 * listener with any other id would be counted but would open nothing.
 */
package com.pelnerex.girls_number.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelnerex.girls_number.R;
import com.pelnerex.girls_number.advertisement.BannerInterstitialAd;

/**
 * Home screen: opens the profiles, the pictures and the profile form; each tap counts toward the
 * ad counter.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_profiles).setOnClickListener(this);
        findViewById(R.id.btn_pictures).setOnClickListener(this);
        findViewById(R.id.btn_complete_profile).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Counted before the switch, so each of the three buttons adds one; three taps leave the
        // stored counter at 3.
        BannerInterstitialAd.increaseClickCounterForAd(this);
        switch (view.getId()) {
            case R.id.btn_profiles:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.btn_pictures:
                startActivity(new Intent(this, PicsListActivity.class));
                break;
            case R.id.btn_complete_profile:
                startActivity(new Intent(this, CompleteProfile1Activity.class));
                break;
        }
    }
}
