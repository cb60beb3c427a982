/*
 * Typed result callback: a parsed value, or an OnetError on failure.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.OnetError;

public interface NewNetCallBack<T> {
    void onSuccess(T t);

    void onFail(OnetError error);
}
