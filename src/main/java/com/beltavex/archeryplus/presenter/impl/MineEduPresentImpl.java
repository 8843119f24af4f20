/*
 * Loads the current user's teaching records for a MineEduLoadView with one token-authenticated
 * call queued through the base presenter. Success passes the list taken from the entity to
 * getMineEduSuccess, server failures call showServerError with the response code, and lost network
 * calls showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.edu.MineEduEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.MineEduPresent;
import com.beltavex.archeryplus.view.MineEduLoadView;

public class MineEduPresentImpl extends BasePresenterImpl<MineEduLoadView> implements MineEduPresent {
    public MineEduPresentImpl(MineEduLoadView view) {
        super(view);
    }

    @Override
    public void getMineEdu() {
        addQueue(HttpManager.getInstance().getApiService().getMineEdu(getToken()), new OnNetResponseListener<MineEduEntity>() {
            @Override
            public void Success(MineEduEntity data) {
                getView().getMineEduSuccess(data.getMyTeachings());
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();

            }

            @Override
            public void onException(String msg) {
                // Code 0 marks an exception, where there is no server response code to pass.
                getView().showServerError(0);
            }
        });
    }
}
