/*
 * Debug logging that passes the tag and message straight to Android's Log.d.
 */
package com.sdk.tysdk.utils;

import android.util.Log;

public final class LG {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
