// Stand-in for the com.switfpass.pay plug-in (billing, not rebuilt): keeps the last request, pays nothing.
package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    private static volatile RequestMsg lastRequest;

    public static void unifiedH5Pay(Activity activity, RequestMsg requestMsg) {
        lastRequest = requestMsg;
    }

    public static RequestMsg getLastRequest() {
        return lastRequest;
    }
}
