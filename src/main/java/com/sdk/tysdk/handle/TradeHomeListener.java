/*
 * Turns a successful answer for the trade home page into a TradeShouyeBean for a NewNetCallBack. A
 * body that does not parse becomes a failure rather than a null success.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TradeShouyeBean;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;

/**
 * 首页
 */
final class TradeHomeListener implements onNetListener {
    final NewNetCallBack<TradeShouyeBean> newNetCallBack;

    TradeHomeListener(NewNetCallBack<TradeShouyeBean> newNetCallBack) {
        this.newNetCallBack = newNetCallBack;
    }

    @Override
    public void getSuccess(String res) {
        // Parses the response into TradeShouyeBean. Errors go to onFail, and all other events are
        // dropped.
        TradeShouyeBean problemBean = JsonUtil.parseJsonToBean(res, TradeShouyeBean.class);
        // parseJsonToBean gives null when Gson rejects the text, and Gson also yields null for
        // null or empty input; both reach onFail with an OnetError made by NetHandler.error.
        if (problemBean == null) {
            newNetCallBack.onFail(NetHandler.error("数据解析出错"));
        } else {
            newNetCallBack.onSuccess(problemBean);
        }
    }

    @Override
    public void getError(OnetError error) {
        // Server errors are passed through unchanged.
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
