/*
 * Loads the image URL from the "data" extra into a zoomable view with Glide, while a worker thread
 * downloads the same URL into a raw bitmap. Each action button sets pendingAction and calls
 * checkPermission, which either runs the action at once or requests storage permission and lets
 * onRequestPermissionsResult run it. Every action uses the downloaded bitmap, or a screenshot of
 * the view when the download has not produced one. When the screen was opened with the
 * "notification" extra, both the back arrow and the back press open MainActivity and clear the
 * task; otherwise they just finish.
 */
package com.pelnerex.girls_number.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jsibbold.zoomage.ZoomageView;
import com.pelnerex.girls_number.R;
import com.pelnerex.girls_number.advertisement.BannerInterstitialAd;
import com.pelnerex.girls_number.utils.L;
import com.pelnerex.girls_number.utils.ScreenShott;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

/**
 * Full-screen image viewer with download, share and set-as-wallpaper actions; the pendingAction
 * field records which action to run once storage permission is available.
 */
public class WallpaperViewActivity extends AppCompatActivity implements View.OnClickListener {

    private ZoomageView ivImage;
    /**
     * Written by the download thread and read on the UI thread; volatile makes the worker's write
     * visible to the UI thread.
     */
    private volatile Bitmap bitmap;
    /**
     * Holds the result of the latest save, which the delayed toast in saveScreenshot reads.
     */
    private boolean saved;
    /**
     * 0 means download, 1 share and 2 set as wallpaper; in the checks, -1 only refreshes bitmap
     * from a screenshot.
     */
    private int pendingAction = 0;
    private int type = 0;
    /**
     * Decides where back leads: to a fresh MainActivity when true, or just closing this screen
     * when false.
     */
    private boolean notification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wallpaper_view);

        init();
    }

    private void init() {
        // A missing "data" extra gives null, and any resulting failure in the download thread is
        // caught there.
        String image = getIntent().getStringExtra("data");
        notification = getIntent().getBooleanExtra("notification", false);
        type = getIntent().getIntExtra("pos", 0);

        ivImage = findViewById(R.id.iv_image);
        // Glide handles what is displayed; the separate fetch below exists to get a Bitmap object
        // for the actions.
        Glide.with(this)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivImage);

        // The image is read on a worker thread so a slow network does not block the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(image);
                    URLConnection connection = url.openConnection();
                    InputStream input = connection.getInputStream();
                    // Until the fetch and decode succeed, bitmap stays null and each action falls
                    // back to a screenshot of the zoom view.
                    bitmap = BitmapFactory.decodeStream(input);
                    input.close();
                } catch (Exception ex) {
                    System.out.println(ex);
                }
            }
        }).start();

        findViewById(R.id.tv_set_wallpaper).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_download).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        BannerInterstitialAd.increaseClickCounterForAd(this);
        // The three action buttons only record which action was requested, and all of them go
        // through the same permission check.
        switch (view.getId()) {
            case R.id.iv_back:
                if (notification) {
                    startActivity(new Intent(this, MainActivity.class));
                    finishAffinity();
                } else {
                    finish();
                }
                break;
            case R.id.iv_download:
                pendingAction = 0;
                checkPermission();
                break;
            case R.id.iv_share:
                pendingAction = 1;
                checkPermission();
                break;
            case R.id.tv_set_wallpaper:
                pendingAction = 2;
                checkPermission();
                break;
        }
    }

    //------------------------------------------------------------------------------------------------------------------------
    // Permission handling
    //------------------------------------------------------------------------------------------------------------------------
    public void checkPermission() {
        // Below Android M, permissions are granted at install time, so the action runs
        // immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (pendingAction == -1) {
                bitmap = ScreenShott.getInstance().takeScreenShotOfView(ivImage);
            } else if (pendingAction == 0) {
                saveScreenshot();
            } else if (pendingAction == 1) {
                shareImage();
            } else if (pendingAction == 2) {
                setAsWallpaper();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (pendingAction == -1) {
                    bitmap = ScreenShott.getInstance().takeScreenShotOfView(ivImage);
                } else if (pendingAction == 0) {
                    saveScreenshot();
                } else if (pendingAction == 1) {
                    shareImage();
                } else if (pendingAction == 2) {
                    setAsWallpaper();
                }
            } else {
                // Request code 152 is matched in onRequestPermissionsResult; pendingAction keeps
                // its value, so the callback knows which action to run.
                ActivityCompat.requestPermissions(WallpaperViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 152);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, and in that case nothing runs.
        if (grantResults.length > 0 && requestCode == 152) {
            goWithStoragePermission(grantResults);
        }
    }

    private void goWithStoragePermission(int[] grantResults) {
        // Uses the same dispatch on pendingAction as checkPermission.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == -1) {
                bitmap = ScreenShott.getInstance().takeScreenShotOfView(ivImage);
            } else if (pendingAction == 0) {
                saveScreenshot();
            } else if (pendingAction == 1) {
                shareImage();
            } else if (pendingAction == 2) {
                setAsWallpaper();
            }
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // Not asked again at once: the next tap on an action asks again.
            Toast.makeText(WallpaperViewActivity.this, "Storage permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    //------------------------------------------------------------------------------------------------------------------------
    // Save Screenshot
    //------------------------------------------------------------------------------------------------------------------------
    private void saveScreenshot() {
        L.showProgressDialog(WallpaperViewActivity.this);
        // The dialog and the toast run on a fixed 3000 ms timer; the toast tells the outcome of the
        // save below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                L.hideProgressDialog();
                Toast.makeText(WallpaperViewActivity.this, saved ? "Image Download Successfully.." : "Image Download Failed..", Toast.LENGTH_SHORT).show();
            }
        }, 3000);
        try {
            // nextInt(999) gives 0 to 998, so a draw of 417 saves as "blouse_design417"; repeated
            // saves usually get different names, but a name can repeat.
            final Random random = new Random();
            int number = random.nextInt(999);
            // Falls back to a screenshot of the zoom view when the download has not finished or
            // has failed.
            if (bitmap == null) {
                bitmap = ScreenShott.getInstance().takeScreenShotOfView(ivImage);
            }
            ScreenShott.getInstance().saveScreenshotToPicturesFolder(WallpaperViewActivity.this, bitmap, "blouse_design" + number);
            // Set synchronously, well before the 3000 ms timer fires, so the toast reports this
            // call's outcome.
            saved = true;
        } catch (Exception e) {
            saved = false;
            e.printStackTrace();
        }
    }

    //------------------------------------------------------------------------------------------------------------------------
    // Set As Wallpaper
    //------------------------------------------------------------------------------------------------------------------------
    private void setAsWallpaper() {
        try {
            if (bitmap == null) {
                bitmap = ScreenShott.getInstance().takeScreenShotOfView(ivImage);
            }
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);

            intent.setType("image/*");
            String extension = "png";
            // insertImage stores the bitmap in MediaStore and returns its content URI as a string;
            // if it returns null, Uri.parse throws and the catch below ends the action silently.
            String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            intent.setDataAndType(Uri.parse(imagePath), mimeType);
            intent.putExtra("mimeType", mimeType);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The chooser lists apps that accept ACTION_ATTACH_DATA, where the user picks a
            // wallpaper or similar target.
            startActivity(Intent.createChooser(intent, "Set Wallpaper"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //------------------------------------------------------------------------------------------------------------------------
    // Share Screenshot
    //------------------------------------------------------------------------------------------------------------------------
    private void shareImage() {
        if (bitmap == null) {
            bitmap = ScreenShott.getInstance().takeScreenShotOfView(ivImage);
        }
        File sd = Environment.getExternalStorageDirectory();
        File dest = new File(sd.getAbsolutePath() + "/" + "Share Image /");
        // The file name is fixed, so each share overwrites the file written by the previous one.
        File dst = new File(dest, "blouse" + ".png");
        // The folder is created before the stream opens, because FileOutputStream fails when the
        // parent directory is missing.
        dest.mkdirs();
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("image/jpeg");
            FileOutputStream out = new FileOutputStream(dst);
            try {
                // PNG is lossless, so the quality value 90 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(dst));
            share.putExtra(Intent.EXTRA_TEXT, "\n https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        BannerInterstitialAd.increaseClickCounterForAd(this);
        // Mirrors the iv_back case in onClick; super.onBackPressed is not called because finishing
        // is handled here.
        if (notification) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        } else {
            finish();
        }
    }
}
