/*
 * Lets the user pick one image from external storage through a system chooser and reports the
 * image's file path to an OnUploadCallBack. seletePhoto launches the picker with REQUEST_PHOTO;
 * the forwarded result is matched against that code, its URI is turned into a path, and the
 * callback fires only when a path came out.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sdk.tysdk.interfaces.OnUploadCallBack;

/**
 * Picks a photo with the system's image picker and hands its file path to the callback. The
 * activity hands its onActivityResult on to this handler.
 */
public class PhotoHandler {
    static final int REQUEST_PHOTO = 1101;
    private final Activity activity;
    private final OnUploadCallBack callBack;

    public PhotoHandler(Activity activity, boolean upload, OnUploadCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void seletePhoto(String title) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(Intent.createChooser(pick, title), REQUEST_PHOTO);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Another request code, a cancelled pick or a result with no URI returns without any
        // callback.
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = null;
        // A file URI carries the path itself; other URIs are looked up in the DATA column, and
        // that lookup can come back empty.
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            String[] column = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = activity.getContentResolver().query(uri, column, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            }
        }
        // When no path is found the callback is not called, so the caller hears nothing.
        if (path != null) {
            callBack.onSucc(path);
        }
    }
}
