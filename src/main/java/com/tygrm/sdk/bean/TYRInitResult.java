/*
 * A fieldless object that TYRSDK.TYRInit passes to the channel's init call.
 */
package com.tygrm.sdk.bean;

public class TYRInitResult {
}
