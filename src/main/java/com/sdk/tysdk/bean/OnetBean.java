package com.sdk.tysdk.bean;

/**
 * The server's answer envelope: {"status":1,"code":0,"msg":"..","data":..}.
 */
public class OnetBean {
    public int status;
    public int code;
    public String msg;
    public String data;
}
