/*
 * Read-only answer with the amount, the order number and one config for each provider, spay or
 * nowpay. Each config holds a token and pay info.
 */
package com.sdk.tysdk.bean;

/**
 * An order answer of the WeChat pay providers.
 */
public class WFTBean {
    private String payamount;
    private String order_no;
    private WFTInfoData spayconfig;
    private WFTInfoData nowpayconfig;

    public String getPayamount() {
        return payamount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public WFTInfoData getSpayconfig() {
        return spayconfig;
    }

    public WFTInfoData getNowpayconfig() {
        return nowpayconfig;
    }
}
