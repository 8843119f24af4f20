/*
 * Requests training overview statistics in two variants, professional and perfect, both returning
 * an OverView, and routes each result to its own view method. The public methods build the call
 * and hand it to send with a flag naming the variant; send registers one listener whose Success
 * branches on that flag. getView casts baseView to TrainSummaryLoadView, so the view given to the
 * constructor must implement it.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.trainanalasyse.OverView;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.TrainSummaryPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.TrainSummaryLoadView;

import retrofit2.Call;

public class TrainSummaryPresenterImpl extends BasePresenterImpl implements TrainSummaryPresenter {
    public TrainSummaryPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getProfessionalOverView(int orderBy, int count, String tag) {
        // The authorization value is built here as "Bearer " plus DemoCache.token; only this
        // variant takes a tag, and false routes its result to the professional callback.
        send(HttpManager.getInstance().getApiService().getProfessionalOverView("Bearer " + DemoCache.token, orderBy, count, tag), false);
    }

    @Override
    public void getPerfectOverview(int orderBy, int count) {
        // true makes send route the result to getPerfectOverViewSuccess.
        send(HttpManager.getInstance().getApiService().getPerfectOverView("Bearer " + DemoCache.token, orderBy, count), true);
    }

    @Override
    public TrainSummaryLoadView getView() {
        return (TrainSummaryLoadView) baseView;
    }

    /**
     * isPerfect is final so the anonymous listener can read it when the response arrives; it is
     * the only thing that tells the two variants apart.
     */
    private void send(Call<OverView> call, final boolean isPerfect) {
        addQueue(call, new OnResponseListener<OverView>() {
            @Override
            public void Success(OverView response) {
                if (isPerfect) {
                    getView().getPerfectOverViewSuccess(response);
                }else  {
                    getView().getProfessionalOverViewSuccess(response);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A server failure is only logged, with the code after the message; the view is
                // not told.
                Loger.e(msg+"总览"+ code );
            }

            @Override
            public void onException(String erromsg) {
                // An exception's message is shown to the user as a tip.
                getView().showTips(erromsg);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
