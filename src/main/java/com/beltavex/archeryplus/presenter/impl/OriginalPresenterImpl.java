/*
 * Loads one page of original-content items of a given type and hands the InfoEntity result to the
 * view's getOrignalSuccess. A failure logs the code and message and then calls showServerError
 * with the server code. An exception logs and passes 0, and a missing network calls showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.news.InfoEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.OriginalPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.OrinigalLoadView;

public class OriginalPresenterImpl extends BasePresenterImpl<OrinigalLoadView> implements OriginalPresenter {
    public OriginalPresenterImpl(OrinigalLoadView baseView) {
        super(baseView);
    }

    /**
     * type and page go to the API unchanged, and this presenter keeps no page counter. The caller
     * must pass the page it wants on each call, for example page 2 after page 1 has loaded.
     */
    @Override
    public void getOriginal(String type, int page) {
        addQueue(HttpManager.getInstance().getApiService().getOriginal(getToken(), type, page), new OnNetResponseListener<InfoEntity>() {
            @Override
            public void Success(InfoEntity infoEntity) {
                getView().getOrignalSuccess(infoEntity);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code + "原创" + msg);
                getView().showServerError(code);
            }

            @Override
            public void onException(String msg) {
                Loger.e("原创" + msg);
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
