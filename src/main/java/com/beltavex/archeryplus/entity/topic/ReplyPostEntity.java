package com.beltavex.archeryplus.entity.topic;

import java.util.List;

/**
 * A page of replies to a post.
 */
public class ReplyPostEntity {

    /**
     * The getter and setter hand over this same list; no copy is made.
     */
    private List<PostReply> replies;

    public List<PostReply> getReplies() {
        return replies;
    }

    public void setReplies(List<PostReply> replies) {
        this.replies = replies;
    }
}
