/*
 * Relays a notice response string unchanged to a NewNetCallBack<String>, sends server errors to
 * onFail and ignores every other event.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

final class NewNoticeListener implements onNetListener {
    final NewNetCallBack<String> newNetCallBack;

    NewNoticeListener(NewNetCallBack<String> newNetCallBack) {
        this.newNetCallBack = newNetCallBack;
    }

    @Override
    public void getSuccess(String res) {
        // Both branches end in onSuccess with the value of res, so a null response arrives as
        // onSuccess(null) and is never reported as a failure.
        if (res != null) {
            newNetCallBack.onSuccess(res);
        } else {
            newNetCallBack.onSuccess(null);
        }
    }

    @Override
    public void getError(OnetError error) {
        newNetCallBack.onFail(error);
    }

    @Override
    public void parseError() {

    }

    @Override
    public void getNull() {

    }

    @Override
    public void afterParse(OnetBean result) {

    }

    @Override
    public void needLoginOverdue(OnetError onerror) {

    }

    @Override
    public void interfaceOverdue(OnetError onerror) {

    }

    @Override
    public void needBindPhone(OnetError onerror) {

    }
}
