/*
 * Mutable carrier of an order's amount, number, token and pay info, filled through setters. Unlike
 * WFTBean it keeps one provider's token and pay info in its own fields instead of in a nested
 * config.
 */
package com.sdk.tysdk.bean;

/**
 * What an order hands to the pay screen for the WeChat pay providers.
 */
public class WFTData {
    /**
     * Text, as in WFTBean, not a number.
     */
    private String payamount;
    private String token_id;
    private String order_no;
    private String pay_info;

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public String getToken_id() {
        return token_id;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPay_info() {
        return pay_info;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }
}
