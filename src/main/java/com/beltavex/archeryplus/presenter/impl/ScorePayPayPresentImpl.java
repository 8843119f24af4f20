/*
 * Buys a goods item with points. The goods id is wrapped in a BuyReqeust and sent with the session
 * token, and the returned IdBean goes to scorePaySuccess. The no-network, exception and failure
 * paths each end in a tip: a fixed network message, the raw exception text, or a fixed retry
 * message. The token callback is empty.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.BuyReqeust;
import com.beltavex.archeryplus.presenter.ScorePayPresent;
import com.beltavex.archeryplus.view.ScorePayView;

import retrofit2.Call;

public class ScorePayPayPresentImpl extends BasePresenterImpl<ScorePayView> implements ScorePayPresent{

    public ScorePayPayPresentImpl(ScorePayView view) {
        super(view);
    }

    @Override
    public void scorePay(String goodsId) {
        Call<IdBean> call = HttpManager.getInstance().getApiService().payByScore(getToken(), new BuyReqeust(goodsId));
        addQueue(call, new OnNetResponseListener<IdBean>() {
            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void Success(IdBean idBean) {
                getView().scorePaySuccess(idBean);
            }

            @Override
            public void onFailed(int code, String message) {
                // The server's code and message are dropped here, so every failure shows the same
                // generic retry tip.
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onToken() {

            }
        });
    }
}
