/*
 * Channel login entry that TYRSDK.login calls with an empty result object.
 */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginResult;

public interface ILoginCB {
    void onCall(TYRLoginResult result);
}
