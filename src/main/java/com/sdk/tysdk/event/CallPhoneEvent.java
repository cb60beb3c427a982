/*
 * Immutable event carrying one tel string fixed at construction.
 */
package com.sdk.tysdk.event;

public class CallPhoneEvent {
    public final String tel;

    public CallPhoneEvent(String tel) {
        this.tel = tel;
    }
}
