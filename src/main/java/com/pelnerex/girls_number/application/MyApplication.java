/*
 * Starts Bugsnag error reporting when the process starts and installs a StrictMode VM policy built
 * with no detections or penalties; an exception from either is logged instead of stopping startup.
 */
package com.pelnerex.girls_number.application;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.bugsnag.android.Bugsnag;

public class MyApplication extends Application {
    private static String tag = "MyApplication";
    @Override
    public void onCreate() {
        super.onCreate();

        try {
            Bugsnag.init(this);

            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .build());
        } catch (Exception e) {
            Log.e(tag + "MyApplication", "" + e);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
