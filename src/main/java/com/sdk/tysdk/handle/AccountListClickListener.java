/*
 * Handles taps in the saved-account list of a LoginHandler. Picking an entry fills the login form
 * and closes the popup. Deleting an entry removes it from the local login store, from the shared
 * list and from the adapter. Every view and list it touches belongs to the LoginHandler and is
 * reached through that class's static access methods.
 */
package com.sdk.tysdk.handle;

import android.widget.Toast;

import com.sdk.tysdk.adapter.AccountListAdapter;
import com.sdk.tysdk.db.UserInfo;
import com.sdk.tysdk.db.impl.UserLoginInfodao;
import com.sdk.tysdk.utils.PermissionUtil;

/**
 * 已登录账号列表
 *
 */
class AccountListClickListener implements AccountListAdapter.Onclick {
    final LoginHandler loginHandler;
    final AccountListAdapter adapter;

    AccountListClickListener(LoginHandler loginHandler, AccountListAdapter adapter) {
        this.loginHandler = loginHandler;
        this.adapter = adapter;
    }

    @Override
    public void onClick(UserInfo item) {
        // Copies the stored username and password into the login form, then closes the popup so
        // the filled form is visible.
        LoginHandler.accessAccountInput(loginHandler).setText(item.username);
        LoginHandler.accessPasswordInput(loginHandler).setText(item.password);
        LoginHandler.accessAccountListWindow(loginHandler).dismiss();
    }

    @Override
    public void onDelete(UserInfo item) {
        // Deletion writes to the local login store, so without storage read/write permission it
        // only shows a prompt, asks for the permission and returns with nothing changed; the user
        // has to tap delete again.
        boolean b = PermissionUtil.canREAD_WRITE(LoginHandler.accessActivity(loginHandler));
        if (!b) {
            Toast.makeText(LoginHandler.accessActivity(loginHandler), "请打开SD卡读写权限", Toast.LENGTH_SHORT).show();
            PermissionUtil.requestPermissions_EXTERNAL_STORAGE(LoginHandler.accessActivity(loginHandler), 456);
            return;
        }
        String account = LoginHandler.accessAccountInput(loginHandler).getText().toString().trim();
        // If the entry being deleted is the account currently typed in, both fields are cleared so
        // the form does not keep credentials of a removed account.
        if (account.equals(item.username)) {
            LoginHandler.accessAccountInput(loginHandler).setText("");
            LoginHandler.accessPasswordInput(loginHandler).setText("");

        }
        UserLoginInfodao.getInstance(LoginHandler.accessActivity(loginHandler)).deleteUserLoginByName(item
                .username);

        // The item is removed from the list the adapter shows before it is notified, so the rows
        // refresh; once the list is empty the popup is dismissed instead of staying open with no
        // rows.
        LoginHandler.accessUserInfos(loginHandler).remove(item);
        adapter.notifyDataSetChanged();
        if (LoginHandler.accessUserInfos(loginHandler).size() == 0) {
            LoginHandler.accessAccountListWindow(loginHandler).dismiss();
        }
    }
}
