/*
 * One provider's token and pay info as nested in WFTBean; read-only.
 */
package com.sdk.tysdk.bean;

public class WFTInfoData {
    private String token_id;
    private String pay_info;

    public String getToken_id() {
        return token_id;
    }

    public String getPay_info() {
        return pay_info;
    }
}
