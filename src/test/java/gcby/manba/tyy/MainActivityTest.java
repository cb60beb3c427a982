/*
 * Starts the game as Android would, through UnityConsole.start (the launcher splash, then
 * MainActivity), and calls the methods Unity would call on it: SDKLogin, SDKRecharge, SDKUserData
 * and SDKChangeAccount, plus key and lifecycle events. Results are read from two places. One is
 * the HuosdkManager and HuosdkInnerManager singletons, which keep the last pay and role they were
 * given. The other is Robolectric's log, where entries under UnityPlayer.TAG read as
 * 'object.method: message' and show what Unity receives. The channel singleton outlives each test,
 * so start resets its paid flag.
 */
package gcby.manba.tyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.game.sdk.HuosdkInnerManager;
import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.RoleInfo;
import com.tygrm.sdk.core.TYRSDK;
import com.tygrm.sdk.core.TYRSplashActivity;
import com.unity3d.player.UnityConsole;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The game app's jobs, started as Android starts it, with Unity's side played by the test. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Fourteen '|'-separated fields. The asserts show field 1 as the role id, 3 as the price, 9 as
     * the level, 10 as the role name, and 11 and 12 as the server id and name.
     */
    private static final String RECHARGE = "r1|o1|6.0|Gems|1|60|p1|60 gems|10|Hero|s1|Server 1|0|x";
    /**
     * Eight fields and a trailing '|', so appending a type gives the nine fields that SDKUserData
     * accepts.
     */
    private static final String ROLE = "s1|Server 1|Hero|r1|10|0|100|Guild|";

    private ActivityController<? extends android.app.Activity> controller;
    private MainActivity game;
    private final HuosdkManager channel = HuosdkManager.getInstance();

    @Before
    public void start() throws Exception {
        controller = UnityConsole.start();
        game = (MainActivity) controller.get();
        channel.setPaid(false);
    }

    /**
     * Collects just the message texts logged under one tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> unity() {
        return logs(UnityPlayer.TAG);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startRunsTheChannelAndInitsTheFramework() {
        assertSame(game, UnityPlayer.currentActivity);
        assertTrue(logs("--sdk--").contains("初始化成功init success"));
        assertTrue(logs("TYRL").contains("application init onAttachBaseContext"));
        assertTrue(logs("TYRL").contains("application init onCreate"));
        // Exactly one entry under YvLoginInit, so starting the game runs that step once.
        assertEquals(1, logs("YvLoginInit").size());
    }

    @Test
    public void splashWaitsWhatTheChannelAsksThenOpensTheGame() {
        // A second splash is built directly. Nothing is started at 3900 ms and MainActivity is
        // started by 4100 ms, so the delay falls between the two; after it, the splash finishes.
        TYRSplashActivity splash = Robolectric.buildActivity(TYRSplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        ImageView image = (ImageView) content.getChildAt(0);
        assertEquals(R.drawable.tyr_splash_port, shadowOf(image.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginSendsTokenAndUserIdOrFailed() {
        // The first login is answered and the second is cancelled; each sends one LoginBack
        // message, either token=...&userid=... or Failed.
        game.SDKLogin("");
        assertTrue(channel.isLoginShown());
        channel.answerLogin("m1", "t1");
        game.SDKLogin("");
        channel.cancelLogin();
        assertEquals(List.of("SDKBack.LoginBack: token=t1&userid=m1", "SDKBack.LoginBack: Failed"), unity());
    }

    @Test
    public void rechargePaysTheChannelWithAFrameworkOrder() {
        channel.setPaid(true);
        game.SDKRecharge(RECHARGE);
        // Kept before the unpaid call, which replaces lastPay.
        CustomPayParam paid = channel.getLastPay();
        channel.setPaid(false);
        game.SDKRecharge(RECHARGE);
        assertEquals(List.of("SDKBack.RechargeBack: Success", "SDKBack.RechargeBack: Failed"), unity());
        assertEquals(6.0f, paid.product_price, 0f);
        // The currency name is set by the app, not taken from the 'Gems' field.
        assertEquals("钻石", paid.currency_name);
        // cp_order_id is copied into ext, and the two recharges get different order ids.
        assertEquals(paid.cp_order_id, paid.ext);
        assertNotEquals(paid.cp_order_id, channel.getLastPay().cp_order_id);
        RoleInfo role = paid.roleinfo;
        assertEquals("r1 Hero 10 s1 Server 1", role.role_id + " " + role.role_name + " " + role.role_level + " "
                + role.server_id + " " + role.server_name);
    }

    @Test
    public void rechargesQueuedFromUnitysThreadEachPayTheirOwnOrder() throws Exception {
        // Both calls come from another thread, but their pays show in the log only after idle(),
        // so they are posted to the main looper, and they run in call order.
        Thread unitysThread = new Thread(() -> {
            game.SDKRecharge(RECHARGE);
            // Replacing '|x' with '|' leaves an empty 14th field, which still passes the field
            // count.
            game.SDKRecharge(RECHARGE.replace("6.0", "9.0").replace("|x", "|"));
        });
        unitysThread.start();
        unitysThread.join();
        idle();
        List<String> pays = new ArrayList<>();
        for (String message : logs("HuosdkManager")) {
            if (message.startsWith("pay ")) {
                // 'pay 6.0 ' is 8 characters, so the per-call order id is trimmed away before
                // comparing.
                pays.add(message.substring(0, 8));
            }
        }
        assertEquals(List.of("pay 6.0 ", "pay 9.0 "), pays);
    }

    @Test
    public void rechargeWithTooFewFieldsIsOnlyLogged() {
        CustomPayParam before = channel.getLastPay();
        // Dropping '|x' leaves 13 fields; the app logs that count with its error, and it neither
        // pays nor answers Unity.
        game.SDKRecharge(RECHARGE.substring(0, RECHARGE.lastIndexOf('|')));
        assertSame(before, channel.getLastPay());
        assertTrue(unity().isEmpty());
        assertTrue(logs("--sdk--").contains("充值参数个数错误13"));
    }

    @Test
    public void roleDataIsSubmittedWithTheChannelsTypeCode() {
        String[] types = {"JOIN_SERVER", "CREATE_ROLE", "UPGRADE", "EXIT"};
        // Type names map to the channel's codes 1, 2, 3 and 5; code 4 is not exercised here.
        int[] codes = {1, 2, 3, 5};
        for (int i = 0; i < types.length; i++) {
            game.SDKUserData(ROLE + types[i]);
            RoleInfo role = HuosdkInnerManager.getInstance().getLastRole();
            assertEquals(codes[i], role.role_type);
            assertEquals("r1 Hero 10 s1 Server 1", role.role_id + " " + role.role_name + " " + role.role_level
                    + " " + role.server_id + " " + role.server_name);
        }
    }

    @Test
    public void roleDataWithTooFewFieldsIsOnlyLogged() {
        RoleInfo before = HuosdkInnerManager.getInstance().getLastRole();
        // Without the trailing '|' the text has only eight fields, so no role reaches the channel.
        game.SDKUserData("s1|Server 1|Hero|r1|10|0|100|Guild");
        assertSame(before, HuosdkInnerManager.getInstance().getLastRole());
    }

    @Test
    public void accountChangeAndChannelLogoutSendLogout() {
        // Changing account tells Unity Logout, tells the framework onGameLogout, and opens the
        // channel login.
        game.SDKChangeAccount("");
        assertTrue(channel.isLoginShown());
        assertTrue(logs("TYRL").contains("application init onGameLogout"));
        channel.answerLogin("m2", "t2");
        // After the sign-in, the two channel logout codes together add just one Logout, and the
        // login is shown again.
        channel.logout(1);
        channel.logout(3);
        assertTrue(channel.isLoginShown());
        assertEquals(List.of("SDKBack.LoginBack: Logout", "SDKBack.LoginBack: token=t2&userid=m2",
                "SDKBack.LoginBack: Logout"), unity());
    }

    @Test
    public void backOpensTheChannelsExitDialog() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press opens the channel's exit dialog; a repeat of the same press is
        // consumed without opening a second dialog.
        game.dispatchKeyEvent(back);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗?", shadowOf(dialog).getTitle().toString());
        assertTrue(game.dispatchKeyEvent(KeyEvent.changeTimeRepeat(back, 0, 1)));
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // The negative button closes the dialog and leaves the game running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
        // Keys other than back fall through, so onKeyDown returns false.
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void backWithoutAChannelListenerOpensTheGamesExitDialog() {
        // With no activity listener registered, back uses the game's own dialog, whose title lacks
        // the '?', and its positive button finishes the game.
        TYRSDK.getInstance().setIActivityListener(null);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void eachLifecycleCallbackReachesTheChannel() {
        // Every hook fired by the controller and by the direct calls must appear under TYRL as
        // 'application init' followed by the hook's name.
        controller.pause().stop().restart().start().resume();
        game.onNewIntent(new Intent());
        game.onActivityResult(1, 0, null);
        game.onConfigurationChanged(new Configuration());
        game.onRequestPermissionsResult(1, new String[0], new int[0]);
        controller.pause().stop().destroy();
        List<String> heard = logs("TYRL");
        for (String hook : new String[] {"onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult", "onConfigurationChanged", "onRequestPermissionsResult", "onDestroy"}) {
            assertTrue(hook, heard.contains("application init " + hook));
        }
    }
}
