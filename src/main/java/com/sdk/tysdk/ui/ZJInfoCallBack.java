/*
 * Network callback for NewZJInfo results that keeps the TYActivity it was created for. Its success
 * and failure handlers take no action.
 */
package com.sdk.tysdk.ui;

import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;

class ZJInfoCallBack implements NewNetCallBack<NewZJInfo> {
    final TYActivity tyActivity;

    ZJInfoCallBack(TYActivity tyActivity) {
        this.tyActivity = tyActivity;
    }

    @Override
    public void onSuccess(NewZJInfo result) {
    }

    @Override
    public void onFail(OnetError e) {

    }
}
