package com.sdk.tysdk.utils;

import gcby.manba.tyy.R;

/**
 * The platform SDK's resource names, handed on to the app's R.
 */
public final class Ry {
    public static final class id {
        public static final int tysdkn_login_username = R.id.tysdkn_login_username;
        public static final int tysdkn_login_username_s = R.id.tysdkn_login_username_s;
        public static final int tysdkn_login_pass = R.id.tysdkn_login_pass;
        public static final int tysdkn_dialog_account_listview = R.id.tysdkn_dialog_account_listview;
        public static final int tysdkn_login_dialog_account_list_item_account = R.id.tysdkn_login_dialog_account_list_item_account;
        public static final int tysdkn_login_dialog_account_list_item_delete = R.id.tysdkn_login_dialog_account_list_item_delete;
    }

    public static final class layout {
        public static final int tysdkn_login_dialog_account_list = R.layout.tysdkn_login_dialog_account_list;
        public static final int tysdkn_login_dialog_account_list_item = R.layout.tysdkn_login_dialog_account_list_item;
    }

    public static final class drawable {
    }

    public static final class raw {
    }
}
