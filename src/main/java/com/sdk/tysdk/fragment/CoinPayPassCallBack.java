package com.sdk.tysdk.fragment;

import android.app.AlertDialog;

import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.event.ForgetPassEvent;
import com.sdk.tysdk.interfaces.PayPassCallBack;

/**
 * Password prompt callback. pay opens a "paying" dialog and hands it, the entered password and
 * the order to accessCoinPay, which owns dismissing it.
 */
class CoinPayPassCallBack implements PayPassCallBack {
    final PayTyFragment fragment;

    CoinPayPassCallBack(PayTyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void pay(String password) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
        builder.setTitle("支付中...");
        AlertDialog alertDialog = builder.show();
        PayTyFragment.accessCoinPay(this.fragment, PayTyFragment.accessPayParam(this.fragment), password, alertDialog);
    }

    @Override
    public void forget() {
        TYEvent.getDefault().post(new ForgetPassEvent());
    }
}
