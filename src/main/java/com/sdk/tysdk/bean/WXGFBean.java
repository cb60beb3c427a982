package com.sdk.tysdk.bean;

/**
 * An order answer for official WeChat pay.
 */
public class WXGFBean {
    public String officialweixinconfig;
    public String order_no;
    public double payamount;
}
