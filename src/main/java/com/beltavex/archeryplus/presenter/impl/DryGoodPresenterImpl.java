/*
 * Fetches a page of InfoEntity items in a category for a DryGoodLoadView. getDryGood only chooses
 * which request to build and hands the Call to send, so both requests share one listener. Success
 * passes the entity to the view, no network shows the network error, and a server failure shows
 * its code. An exception shows a server error with 0.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.news.InfoEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.DryGoodPresenter;
import com.beltavex.archeryplus.view.DryGoodLoadView;

import retrofit2.Call;

public class DryGoodPresenterImpl extends BasePresenterImpl<DryGoodLoadView> implements DryGoodPresenter {
    public DryGoodPresenterImpl(DryGoodLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getDryGood(int type, String category, int page) {
        // Only 0 selects the hot list; any other type value, such as 1, gets the regular list.
        if (type == 0) {
            send(HttpManager.getInstance().getApiService().getHotDryGood(getToken(), category, page));
        } else {
            send(HttpManager.getInstance().getApiService().getDryGood(getToken(), category, page));
        }
    }

    private void send(Call<InfoEntity> call) {
        addQueue(call, new OnNetResponseListener<InfoEntity>() {
            @Override
            public void Success(InfoEntity infoEntity) {
                getView().getDryGoodSuccess(infoEntity);

            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onFailed(int code, String desc) {
                getView().showServerError(code);
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
