/*
 * Validates the registration form of a RegisterHandler and starts either phone or account
 * registration. The SMS code is read through the handler's accessor, and the mode comes from its
 * isPhone flag. Messages go through the handler's show method.
 */
package com.sdk.tysdk.handle;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class RegisterSubmitListener implements View.OnClickListener {
    final RegisterHandler registerHandler;
    final EditText input1;
    final EditText input2;

    RegisterSubmitListener(RegisterHandler registerHandler, EditText input1, EditText input2) {
        this.registerHandler = registerHandler;
        this.input1 = input1;
        this.input2 = input2;
    }

    @Override
    public void onClick(View v) {
        String phone_account = input1.getText().toString().trim();
        String pwd = input2.getText().toString().trim();
        String sms = RegisterHandler.accessSmsInput(registerHandler).getText().toString().trim();

        if (TextUtils.isEmpty(phone_account)) {
            RegisterHandler.accessShow(registerHandler, "请输入用户名/手机号");
        } else if (TextUtils.isEmpty(pwd)) {
            RegisterHandler.accessShow(registerHandler, "请输入密码");
        } else if (!registerHandler.isPhone || !TextUtils.isEmpty(sms)) {
            if (registerHandler.isPhone) {
                RegisterHandler.accessPhoneRegister(registerHandler, phone_account, pwd, sms);
            } else {
                RegisterHandler.accessAccountRegister(registerHandler, phone_account, pwd);
            }
        } else {
            RegisterHandler.accessShow(registerHandler, "请输入验证码");
        }
    }
}
