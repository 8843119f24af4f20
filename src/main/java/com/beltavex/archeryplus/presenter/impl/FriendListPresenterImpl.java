/*
 * Loads friend lists into a FriendListLoadView. getFriend() fetches the current user's friends,
 * getOnLine() those online, and getFriend(userId) another user's friends. The first two share the
 * listener in getFriends; the third builds its own, which differs only in showing no tip on
 * exceptions. Every success goes to getFriendSuccess and a lost network to showNetError. Server
 * failures go to both getFriendError and showServerError with the same code.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.friend.FriendEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.FriendListPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.FriendListLoadView;

import retrofit2.Call;

public class FriendListPresenterImpl extends BasePresenterImpl implements FriendListPresenter {
    public FriendListPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getFriend() {
        Call<FriendEntity> friend = HttpManager.getInstance().getApiService().getFriend(getToken());
        getFriends(friend);
    }

    /**
     * Shared by getFriend() and getOnLine(), so both lists arrive through the same view callbacks
     * and the view cannot tell from the callback which list it got.
     */
    private void getFriends(Call<FriendEntity> Call) {
        addQueue(Call, new OnNetResponseListener<FriendEntity>() {

            @Override
            public void Success(FriendEntity entity) {
                getView().getFriendSuccess(entity);

            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();

            }

            @Override
            public void onFailed(int code, String error) {
                getView().getFriendError(code);
                Loger.e(code + error);
                getView().showServerError(code);
            }

            @Override
            public void onException(String exception) {
                getView().showTips(exception);
                // Shows the exception text as a tip, then the server error with code 0, since
                // onException receives no code.
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public void getOnLine() {
        Call<FriendEntity> friend = HttpManager.getInstance().getApiService().getOnLineFriend(getToken());
        getFriends(friend);

    }

    @Override
    public void getFriend(String userId) {
        Call<FriendEntity> friend = HttpManager.getInstance().getApiService().getOtherFriend(getToken(), userId);
        addQueue(friend, new OnNetResponseListener<FriendEntity>() {

            @Override
            public void Success(FriendEntity entity) {
                getView().getFriendSuccess(entity);

            }

            @Override
            public void onFailed(int code, String error) {
                getView().getFriendError(code);
                Loger.e(code + error);
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();

            }

            @Override
            public void onException(String exception) {
                // Unlike the shared listener in getFriends, an exception here shows only the
                // server error with code 0 and no tip.
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }


    @Override
    public FriendListLoadView getView() {
        return (FriendListLoadView) baseView;
    }


}
