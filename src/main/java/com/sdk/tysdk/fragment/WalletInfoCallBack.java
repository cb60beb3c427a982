/*
 * Writes the wallet balance from a network reply into the fragment's balance text with "元" added,
 * and shows the error message on failure.
 */
package com.sdk.tysdk.fragment;

import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;

class WalletInfoCallBack implements NewNetCallBack<NewZJInfo> {
    final PayTyFragment fragment;

    WalletInfoCallBack(PayTyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NewZJInfo newZJInfo) {
        String balance = newZJInfo.balance;
        // A null balance leaves the current text unchanged.
        if (balance != null) {
            PayTyFragment.accessBalanceText(this.fragment).setText(balance + "元");
        }
    }

    @Override
    public void onFail(OnetError error) {
        this.fragment.show(error.getMsg());
    }
}
