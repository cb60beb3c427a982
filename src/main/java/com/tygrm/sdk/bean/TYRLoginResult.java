/*
 * A fieldless object that TYRSDK.login passes to the channel's login call.
 */
package com.tygrm.sdk.bean;

public class TYRLoginResult {
}
