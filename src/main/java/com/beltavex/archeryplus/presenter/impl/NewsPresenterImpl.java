/*
 * Loads paged news lists for a NewsLoadView through two overloads that handle results the same
 * way. Success passes the whole InfoEntity to getNewsSuccess and failures show a server error with
 * the code. Lost network shows the network view, and exceptions show a server error with code 0.
 * The overloads differ only in which endpoint builds the call.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.text.TextUtils;

import com.beltavex.archeryplus.entity.news.InfoEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.NewsPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.NewsLoadView;

import retrofit2.Call;

public class NewsPresenterImpl extends BasePresenterImpl<NewsLoadView> implements NewsPresenter {
    public NewsPresenterImpl(NewsLoadView view) {
        super(view);
    }

    @Override
    public void getNews(String type, int page) {
        // The two-argument form always uses the plain news endpoint with the type and page.
        addQueue(HttpManager.getInstance().getApiService().getNews(getToken(), type, page), new OnNetResponseListener<InfoEntity>() {
            @Override
            public void Success(InfoEntity data) {
                getView().getNewsSuccess(data);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showServerError(code);
                Loger.e(msg + "新闻" + code);

            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
                Loger.e("新闻" + msg);

            }
        });
    }

    @Override
    public void getNews(String type, int page, String tag) {
        // The tag picks the endpoint. The literal "热门" uses the hot endpoint and drops the tag, a
        // null or empty tag calls the category endpoint with an empty string, and any other tag is
        // passed to the category endpoint as is. For example, a null tag becomes "", so the
        // request never carries null.
        Call<InfoEntity> call = "热门".equals(tag)?HttpManager.getInstance().getApiService().getHotDryGood(getToken(), type, page):TextUtils.isEmpty(tag) ?
                HttpManager.getInstance().getApiService().getCategoryInfo(getToken(), type, page, ""):
                HttpManager.getInstance().getApiService().getCategoryInfo(getToken(), type, page, tag);
        addQueue(call, new OnNetResponseListener<InfoEntity>() {
            @Override
            public void Success(InfoEntity data) {
                getView().getNewsSuccess(data);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showServerError(code);
                Loger.e(msg + "新闻" + code);

            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
                Loger.e("新闻" + msg);

            }
        });
    }
}
