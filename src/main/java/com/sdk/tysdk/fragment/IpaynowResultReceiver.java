/*
 * Reports an Ipaynow payment result through the fragment of the WeixinOrderCallBack that created
 * this receiver. respCode picks the message: "00" is success, "02" is cancelled, "01" is failure
 * with the error code and message, "03" is unknown with a reason, and any other code echoes the
 * raw code and message.
 */
package com.sdk.tysdk.fragment;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

class IpaynowResultReceiver implements ReceivePayResult {
    final WeixinOrderCallBack orderCallBack;

    IpaynowResultReceiver(WeixinOrderCallBack orderCallBack) {
        this.orderCallBack = orderCallBack;
    }

    @Override
    public void onIpaynowTransResult(ResponseParams responseParams) {
        String respCode = responseParams.respCode;
        String errorCode = responseParams.errorCode;
        String errorMsg = responseParams.respMsg;
        StringBuilder stringBuilder = new StringBuilder();
        // respCode must be non-null, or equals throws NullPointerException.
        if (respCode.equals("00")) {
            stringBuilder.append("交易状态:成功");
        } else if (respCode.equals("02")) {
            stringBuilder.append("交易状态:取消");
        } else if (respCode.equals("01")) {
            stringBuilder.append("交易状态:失败").append("\n").append("错误码:").append(errorCode).append("原因:" + errorMsg);
        } else if (respCode.equals("03")) {
            stringBuilder.append("交易状态:未知").append("\n").append("原因:" + errorMsg);
        } else {
            // For example, respCode "04" with respMsg "x" builds "respCode=04", a newline, then
            // "respMsg=x".
            stringBuilder.append("respCode=").append(respCode).append("\n").append("respMsg=").append(errorMsg);
        }
        // Success shows fixed text, so the built string is shown only for the other codes.
        if (respCode.equals("00")) {
            this.orderCallBack.fragment.show("支付成功");
        } else {
            this.orderCallBack.fragment.show(stringBuilder.toString());
        }
    }
}
