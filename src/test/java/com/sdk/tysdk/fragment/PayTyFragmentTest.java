/*
 * Drives TYActivity's pay screen under Robolectric against the server from ServerTestBase, which
 * gives canned answers per path and records each request as "path query" text. Each test opens the
 * screen through open(), checks a pay way in the RadioGroup, clicks pay and waits for a toast;
 * some tests also check the started intent, the collected events or the dialogs. The test
 * registers itself on TYEvent to collect posted events, and the After step resets the static paid
 * flags on PayTask and IpaynowPlugin.
 */
package com.sdk.tysdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.event.NewWebEvent;
import com.sdk.tysdk.event.WFTPayEvent;
import com.sdk.tysdk.handle.ServerTestBase;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Ry;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class PayTyFragmentTest extends ServerTestBase {
    /**
     * Canned order reply: its order number A1 and payamount 6 differ from the request's G1 and 30,
     * so the spay and official-WeChat checks, which see A1 and 6.0, show those values come from
     * this reply.
     */
    private static final String ORDER = "{\"status\":1,\"data\":{\"payamount\":\"6\",\"order_no\":\"A1\","
            + "\"spayconfig\":{\"token_id\":\"T1\"},\"nowpayconfig\":{\"pay_info\":\"P1\"},\"officialweixinconfig\":\"c f\"}}";
    private Activity activity;
    /**
     * Events posted on TYEvent during the test, in the order they arrive.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * The Object parameter makes this subscriber take events of any type.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void register() {
        TYEvent.getDefault().register(this);
    }

    @After
    public void unregister() {
        TYEvent.getDefault().unregister(this);
        // The paid flags are static, so without this reset a success set in one test would carry
        // over into the next.
        PayTask.setPaid(false);
        IpaynowPlugin.setPaid(false);
    }

    /** Opens TYActivity (init, its wallet request, the screen's balance and coupons) with a 30 yuan order, the given WeChat provider and coupons. */
    private void open(String weixinpay, String coupons) throws InterruptedException {
        // The init reply sets the WeChat provider and the pay URL that the official-WeChat case
        // later sees as its page address.
        server.answer("sdk/init", "{\"status\":1,\"data\":{\"weixinpay\":\"" + weixinpay
                + "\",\"payurl\":\"http://localhost/pay\"}}");
        server.answer("wallet/info", "{\"status\":1,\"data\":{\"balance\":\"12.5\"}}");
        server.answer("coupon/mine", "{\"status\":1,\"data\":" + coupons + "}");
        // Clearing here makes request indexes count from this open, which is why later assertions
        // look at indexes 4 and 5.
        server.requests.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TYActivity.class)
                .putExtra(TYActivity.EXTRA_PAY, new TYPayParam("30", "G1", "gems", "r1", "s1"));
        activity = Robolectric.buildActivity(TYActivity.class, intent).setup().get();
        settle(4);
        // Confirms the wallet answer, 12.5, reached the screen with the 元 suffix.
        assertEquals("12.5元", text(Ry.id.tysdkn_pay_right_wdye_tv));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Registers a package with the shadow package manager, so the screen's check for an installed
     * Alipay or WeChat app passes.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** Pays by the way and waits for the toast. */
    private void pay(int way, String toast) throws InterruptedException {
        // Reset first so that an older toast with the same text cannot satisfy the wait.
        ShadowToast.reset();
        ((RadioGroup) activity.findViewById(Ry.id.tysdkn_pay_tyb_right_layout)).check(way);
        activity.findViewById(Ry.id.tysdkn_pay_tyb_right_pay).performClick();
        // A null toast skips the wait, for ways whose result is checked through an intent, an
        // event or a dialog instead.
        if (toast != null) {
            await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void opensWithAmountBalanceAndUsableCoupons() throws Exception {
        // For an amount of 30, the first coupon (type 5, condition 10) is usable, while the second
        // needs 50 and the third has type 3, so one coupon is counted.
        open("nowpay", "[{\"condition\":\"10\",\"type\":5,\"money\":\"2\"},{\"condition\":\"50\",\"type\":5,"
                + "\"money\":\"9\"},{\"condition\":\"1\",\"type\":3,\"money\":\"1\"}]");
        assertEquals("30元", text(Ry.id.tysdkn_game_pay_price));
        assertEquals("有 1 张优惠券可用", text(Ry.id.tysdkn_recharge_tv_ybi_discount));
        assertEquals(Ry.drawable.tysdkn_recharge_icon_discount,
                shadowOf(activity.findViewById(Ry.id.tysdkn_recharge_ybi_icon_discount).getBackground()).getCreatedFromResId());
        assertTrue(activity.findViewById(Ry.id.tysdkn_cb_choose_yb_coupon).isClickable());
    }

    @Test
    public void couponsAboveTheAmountOrOfAnotherTypeAreNotUsable() throws Exception {
        // With coupons present but none usable, the count text is empty and the selected text says
        // none applies; an empty list instead shows a count of 0 and the unuse icon.
        open("nowpay", "[{\"condition\":\"50\",\"type\":5,\"money\":\"9\"},{\"condition\":\"1\",\"type\":3,\"money\":\"1\"}]");
        assertEquals("没有可用优惠券", text(Ry.id.tysdkn_tv_selected_discount));
        assertEquals("", text(Ry.id.tysdkn_recharge_tv_ybi_discount));

        // Opening again builds a fresh activity against new answers, so one test covers both
        // cases.
        open("nowpay", "[]");
        assertEquals("有 0 张优惠券可用", text(Ry.id.tysdkn_recharge_tv_ybi_discount));
        assertEquals(Ry.drawable.tysdkn_recharge_icon_discount_unuse,
                shadowOf(activity.findViewById(Ry.id.tysdkn_recharge_ybi_icon_discount).getBackground()).getCreatedFromResId());
        assertFalse(activity.findViewById(Ry.id.tysdkn_cb_choose_yb_coupon).isClickable());
    }

    @Test
    public void alipayH5OpensThePayAddressWhenAlipayIsInstalled() throws Exception {
        open("nowpay", "[]");
        server.answer("order/alipayh5", "{\"status\":1,\"data\":\"alipays://pay?o=A1\"}");
        // Without the Alipay package the screen only toasts and starts no activity.
        pay(Ry.id.tysdkn_pay_tyb_right_zfb, "您未安装支付宝客户端！");
        assertNull(shadowOf(activity).getNextStartedActivity());

        install("com.eg.android.AlipayGphone");
        pay(Ry.id.tysdkn_pay_tyb_right_zfb, null);
        // Waiting for the sixth request and then for the started activity puts the checks after
        // the order call has returned.
        await(() -> server.requests.size() == 6);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        // The address in the server's data field is opened as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW + " alipays://pay?o=A1", view.getAction() + " " + view.getData());
        assertEquals("order/alipayh5 payamount=30&order_no=G1&product_name=gems&role_id=r1&server_id=s1", server.requests.get(5));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A status 0 reply gives the generic failure toast without the server's msg "m", unlike
        // the WeChat and coin paths.
        server.answer("order/alipayh5", "{\"status\":0,\"code\":5,\"msg\":\"m\"}");
        pay(Ry.id.tysdkn_pay_tyb_right_zfb, "支付失败");
    }

    @Test
    public void alipayAppShowsThePayResult() throws Exception {
        open("nowpay", "[]");
        // PayTask's paid flag decides the outcome: false gives the failure toast and true the
        // success toast.
        pay(Ry.id.tysdkn_recharge_yubi_ali, "支付失败");
        PayTask.setPaid(true);
        pay(Ry.id.tysdkn_recharge_yubi_ali, "支付成功");
    }

    @Test
    public void wechatPaysThroughTheProviderThatIsOn() throws Exception {
        open("nowpay", "[]");
        install("com.tencent.mm");
        server.answer("order/create", ORDER);
        // With provider nowpay the order request adds payway=nowpay and nowpay=true, and an unpaid
        // IpaynowPlugin result shows as a cancelled trade.
        pay(Ry.id.tysdkn_recharge_wx, "交易状态:取消");
        assertEquals("order/create payway=nowpay&payamount=30&order_no=G1&product_name=gems&role_id=r1&server_id=s1&nowpay=true", server.requests.get(4));
        IpaynowPlugin.setPaid(true);
        pay(Ry.id.tysdkn_recharge_wx, "支付成功");

        // Changing the provider on the static init bean switches the WeChat path without reopening
        // the screen.
        TYAppService.sNewInitSdkBean.weixinpay = "spay";
        pay(Ry.id.tysdkn_recharge_wx, null);
        await(() -> !events.isEmpty());
        RequestMsg request = PayPlugin.getLastRequest();
        // spay gets the token from spayconfig plus the server's order number and amount, 6 as 6.0,
        // while the WFTPayEvent carries the request's 30.
        assertEquals("T1 A1 6.0", request.getTokenId() + " " + request.getOutTradeNo() + " " + request.getMoney());
        assertEquals(30.0, ((WFTPayEvent) events.get(0)).amount, 0);

        TYAppService.sNewInitSdkBean.weixinpay = "officialweixin";
        pay(Ry.id.tysdkn_recharge_wx, null);
        await(() -> events.size() == 2);
        // The official path posts a NewWebEvent whose URL is the init pay URL with the server's
        // order number, its amount and the config, whose space is encoded as %20.
        assertEquals("http://localhost/pay?order_no=A1&payamount=6.0&config=c%20f", ((NewWebEvent) events.get(1)).url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wechatOrderFailuresAreShown() throws Exception {
        open("spay", "[]");
        server.answer("order/create", ORDER);
        // With provider spay and no WeChat package installed, the toast says WeChat is missing.
        pay(Ry.id.tysdkn_recharge_wx, "微信没有安装");
        install("com.tencent.mm");
        server.answer("order/create", "{\"status\":0,\"code\":5,\"msg\":\"下单失败\"}");
        // A failed order shows the server's msg unchanged, and neither attempt posts an event.
        pay(Ry.id.tysdkn_recharge_wx, "下单失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(events.isEmpty());
    }

    @Test
    public void coinPayPaysWithThePassword() throws Exception {
        open("nowpay", "[]");
        server.answer("order/coin", "{\"status\":1,\"data\":\"ok\"}");
        // The dialog's password goes out as the password parameter after the order fields.
        coinPay("123456", "支付成功");
        assertEquals("order/coin payamount=30&order_no=G1&product_name=gems&role_id=r1&server_id=s1&password=123456", server.requests.get(4));
        server.answer("order/coin", "{\"status\":0,\"code\":5,\"msg\":\"密码错误\"}");
        // A failure toast is "支付失败 : " followed by the server's msg.
        coinPay("1", "支付失败 : 密码错误");
    }

    private void coinPay(String password, String toast) throws InterruptedException {
        // Paying by coin balance opens a password dialog; after it is submitted, the next dialog
        // is showing until the toast appears and is closed by then.
        pay(Ry.id.tysdkn_recharge_yubi_yue, null);
        Dialog passDialog = ShadowDialog.getLatestDialog();
        assertEquals("30", ((TextView) passDialog.findViewById(Ry.id.tysdkn_dialog_pay_money)).getText().toString());
        ((EditText) passDialog.findViewById(Ry.id.tysdkn_dialog_pay_pass)).setText(password);
        passDialog.findViewById(Ry.id.tysdkn_dialog_pay_goto).performClick();
        Dialog paying = ShadowDialog.getLatestDialog();
        assertTrue(paying.isShowing());
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(paying.isShowing());
    }
}
