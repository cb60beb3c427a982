/*
 * Checks an order-status response and passes the whole raw JSON string to a NewNetCallBack<String>
 * only when its status field reads "1". Server errors go to onFail and the other events are
 * ignored.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;

final class OrderStatusListener implements onNetListener {
    final NewNetCallBack<String> newNetCallBack;

    OrderStatusListener(NewNetCallBack<String> newNetCallBack) {
        this.newNetCallBack = newNetCallBack;
    }

    @Override
    public void getSuccess(String res) {
        // success is only reported when the response status is "1"
        String status1 = JsonUtil.getFieldValue(res, "status");
        // Any other status, such as "0", produces no callback at all, so the caller gets neither
        // onSuccess nor onFail; equals is called on the looked-up value, so it must be non-null.
        if (status1.equals("1")) {
            newNetCallBack.onSuccess(res);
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
