/*
 * Pay-password dialog outcome: the entered password, or the forgot-password choice.
 */
package com.sdk.tysdk.interfaces;

public interface PayPassCallBack {
    void pay(String password);

    void forget();
}
