/*
 * Deletes a scene on the server for a DeleteLoadView, sending the id and current token through
 * addQueue. Success returns the caller's position so the view can drop that row. A server failure
 * first shows a fixed tip and then passes only the code to deleteError, dropping the description.
 * No network and exceptions show tips only, and token callbacks are empty.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.DeletePresent;
import com.beltavex.archeryplus.view.DeleteLoadView;

import okhttp3.ResponseBody;

public class DeleteScenePresentImpl extends BasePresenterImpl<DeleteLoadView> implements DeletePresent {

    public DeleteScenePresentImpl(DeleteLoadView baseView) {
        super(baseView);
    }

    @Override
    public void deleteItem(int position, String id) {
        addQueue(HttpManager.getInstance().getApiService().deleteScene(getToken(), id), new OnNetResponseListener<ResponseBody>() {

            @Override
            public void Success(ResponseBody responseBody) {
                getView().deleteSuccess(position);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onFailed(int code, String desc) {
                getView().showTips("服务器异常，请重试!");
                getView().deleteError(code);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
