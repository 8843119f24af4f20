/*
 * Loads a video history list, either the signed-in user's or another user's. Both public methods
 * only build a Retrofit Call and hand it to getVideoHistory, so both requests go through one
 * listener and one set of view callbacks.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.history.VideoHistoryEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.VideoHistoryPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.VideoHistoryView;

import retrofit2.Call;

public class VideoHistoryPresenterImpl extends BasePresenterImpl<VideoHistoryView> implements VideoHistoryPresenter {
    public VideoHistoryPresenterImpl(VideoHistoryView mView) {
        super(mView);
    }


    @Override
    public void getMyVideo() {
        getVideoHistory(HttpManager.getInstance().getApiService().getMyVideoHistory(getToken()));
    }

    @Override
    public void getOtherVideo(String otherId) {
        getVideoHistory(HttpManager.getInstance().getApiService().getOtherVideoHistory(getToken(),otherId));
    }

    /**
     * Shared handler: success passes the data on, a server failure passes its code, an exception
     * passes 0, a token problem passes 401, and no network calls showNetError instead of an error
     * code.
     */
    private void getVideoHistory(Call<VideoHistoryEntity> videoHistoryEntityCall) {
        addQueue(videoHistoryEntityCall, new OnNetResponseListener<VideoHistoryEntity>() {
            @Override
            public void Success(VideoHistoryEntity data) {
                getView().getVideoHistorySuccess(data);
            }

            @Override
            public void onFailed(int errCoe, String msg) {
                getView().showServerError(errCoe);
                Loger.e(errCoe+"获取视频回放"+msg);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {
                // 401 is the same code the other presenters use to report a token problem.
                getView().showServerError(401);
                Loger.e("获取视频回放token");
            }
        });
    }
}
