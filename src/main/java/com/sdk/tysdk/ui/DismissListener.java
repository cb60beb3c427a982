/*
 * Dialog button handler that closes the dialog it is attached to, whichever button was pressed.
 */
package com.sdk.tysdk.ui;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final TYActivity tyActivity;

    DismissListener(TYActivity tyActivity) {
        this.tyActivity = tyActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
