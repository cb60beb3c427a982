/*
 * The two wait times the channel returns are added together, and a main-thread handler runs
 * startGame once after that many milliseconds. startGame lets the activity listener act first,
 * then reads the game class from this activity's meta-data, starts it and finishes the splash.
 */
package com.tygrm.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.tygrm.sdk.TYRUtils;
import com.tygrm.sdk.cb.ISplashCB;

/**
 * The launcher splash: shows tyr_splash_port or tyr_splash_land as long as the channel's qd.TYSplash
 * asks, then starts the game activity that the manifest names in the meta-data "tyr_game_activity".
 */
public class TYRSplashActivity extends Activity {
    private static final String GAME_ACTIVITY = "tyr_game_activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The channel's splash object is built with this activity; a missing class throws
        // IllegalStateException before any content is shown.
        ISplashCB splash = (ISplashCB) TYRUtils.newChannel("TYSplash", Activity.class, this);
        long wait = splash.onSetContentBefore(this, null);
        // The orientation at creation picks the image, and getIdentifier looks it up by name at
        // run time, so it returns 0 if the drawable is absent.
        boolean land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(getResources().getIdentifier(land ? "tyr_splash_land" : "tyr_splash_port",
                "drawable", getPackageName()));
        setContentView(image);
        // Example: 500 ms before and 1500 ms after give a splash of 2000 ms.
        wait += splash.onSetContentAfter(this, null);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startGame();
            }
        }, wait);
    }

    private void startGame() {
        // The listener's jupslash runs before the game activity is started.
        if (TYRSDK.getInstance().activityListener != null) {
            TYRSDK.getInstance().activityListener.jupslash(this);
        }
        try {
            // Reads the meta-data from this splash activity's own manifest entry.
            String game = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA)
                    .metaData.getString(GAME_ACTIVITY);
            startActivity(new Intent().setClassName(this, game));
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is rethrown unchecked, so the app stops instead of staying on
            // the splash.
            throw new IllegalStateException(e);
        }
        // finish comes after startActivity, so the splash leaves the back stack once the game has
        // been launched.
        finish();
    }
}
