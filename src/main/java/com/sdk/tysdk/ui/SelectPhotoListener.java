/*
 * Click handler that adds one more photo to a selection list the caller owns, up to a fixed count.
 * Below the limit it puts a new PhotoHandler on the activity and opens the photo picker. The
 * handler's success callback then adds the returned file URL to that same list.
 */
package com.sdk.tysdk.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.sdk.tysdk.handle.PhotoHandler;
import com.sdk.tysdk.interfaces.OnUploadCallBack;

import java.util.List;

class SelectPhotoListener implements View.OnClickListener {
    final TYActivity tyActivity;
    final List<String> paths;
    final int count;
    final Activity activity;

    SelectPhotoListener(TYActivity tyActivity, List<String> paths, int count, Activity activity) {
        this.tyActivity = tyActivity;
        this.paths = paths;
        this.count = count;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The limit is checked before the picker opens. With count 3 and three paths already
        // chosen, only a toast is shown and no handler is created.
        if (paths.size() >= count) {
            Toast.makeText(activity, "最多只能选择" + count + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            // This replaces any earlier handler held by the activity, so the newest picker is the
            // one the activity reaches through photoHandler.
            tyActivity.photoHandler = new PhotoHandler(tyActivity, true, new OnUploadCallBack() {
                @Override
                public void onSucc(String fileurl) {
                    paths.add(fileurl);
                }
            });

            tyActivity.photoHandler.seletePhoto("选择照片");
        }
    }
}
