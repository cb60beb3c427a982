/*
 * Hands the response string to a NewNetCallBack<String> exactly as received and server errors to
 * onFail; the other six onNetListener events do nothing.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

final class RawAnswerListener implements onNetListener {
    final NewNetCallBack<String> newNetCallBack;

    RawAnswerListener(NewNetCallBack<String> newNetCallBack) {
        this.newNetCallBack = newNetCallBack;
    }

    @Override
    public void getSuccess(String res) {
        // Neither the callback nor the response is checked, so whatever the network layer passes,
        // null included, reaches onSuccess.
        newNetCallBack.onSuccess(res);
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
