/*
 * A read-only list of coupons whose condition and money are strings; CouponListCallBack parses
 * both as numbers and counts a coupon only when its type is 5.
 */
package com.sdk.tysdk.bean;

import java.util.List;

/**
 * The user's coupons.
 */
public class MyCouponListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Parsed with Float.parseFloat by the pay screen, so text that is not a number throws
         * there.
         */
        private String condition;
        private int type;
        private String money;

        public String getCondition() {
            return condition;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }
    }
}
