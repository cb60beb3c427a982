/*
 * Repeats a set of the app package's R resource ids under the same field and nested class names,
 * so SDK code and the tests can name these resources through Ry. Each field takes R's value when
 * its nested class is initialized, and if R lacks any of these names this file does not compile.
 */
package com.sdk.tysdk.utils;

import gcby.manba.tyy.R;

/**
 * The platform SDK's resource names, handed on to the app's R.
 */
public final class Ry {
    /**
     * View ids; the pay screen test finds its amount, balance, coupon and pay-way views by the ids
     * below, and names nothing else from this class.
     */
    public static final class id {
        public static final int tysdkn_reg_dilog_input1 = R.id.tysdkn_reg_dilog_input1;
        public static final int tysdkn_reg_dilog_input2 = R.id.tysdkn_reg_dilog_input2;
        public static final int tysdkn_reg_dilog_input3 = R.id.tysdkn_reg_dilog_input3;
        public static final int tysdkn_regist_title = R.id.tysdkn_regist_title;
        public static final int tysdkn_dialog_regist_account = R.id.tysdkn_dialog_regist_account;
        public static final int tysdkn_dialog_regist_sms_root = R.id.tysdkn_dialog_regist_sms_root;
        public static final int tysdkn_dialog_regist_reginfo = R.id.tysdkn_dialog_regist_reginfo;
        public static final int tysdkn_reg_dilog_send_sms = R.id.tysdkn_reg_dilog_send_sms;
        public static final int tysdkn_reg_dilog_commit = R.id.tysdkn_reg_dilog_commit;
        public static final int tysdkn_reg_dilog_retrun = R.id.tysdkn_reg_dilog_retrun;
        public static final int tysdkn_dialog_register_progress_gif = R.id.tysdkn_dialog_register_progress_gif;
        public static final int tysdkn_login_username = R.id.tysdkn_login_username;
        public static final int tysdkn_login_username_s = R.id.tysdkn_login_username_s;
        public static final int tysdkn_login_pass = R.id.tysdkn_login_pass;
        public static final int tysdkn_dialog_account_listview = R.id.tysdkn_dialog_account_listview;
        public static final int tysdkn_login_dialog_account_list_item_account = R.id.tysdkn_login_dialog_account_list_item_account;
        public static final int tysdkn_login_dialog_account_list_item_delete = R.id.tysdkn_login_dialog_account_list_item_delete;
        /**
         * The coin-pay password dialog in the test: tysdkn_dialog_pay_money shows the amount as
         * "30" without a unit, tysdkn_dialog_pay_pass is the EditText for the password, and
         * clicking tysdkn_dialog_pay_goto submits it.
         */
        public static final int tysdkn_dialog_pay_money = R.id.tysdkn_dialog_pay_money;
        public static final int tysdkn_dialog_pay_pass = R.id.tysdkn_dialog_pay_pass;
        public static final int tysdkn_dialog_pay_goto = R.id.tysdkn_dialog_pay_goto;
        public static final int tysdkn_dialog_pay_nopass = R.id.tysdkn_dialog_pay_nopass;
        public static final int tysdkn_only_dialog_tv1 = R.id.tysdkn_only_dialog_tv1;
        public static final int tysdkn_only_dialog_tv2 = R.id.tysdkn_only_dialog_tv2;
        public static final int tysdkn_only_dialog_tv3 = R.id.tysdkn_only_dialog_tv3;
        public static final int tysdkn_dialog_input_et = R.id.tysdkn_dialog_input_et;
        public static final int tysdkn_dialog_inputtext_nvi = R.id.tysdkn_dialog_inputtext_nvi;
        public static final int tysdkn_dialog_inputtext_pos = R.id.tysdkn_dialog_inputtext_pos;
        /**
         * The test reads tysdkn_game_pay_price for the order amount, "30元", and
         * tysdkn_pay_right_wdye_tv for the wallet balance, "12.5元".
         */
        public static final int tysdkn_game_pay_price = R.id.tysdkn_game_pay_price;
        public static final int tysdkn_pay_right_wdye_tv = R.id.tysdkn_pay_right_wdye_tv;
        /**
         * Coupon views: the selected-discount text reads "没有可用优惠券" when no coupon applies, the
         * count text shows how many are usable, the icon's background switches between the two
         * drawables below, and the check box is clickable in the test with one usable coupon and
         * not with none.
         */
        public static final int tysdkn_tv_selected_discount = R.id.tysdkn_tv_selected_discount;
        public static final int tysdkn_recharge_tv_ybi_discount = R.id.tysdkn_recharge_tv_ybi_discount;
        public static final int tysdkn_recharge_ybi_icon_discount = R.id.tysdkn_recharge_ybi_icon_discount;
        public static final int tysdkn_cb_choose_yb_coupon = R.id.tysdkn_cb_choose_yb_coupon;
        /**
         * tysdkn_pay_tyb_right_layout is the RadioGroup of pay ways and tysdkn_pay_tyb_right_pay
         * the button that pays; the test checks zfb for Alipay H5, yubi_ali for the Alipay app, wx
         * for WeChat and yubi_yue for the coin balance.
         */
        public static final int tysdkn_pay_tyb_right_layout = R.id.tysdkn_pay_tyb_right_layout;
        public static final int tysdkn_pay_tyb_right_pay = R.id.tysdkn_pay_tyb_right_pay;
        public static final int tysdkn_pay_tyb_right_zfb = R.id.tysdkn_pay_tyb_right_zfb;
        public static final int tysdkn_recharge_yubi_ali = R.id.tysdkn_recharge_yubi_ali;
        public static final int tysdkn_recharge_wx = R.id.tysdkn_recharge_wx;
        public static final int tysdkn_recharge_yubi_yue = R.id.tysdkn_recharge_yubi_yue;
    }

    /**
     * Layout resources, each read from the R.layout entry of the same name.
     */
    public static final class layout {
        public static final int tysdkn_phone_registe_dialog = R.layout.tysdkn_phone_registe_dialog;
        public static final int tysdkn_dialog_progress = R.layout.tysdkn_dialog_progress;
        public static final int tysdkn_login_dialog_account_list = R.layout.tysdkn_login_dialog_account_list;
        public static final int tysdkn_login_dialog_account_list_item = R.layout.tysdkn_login_dialog_account_list_item;
        public static final int tysdkn_dialog_typay_pass = R.layout.tysdkn_dialog_typay_pass;
        public static final int tysdkn_show_dialog_dialog = R.layout.tysdkn_show_dialog_dialog;
        public static final int tysdkn_dialog_inputtext = R.layout.tysdkn_dialog_inputtext;
        public static final int tysdkn_pay_ty_f = R.layout.tysdkn_pay_ty_f;
    }

    /**
     * Coupon icon backgrounds: the first shows while a coupon is usable and the _unuse one when
     * none is, which the test checks through the drawable's created-from resource id.
     */
    public static final class drawable {
        public static final int tysdkn_recharge_icon_discount = R.drawable.tysdkn_recharge_icon_discount;
        public static final int tysdkn_recharge_icon_discount_unuse = R.drawable.tysdkn_recharge_icon_discount_unuse;
    }

    public static final class raw {
        public static final int tysdkn_processbar = R.raw.tysdkn_processbar;
    }
}
