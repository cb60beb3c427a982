// Stand-in for the channel SDK's logout listener.
package com.game.sdk.listener;

public interface OnLogoutListener {
    void logoutSuccess(int code, String msg, String hint);

    void logoutError(int code, String msg, String hint);
}
