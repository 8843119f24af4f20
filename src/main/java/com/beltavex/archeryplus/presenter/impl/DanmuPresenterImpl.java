/*
 * Loads the danmu messages of a room and sends new ones, reporting both to a DanmuLoadView.
 * Fetching needs only the room id and sends no token. Sending wraps the text and room id in a
 * DanmuRequest and passes the stored token. Because the class extends the raw BasePresenterImpl,
 * getView casts the stored view, so the constructor's view must implement DanmuLoadView.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.danmu.DanmuBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.DanmuRequest;
import com.beltavex.archeryplus.presenter.DanmuPresenter;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.DanmuLoadView;

public class DanmuPresenterImpl extends BasePresenterImpl
        implements DanmuPresenter{

    public DanmuPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getDanmu(String roomId) {
        addQueue(HttpManager.getInstance().getApiService()
                .getDanmu(roomId), new OnResponseListener<DanmuBean>() {
            @Override
            public void Success(DanmuBean danmuBean) {
                getView().getDanmuSuccess(danmuBean);
            }

            @Override
            public void onFailed(int code, String message) {
                getView().getDanmuError(code,message);
            }

            @Override
            public void onException(String message) {
                // Exceptions reuse the error callback with code 0, so the view has one error path
                // for both cases.
                getView().getDanmuError(0,message);
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public void sendDanmu(final String danmu, final int roomId) {
        DanmuRequest danmuRequest = new DanmuRequest(danmu, roomId);
        addQueue(HttpManager.getInstance().getApiService()
                .sendDanmu(getToken(), danmuRequest), new OnResponseListener() {
            // The reply body is ignored; the sent text itself is echoed back so the view can show
            // it without reloading the list.
            @Override
            public void Success(Object o) {
                getView().sendDanmuSuccess(danmu);
            }

            @Override
            public void onFailed(int code, String message) {
                getView().sendDanmuError(code,message);
            }

            @Override
            public void onException(String message) {
                getView().sendDanmuError(0,message);
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public DanmuLoadView getView() {
        return (DanmuLoadView)baseView;
    }
}
