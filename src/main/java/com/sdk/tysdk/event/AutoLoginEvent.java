/*
 * Immutable event carrying one flag fixed at construction.
 */
package com.sdk.tysdk.event;

public class AutoLoginEvent {
    public final boolean autoLogin;

    public AutoLoginEvent(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
