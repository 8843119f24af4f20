package com.beltavex.archeryplus.entity.topic;

import java.util.List;

/**
 * A page of replies (older post detail screen).
 */
public class ReplyEntity {

    /**
     * The getter and setter hand over this same list; no copy is made.
     */
    private List<Reply> replies;

    public List<Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }
}
