/*
 * Pay outcome that TYRSDK.setPayResult forwards to the game; its three fields have getters only.
 */
package com.tygrm.sdk.bean;

public class TYRPayBean {
    private String payID;
    private String money;
    private String msg;

    public String getPayID() {
        return payID;
    }

    public String getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }
}
