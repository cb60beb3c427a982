/*
 * Parses a discount-information response into a DiscountInformationBean and passes it to a
 * NewNetCallBack. As a side effect it stores the discount's scene in the static TYRCode.scene.
 * JSON that does not parse becomes an OnetError with a "data parse error" message, server errors
 * pass through, and all other events are ignored.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.DiscountInformationBean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;
import com.tygrm.sdk.constan.TYRCode;

final class DiscountInfoListener implements onNetListener {
    final NewNetCallBack<DiscountInformationBean> newNetCallBack;

    DiscountInfoListener(NewNetCallBack<DiscountInformationBean> newNetCallBack) {
        this.newNetCallBack = newNetCallBack;
    }

    @Override
    public void getSuccess(String res) {
        DiscountInformationBean giftMessage;
        giftMessage = JsonUtil.parseJsonToBean(res, DiscountInformationBean.class);
        if (giftMessage == null) {
            OnetError error = new OnetError();
            error.setMsg("数据解析出错");
            newNetCallBack.onFail(error);
        } else {
            // The scene is written before onSuccess, so code in the callback already sees the new
            // TYRCode.scene; getDiscount() must be non-null here.
            TYRCode.scene = giftMessage.getDiscount().getScene();
            newNetCallBack.onSuccess(giftMessage);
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
