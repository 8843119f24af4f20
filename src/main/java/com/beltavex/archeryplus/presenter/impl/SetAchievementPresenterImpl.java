/*
 * Sends one request that records an achievement for a given month and round, then reports the
 * result to the view. The three arguments are wrapped in a SetachievementRequest and sent with the
 * current token. The response body is not read: success only triggers SetAchicvementSuccess, a
 * failure passes its code on, an exception shows its message, and a token callback does nothing.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.discover.rate.entity.SetachievementRequest;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.SetAchievePresenter;
import com.beltavex.archeryplus.view.SetAchicvementView;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class SetAchievementPresenterImpl extends BasePresenterImpl<SetAchicvementView> implements SetAchievePresenter {
    public SetAchievementPresenterImpl(SetAchicvementView baseView) {
        super(baseView);
    }

    @Override
    public void setAchievement(String achievementId, String month, int round) {
        SetachievementRequest request = new SetachievementRequest(achievementId, month, round);
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().setachievement(getToken(), request);
        addQueue(call, new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                getView().SetAchicvementSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().SetAchicvementError(code);
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onToken() {

            }
        });
    }

    /**
     * Narrows the view to SetAchicvementView so the callbacks can reach its specific methods.
     */
    @Override
    public SetAchicvementView getView() {
        return baseView;
    }
}
