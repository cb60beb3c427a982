package com.sdk.tysdk.fragment;

import android.app.AlertDialog;

import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.event.ForgetPassEvent;
import com.sdk.tysdk.interfaces.PayPassCallBack;

/**
 * Password prompt callback. pay opens a "paying" dialog and hands it, the entered password and
 * access$200 to access$1600, which owns dismissing it.
 */
class PayTyFragment$12 implements PayPassCallBack {
    final PayTyFragment this$0;

    PayTyFragment$12(PayTyFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void pay(String password) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.this$0.getActivity());
        builder.setTitle("支付中...");
        AlertDialog alertDialog = builder.show();
        PayTyFragment.access$1600(this.this$0, PayTyFragment.access$200(this.this$0), password, alertDialog);
    }

    @Override
    public void forget() {
        TYEvent.getDefault().post(new ForgetPassEvent());
    }
}
