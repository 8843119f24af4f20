/*
 * Submits one round of integer scores for a room and tells a SubmmitLoadView whether it worked;
 * the response body is not read.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.SubmmitRequest;
import com.beltavex.archeryplus.presenter.SubmmitPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.SubmmitLoadView;

import java.util.List;

import okhttp3.ResponseBody;

public class SubmmitPresenterImpl extends BasePresenterImpl<SubmmitLoadView> implements SubmmitPresenter {

    public SubmmitPresenterImpl(SubmmitLoadView baseView) {
        super(baseView);
    }

    @Override
    public void submmitScore(int matchId,int round,List<Integer> matchScoreList) {
        // The matchId argument is stored as the request's room ID, together with the round and the
        // score list in its order.
        SubmmitRequest submmitRequest=new SubmmitRequest();
        submmitRequest.setRoomId(matchId);
        submmitRequest.setRound(round);
        submmitRequest.setScores(matchScoreList);
        addQueue(HttpManager.getInstance().getApiService().submmitScore(getToken(), submmitRequest),
                new OnResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody responseBody) {
                        // Success carries no data to the view; the ResponseBody is ignored.
                        getView().submmitSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure hands only the code to the view and logs the message. An
                        // exception shows its error text as a tip instead.
                        getView().submmitError(code);
                        Loger.e(msg+"提交比分"+code);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("提交比分 token");
                    }

                    @Override
                    public void onException(String error) {
                        getView().showTips(error);
                        Loger.e("提交比分"+error);
                    }
                });
    }

    /**
     * Returns the base class's view typed as SubmmitLoadView.
     */
    @Override
    public SubmmitLoadView getView() {
        return baseView;
    }
}
