/*
 * Sends the two steps of entering a battle-room game: prepareGame posts a PrepareGameRequest for a
 * room, and readyToStart posts a ReadyStartRequest built by the caller. Both queue the call
 * through addQueue with an OnResponseListener and report through getView(), which casts the stored
 * base view to PrepareGameLoadView. Both successes end in prepareSuccess and both server failures
 * end in prepareGameError, so the view handles the two requests with one success method and one
 * error method.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.battleroom.PrepareGameEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.PrepareGameRequest;
import com.beltavex.archeryplus.http.request.ReadyStartRequest;
import com.beltavex.archeryplus.presenter.PrepareGamePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.PrepareGameLoadView;

import okhttp3.ResponseBody;

/**
 * Extends the raw BasePresenterImpl, so the typed view comes from the getView override at the end
 * of the class, not from a generic parameter.
 */
public class PrepareGamePresenterImpl extends BasePresenterImpl implements PrepareGamePresenter {


    public PrepareGamePresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void prepareGame(int roomId, int isInside) {
        PrepareGameRequest prepareGameRequest = new PrepareGameRequest();
        prepareGameRequest.setRoomId(roomId);
        // The isInside argument is stored in the request's round field.
        prepareGameRequest.setRound(isInside);

        addQueue(HttpManager.getInstance().getApiService().prepareGame(getToken(), prepareGameRequest)
                , new OnResponseListener<PrepareGameEntity>() {

                    @Override
                    public void Success(PrepareGameEntity data) {

                            getView().prepareSuccess(data);

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Loger.e(msg + "准备游戏"+code);
                        getView().prepareGameError(code);

                    }

                    @Override
                    public void onToken() {
                    }

                    @Override
                    public void onException(String localMsg) {
                        // A local exception shows its message as a tip and does not reach
                        // prepareGameError, so the view's error handler sees only server failures.
                        getView().showTips(localMsg);
                    }
                });
    }

    @Override
    public void readyToStart(ReadyStartRequest request) {
        addQueue(HttpManager.getInstance().getApiService().prepareStart(getToken(), request)
                , new OnResponseListener<ResponseBody>() {

                    @Override
                    public void Success(ResponseBody data) {
                        Loger.e("首轮准备 成功");
                        // This call returns only a raw ResponseBody, so prepareSuccess receives
                        // null here. Any prepareSuccess implementation must accept a null
                        // argument.
                        getView().prepareSuccess(null);

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                        Loger.e(msg + "首轮准备"+code);
                        getView().prepareGameError(code);

                    }

                    @Override
                    public void onToken() {
                        Loger.e("首轮准备 onToken");
                    }

                    @Override
                    public void onException(String localMsg) {
                        Loger.e("首轮准备 "+localMsg);
                        getView().showTips(localMsg);
                    }
                });
    }
    @Override
    public PrepareGameLoadView getView() {
        // The constructor accepts any BaseLoadView, but this cast throws ClassCastException unless
        // that view also implements PrepareGameLoadView.
        return (PrepareGameLoadView) baseView;
    }
}
