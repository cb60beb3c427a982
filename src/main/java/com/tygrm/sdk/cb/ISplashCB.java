package com.tygrm.sdk.cb;

import android.app.Activity;

/**
 * The channel's splash: each hook returns how many milliseconds the splash waits.
 */
public interface ISplashCB {
    long onSetContentBefore(Activity activity, Object obj);

    long onSetContentAfter(Activity activity, Object obj);
}
