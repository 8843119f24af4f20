/*
 * Searches users by keyword one page at a time and shows matches through a SearchView cast from
 * baseView. The token, page, size and key go straight into the API call. Every server failure,
 * whatever its code, shows the same not-found tip while the code and message are logged.
 * Exceptions show their own message, and the token callback is empty.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.friend.SearchEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.SearchPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.SearchView;

import retrofit2.Call;

public class SearchPresenterImpl extends BasePresenterImpl implements SearchPresenter {

    public SearchPresenterImpl(BaseLoadView baseLoadView) {
        super(baseLoadView);
    }

    @Override
    public SearchView getView() {
        // Requires the view given to the constructor to implement SearchView; otherwise the cast
        // throws at the first callback.
        return (SearchView) baseView;
    }

    @Override
    public void searchUser(int page, int size, String key) {

        Call<SearchEntity> call = HttpManager.getInstance().getApiService().searchUsers(getToken(), page, size, key);
        addQueue(call, new OnResponseListener<SearchEntity>() {
            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void Success(SearchEntity response) {
                getView().searchSuccess(response);
            }

            @Override
            public void onFailed(int code, String message) {
                // The code and message are concatenated with no separator, so a code of 500 and a
                // message "err" log as 500err.
                Loger.e( code + message);
                getView().showTips("搜索不到此人");
            }
        });
    }
}
