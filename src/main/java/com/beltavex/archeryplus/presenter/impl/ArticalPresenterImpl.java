/*
 * Fetches a page of articles for a user and passes them to an ArticalView. The user_id is sent as
 * given rather than taken from the token, server failures are only logged, and exceptions are
 * shown as tips.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.home.ArticalBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.ArticalPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ArticalView;
import com.beltavex.archeryplus.view.BaseLoadView;

public class ArticalPresenterImpl extends BasePresenterImpl implements ArticalPresenter {
    public ArticalPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getArtical(String user_id, int page, int per) {
        // page and per go to the API unchanged and are not checked here.
        addQueue(HttpManager.getInstance().getApiService().getArtical(user_id,page,per),
                new OnResponseListener<ArticalBean>() {
                    @Override
                    public void Success(ArticalBean data) {
                        getView().getArticalSuccess(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Only the logging line sees the failure, so the view gets no callback for
                        // it.
                        Loger.e(msg+code);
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

    @Override
    public ArticalView getView() {
        return (ArticalView) baseView;
    }
}
