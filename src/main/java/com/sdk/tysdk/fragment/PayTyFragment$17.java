package com.sdk.tysdk.fragment;

import android.text.Html;
import android.util.Log;

import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon list callback. A null or empty list shows zero coupons, sets the unused icon and makes
 * the coupon entry unclickable.
 */
class PayTyFragment$17 implements NewNetCallBack<MyCouponListBean> {
    final PayTyFragment this$0;

    PayTyFragment$17(PayTyFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(MyCouponListBean myCouponListBean) {
        // getData() must be non-null here, or size() throws.
        if (myCouponListBean == null || myCouponListBean.getData().size() <= 0) {
            PayTyFragment.access$2300(this.this$0).setText(Html.fromHtml("有<font color='#F4340E'> 0 </font>张优惠券可用"));
            PayTyFragment.access$2400(this.this$0).setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
            PayTyFragment.access$2500(this.this$0).setClickable(false);
            return;
        }
        PayTyFragment.access$2102(this.this$0, myCouponListBean);
        Log.e("TAG", PayTyFragment.access$2100(this.this$0).toString());
        List<MyCouponListBean.DataBean> data = PayTyFragment.access$2100(this.this$0).getData();
        // The counter is reset before counting, so repeated responses do not accumulate.
        PayTyFragment.access$2202(this.this$0, 0);
        double value = 0.0;
        List<MyCouponListBean.DataBean> usableCoupons = new ArrayList<>();
        for (MyCouponListBean.DataBean dataBean : data) {
            // A coupon counts only when its type is 5 and its condition is at most the amount from
            // access$100, e.g. condition "10" with amount "30" qualifies. Both values must parse
            // as floats.
            if (Float.parseFloat(dataBean.getCondition()) <= Float.parseFloat(PayTyFragment.access$100(this.this$0)) && dataBean.getType() == 5) {
                usableCoupons.add(dataBean);
                PayTyFragment.access$2208(this.this$0);
                value += Double.parseDouble(dataBean.getMoney());
            }
        }
        // On this path only the text from access$1500 changes; the count label and icon keep their
        // earlier state.
        if (PayTyFragment.access$2200(this.this$0) == 0 || value == 0.0) {
            PayTyFragment.access$1500(this.this$0).setText("没有可用优惠券");
            return;
        }
        PayTyFragment.access$2300(this.this$0).setText(Html.fromHtml("有<font color='#F4340E'> " + PayTyFragment.access$2200(this.this$0) + " </font>张优惠券可用"));
        if (PayTyFragment.access$2200(this.this$0) == 0) {
            PayTyFragment.access$2400(this.this$0).setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
            PayTyFragment.access$2500(this.this$0).setClickable(false);
            return;
        }
        PayTyFragment.access$2400(this.this$0).setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount);
        PayTyFragment.access$2500(this.this$0).setClickable(true);
    }

    @Override
    public void onFail(OnetError error) {
        // Failures are only logged, so the coupon labels keep their previous state.
        Log.e("TAG", error.toString());
    }
}
