/*
 * Static helpers shared by the screens. Their only state is one progress-dialog slot, so showing a
 * dialog first dismisses any dialog already showing, and hiding empties the slot. Dates go through
 * one formatter in both directions.
 */
package com.pelnerex.girls_number.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Small helpers shared by the screens: text checks, the one progress dialog, date strings and the
 * network state.
 */
public class L {
    /**
     * Date only, so a date read back from its string is the start of that day.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("dd-MM-yyyy");
    /**
     * The dialog last shown, or null once it has been hidden; every screen that shows or hides a
     * dialog uses this same slot.
     */
    private static ProgressDialog progressDialog;

    public static boolean isNotNull(String text) {
        // Trims before checking, so " " and "" both give false, and null gives false without any
        // call on it.
        return text != null && !text.trim().isEmpty();
    }

    public static void showProgressDialog(Context context) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the back key cannot close it; only hideProgressDialog does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The slot is emptied even when nothing was showing, so a repeated hide does nothing.
        progressDialog = null;
    }

    public static String getFormattedDate(long millis) {
        // Prints in the default time zone, so two millis values on the same local day give the
        // same string.
        return DATE_FORMAT.print(millis);
    }

    public static String getFormattedCurrentDate() {
        return getFormattedDate(System.currentTimeMillis());
    }

    public static DateTime getFromDateString(String date) {
        // Throws IllegalArgumentException when the text does not match the dd-MM-yyyy pattern.
        return DATE_FORMAT.parseDateTime(date);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // There is no active network when the info is null; a network that exists but is not
        // connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
