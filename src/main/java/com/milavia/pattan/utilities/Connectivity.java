/*
 * Static helpers report device state: whether an active network is connected or connecting, with
 * an optional short buzz when it is not, and whether external storage is mounted for reading or
 * for writing. Each call asks the system afresh and keeps no state, so they can be called in any
 * order.
 */
package com.milavia.pattan.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Vibrator;

public class Connectivity {

    public static boolean isInternetOn(Context context, boolean clickVibration) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // A null active network means nothing is up. A link that is still connecting counts as
        // online, so this can return true before data actually flows.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        } else {
            // short vibration to tell the user there is no connection
            if (clickVibration) {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // Checked first because a device may have no vibrator. The pulse lasts 125
                // milliseconds.
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(125);
                }
            }
            return false;
        }
    }

    public static boolean isSdCardReadable() {
        boolean mExternalStorageAvailable;
        String state = Environment.getExternalStorageState();

        // A read-only mount still counts as readable, so this is true in both mounted states.
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
        } else {
            mExternalStorageAvailable = false;
        }

        return mExternalStorageAvailable;
    }

    public static boolean isSdCardWritable() {
        boolean mExternalStorageAvailable;
        boolean mExternalStorageWriteable;
        String state = Environment.getExternalStorageState();

        // Only a read-write mount gives true. A read-only mount sets the writeable flag false, so
        // the final AND fails.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;

        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;

        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }

        return (mExternalStorageAvailable && mExternalStorageWriteable);
    }
}
