/*
 * Checks and requests an activity's write access to external storage.
 */
package com.sdk.tysdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * 权限检查与申请
 */
public class PermissionUtil {

    public static boolean canREAD_WRITE(Activity activity) {
        // Checks against this process's own pid and uid, so it reports what the running app holds.
        return activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions_EXTERNAL_STORAGE(Activity activity, int requestCode) {
        // The user's answer arrives later through the activity's onRequestPermissionsResult under
        // requestCode.
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
