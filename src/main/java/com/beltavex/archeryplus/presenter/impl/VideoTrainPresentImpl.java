/*
 * Starts a video training session on the server and hands the returned TimeBean to the
 * VideoTrainView. The request carries only the session token from getToken and is queued through
 * addQueue; failures of every kind written here surface as tips rather than through a dedicated
 * error method on the view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.train.TimeBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.VideoTrainPresent;
import com.beltavex.archeryplus.view.VideoTrainView;

public class VideoTrainPresentImpl extends BasePresenterImpl<VideoTrainView>
        implements VideoTrainPresent {
    public VideoTrainPresentImpl(VideoTrainView baseView) {
        super(baseView);
    }

    @Override
    public void startVideoTrain() {
        addQueue(HttpManager.getInstance().getApiService().startVideoTrain(getToken()),
                new OnNetResponseListener<TimeBean>() {
                    @Override
                    public void Success(TimeBean timeBean) {
                        getView().startVideoTrainSuccess(timeBean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().showTips("服务器异常，请重试!");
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
                    public void onToken() {

                    }
                });
    }
}
