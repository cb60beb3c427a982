package com.sdk.tysdk.fragment;

import android.app.AlertDialog;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;

/**
 * Password payment result. Both outcomes toast first, then dismiss the "paying" dialog if one was
 * passed.
 */
class PayTyFragment$14 implements NewNetCallBack<String> {
    final PayTyFragment this$0;
    final AlertDialog val$alertDialog;

    PayTyFragment$14(PayTyFragment this$0, AlertDialog dialog) {
        this.this$0 = this$0;
        this.val$alertDialog = dialog;
    }

    @Override
    public void onSuccess(String json) {
        this.this$0.show("支付成功");
        if (this.val$alertDialog != null) {
            this.val$alertDialog.dismiss();
        }
    }

    @Override
    public void onFail(OnetError error) {
        // error is dereferenced directly, so a null error throws.
        this.this$0.show("支付失败 : " + error.getMsg());
        if (this.val$alertDialog != null) {
            this.val$alertDialog.dismiss();
        }
    }
}
