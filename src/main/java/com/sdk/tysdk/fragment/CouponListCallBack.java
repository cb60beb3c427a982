/*
 * Fills the pay screen's coupon row from the server's coupon list. It stores the list on the
 * fragment, counts the coupons that fit the order's amount through the fragment's counter, and
 * adds up their money. With at least one such coupon and a nonzero total, the row shows the count
 * with the active icon and accepts clicks. A missing or empty list shows a zero count and the
 * unused icon, and the row ignores clicks; a failed request is only logged.
 */
package com.sdk.tysdk.fragment;

import android.text.Html;
import android.util.Log;

import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;

class CouponListCallBack implements NewNetCallBack<MyCouponListBean> {
    final PayTyFragment fragment;

    CouponListCallBack(PayTyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MyCouponListBean myCouponListBean) {
        // A null answer or an empty list takes the zero state and stops here, before the fragment
        // stores any list.
        if (myCouponListBean == null || myCouponListBean.getData().size() <= 0) {
            PayTyFragment.accessCouponCount(this.fragment).setText(Html.fromHtml("有<font color='#F4340E'> 0 </font>张优惠券可用"));
            PayTyFragment.accessCouponIcon(this.fragment).setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
            PayTyFragment.accessCouponRow(this.fragment).setClickable(false);
            return;
        }
        PayTyFragment.accessSetCouponList(this.fragment, myCouponListBean);
        Log.e("TAG", PayTyFragment.accessCouponList(this.fragment).toString());
        List<MyCouponListBean.DataBean> data = PayTyFragment.accessCouponList(this.fragment).getData();
        // The counter is set to 0 before the loop, and the loop calls accessCountUsableCoupon once
        // for each coupon that qualifies.
        PayTyFragment.accessSetUsableCoupons(this.fragment, 0);
        double value = 0.0;
        List<MyCouponListBean.DataBean> usableCoupons = new ArrayList<>();
        for (MyCouponListBean.DataBean dataBean : data) {
            // A coupon counts only when its type is 5 and its condition is at most the order's
            // amount, e.g. condition "10" with amount "30" qualifies. Both values must parse
            // as floats.
            if (Float.parseFloat(dataBean.getCondition()) <= Float.parseFloat(PayTyFragment.accessAmount(this.fragment)) && dataBean.getType() == 5) {
                usableCoupons.add(dataBean);
                PayTyFragment.accessCountUsableCoupon(this.fragment);
                // Money is summed as a double, so coupons of "5" and "3" give 8.0. A coupon with
                // money "0" is counted but adds nothing, so a list whose coupons are all worth
                // zero still reaches the no-coupon hint below.
                value += Double.parseDouble(dataBean.getMoney());
            }
        }
        // On this path only the coupon hint changes; the count label and icon keep their earlier
        // state.
        if (PayTyFragment.accessUsableCoupons(this.fragment) == 0 || value == 0.0) {
            PayTyFragment.accessCouponHint(this.fragment).setText("没有可用优惠券");
            return;
        }
        PayTyFragment.accessCouponCount(this.fragment).setText(Html.fromHtml("有<font color='#F4340E'> " + PayTyFragment.accessUsableCoupons(this.fragment) + " </font>张优惠券可用"));
        if (PayTyFragment.accessUsableCoupons(this.fragment) == 0) {
            PayTyFragment.accessCouponIcon(this.fragment).setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
            PayTyFragment.accessCouponRow(this.fragment).setClickable(false);
            return;
        }
        // This is reached only with a nonzero count and a nonzero total; the active icon and the
        // clickable row let the user pick a coupon.
        PayTyFragment.accessCouponIcon(this.fragment).setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount);
        PayTyFragment.accessCouponRow(this.fragment).setClickable(true);
    }

    @Override
    public void onFail(OnetError error) {
        // The coupon row keeps whatever state it had before the request.
        Log.e("TAG", error.toString());
    }
}
