/*
 * Adapts network events for an order request onto a NetCallBack's init-success and init-fail pair.
 * The raw JSON on success is passed on unparsed, while login expiry, bind-phone, null-response and
 * error events become init failures. Parse errors, interface expiry and afterParse do nothing, so
 * the callback hears nothing for those.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

final class AliH5OrderListener implements onNetListener {
    final NetCallBack callback;

    AliH5OrderListener(NetCallBack callback) {
        this.callback = callback;
    }

    public void parseError() {
    }

    public void needLoginOverdue(OnetError onet) {
        callback.onInitFail(onet);
    }

    public void needBindPhone(OnetError onetError) {
        callback.onInitFail(onetError);
    }

    @Override
    public void interfaceOverdue(OnetError onetError) {

    }

    public void getSuccess(String json) {

        callback.onInitSuccess(json);
    }

    public void getNull() {
        callback.onInitFail(null);
    }

    public void getError(OnetError onerror) {
        // Code 101, with the "create order failed" text put before the server message: a server
        // msg "timeout" becomes "创建订单失败timeout".
        ErrorMsg msg = new ErrorMsg(101, "创建订单失败" + onerror.getMsg());
        callback.onInitFail(msg);
    }

    @Override
    public void afterParse(OnetBean result) {

    }
}
