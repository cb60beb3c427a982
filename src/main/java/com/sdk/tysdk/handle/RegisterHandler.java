/*
 * Drives a registration form inside a given root view. The form starts in phone mode (phone
 * number, password, SMS code) and can switch one way to username/password mode. The constructor
 * calls init, which wires every button once. The send button requests an SMS code through
 * NetHandler and starts a 120-second countdown on success. The commit button validates the fields
 * for the current mode and calls the matching NetHandler registration, with a blocking progress
 * dialog shown until the result is passed to OnRegisterCallBack.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.anim.GifView;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Ry;

public class RegisterHandler {
    private Activity mActivity;
    private View mRoot;
    private OnRegisterCallBack mOnRegisterCallBack;
    private TextView mSend;
    private TimeCount timecount;
    private EditText mSmsInput;
/**
 * True until the account-registration link is tapped; nothing here sets it back to true. The
 * commit handlers read it to choose between phone and account registration.
 */
boolean isPhone = true;

    public RegisterHandler(Activity activity, View root, OnRegisterCallBack onRegisterCallBack) {
        mActivity = activity;
        mRoot = root;
        mOnRegisterCallBack = onRegisterCallBack;
        // 120000 ms in total with 1000 ms ticks, so the send button counts down once per second
        // for two minutes. It is created before init so it exists before any send can succeed.
        timecount = new TimeCount(120000, 1000);
        init();

    }

    private void show(String msg) {
        AppUtils.show(mActivity, msg);
    }

    /**
     * These static methods give the listener classes in this package access to private members and
     * methods.
     */
    static void accessShow(RegisterHandler handler, String msg) {
        handler.show(msg);
    }

    static EditText accessSmsInput(RegisterHandler handler) {
        return handler.mSmsInput;
    }

    static void accessPhoneRegister(RegisterHandler handler, String phone, String pwd, String sms) {
        handler.phoeR(phone, pwd, sms);
    }

    static void accessAccountRegister(RegisterHandler handler, String account, String pwd) {
        handler.accountR(account, pwd);
    }

    static OnRegisterCallBack accessRegisterCallBack(RegisterHandler handler) {
        return handler.mOnRegisterCallBack;
    }

    static TimeCount accessTimeCount(RegisterHandler handler) {
        return handler.timecount;
    }

    private void init() {
        // input1 holds the phone number or, after the mode switch, the username; input2 is the
        // password; input3 is the SMS code, which is also kept in mSmsInput for the accessor.
        final EditText input1 = (EditText) mRoot.findViewById(Ry.id.tysdkn_reg_dilog_input1);
        final EditText input2 = (EditText) mRoot.findViewById(Ry.id.tysdkn_reg_dilog_input2);
        final EditText input3 = (EditText) mRoot.findViewById(Ry.id.tysdkn_reg_dilog_input3);
        mSmsInput = input3;
        final TextView title = (TextView) mRoot.findViewById(Ry.id.tysdkn_regist_title);
        final View account_registe = mRoot.findViewById(Ry.id.tysdkn_dialog_regist_account);
        final View sms_root = mRoot.findViewById(Ry.id.tysdkn_dialog_regist_sms_root);
        mRoot.findViewById(Ry.id.tysdkn_dialog_regist_reginfo).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reginfo address from the SDK init data only when that data exists and
                // the value is non-empty; otherwise the tap does nothing.
                if (TYAppService.sNewInitSdkBean!=null&& !TextUtils.isEmpty(TYAppService.sNewInitSdkBean.reginfo)) {
                    AppUtils.openWebView(mActivity,TYAppService.sNewInitSdkBean.reginfo);
                }
            }
        });
               account_registe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switches to account mode. The link hides itself, the SMS row leaves the
                        // layout, input1 becomes a plain-text username field, and the first two
                        // fields are cleared so a typed phone number is not sent as a username.
                        isPhone = false;
                        account_registe.setVisibility(View.INVISIBLE);
                        sms_root.setVisibility(View.GONE);
                        title.setText("用户注册");
                        input1.setHint("请输入用户名");
                        input1.setInputType(InputType.TYPE_CLASS_TEXT);

                        input1.setText("");
                        input2.setText("");
                    }
                });

        mSend = (TextView) mRoot.findViewById(Ry.id.tysdkn_reg_dilog_send_sms);
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is sent to whatever input1 holds; only emptiness is checked here, not
                // the number's format.
                String sms = input1.getText().toString().trim();

                if (TextUtils.isEmpty(sms)) {
                    show("请输入手机号码");
                } else {
                    SendMSG(sms);
                }
            }
        });
        mRoot.findViewById(Ry.id.tysdkn_reg_dilog_commit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phone_account = input1.getText().toString().trim();
                String pwd = input2.getText().toString().trim();
                // The checks run in order (phone, then password, then code). The first empty field
                // shows its message and nothing is sent.
                if (isPhone){
                    String sms = input3.getText().toString().trim();
                    if (TextUtils.isEmpty(phone_account)) {
                        show("请输入手机号");
                    } else if (TextUtils.isEmpty(pwd)) {
                        show("请输入密码");
                    }else if (TextUtils.isEmpty(sms)) {
                        show("请输入验证码");
                    } else {
                        phoeR(phone_account, pwd, sms);
                    }

                }else {
                    if (TextUtils.isEmpty(phone_account)) {
                        show("账号不能为空");
                    } else if (TextUtils.isEmpty(pwd)) {
                        show("密码不能为空");
                    } else {
                        accountR(phone_account, pwd);
                    }
                }


            }
        });
        mRoot.findViewById(Ry.id.tysdkn_reg_dilog_retrun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRegisterCallBack != null) {
                    mOnRegisterCallBack.onBack();
                }
            }
        });
    }

    /**
     * On success the countdown starts, which keeps the send button disabled until it finishes. On
     * failure the error's message is shown, or a fixed message when the error is null.
     */
    private void SendMSG(String username) {
        NetHandler.SendMsg(username, "SMS_10985435", new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String gamePacke) {
                timecount.start();
                show("验证码发送成功");
            }

            @Override
            public void onFail(OnetError error) {
                if (error != null) {
                    show(error.getMsg());
                } else {
                    show("验证码发送失败");
                }
            }
        });
    }

    /**
     * Each request gets a new MyCallBack, whose constructor already shows the progress dialog, so
     * the dialog appears before NetHandler is called.
     */
    private void phoeR(String phone, String pwd, String code) {
        NetHandler.NewPhoneRegiste(phone, pwd, code, new MyCallBack(phone, pwd));
    }

    private void accountR(String account, String pwd) {
        NetHandler.NewAccountRegiste(account, pwd, new MyCallBack(account, pwd));
    }

    private class MyCallBack implements NewNetCallBack<String> {
        String account;
        String pwd;
        /**
         * Non-cancelable dialog created in the constructor. Both outcomes dismiss it before the
         * callback is told, so it blocks the screen until the request answers.
         */
        private final AlertDialog mShow;

        public MyCallBack(String account, String pwd) {
            View view = LayoutInflater.from(mActivity).inflate(Ry.layout.tysdkn_dialog_progress, null, false);
            GifView gifView = (GifView) view.findViewById(Ry.id.tysdkn_dialog_register_progress_gif);
            gifView.setMovieResource(Ry.raw.tysdkn_processbar);
            mShow = new AlertDialog.Builder(mActivity).setView(view).setCancelable(false).show();

            // Kept so that success hands back exactly the credentials that were submitted.
            this.account = account;
            this.pwd = pwd;
        }

        @Override
        public void onSuccess(String gamePacke) {
            mShow.dismiss();
            if (mOnRegisterCallBack != null) {
                mOnRegisterCallBack.onRegisteSucc(account, pwd);
            }
        }

        @Override
        public void onFail(OnetError error) {
            mShow.dismiss();
            if (mOnRegisterCallBack != null) {
                mOnRegisterCallBack.ononRegisteFail(error);
            }
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button becomes clickable again and reads "resend".
            mSend.setText("重新发送");
            mSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickable is reset on every tick so the button stays disabled. Integer division
            // floors the seconds: 119500 ms left shows 119秒.
            mSend.setClickable(false);
            mSend.setText(millisUntilFinished / 1000 + "秒");
        }

    }

    /**
     * Implemented by the caller. Every call site checks for null first, so a null callback simply
     * drops results and back taps.
     */
    public interface OnRegisterCallBack {
        void onRegisteSucc(String account, String pwd);

        void ononRegisteFail(OnetError response);

        void onBack();
    }
}
