/*
 * Bridge object that a WebView exposes to its JavaScript so that H5 pages can drive native
 * features. A page calls changeActivity with an action name, a JSON string holding param1, param2
 * and so on, and the name of a JS function. Each action posts an event on the TYEvent bus for
 * other components, shows a native dialog, or starts a payment. Where the page gets a reply, it
 * arrives through AppUtils.loadFunc calling the named function. Two actions also report to the
 * optional OnJSCallBack given at construction.
 */
package com.sdk.tysdk.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.JSCallBackBean;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.event.AutoLoginEvent;
import com.sdk.tysdk.event.CallPhoneEvent;
import com.sdk.tysdk.event.DialogEvent;
import com.sdk.tysdk.event.ExitEvent;
import com.sdk.tysdk.event.FinishSDkEvent;
import com.sdk.tysdk.event.ForgetPassEvent;
import com.sdk.tysdk.event.GiftEvent;
import com.sdk.tysdk.event.NewMessageDialogEvent;
import com.sdk.tysdk.event.NewWebEvent;
import com.sdk.tysdk.event.OpenAppEvent;
import com.sdk.tysdk.event.OpenImagsEvent;
import com.sdk.tysdk.event.OpenNewApp;
import com.sdk.tysdk.event.OpenWebView;
import com.sdk.tysdk.event.QQEvent;
import com.sdk.tysdk.event.QQGroupEvent;
import com.sdk.tysdk.event.ReturnMainEvent;
import com.sdk.tysdk.event.SchemeOpenAppEvent;
import com.sdk.tysdk.event.SwitchUserEvent;
import com.sdk.tysdk.event.ToTybEvent;
import com.sdk.tysdk.event.VerEvent;
import com.sdk.tysdk.event.WFTPayEvent;
import com.sdk.tysdk.event.WebViewFuncEvent;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.OnJSCallBack;
import com.sdk.tysdk.interfaces.OnLoad;
import com.sdk.tysdk.interfaces.PayPassCallBack;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.LG;
import com.sdk.tysdk.utils.PayResult;
import com.sdk.tysdk.utils.des.Base64;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TYWebViewJS {
    private static final String TAG = TYWebViewJS.class.getSimpleName();
    /**
     * WebView whose JavaScript receives the replies; its context is also used for the native
     * dialogs.
     */
    WebView webView;
    /**
     * Activity used for toasts, payment dialogs and the payment SDKs. The uploadfile action only
     * works when it is a TYActivity.
     */
    Activity ctx;
    /**
     * Public switch: while it is true, changeActivity ignores every call.
     */
    public boolean tag;
    /**
     * Optional listener told about the closewebview and showbotton actions. It is null with the
     * two-argument constructor, which callBack allows for.
     */
    private OnJSCallBack onJSCallBack;
    /**
     * Payment parameters given only by the four-argument constructor; null with the other
     * constructors.
     */
    private TYPayParam tyPayParam;

    /**
     * Bridge with no OnJSCallBack, so the callBack notifications are skipped.
     */
    public TYWebViewJS(WebView webView, Activity activity) {
        this.webView = webView;
        this.ctx = activity;
    }

    public TYWebViewJS(WebView webView, Activity activity, OnJSCallBack onJSCallBack) {
        this.webView = webView;
        this.ctx = activity;
        this.onJSCallBack = onJSCallBack;
    }

    public TYWebViewJS(WebView webView, Activity activity, TYPayParam tyPayParam, OnJSCallBack onJSCallBack) {
        this.webView = webView;
        this.ctx = activity;
        this.onJSCallBack = onJSCallBack;
        this.tyPayParam = tyPayParam;
    }

    /**
     * Private, so outside code must supply at least a WebView and an Activity.
     */
    private TYWebViewJS() {
    }
    /**
     *
     * @param action 功能标识
     * @param params 参数:Json对象
     * @param func   回调js 字段
     */
    @JavascriptInterface
    public void changeActivity(String action, String params, final String func) {
        // Checked first, so a disabled bridge does not even log the call.
        if (!tag) {
            LG.d(TAG, "action" + "changeActivity = [" + action + "], params = [" + params + "], func = [" + func + "]");
            // An empty or null action is logged and dropped, and the page gets no reply.
            if (TextUtils.isEmpty(action)) {
                Log.e(TAG, "action is null ");
            } else {

                // Any JSONException from bad JSON or a missing key, and any NumberFormatException,
                // drops the whole action after logging. The page is not told.
                try {
                    // Action names must match exactly and are case-sensitive. An unknown name
                    // matches no case, so nothing happens and nothing is logged.
                    switch (action) {
                        case "isautologin":// 设置自动登录
                            JSONObject jsonObject1 = new JSONObject(params);
                            // A param1 of 1 turns auto-login on, and any other integer turns it
                            // off. A non-integer param1 throws and is caught below.
                            int param11 = jsonObject1.getInt("param1");
                            TYEvent.getDefault().post(new AutoLoginEvent(param11 == 1));
                            break;

                        case "giftdailog":// 显示礼包弹窗
                            JSONObject jsonObject3 = new JSONObject(params);
                            // All four params are required strings. If any is missing, getString
                            // throws and no GiftEvent is posted.
                            String param1 = jsonObject3.getString("param1");
                            String param2 = jsonObject3.getString("param2");
                            String param3 = jsonObject3.getString("param3");
                            String param4 = jsonObject3.getString("param4");
                            TYEvent.getDefault().post(new GiftEvent(param1, param2, param3, param4));
                            break;

                        case "dailog":// 显示弹窗
                            JSONObject jsonObject2 = new JSONObject(params);
                            String cancelbtnlable = jsonObject2.getString("param1");
                            String okdowmlable = jsonObject2.getString("param2");
                            String url = jsonObject2.getString("param3");
                            // param4 becomes the boolean, where only 1 means true. It is passed
                            // first to DialogEvent, ahead of the two labels and the URL.
                            int issuc = jsonObject2.getInt("param4");
                            TYEvent.getDefault().post(new DialogEvent(issuc == 1, cancelbtnlable, okdowmlable, url));
                            break;

                        case "toast":// 显示消息Toast
                            JSONObject jsonObject4 = new JSONObject(params);
                            String msg = jsonObject4.getString("param1");
                            // Shown at once on the activity; no event is posted and the page gets
                            // no reply.
                            AppUtils.show(ctx, msg);
                            break;

                        case "versionupdate":// 版本更新
                            JSONObject jsonObject5 = new JSONObject(params);
                            String upateurl = jsonObject5.getString("param1");
                            TYEvent.getDefault().post(new VerEvent(upateurl));
                            break;

                        case "viewhref":// H5页面跳转

                            JSONObject jsonObject6 = new JSONObject(params);
                            // Here param2 is the required URL and param1 is an optional title,
                            // which falls back to an empty string when the key is absent.
                            String murl = jsonObject6.getString("param2");
                            String title = "";
                            if (jsonObject6.has("param1")) {
                                title = jsonObject6.getString("param1");
                            }
                            TYEvent.getDefault().post(new NewWebEvent(murl, title));

                            break;

                        // Actions with no arguments, like this one, never parse params, so any
                        // params string is accepted.
                        case "paytyb":// 充值平台币
                            TYEvent.getDefault().post(new ToTybEvent());
                            break;

                        case "gamefinished":// 退出游戏
                            TYEvent.getDefault().post(new ExitEvent());
                            break;

                        case "startqq":// 打开QQ客户端
                            JSONObject jsonObject7 = new JSONObject(params);
                            String qq = jsonObject7.getString("param1");
                            TYEvent.getDefault().post(new QQEvent(qq));
                            break;

                        case "startqqgroup":// 打开QQ群客户端
                            JSONObject jsonObject8 = new JSONObject(params);
                            String keys = jsonObject8.getString("param1");
                            TYEvent.getDefault().post(new QQGroupEvent(keys));
                            break;

                        case "swichuser"://用户切换
                            TYEvent.getDefault().post(new SwitchUserEvent());
                            break;

                        case "gotoindex":// 返回游戏首页
                            TYEvent.getDefault().post(new ReturnMainEvent());
                            break;

                        case "closewebview"://关闭WebView
                            TYEvent.getDefault().post(new FinishSDkEvent());
                            // The finish event is posted first; then the listener gets an empty
                            // JSCallBackBean.
                            callBack(new JSCallBackBean());
                            break;

                        case "inputtext"://输入弹框
                            JSONObject jsonObject9 = new JSONObject(params);
                            // param1 is the input type, and param2 and param4 are button labels.
                            // param3 is used twice: once as the first text for the dialog and once
                            // as the extra value sent back with the typed text.
                            int inputTyep = jsonObject9.getInt("param1");
                            String btn2 = jsonObject9.getString("param2");
                            String inputStr = jsonObject9.getString("param3");
                            String btn1 = jsonObject9.getString("param4");
                            String funcparam = jsonObject9.getString("param3");
                            inputText(webView, func, inputTyep, inputStr, btn2, btn1, funcparam);
                            break;


                        case "newviewhref"://新开页面打开 H5页面跳转

                            JSONObject jsonObject10 = new JSONObject(params);
                            String url2 = jsonObject10.getString("param1");
                            // Unlike viewhref, the URL here comes from param1.
                            TYEvent.getDefault().post(new OpenWebView(url2));

                            break;

                        case "checkdailog":// 两按钮提示框
                            JSONObject jsonObject11 = new JSONObject(params);
                            String msg1 = jsonObject11.getString("param1");
                            String btn11 = jsonObject11.getString("param2");
                            String btn22 = jsonObject11.getString("param3");
                            // The page gets back the tag of whichever button is pressed (see
                            // alertSwitch).
                            alertSwitch(webView, func, msg1, btn11, btn22);

                            break;

                        case "calltelphone":// 拨打电话
                            JSONObject jsonObject12 = new JSONObject(params);
                            String tel = jsonObject12.getString("param1");
                            TYEvent.getDefault().post(new CallPhoneEvent(tel));
                            break;

                        case "hastyyapp":// 判断是否已经安装平台App
                            // Replies with the string "1" when AppUtils.TYAPP reports the app,
                            // else "0". There is no reply when the WebView has no context.
                            if (webView.getContext() != null) {
                                boolean b = AppUtils.TYAPP(webView.getContext());
                                AppUtils.loadFunc(webView, func, b ? 1 + "" : 0 + "");
                            }
                            break;

                        case "webtoappordownload":

                            JSONObject jsonObject13 = new JSONObject(params);
                            String murl2 = jsonObject13.getString("param1");
                            // If the app is found, param1 is opened. If not, the download URL from
                            // the cached init result in TYAppService is opened instead. When that
                            // result or its URL is missing, nothing happens.
                            boolean has = AppUtils.TYAPP(webView.getContext());
                            if (has) {
                                TYEvent.getDefault().post(new OpenWebView(murl2));
                            } else { //未安装 则下载
                                //从初始化回调获取下载地址
                                if (TYAppService.sNewInitSdkBean != null && !TextUtils.isEmpty(TYAppService.sNewInitSdkBean.tyyappdownloadurl)) {
                                    TYEvent.getDefault().post(new OpenWebView(TYAppService.sNewInitSdkBean.tyyappdownloadurl));
                                }
                            }

                            break;

                        case "starttyyapp":// 打开平台App
                            JSONObject jsonObject14 = new JSONObject(params);
                            // param1 must be an integer and param2 a string. Both go into
                            // OpenAppEvent unchanged.
                            int from = jsonObject14.getInt("param1");
                            String data8 = jsonObject14.getString("param2");
                            TYEvent.getDefault().post(new OpenAppEvent(from, data8));
                            break;

                        case "opennewapp":// 打开其他App
                            JSONObject jsonObject15 = new JSONObject(params);
                            String pakgeName = jsonObject15.getString("param1");
                            String param22 = jsonObject15.getString("param2");
                            String param33 = jsonObject15.getString("param3");
                            TYEvent.getDefault().post(new OpenNewApp(pakgeName, param22, param33));
                            break;


                        case "showpicture":// 查看图片
                            JSONObject jsonObject16 = new JSONObject(params);
                            // The position comes first in params but second in OpenImagsEvent. The
                            // image list is passed on as the raw string.
                            int mposition = jsonObject16.getInt("param1");
                            String imglist = jsonObject16.getString("param2");
                            TYEvent.getDefault().post(new OpenImagsEvent(imglist, mposition));
                            break;

                        case "messagedilog":// 游戏内消息弹窗
                            JSONObject jsonObject17 = new JSONObject(params);
                            String content = jsonObject17.getString("param1");
                            String btntext = jsonObject17.getString("param2");
                            String action16 = jsonObject17.getString("param3");
                            TYEvent.getDefault().post(new NewMessageDialogEvent(content, btntext, action16));
                            break;

                        case "inputpaypassword":// 输入支付密码

                            JSONObject jsonObject18 = new JSONObject(params);
                            // The amount is only shown in the dialog as text and is not parsed.
                            String money = jsonObject18.getString("param1");

                            // A confirmed password goes straight to the page's function. Choosing
                            // "forget" posts ForgetPassEvent without replying to the page.
                            Dialogs.showTYPayPassDialog(ctx, money, new PayPassCallBack() {
                                @Override
                                public void pay(String pass) {
                                    AppUtils.loadFunc(webView, func, pass);
                                }

                                @Override
                                public void forget() {
                                    TYEvent.getDefault().post(new ForgetPassEvent());
                                }
                            });

                            break;

                        case "showbotton":// 显示关闭红包布局
                            JSONObject jsonObject19 = new JSONObject(params);
                            // A value of 1 shows the small red-packet view using param2 as its
                            // text, param3 as its picture URL and func for the page reply. Any
                            // other value hides it. In both cases the listener is notified before
                            // the event is posted.
                            int issuc2 = jsonObject19.getInt("param1");
                            if (issuc2 == 1) {// 显示小红包
                                String des = jsonObject19.getString("param2");
                                String picurl = jsonObject19.getString("param3");
                                WebViewFuncEvent webViewFuncEvent = new WebViewFuncEvent(true, des, picurl, func);
                                callBack(new JSCallBackBean(webViewFuncEvent));
                                TYEvent.getDefault().post(webViewFuncEvent);
                            } else {// 隐藏小红包
                                WebViewFuncEvent webViewFuncEvent = new WebViewFuncEvent(false);
                                callBack(new JSCallBackBean(webViewFuncEvent));
                                TYEvent.getDefault().post(webViewFuncEvent);
                            }
                            break;


                        case "alipay_pay":// 支付宝支付

                            JSONObject jsonObject20 = new JSONObject(params);
                            // param1 is the Base64 order string. param2 must parse as a double
                            // inside web2AliPay, or the NumberFormatException lands in this
                            // method's catch.
                            String fullmsg = jsonObject20.getString("param1");
                            final String money2 = jsonObject20.getString("param2");

                            String ordersn = jsonObject20.getString("param3");

                            web2AliPay(fullmsg, money2, func);
                            break;


                        case "spay_pay"://威富通支付

                            JSONObject jsonObject21 = new JSONObject(params);
                            // The token is the text between "&token_id=" and the next "&". For
                            // example, "a=1&token_id=abc&b=2" first splits into "a=1" and
                            // "abc&b=2", and then gives "abc". If the marker is missing or the
                            // token is empty, no payment starts and the page gets no reply.
                            String tokenid = jsonObject21.getString("param1");
                            String amount = jsonObject21.getString("param2");
                            String payno = jsonObject21.getString("param3");
                            String tokenid_split = "&token_id=";
                            String[] sourceStrArray = tokenid.split(tokenid_split);
                            if (sourceStrArray.length >= 2) {
                                String sourceStr = sourceStrArray[1];
                                if (!TextUtils.isEmpty(sourceStr)) {
                                    String tokenid_split2 = "&";
                                    String[] sourceStrArray2 = sourceStr.split(tokenid_split2);
                                    if (sourceStrArray2.length >= 1) {
                                        String sourceStr2 = sourceStrArray2[0];
                                        if (!TextUtils.isEmpty(sourceStr2)) {
                                            double dmoney = 0.0;
                                            try {
                                                // Parsed first so that a bad amount stops here: the
                                                // break inside this catch leaves the switch before
                                                // any payment request is built.
                                                dmoney = Double.parseDouble(amount);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                                break;
                                            }

                                            RequestMsg msg2 = new RequestMsg();
                                            msg2.setMoney(Double.valueOf(amount));
                                            msg2.setTokenId(sourceStr2);
                                            msg2.setOutTradeNo(payno);
                                            // The request is set up for the plugin's WeChat WAP
                                            // trade type and launched as an H5 payment.
                                            // WFTPayEvent then carries the amount and func so that
                                            // whoever handles it can reply to the page.
                                            msg2.setTradeType(MainApplication.PAY_WX_WAP);
                                            PayPlugin.unifiedH5Pay(ctx, msg2);
                                            TYEvent.getDefault().post(new WFTPayEvent(dmoney, func));

                                        }
                                    }
                                }
                            }


                            break;
                        case "closered"://关闭小红包
                            JSONObject jsonObject22 = new JSONObject(params);
                            int issuc3 = jsonObject22.getInt("param1");
                            // Sets a static flag on TYAppService that other code reads: true only
                            // when param1 is 1, false for any other integer.
                            TYAppService.hasnewnotice = issuc3 == 1;
                            break;

                        case "uploadfile"://选取相片   上传相片
                            JSONObject jsonObject23 = new JSONObject(params);
                            final int filenum = jsonObject23.getInt("param1");
                            // Only a TYActivity can show the photo picker dialog. With any other
                            // activity, the call is silently ignored.
                            if (ctx instanceof TYActivity) {
                                final TYActivity tyActivity = (TYActivity) ctx;
                                tyActivity.showSeletePhotoDialog(tyActivity, filenum, new OnLoad() {
                                    @Override
                                    public void onLoaded(List<String> url, boolean isSevErr) {
                                        // The uploaded URLs are sent to the page as a JSON array
                                        // string, such as ["u1","u2"], or "[]" when the list is
                                        // empty.
                                        JSONArray jsonArray = new JSONArray();
                                        for (String t : url) {
                                            jsonArray.put(t);
                                        }
                                        String ret = jsonArray.toString();
                                        AppUtils.loadFunc(webView, func, ret);
                                    }
                                });
                            }
                            break;

                        case "openappbyscheme":

                            JSONObject jsonObjectYY = new JSONObject(params);
                            String action_ = jsonObjectYY.getString("param1");
                            String data_ = jsonObjectYY.getString("param2");

                            // Both strings are passed on unchanged; opening the app is left to the
                            // event's handler.
                            TYEvent.getDefault().post(new SchemeOpenAppEvent(action_, data_));

                            break;


                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    Log.e("JSONException", e.toString());
                }
            }

        }
    }


    /**
     * Single point for listener notifications; it does nothing when no OnJSCallBack was supplied.
     */
    private void callBack(JSCallBackBean jsCallBackBean) {
        if (onJSCallBack != null) {
            onJSCallBack.onCallBack(jsCallBackBean);
        }
    }

    /**
     * Shows a two-button status dialog. The reply is whatever String Dialogs.showStatus set as the
     * clicked view's tag. With a null WebView no dialog appears and no reply is sent.
     */
    private void alertSwitch(final WebView webView, final String func, String msg, String tag1, String tag2) {
        if (webView != null) {
            final Context context = webView.getContext();
            Dialogs.showStatus(context, msg, tag1, tag2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String result = (String) v.getTag();
                    AppUtils.loadFunc(webView, func, result);
                }
            });
        }
    }


    /**
     * Shows an input dialog. A click with empty text only shows a toast and sends nothing.
     * Non-empty text goes to the page together with funcparam through the four-argument loadFunc.
     * Nothing happens when the WebView is null.
     */
    private void inputText(final WebView webView, final String func, final int inputTyep, String first, String second, String third, final String funcparam) {
        if (webView != null) {
            final Context context = webView.getContext();
            Dialogs.showInputLyaout(context, first, second, inputTyep, third, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = (String) v.getTag();
                    if (TextUtils.isEmpty(text)) {
                        Toast.makeText(context, "不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        AppUtils.loadFunc(webView, func, text, funcparam);
                    }

                }
            });
        }
    }


    // 调起 支付宝 支付
    private void web2AliPay(final String ordercode, final String money1, final String func) {
        // Parsed before anything else, so a non-numeric amount throws before the handler exists or
        // Alipay is called. The caller's catch then takes it.
        final double money = Double.parseDouble(money1);
        // Handler bound to the calling thread's Looper and passed to AppUtils.toAlipay. A message
        // with what 1000 must carry the raw result string that PayResult parses.
        final Handler aliHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1000: { //  支付宝支付回调
                        PayResult payResult = new PayResult((String) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            AppUtils.onPayReqSuc(ctx, "支付成功", money);
                            AppUtils.loadFunc(webView, func, "支付成功");

                        } else if (TextUtils.equals(resultStatus, "8000")) {// 支付结果确认中
                            AppUtils.loadFunc(webView, func, "支付结果确认中");
                            AppUtils.onPayReqFail(ctx, "支付结果确认中", money);

                        } else {
                            AppUtils.loadFunc(webView, func, "支付失败");
                            AppUtils.onPayReqFail(ctx, "支付失败", money);
                        }
                        break;
                    }
                    // Any other message code is treated as cancelled or interrupted, and is
                    // reported as a failure to both the page and the pay hook.
                    default:
                        AppUtils.loadFunc(webView, func, "支付取消或者支付过程供遇到的问题,中断了支付");
                        AppUtils.onPayReqFail(ctx, "支付取消或者支付过程供遇到的问题,中断了支付", money);
                        break;
                }

            }

        };
        // The order string is Base64-decoded and then HTML-unescaped for ampersands only. For
        // example, "a=1&amp;b=2" becomes "a=1&b=2". An empty result starts no payment and sends no
        // reply.
        byte[] bytes = Base64.decode(ordercode);
        final String fullmsg = new String(bytes).replace("&amp;", "&");
        if (!TextUtils.isEmpty(fullmsg)) {
            AppUtils.toAlipay(ctx, fullmsg, aliHandler, new NetCallBack() {
                @Override
                public <T> void onInitSuccess(T data) {

                }

                @Override
                public <T> void onInitFail(T error) {
                    // A non-null error is cast to ErrorMsg, and its msg goes to the page and the
                    // fail hook. A null error sends an empty string to the page and a null message
                    // to the hook.
                    if (error != null) {
                        ErrorMsg errorMsg = (ErrorMsg) error;
                        String msg = errorMsg.msg;
                        AppUtils.loadFunc(webView, func, msg);
                        AppUtils.onPayReqFail(ctx, msg, money);
                    } else {
                        AppUtils.loadFunc(webView, func, "");
                        AppUtils.onPayReqFail(ctx, null, money);
                    }
                }
            });
        }
    }
}
