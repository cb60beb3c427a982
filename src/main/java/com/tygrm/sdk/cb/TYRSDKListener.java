package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;

/**
 * The game's listener: init 1/0, login 2/3, pay 4/5, logout and account switch.
 */
public interface TYRSDKListener {
    void onInitChange(int result, String msg);

    void onLoginChange(int result, TYRLoginBean data);

    void onPayResult(int result, TYRPayBean payBean);

    void onLogout();

    void onSwitchAccount(TYRLoginBean data);
}
