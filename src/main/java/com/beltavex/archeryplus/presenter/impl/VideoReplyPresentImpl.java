/*
 * Requests one page of replies for a video and routes the outcome back to the VideoReplyListView
 * held by BasePresenterImpl. The call is queued with addQueue, and each listener callback forwards
 * to the view: data and failures are tagged with the requested page so the view can tell which
 * page they belong to, while network loss and exceptions become tips.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.video.VideoReplyEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.VideoReplyListPresent;
import com.beltavex.archeryplus.view.VideoReplyListView;

public class VideoReplyPresentImpl extends BasePresenterImpl<VideoReplyListView>
        implements VideoReplyListPresent {
    public VideoReplyPresentImpl(VideoReplyListView baseView) {
        super(baseView);
    }

    @Override
    public void getVideoReplyList(String id, final int page, int size) {
        addQueue(HttpManager.getInstance().getApiService().getVideoReply(getToken(), id, page, size)
                , new OnNetResponseListener<VideoReplyEntity>() {
                    @Override
                    public void Success(VideoReplyEntity data) {
                        getView().getVideoReplySuccess(page,data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().getVideoReplyError(page,code);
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
