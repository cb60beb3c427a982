/*
 * Drives the JavaScript bridge that TYActivity registers on its WebView under the name "tysdk",
 * calling changeActivity(action, params, callback) directly and checking what each action leads
 * to. An action can post an event on the TYEvent bus, open a dialog, show a toast, send a payment
 * request or load a "javascript:callback(...)" URL back into the page. openPage stubs sdk/init on
 * the test server, opens the activity on the server's "page" address and waits for init to finish
 * before registering this test on the bus. Page callbacks are read by idling the main looper and
 * taking the WebView's last loaded URL.
 */
package com.sdk.tysdk.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.TYWebViewJS;
import com.sdk.tysdk.utils.Ry;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.FutureTask;

/** The H5 bridge and the photo upload of a page hosted by TYActivity, against the server stand-in. */
public class H5BridgeTest extends ServerTestBase {
    private TYActivity activity;
    private WebView webView;
    private TYWebViewJS js;
    /**
     * Each entry is the event's simple class name followed by its Gson JSON, so one string
     * comparison checks both the event type and every serialized field.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Subscribing to Object captures every event posted on the default TYEvent bus while this test
     * is registered. Registration happens only after the page has loaded, so events posted during
     * startup are never recorded.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event.getClass().getSimpleName() + new Gson().toJson(event));
    }

    @Before
    public void openPage() throws Exception {
        // The tyyappdownloadurl in this init answer is what webtoappordownload opens later when
        // the app package is not installed.
        server.answer("sdk/init", "{\"status\":1,\"data\":{\"tyyappdownloadurl\":\"http://dl/app\"}}");
        Intent intent = new Intent().putExtra(TYActivity.EXTRA_URL, server.address() + "page");
        activity = Robolectric.buildActivity(TYActivity.class, intent).setup().get();
        // Init runs asynchronously and stores its result in a static field of TYAppService;
        // waiting for that field keeps the download URL available before any action reads it.
        await(() -> TYAppService.sNewInitSdkBean != null);
        // The activity's WebView is taken as the first child of the content view.
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(server.address() + "page", shadowOf(webView).getLastLoadedUrl());
        // The bridge object is fetched from the WebView shadow by the same name the page uses, so
        // calls here reach the same instance the page would.
        js = (TYWebViewJS) shadowOf(webView).getJavascriptInterface("tysdk");
        TYEvent.getDefault().register(this);
    }

    @After
    public void unregister() {
        TYEvent.getDefault().unregister(this);
        // PayTask's paid flag is static, so it is reset after each test to make Alipay start out
        // unpaid in the next one.
        PayTask.setPaid(false);
    }

    /**
     * Idling the main looper first lets callbacks posted to the main thread run, so the URL
     * returned is the page's latest "javascript:" call, if any.
     */
    private String page() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    private AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void actionsPostTheirEvents() {
        // Each row holds the action name, loose JSON params with unquoted keys and values, and the
        // one event expected. The callback name "f" passed below shows up as "func" in the
        // showbotton event. viewhref without param1 yields an empty title rather than null.
        String[][] calls = {
                {"isautologin", "{param1:1}", "AutoLoginEvent{\"autoLogin\":true}"},
                {"giftdailog", "{param1:a,param2:b,param3:c,param4:d}",
                        "GiftEvent{\"param1\":\"a\",\"param2\":\"b\",\"param3\":\"c\",\"param4\":\"d\"}"},
                {"dailog", "{param1:no,param2:ok,param3:u,param4:1}",
                        "DialogEvent{\"isSuc\":true,\"cancelLabel\":\"no\",\"okLabel\":\"ok\",\"url\":\"u\"}"},
                {"versionupdate", "{param1:v}", "VerEvent{\"url\":\"v\"}"},
                {"viewhref", "{param2:w}", "NewWebEvent{\"url\":\"w\",\"title\":\"\"}"},
                {"viewhref", "{param1:t,param2:w}", "NewWebEvent{\"url\":\"w\",\"title\":\"t\"}"},
                {"paytyb", "", "ToTybEvent{}"},
                {"gamefinished", "", "ExitEvent{}"},
                {"startqq", "{param1:123}", "QQEvent{\"qq\":\"123\"}"},
                {"startqqgroup", "{param1:k}", "QQGroupEvent{\"key\":\"k\"}"},
                {"swichuser", "", "SwitchUserEvent{}"},
                {"gotoindex", "", "ReturnMainEvent{}"},
                {"closewebview", "", "FinishSDkEvent{}"},
                {"newviewhref", "{param1:n}", "OpenWebView{\"url\":\"n\"}"},
                {"calltelphone", "{param1:110}", "CallPhoneEvent{\"tel\":\"110\"}"},
                {"webtoappordownload", "{param1:app}", "OpenWebView{\"url\":\"http://dl/app\"}"},
                {"starttyyapp", "{param1:2,param2:d}", "OpenAppEvent{\"from\":2,\"data\":\"d\"}"},
                {"opennewapp", "{param1:p,param2:b,param3:c}",
                        "OpenNewApp{\"packageName\":\"p\",\"param2\":\"b\",\"param3\":\"c\"}"},
                {"showpicture", "{param1:1,param2:l}", "OpenImagsEvent{\"imgList\":\"l\",\"position\":1}"},
                {"messagedilog", "{param1:c,param2:b,param3:a}",
                        "NewMessageDialogEvent{\"content\":\"c\",\"btnText\":\"b\",\"action\":\"a\"}"},
                {"showbotton", "{param1:1,param2:d,param3:p}",
                        "WebViewFuncEvent{\"show\":true,\"des\":\"d\",\"picUrl\":\"p\",\"func\":\"f\"}"},
                {"showbotton", "{param1:0}", "WebViewFuncEvent{\"show\":false}"},
                {"openappbyscheme", "{param1:a,param2:d}", "SchemeOpenAppEvent{\"action\":\"a\",\"data\":\"d\"}"},
        };
        // Events are cleared before every row, so each action must post exactly one event; the
        // action name serves as the assertion message.
        for (String[] call : calls) {
            events.clear();
            js.changeActivity(call[0], call[1], "f");
            assertEquals(call[0], List.of(call[2]), events);
        }

        // Once a package named com.sdk.tysdk.app is installed, webtoappordownload opens its param1
        // value ("app") instead of the init download URL.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.sdk.tysdk.app";
        shadowOf(activity.getPackageManager()).installPackage(app);
        events.clear();
        js.changeActivity("webtoappordownload", "{param1:app}", "f");
        assertEquals(List.of("OpenWebView{\"url\":\"app\"}"), events);

        // closered posts nothing checked here; its effect is the static hasnewnotice flag.
        js.changeActivity("closered", "{param1:1}", "f");
        assertTrue(TYAppService.hasnewnotice);
    }

