/*
 * Calls NetHandler's static network methods against the test server, whose answer(path, body) sets
 * the reply for a path and whose requests list records each path with its body. The tests cover
 * routing of the generic envelope to onNetListener, order creation for each payment way, order
 * status, discount and coupon parsing, and the Alipay H5 address and file upload. Every callback
 * appends what it receives to results, and next() blocks until a new entry appears and returns it.
 * The callback type and the order of entries show which path the code took.
 */
package com.sdk.tysdk.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.sdk.tysdk.bean.DiscountInformationBean;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.bean.WFTData;
import com.sdk.tysdk.bean.WXGFBean;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.tygrm.sdk.constan.TYRCode;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class NetHandlerTest extends ServerTestBase {
    private Activity activity;
    private final List<Object> results = new ArrayList<>();
    /**
     * These five values become the order/create body: payamount, order_no, product_name, role_id
     * and server_id, in that order.
     */
    private final TYPayParam order = new TYPayParam("6", "G1", "gems", "r1", "s1");

    /**
     * Success and failure both append to results, so the class of the value next() returns shows
     * which one fired.
     */
    private final NetCallBack orderCallBack = new NetCallBack() {
        @Override
        public <T> void onInitSuccess(T t) {
            results.add(t);
        }

        @Override
        public <T> void onInitFail(T t) {
            results.add(t);
        }
    };

    private <T> NewNetCallBack<T> callBack() {
        return new NewNetCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                results.add(t);
            }

            @Override
            public void onFail(OnetError error) {
                results.add(error);
            }
        };
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * spay orders check for the com.tencent.mm package, so installing it is what lets them
     * succeed.
     */
    private void installWeixin() {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weixin);
    }

    /**
     * The size is read before waiting so that an entry added earlier is never returned again; the
     * first new entry is returned.
     */
    private Object next() throws InterruptedException {
        int n = results.size();
        await(() -> results.size() > n);
        return results.get(n);
    }

    private final onNetListener recorder = new onNetListener() {
        @Override
        public void getSuccess(String data) {
            results.add("getSuccess " + data);
        }

        @Override
        public void getError(OnetError error) {
            results.add("getError " + error.getMsg());
        }

        @Override
        public void parseError() {
            results.add("parseError");
        }

        @Override
        public void getNull() {
            results.add("getNull");
        }

        @Override
        public void afterParse(OnetBean result) {
            results.add("afterParse " + result.status);
        }

        @Override
        public void needLoginOverdue(OnetError error) {
            results.add("needLoginOverdue " + error.getMsg());
        }

        @Override
        public void interfaceOverdue(OnetError error) {
            results.add("interfaceOverdue " + error.getMsg());
        }

        @Override
        public void needBindPhone(OnetError error) {
            results.add("needBindPhone " + error.getMsg());
        }
    };

    @Test
    public void envelopeReachesTheListenerMethodItNames() throws Exception {
        // Each reply body is paired with the listener entry it must produce. Status 1 with data ""
        // counts as null data. Status 0 is routed by code: 1001, 1002 and 1003 each have their own
        // method, and any other code reaches getError.
        String[][] cases = {
                {"not json", "parseError"},
                {"{\"status\":1,\"data\":{\"a\":1}}", "getSuccess {\"a\":1}"},
                {"{\"status\":1,\"data\":\"\"}", "getNull"},
                {"{\"status\":0,\"code\":1001,\"msg\":\"m\"}", "needLoginOverdue m"},
                {"{\"status\":0,\"code\":1002,\"msg\":\"m\"}", "interfaceOverdue m"},
                {"{\"status\":0,\"code\":1003,\"msg\":\"m\"}", "needBindPhone m"},
                {"{\"status\":0,\"code\":7,\"msg\":\"m\"}", "getError m"}};
        for (String[] c : cases) {
            server.answer("x", c[0]);
            results.clear();
            NetHandler.post("x", recorder);
            await(() -> results.contains(c[1]));
            // Every JSON reply also triggers afterParse, so it yields two entries, while an
            // unparsable reply yields only parseError.
            assertEquals(c[0], c[0].startsWith("{") ? 2 : 1, results.size());
        }
        // With the server stopped, the connection failure reaches getError with the
        // network-failure message.
        server.stop();
        results.clear();
        NetHandler.post("x", recorder);
        await(() -> results.contains("getError 网络连接失败"));
    }

    @Test
    public void orderAnswersBecomeThePayData() throws Exception {
        server.answer("order/create", "{\"status\":1,\"data\":{\"payamount\":\"6\",\"order_no\":\"A1\","
                + "\"spayconfig\":{\"token_id\":\"T1\"},\"nowpayconfig\":{\"pay_info\":\"P1\"},"
                + "\"officialweixinconfig\":\"cfg\"}}");
        // Without WeChat installed, spay fails with ErrorMsg code 110 and a toast, yet the request
        // was still sent, as the recorded body shows.
        NetHandler.CreateOrder(activity, "spay", order, false, orderCallBack);
        ErrorMsg missing = (ErrorMsg) next();
        assertEquals(110, missing.code);
        assertEquals("微信没有安装", ShadowToast.getTextOfLatestToast());
        assertEquals("order/create payway=spay&payamount=6&order_no=G1&product_name=gems&role_id=r1&server_id=s1&nowpay=false", server.requests.get(0));

        installWeixin();
        // A spay order takes its token from spayconfig and leaves pay_info null. With nowpay true,
        // pay_info comes from nowpayconfig and the token is null. officialweixin yields a WXGFBean
        // whose amount is a double, so "6" becomes 6.0.
        NetHandler.CreateOrder(activity, "spay", order, false, orderCallBack);
        WFTData spay = (WFTData) next();
        assertEquals("T1 A1 6 null", spay.getToken_id() + " " + spay.getOrder_no() + " " + spay.getPayamount()
                + " " + spay.getPay_info());
        NetHandler.CreateOrder(activity, "spay", order, true, orderCallBack);
        WFTData now = (WFTData) next();
        assertEquals("null P1", now.getToken_id() + " " + now.getPay_info());
        NetHandler.CreateOrder(activity, "officialweixin", order, false, orderCallBack);
        WXGFBean official = (WXGFBean) next();
        assertEquals("cfg A1 6.0", official.officialweixinconfig + " " + official.order_no + " " + official.payamount);

        // Data that is an array, lacks payamount or lacks order_no each deliver null to the
        // callback.
        for (String unpayable : new String[] {"[1]", "{\"order_no\":\"A1\",\"spayconfig\":{}}", "{\"payamount\":\"6\"}"}) {
            server.answer("order/create", "{\"status\":1,\"data\":" + unpayable + "}");
            NetHandler.CreateOrder(activity, "spay", order, false, orderCallBack);
            assertNull(unpayable, next());
        }

        // SpayOrder takes only the token from the answer; the order number and amount come from
        // its own arguments.
        server.answer("order/spay", "{\"status\":1,\"data\":{\"spayconfig\":{\"token_id\":\"T2\"}}}");
        NetHandler.SpayOrder(activity, "8", "B2", orderCallBack);
        WFTData token = (WFTData) next();
        assertEquals("T2 B2 8", token.getToken_id() + " " + token.getOrder_no() + " " + token.getPayamount());
        // A refused spay order becomes ErrorMsg code 101, with the server's message appended to a
        // fixed prefix.
        server.answer("order/spay", "{\"status\":0,\"code\":5,\"msg\":\":金额错误\"}");
        NetHandler.SpayOrder(activity, "8", "B2", orderCallBack);
        ErrorMsg refused = (ErrorMsg) next();
        assertEquals("101 创建订单失败:金额错误", refused.code + " " + refused.getMsg());
    }

    @Test
    public void statusCheckAnswersOnlyAPaidOrder() throws Exception {
        // An order whose status is "0" produces no callback at all, so the results stay empty
        // after settling. Only status "1" answers, with the data JSON as text.
        server.answer("order/status", "{\"status\":1,\"data\":{\"status\":\"0\"}}");
        NetHandler.CheckOrderStatus("A1", callBack());
        settle(1);
        assertTrue(results.isEmpty());
        server.answer("order/status", "{\"status\":1,\"data\":{\"status\":\"1\"}}");
        NetHandler.CheckOrderStatus("A1", callBack());
        assertEquals("{\"status\":\"1\"}", next());
    }

    @Test
    public void discountAndCouponAnswersAreParsed() throws Exception {
        // Array data cannot be parsed into the discount bean and yields an OnetError. An object is
        // parsed, and its scene is also copied into the static TYRCode.scene.
        server.answer("discount/info", "{\"status\":1,\"data\":[1]}");
        NetHandler.GetDiscountInfo(callBack());
        assertEquals("数据解析出错", ((OnetError) next()).getMsg());
        server.answer("discount/info", "{\"status\":1,\"data\":{\"discount\":{\"scene\":\"first\"}}}");
        NetHandler.GetDiscountInfo(callBack());
        assertEquals("first", ((DiscountInformationBean) next()).getDiscount().getScene());
        assertEquals("first", TYRCode.scene);

        // Coupon fields keep their JSON types: condition and money are strings and type is a
        // number.
        server.answer("coupon/mine", "{\"status\":1,\"data\":[{\"condition\":\"10\",\"type\":5,\"money\":\"2\"}]}");
        NetHandler.GetMyCouponList(callBack());
        MyCouponListBean.DataBean coupon = ((MyCouponListBean) next()).getData().get(0);
        assertEquals("10 5 2", coupon.getCondition() + " " + coupon.getType() + " " + coupon.getMoney());
    }

    @Test
    public void alipayAddressAndUploadAnswerTheirText() throws Exception {
        // The Alipay address string in data is handed to the callback as-is.
        server.answer("order/alipayh5", "{\"status\":1,\"data\":\"alipays://pay?o=A1\"}");
        NetHandler.AliH5Order(order, orderCallBack);
        assertEquals("alipays://pay?o=A1", next());

        // The file is uploaded under its name and the server echoes the content. Its record is at
        // index 1 because the Alipay request came first.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), "PNGDATA".getBytes());
        server.answer("upload", "{\"status\":1,\"data\":\"http://localhost/p.png\"}");
        NetHandler.UploadFile(photo.getPath(), callBack());
        assertEquals("http://localhost/p.png", next());
        assertEquals("upload?name=" + photo.getName() + " PNGDATA", server.requests.get(1));
    }
}
