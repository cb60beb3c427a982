/*
 * Immutable event holding four strings, param1 to param4, set once in constructor order; none is
 * checked.
 */
package com.sdk.tysdk.event;

public class GiftEvent {
    public final String param1;
    public final String param2;
    public final String param3;
    public final String param4;

    public GiftEvent(String param1, String param2, String param3, String param4) {
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
    }
}
