/*
 * Immutable event carrying one qq string.
 */
package com.sdk.tysdk.event;

public class QQEvent {
    public final String qq;

    public QQEvent(String qq) {
        this.qq = qq;
    }
}
