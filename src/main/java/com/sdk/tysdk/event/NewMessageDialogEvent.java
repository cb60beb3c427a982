/*
 * Immutable event with content, button text and an action string, all set once and never checked.
 */
package com.sdk.tysdk.event;

public class NewMessageDialogEvent {
    public final String content;
    public final String btnText;
    public final String action;

    public NewMessageDialogEvent(String content, String btnText, String action) {
        this.content = content;
        this.btnText = btnText;
        this.action = action;
    }
}
