/*
 * Routes the game's calls to channel plug-in objects and routes the channel's results back to the
 * game's listener, all through the single shared INSTANCE. onCreate must run first, since it reads
 * the channel parameters from assets and builds the init, login, pay and submit objects that
 * TYRInit, login, pay and reportedRoleInfo call. TYRInit must run before any set...Result,
 * setSubSDKLogout or setGameLogOut call, because it stores the listener those calls use. Activity
 * callbacks go to the optional activityListener, which TYRSplashActivity also reads.
 */
package com.tygrm.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.TYRUtils;
import com.tygrm.sdk.bean.TYRABean;
import com.tygrm.sdk.bean.TYRCPUI;
import com.tygrm.sdk.bean.TYRInitResult;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRLoginResult;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRPayResult;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.IInitCB;
import com.tygrm.sdk.cb.ILoginCB;
import com.tygrm.sdk.cb.IOtherCB;
import com.tygrm.sdk.cb.IPayCB;
import com.tygrm.sdk.cb.ISubmitCB;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The framework between the game and the channel plug-in (package qd).
 */
public class TYRSDK {
    /** The channel's parameters, shipped in assets. */
    private static final String SUB_SDK_PARAM = "tyr_subsdk_param.json";

    /**
     * Created eagerly when the class loads; every caller shares this one object and its fields.
     */
    private static final TYRSDK INSTANCE = new TYRSDK();
    /**
     * Starts as an empty object, so getSubSdkParam never returns null; it stays empty if the asset
     * is missing or is not valid JSON.
     */
    private static JSONObject subSdkParam = new JSONObject();

    /**
     * Package-private so TYRSplashActivity can call jupslash on it; it may be null, and every use
     * checks it first.
     */
    IOtherCB activityListener;
    private TYRSDKListener listener;
    private IInitCB init;
    private ILoginCB login;
    private IPayCB pay;
    private ISubmitCB submit;
    /**
     * Counts the orders pay has made in this process, so order numbers stay distinct within a
     * single millisecond.
     */
    private int orders;

    public static TYRSDK getInstance() {
        return INSTANCE;
    }

    public static JSONObject getSubSdkParam() {
        return subSdkParam;
    }

    public void setIActivityListener(IOtherCB activityListener) {
        this.activityListener = activityListener;
    }

    public void onCreate(Activity activity) {
        // The asset is copied into memory in 4 KB chunks and decoded as UTF-8 before it is parsed.
        try (InputStream in = activity.getAssets().open(SUB_SDK_PARAM)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            subSdkParam = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // A failure is only logged: the parameters keep their previous value and the channel
            // objects are still built.
            TYRL.e("no channel parameters: " + e);
        }
        // Each call replaces the four channel objects with new ones bound to this activity; a
        // missing class throws IllegalStateException from TYRUtils.newChannel.
        init = (IInitCB) TYRUtils.newChannel("TYInit", Activity.class, activity);
        login = (ILoginCB) TYRUtils.newChannel("TYLogin", Activity.class, activity);
        pay = (IPayCB) TYRUtils.newChannel("TYPay", Activity.class, activity);
        submit = (ISubmitCB) TYRUtils.newChannel("TYSubmit", Activity.class, activity);
        // The listener hears onCreate only after the parameters and channel objects are in place.
        if (activityListener != null) {
            activityListener.onCreate(activity);
        }
    }

    public void TYRInit(Activity activity, TYRSDKListener listener) {
        // The listener is stored first so that a result the channel reports from inside
        // init.onCall reaches it.
        this.listener = listener;
        init.onCall(new TYRInitResult());
    }

    public void login() {
        login.onCall(new TYRLoginResult());
    }

    public void pay(TYRPayGameParams params) {
        // Example: the third order at currentTimeMillis 1000 gets "TYR1000_3"; orders is
        // incremented before it is used, so numbering starts at 1.
        String orderNo = "TYR" + System.currentTimeMillis() + "_" + (++orders);
        TYRCPUI role = new TYRCPUI(params.getRolename(), params.getServerId(), params.getServerName(),
                params.getRoleLevel());
        // The amount goes out as text, so an amount of 30 becomes "30.0".
        pay.onCall(new TYRPayResult(orderNo, String.valueOf(params.getAmount()), params.getProduct_name(),
                params.getRoleid(), role));
    }

    public void reportedRoleInfo(TYRUploadInfo info) {
        submit.onCall(info);
    }

    /**
     * Result reporting into the game's listener: each call maps the boolean to that result's pair
     * of codes and needs TYRInit to have run.
     */
    public void setInitResult(boolean success, String msg) {
        listener.onInitChange(success ? 1 : 0, msg);
    }

    public void setLoginResult(boolean success, TYRLoginBean bean) {
        listener.onLoginChange(success ? 2 : 3, bean);
    }

    public void setPayResult(boolean success, TYRPayBean bean) {
        listener.onPayResult(success ? 4 : 5, bean);
    }

    public void setSubSDKLogout() {
        listener.onLogout();
    }

    /** The game asked for another account: it has none yet. */
    public void setGameLogOut(TYRABean bean) {
        // The channel's listener is told first, then the game's listener, which needs TYRInit to
        // have stored it.
        if (activityListener != null) {
            activityListener.onGameLogout(bean);
        }
        listener.onSwitchAccount(null);
    }

    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack callBack) {
        // Any other key returns false, which leaves it to the activity's default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // A held back key repeats its down event: only the first asks to exit.
        if (event.getRepeatCount() > 0) {
            return true;
        }
        // A channel listener decides alone and its answer is returned; without one, the game's own
        // exit runs at once and the key counts as handled.
        if (activityListener != null) {
            return activityListener.onKeyDown(activity, keyCode, event, callBack);
        }
        callBack.onGameExcit();
        return true;
    }

    /**
     * Each lifecycle method from here on passes its call to the channel listener when one is set
     * and does nothing otherwise.
     */
    public void onStart(Activity activity) {
        if (activityListener != null) {
            activityListener.onStart(activity);
        }
    }

    public void onResume(Activity activity) {
        if (activityListener != null) {
            activityListener.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        if (activityListener != null) {
            activityListener.onPause(activity);
        }
    }

    public void onStop(Activity activity) {
        if (activityListener != null) {
            activityListener.onStop(activity);
        }
    }

    public void onRestart(Activity activity) {
        if (activityListener != null) {
            activityListener.onRestart(activity);
        }
    }

    public void onDestroy(Activity activity) {
        if (activityListener != null) {
            activityListener.onDestroy(activity);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (activityListener != null) {
            activityListener.onActivityResult(requestCode, resultCode, data, activity);
        }
    }

    public void onNewIntent(Intent intent, Activity activity) {
        if (activityListener != null) {
            activityListener.onNewIntent(intent, activity);
        }
    }

    public void onConfigurationChanged(Configuration newConfig, Activity activity) {
        if (activityListener != null) {
            activityListener.onConfigurationChanged(newConfig, activity);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
            Activity activity) {
        if (activityListener != null) {
            activityListener.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
        }
    }
}
