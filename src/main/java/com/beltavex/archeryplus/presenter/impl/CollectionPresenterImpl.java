/*
 * Loads one page of the current user's favourites of a given type and gives it to the view. One
 * request carries the token, the type and the page number, and goes through the inherited addQueue
 * with an OnNetResponseListener. The view is told about success, the lack of a network, server
 * failures and exceptions, each through its own call.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.CollectionEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.CollectionPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.CollectionView;

public class CollectionPresenterImpl extends BasePresenterImpl<CollectionView> implements CollectionPresenter
{
    public CollectionPresenterImpl(CollectionView baseView)
    {
        super(baseView);
    }



    @Override
    public void getMyCollection(String type, int pageNum)
    {
        // The type string and the page number are sent as given; this method does not track which
        // page comes next.
        addQueue(HttpManager.getInstance().getApiService().getMyCollections(getToken(),type, pageNum), new OnNetResponseListener<CollectionEntity>() {
            @Override
            public void Success(CollectionEntity response) {
                // resetPage runs before the data is delivered, so whatever it resets is done
                // before getCollectionSuccess handles the new page.
                getView().resetPage();
                getView().getCollectionSuccess(response);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onFailed(int code, String message) {
                // A failure updates the view twice, first with getCollectionError and then with
                // showServerError, both given the same code.
                getView().getCollectionError(code);
                getView().showServerError(code);
                Loger.e(code + "我的收藏" + message);
            }

            @Override
            public void onException(String message) {
                // An exception has no status code, so 0 is passed to showServerError in its place.
                getView().showServerError(0);
                Loger.e("我的收藏"+message);
            }

            @Override
            public void onToken() {
                Loger.e("我的收藏" + "onToken");
            }
        });
    }
}
