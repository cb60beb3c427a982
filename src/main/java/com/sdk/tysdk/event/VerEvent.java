/*
 * Immutable event carrying only a url.
 */
package com.sdk.tysdk.event;

public class VerEvent {
    public final String url;

    public VerEvent(String url) {
        this.url = url;
    }
}
