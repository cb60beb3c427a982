/*
 * Serves NetHandler.GetGiftList: dispatch calls these methods on the main thread, and each result
 * goes to the caller's NewNetCallBack.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.GiftListBean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;

/**
 * Parses the response into GiftListBean. Errors go to onFail, and all other events are dropped.
 */
final class GiftListListener implements onNetListener {
    /**
     * Must not be null, since getSuccess and getError call it without a check.
     */
    final NewNetCallBack<GiftListBean> newNetCallBack;

    GiftListListener(NewNetCallBack<GiftListBean> newNetCallBack) {
        this.newNetCallBack = newNetCallBack;
    }

    @Override
    public void getSuccess(String res) {
        GiftListBean bean = JsonUtil.parseJsonToBean(res, GiftListBean.class);
        if (bean == null) {
            // A parse failure becomes an OnetError with a fixed message, the same shape as a
            // server error.
            newNetCallBack.onFail(NetHandler.error("数据解析出错"));
        } else {
            newNetCallBack.onSuccess(bean);
        }
    }

    @Override
    public void getError(OnetError error) {
        newNetCallBack.onFail(error);
    }

    @Override
    public void parseError() {

    }

    /**
     * dispatch calls this for status 1 with missing or empty data, so such an answer leaves the
     * caller with neither onSuccess nor onFail.
     */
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
