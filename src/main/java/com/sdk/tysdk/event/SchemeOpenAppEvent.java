/*
 * Immutable event pairing an action string with a data string.
 */
package com.sdk.tysdk.event;

public class SchemeOpenAppEvent {
    public final String action;
    public final String data;

    public SchemeOpenAppEvent(String action, String data) {
        this.action = action;
        this.data = data;
    }
}
