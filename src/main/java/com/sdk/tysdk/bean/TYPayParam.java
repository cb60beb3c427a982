package com.sdk.tysdk.bean;

import java.io.Serializable;

/**
 * The order that the pay screen pays: its amount in yuan and its details.
 */
public class TYPayParam implements Serializable {
    public final String amount;
    public final String orderNo;
    public final String productName;
    public final String roleId;
    public final String serverId;

    public TYPayParam(String amount, String orderNo, String productName, String roleId, String serverId) {
        this.amount = amount;
        this.orderNo = orderNo;
        this.productName = productName;
        this.roleId = roleId;
        this.serverId = serverId;
    }
}
