/*
 * Error logging under the fixed tag "TYRL" via Android's Log.e.
 */
package com.tygrm.sdk;

import android.util.Log;

/**
 * The framework's log.
 */
public class TYRL {
    private static final String TAG = "TYRL";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
