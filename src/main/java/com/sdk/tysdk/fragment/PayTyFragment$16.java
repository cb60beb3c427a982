package com.sdk.tysdk.fragment;

import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;

/**
 * Balance lookup. A null balance leaves the label unchanged; otherwise the yuan suffix is added,
 * e.g. "12.5" becomes "12.5元".
 */
class PayTyFragment$16 implements NewNetCallBack<NewZJInfo> {
    final PayTyFragment this$0;

    PayTyFragment$16(PayTyFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(NewZJInfo newZJInfo) {
        String balance = newZJInfo.balance;
        if (balance != null) {
            PayTyFragment.access$2000(this.this$0).setText(balance + "元");
        }
    }

    @Override
    public void onFail(OnetError error) {
        this.this$0.show(error.getMsg());
    }
}
