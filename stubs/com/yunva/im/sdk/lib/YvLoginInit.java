// Stand-in for the voice-chat SDK: logs its init.
package com.yunva.im.sdk.lib;

import android.content.Context;
import android.util.Log;

public class YvLoginInit {
    public static void initApplicationOnCreate(Context context, String appId) {
        Log.i("YvLoginInit", "voice chat init " + context.getPackageName() + " appId=" + appId);
    }
}
