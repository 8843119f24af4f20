package com.beltavex.archeryplus.entity.topic;

import java.util.List;

/**
 * A page of posts, with the topic when the posts are of one topic.
 */
public class PostListEntity {

    /**
     * topic may be null, so check it before reading it.
     */
    private Topic topic;
    private List<Post> posts;

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public List<Post> getPosts() {
        return posts;
    }

    public void setPosts(List<Post> posts) {
        this.posts = posts;
    }
}
