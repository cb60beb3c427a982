/*
 * Activity hooks that the channel registers through TYRSDK.setIActivityListener; TYRSDK forwards a
 * call only when a listener is set.
 */
package com.tygrm.sdk.cb;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tygrm.sdk.bean.TYRABean;

/**
 * The channel's activity listener: hears the game activity's callbacks.
 */
public interface IOtherCB {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onDestroy(Activity activity);

    void onBackPressed(Activity activity);

    void onAttachedToWindow(Activity activity);

    /**
     * Called by TYRSplashActivity just before it starts the game activity.
     */
    void jupslash(Activity activity);

    void onRestoreInstanceState(Bundle savedInstanceState, Activity activity);

    void onNewIntent(Intent intent, Activity activity);

    void onConfigurationChanged(Configuration newConfig, Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity);

    /**
     * Called from TYRSDK.setGameLogOut before the game's listener hears of the account switch.
     */
    void onGameLogout(TYRABean result);

    /**
     * Receives only the first back-key press, never its repeats; its return value becomes
     * TYRSDK.onKeyDown's.
     */
    boolean onKeyDown(Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack callback);
}
