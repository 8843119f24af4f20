/*
 * Fetches match history for one id and hands it to a MatchHistoryLoadView. The request carries the
 * token and goes through addQueue; success and failure reach the view, the failure with its code
 * and message, while the exception and token callbacks are empty, so in those cases the view
 * receives no call.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.match.MatchHistoryEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.MatchHistoryPresenter;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.MatchHistoryLoadView;

public class MatchHistoryPresenterImpl extends BasePresenterImpl implements MatchHistoryPresenter {
    public MatchHistoryPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getMatchHistory(String id) {
        addQueue(HttpManager.getInstance().getApiService().getMatchHistory(getToken(),id), new OnResponseListener<MatchHistoryEntity>() {
            @Override
            public void Success(MatchHistoryEntity matchHistoryEntity) {
                getView().getMatchHistorySuccess(matchHistoryEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getMatchHistoryFailed(code,msg);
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
    public MatchHistoryLoadView getView() {
        // The view comes from the base class's getView and is cast here; a view of another type
        // would throw ClassCastException.
        return (MatchHistoryLoadView) super.getView();
    }
}
