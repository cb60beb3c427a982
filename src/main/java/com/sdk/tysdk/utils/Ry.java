package com.sdk.tysdk.utils;

import gcby.manba.tyy.R;

/**
 * The platform SDK's resource names, handed on to the app's R.
 */
public final class Ry {
    public static final class id {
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
    }

    public static final class layout {
        public static final int tysdkn_dialog_typay_pass = R.layout.tysdkn_dialog_typay_pass;
        public static final int tysdkn_show_dialog_dialog = R.layout.tysdkn_show_dialog_dialog;
        public static final int tysdkn_dialog_inputtext = R.layout.tysdkn_dialog_inputtext;
    }

    public static final class drawable {
    }

    public static final class raw {
    }
}
