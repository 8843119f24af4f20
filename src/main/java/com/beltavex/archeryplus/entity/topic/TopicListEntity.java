/*
 * Wraps a list of Topic items; the list stays null until set.
 */
package com.beltavex.archeryplus.entity.topic;

import java.util.List;

/**
 * A page of topics.
 */
public class TopicListEntity {

    private List<Topic> topics;

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }
}
