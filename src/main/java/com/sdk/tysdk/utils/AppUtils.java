/*
 * Android helpers for the SDK: toasts, opening a URL in another app, checking whether WeChat,
 * Alipay or the app named in assets/tysdk.properties is installed, calling page JavaScript from
 * native code, and running an Alipay payment on a worker thread. Every installed check goes
 * through isInstalled, and TYAPP rereads the settings file on each call.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.interfaces.NetCallBack;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppUtils {
    public static void show(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    public static void openWebView(Context ctx, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The new-task flag lets a non-activity Context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static boolean isWeixinAvailible(Context ctx) {
        return isInstalled(ctx, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context ctx) {
        return isInstalled(ctx, "com.eg.android.AlipayGphone");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false.
     */
    private static boolean isInstalled(Context ctx, String packageName) {
        try {
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The SDK's settings, assets/tysdk.properties; none where it is missing. */
    public static Properties settings(Context ctx) {
        Properties settings = new Properties();
        // A missing or unreadable file leaves the Properties empty, and the stream is closed
        // either way.
        try (InputStream in = ctx.getAssets().open("tysdk.properties")) {
            settings.load(in);
        } catch (IOException e) {
            // no settings
        }
        return settings;
    }

    /** Whether the platform's own app ("app" in the settings) is installed. */
    public static boolean TYAPP(Context ctx) {
        String app = settings(ctx).getProperty("app");
        // Without an app entry the answer is false and no package is checked.
        return app != null && isInstalled(ctx, app);
    }

    /** Calls the page's JavaScript function func with the values, as strings. */
    public static void loadFunc(final WebView webView, String func, String... values) {
        StringBuilder call = new StringBuilder("javascript:").append(func).append('(');
        for (int i = 0; i < values.length; i++) {
            // Each value is quoted as a JSON string, so quotes and backslashes in it cannot break
            // the call; loadFunc(w, "f", "a", "b") yields javascript:f("a","b").
            call.append(i > 0 ? "," : "").append(JSONObject.quote(values[i]));
        }
        final String url = call.append(')').toString();
        // loadUrl is posted to the WebView's thread, so this can be called from any thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    public static void onPayReqSuc(Context ctx, String msg, double money) {
        // money prints as a Java double, so 6 shows as 6.0 before 元.
        show(ctx, msg + " " + money + "元");
    }

    public static void onPayReqFail(Context ctx, String msg, double money) {
        // A null message falls back to the default failure text.
        show(ctx, (msg == null ? "支付失败" : msg) + " " + money + "元");
    }

    /**
     * Pays the order with Alipay off the main thread; the result text comes to handler as what
     * 1000, and a pay that could not run comes to callBack.onInitFail as an ErrorMsg.
     */
    public static void toAlipay(final Activity activity, final String orderInfo, final Handler handler,
                                final NetCallBack callBack) {
        // PayTask.pay blocks until the payment ends, so it runs on a new thread rather than the
        // caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = new PayTask(activity).pay(orderInfo, true);
                    // The result string travels as the message's obj with what 1000, read on the
                    // handler's thread.
                    Message msg = Message.obtain(handler, 1000, result);
                    handler.sendMessage(msg);
                } catch (final RuntimeException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onInitFail(new ErrorMsg(101, "支付失败" + e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }
}