    @Test
    public void dialogsAndQuestionsCallThePageBack() {
        // No com.sdk.tysdk.app package is installed in this test, so hastyyapp answers the page
        // with the quoted string "0".
        js.changeActivity("hastyyapp", "", "cb");
        assertEquals("javascript:cb(\"0\")", page());

        // The third button's label comes from param3, and clicking it sends that label ("no") back
        // to the page.
        js.changeActivity("checkdailog", "{param1:sure?,param2:yes,param3:no}", "cb");
        dialog().findViewById(Ry.id.tysdkn_only_dialog_tv3).performClick();
        assertEquals("javascript:cb(\"no\")", page());

        // The callback receives two quoted arguments: the entered text and param3, which works as
        // a tag.
        js.changeActivity("inputtext", "{param1:" + InputType.TYPE_CLASS_TEXT + ",param2:back,param3:name,param4:ok}", "cb");
        ((EditText) dialog().findViewById(Ry.id.tysdkn_dialog_input_et)).setText("Tom");
        dialog().findViewById(Ry.id.tysdkn_dialog_inputtext_pos).performClick();
        assertEquals("javascript:cb(\"Tom\",\"name\")", page());

        // The confirm button returns the typed password to the page. The no-password button
        // instead posts ForgetPassEvent and makes no page call. No earlier step in this test
        // posted an event, so the list holds only that one.
        js.changeActivity("inputpaypassword", "{param1:'6.00'}", "cb");
        ((EditText) dialog().findViewById(Ry.id.tysdkn_dialog_pay_pass)).setText("123456");
        dialog().findViewById(Ry.id.tysdkn_dialog_pay_goto).performClick();
        assertEquals("javascript:cb(\"123456\")", page());
        js.changeActivity("inputpaypassword", "{param1:'6.00'}", "cb");
        dialog().findViewById(Ry.id.tysdkn_dialog_pay_nopass).performClick();
        assertEquals(List.of("ForgetPassEvent{}"), events);
    }

