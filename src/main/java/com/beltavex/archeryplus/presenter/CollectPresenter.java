/*
 * Presenter contract pairing collect and uncollect calls for posts, edu courses and info items,
 * each by id.
 */
package com.beltavex.archeryplus.presenter;

public interface CollectPresenter extends BasePresenter {
    void collectPost(String postId);
    void unCollectPost(String postId);
    void collectEdu(String courseId);
    void unCollectEdu(String courseId);
    void collectInfo(String artId);
    void unCollectInfo(String artId);
}
