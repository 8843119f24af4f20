/*
 * Fetches an UnderMatch entity for the signed-in user and passes it to UnderMatchLoadView. Only
 * two outcomes reach the view: success with the entity, and a server failure with its status.
 * No-network, exception and token callbacks have empty bodies, so in those cases the view gets no
 * callback.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.match.UnderMatch;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.UnderMatchPresent;
import com.beltavex.archeryplus.view.UnderMatchLoadView;

public class UnderMatchPresentImpl extends BasePresenterImpl<UnderMatchLoadView> implements UnderMatchPresent {


    public UnderMatchPresentImpl(UnderMatchLoadView rootView) {
        super(rootView);
    }



    @Override
    public void getUnderMatch() {
        // The request carries only the token; the server picks the data for that user.
        addQueue(HttpManager.getInstance().getApiService().getUnderMatch(getToken()),
                new OnNetResponseListener<UnderMatch>() {
            @Override
            public void Success(UnderMatch response) {
                    getView().getUnderMatchSuccess(response);
            }

            @Override
            public void onFailed(int status, String message) {
                // Only the status goes to the view; the server message is dropped.
                getView().getUnderMatchError(status);
            }

            @Override
            public void onNoNetwork() {
            }
            @Override
            public void onException(String e) {
            }
            @Override
            public void onToken() {
            }
        });
    }

}
