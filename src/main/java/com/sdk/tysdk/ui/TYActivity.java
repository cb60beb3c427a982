package com.sdk.tysdk.ui;

import android.app.Activity;
import android.os.Bundle;

import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.fragment.PayTyFragment;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;

/**
 * The SDK's activity (a minimal one: the pay screen's host until the full activity is merged).
 */
public class TYActivity extends Activity {
    public static final String EXTRA_PAY = "pay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetHandler.InitSdk(this, new NewNetCallBack<NewInitSdkBean>() {
            @Override
            public void onSuccess(NewInitSdkBean bean) {
            }

            @Override
            public void onFail(OnetError error) {
            }
        });
        TYPayParam param = (TYPayParam) getIntent().getSerializableExtra(EXTRA_PAY);
        if (param != null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, PayTyFragment.newInstance(param)).commit();
        }
    }
}
