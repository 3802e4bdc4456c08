/*
 * Keeps a first-time flag and a first-date string in one private preference file. Each call
 * reopens that file through the given context. Saves use apply, so a read in the same process sees
 * the new value at once, while the disk write finishes later.
 */
package com.pelnerex.girls_number.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the profiles tip is still to be shown, and the first date the profiles were opened.
 */
public class TipPref {
    private static final String PREF_NAME = "TipPref";
    private static final String IS_FIRST_TIME = "isFirstTime";
    private static final String FIRST_DATE = "firstDate";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getIsFirstTime(Context context) {
        // Defaults to true, so before any save the flag reads as first time.
        return getPref(context).getBoolean(IS_FIRST_TIME, true);
    }

    public static void saveIsFirstTime(Context context, boolean isFirstTime) {
        getPref(context).edit().putBoolean(IS_FIRST_TIME, isFirstTime).apply();
    }

    public static void saveFirstDate(Context context, String date) {
        getPref(context).edit().putString(FIRST_DATE, date).apply();
    }

    public static String getFirstDate(Context context) {
        // Returns null until saveFirstDate has run, and otherwise returns the string exactly as it
        // was passed in; it is read with L.getFromDateString only if it was written in L's
        // dd-MM-yyyy form.
        return getPref(context).getString(FIRST_DATE, null);
    }
}
