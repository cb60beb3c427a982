/*
 * Result callback whose two methods each take a value of any type.
 */
package com.sdk.tysdk.interfaces;

public interface NetCallBack {
    <T> void onInitSuccess(T t);

    <T> void onInitFail(T t);
}
