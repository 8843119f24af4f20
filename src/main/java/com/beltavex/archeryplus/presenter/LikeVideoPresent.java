/*
 * Presenter contract with three calls sharing one shape: an int type and a video id string.
 */
package com.beltavex.archeryplus.presenter;

public interface LikeVideoPresent extends BasePresenter {

    void likeVideo(int type,String  videoId);

    void unLikeVideo(int type,String  videoId);

    void cancelLikeOrUnLike(int type,String  videoId);
}
