/*
 * Single-method callback that receives one JSCallBackBean.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.JSCallBackBean;

public interface OnJSCallBack {
    void onCallBack(JSCallBackBean jsCallBackBean);
}
