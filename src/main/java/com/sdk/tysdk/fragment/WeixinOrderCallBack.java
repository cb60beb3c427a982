/*
 * Handles the reply to a WeChat order request and picks the payment channel from the fragment's
 * init config: Ipaynow first, then WFT, then the official WeChat web page. Only the first channel
 * whose flag is set runs. That branch dismisses the progress dialog and starts its payment. The
 * Ipaynow plugin is stored on the fragment and reads this callback back through
 * IpaynowResultReceiver to show the result. On failure the dialog is dismissed and the error
 * message, or a generic failure text, is shown.
 */
package com.sdk.tysdk.fragment;

import android.net.Uri;
import android.text.TextUtils;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.WFTData;
import com.sdk.tysdk.bean.WXGFBean;
import com.sdk.tysdk.event.NewWebEvent;
import com.sdk.tysdk.event.WFTPayEvent;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.ui.TYAppService;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

class WeixinOrderCallBack implements NetCallBack {
    final PayTyFragment fragment;

    WeixinOrderCallBack(PayTyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onInitSuccess(T t) {
        // A null payload returns at once and leaves the progress dialog showing.
        if (t == null) {
            return;
        }
        // If canNOW and canWFT are both true, only Ipaynow runs. If none of the three flags is
        // set, the method does nothing and the progress dialog stays open.
        if (PayTyFragment.accessInitConfig(this.fragment).canNOW()) {
            PayTyFragment.accessProgressDialog(this.fragment).dismiss();
            // The Ipaynow and WFT branches both cast the payload to WFTData, and the WeChat branch
            // casts it to WXGFBean, so a payload of another type throws ClassCastException.
            WFTData nowData = (WFTData) t;
            if (nowData != null) {
                // The plugin is stored on the fragment before use, and the following lines read it
                // back from there.
                PayTyFragment.accessSetIpaynowPlugin(this.fragment, IpaynowPlugin.getInstance().init(this.fragment.getActivity()));
                PayTyFragment.accessIpaynowPlugin(this.fragment).unCkeckEnvironment();
                String pay_info = nowData.getPay_info();
                // An empty pay_info skips payment without any message, and the dialog is already
                // dismissed.
                if (!(TextUtils.isEmpty(pay_info) || PayTyFragment.accessIpaynowPlugin(this.fragment) == null)) {
                    PayTyFragment.accessIpaynowPlugin(this.fragment).setCallResultReceiver(new IpaynowResultReceiver(this)).pay(pay_info);
                }
            }
        } else if (PayTyFragment.accessInitConfig(this.fragment).canWFT()) {
            PayTyFragment.accessProgressDialog(this.fragment).dismiss();
            if (t != null) {
                WFTData wftData = (WFTData) t;
                final RequestMsg requestMsg = new RequestMsg();
                requestMsg.setMoney(Double.valueOf(wftData.getPayamount()));
                requestMsg.setTokenId(wftData.getToken_id());
                requestMsg.setOutTradeNo(wftData.getOrder_no());
                requestMsg.setTradeType(MainApplication.PAY_WX_WAP);
                PayPlugin.unifiedH5Pay(this.fragment.getActivity(), requestMsg);
                // The event amount is the order's and must parse as a double, e.g. "6.00"
                // gives 6.0. Otherwise parseDouble throws.
                TYEvent.getDefault().post(new WFTPayEvent(Double.parseDouble(PayTyFragment.accessAmount(this.fragment))));
            }
        } else if (PayTyFragment.accessInitConfig(this.fragment).canWX() && t != null) {
            WXGFBean wxBean = (WXGFBean) t;
            PayTyFragment.accessProgressDialog(this.fragment).dismiss();
            String weixinConfig = wxBean.officialweixinconfig;
            String orderNo = wxBean.order_no;
            double payAmount = wxBean.payamount;
            NewInitSdkBean newInitSdkBean = TYAppService.sNewInitSdkBean;
            // With no init SDK bean, no payment page opens even though the dialog was dismissed.
            if (newInitSdkBean != null) {
                String encode = Uri.encode(weixinConfig);
                // The amount becomes text by concatenation, so a payamount of 6 gives "6.0". The
                // WeChat config is passed through Uri.encode first.
                String payUrl = newInitSdkBean.getPayUrl(orderNo, "" + payAmount, encode);
                TYEvent.getDefault().post(new NewWebEvent(payUrl, "订单支付"));
            }
        }
    }

    @Override
    public <T> void onInitFail(T t) {
        // Unlike the success branches, this path checks the dialog for null before dismissing it.
        if (PayTyFragment.accessProgressDialog(this.fragment) != null) {
            PayTyFragment.accessProgressDialog(this.fragment).dismiss();
        }
        if (t != null) {
            // A non-null payload is assumed to be an OnetError. Any other type throws
            // ClassCastException.
            this.fragment.show(((OnetError) t).getMsg());
        } else {
            this.fragment.show("支付失败");
        }
    }
}
