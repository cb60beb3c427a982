/*
 * Immutable event carrying one key string.
 */
package com.sdk.tysdk.event;

public class QQGroupEvent {
    public final String key;

    public QQGroupEvent(String key) {
        this.key = key;
    }
}
