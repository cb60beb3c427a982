package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;

/**
 * Receives a server answer on the main thread; see NetHandler for which method each answer reaches.
 */
public interface onNetListener {
    void getSuccess(String data);

    void getError(OnetError error);

    void parseError();

    void getNull();

    void afterParse(OnetBean result);

    void needLoginOverdue(OnetError error);

    void interfaceOverdue(OnetError error);

    void needBindPhone(OnetError error);
}
