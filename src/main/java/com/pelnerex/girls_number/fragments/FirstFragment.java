/*
 * Shows one profile page from the static ProfileActivity.listData, picked by the position stored
 * in the fragment's arguments. Get Number opens a dialog that shows the entry's number with a
 * messaging-app logo or, for pages not yet unlocked, a live day/hour/minute/second countdown to an
 * unlock date derived from the first date saved in TipPref. Prank Friend gets storage permission
 * when needed and then shares the profile picture with a text through the system chooser. Button
 * taps, OK and sharing all feed the ad counters in ProfileActivity and BannerInterstitialAd, and
 * each button tap is logged to Firebase Analytics.
 */
package com.pelnerex.girls_number.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnerex.girls_number.R;
import com.pelnerex.girls_number.activities.ProfileActivity;
import com.pelnerex.girls_number.advertisement.BannerInterstitialAd;
import com.pelnerex.girls_number.models.data;
import com.pelnerex.girls_number.sharedpreference.TipPref;
import com.pelnerex.girls_number.utils.L;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class FirstFragment extends Fragment {
    /**
     * Index into ProfileActivity.listData; stays 0 when no arguments were set.
     */
    int position;
    private static final String ARG_PARAM1 = "param1";
    Random r;
    /**
     * Set in onCreateView and reused by shareImage for the picture and the names in the share
     * text, so sharing needs the view to have been created first.
     */
    private data details;
    /**
     * Timer of the countdown dialog last shown, kept in a field so the dialog's dismiss listener
     * can cancel it; a newer countdown replaces the older reference.
     */
    private CountDownTimer cdt;

    /**
     * The position goes into the arguments Bundle rather than a constructor so the system can
     * restore it when it recreates the fragment.
     */
    public static FirstFragment newInstance(int position) {
        FirstFragment fragment = new FirstFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position keeps its default of 0 and the page shows the first profile.
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_activity, container, false);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvCity = view.findViewById(R.id.tvCity);
        TextView tvAge = view.findViewById(R.id.tvAge);
        TextView tvHobby = view.findViewById(R.id.tvHobby);
        ImageView ivPic = view.findViewById(R.id.ivpic);
        Button btngetNum = view.findViewById(R.id.btn_get_number);
        // The shared list must hold at least position+1 entries when the view is built.
        details = ProfileActivity.listData.get(position);
        tvName.setText(details.getName());
        tvAge.setText(details.getAge());
        tvHobby.setText(details.getHobby());
        tvCity.setText(details.getCity());
        // The picture is a drawable resource id, not a URL, so it loads straight from the app's
        // resources.
        ivPic.setImageResource(details.getImg_id());


        btngetNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show interstitial ad when click counter is even
                if (ProfileActivity.clickCounter % 2 == 0) {
                    BannerInterstitialAd.displayInterstitialAd();
                } else {
                    ++ProfileActivity.clickCounter;
                }

                // The dialog opens whether or not an ad was shown.
                showNumberDialog();

                //logging analytics for get_number
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle bundle = new Bundle();
                bundle.putString("getNumber", "getNumber");
                // Each tap logs a get_number event whose bundle carries one fixed key and value.
                mFirebaseAnalytics.logEvent("get_number", bundle);
            }
        });

        view.findViewById(R.id.btn_prank_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show interstitial ad when click counter is even
                if (ProfileActivity.clickCounter % 2 == 0) {
                    BannerInterstitialAd.displayInterstitialAd();
                } else {
                    ++ProfileActivity.clickCounter;
                }

                //logging analytics for pran_friend
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle bundle = new Bundle();
                bundle.putString("prankFriend", "prankFriend");
                mFirebaseAnalytics.logEvent("prank_friend", bundle);

                //check permission for read and write on sd carf
                checkPermission();
            }
        });
        return view;
    }

    /**
     * Below Android M there are no runtime permissions, so sharing runs at once; from M on, both
     * storage permissions must already be granted, or a request is made and sharing waits for
     * onRequestPermissionsResult.
     */
    public void checkPermission() {
        //if build version is less than marshmallow simply share image
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareImage();
        } else {
            //if build version is more then marshmallow first check storage permission if granted shrae image
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    ) {
                shareImage();
            } else {
                //if not required reques spermission
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 152);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //we have got result check each permission
        if (grantResults.length > 0) {

            // An empty result array, which the platform reports when the request was interrupted,
            // skips handling; 152 matches the request code checkPermission sends.
            switch (requestCode) {
                case 152:
                    goWithStoragePermission(grantResults);
                    break;
            }
        }
    }

    private void goWithStoragePermission(int[] grantResults) {
        // Indices 0 and 1 follow the order the permissions were requested in, write then read.
        // Sharing needs both; if either is denied a toast is shown and nothing is shared.
        if ((grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            // Do the work requiring BOTH permissions
            shareImage();
        } else if ((grantResults[1] == PackageManager.PERMISSION_DENIED) || (grantResults[0] == PackageManager.PERMISSION_DENIED)) {
            // Not asked again at once: the next Prank Friend tap asks again.
            Toast.makeText(getActivity(), "Storage permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the dialog content into a fresh LinearLayout, chooses what it shows from position and
     * the unlock date, then shows an AlertDialog whose OK button also counts toward the next
     * interstitial ad.
     */
    public void showNumberDialog() {

        LinearLayout linearlayout = new LinearLayout(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        inflater.inflate(R.layout.layout_dialog_add_appointment, linearlayout);
        data item = ProfileActivity.listData.get(position);
        TextView tvText = linearlayout.findViewById(R.id.tv_text);
        TextView tvDay = linearlayout.findViewById(R.id.tv_day);
        TextView tvMin = linearlayout.findViewById(R.id.tv_minute);
        TextView tvHours = linearlayout.findViewById(R.id.tv_hour);
        TextView tvSecond = linearlayout.findViewById(R.id.tv_seconds);
        LinearLayout ll_time = linearlayout.findViewById(R.id.ll_time);
        ImageView iv_logo = linearlayout.findViewById(R.id.iv_logo);
        //if position is less then 3 simply show whatsapp number
        if (position < 3) {
            //set whatsapp logo
            iv_logo.setImageResource(R.drawable.ic_whatsapp);
            // The first three pages have no countdown row; their number shows at once.
            ll_time.setVisibility(View.GONE);
            tvText.setText("My Whatsapp Number "+item.getNumber());
        } else {
            // A page unlocks position-2 days after the saved first date. Example: position 3
            // unlocks one day after it, position 5 three days after.
            DateTime firstDate = L.getFromDateString(TipPref.getFirstDate(getActivity()));
            firstDate = firstDate.plusDays(position-2);
            // Today's date goes through the same string form and parser as the saved first date,
            // so both sides of the comparison are built the same way.
            String currentDate = L.getFormattedCurrentDate();
            DateTime currentDateTime = L.getFromDateString(currentDate);
            Calendar calendar = Calendar.getInstance();
            // The countdown uses the exact current time in milliseconds, while the locked/unlocked
            // choice uses the parsed current date.
            long crntUnixTime = calendar.getTimeInMillis();
            // Still locked: show the timer row counting down from now to the unlock instant.
            if (currentDateTime.getMillis() < firstDate.getMillis()) {
                //set time logo
                iv_logo.setImageResource(R.drawable.ic_time);
                ll_time.setVisibility(View.VISIBLE);
                countDown(tvDay, tvHours, tvMin, tvSecond, crntUnixTime, firstDate.getMillis());
            } else {
                // Once unlocked, page index 4 shows a different app's logo and text; every other
                // unlocked page shows the same text as the first three.
                if (position == 4) {
                    iv_logo.setImageResource(R.drawable.telegram);
                    ll_time.setVisibility(View.GONE);
                    tvText.setText("My Telegram App Number "+item.getNumber());
                } else {
                    //set Whatsapp Number logo
                    iv_logo.setImageResource(R.drawable.ic_whatsapp);
                    ll_time.setVisibility(View.GONE);
                    tvText.setText("My Whatsapp Number "+item.getNumber());
                }
            }
        }

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.LightDialogTheme)
                .setTitle("")
                .setPositiveButton("OK", null)
                .setView(linearlayout)
                .create();
        // Resize mode lets the window shrink rather than be covered if a soft keyboard appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Closing the dialog in any way stops its countdown.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Null only until this fragment starts its first countdown.
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        });
        dialog.show();

        // getButton returns the button only after show(), so the custom listener is attached here
        // and replaces the null one given to the builder.
        Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //increase click for displaying interstitial ad
                BannerInterstitialAd.increaseClickCounterForAd(getActivity());

                // Closing fires the dismiss listener, which stops any running timer.
                dialog.cancel();
                dialog.dismiss();
            }
        });

    }

    /**
     * Starts a CountDownTimer for the gap between now and the unlock instant, writing the
     * remaining days, hours, minutes and seconds into the four views on each tick.
     */
    private void countDown(final TextView tvDay, final TextView tvHours, final TextView tvMin, final TextView tvSecond, long currentUnixTime, long date) {
        // Ticks every 1000 ms until the unlock instant or until the dialog closes.
        cdt = new CountDownTimer(date - currentUnixTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                try {
                    // Each unit is subtracted before the next smaller one is computed, so every
                    // field holds the remainder. Example: 90,061,000 ms gives 1 day, leaving
                    // 3,661,000 for 1 hour, then 61,000 for 1 minute, then 1 second.
                    long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                    tvDay.setText(days + "");
                    tvHours.setText(hours + "");
                    tvMin.setText(minutes + "");
                    tvSecond.setText(seconds + "");
                } catch (Exception e) {
                    Log.e("mye", "onTick" + e);
                }

            }

            @Override
            public void onFinish() {
            }
        };
        // start the count down timer
        cdt.start();
    }

    /**
     * Counts toward the next interstitial, decodes this profile's drawable into a bitmap, inserts
     * it into the device's image store and sends a share intent with the returned URI plus a text
     * naming the profile; any failure is only logged.
     */
    private void shareImage() {
        try {
            //increase click for displaying interstitial ad
            BannerInterstitialAd.increaseClickCounterForAd(getActivity());
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), details.getImg_id());
            // insertImage returns the new image's content URI as a string, which is parsed back
            // into a Uri for EXTRA_STREAM.
            String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Design", null);
            Intent shareIntent = new Intent();

            shareIntent.setAction(Intent.ACTION_SEND);
            // set multiple type of data
            shareIntent.setType("image/*");
            // The text travels beside the image and ends with an install link built from this
            // app's package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, details.getName() + " ka real number.. chat with " + details.getName() + " on whatsapp.  install this app \n https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            // The chooser asks the user to pick the receiving app each time instead of using a
            // default.
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } catch (Exception e) {
            Log.e("mye", "shareImage " + e);
        }

    }
}
