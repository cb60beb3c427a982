/*
 * Application hooks that TYRApplication calls from the matching callbacks, each with the
 * application; onAttachBaseContext comes first.
 */
package com.tygrm.sdk.cb;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The channel's application hooks, run by TYRApplication.
 */
public interface IApplicationCB {
    void onCreate(Application application);

    void onAttachBaseContext(Context base, Application application);

    void onConfigurationChanged(Configuration newConfig, Application application);

    void onTerminate(Application application);
}
