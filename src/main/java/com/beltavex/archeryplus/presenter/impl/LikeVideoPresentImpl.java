/*
 * Presenter for liking, unliking and cancelling a like on videos, bound to a LikeVideoLoadView;
 * every action takes the item's list position and the video id.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.presenter.LikeVideoPresent;
import com.beltavex.archeryplus.view.LikeVideoLoadView;

/**
 * 视频点赞
 */

public class LikeVideoPresentImpl extends BasePresenterImpl<LikeVideoLoadView> implements LikeVideoPresent {

    public LikeVideoPresentImpl(LikeVideoLoadView baseView) {
        super(baseView);
    }

    @Override
    public void likeVideo(int position, String pkVideoId) {

    }

    @Override
    public void unLikeVideo(int position, String pkVideoId) {

    }

    @Override
    public void cancelLikeOrUnLike(int position, String pkVideoId) {

    }
}
