/*
 * Topic callbacks for two requests: the topic list, as a TopicListEntity or an error code, and the
 * current topic, as a Topic or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.entity.topic.TopicListEntity;

public interface TopicListView extends TopicListLoadView{

    void getTopicListSuccess(TopicListEntity topicList);
    void getTopicListError(int code);

    @Override
    void showTips(String tips);

    void getCurrentTopicSuccess(Topic topic);
    void getCurrentTopicError(int code);

}
