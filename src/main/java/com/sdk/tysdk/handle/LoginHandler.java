/*
 * Wires the arrow beside the login account field. Each click reloads the saved login accounts and,
 * if there are any, shows them in a focusable popup dropped down under that field. The static
 * access methods hand the inputs, popup, activity and loaded list to AccountListClickListener,
 * which is built with this handler and the adapter.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sdk.tysdk.adapter.AccountListAdapter;
import com.sdk.tysdk.db.UserInfo;
import com.sdk.tysdk.db.impl.UserLoginInfodao;
import com.sdk.tysdk.utils.Ry;

import java.util.List;

/**
 * 登录框: 账号输入框旁的箭头打开已登录账号列表
 */
public class LoginHandler {
    private Activity mActivity;
    private View mRoot;
    private EditText mAccount;
    private EditText mPassword;
    private PopupWindow mAccountListWindow;
    /**
     * Replaced on each open. The accessor returns the list from the latest open, which is the same
     * list the adapter shows, and null before the first open.
     */
    private List<UserInfo> mUserInfos;

    public LoginHandler(Activity activity, View root) {
        mActivity = activity;
        mRoot = root;
        mAccount = (EditText) mRoot.findViewById(Ry.id.tysdkn_login_username);
        mPassword = (EditText) mRoot.findViewById(Ry.id.tysdkn_login_pass);
        mRoot.findViewById(Ry.id.tysdkn_login_username_s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccountList();
            }
        });
    }

    private void showAccountList() {
        // Read again on every click, so accounts saved since the last open appear. The DAO must
        // not return null, because isEmpty is called on the result.
        mUserInfos = UserLoginInfodao.getInstance(mActivity).getUserLoginInfo();
        if (mUserInfos.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(mActivity).inflate(Ry.layout.tysdkn_login_dialog_account_list, null, false);
        ListView listView = (ListView) view.findViewById(Ry.id.tysdkn_dialog_account_listview);
        AccountListAdapter adapter = new AccountListAdapter(mActivity, mUserInfos);
        adapter.setOnclick(new AccountListClickListener(this, adapter));
        listView.setAdapter(adapter);
        // The popup takes the account field's current width so the list lines up with it. Each
        // open builds a new window and overwrites the previous reference.
        mAccountListWindow = new PopupWindow(view, mAccount.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mAccountListWindow.showAsDropDown(mAccount);
    }

    static EditText accessAccountInput(LoginHandler handler) {
        return handler.mAccount;
    }

    static EditText accessPasswordInput(LoginHandler handler) {
        return handler.mPassword;
    }

    static PopupWindow accessAccountListWindow(LoginHandler handler) {
        return handler.mAccountListWindow;
    }

    static Activity accessActivity(LoginHandler handler) {
        return handler.mActivity;
    }

    static List<UserInfo> accessUserInfos(LoginHandler handler) {
        return handler.mUserInfos;
    }
}
