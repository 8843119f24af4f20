/*
 * Adds getVideoReplyList, which takes a topic id string and two ints, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface VideoReplyListPresent extends BasePresenter {

    void getVideoReplyList(String topicId, int userMark, int gymId);
}
