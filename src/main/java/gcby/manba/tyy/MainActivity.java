/*
 * Bridges a Unity game to the TYRSDK platform SDK. Unity calls the IUnityCallSdk methods with
 * pipe-separated strings, and each working method hops to the UI thread, parses the string into
 * SDK parameter objects and calls the SDK. Results come back later through the TYRSDKListener
 * registered in onCreate, which forwards them to Unity with UnitySendMessage on the "SDKBack"
 * object, using the methods "LoginBack" and "RechargeBack". The lifecycle overrides pass each
 * Android event to the SDK, and onKeyDown hands key presses to the SDK with callbacks that close
 * the game.
 */
package gcby.manba.tyy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity implements IUnityCallSdk {
    private String TAG = "--sdk--";
    private String rechargeParam = "";
    private String userdataParam = "";


    // 在此 初始化SDK
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK gets onCreate after super.onCreate has set up the Unity player and before
        // TYRInit; the listener below is where login and payment results turn into messages for
        // Unity.
        TYRSDK.getInstance().onCreate(this);
        TYRSDK.getInstance().TYRInit(this, new TYRSDKListener() {

            /***
             * SDk 操作回调
             ***/

            @Override
            public void onInitChange(int result, String msg) {
                // Codes 1 and 0 are only logged, and Unity is never told about init; any other
                // code passes silently.
                switch (result) {
                    case 1: // 初始化成功
                        Log.e(TAG, "初始化成功" + msg);
                        break;
                    case 0: // 初始化失败
                        Log.e(TAG, "初始化失败" + msg);
                        break;
                }
            }

            @Override
            public void onLoginChange(int result, TYRLoginBean data) {
                // Only codes 2 and 3 reach Unity; any other code matches neither case and is only
                // logged by the line after the switch.
                switch (result) { // 登录
                    case 2: // 登录成功
                        // 登录回调参数：sdk 的登录 token 及 userid
                        String params = "token=" + data.getToken() + "&userid=" + data.getsID();
                        Log.d(TAG, "登陆成功: userid=" + data.getsID());
                        // Success and failure go to the same Unity method, so Unity tells them
                        // apart by the payload: this token string or the literal "Failed".
                        UnityPlayer.UnitySendMessage("SDKBack", "LoginBack", params);

                        break;
                    case 3: // 登录失败
                        Log.e(TAG, "登陆失败");
                        UnityPlayer.UnitySendMessage("SDKBack", "LoginBack", "Failed");
                        break;
                }
                Log.d(TAG, "onLoginChange:" + result);
            }

            @Override
            public void onPayResult(int result, TYRPayBean payBean) {
                // Both stay empty when the SDK passes no bean, so the log lines below still print
                // rather than throw.
                String payid = "";
                String money = "";
                if (payBean != null) {
                    payid = payBean.getPayID();
                    money = payBean.getMoney() + "";

                    // From here payid holds log text that combines the id and the amount, not the
                    // bare id.
                    payid = "payID:" + payid + " payMoney" + money;
                }
                // Only code 4 sends "Success"; failure, cancel and unknown error all send
                // "Failed", so Unity cannot tell them apart, and codes outside 4 to 7 send
                // nothing.
                switch (result) {
                    case 4: // 支付成功
                        Log.d(TAG, "支付成功: " + payid);

                        UnityPlayer.UnitySendMessage("SDKBack", "RechargeBack", "Success");

                        break;
                    case 5: // 支付失败
                        // The bean is checked again because a failure may arrive without one.
                        String s = payBean != null ? payBean.getMsg() : "";

                        Log.d(TAG, "支付失败 " + payid + "error:" + s);

                        UnityPlayer.UnitySendMessage("SDKBack", "RechargeBack", "Failed");
                        break;
                    case 6: // 支付取消
                        Log.d(TAG, "支付取消");
                        UnityPlayer.UnitySendMessage("SDKBack", "RechargeBack", "Failed");

                        break;
                    case 7: // 支付未知错误
                        Log.d(TAG, "支付未知错误 " + payid);

                        UnityPlayer.UnitySendMessage("SDKBack", "RechargeBack", "Failed");

                        break;
                }

            }

            @Override
            public void onLogout() {
                Log.d(TAG, "SDK 主动登出了");
                // Unity gets the same "Logout" payload on the login channel as for an account
                // switch.
                UnityPlayer.UnitySendMessage("SDKBack", "LoginBack", "Logout");
            }


            @Override
            public void onSwitchAccount(TYRLoginBean data) {
                if (data == null) {
                    Log.d(TAG, "切换帐号成功等待点击,再次呼出登陆");

                } else {

                    String params = "userid=" + data.getsID();
                    Log.d(TAG, "切换帐号成功：" + params);
                }
                // Whichever branch ran, the login screen is opened again and Unity gets "Logout";
                // the new account's result then comes through onLoginChange like any other login.
                TYRSDK.getInstance().login();
                UnityPlayer.UnitySendMessage("SDKBack", "LoginBack", "Logout");
                Log.d(TAG, "onSwitchAccount");
            }

        });
    }

    /**
     * Init already happens in onCreate, so this call from Unity does nothing.
     */
    @Override
    public void SDKInit(String messsage) {
    }


    @Override
    public void SDKRegister(String message) {

    }

    @Override
    public void SDKLogin(String param) {
        // runOnUiThread runs the task at once if the caller is already on the UI thread, otherwise
        // it queues it.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                TYRSDK.getInstance().login();
            }
        });

    }

    @Override
    public void SDKRecharge(final String param) {

        // The runnable reads its own call's param, so calls posted before it runs keep their orders.
        rechargeParam = param;
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.d(TAG, "充值参数  : " + param);
                // The bar is escaped because split takes a regex, and a bare "|" would split
                // between every character. Trailing empty fields are kept, so "a|b||" gives 4
                // parts.
                String[] sArray = param.split("\\|", -1);
                // The layout is
                // roleId|orderId|amount|productName|buyNum|coinNum|productId|productDesc|roleLevel|roleName|serverId|serverName|vipLevel|extra.
                // With fewer than 14 fields, the count is only logged: no order is placed, and
                // Unity gets no RechargeBack for this call. Extra fields past 14 are ignored.
                if (sArray.length < 14) {
                    Log.e(TAG, "充值参数个数错误" + String.valueOf(sArray.length));
                } else {
                    String roleId = sArray[0];
                    String orderid = sArray[1];
                    // Double.valueOf and Integer.valueOf throw NumberFormatException on text such
                    // as "" (or "2.0" for the count); nothing here catches it, so the exception
                    // escapes the runnable on the UI thread.
                    double needCNY = Double.valueOf(sArray[2]);
                    String productName = sArray[3];
                    int buynum = Integer.valueOf(sArray[4]);
                    String money = sArray[5];
                    String productID = sArray[6];
                    String productDesc = sArray[7];
                    String roleLv = sArray[8];
                    String roleName = sArray[9];
                    String serverID = sArray[10];
                    String serverName = sArray[11];
                    String vipLv = sArray[12];
                    String s13 = sArray[13];
                    TYRPayGameParams tyrPayGameParams = new TYRPayGameParams();
                    tyrPayGameParams.setRoleid(roleId);
                    tyrPayGameParams.setCporder_sn(orderid);
                    tyrPayGameParams.setAmount(needCNY);
                    tyrPayGameParams.setProduct_name(productName);
                    tyrPayGameParams.setBuyNum(buynum);
                    tyrPayGameParams.setCoinNum(money);
                    tyrPayGameParams.setProduct_id(productID);
                    tyrPayGameParams.setProduct_des(productDesc);
                    tyrPayGameParams.setRoleLevel(roleLv);
                    tyrPayGameParams.setRolename(roleName);
                    tyrPayGameParams.setServerId(serverID);
                    tyrPayGameParams.setServerName(serverName);
                    tyrPayGameParams.setVip(vipLv);
                    // 支付参数
                    TYRSDK.getInstance().pay(tyrPayGameParams);

                }
            }
        });


    }

    @Override
    public void SDKChangeAccount(String param) {

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Nothing is sent to Unity here; any response from the SDK comes through the
                // listener registered in onCreate.
                TYRSDK.getInstance().setGameLogOut(null);
            }
        });

    }


    @Override
    public void SDKUserData(final String param) {

        userdataParam = param;
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.d(TAG, "角色属性参数  : " + param);
                // Unlike the recharge split, no limit is given, so trailing empty fields are
                // dropped: nine fields with an empty last one give 8 parts and fail the count
                // check below.
                String[] sArray = param.split("\\|");
                // The layout is
                // serverId|serverName|roleName|roleId|roleLevel|vipLevel|balance|guildName|sendType;
                // any fields past the ninth are ignored.
                if (sArray.length < 9) {
                    Log.e(TAG, "角色属性参数个数错误" + String.valueOf(sArray.length));
                } else {
                    String serverid = sArray[0];
                    String servername = sArray[1];
                    String rolename = sArray[2];
                    String roleid = sArray[3];
                    String rolelv = sArray[4];
                    String viplv = sArray[5];
                    String money = sArray[6];
                    String gangname = sArray[7];
                    String sendType = sArray[8];
                    TYRUploadInfo info = new TYRUploadInfo();
                    info.setZoneid(serverid);
                    info.setZonename(servername);
                    info.setRolename(rolename);
                    info.setRoleid(roleid);
                    info.setRolelevel(rolelv);
                    info.setVip(viplv);
                    info.setBalance(money);
                    info.setPartyname(gangname);
                    // The whole raw string goes in attach, not a single field.
                    info.setAttach(param);
                    // Any other sendType, including lowercase spellings, leaves setType uncalled,
                    // and the info is still reported.
                    if (sendType.equals("JOIN_SERVER")) {
                        info.setType(UserUploadType.JOIN_SERVER);
                    } else if (sendType.equals("CREATE_ROLE")) {
                        info.setType(UserUploadType.CREATE_ROLE);
                    } else if (sendType.equals("UPGRADE")) {
                        info.setType(UserUploadType.UPGRADE);
                    } else if (sendType.equals("EXIT")) {
                        info.setType(UserUploadType.EXIT);
                    }
                    Log.e("-user-data -send by type ：", sendType);
                    TYRSDK.getInstance().reportedRoleInfo(info);

                }
            }
        });

    }

    /**
     * This method and the other empty SDK* methods below do nothing, so the matching Unity calls
     * have no effect.
     */
    @Override
    public void SDKShowGameServer(String param) {

    }

    @Override
    public void SDKHideGameServer() {


    }

    @Override
    public void SDKShowFloating() {
    }

    @Override
    public void SDKHideFloating() {


    }

    @Override
    public void SDKQuitGame() {

    }


    @Override
    public void onBackPressed() {
        // Only the default behaviour runs here; the SDK's exit flow is wired through onKeyDown.
        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        // Each lifecycle hook calls the SDK first and the superclass second, so the SDK sees the
        // event before the Unity player does.
        TYRSDK.getInstance().onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        TYRSDK.getInstance().onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        TYRSDK.getInstance().onStop(this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        TYRSDK.getInstance().onStart(this);
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TYRSDK.getInstance().onActivityResult(requestCode, resultCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        TYRSDK.getInstance().onNewIntent(intent, this);
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        TYRSDK.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        TYRSDK.getInstance().onRestart(this);
        super.onRestart();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        TYRSDK.getInstance().onConfigurationChanged(config, this);
        super.onConfigurationChanged(config);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        TYRSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    // 自行处理方式 监听返回键 退出游戏
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SDK's return value is returned as is, so the SDK decides whether a key counts as
        // handled. onGameExcit asks for confirmation before finishing, while onChannelExcit
        // finishes at once.
        return TYRSDK.getInstance().onKeyDown(this, keyCode, event, new ITYRBackCallBack() {
            @Override
            public void onGameExcit() {
                // The dialog uses MainActivity.this because the callback is an anonymous class;
                // only the "确定" button finishes the activity, and "取消" just closes the dialog.
                new AlertDialog.Builder(MainActivity.this).setTitle("确定要退出吗")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // 返回游戏退出操作
                                MainActivity.this.finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }

            @Override
            public void onChannelExcit() {
                // Finishes the activity with no prompt.
                MainActivity.this.finish();
            }
        });
    }


}
