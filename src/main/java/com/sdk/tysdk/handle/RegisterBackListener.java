/*
 * Forwards a back tap to the RegisterHandler's registration callback, and does nothing when no
 * callback was given.
 */
package com.sdk.tysdk.handle;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {
    final RegisterHandler registerHandler;

    RegisterBackListener(RegisterHandler registerHandler) {
        this.registerHandler = registerHandler;
    }

    @Override
    public void onClick(View v) {
        if (RegisterHandler.accessRegisterCallBack(registerHandler) != null) {
            RegisterHandler.accessRegisterCallBack(registerHandler).onBack();
        }
    }
}
