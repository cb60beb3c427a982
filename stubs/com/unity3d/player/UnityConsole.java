// Stand-in for Unity's side: a console host that starts the app under Robolectric as Android does
// (application, launcher splash, game activity) and plays Unity's calls read from standard input.
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.game.sdk.HuosdkManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class UnityConsole {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(UnityConsole.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the app's launcher activity, waits out its splash and starts the activity it opens. */
    public static ActivityController<? extends Activity> start() throws ClassNotFoundException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(next), next).setup();
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    @Test
    public void play() throws Exception {
        Activity game = start().get();
        System.out.println("Unity console: a method of the game activity and its argument, account <mem_id> <token>,"
                + " cancel, logout <code>, back, ok or no");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // Unity runs its own engine loop; here the loop reads standard input until the game
        // activity finishes or input ends. It idles the main looper after each command so that
        // posted callbacks run.
        while (!game.isFinishing() && (line = in.readLine()) != null) {
            if (!line.isBlank()) {
                try {
                    command(game, line.trim());
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private static void command(Activity game, String line) throws Exception {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "account":
                String[] account = arg.split(" ");
                HuosdkManager.getInstance().answerLogin(account[0], account[1]);
                break;
            case "cancel":
                HuosdkManager.getInstance().cancelLogin();
                break;
            case "logout":
                HuosdkManager.getInstance().logout(Integer.parseInt(arg));
                break;
            case "back":
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case "ok":
            case "no":
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                dialog.getButton(words[0].equals("ok") ? DialogInterface.BUTTON_POSITIVE
                        : DialogInterface.BUTTON_NEGATIVE).performClick();
                break;
            default:
                // Unity scripts call the activity's Java methods through the engine's bridge. Here
                // the first word picks the first public method with that name, in getMethods
                // order, and passes the rest of the line as its one String argument, or passes no
                // argument.
                for (Method method : game.getClass().getMethods()) {
                    if (method.getName().equals(words[0])) {
                        if (method.getParameterCount() == 1) {
                            method.invoke(game, arg);
                        } else {
                            method.invoke(game);
                        }
                        return;
                    }
                }
                System.out.println("! unknown command " + words[0]);
        }
    }
}
