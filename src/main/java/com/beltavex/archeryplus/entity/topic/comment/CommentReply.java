/*
 * Holds one reply in a comment thread: its own id and key, its text and time, its author as a
 * UserBean, and a ReplyTo carrying the answered reply's author and text, so both can be shown from
 * this object alone without a second lookup.
 */
package com.beltavex.archeryplus.entity.topic.comment;

import com.beltavex.archeryplus.entity.topic.UserBean;

/**
 * A reply to a reply, and the reply it answers.
 */
public class CommentReply {

    private String id;
    private String key;
    private String content;
    /**
     * A long that is zero until set; this class does not fix its unit.
     */
    private long timestamp;
    private UserBean user;
    private ReplyTo replyTo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ReplyTo getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(ReplyTo replyTo) {
        this.replyTo = replyTo;
    }
}
