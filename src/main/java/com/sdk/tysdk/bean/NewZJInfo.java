package com.sdk.tysdk.bean;

/**
 * The user's wallet.
 */
public class NewZJInfo {
    public String balance;
}
