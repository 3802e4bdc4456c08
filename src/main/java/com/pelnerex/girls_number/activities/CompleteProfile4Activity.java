/*
 * Fourth step of the profile form, which checks that a hobby was typed and then opens
 * CompleteProfile6Activity. Like the other steps, it counts toward the ad counter both on opening
 * and on each Next tap. init needs the layout from onCreate to be in place, and the hobby text is
 * validated only and not passed on in the intent.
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
 * Fourth profile step: asks for the hobby and continues to the last step once it is filled.
 */
public class CompleteProfile4Activity extends AppCompatActivity {

    /**
     * Assigned in init, so it is usable only after onCreate has set the content view.
     */
    private EditText edtHobby;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile4);
        // Each time the screen opens, the counter goes up by one; together with a Next tap, one
        // visit adds two.
        BannerInterstitialAd.increaseClickCounterForAd(this);
        BannerInterstitialAd.displayInterstitialAd();
        init();
    }
    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        // Works because the toolbar was installed as the action bar on the line before; the home
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        edtHobby=findViewById(R.id.edt_hobby);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BannerInterstitialAd.increaseClickCounterForAd(CompleteProfile4Activity.this);
                // A hobby of only whitespace fails the trimmed check and shows the toast, so the
                // step stays open.
                if(!L.isNotNull(edtHobby.getText().toString())){
                    Toast.makeText(CompleteProfile4Activity.this, "Please enter hobby.", Toast.LENGTH_SHORT).show();
                }else {
                    // The runnable is posted on this thread's looper with zero delay, so the
                    // dialog hides and the next step starts once the click handling has finished.
                    L.showProgressDialog(CompleteProfile4Activity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            L.hideProgressDialog();
                            // No extras are added and this activity is not finished, so back from
                            // step 6 returns here.
                            startActivity(new Intent(CompleteProfile4Activity.this,CompleteProfile6Activity.class));
                        }
                    }, 0);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen and is counted; other items only reach super.
        if (item.getItemId() == android.R.id.home) {
            BannerInterstitialAd.increaseClickCounterForAd(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Counting happens after super has begun closing the screen.
        super.onBackPressed();
        BannerInterstitialAd.increaseClickCounterForAd(this);
    }
}
