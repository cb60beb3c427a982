package com.sdk.tysdk.bean;

/**
 * An order error with its code (101: the order was not created, 110: WeChat is not installed).
 */
public class ErrorMsg extends OnetError {
    public int code;

    public ErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
