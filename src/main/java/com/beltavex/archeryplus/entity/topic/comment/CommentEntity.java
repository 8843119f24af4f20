/*
 * Holds one ReplyComent and a list of CommentReply objects behind plain getters and setters. Both
 * fields are null until set, and the getters return the stored references themselves.
 */
package com.beltavex.archeryplus.entity.topic.comment;

import java.util.List;

public class CommentEntity {

    private List<CommentReply> replyToReply;
    private ReplyComent reply;

    public List<CommentReply> getReplyToReply() {
        return replyToReply;
    }

    public void setReplyToReply(List<CommentReply> replyToReply) {
        this.replyToReply = replyToReply;
    }

    public ReplyComent getReply() {
        return reply;
    }

    public void setReply(ReplyComent reply) {
        this.reply = reply;
    }
}
