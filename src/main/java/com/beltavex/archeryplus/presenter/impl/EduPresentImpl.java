/*
 * Loads a page of education list entries into an EduLoadView. getEdu builds a getEdu call from the
 * token and the from/size window and hands it to send. send queues the call with one listener,
 * which sends success to getEduListSuccess and failures to the view's server or network error
 * state.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.edu.EduEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.EduPresent;
import com.beltavex.archeryplus.view.EduLoadView;

import retrofit2.Call;

public class EduPresentImpl extends BasePresenterImpl<EduLoadView> implements EduPresent {
    public EduPresentImpl(EduLoadView view) {
        super(view);
    }


    @Override
    public void getEdu(int type, int from, int size) {
        if (type == 0) {
            send(HttpManager.getInstance().getApiService().getEdu(getToken(), from, size));
        }else {
            send(HttpManager.getInstance().getApiService().getEdu(getToken(), from, size));
        }
    }

    /**
     * Keeps the listener in one place, so every call that getEdu builds reports through the same
     * view paths. onToken makes no view call.
     */
    private void send(Call<EduEntity> call) {
        addQueue(call, new OnNetResponseListener<EduEntity>() {
            @Override
            public void Success(EduEntity entity) {
                getView().getEduListSuccess(entity);
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                getView().showServerError(responseCode);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String exceptionMsg) {
                // An exception carries no response code, so 0 is passed as the server error code.
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });

    }
}
