/*
 * Confirm-button handler for a photo selection dialog. With no paths chosen, it just closes the
 * dialog. Otherwise it shows a progress dialog that cannot be cancelled and uploads all the paths
 * through MultiPhotoUploadHandle.upload_DZ. When the upload reports back, it closes the progress
 * dialog and forwards the URL list and error flag to the caller's OnLoad, if one was given.
 */
package com.sdk.tysdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sdk.tysdk.handle.MultiPhotoUploadHandle;
import com.sdk.tysdk.interfaces.OnLoad;

import java.util.List;

class UploadConfirmListener implements DialogInterface.OnClickListener {
    final List<String> paths;
    final TYActivity tyActivity;
    final Activity activity;
    final OnLoad onLoad;

    UploadConfirmListener(TYActivity tyActivity, List<String> paths, Activity activity, OnLoad onLoad) {
        this.tyActivity = tyActivity;
        this.paths = paths;
        this.activity = activity;
        this.onLoad = onLoad;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With an empty list the caller's OnLoad is never invoked, so whoever waits on it gets no
        // result.
        if (paths.size() == 0) {
            dialog.dismiss();
        } else {
            final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("图片上传中...")
                    .setCancelable(false).show();
            new MultiPhotoUploadHandle(activity, new OnLoad() {
                @Override
                public void onLoaded(List<String> url, boolean error) {
                    alertDialog.dismiss();
                    if (onLoad != null) {
                        onLoad.onLoaded(url, error);
                    }
                }
            })
                    .upload_DZ(paths);
        }
    }
}
