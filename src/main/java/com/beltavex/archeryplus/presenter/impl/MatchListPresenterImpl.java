/*
 * Loads the match list and passes it to a MatchListLoadView. The request carries no token, and its
 * OnNetResponseListener adds an onNoNetwork case that lets the view show its network error;
 * success and failure reach the view, while exception and token callbacks do nothing.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.match.MatchEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.MatchListPresenter;
import com.beltavex.archeryplus.view.MatchListLoadView;

public class MatchListPresenterImpl extends BasePresenterImpl implements MatchListPresenter {
    /**
     * The constructor accepts only a MatchListLoadView, so the view that getView casts is always
     * of that type.
     */
    public MatchListPresenterImpl(MatchListLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getMatch() {
        addQueue(HttpManager.getInstance().getApiService().getCooperate(), new OnNetResponseListener<MatchEntity>() {

            @Override
            public void Success(MatchEntity matchEntity) {
                getView().getMatchSuccess(matchEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getMatchFailed(code,msg);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {

            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public MatchListLoadView getView() {
        return (MatchListLoadView) super.getView();
    }
}
