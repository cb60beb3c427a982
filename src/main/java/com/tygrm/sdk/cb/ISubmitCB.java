/*
 * Channel entry that receives each role report the game passes to TYRSDK.
 */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRUploadInfo;

public interface ISubmitCB {
    void onCall(TYRUploadInfo result);
}
