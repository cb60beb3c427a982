/*
 * Forwards role events from TYRSDK to HuosdkInnerManager. onCall reads the role fields from
 * TYRUploadInfo and maps the upload type onto a numeric role type. submitRoleInfo then builds the
 * RoleInfo, submits it and logs success or failure. Upload types without a case submit nothing.
 */
package qd;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.HuosdkInnerManager;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ISubmitCB;
import com.tygrm.sdk.constan.UserUploadType;

/**
 * submit
 */

public class TYSubmit implements ISubmitCB
{

    private static final String TAG = TYSubmit.class.getSimpleName();

    private Activity mActivity;

    public TYSubmit(Activity mActivity)
    {
        this.mActivity = mActivity;
    }

    /**
     * Submit data callback methods
     */
    @Override
    public void onCall(TYRUploadInfo result)
    {
        TYRL.e("TYSubmit init onCall()");

        // All fields are read up front, but rolelevel is parsed only inside a matched case. An
        // unparsable level therefore throws NumberFormatException only for the four submitted
        // types.
        String roleid = result.getRoleid();
        String rolename = result.getRolename();
        String zoneid = result.getZoneid();
        String zonename = result.getZonename();
        String rolelevel = result.getRolelevel();
        result.getBalance();
        result.getVip();
        UserUploadType type = result.getType();

        Log.w(TAG, "type---------->" + type);

        // Switching on a null type throws NullPointerException.
        switch (type)
        {
        // Mapping, matching the codes documented on submitRoleInfo: CREATE_ROLE to 2, UPGRADE to
        // 3, JOIN_SERVER to 1, EXIT to 5.
        case CREATE_ROLE:
            // 创建角色
            submitRoleInfo(2, roleid, zoneid, zonename, rolename,
                    Integer.parseInt(rolelevel));
            break;

        case UPGRADE:
            // 角色升级
            submitRoleInfo(3, roleid, zoneid, zonename, rolename,
                    Integer.parseInt(rolelevel));
            break;

        case JOIN_SERVER:
            // 进入区服
            submitRoleInfo(1, roleid, zoneid, zonename, rolename,
                    Integer.parseInt(rolelevel));
            break;

        case EXIT:
            // 离开服务器
            submitRoleInfo(5, roleid, zoneid, zonename, rolename,
                    Integer.parseInt(rolelevel));
            break;

        default:
            break;
        }

    }

    /**
     * type:1进入区服，2创建角色，3角色升级，5离开服务器
     */
    private RoleInfo submitRoleInfo(int type, String roleid, String zoneid,
            String zonename, String rolename, int rolelevel)
    {
        // VIP, balance and party name are always sent as 0, 0f and empty, whatever the upload info
        // held. Creation and modification times are both set to the current time in seconds.
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRole_type(type);
        roleInfo.setRolelevel_ctime(System.currentTimeMillis() / 1000 + "");// 角色创建时间
        roleInfo.setRolelevel_mtime(System.currentTimeMillis() / 1000 + "");// 角色修改时间
        roleInfo.setRole_id(roleid); // 角色Id（注意：参数为角色id，不是角色名称）
        roleInfo.setParty_name("");// 工会名称
        roleInfo.setRole_level(rolelevel); // 角色等级
        roleInfo.setRole_vip(0); // VIP等级
        roleInfo.setRole_balence(0f); // 游戏币
        roleInfo.setServer_id(zoneid); // 服务器Id（注意：参数为区服id，不是区服名称）
        roleInfo.setServer_name(zonename); // 服务器名称（注意：参数为区服名称，不是区服id）
        roleInfo.setRole_name(rolename); // 角色名称（注意：参数为角色名称，不是角色id）

        // The callback only logs, so the outcome is not reported to TYRSDK. The RoleInfo returned
        // below is ignored by onCall.
        HuosdkInnerManager.getInstance().a(roleInfo, new SubmitRoleInfoCallBack()
        {

            @Override
            public void submitSuccess()
            {
                Log.w(TAG, "submitSuccess");
            }

            @Override
            public void submitFail(String error)
            {
                Log.w(TAG, "submitFail-->" + error);
            }
        });
        return roleInfo;
    }
}
