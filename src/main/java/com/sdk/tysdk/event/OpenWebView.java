/*
 * Immutable event carrying only a url.
 */
package com.sdk.tysdk.event;

public class OpenWebView {
    public final String url;

    public OpenWebView(String url) {
        this.url = url;
    }
}
