/*
 * Second step of the profile form, which checks that a city was typed and then opens the third
 * step. Opening the screen and each Next tap both count toward the interstitial-ad counter.
 * onCreate must inflate the layout before init looks up the toolbar, field and button, because
 * findViewById returns null before setContentView. The typed city is only checked, never put on
 * the intent, so the third step does not receive it.
 */
package com.pelnerex.girls_number.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnerex.girls_number.R;
import com.pelnerex.girls_number.advertisement.BannerInterstitialAd;
import com.pelnerex.girls_number.utils.L;

/**
 * Second profile step: asks for the city and continues to the third step once it is filled.
 */
public class CompleteProfile2Activity extends AppCompatActivity {

    /**
     * Set in init and read only when Next is tapped, so it is null before onCreate runs.
     */
    private EditText edtCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile2);
        // Opening the screen counts once before the interstitial display is requested, so one pass
        // through this step (open plus a Next tap) adds two to the counter.
        BannerInterstitialAd.increaseClickCounterForAd(this);
        BannerInterstitialAd.displayInterstitialAd();
        init();
    }
    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above;
        // the up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        edtCity=findViewById(R.id.edt_city);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BannerInterstitialAd.increaseClickCounterForAd(CompleteProfile2Activity.this);
                // L.isNotNull trims, so a city of only spaces is treated as empty: the toast shows
                // and nothing is started.
                if(!L.isNotNull(edtCity.getText().toString())){
                    Toast.makeText(CompleteProfile2Activity.this, "Please enter city.", Toast.LENGTH_SHORT).show();
                }else {
                    // The dialog is shown here and hidden by a runnable posted with a zero delay,
                    // so the hide and the next screen run after this click handler returns, not
                    // inside it.
                    L.showProgressDialog(CompleteProfile2Activity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            L.hideProgressDialog();
                            // This screen is not finished, so it stays on the back stack under the
                            // third step.
                            startActivity(new Intent(CompleteProfile2Activity.this,CompleteProfile3Activity.class));
                        }
                    }, 0);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, yet the call still falls through to super, whose
        // result is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            BannerInterstitialAd.increaseClickCounterForAd(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The back press is counted only after super.onBackPressed has already started finishing
        // the activity.
        super.onBackPressed();
        BannerInterstitialAd.increaseClickCounterForAd(this);
    }
}
