/*
 * Hosts either the pay screen or a web page, chosen by its intent extras, and serves the
 * photo-picking dialog. onCreate starts SDK init and a wallet info request, then mounts
 * PayTyFragment when EXTRA_PAY holds a TYPayParam, or otherwise loads EXTRA_URL in a WebView.
 * Activity results go to photoHandler and then refresh photoAdapter, which the latest photo dialog
 * owns together with its paths list and listeners.
 */
package com.sdk.tysdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.fragment.PayTyFragment;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.handle.PhotoHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's activity: it shows the pay screen for the TYPayParam its intent carries, or else the
 * page whose address its intent carries, with the H5 bridge (TYWebViewJS) as the page's JavaScript
 * interface "tysdk".
 */
public class TYActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PAY = "pay";
    /**
     * onActivityResult forwards results here only when this is non-null.
     */
    PhotoHandler photoHandler;
    /**
     * Replaced by each new photo dialog; refreshed after every activity result so a path added to
     * its list is drawn.
     */
    private ArrayAdapter<String> photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither outcome of the init is acted on here.
        NetHandler.InitSdk(this, new NewNetCallBack<NewInitSdkBean>() {
            @Override
            public void onSuccess(NewInitSdkBean result) {
            }

            @Override
            public void onFail(OnetError e) {
            }
        });
        NetHandler.GetWalletInfo(new ZJInfoCallBack(this));
        // A pay parameter wins; the URL extra is read only when EXTRA_PAY is absent.
        TYPayParam param = (TYPayParam) getIntent().getSerializableExtra(EXTRA_PAY);
        if (param != null) {
            // The fragment replaces the activity's root content view, so no layout file is needed.
            getFragmentManager().beginTransaction().replace(android.R.id.content, PayTyFragment.newInstance(param)).commit();
        } else {
            showPage(getIntent().getStringExtra(EXTRA_URL));
        }
    }

    private void showPage(String url) {
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link clicks load inside this WebView instead of leaving for
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl so the first page can already call window.tysdk.
        webView.addJavascriptInterface(new TYWebViewJS(webView, this), "tysdk");
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoHandler != null) {
            photoHandler.onActivityResult(requestCode, resultCode, data);
        }
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    /** The chosen photos, a button that picks one more (up to count), upload and cancel; shown on the UI thread. */
    public void showSeletePhotoDialog(final TYActivity activity, final int count, final OnLoad onLoad) {
        // Building the dialog is moved to the UI thread, so callers on other threads may invoke
        // this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPhotoDialog(activity, count, onLoad);
            }
        });
    }

    private void showPhotoDialog(TYActivity activity, int count, OnLoad onLoad) {
        // A fresh list for each dialog, backing the adapter and shared with the pick and upload
        // listeners.
        List<String> paths = new ArrayList<>();
        photoAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, paths);
        ListView list = new ListView(activity);
        list.setAdapter(photoAdapter);
        Button pick = new Button(activity);
        pick.setText("选择照片");
        pick.setOnClickListener(new SelectPhotoListener(this, paths, count, activity));
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(pick);
        content.addView(list);
        new AlertDialog.Builder(activity)
                .setTitle("上传图片")
                .setView(content)
                .setPositiveButton("上传", new UploadConfirmListener(this, paths, activity, onLoad))
                .setNegativeButton("取消", new DismissListener(this))
                .show();
    }
}
