/*
 * Asks the server to remove a user from a room, sending the token with a TickUserRequest built
 * from the room number and user id. Success calls tickSuccess. A failure calls tickError with the
 * server code and then shows the server message. A token callback only logs.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.TickUserRequest;
import com.beltavex.archeryplus.presenter.TickUserPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.TickLoadView;

import okhttp3.ResponseBody;

/**
 * 房主把对方踢出房间（room/kick）
 */
public class TickUserPresenterImpl extends BasePresenterImpl<TickLoadView> implements TickUserPresenter {

    public TickUserPresenterImpl(TickLoadView baseView) {
        super(baseView);
    }

    @Override
    public void tickUser(int roomId, String userId) {
        TickUserRequest request = new TickUserRequest();
        request.setRoomId(roomId);
        request.setUserId(userId);
        addQueue(HttpManager.getInstance().getApiService().tickUser(getToken(), request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody bean) {
                getView().tickSuccess();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                getView().tickError(errorCode);
                getView().showTips(message);
            }

            // Unlike onFailed, this path never calls tickError, so a view that resets itself in
            // tickError will not do so after an exception.
            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("token 踢人");
            }
        });
    }
}
