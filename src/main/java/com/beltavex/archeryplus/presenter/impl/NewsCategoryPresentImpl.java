/*
 * Loads the list of news categories and hands it to a NewsCategoryLoadView, taking the category
 * list out of the response entity before passing it on. Server failures show a server error with
 * the response code, and lost network shows the network error view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.drygoods.InfoCategoryEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.NewsCategoryPresent;
import com.beltavex.archeryplus.view.NewsCategoryLoadView;

public class NewsCategoryPresentImpl extends BasePresenterImpl<NewsCategoryLoadView> implements NewsCategoryPresent {
    public NewsCategoryPresentImpl(NewsCategoryLoadView view) {
        super(view);

    }

    @Override
    public void getNewsCategory() {
        addQueue(HttpManager.getInstance().getApiService().getNewsCategory(getToken()), new OnNetResponseListener<InfoCategoryEntity>() {
            @Override
            public void Success(InfoCategoryEntity data) {
                getView().getNewsCategorySuccess(data.getCategory());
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

            // An exception shows its message as a tip and also switches to the server error view
            // with code 0, so the user sees both the cause and the error state.
            @Override
            public void onException(String msg) {
                getView().showTips(msg);
                getView().showServerError(0);

            }
        });
    }
}
