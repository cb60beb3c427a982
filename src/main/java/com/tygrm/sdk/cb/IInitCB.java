/*
 * Channel init entry; TYRSDK.TYRInit calls it right after storing the game's listener.
 */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRInitResult;

public interface IInitCB {
    void onCall(TYRInitResult result);
}
