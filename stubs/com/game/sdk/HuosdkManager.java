// Stand-in for the channel's SDK (sign-in and billing): init succeeds, login waits for the console
// host's or a test's answer, and pay answers unpaid unless a test's own call set it paid.
package com.game.sdk;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

public class HuosdkManager {
    private static final String TAG = "HuosdkManager";
    private static final HuosdkManager INSTANCE = new HuosdkManager();

    private OnLoginListener loginListener;
    private OnLogoutListener logoutListener;
    private boolean loginShown;
    private boolean paid;
    private CustomPayParam lastPay;

    public static HuosdkManager getInstance() {
        return INSTANCE;
    }

    public void initSdk(Activity activity, OnInitSdkListener listener) {
        listener.initSuccess(activity.getPackageName(), "init success");
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public void showLogin(boolean autoLogin) {
        loginShown = true;
        Log.i(TAG, "login open: answer with account <mem_id> <token>, or cancel");
    }

    public void showPay(CustomPayParam param, OnPaymentListener listener) {
        lastPay = param;
        Log.i(TAG, "pay " + param.product_price + " " + param.currency_name + " for order " + param.cp_order_id
                + (paid ? ": paid" : ": unpaid"));
        if (paid) {
            listener.paymentSuccess(new PaymentCallbackInfo());
        } else {
            listener.paymentError(new PaymentErrorMsg());
        }
    }

    /** The user signs in on the open login. */
    public void answerLogin(String memId, String token) {
        loginShown = false;
        LogincallBack callBack = new LogincallBack();
        callBack.mem_id = memId;
        callBack.user_token = token;
        loginListener.loginSuccess(callBack);
    }

    /** The user closes the open login. */
    public void cancelLogin() {
        loginShown = false;
        loginListener.loginError(new LoginErrorMsg());
    }

    /** The SDK logs the user out itself, with the given code. */
    public void logout(int code) {
        logoutListener.logoutSuccess(code, "logout", "");
    }

    public boolean isLoginShown() {
        return loginShown;
    }

    /** Only a test's own call sets the payment as paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public CustomPayParam getLastPay() {
        return lastPay;
    }
}
