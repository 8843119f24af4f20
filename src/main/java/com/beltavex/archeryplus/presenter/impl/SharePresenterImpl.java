/*
 * Requests share content for four kinds of statistics (a medal, a monthly overview, a professional
 * result and a perfect result) and delivers the returned Share to the view. Each public method
 * fills its own request object and asks the API service for a Call. All four then go through the
 * private getShare, so success and error handling are the same whatever was asked for. The class
 * extends the raw BasePresenterImpl, keeps its view as a BaseLoadView and gets ShareView back by a
 * cast in getView.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.MedalShareRequest;
import com.beltavex.archeryplus.http.request.OwerViewRequest;
import com.beltavex.archeryplus.http.request.PerfectShareRequest;
import com.beltavex.archeryplus.http.request.ProfessionalShareRequest;
import com.beltavex.archeryplus.presenter.SharePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.ShareView;

import retrofit2.Call;

public class SharePresenterImpl extends BasePresenterImpl implements SharePresenter {
    /**
     * The view given here must also implement ShareView, because getView casts baseView to it; any
     * other BaseLoadView throws ClassCastException the first time a callback runs.
     */
    public SharePresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getMedalShare(String id) {
        MedalShareRequest request = new MedalShareRequest();
        // The id argument travels in the request's name field.
        request.setName(id);
        Call<Share> call = HttpManager.getInstance().getApiService().getMedalShare(getToken(),request);
        getShare(call);
    }

    @Override
    public void getOwerViewShare(int year, int month) {
        OwerViewRequest request = new OwerViewRequest();
        request.setYear(year);
        request.setMonth(month);
        Call<Share> call = HttpManager.getInstance().getApiService().getOwerViewShare(getToken(),request);
        getShare(call);
    }

    @Override
    public void getProfessionalShare(int year, int month, String level, int distance, String circle) {
        ProfessionalShareRequest request = new ProfessionalShareRequest();
        request.setYear(year);
        request.setMonth(month);
        // level fills the bow category and circle fills the target category; year, month and
        // distance are copied as given.
        request.setBowCategory(level);
        request.setDistance(distance);
        request.setTargetCategory(circle);
        Call<Share> call = HttpManager.getInstance().getApiService().getProffesionalShare(getToken(),request);
        getShare(call);
    }

    @Override
    public void getPerfectShare(int year, int month, String level) {
        PerfectShareRequest request = new PerfectShareRequest();
        request.setYear(year);
        request.setMonth(month);
        request.setBowCategory(level);
        Call<Share> call = HttpManager.getInstance().getApiService().getPerfectShare(getToken(),request);
        getShare(call);
    }

    @Override
    public ShareView getView() {
        return (ShareView) baseView;
    }

    /**
     * Used by all four getters: it queues the call and maps the outcome to the view. Success sends
     * the Share, a failure sends its error code, an exception is shown as a tip, and a token
     * callback is only logged.
     */
    private void getShare(Call<Share> call){
        addQueue(call, new OnResponseListener<Share>() {
            @Override
            public void Success(Share share) {
                getView().getShareSuccess(share);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getShareError(code);
                Loger.e(code+"分享"+msg);
            }

            @Override
            public void onException(String e) {
                getView().showTips(e);
                Loger.e("分享"+e);
            }

            @Override
            public void onToken() {
                Loger.e("分享"+"token");
            }
        });
    }
}
