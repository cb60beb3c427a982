/*
 * Each public method names an endpoint path and the listener that interprets its answer, then
 * calls post, which form-encodes alternating key/value pairs and hands the bytes to send. send
 * performs the request on a fresh thread and posts dispatch to the main looper, which unpacks the
 * envelope and picks the listener method. InitSdk must run first, because it sets the server
 * address that send reads. It also stores the parsed init bean in TYAppService.sNewInitSdkBean,
 * which the WeChat pay path reads later.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sdk.tysdk.bean.DiscountInformationBean;
import com.sdk.tysdk.bean.GameAdbean;
import com.sdk.tysdk.bean.GiftListBean;
import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.MyGiftListBean;
import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.NewsListBean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.bean.TradeShouyeBean;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * The platform SDK's server calls. Each is a POST to the platform's server, whose address (ending
 * in '/') is "server" in assets/tysdk.properties, read by InitSdk, or the system property
 * tysdk.server where that is set. Parameters go as a form body; an upload sends the file itself.
 * <p>
 * The server answers {"status":1,"code":0,"msg":"..","data":..}. On the main thread, an answer that
 * is no JSON object reaches parseError(); any other reaches afterParse(envelope) and then, with
 * status 1, getSuccess(data as text) or, where data is missing or empty, getNull(); with another
 * status, code 1001 reaches needLoginOverdue, 1002 interfaceOverdue, 1003 needBindPhone and any
 * other getError, each with the answer's msg. No answer at all reaches getError as well.
 */
public class NetHandler {
    /**
     * Null until InitSdk runs; requests started before then use it as it stands unless the
     * tysdk.server property is set.
     */
    private static String sServer;

