/*
 * Removes a batch of collected items on the server and reports the outcome to a
 * DelCollectionLoadView. delCollection wraps the ids in a DelCollectRequest and sends it with the
 * current token through addQueue. Each listener callback then goes to the view: success returns
 * the caller's index, a server failure passes its code, and an exception shows its message as a
 * tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.DelCollectRequest;
import com.beltavex.archeryplus.presenter.DelCollectPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.DelCollectionLoadView;

import java.util.List;

import okhttp3.ResponseBody;

public class DelCollectPresenterImpl extends BasePresenterImpl<DelCollectionLoadView> implements DelCollectPresenter {
    public DelCollectPresenterImpl(DelCollectionLoadView baseView) {
        super(baseView);
    }

    @Override
    public void delCollection(int index, List<String> list) {
        // The whole list goes in one request, so one success or failure covers every id in it. The
        // index is never sent; it is only echoed back to the view.
        DelCollectRequest request = new DelCollectRequest();
        request.setIds(list);
        addQueue(HttpManager.getInstance().getApiService().unCollectPost(getToken(), request), new OnResponseListener<ResponseBody>() {

            @Override
            public void Success(ResponseBody responseBody) {
                getView().delCollectionSuccess(index);
            }

            @Override
            public void onFailed(int code, String desc) {
                getView().delCollectionError(code);
                Loger.e(code + "删除收藏" + desc);
            }

            @Override
            public void onException(String msg) {
                Loger.e("删除收藏" + msg);
                getView().showTips(msg);
            }

            @Override
            public void onToken() {
                Loger.e("删除收藏onToken ");
            }
        });
    }
}
