/*
 * Receives one string; PhotoHandler passes it the chosen image's path.
 */
package com.sdk.tysdk.interfaces;

public interface OnUploadCallBack {
    void onSucc(String fileurl);
}
