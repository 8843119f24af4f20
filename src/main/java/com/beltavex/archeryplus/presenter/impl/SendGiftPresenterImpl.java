/*
 * Sends a gift to a room or battle and tells the SendGiftView the outcome. The gift id goes as its
 * own argument with the session token, while the room and battle ids travel in a SendGiftRequest.
 * The response body is not read; success echoes back the same Gift object. A 403 failure calls
 * moneyLess, a token callback reports 401 plus a re-login tip, and other failures and exceptions
 * go to sendGiftError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.gift.Gift;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.SendGiftRequest;
import com.beltavex.archeryplus.presenter.SendGiftPresenter;
import com.beltavex.archeryplus.view.SendGiftView;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class SendGiftPresenterImpl extends BasePresenterImpl<SendGiftView> implements SendGiftPresenter {


    public SendGiftPresenterImpl(SendGiftView view) {
        super(view);
    }

    @Override
    public void sendGift(final Gift gift, String roomId, String battleId) {
        SendGiftRequest request = new SendGiftRequest(roomId, battleId);
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().sendGift(getToken(), gift.getId(), request);
        addQueue(call, new OnNetResponseListener<ResponseBody>() {
            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String message) {
                // An exception has no status code, so 0 is reported.
                getView().sendGiftError(0);
            }

            @Override
            public void Success(ResponseBody response) {
                getView().sendGiftSuccess(gift);

            }

            @Override
            public void onFailed(int code, String message) {
                // 403: not enough balance for the gift
                if (code == 403) {
                    getView().moneyLess();
                } else {
                    getView().sendGiftError(code);
                }
            }

            @Override
            public void onToken() {
                // Reuses sendGiftError with 401 for an expired session, then shows a tip asking
                // the user to log in again.
                getView().sendGiftError(401);
                getView().showTips("token失效，请重新登录!");
            }
        });
    }
}
