/*
 * Drives RegisterHandler's registration dialog, inflated into a bare Robolectric activity, against
 * the server that ServerTestBase starts, and checks both what the user is shown and what the
 * server receives. Each callback appends a plain string to results ("succ account pwd", "fail msg"
 * or "back"), so a test can wait for one with contains. Every test sets the server's answer for a
 * path before the click that sends it, types and clicks through the helpers, then uses await to
 * idle the main looper until the toast or callback arrives. Each entry of server.requests reads as
 * the path, a space and the form body, in sending order.
 */
package com.sdk.tysdk.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.utils.Ry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class RegisterHandlerTest extends ServerTestBase {
    private Activity activity;
    private View root;
    /**
     * One string per callback, in arrival order; the back test relies on that order by reading
     * index 0.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void openDialog() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = LayoutInflater.from(activity).inflate(Ry.layout.tysdkn_phone_registe_dialog, null);
        // The handler is not stored anywhere; each test reaches it only by clicking views of root.
        new RegisterHandler(activity, root, new RegisterHandler.OnRegisterCallBack() {
            @Override
            public void onRegisteSucc(String account, String pwd) {
                results.add("succ " + account + " " + pwd);
            }

            @Override
            public void ononRegisteFail(OnetError response) {
                results.add("fail " + response.getMsg());
            }

            @Override
            public void onBack() {
                results.add("back");
            }
        });
    }

    /**
     * Sets the text directly rather than sending key events, so the field holds exactly this
     * string when a later click reads it.
     */
    private void type(int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private void click(int id) {
        root.findViewById(id).performClick();
    }

    @Test
    public void smsCodeCountsDownAndPhoneRegisters() throws Exception {
        server.answer("sms/send", "{\"status\":1,\"data\":\"sent\"}");
        server.answer("register/phone", "{\"status\":1,\"data\":{\"uid\":7}}");
        type(Ry.id.tysdkn_reg_dilog_input1, "13800000000");
        click(Ry.id.tysdkn_reg_dilog_send_sms);
        // The send click is answered asynchronously, so the test waits for the success toast
        // before it checks the recorded request.
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("sms/send phone=13800000000&template=SMS_10985435", server.requests.get(0));
        TextView send = root.findViewById(Ry.id.tysdkn_reg_dilog_send_sms);
        // The countdown starts at 120: one idle second shows 120 - 1 = 119, and the button stays
        // unclickable while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("119秒", send.getText().toString());
        assertTrue(!send.isClickable());
        // Another 120 seconds, 121 in all, takes the count past zero, so the label turns back to
        // the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals("重新发送", send.getText().toString());

        type(Ry.id.tysdkn_reg_dilog_input2, "secret");
        type(Ry.id.tysdkn_reg_dilog_input3, "1234");
        // Phone mode is the default, so commit sends phone, password and code to register/phone,
        // and success reports the phone number as the account.
        click(Ry.id.tysdkn_reg_dilog_commit);
        await(() -> results.contains("succ 13800000000 secret"));
        // Index 1, because the SMS request took index 0.
        assertEquals("register/phone phone=13800000000&password=secret&code=1234", server.requests.get(1));
    }

    @Test
    public void accountRegistrationReportsTheServersRefusal() throws Exception {
        server.answer("register/account", "{\"status\":0,\"code\":1,\"msg\":\"用户名已存在\"}");
        // Switching to account mode hides the SMS row, and commit then sends only username and
        // password.
        click(Ry.id.tysdkn_dialog_regist_account);
        assertEquals(View.GONE, root.findViewById(Ry.id.tysdkn_dialog_regist_sms_root).getVisibility());
        type(Ry.id.tysdkn_reg_dilog_input1, "player1");
        type(Ry.id.tysdkn_reg_dilog_input2, "secret");
        click(Ry.id.tysdkn_reg_dilog_commit);
        // A status 0 answer reaches ononRegisteFail carrying the server's msg text.
        await(() -> results.contains("fail 用户名已存在"));
        assertEquals("register/account username=player1&password=secret", server.requests.get(0));
    }

    /**
     * Checks the order of validation: the SMS button wants a phone; phone-mode commit checks
     * phone, then password, then code; account-mode commit checks account, then password. None of
     * these sends a request.
     */
    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        click(Ry.id.tysdkn_reg_dilog_send_sms);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        click(Ry.id.tysdkn_reg_dilog_commit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(Ry.id.tysdkn_reg_dilog_input1, "13800000000");
        click(Ry.id.tysdkn_reg_dilog_commit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(Ry.id.tysdkn_reg_dilog_input2, "secret");
        click(Ry.id.tysdkn_reg_dilog_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // input1 and input2 still held text from phone mode, yet account mode reports each one
        // empty until it is retyped, so the switch leaves them blank.
        click(Ry.id.tysdkn_dialog_regist_account);
        click(Ry.id.tysdkn_reg_dilog_commit);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(Ry.id.tysdkn_reg_dilog_input1, "player1");
        click(Ry.id.tysdkn_reg_dilog_commit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void termsLinkOpensOnceInitConfigCameAndBackIsReported() throws Exception {
        // ServerTestBase clears TYAppService.sNewInitSdkBean before each test, so with no init
        // config the terms link opens nothing.
        click(Ry.id.tysdkn_dialog_regist_reginfo);
        assertNull(shadowOf(activity).getNextStartedActivity());

        server.answer("sdk/init", "{\"status\":1,\"data\":{\"reginfo\":\"http://localhost/terms\"}}");
        final List<NewInitSdkBean> config = new ArrayList<>();
        // Fetching sdk/init supplies the reginfo address that the link then opens as an
        // ACTION_VIEW intent.
        NetHandler.InitSdk(activity, new NewNetCallBack<NewInitSdkBean>() {
            @Override
            public void onSuccess(NewInitSdkBean bean) {
                config.add(bean);
            }

            @Override
            public void onFail(OnetError error) {
            }
        });
        await(() -> !config.isEmpty());
        click(Ry.id.tysdkn_dialog_regist_reginfo);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost/terms", opened.getDataString());

        // The return button reports onBack; it is the first entry because no other callback ran in
        // this test.
        click(Ry.id.tysdkn_reg_dilog_retrun);
        assertEquals("back", results.get(0));
    }
}
