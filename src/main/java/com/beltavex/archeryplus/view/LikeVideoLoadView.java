package com.beltavex.archeryplus.view;

/**
 * Like, dislike and their cancelling on a video, given by list position.
 */
public interface LikeVideoLoadView extends BaseTipsView {
    void likeSuccess(int position);

    void unLikeSuccess(int position);

    /**
     * Cancelling a like has its own callback, apart from unLikeSuccess, which is the dislike.
     */
    void cancleLikeSuccess(int position);

    void cancleUnLikeSuccess(int position);
}
