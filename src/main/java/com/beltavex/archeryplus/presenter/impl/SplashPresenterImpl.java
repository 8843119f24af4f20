/*
 * Fetches splash content and hands it to the view. Among these presenters it is the one request
 * made without a token, since getSplash takes no arguments. Failure and exception both end in the
 * same getSplashError, so the view cannot tell them apart.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.Splash;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.SplashPresenter;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.SplashLoadView;

import retrofit2.Call;

public class SplashPresenterImpl extends BasePresenterImpl implements SplashPresenter {

    /**
     * The view must also be a SplashLoadView, because getView casts baseView to it; any other
     * BaseLoadView fails with ClassCastException when a callback runs.
     */
    public SplashPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getSplash() {
        Call<Splash> call = HttpManager.getInstance().getApiService().getSplash();
        addQueue(call, new OnResponseListener<Splash>() {
            @Override
            public void Success(Splash response) {
                getView().getSplashSuccess(response);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getSplashError();
            }

            @Override
            public void onException(String e) {
                getView().getSplashError();
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public SplashLoadView getView() {
        return (SplashLoadView) baseView;
    }

}
