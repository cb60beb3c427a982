/*
 * Immutable event pairing an int from with a data string.
 */
package com.sdk.tysdk.event;

public class OpenAppEvent {
    public final int from;
    public final String data;

    public OpenAppEvent(int from, String data) {
        this.from = from;
        this.data = data;
    }
}
