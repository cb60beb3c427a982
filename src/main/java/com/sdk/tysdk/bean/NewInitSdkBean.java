package com.sdk.tysdk.bean;

/**
 * The SDK's init config: the terms link, the platform app's download address, the pay page
 * address and the WeChat pay provider ("nowpay", "spay" or "officialweixin").
 */
public class NewInitSdkBean {
    public String reginfo;
    public String tyyappdownloadurl;
    public String payurl;
    public String weixinpay;

    public String getPayUrl(String orderNo, String amount, String uriEncodedConfig) {
        return payurl + (payurl.contains("?") ? "&" : "?") + "order_no=" + orderNo + "&payamount=" + amount
                + "&config=" + uriEncodedConfig;
    }

    public boolean canNOW() {
        return "nowpay".equals(weixinpay);
    }

    public boolean canWFT() {
        return "spay".equals(weixinpay);
    }

    public boolean canWX() {
        return "officialweixin".equals(weixinpay);
    }
}
