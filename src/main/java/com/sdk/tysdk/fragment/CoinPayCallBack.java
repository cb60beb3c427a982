/*
 * Reports the result of a coin payment request. On success or failure it shows a message through
 * the fragment's show method, adding the server's message on failure, and then dismisses the
 * confirm dialog it was given.
 */
package com.sdk.tysdk.fragment;

import android.app.AlertDialog;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;

class CoinPayCallBack implements NewNetCallBack<String> {
    final PayTyFragment fragment;
    final AlertDialog alertDialog;

    CoinPayCallBack(PayTyFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.alertDialog = dialog;
    }

    @Override
    public void onSuccess(String json) {
        this.fragment.show("支付成功");
        // The dialog may be null, so it is dismissed only when one was passed in.
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
    }

    @Override
    public void onFail(OnetError error) {
        this.fragment.show("支付失败 : " + error.getMsg());
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
    }
}
