/*
 * Fetches a LogicEntity by id and reports it to a LogicLoadView. The presenter is typed with
 * LogicLoadView through the generic base, so getView needs no cast or override here, and it uses
 * OnNetResponseListener, whose extra onNoNetwork callback shows a fixed network tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.shop.LogicEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.LogicPresent;
import com.beltavex.archeryplus.view.LogicLoadView;

public class LogicPresentImpl extends BasePresenterImpl<LogicLoadView> implements LogicPresent {

    public LogicPresentImpl(LogicLoadView baseView) {
        super(baseView);
    }


    @Override
    public void getLogicDetail(String id) {
        addQueue(HttpManager.getInstance().getApiService().getLogicDetail(getToken(), id),
                new OnNetResponseListener<LogicEntity>() {
                    @Override
                    public void Success(LogicEntity logicEntity) {
                        getView().getLogicDetailSuccess(logicEntity);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Both the code and the message go to the view, so it can tell kinds of
                        // failure apart.
                        getView().getLogicDetailError(code,msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");
                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);
                    }

                    @Override
                    public void onToken() {

                    }
                });

    }
}
