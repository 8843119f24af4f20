/*
 * Holds the id, name and text of the reply being answered, as embedded in CommentReply; it keeps
 * its own strings and has no link to that reply's object.
 */
package com.beltavex.archeryplus.entity.topic.comment;

/**
 * The reply that a reply answers: who wrote it and what.
 */
public class ReplyTo {

    private String userId;
    private String username;
    private String content;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
