// Stand-in for the com.ipaynow.plugin pay plug-in (billing, not rebuilt): answers cancelled unless a test sets it paid.
package com.ipaynow.plugin.api;

import android.app.Activity;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();
    private static volatile boolean paid;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    /** For tests: whether the next pays succeed. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public IpaynowPlugin init(Activity activity) {
        return this;
    }

    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receivePayResult) {
        receiver = receivePayResult;
        return this;
    }

    /** Answers the receiver: "00" when paid, else "02" (cancelled). */
    public void pay(String payInfo) {
        ResponseParams params = new ResponseParams();
        params.respCode = paid ? "00" : "02";
        params.respMsg = paid ? "" : "用户取消";
        receiver.onIpaynowTransResult(params);
    }
}
