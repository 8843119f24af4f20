/*
 * Fetches one friend's profile by accId and forwards it to a FriendInfoLoadView. getFriendInfo
 * builds the call with the current token and queues it with addQueue. On success the listener logs
 * the result as JSON, then passes it to getInfoSuccess.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.friend.FriendInfo;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.FriendInfoPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.FriendInfoLoadView;

import retrofit2.Call;

public class FriendInfoPresenterImpl extends BasePresenterImpl implements FriendInfoPresenter {


    public FriendInfoPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getFriendInfo(String accId) {
        Call<FriendInfo> call = HttpManager.getInstance().getApiService().getFriendInfo(getToken(), accId);
        addQueue(call, new OnResponseListener<FriendInfo>() {
            @Override
            public void Success(FriendInfo friendInfo) {
                Loger.e(JSON.toJSONString(friendInfo));
                getView().getInfoSuccess(friendInfo);
            }

            @Override
            public void onFailed(int code, String error) {
                Loger.e(code + error);
                // A server failure passes its code to getInfoError. An exception passes 0 there,
                // since onException receives no code, and also shows the exception text as a tip.
                getView().getInfoError(code);
            }

            @Override
            public void onException(String exception) {
                Loger.e(exception);
                getView().getInfoError(0);
                getView().showTips(exception);
            }

            @Override
            public void onToken() {
                // onToken only logs; the view is not told.
                Loger.e("token");
            }
        });
    }
    @Override
    public FriendInfoLoadView getView() {
        return (FriendInfoLoadView) baseView;
    }
}
