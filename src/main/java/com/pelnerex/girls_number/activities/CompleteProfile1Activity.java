/*
 * Handles the first profile screen, which takes a first and last name, checks that each is filled
 * in with L.isNotNull, and then opens CompleteProfile2Activity. The names are only checked and are
 * not put into the Intent. Creating the screen, pressing Next, tapping the up arrow and pressing
 * back each increase the click counter in BannerInterstitialAd, and onCreate also asks it to
 * display an interstitial.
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

public class CompleteProfile1Activity extends AppCompatActivity {

    /**
     * Both fields are set in init and read only by the Next button's click handler.
     */
    private EditText edtFirst;
    private EditText edtLast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile1);
        // Runs on each creation, counting the opening of this screen before the interstitial
        // request on the next line.
        BannerInterstitialAd.increaseClickCounterForAd(this);
        BannerInterstitialAd.displayInterstitialAd();
        init();
    }
    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        edtFirst=findViewById(R.id.edt_first);
        edtLast=findViewById(R.id.edt_last);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BannerInterstitialAd.increaseClickCounterForAd(CompleteProfile1Activity.this);
                // The fields are checked in order and only the first failure shows a toast, so
                // with both fields blank the user sees only "Please enter first name.".
                if(!L.isNotNull(edtFirst.getText().toString())){
                    Toast.makeText(CompleteProfile1Activity.this, "Please enter first name.", Toast.LENGTH_SHORT).show();
                }else if(!L.isNotNull(edtLast.getText().toString())){
                    Toast.makeText(CompleteProfile1Activity.this, "Please enter last name.", Toast.LENGTH_SHORT).show();
                }else {
                    // The dialog is hidden inside the posted runnable, just before the next screen
                    // is started.
                    L.showProgressDialog(CompleteProfile1Activity.this);
                    // A zero delay runs the runnable on the next pass of the main looper, just after
                    // the dialog is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            L.hideProgressDialog();
                            startActivity(new Intent(CompleteProfile1Activity.this,CompleteProfile2Activity.class));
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
        // android.R.id.home is the up arrow enabled in init; finishing returns to the previous
        // screen, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            BannerInterstitialAd.increaseClickCounterForAd(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The back press is counted after super has handled it.
        super.onBackPressed();
        BannerInterstitialAd.increaseClickCounterForAd(this);
    }
}
