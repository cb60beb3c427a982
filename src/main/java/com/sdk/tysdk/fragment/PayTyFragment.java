/*
 * Builds the pay screen from a serialized TYPayParam. onCreateView reads the order from the
 * arguments, binds the views, shows the amount and starts the wallet and coupon requests. Their
 * callbacks write back into this fragment through the static access methods. The pay button reads
 * the checked radio id and starts one of four flows, each ending in a callback class that toasts
 * through show. progressDialog is opened by showProgress for the Alipay H5 and WeChat flows.
 */
package com.sdk.tysdk.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.Ry;

/**
 * The SDK's pay screen: the order's amount, the balance, the usable coupons, and paying by Alipay
 * H5, the Alipay app, WeChat (by the init config's provider) or the platform coin.
 */
public class PayTyFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the order and onCreateView reads it back.
     */
    private static final String ARG_PAY = "pay";

    private TYPayParam payParam;
    private TextView amountText;
    private TextView balanceText;
    private TextView couponHint;
    private TextView couponCount;
    private View couponIcon;
    private View couponRow;
    private RadioGroup payWays;
    /**
     * The last dialog opened by showProgress; null until then, which PayOrderCallBack checks
     * before dismissing it.
     */
    private Dialog progressDialog;
    /**
     * Never assigned in this class; the WeChat flow reaches it through accessIpaynowPlugin and
     * accessSetIpaynowPlugin.
     */
    private IpaynowPlugin ipaynowPlugin;
    private MyCouponListBean couponList;
    /**
     * Count of coupons that pass CouponListCallBack's test; that callback resets it to 0 before
     * each count.
     */
    private int usableCoupons;

    /**
     * Puts the order in the arguments so it survives the fragment being recreated; TYPayParam is
     * Serializable for this.
     */
    public static PayTyFragment newInstance(TYPayParam payParam) {
        PayTyFragment fragment = new PayTyFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAY, payParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment built without newInstance has no arguments, so getArguments returns null and
        // this line throws.
        payParam = (TYPayParam) getArguments().getSerializable(ARG_PAY);
        View view = inflater.inflate(Ry.layout.tysdkn_pay_ty_f, container, false);
        amountText = (TextView) view.findViewById(Ry.id.tysdkn_game_pay_price);
        balanceText = (TextView) view.findViewById(Ry.id.tysdkn_pay_right_wdye_tv);
        couponHint = (TextView) view.findViewById(Ry.id.tysdkn_tv_selected_discount);
        couponCount = (TextView) view.findViewById(Ry.id.tysdkn_recharge_tv_ybi_discount);
        couponIcon = view.findViewById(Ry.id.tysdkn_recharge_ybi_icon_discount);
        couponRow = view.findViewById(Ry.id.tysdkn_cb_choose_yb_coupon);
        payWays = (RadioGroup) view.findViewById(Ry.id.tysdkn_pay_tyb_right_layout);
        view.findViewById(Ry.id.tysdkn_pay_tyb_right_pay).setOnClickListener(this);
        // The amount is shown as given with the yuan sign, e.g. "30" becomes "30元".
        amountText.setText(payParam.amount + "元");
        // Both requests start on each view creation. Their callbacks fill the balance and coupon
        // views later, so those views must be bound first.
        NetHandler.GetWalletInfo(new WalletInfoCallBack(this));
        NetHandler.GetMyCouponList(new CouponListCallBack(this));
        return view;
    }

    /** The pay button: pays by the chosen way. */
    @Override
    public void onClick(View v) {
        // Returns -1 when no way is checked, which falls through to the final else.
        int way = payWays.getCheckedRadioButtonId();
        if (way == Ry.id.tysdkn_pay_tyb_right_zfb) {
            showProgress();
            // PayOrderCallBack with "alipayh5" dismisses the progress dialog and opens the
            // returned link.
            NetHandler.AliH5Order(payParam, new PayOrderCallBack(this, "alipayh5"));
        } else if (way == Ry.id.tysdkn_recharge_yubi_ali) {
            // Example: order A1, amount 30 and product Gem give
            // out_trade_no=A1&total_amount=30&subject=Gem.
            String orderInfo = "out_trade_no=" + payParam.orderNo + "&total_amount=" + payParam.amount
                    + "&subject=" + payParam.productName;
            // The result reaches AliPayHandler as what 1000. PayOrderCallBack with "alipay" does
            // nothing on success and toasts on failure.
            AppUtils.toAlipay(getActivity(), orderInfo, new AliPayHandler(this), new PayOrderCallBack(this, "alipay"));
        } else if (way == Ry.id.tysdkn_recharge_wx) {
            NewInitSdkBean config = TYAppService.sNewInitSdkBean;
            // The init config is static and may not be loaded yet. Without it the provider is
            // unknown, so the payment fails before any dialog opens.
            if (config == null) {
                show("支付失败");
                return;
            }
            showProgress();
            // The config's provider name picks the WeChat route; canNOW is true only for "nowpay".
            NetHandler.CreateOrder(getActivity(), config.weixinpay, payParam, config.canNOW(),
                    new WeixinOrderCallBack(this));
        } else if (way == Ry.id.tysdkn_recharge_yubi_yue) {
            // The password dialog calls CoinPayPassCallBack.pay, which opens its own paying dialog
            // and calls accessCoinPay.
            Dialogs.showTYPayPassDialog(getActivity(), payParam.amount, new CoinPayPassCallBack(this));
        } else {
            show("请选择支付方式");
        }
    }

    private void showProgress() {
        // Indeterminate and cancelable, and no cancel listener is set, so dismissing it does not
        // stop the request.
        progressDialog = ProgressDialog.show(getActivity(), null, "请稍候...", true, true);
    }

    void show(String msg) {
        AppUtils.show(getActivity(), msg);
    }

    /**
     * These static methods let the package's callback classes read and write this fragment's
     * private state.
     */
    static String accessAmount(PayTyFragment fragment) {
        return fragment.payParam.amount;
    }

    static TYPayParam accessPayParam(PayTyFragment fragment) {
        return fragment.payParam;
    }

    static TextView accessCouponHint(PayTyFragment fragment) {
        return fragment.couponHint;
    }

    /** Pays the order with the platform coin and the entered password. */
    static void accessCoinPay(PayTyFragment fragment, TYPayParam payParam, String password, AlertDialog dialog) {
        NetHandler.CoinPay(payParam, password, new CoinPayCallBack(fragment, dialog));
    }

    static Dialog accessProgressDialog(PayTyFragment fragment) {
        return fragment.progressDialog;
    }

    /**
     * Ignores its argument and returns the shared static config, which may be null.
     */
    static NewInitSdkBean accessInitConfig(PayTyFragment fragment) {
        return TYAppService.sNewInitSdkBean;
    }

    static IpaynowPlugin accessIpaynowPlugin(PayTyFragment fragment) {
        return fragment.ipaynowPlugin;
    }

    static IpaynowPlugin accessSetIpaynowPlugin(PayTyFragment fragment, IpaynowPlugin plugin) {
        // The setters return the value they assign.
        return fragment.ipaynowPlugin = plugin;
    }

    static TextView accessBalanceText(PayTyFragment fragment) {
        return fragment.balanceText;
    }

    static MyCouponListBean accessCouponList(PayTyFragment fragment) {
        return fragment.couponList;
    }

    static MyCouponListBean accessSetCouponList(PayTyFragment fragment, MyCouponListBean list) {
        return fragment.couponList = list;
    }

    static int accessUsableCoupons(PayTyFragment fragment) {
        return fragment.usableCoupons;
    }

    static int accessSetUsableCoupons(PayTyFragment fragment, int count) {
        return fragment.usableCoupons = count;
    }

    static int accessCountUsableCoupon(PayTyFragment fragment) {
        // Post-increment, so it returns the count from before adding one; CouponListCallBack
        // ignores the result.
        return fragment.usableCoupons++;
    }

    static TextView accessCouponCount(PayTyFragment fragment) {
        return fragment.couponCount;
    }

    static View accessCouponIcon(PayTyFragment fragment) {
        return fragment.couponIcon;
    }

    static View accessCouponRow(PayTyFragment fragment) {
        return fragment.couponRow;
    }
}
