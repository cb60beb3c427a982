// Stand-in for the channel SDK's role-submit callback.
package com.game.sdk.domain;

public interface SubmitRoleInfoCallBack {
    void submitSuccess();

    void submitFail(String error);
}
