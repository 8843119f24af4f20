/*
 * Sends friend requests, deletions and acceptances for the current token and reports each result
 * to a FriendLoadView. addFriend and deleteFriend pass the accId directly and share handResuest,
 * whose boolean picks the success callback and failure tip. agreeFriend wraps the id in a
 * UserIdRequest body and uses its own listener.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.UserIdRequest;
import com.beltavex.archeryplus.presenter.FriendPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.FriendLoadView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class FriendPresenterImpl extends BasePresenterImpl implements FriendPresenter {


    public FriendPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void addFriend(String accId) {
        Call<ResponseBody> add = HttpManager.getInstance().getApiService().addFriend(getToken(), accId);
        handResuest(add, true);

    }

    @Override
    public void deleteFriend(String accId) {
        Call<ResponseBody> delete = HttpManager.getInstance().getApiService().deleteFriend(getToken(), accId);
        handResuest(delete, false);
    }

    @Override
    public void agreeFriend(String accId) {
        UserIdRequest request = new UserIdRequest(accId);
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().agreeFriend(getToken(), request);
        // Any failure to accept shows the generic add-friend failure tip, whatever the code. The
        // code and error text are not logged.
        addQueue(call, new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody body) {
                getView().agreeFriendSuccess();
                Loger.e("已同意");
            }

            @Override
            public void onFailed(int code, String error) {
                getView().showTips("添加好友失败");
            }

            @Override
            public void onException(String exception) {
                getView().showTips(exception);
            }

            @Override
            public void onToken() {

            }
        });
    }

    /**
     * isFriend true marks an add request, so success calls addFriendSuccess. False marks a
     * deletion, so success calls deleteFriendSuccess.
     */
    private void handResuest(Call<ResponseBody> call, final boolean isFriend) {
        addQueue(call, new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody body) {
                if (isFriend) {
                    getView().addFriendSuccess();
                } else {
                    getView().deleteFriendSuccess();
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (isFriend) {
                    // Only an add request checks the code: 400 shows the cannot-add-yourself tip
                    // and any other code the generic add failure. A failed delete shows the
                    // delete-failure tip whatever the code.
                    if (code == 400) {
                        getView().showTips("不能添加自己");
                    } else {
                        getView().showTips("添加失败");
                    }
                } else {
                    getView().showTips("删除好友失败");
                }
            }

            @Override
            public void onException(String exception) {
                // An exception from either request shows the raw exception text as the tip.
                getView().showTips(exception);
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public FriendLoadView getView() {
        return (FriendLoadView) baseView;
    }
}
