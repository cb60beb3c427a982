/*
 * Parses a news-list response into a NewsListBean for a NewNetCallBack, sends server errors to
 * onFail and ignores the other events.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.NewsListBean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;

final class NewsListListener implements onNetListener {
    final NewNetCallBack<NewsListBean> newNetCallBack;

    NewsListListener(NewNetCallBack<NewsListBean> newNetCallBack) {
        this.newNetCallBack = newNetCallBack;
    }

    @Override
    public void getSuccess(String res) {
        // There is no null check, so a response that fails to parse reaches the caller as a null
        // bean through onSuccess rather than through onFail.
        NewsListBean newsListBean = JsonUtil.parseJsonToBean(res, NewsListBean.class);
        newNetCallBack.onSuccess(newsListBean);
    }

    @Override
    public void getError(OnetError error) {
        newNetCallBack.onFail(error);
    }

    @Override
    public void parseError() {

    }

    @Override
    public void getNull() {

    }

    @Override
    public void afterParse(OnetBean result) {

    }

    @Override
    public void needLoginOverdue(OnetError onerror) {

    }

    @Override
    public void interfaceOverdue(OnetError onerror) {

    }

    @Override
    public void needBindPhone(OnetError onerror) {

    }
}
