/*
 * Immutable event with a show flag plus description, picture url and func. The one-flag
 * constructor sets all three strings to null.
 */
package com.sdk.tysdk.event;

public class WebViewFuncEvent {
    public final boolean show;
    public final String des;
    public final String picUrl;
    public final String func;

    public WebViewFuncEvent(boolean show, String des, String picUrl, String func) {
        this.show = show;
        this.des = des;
        this.picUrl = picUrl;
        this.func = func;
    }

    public WebViewFuncEvent(boolean show) {
        this(show, null, null, null);
    }
}
