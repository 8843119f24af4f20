/*
 * Two fetches, the topic list and the current topic, each with its own success method and int
 * error method, plus showTips. It extends ErrorPageView rather than BaseErrorPageView.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.entity.topic.TopicListEntity;

public interface TopicListLoadView extends ErrorPageView{
    void getTopicListSuccess(TopicListEntity topicListEntity);
    void getTopicListError(int exception);
    void getCurrentTopicSuccess(Topic topic);
    void getCurrentTopicError(int exception);
    void showTips(String msg);
}
