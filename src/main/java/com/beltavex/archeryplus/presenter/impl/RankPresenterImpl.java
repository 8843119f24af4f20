/*
 * Loads one page of the rank list filtered by mlevel, id and age, and hands the RankEntity to
 * getRankSuccess. Failures go to showServerError with the server code, or with 0 for a local
 * exception. Lost connectivity goes to showNetError, and token callbacks do nothing.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.match.RankEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.RankPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.RankListLoadView;

public class RankPresenterImpl extends BasePresenterImpl<RankListLoadView> implements RankPresenter {
    public RankPresenterImpl(RankListLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getRankList(String mlevel, String id, int age, int page) {
        // The three filters and the page number are passed through unchanged after the token; no
        // paging state is kept in this presenter.
        addQueue(HttpManager.getInstance().getApiService().getRankList(getToken(), mlevel, id, age, page)
                , new OnNetResponseListener<RankEntity>() {
                    @Override
                    public void Success(RankEntity result) {
                        // The whole result is serialized with fastjson for the log before the view
                        // receives it.
                        Loger.e("getRankShare"+JSON.toJSONString(result));
                        getView().getRankSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().showServerError(code);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showNetError();
                    }

                    @Override
                    public void onException(String localMsg) {
                        getView().showServerError(0);
                    }

                    @Override
                    public void onToken() {

                    }
                });
    }
}
