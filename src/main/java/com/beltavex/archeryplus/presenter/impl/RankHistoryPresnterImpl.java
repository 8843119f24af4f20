/*
 * Serves the rank-history screen. getRankShare fetches a RankEntity for the given mlevel and
 * passes it to getRankSuccess on RankHistoryLoadView. Every other outcome of that request (server
 * failure, no network, local exception or token callback) is only written to the log, so the view
 * is called only when the request succeeds.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.match.RankEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.RankHistoryPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.RankHistoryLoadView;

public class RankHistoryPresnterImpl extends BasePresenterImpl<RankHistoryLoadView>  implements RankHistoryPresenter{
    public RankHistoryPresnterImpl(RankHistoryLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getRankHistory(String mlevel) {

    }

    @Override
    public void getRankShare(String mlevel) {
        // The mlevel value is forwarded unchanged after the token, and the response is parsed as
        // the same RankEntity type that the rank-list presenter uses.
        addQueue(HttpManager.getInstance().getApiService().getRankShare(getToken(), mlevel)
                , new OnNetResponseListener<RankEntity>() {
                    @Override
                    public void Success(RankEntity result) {
                        getView().getRankSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The server code and message go only to the log, so a screen waiting on
                        // this request gets no error callback.
                        Loger.e(code + "排行榜分享" + msg );
                    }

                    @Override
                    public void onNoNetwork() {
                        Loger.e("排行榜分享onNoNetwork");
                    }

                    @Override
                    public void onException(String localMsg) {
                        Loger.e("排行榜分享" + localMsg );
                    }

                    @Override
                    public void onToken() {
                        Loger.e("排行榜分享 token");
                    }
                });
    }
}
