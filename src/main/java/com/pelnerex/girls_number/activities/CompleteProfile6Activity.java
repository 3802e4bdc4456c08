/*
 * Handles the last profile step, which requires a non-empty age. After a 1200 ms wait behind a
 * progress dialog, it opens MainActivity and clears the profile screens from the task. Like the
 * earlier steps, it increases the BannerInterstitialAd click counter on creation, on Next, on the
 * up arrow and on back, and it requests an interstitial in onCreate.
 */
package com.pelnerex.girls_number.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnerex.girls_number.R;
import com.pelnerex.girls_number.advertisement.BannerInterstitialAd;
import com.pelnerex.girls_number.utils.L;

public class CompleteProfile6Activity extends AppCompatActivity {

    /**
     * Declared as TextView; an EditText is a TextView subclass, so an edit box from the layout
     * fits here and getText works the same.
     */
    private TextView edtAge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile6);
        BannerInterstitialAd.increaseClickCounterForAd(this);
        BannerInterstitialAd.displayInterstitialAd();
        init();
    }
    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        edtAge=findViewById(R.id.edt_age);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BannerInterstitialAd.increaseClickCounterForAd(CompleteProfile6Activity.this);
                // Only emptiness is checked through L.isNotNull; the age text is not parsed as a
                // number.
                if(!L.isNotNull(edtAge.getText().toString())){
                    Toast.makeText(CompleteProfile6Activity.this, "Please enter age.", Toast.LENGTH_SHORT).show();
                }else {
                    L.showProgressDialog(CompleteProfile6Activity.this);
                    // The 1200 ms delay keeps the dialog visible before the switch, unlike the
                    // zero delay used by the earlier steps.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            L.hideProgressDialog();
                            startActivity(new Intent(CompleteProfile6Activity.this, MainActivity.class));
                            // finishAffinity closes this activity and the ones below it in the
                            // task, so pressing back from MainActivity does not return to the
                            // profile steps.
                            finishAffinity();
                        }
                    }, 1200);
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
        // The up arrow closes only this step and returns to the previous one.
        if (item.getItemId() == android.R.id.home) {
            BannerInterstitialAd.increaseClickCounterForAd(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BannerInterstitialAd.increaseClickCounterForAd(this);
    }
}
