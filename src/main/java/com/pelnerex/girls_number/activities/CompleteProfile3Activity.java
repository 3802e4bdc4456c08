/*
 * Handles the profile step that asks for a mobile number, accepting it only if
 * Validations.isValidMobile passes and then opening CompleteProfile4Activity. Opening the screen,
 * each Next press, the up arrow and back presses all increase the BannerInterstitialAd click
 * counter, and onCreate also requests an interstitial.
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
import com.pelnerex.girls_number.utils.Validations;

public class CompleteProfile3Activity extends AppCompatActivity {

    private EditText edtMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile3);
        // Counting comes before the interstitial request on each creation of this screen.
        BannerInterstitialAd.increaseClickCounterForAd(this);
        BannerInterstitialAd.displayInterstitialAd();
        init();
    }
    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar installed the toolbar just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        edtMobile=findViewById(R.id.edt_mobile);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BannerInterstitialAd.increaseClickCounterForAd(CompleteProfile3Activity.this);
                // Any input the validator rejects, whatever its rule, gets this same toast; the
                // toast asks for a mobile number and does not describe a format.
                if(!Validations.isValidMobile(edtMobile.getText().toString())){
                    Toast.makeText(CompleteProfile3Activity.this, "Please enter mobile.", Toast.LENGTH_SHORT).show();
                }else {
                    // The dialog stays up only until the posted runnable hides it and starts the
                    // next step.
                    L.showProgressDialog(CompleteProfile3Activity.this);
                    // A zero delay still defers the navigation until after the click
                    // handler returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            L.hideProgressDialog();
                            startActivity(new Intent(CompleteProfile3Activity.this,CompleteProfile4Activity.class));
                        }
                    }, 0);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in init closes this screen and returns to the previous step; super
        // still sees the item.
        if (item.getItemId() == android.R.id.home) {
            BannerInterstitialAd.increaseClickCounterForAd(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Counted after super has handled the back press.
        BannerInterstitialAd.increaseClickCounterForAd(this);
    }
}
