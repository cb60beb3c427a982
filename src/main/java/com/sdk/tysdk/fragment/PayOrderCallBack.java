/*
 * Handles the answer to a pay-order request for the chosen pay way. Only "alipayh5" acts on
 * success: it closes the progress dialog and, if Alipay is installed, opens the answer as a URI in
 * a view intent. For any other pay way, success does nothing and the dialog stays open. Any
 * failure closes the dialog and shows a failure message.
 */
package com.sdk.tysdk.fragment;

import android.content.Intent;
import android.net.Uri;

import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.utils.AppUtils;

class PayOrderCallBack implements NetCallBack {
    final PayTyFragment fragment;
    final String payway;

    PayOrderCallBack(PayTyFragment fragment, String payway) {
        this.fragment = fragment;
        this.payway = payway;
    }

    @Override
    public <T> void onInitSuccess(T t) {
        if (this.payway.equals("alipayh5")) {
            if (PayTyFragment.accessProgressDialog(this.fragment) != null && PayTyFragment.accessProgressDialog(this.fragment).isShowing()) {
                PayTyFragment.accessProgressDialog(this.fragment).dismiss();
            }
            if (AppUtils.checkAliPayInstalled(this.fragment.getActivity())) {
                // The success value is cast to String, so an answer of any other type throws
                // ClassCastException here.
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) t)));
            } else {
                AppUtils.show(this.fragment.getActivity(), "您未安装支付宝客户端！");
            }
        }
    }

    @Override
    public <T> void onInitFail(T t) {
        if (PayTyFragment.accessProgressDialog(this.fragment) != null) {
            PayTyFragment.accessProgressDialog(this.fragment).dismiss();
        }
        this.fragment.show("支付失败");
    }
}
