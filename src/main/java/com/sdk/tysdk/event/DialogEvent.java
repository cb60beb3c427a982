/*
 * Immutable event with a success flag, two button labels and a url, all set once; none of the
 * strings is checked for null.
 */
package com.sdk.tysdk.event;

public class DialogEvent {
    public final boolean isSuc;
    public final String cancelLabel;
    public final String okLabel;
    public final String url;

    public DialogEvent(boolean isSuc, String cancelLabel, String okLabel, String url) {
        this.isSuc = isSuc;
        this.cancelLabel = cancelLabel;
        this.okLabel = okLabel;
        this.url = url;
    }
}
