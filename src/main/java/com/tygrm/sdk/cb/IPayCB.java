/*
 * Channel pay entry that receives the order TYRSDK.pay builds.
 */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRPayResult;

public interface IPayCB {
    void onCall(TYRPayResult result);
}
