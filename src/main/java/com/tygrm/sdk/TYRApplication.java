/*
 * Forwards the application's lifecycle to a channel object that is built reflectively in the
 * earliest callback.
 */
package com.tygrm.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.tygrm.sdk.cb.IApplicationCB;

/**
 * The game's application: hands its callbacks to the channel's qd.TYApplication.
 */
public class TYRApplication extends Application {
    /**
     * Set in attachBaseContext, which Android runs before onCreate, so every later callback finds
     * it already set.
     */
    private IApplicationCB channel;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The channel class receives this application as its Context argument; a missing or
        // unconstructable class throws IllegalStateException and stops startup.
        channel = (IApplicationCB) TYRUtils.newChannel("TYApplication", Context.class, this);
        channel.onAttachBaseContext(base, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        channel.onCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        channel.onConfigurationChanged(newConfig, this);
    }

    @Override
    public void onTerminate() {
        // The channel's teardown runs before the framework's, the reverse of the order used in the
        // other callbacks.
        channel.onTerminate(this);
        super.onTerminate();
    }
}
