// Stand-in for Alipay's pay task (billing, not rebuilt): answers unpaid unless a test sets it paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests: whether the next pays succeed. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Returns a pay result text: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showPayLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
