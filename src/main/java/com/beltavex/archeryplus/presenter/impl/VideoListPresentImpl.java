/*
 * Requests one page of bounty videos of a given type and passes the result to the view, or calls
 * showServerError or showNetError on failure.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.video.VideoEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.VideoListPresent;
import com.beltavex.archeryplus.view.BountyVideoListView;

public class VideoListPresentImpl extends BasePresenterImpl<BountyVideoListView> implements VideoListPresent {
    public VideoListPresentImpl(BountyVideoListView mView) {
        super(mView);
    }


    @Override
    public void getVideoList(int videoType, int page, int size) {
        // The API takes page, size and then videoType, a different order from this method's own
        // parameters, so each value is placed by name.
        addQueue(HttpManager.getInstance().getApiService().getBountyVideo(getToken(), page, size, videoType), new OnNetResponseListener<VideoEntity>() {
            @Override
            public void Success(VideoEntity data) {
                getView().getBountyVideoSuccess(data);
            }

            @Override
            public void onFailed(int errCoe, String msg) {
                getView().showServerError(errCoe);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
            }

            // Empty, so a token problem leaves the view without any callback.
            @Override
            public void onToken() {

            }
        });
    }
}
