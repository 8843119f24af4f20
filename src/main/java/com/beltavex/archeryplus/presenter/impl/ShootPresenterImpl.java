/*
 * Tells the server that shooting is finished for one round of a room and passes the outcome to the
 * view. roomId and round go into a PrepareGameRequest that is sent with the token. Success calls
 * shootSuccess without reading the body, a failure hands its code to shootError, and an exception
 * is shown as a tip; every non-success path is also logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.PrepareGameRequest;
import com.beltavex.archeryplus.presenter.ShootPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ShootLoadView;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class ShootPresenterImpl extends BasePresenterImpl<ShootLoadView> implements ShootPresenter {

    public ShootPresenterImpl(ShootLoadView baseView) {
        super(baseView);
    }

    @Override
    public void finishShoot(int roomId, int round) {
        PrepareGameRequest request = new PrepareGameRequest();
        request.setRoomId(roomId);
        request.setRound(round);
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().finishShooting(getToken(), request);
        addQueue(call, new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().shootSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().shootError(code);
                Loger.e(code + "结束射击" + msg);
            }

            @Override
            public void onException(String e) {
                getView().showTips(e);
                Loger.e("结束射击" + e);
            }

            @Override
            public void onToken() {
                // A token callback only logs, so the view is left as it was.
                Loger.e("结束射击onToken");
            }
        });
    }

    @Override
    public ShootLoadView getView() {
        return baseView;
    }

}