    public static void InitSdk(Context ctx, final NewNetCallBack<NewInitSdkBean> callBack) {
        // Set before post is called, so the init request itself already goes to the configured
        // server.
        sServer = AppUtils.settings(ctx).getProperty("server");
        post("sdk/init", new RawAnswerListener(new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Stored in the static field before the callback runs, so code in onSuccess and
                // later pay flows read the same bean.
                TYAppService.sNewInitSdkBean = JsonUtil.parseJsonToBean(data, NewInitSdkBean.class);
                callBack.onSuccess(TYAppService.sNewInitSdkBean);
            }

            @Override
            public void onFail(OnetError error) {
                callBack.onFail(error);
            }
        }));
    }

    public static void SendMsg(String phone, String template, NewNetCallBack<String> callBack) {
        post("sms/send", new PhoneRequestListener(callBack), "phone", phone, "template", template);
    }

    public static void NewPhoneRegiste(String phone, String pwd, String code, NewNetCallBack<String> callBack) {
        post("register/phone", new PhoneRequestListener(callBack), "phone", phone, "password", pwd, "code", code);
    }

    public static void NewAccountRegiste(String account, String pwd, NewNetCallBack<String> callBack) {
        post("register/account", new RawAnswerListener(callBack), "username", account, "password", pwd);
    }

    public static void GetUserInfo(NewNetCallBack<String> callBack) {
        post("user/info", new RawAnswerListener(callBack));
    }

    public static void GetWalletInfo(final NewNetCallBack<NewZJInfo> callBack) {
        post("wallet/info", new RawAnswerListener(new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                callBack.onSuccess(JsonUtil.parseJsonToBean(data, NewZJInfo.class));
            }

            @Override
            public void onFail(OnetError error) {
                callBack.onFail(error);
            }
        }));
    }

    /** Creates an order; payway "officialweixin" answers a WXGFBean, the others a WFTData. */
    public static void CreateOrder(Activity ctx, String payway, TYPayParam pay, boolean nowpay, NetCallBack callBack) {
        // Every value is sent as text: nowpay becomes "true" or "false", and a null field of pay
        // becomes an empty value through encode.
        post("order/create", new CreateOrderListener(callBack, payway, ctx, nowpay), "payway", payway,
                "payamount", pay.amount, "order_no", pay.orderNo, "product_name", pay.productName,
                "role_id", pay.roleId, "server_id", pay.serverId, "nowpay", String.valueOf(nowpay));
    }

    /** The WeChat pay token of an order already made. */
    public static void SpayOrder(Context ctx, String payamount, String orderNo, NetCallBack callBack) {
        post("order/spay", new SpayOrderListener(ctx, callBack, payamount, orderNo), "payamount", payamount,
                "order_no", orderNo);
    }

    /** Answers the Alipay H5 pay address. */
    public static void AliH5Order(TYPayParam pay, NetCallBack callBack) {
        post("order/alipayh5", new AliH5OrderListener(callBack), "payamount", pay.amount, "order_no", pay.orderNo,
                "product_name", pay.productName, "role_id", pay.roleId, "server_id", pay.serverId);
    }

    /** Pays with the platform coin. */
    public static void CoinPay(TYPayParam pay, String password, NewNetCallBack<String> callBack) {
        post("order/coin", new CoinPayListener(callBack), "payamount", pay.amount, "order_no", pay.orderNo,
                "product_name", pay.productName, "role_id", pay.roleId, "server_id", pay.serverId, "password", password);
    }

    /** Answers the order's data once its status is "1" (paid). */
    public static void CheckOrderStatus(String orderNo, NewNetCallBack<String> callBack) {
        post("order/status", new OrderStatusListener(callBack), "order_no", orderNo);
    }

    /** Answers the uploaded file's address. */
    public static void UploadFile(final String path, NewNetCallBack<String> callBack) {
        File file = new File(path);
        // The file name goes URL-encoded into the query, and the body is the raw file. The bytes
        // are read on the request thread, so a missing or unreadable file ends as no answer and
        // reaches getError.
        send("upload?name=" + encode(file.getName()), "application/octet-stream",
                () -> {
                    try (InputStream in = new FileInputStream(file)) {
                        return readAll(in);
                    }
                }, new RawAnswerListener(callBack));
    }

    public static void GetNewNotice(NewNetCallBack<String> callBack) {
        post("notice/new", new NewNoticeListener(callBack));
    }

    public static void GetGiftList(NewNetCallBack<GiftListBean> callBack) {
        post("gift/list", new GiftListListener(callBack));
    }

    public static void GetMyGiftList(NewNetCallBack<MyGiftListBean> callBack) {
        post("gift/mine", new MyGiftListListener(callBack));
    }

    public static void GetNewsList(NewNetCallBack<NewsListBean> callBack) {
        post("news/list", new NewsListListener(callBack));
    }

    public static void GetDiscountInfo(NewNetCallBack<DiscountInformationBean> callBack) {
        post("discount/info", new DiscountInfoListener(callBack));
    }

    /** The server answers the coupons as an array. */
    public static void GetMyCouponList(NewNetCallBack<MyCouponListBean> callBack) {
        post("coupon/mine", new MyCouponListListener(callBack));
    }

    public static void GetTradeHome(NewNetCallBack<TradeShouyeBean> callBack) {
        post("trade/home", new TradeHomeListener(callBack));
    }

    public static void GetGameAd(NewNetCallBack<GameAdbean> callBack) {
        // The game and float ad endpoints share AdListener, so both are parsed into the GameAdbean
        // shape.
        post("ad/game", new AdListener(callBack));
    }

    public static void GetFloatAd(NewNetCallBack<GameAdbean> callBack) {
        post("ad/float", new AdListener(callBack));
    }

    /**
     * params alternate key and value, and only the values are URL-encoded; the loop bound drops an
     * odd trailing key. For example, "a","1 2","b",null gives a=1+2&b=.
     */
    static void post(String path, onNetListener listener, String... params) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(params[i]).append('=').append(encode(params[i + 1]));
        }
        // The form text is fixed now; the Callable only turns it into UTF-8 bytes when the request
        // thread writes the body.
        send(path, "application/x-www-form-urlencoded", () -> form.toString().getBytes(StandardCharsets.UTF_8), listener);
    }

    private static String encode(String value) {
        try {
            // Null maps to an empty value. Every Java platform must support UTF-8, so the catch
            // only satisfies the checked exception.
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1 at end of stream; the caller closes the
        // stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(String path, String type, Callable<byte[]> body, onNetListener listener) {
        // Read on the calling thread when each request starts, so setting the tysdk.server system
        // property overrides the configured address for later requests.
        final String server = System.getProperty("tysdk.server", sServer);
        // Each request gets its own thread, with no pool and no limit on how many run at once.
        new Thread(() -> {
            String answer = null;
            try {
                // The path is appended as it stands, which relies on the server address ending in
                // '/'.
                HttpURLConnection conn = (HttpURLConnection) new URL(server + path).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", type);
                try (OutputStream out = conn.getOutputStream()) {
                    // body.call runs inside the try, so a failure to build or read the body is
                    // treated like a network failure.
                    out.write(body.call());
                }
                // getInputStream throws for an HTTP error status, so 4xx and 5xx responses also
                // end with answer null.
                try (InputStream in = conn.getInputStream()) {
                    answer = new String(readAll(in), StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                // no answer
            }
            final String result = answer;
            // Listeners always run on the main thread, where they can show toasts and touch views.
            // The new Handler is bound to the main looper, not to this worker thread.
            new Handler(Looper.getMainLooper()).post(() -> dispatch(result, listener));
        }).start();
    }

    private static void dispatch(String answer, onNetListener listener) {
        if (answer == null) {
            listener.getError(error("网络连接失败"));
            return;
        }
        OnetBean bean = new OnetBean();
        try {
            JSONObject json = new JSONObject(answer);
            // optInt yields 0 for a missing field, so an answer without status is treated as a
            // failure, and one that also lacks code reaches getError.
            bean.status = json.optInt("status");
            bean.code = json.optInt("code");
            bean.msg = json.optString("msg");
            Object data = json.opt("data");
            // Objects and arrays are kept as JSON text and other values as their string form, e.g.
            // 5 becomes "5". An absent or JSON null data becomes null and, with status 1, leads to
            // getNull.
            bean.data = data == null || data == JSONObject.NULL ? null : data.toString();
        } catch (JSONException e) {
            listener.parseError();
            return;
        }
        // afterParse sees every parsed envelope, failures included, before the outcome method
        // runs.
        listener.afterParse(bean);
        if (bean.status == 1) {
            // isEmpty covers both null and the empty string.
            if (TextUtils.isEmpty(bean.data)) {
                listener.getNull();
            } else {
                listener.getSuccess(bean.data);
            }
        } else if (bean.code == 1001) {
            listener.needLoginOverdue(error(bean.msg));
        } else if (bean.code == 1002) {
            listener.interfaceOverdue(error(bean.msg));
        } else if (bean.code == 1003) {
            listener.needBindPhone(error(bean.msg));
        } else {
            listener.getError(error(bean.msg));
        }
    }

    /**
     * The listeners also use this to turn a parse failure into an OnetError with a fixed message.
     */
    static OnetError error(String msg) {
        OnetError error = new OnetError();
        error.setMsg(msg);
        return error;
    }
}
