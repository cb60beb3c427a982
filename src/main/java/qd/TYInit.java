/*
 * Bridges the TYRSDK init callback to HuosdkManager. onCall starts that SDK's initialisation and
 * forwards its success or failure to TYRSDK.setInitResult. It then registers a logout listener
 * that maps logout codes either onto TYRSDK or onto a fresh login prompt.
 */
package qd;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.HuosdkManager;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLogoutListener;
import com.tygrm.sdk.bean.TYRInitResult;
import com.tygrm.sdk.cb.IInitCB;
import com.tygrm.sdk.core.TYRSDK;

/**
 * init
 */

public class TYInit implements IInitCB
{

    /**
     * The tag is the simple name of the IInitCB interface, so log lines read "IInitCB" rather than
     * this class's name.
     */
    private static final String TAG = IInitCB.class.getSimpleName();

    private Activity mActivity;

    public TYInit(Activity mActivity)
    {
        this.mActivity = mActivity;
    }

    /**
     * Initialize the call back
     */
    @Override
    public void onCall(TYRInitResult result)
    {
        Log.w(TAG, "init begin");
        // 初始化
        HuosdkManager.getInstance().initSdk(mActivity, new OnInitSdkListener()
        {

            // arg0 and arg1 are only logged, and TYRSDK receives a fixed message in both outcomes.
            @Override
            public void initSuccess(String arg0, String arg1)
            {
                TYRSDK.getInstance().setInitResult(true, "init success");
                Log.w(TAG, "init success---->"+arg0+"----------->"+arg1);
            }

            @Override
            public void initError(String arg0, String arg1)
            {
                Log.w(TAG, "init fail---->"+arg0+"----------->"+arg1);
                TYRSDK.getInstance().setInitResult(false, "init fail");
            }
        });

        // 退出监听
        HuosdkManager.getInstance().addLogoutListener(new OnLogoutListener()
        {

            @Override
            public void logoutSuccess(int code, String msg, String hint)
            {
                // Codes 1 and 2 report the logout to TYRSDK, code 3 reopens the login UI with
                // showLogin(true), and any other code is ignored.
                switch (code)
                {
                case 1:
                case 2:
                    // 1 和 2 都通知框架已登出
                    Log.w(TAG, "logout success");
                    TYRSDK.getInstance().setSubSDKLogout();
                    break;

                case 3:
                    HuosdkManager.getInstance().showLogin(true);
                    break;
                }
            }

            @Override
            public void logoutError(int arg0, String arg1, String arg2)
            {

            }
        });
        // Logged after both registrations return, with no check of which init callback has fired.
        Log.w(TAG, "init end");
    }

}
