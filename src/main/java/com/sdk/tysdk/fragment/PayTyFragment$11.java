package com.sdk.tysdk.fragment;

import android.content.Intent;
import android.net.Uri;

import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.utils.AppUtils;

/**
 * Order-request callback. Only the "alipayh5" pay way acts on success; every other pay way ignores
 * the result.
 */
class PayTyFragment$11 implements NetCallBack {
    final PayTyFragment this$0;
    final String payway;

    PayTyFragment$11(PayTyFragment this$0, String str) {
        this.this$0 = this$0;
        this.payway = str;
    }

    @Override
    public <T> void onInitSuccess(T t) {
        if (this.payway.equals("alipayh5")) {
            if (!(PayTyFragment.access$1700(this.this$0) == null || !PayTyFragment.access$1700(this.this$0).isShowing() || PayTyFragment.access$1700(this.this$0) == null)) {
                PayTyFragment.access$1700(this.this$0).dismiss();
            }
            // Without the Alipay client installed, no link is opened and a toast is shown instead.
            if (AppUtils.checkAliPayInstalled(this.this$0.getActivity())) {
                // The success payload is cast to String and opened as a URI, so any other payload
                // type throws ClassCastException.
                this.this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) t)));
            } else {
                AppUtils.show(this.this$0.getActivity(), "您未安装支付宝客户端！");
            }
        }
    }

    @Override
    public <T> void onInitFail(T t) {
        if (PayTyFragment.access$1700(this.this$0) != null) {
            PayTyFragment.access$1700(this.this$0).dismiss();
        }
        this.this$0.show("支付失败");
    }
}
