/*
 * Fetches a Rong token from the server, either for the signed-in user or for a guest, and hands
 * the result to the attached view. Each method builds a Retrofit call through the shared
 * HttpManager API service and passes it to addQueue from BasePresenterImpl with a listener.
 * Success goes to a view method. Server failures go to getTokenError and a log line, and
 * exceptions are only logged. The base class stores the view as baseView, and it is cast to
 * RongTokenView on each use.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.RongToken;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.RongRequest;
import com.beltavex.archeryplus.presenter.RongTokenPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.RongTokenView;

import retrofit2.Call;

public class RongTokenPresenterImpl extends BasePresenterImpl implements RongTokenPresenter {

    public RongTokenPresenterImpl(BaseLoadView baseLoadView) {
        super(baseLoadView);
    }

    @Override
    public RongTokenView getView() {
        // The constructor takes any BaseLoadView, so if that view does not implement RongTokenView
        // this cast throws ClassCastException at the first callback.
        return (RongTokenView) baseView;
    }

    @Override
    public void getUserToken() {
        RongRequest request = new RongRequest();
        request.setUserId(getUserId());
        Call<RongToken> call = HttpManager.getInstance().getApiService().getRongRun(getToken());
        addQueue(call, new OnResponseListener<RongToken>() {
            @Override
            public void onException(String message) {
                Loger.e( "融云异常"+ message);
            }

            @Override
            public void onToken() {
            }

            @Override
            public void Success(RongToken response) {
                getView().getTokenSuccess(response);

            }

            @Override
            public void onFailed(int code, String message) {
                // The view receives only the code; the message goes to the log.
                getView().getTokenError(code);
                Loger.e( "获取融云token失败"+code+message);
            }
        });
    }

    @Override
    public void getGuest() {
        Loger.e( "guest");
        RongRequest request = new RongRequest();
        // The guest call carries a RongRequest with the fixed user id guest and no session token.
        request.setUserId("guest");
        Call<RongToken> call = HttpManager.getInstance().getApiService().getRongToken(request);
        addQueue(call, new OnResponseListener<RongToken>() {
            @Override
            public void onException(String message) {
                Loger.e( "融云异常"+ message);
            }

            @Override
            public void onToken() {
            }

            @Override
            public void Success(RongToken response) {
                // Guest success uses its own view callback, while failures share getTokenError
                // with the user path.
                getView().getGuestSuccess(response);

            }

            @Override
            public void onFailed(int code, String message) {
                getView().getTokenError(code);
                Loger.e( "获取融云token失败"+code+message);
            }
        });
    }

}
