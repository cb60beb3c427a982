package com.sdk.tysdk.bean;

import com.sdk.tysdk.event.WebViewFuncEvent;

/**
 * What the page asked its host for: the red-packet button to show or hide, or, with no event,
 * to close the web view.
 */
public class JSCallBackBean {
    public final WebViewFuncEvent webViewFuncEvent;

    public JSCallBackBean() {
        this(null);
    }

    public JSCallBackBean(WebViewFuncEvent webViewFuncEvent) {
        this.webViewFuncEvent = webViewFuncEvent;
    }
}
