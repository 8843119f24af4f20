/*
 * Fetches medal data for the signed-in user or for another user by id, and both requests share the
 * same view callbacks. Only a success or a server failure reaches the view, as medal data or as an
 * error code. The exception and token callbacks are empty, so in those cases the view hears
 * nothing.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.medal.MedalBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.UserMedalPresenter;
import com.beltavex.archeryplus.view.UserMedalsView;

public class UserMedalsPresenterImpl extends BasePresenterImpl<UserMedalsView> implements UserMedalPresenter {
    public UserMedalsPresenterImpl(UserMedalsView mView) {
        super(mView);
    }

    @Override
    public void getMineMedals() {
        addQueue(HttpManager.getInstance().getApiService().getMinemedals(getToken()), new OnResponseListener<MedalBean>() {
            @Override
            public void Success(MedalBean data) {
                getView().getMedalsSuccess(data);
            }

            @Override
            public void onFailed(int errCode, String msg) {
                getView().getinfoError(errCode);
            }

            // Left empty, so after an exception the view gets neither data nor an error.
            @Override
            public void onException(String msg) {

            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public void getOtherMedals(String otherId) {
        // Same handling as getMineMedals; only the request, which carries otherId, differs.
        addQueue(HttpManager.getInstance().getApiService().getOthermedals(getToken(),otherId), new OnResponseListener<MedalBean>() {
            @Override
            public void Success(MedalBean data) {
                getView().getMedalsSuccess(data);
            }

            @Override
            public void onFailed(int errCode, String msg) {
                getView().getinfoError(errCode);
            }

            @Override
            public void onException(String msg) {

            }

            @Override
            public void onToken() {

            }
        });
    }
}
