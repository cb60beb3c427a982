/*
 * Shows a payment outcome on the PayTyFragment for each message posted to this handler. For a
 * message with code 1000, the result string is parsed by PayResult and its status picks the text:
 * "9000" shows success, "8000" shows that the result is being confirmed, and any other status
 * shows failure.
 */
package com.sdk.tysdk.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sdk.tysdk.utils.PayResult;

class AliPayHandler extends Handler {
    final PayTyFragment fragment;

    AliPayHandler(PayTyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // message.obj must be a String, or the cast throws ClassCastException.
            case 1000:
                PayResult payResult = new PayResult((String) message.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    this.fragment.show("支付成功");
                    break;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    this.fragment.show("支付结果确认中");
                    break;
                } else {
                    this.fragment.show("支付失败");
                    break;
                }
            // Any other message code shows the cancelled-or-interrupted text.
            default:
                this.fragment.show("支付取消或者支付过程中遇到了问题,中断了支付");
                break;
        }
    }
}
