/*
 * Adapter that receives application-level lifecycle callbacks from the TYRSDK core and, in
 * onCreate, installs an activity listener with that SDK. The application hooks and most activity
 * hooks only log their own name through TYRL.e. The listener's real behaviour is in onKeyDown,
 * which answers key presses with an exit-confirmation dialog. Nothing is registered until
 * onCreate(Application) runs.
 */
package qd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRABean;
import com.tygrm.sdk.cb.IApplicationCB;
import com.tygrm.sdk.cb.IOtherCB;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.core.TYRSDK;

public class TYApplication implements IApplicationCB
{
    private Context mContext;

    public TYApplication(Context mContext)
    {
        super();
        this.mContext = mContext;
    }

    @Override
    public void onCreate(Application application)
    {

        // Registers one anonymous IOtherCB with the SDK singleton. Most overrides receive the
        // Activity the event came from as their last argument. Apart from onKeyDown and the empty
        // jupslash, each of them only writes a log line.
        TYRSDK.getInstance().setIActivityListener(new IOtherCB()
        {

            @Override
            public void onStop(Activity activity)
            {
                TYRL.e("application init onStop");
            }

            @Override
            public void onStart(Activity activity)
            {
                TYRL.e("application init onStart");
            }

            @Override
            public void onResume(Activity activity)
            {

                TYRL.e("application init onResume");
            }

            @Override
            public void onRestoreInstanceState(Bundle savedInstanceState,
                    Activity activity)
            {
                TYRL.e("application init onRestoreInstanceState");
            }

            @Override
            public void onRestart(Activity activity)
            {
                TYRL.e("application init onRestart");
            }

            @Override
            public void onRequestPermissionsResult(int requestCode,
                    String[] permissions, int[] grantResults, Activity activity)
            {
                TYRL.e("application init onRequestPermissionsResult");
            }

            @Override
            public void onPause(Activity activity)
            {
                TYRL.e("application init onPause");
            }

            @Override
            public void onNewIntent(Intent intent, Activity activity)
            {
                TYRL.e("application init onNewIntent");
            }

            @Override
            public void onGameLogout(TYRABean result)
            {
                TYRL.e("application init onGameLogout");
            }

            @Override
            public void onDestroy(Activity activity)
            {
                TYRL.e("application init onDestroy");
            }

            @Override
            public void onCreate(Activity activity)
            {
                TYRL.e("application init onCreate");
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig,
                    Activity activity)
            {
                TYRL.e("application init onConfigurationChanged");
            }

            @Override
            public void onBackPressed(Activity activity)
            {
                TYRL.e("application init onBackPressed");
            }

            @Override
            public void onAttachedToWindow(Activity activity)
            {
                TYRL.e("application init onAttachedToWindow");
            }

            // Handles any key the SDK forwards, whatever keyCode or event it carries, by showing a
            // confirm/cancel dialog on the given activity. activity is final so the click listener
            // below can use it.
            @Override
            public boolean onKeyDown(final Activity activity, int keyCode,
                    KeyEvent event, ITYRBackCallBack callback)
            {
                TYRL.e("application init onKeyDown");

                // The dialog is built and shown immediately, and the method returns without
                // waiting for the user's choice.
                new AlertDialog.Builder(activity).setTitle("确定要退出吗?")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener()
                                {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which)
                                    {
                                        // Confirm path: dismiss the dialog first, then send the
                                        // user to the launcher, finish this activity and end the
                                        // process.
                                        dialog.dismiss();
                                        // An ACTION_MAIN intent with CATEGORY_HOME opens the
                                        // device home screen. FLAG_ACTIVITY_NEW_TASK starts it as
                                        // a new task rather than inside this activity's task.
                                        Intent home = new Intent(
                                                Intent.ACTION_MAIN);
                                        home.addCategory(
                                                Intent.CATEGORY_HOME);
                                        home.setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(
                                                home);
                                        activity.finish();
                                        // System.exit(0) terminates the whole process, so no code
                                        // after this point and no later callback runs.
                                        System.exit(0);
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener()
                                {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which)
                                    {
                                        // Cancel only closes the dialog, and the activity keeps
                                        // running.
                                        dialog.dismiss();
                                    }
                                })
                        .show();
                // Returns true for every key press, even before the user has answered the dialog.
                return true;
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode,
                    Intent data, Activity activity)
            {

                TYRL.e("application init onActivityResult");
            }

            // jupslash has an empty body, so calls to it have no effect here.
            @Override
            public void jupslash(Activity activity)
            {

            }
        });
    }

    /**
     * The application-level hooks from here on only log and add no behaviour.
     */
    @Override
    public void onAttachBaseContext(Context base, Application application)
    {
        TYRL.e("application init onAttachBaseContext");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig,
            Application application)
    {
        TYRL.e("application init onConfigurationChanged");

    }

    @Override
    public void onTerminate(Application application)
    {
        TYRL.e("application init onTerminate");
    }

}
