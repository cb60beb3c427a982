/*
 * Immutable event pairing a url with a title.
 */
package com.sdk.tysdk.event;

public class NewWebEvent {
    public final String url;
    public final String title;

    public NewWebEvent(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
