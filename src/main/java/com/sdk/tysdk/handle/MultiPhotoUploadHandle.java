/*
 * Starts every upload at once through NetHandler.UploadFile and counts the answers as they come
 * back.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads photos to the platform's server; once every upload has answered, OnLoad gets the
 * addresses that came back, in the photos' order, and whether any upload failed.
 */
public class MultiPhotoUploadHandle {
    private final OnLoad onLoad;

    /**
     * The activity is accepted but not kept.
     */
    public MultiPhotoUploadHandle(Activity activity, OnLoad onLoad) {
        this.onLoad = onLoad;
    }

    public void upload_DZ(List<String> paths) {
        final String[] urls = new String[paths.size()];
        final boolean[] failed = new boolean[1];
        final int[] answered = new int[1];
        for (int i = 0; i < paths.size(); i++) {
            final int index = i;
            NetHandler.UploadFile(paths.get(i), new NewNetCallBack<String>() {
                @Override
                public void onSuccess(String url) {
                    urls[index] = url;
                    done();
                }

                @Override
                public void onFail(OnetError error) {
                    failed[0] = true;
                    done();
                }

                private void done() {
                    // Only the answer that brings the count up to the number of paths reports. For
                    // example, with three paths the third answer calls onLoaded, whatever order
                    // the answers arrive in. With an empty list no upload starts, so onLoaded is
                    // never called.
                    if (++answered[0] == urls.length) {
                        List<String> result = new ArrayList<>();
                        for (String url : urls) {
                            // Slots of failed uploads stay null and are skipped. For example, A
                            // ok, B failed and C ok gives [A's url, C's url] with failed true.
                            if (url != null) {
                                result.add(url);
                            }
                        }
                        onLoad.onLoaded(result, failed[0]);
                    }
                }
            });
        }
    }
}
