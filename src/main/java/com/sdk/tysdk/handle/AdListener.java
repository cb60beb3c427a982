/*
 * Adapts NetHandler's answer events for the game and float ad requests into a GameAdbean or an
 * OnetError for one NewNetCallBack; dispatch calls these methods on the main thread.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.GameAdbean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;

/**
 * 广告
 */
final class AdListener implements onNetListener {
    /**
     * Must not be null, since getSuccess and getError call it without a check.
     */
    final NewNetCallBack<GameAdbean> newNetCallBack;

    AdListener(NewNetCallBack<GameAdbean> newNetCallBack) {
        this.newNetCallBack = newNetCallBack;
    }

    @Override
    public void getSuccess(String res) {
        // Parses the response into GameAdbean. Errors go to onFail, and all other events are
        // dropped.
        GameAdbean gameAdbean = JsonUtil.parseJsonToBean(res, GameAdbean.class);
        if (gameAdbean == null) {
            // The parse failure reaches the caller as an ordinary OnetError with a fixed message,
            // so onFail cannot tell it apart from a server error by its type.
            newNetCallBack.onFail(NetHandler.error("数据解析出错"));
        } else {
            newNetCallBack.onSuccess(gameAdbean);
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
