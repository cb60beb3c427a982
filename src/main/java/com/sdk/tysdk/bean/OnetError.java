package com.sdk.tysdk.bean;

/**
 * An error the server answered, or one the SDK reports in its place.
 */
public class OnetError {
    public String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
