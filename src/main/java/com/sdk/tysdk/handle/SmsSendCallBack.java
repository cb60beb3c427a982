/*
 * Handles the result of an SMS code request for a RegisterHandler. Success starts the handler's
 * countdown and reports it. Failure shows the error's message, or a fixed fallback when the error
 * is null.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;

class SmsSendCallBack implements NewNetCallBack<String> {
    final RegisterHandler registerHandler;

    SmsSendCallBack(RegisterHandler registerHandler) {
        this.registerHandler = registerHandler;
    }

    @Override
    public void onSuccess(String gamePacke) {
        RegisterHandler.accessTimeCount(registerHandler).start();
        RegisterHandler.accessShow(registerHandler, "验证码发送成功");
    }

    @Override
    public void onFail(OnetError error) {
        if (error != null) {
            RegisterHandler.accessShow(registerHandler, error.getMsg());
        } else {
            RegisterHandler.accessShow(registerHandler, "验证码发送失败");
        }
    }
}
