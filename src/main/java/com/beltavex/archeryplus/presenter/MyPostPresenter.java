/*
 * Presenter contract with two calls taking a post id and reply type; the other-user variant adds a
 * user id.
 */
package com.beltavex.archeryplus.presenter;

public interface MyPostPresenter extends BasePresenter {

    void getMyPostList(String postId, int replyType);

    void getOtherPostList(String postId, String userId, int replyType);
}
