/*
 * Finishes a payment setup whose amount and order number are already known from the constructor.
 * The response supplies only the token id from its spay config, which is combined with those
 * values into a WFTData for a NetCallBack. A missing Weixin app yields ErrorMsg 110 and a toast,
 * and server errors become ErrorMsg 101.
 */
package com.sdk.tysdk.handle;

import android.content.Context;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.WFTBean;
import com.sdk.tysdk.bean.WFTData;
import com.sdk.tysdk.bean.WFTInfoData;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.JsonUtil;

final class SpayOrderListener implements onNetListener {
    final Context ctx;
    final NetCallBack callback;
    final String payamount;
    final String orderNo;


    SpayOrderListener(Context ctx, NetCallBack callback, String payamount, String orderNo) {
        this.ctx = ctx;
        this.callback = callback;
        this.payamount = payamount;
        this.orderNo = orderNo;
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

    @Override
    public void getSuccess(String json) {

        WFTBean wftBean = JsonUtil.parseJsonToBean(json, WFTBean.class);
        String token_id = null;
        // getSpayconfig is read on the parse result unchecked, so the JSON must parse to a
        // WFTBean; a missing spayconfig only leaves token_id null.
        WFTInfoData spayconfig = wftBean.getSpayconfig();
        if (spayconfig != null) {
            token_id = spayconfig.getToken_id();
        }
        //支付业务
        if (!AppUtils.isWeixinAvailible(ctx)) {
            ErrorMsg msg = new ErrorMsg(110, "微信没有安装");
            callback.onInitFail(msg);
            AppUtils.show(ctx, "微信没有安装");
        } else {
            WFTData data = new WFTData();
            // The amount and order number come from the constructor, not from the response.
            data.setPayamount(payamount);
            data.setToken_id(token_id);
            data.setOrder_no(orderNo);
            callback.onInitSuccess(data);
        }
    }

    @Override
    public void getNull() {
        // An empty response is reported through onInitSuccess with a null payload, so the caller
        // must check the payload rather than wait for onInitFail.
        callback.onInitSuccess(null);
    }

    @Override
    public void getError(OnetError onerror) {
        // Uses the same code 101 and "create order failed" prefix as the H5 order path, with the
        // server message appended.
        ErrorMsg msg = new ErrorMsg(101, "创建订单失败" + onerror.getMsg());
        callback.onInitFail(msg);
    }

    @Override
    public void afterParse(OnetBean result) {

    }
}
