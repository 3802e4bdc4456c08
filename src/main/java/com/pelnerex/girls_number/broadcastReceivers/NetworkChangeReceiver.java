/*
 * Reacts to broadcasts that carry extras by checking connectivity through L.isNetworkConnected
 * and, when offline, showing an alert. Pressing OK runs the same check again before closing, so
 * while the device is still offline a new alert appears each time the old one is closed.
 */
package com.pelnerex.girls_number.broadcastReceivers;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelnerex.girls_number.R;
import com.pelnerex.girls_number.utils.L;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Broadcasts without extras are ignored and trigger no check.
        if (intent.getExtras() != null) {
            checkNetwork(context);

        }

    }

    public void checkNetwork(Context context){
        if (!L.isNetworkConnected(context)) {
            displayAlert(context, "Error", "No Internet Connection Please Try Again....!!");
        }
    }
    public void displayAlert(final Context context, String title, String msg) {
        // Not cancelable, so Back or a tap outside cannot close it; only OK does.
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        checkNetwork(context);

                        dialog.cancel();
                    }

                })
                .show();

    }
}
