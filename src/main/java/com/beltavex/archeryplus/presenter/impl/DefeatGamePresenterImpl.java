/*
 * Sends a concede request for one battle room and reports the result to DefeatGameLoadView. The
 * room number is wrapped in a RoomIdRequest and sent with the stored token through addQueue.
 * Success calls defeatSuccess, server failures call defeatError with the code, and exceptions show
 * a tip; failures are also logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.RoomIdRequest;
import com.beltavex.archeryplus.presenter.DefeatGamePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.DefeatGameLoadView;

import okhttp3.ResponseBody;

/**
 * 认输
 */
public class DefeatGamePresenterImpl extends BasePresenterImpl<DefeatGameLoadView>
        implements DefeatGamePresenter{

    public DefeatGamePresenterImpl(DefeatGameLoadView baseView) {
        super(baseView);
    }

    @Override
    public void defeatGame(int room) {
        RoomIdRequest request = new RoomIdRequest();
        request.setRoomId(room);
        addQueue(HttpManager.getInstance().getApiService()
                .defeatGame(getToken(),request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                // The reply body is unused; reaching Success is treated as the concession being
                // accepted.
                getView().defeatSuccess();

            }

            @Override
            public void onFailed(int code, String message) {
                getView().defeatError(code);
                Loger.e(code+"认输"+message);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                Loger.e("认输"+message);
            }

            @Override
            public void onToken() {
                Loger.e("认输 token");
            }
        });
    }

    @Override
    public DefeatGameLoadView getView() {
        // No cast is needed, since the class is typed with DefeatGameLoadView.
        return baseView;
    }
}
