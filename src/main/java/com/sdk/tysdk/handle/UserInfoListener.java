package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

/**
 * Forwards the raw string on success and errors to onFail. Expired login, bind-phone, parse errors
 * and an empty response produce no callback.
 */
final class UserInfoListener implements onNetListener {
    final NewNetCallBack<String> newNetCallBack;

    UserInfoListener(NewNetCallBack<String> newNetCallBack) {
        this.newNetCallBack = newNetCallBack;
    }

    public void parseError() {
    }

    public void needLoginOverdue(OnetError onet) {
    }

    public void needBindPhone(OnetError onetError) {
    }

    @Override
    public void interfaceOverdue(OnetError onetError) {

    }

    public void getSuccess(String res) {
        newNetCallBack.onSuccess(res);
    }

    public void getNull() {
    }

    public void getError(OnetError onerror) {
        newNetCallBack.onFail(onerror);
    }

    @Override
    public void afterParse(OnetBean result) {

    }
}
