/*
 * Wraps the coupon-list response, which arrives as a bare JSON value, in an object under a "data"
 * key so it maps onto MyCouponListBean, then hands the result to a NewNetCallBack. Errors pass to
 * onFail and other events are ignored.
 */
package com.sdk.tysdk.handle;

import android.util.Log;

import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;

final class MyCouponListListener implements onNetListener {
    final NewNetCallBack<MyCouponListBean> newNetCallBack;

    MyCouponListListener(NewNetCallBack<MyCouponListBean> newNetCallBack) {
        this.newNetCallBack = newNetCallBack;
    }

    @Override
    public void getSuccess(String res) {
        // A response [{"id":1}] becomes {"data":[{"id":1}]}, so the bean is read from an object
        // rather than from the bare value.
        String jsonResult = "{\"data\":" + res + "}";
        Log.e("TAG", jsonResult);
        // The result goes to onSuccess unchecked, so a failed parse reaches the caller as a null
        // bean.
        MyCouponListBean myCouponListBean = JsonUtil.parseJsonToBean(jsonResult, MyCouponListBean.class);
        newNetCallBack.onSuccess(myCouponListBean);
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
