// Stand-in for the channel SDK's inner manager: keeps the submitted role and answers success.
package com.game.sdk;

import android.util.Log;

import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;

public class HuosdkInnerManager {
    private static final HuosdkInnerManager INSTANCE = new HuosdkInnerManager();

    private RoleInfo lastRole;

    public static HuosdkInnerManager getInstance() {
        return INSTANCE;
    }

    /** Submits the role. */
    public void a(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        lastRole = roleInfo;
        Log.i("HuosdkInnerManager", "role submit type=" + roleInfo.role_type + " role=" + roleInfo.role_id + " "
                + roleInfo.role_name + " level=" + roleInfo.role_level + " server=" + roleInfo.server_id + " "
                + roleInfo.server_name);
        callBack.submitSuccess();
    }

    public RoleInfo getLastRole() {
        return lastRole;
    }
}
