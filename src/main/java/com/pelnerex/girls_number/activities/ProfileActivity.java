/*
 * Shows a full-screen swipeable set of profile cards in a ViewPager, driven by the static listData
 * that prepareData refills on each creation. A connectivity receiver is registered in init and
 * unregistered in onDestroy. Each page change alternates between reloading ads and showing an
 * interstitial. Reaching the last card wraps back to the first. On the first run, a tip overlay is
 * shown once and the date of that run is stored through TipPref.
 */
package com.pelnerex.girls_number.activities;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.pelnerex.girls_number.R;
import com.pelnerex.girls_number.adapters.MyPagerAdapter;
import com.pelnerex.girls_number.advertisement.BannerInterstitialAd;
import com.pelnerex.girls_number.broadcastReceivers.NetworkChangeReceiver;
import com.pelnerex.girls_number.models.data;
import com.pelnerex.girls_number.sharedpreference.TipPref;
import com.pelnerex.girls_number.utils.L;

import java.util.ArrayList;

public class ProfileActivity extends AppCompatActivity {
    FragmentPagerAdapter adapterViewPager;
    public static int clickCounter;
    RelativeLayout relTipLayout;
    NetworkChangeReceiver networkChangeReceiver;

    /**
     * Static, so it outlives any one activity instance; prepareData clears it before adding, so a
     * second onCreate yields 25 entries rather than 50.
     */
    public static ArrayList<data> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires the window feature request to come before setContentView, which is
        // why this line runs first in the sequence.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_profile);
        init();
    }

    private void init() {
        networkChangeReceiver = new NetworkChangeReceiver();
        // The receiver stays registered for the whole life of the activity and is released in
        // onDestroy.
        registerReceiver(networkChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        relTipLayout = findViewById(R.id.tip_layout);
        relTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tip overlay is dismissed by tapping anywhere on it.
                relTipLayout.setVisibility(View.GONE);
            }
        });
        prepareData();
        BannerInterstitialAd.loadBannerAd(this, findViewById(android.R.id.content));
        ViewPager vpPager = findViewById(R.id.dataPager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        adapterViewPager.notifyDataSetChanged();
        vpPager.setCurrentItem(0);
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Even page indexes reload ads and odd ones show an interstitial; for example,
                // swiping from 0 to 1 shows an interstitial, and then going from 1 to 2 reloads.
                if (i % 2 == 0) {
                    BannerInterstitialAd.reloadAds();
                } else {
                    BannerInterstitialAd.displayInterstitialAd();
                }

                // With 25 entries the last index is 24; selecting it jumps straight to index 0
                // without animation, so swiping past the end restarts the set.
                if (i == listData.size() - 1) {
                    vpPager.setCurrentItem(0, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The flag is cleared in the same block that shows the tip, so the overlay appears only on
        // the first run; later runs leave it in its layout default state.
        if (TipPref.getIsFirstTime(ProfileActivity.this)) {
            String currentDate = L.getFormattedCurrentDate();
            TipPref.saveFirstDate(ProfileActivity.this, currentDate);
            TipPref.saveIsFirstTime(ProfileActivity.this, false);
            relTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills listData afresh with 25 fixed entries; card order follows the order of these calls.
     */
    public void prepareData() {
        listData.clear();
        listData.add(new data("lina", "5550100001", "mumbai", R.drawable.ind1, "21", "online dating"));
        listData.add(new data("sana", "5550100002", "chennai", R.drawable.ind2, "22", "friendship"));
        listData.add(new data("nisha rao", "5550100003", "baroda", R.drawable.ind3, "22", "naughty fun"));
        listData.add(new data("kavya mehra", "5550100004", "pune", R.drawable.ind4, "20", "online dating"));
        listData.add(new data("tanu", "5550100005", "surat", R.drawable.ind5, "21", "dating and relationship"));
        listData.add(new data("isha desai", "not found", "hyderabad", R.drawable.ind6, "23", "online talking"));
        listData.add(new data("mira", "5550100006", "mumbai", R.drawable.ind7, "25", "dating and fun"));
        listData.add(new data("sonal verma", "removed", "delhi", R.drawable.ind8, "22", "online talking"));
        listData.add(new data("alka sen", "555010007", "mumbai", R.drawable.ind9, "20", "dating and relationship"));
        listData.add(new data("bhavna", "5550100008", "thane", R.drawable.ind10, "22", "friendship"));
        listData.add(new data("gita", "not available", "delhi", R.drawable.ind11, "26", "night chat"));
        listData.add(new data("roshni", "55501000009", "ahmedabad", R.drawable.ind12, "23", "naughty fun"));
        listData.add(new data("hema", "not available", "rajkot", R.drawable.ind13, "21", "night chat"));
        listData.add(new data("ishani", "update soon", "banaras", R.drawable.ind14, "25", "dating and relationship"));
        listData.add(new data("nandini roy", "55501*****", "kolkata", R.drawable.ind15, "24", "friendship"));
        listData.add(new data("swati", "not available", "mumbai", R.drawable.ind16, "21", "BFF"));
        listData.add(new data("lata", "not available", "delhi", R.drawable.ind17, "23", "friendship"));
        listData.add(new data("dipti", "not available", "surat", R.drawable.ind18, "21", "BFF"));
        listData.add(new data("komal", "55501000009", "kachh", R.drawable.ind19, "22", "naughty fun"));
        listData.add(new data("seema", "not available", "punjab", R.drawable.ind20, "21", "BFF"));
        listData.add(new data("payal", "not available", "surat", R.drawable.ind21, "20", "dating"));
        listData.add(new data("trisha bose", "removed", "kerela", R.drawable.ind22, "21", "friendship"));
        listData.add(new data("hina shah", "not available", "punjab", R.drawable.ind23, "22", "friendship"));
        listData.add(new data("megha jain", "not available", "haryana", R.drawable.ind24, "21", "BFF"));
        listData.add(new data("preeti nair", "5550100006", "bihar", R.drawable.ind25, "24", "naughty fun"));
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the single registerReceiver call in init.
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }
}
