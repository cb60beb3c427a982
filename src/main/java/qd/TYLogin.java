/*
 * Login bridge: onCall registers a login listener with HuosdkManager and then opens its login UI.
 * The listener turns the outcome into a TYRLoginBean and passes it to TYRSDK.setLoginResult.
 */
package qd;

import android.app.Activity;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.listener.OnLoginListener;
import com.tygrm.sdk.TYRUtils;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRLoginResult;
import com.tygrm.sdk.cb.ILoginCB;
import com.tygrm.sdk.core.TYRSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * login
 */

public class TYLogin implements ILoginCB
{
    private static final String TAG = "TYLogin";

    private Activity mActivity;

    public TYLogin(Activity mActivity)
    {
        super();
        this.mActivity = mActivity;
    }

    /**
     * Log in the callback
     */
    @Override
    public void onCall(TYRLoginResult result)
    {
        // The listener is added before showLogin, so a result produced by that login UI reaches
        // it.
        HuosdkManager.getInstance().addLoginListener(new OnLoginListener()
        {

            @Override
            public void loginSuccess(LogincallBack logincallBack)
            {
                // mem_id becomes the bean's sID and user_token becomes its token. Both are also
                // serialised together through TYRUtils.map2Jsonzy to form the raw JSON.
                String mem_id = logincallBack.mem_id;
                String user_token = logincallBack.user_token;
                TYRLoginBean loginbean = new TYRLoginBean();
                Map<String, String> tempMap = new HashMap<String, String>();
                tempMap.put("mem_id", mem_id);
                tempMap.put("user_token", user_token);

                loginbean.setRawJson(TYRUtils.map2Jsonzy(tempMap));
                loginbean.setToken(user_token);
                loginbean.setsID(mem_id);

                TYRSDK.getInstance().setLoginResult(true, loginbean);
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg)
            {
                // Failure reports an empty TYRLoginBean, and loginErrorMsg is not passed on.
                TYRSDK.getInstance().setLoginResult(false, new TYRLoginBean());
            }
        });

        // 登录
        HuosdkManager.getInstance().showLogin(true);
    }
}
