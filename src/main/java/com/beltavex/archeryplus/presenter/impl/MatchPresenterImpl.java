/*
 * Starts a match for a phone number or binds a device to a match, and reports the result to a
 * MatchLoadView. matchInit and bindMatch both build a call and hand it to the private match
 * method, whose listener reports only success to the view and logs the other outcomes.
 * getMatchError sends the same init request as matchInit but reports success through
 * getMatchErrorSuccess, so the view can tell that path apart.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.match.MatchInitEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.BindArrowRequest;
import com.beltavex.archeryplus.presenter.MatchPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.MatchLoadView;

import retrofit2.Call;

public class MatchPresenterImpl extends BasePresenterImpl<MatchLoadView> implements MatchPresenter {
    public MatchPresenterImpl(MatchLoadView baseView) {
        super(baseView);
    }


    @Override
    public void matchInit(String phone) {

        match(HttpManager.getInstance().getApiService().matchInit(getToken(),phone));

    }

    @Override
    public void bindMatch(String device, String code) {

        BindArrowRequest arrowRequest=new BindArrowRequest();
        // The device argument fills the request body's code field, while the code argument is
        // passed to the API separately.
        arrowRequest.setCode(device);
        match(HttpManager.getInstance().getApiService().bindMatch(getToken(),arrowRequest,code));
    }


    @Override
    public void getMatchError(String phone) {

        addQueue(HttpManager.getInstance().getApiService().matchInit(getToken(),phone), new OnResponseListener<MatchInitEntity>() {

            @Override
            public void Success(MatchInitEntity matchInitEntity) {
                Loger.e("matchexrtrasuccessful");
            getView().getMatchErrorSuccess(matchInitEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(msg+"matchextra "+code);

            }

            @Override
            public void onException(String msg) {
                Loger.e(msg+"matchextra ");

            }

            @Override
            public void onToken() {
                Loger.e("matchextra onToken");
            }
        });
    }

    @Override
    public MatchLoadView getView() {
        // With the generic base typed to MatchLoadView, the stored view is returned with no cast.
        return baseView;
    }

    /**
     * Sends the given call through addQueue; failures, exceptions and token callbacks only log, so
     * the view hears nothing unless the request succeeds.
     */
    private void match(Call<MatchInitEntity> call){
        addQueue(call, new OnResponseListener<MatchInitEntity>() {

            @Override
            public void Success(MatchInitEntity matchInitEntity) {

                getView().getMatchSuccess(matchInitEntity);
            }

            @Override
            public void onFailed(int code, String msg) {

                Loger.e(msg+"match "+code);

            }

            @Override
            public void onException(String msg) {
                Loger.e(msg+"match ");
            }

            @Override
            public void onToken() {
                Loger.e("match onToken");
            }
        });
    }
}
