/*
 * Adds getTopicList, which takes two ints, and the argument-free getCurrentTopic to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface TopicListPresenter extends BasePresenter {

    void getTopicList(int msgid, int sessionId);

    void getCurrentTopic();
}