    @Test
    public void alipayAnswersThePageUnpaidThenPaid() throws Exception {
        // param1 is the Base64 of an order string and param2 is the amount; "6" appears as "6.0"
        // in the toast text.
        String order = "{param1:'" + Base64.getEncoder().encodeToString("a=1&amp;b=2".getBytes()) + "',param2:'6',param3:sn}";
        js.changeActivity("alipay_pay", order, "cb");
        // Payment finishes off the main thread, so the test waits for the page call. The first
        // attempt fails because @After reset the paid flag in the previous test and nothing has
        // set it since.
        await(() -> "javascript:cb(\"支付失败\")".equals(page()));
        assertEquals("支付失败 6.0元", ShadowToast.getTextOfLatestToast());

        // With the flag set, the same order now reports success, both on the page and in the
        // toast.
        PayTask.setPaid(true);
        js.changeActivity("alipay_pay", order, "cb");
        await(() -> "javascript:cb(\"支付成功\")".equals(page()));
        assertEquals("支付成功 6.0元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spayNeedsATokenAndANumericAmount() {
        // token_id is taken from the query string of param1, the amount "12.5" is parsed as a
        // number, and param3 becomes the out-trade number. The request uses trade type
        // pay.weixin.wap, and the event carries the page callback name.
        js.changeActivity("spay_pay", "{param1:'pay?a=1&token_id=TK&b=2',param2:'12.5',param3:NO1}", "cb");
        RequestMsg request = PayPlugin.getLastRequest();
        assertEquals("TK NO1 pay.weixin.wap 12.5", request.getTokenId() + " " + request.getOutTradeNo() + " "
                + request.getTradeType() + " " + request.getMoney());
        assertEquals(List.of("WFTPayEvent{\"amount\":12.5,\"func\":\"cb\"}"), events);

        // The first call has no token_id and the second has an amount "x" that is not a number.
        // Neither call creates a request or an event, so the last request is still NO1 and the
        // event count stays at 1.
        js.changeActivity("spay_pay", "{param1:'pay?a=1',param2:'1',param3:NO2}", "cb");
        js.changeActivity("spay_pay", "{param1:'pay?token_id=TK',param2:'x',param3:NO3}", "cb");
        assertEquals("NO1", PayPlugin.getLastRequest().getOutTradeNo());
        assertEquals(1, events.size());
    }

    @Test
    public void badCallsDoNothing() {
        // Empty or null action, params that are not JSON, too few params for giftdailog, and an
        // Alipay call with empty fields each post nothing.
        js.changeActivity("", "{param1:1}", "f");
        js.changeActivity(null, "{param1:1}", "f");
        js.changeActivity("isautologin", "not json", "f");
        js.changeActivity("giftdailog", "{param1:a}", "f");
        js.changeActivity("alipay_pay", "{param1:'',param2:'',param3:sn}", "f");
        // While tag is true, even a valid isautologin call is ignored.
        js.tag = true;
        js.changeActivity("isautologin", "{param1:1}", "f");
        assertEquals(List.of(), events);

        // With tag cleared again, submitting inputtext with no text shows a toast and makes no
        // page call, so the last URL is still the page itself.
        js.tag = false;
        js.changeActivity("inputtext", "{param1:1,param2:back,param3:name,param4:ok}", "cb");
        dialog().findViewById(Ry.id.tysdkn_dialog_inputtext_pos).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(server.address() + "page", page());
    }

    /**
     * Child 0 of the dialog's layout adds a photo by starting a chooser whose EXTRA_INTENT picks
     * images from MediaStore. The result is fed back as a file URI. Child 1 is the ListView of
     * picked paths, returned for checking.
     */
    private ListView pickPhoto(File photo) {
        LinearLayout content = (LinearLayout) shadowOf(dialog()).getView();
        content.getChildAt(0).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent pick = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + " image/*", pick.getData() + " " + pick.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return (ListView) content.getChildAt(1);
    }

    @Test
    public void uploadfilePicksUploadsAndHandsTheAddressesToThePage() throws Exception {
        File a = File.createTempFile("photoA", ".png");
        File b = File.createTempFile("photoB", ".png");
        Files.write(a.toPath(), "A".getBytes());
        Files.write(b.toPath(), "B".getBytes());
        server.answer("upload", "{\"status\":1,\"data\":\"http://cdn/p.png\"}");
        // uploadfile is called on a separate HandlerThread named JavaBridge, as calls from a page
        // arrive off the main thread. FutureTask.get waits for the call to return and rethrows
        // anything it threw; the test then waits until the dialog has been laid out.
        HandlerThread bridge = new HandlerThread("JavaBridge");
        bridge.start();
        FutureTask<Void> call = new FutureTask<>(() -> js.changeActivity("uploadfile", "{param1:2}", "up"), null);
        new Handler(bridge.getLooper()).post(call);
        call.get();
        await(() -> dialog() != null && dialog().getWindow().getDecorView().isLaidOut());
        bridge.quitSafely();
        pickPhoto(a);
        ListView list = pickPhoto(b);
        // Paths are listed in pick order, so the second photo sits at index 1.
        assertEquals(b.getPath(), list.getAdapter().getItem(1));

        ((LinearLayout) shadowOf(dialog()).getView()).getChildAt(0).performClick();
        // param1 of 2 caps the selection, so a third tap on the add button shows a toast and
        // starts no picker.
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> page().startsWith("javascript:up"));
        assertEquals("javascript:up(\"[\\\"http:\\\\\\/\\\\\\/cdn\\\\\\/p.png\\\",\\\"http:\\\\\\/\\\\\\/cdn\\\\\\/p.png\\\"]\")", page());
        assertTrue(server.requests.contains("upload?name=" + a.getName() + " A"));
        assertTrue(server.requests.contains("upload?name=" + b.getName() + " B"));

        // When the upload answers with status 0, the failed file is left out and the page receives
        // an empty array.
        server.answer("upload", "{\"status\":0,\"msg\":\"full\"}");
        js.changeActivity("uploadfile", "{param1:1}", "up2");
        pickPhoto(a);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "javascript:up2(\"[]\")".equals(page()));
    }
}
