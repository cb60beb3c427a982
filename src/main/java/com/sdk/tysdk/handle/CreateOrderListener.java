/*
 * Turns a create-order response into the payload a NetCallBack needs to start payment, choosing
 * the path by payway and nowpay. For "officialweixin" the JSON is parsed as WXGFBean and passed on
 * whole. For any other payway it is parsed as WFTBean and reduced to a WFTData holding amount,
 * order number and either a token id from the spay config or pay info from the nowpay config.
 * Every failure path, and every network error event except afterParse, ends in onInitFail, with
 * ErrorMsg 110 when the Weixin app is missing.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.text.TextUtils;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.WFTBean;
import com.sdk.tysdk.bean.WFTData;
import com.sdk.tysdk.bean.WFTInfoData;
import com.sdk.tysdk.bean.WXGFBean;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.JsonUtil;

final class CreateOrderListener implements onNetListener {
    final NetCallBack callback;
    final String payway;
    final Activity ctx;
    /**
     * Selects which config block of the WFTBean is read and whether the WFTData carries pay_info
     * or token_id.
     */
    final boolean nowpay;


    CreateOrderListener(NetCallBack callback, String payway, Activity ctx, boolean nowpay) {
        this.callback = callback;
        this.payway = payway;
        this.ctx = ctx;
        this.nowpay = nowpay;
    }

    public void parseError() {
        callback.onInitFail(null);
    }

    public void needLoginOverdue(OnetError onet) {
        callback.onInitFail(onet);
    }

    public void needBindPhone(OnetError onetError) {
        callback.onInitFail(onetError);
    }

    @Override
    public void interfaceOverdue(OnetError onetError) {
        callback.onInitFail(onetError);
    }

    @Override
    public void getSuccess(String json) {

        // equals is called on payway, so payway must be non-null; the match is case-sensitive.
        if (payway.equals("officialweixin")) {
            // The app check runs before parsing, so without the app the response is discarded, the
            // caller gets code 110 and the user also sees a toast.
            if (!AppUtils.isWeixinAvailible(ctx)) {
                ErrorMsg msg = new ErrorMsg(110, "微信没有安装");
                callback.onInitFail(msg);
                AppUtils.show(ctx, "微信没有安装");

            } else {
                WXGFBean wxgfBean = JsonUtil.parseJsonToBean(json, WXGFBean.class);
                // Null here means the JSON did not map to a WXGFBean; the caller gets onInitFail
                // with a null payload.
                if (wxgfBean == null) {
                    callback.onInitFail(null);
                } else if (callback != null) {
                    callback.onInitSuccess(wxgfBean);
                }
            }


        } else {
            WFTBean wftBean = JsonUtil.parseJsonToBean(json, WFTBean.class);
            if (wftBean == null) {
                callback.onInitFail(null);
                return;
            }
            String payamount = wftBean.getPayamount();
            String orderNo = wftBean.getOrder_no();
            WFTInfoData spayconfig = null;
            String token_id = null;
            // The token id is taken only from the spay config; the nowpay config is kept whole
            // because its pay_info is read later.
            if (!nowpay) {
                spayconfig = wftBean.getSpayconfig();
                if (spayconfig != null) {
                    token_id = spayconfig.getToken_id();
                }
            } else {
                spayconfig = wftBean.getNowpayconfig();
            }
            // An empty or missing payamount, or a missing config block, fails with a null payload.
            if (!TextUtils.isEmpty(payamount))

            {
                //支付业务
                if (!AppUtils.isWeixinAvailible(ctx)) {
                    ErrorMsg msg = new ErrorMsg(110, "微信没有安装");
                    callback.onInitFail(msg);
                    AppUtils.show(ctx, "微信没有安装");
                } else {
                    // With payamount "10", nowpay false and no spayconfig in the response, this
                    // test fails and the caller gets onInitFail(null) even though the app is
                    // installed.
                    if (spayconfig != null) {
                        // Both branches copy the amount and order number; they differ only in
                        // setting token_id versus pay_info.
                        if (!nowpay) {
                            WFTData data = new WFTData();
                            data.setPayamount(payamount);
                            data.setToken_id(token_id);
                            data.setOrder_no(orderNo);
                            callback.onInitSuccess(data);

                        } else {
                            WFTData data = new WFTData();
                            data.setPayamount(payamount);
                            data.setPay_info(spayconfig.getPay_info());
                            data.setOrder_no(orderNo);
                            callback.onInitSuccess(data);
                        }
                    } else {
                        callback.onInitFail(null);
                    }

                }
            } else {
                callback.onInitFail(null);
            }
        }
    }

    @Override
    public void getNull() {
        callback.onInitFail(null);
    }

    @Override
    public void getError(OnetError onerror) {
        callback.onInitFail(onerror);
    }

    @Override
    public void afterParse(OnetBean result) {

    }
}
