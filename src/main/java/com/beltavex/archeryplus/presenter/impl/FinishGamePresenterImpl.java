/*
 * Ends a game in a battle room on the server and passes the result to a FinishGameLoadView.
 * finishGame wraps the int room id in a RoomIdRequest and queues the call with the token. The
 * OnResponseListener sends the FinishGameEntity to finishSuccess and a failure code to finishError
 * along with a log line. An exception message goes to showTips.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.RoomIdRequest;
import com.beltavex.archeryplus.presenter.FinishGamePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.FinishGameLoadView;

public class FinishGamePresenterImpl extends BasePresenterImpl implements FinishGamePresenter {
    public FinishGamePresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    /**
     * The constructor accepts any BaseLoadView, so it must be a FinishGameLoadView or each
     * callback throws ClassCastException.
     */
    @Override
    public FinishGameLoadView getView() {
        return (FinishGameLoadView) baseView;
    }

    @Override
    public void finishGame(int id) {
        RoomIdRequest request = new RoomIdRequest();
        request.setRoomId(id);
        addQueue(HttpManager.getInstance().getApiService().finishGame(getToken(), request), new OnResponseListener<FinishGameEntity>() {
            @Override
            public void Success(FinishGameEntity finishGameEntity) {
                getView().finishSuccess(finishGameEntity);
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                getView().finishError(responseCode);
                // The server message and the code go to the log, while the view gets only the
                // code.
                Loger.e(responseMsg+"结束比赛"+responseCode);
            }

            @Override
            public void onException(String exceptionMsg) {
                getView().showTips(exceptionMsg);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
