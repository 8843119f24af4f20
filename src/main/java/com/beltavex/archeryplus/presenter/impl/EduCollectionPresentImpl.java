/*
 * Loads one page of saved education items into an EduCollectionLoadView. getCollection builds the
 * call from the token, a fixed category and the from/size window. The listener sends the entity to
 * getEduCollectionSuccess or puts the view into its server or network error state.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.edu.EduCollectionEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.MyCollectionPresent;
import com.beltavex.archeryplus.view.EduCollectionLoadView;

public class EduCollectionPresentImpl extends BasePresenterImpl<EduCollectionLoadView> implements MyCollectionPresent {
    public EduCollectionPresentImpl(EduCollectionLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getCollection(int from, int size) {
        // The category argument is always "teaching", so this presenter only asks for that
        // collection kind. from and size are forwarded unchanged.
        addQueue(HttpManager.getInstance().getApiService().getEduCollection(getToken(), "teaching", from, size), new OnNetResponseListener<EduCollectionEntity>() {
            @Override
            public void Success(EduCollectionEntity entity) {
                getView().getEduCollectionSuccess(entity);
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
                // An exception has no response code, so the view receives 0.
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }


}
