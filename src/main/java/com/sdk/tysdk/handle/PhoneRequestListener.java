/*
 * Forwards a phone-related request's raw response to a NewNetCallBack<String>, and turns login
 * expiry, null responses and server errors into onFail. Bind-phone, interface expiry and parse
 * errors are ignored.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

final class PhoneRequestListener implements onNetListener {
    final NewNetCallBack<String> netcallback;

    PhoneRequestListener(NewNetCallBack<String> netcallback) {
        this.netcallback = netcallback;
    }

    public void parseError() {
    }

    public void needLoginOverdue(OnetError onet) {
        netcallback.onFail(onet);
    }

    public void needBindPhone(OnetError onetError) {
    }

    @Override
    public void interfaceOverdue(OnetError onetError) {

    }

    public void getSuccess(String res) {
        // Only success guards against a null callback; the failure paths call netcallback
        // directly.
        if (netcallback != null) {
            netcallback.onSuccess(res);
        }

    }

    public void getNull() {
        netcallback.onFail(null);
    }

    public void getError(OnetError onerror) {
        netcallback.onFail(onerror);

    }

    @Override
    public void afterParse(OnetBean result) {

    }
}
