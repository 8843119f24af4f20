/*
 * Presenter contract whose two calls, for posts and replies, each take an int type and a string
 * id.
 */
package com.beltavex.archeryplus.presenter;

public interface DelPostPresenter extends BasePresenter {

    void deletePost(int type ,String postId);

    void deleteReply(int type ,String replyId);
}
