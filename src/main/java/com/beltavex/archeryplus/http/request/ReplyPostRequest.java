package com.beltavex.archeryplus.http.request;

import java.util.List;

/**
 * A reply to a post or to a reply, with the users it mentions.
 */
public class ReplyPostRequest extends BaseRequest {

    private String content;
    /**
     * A null replyTo is left out of the body.
     */
    private String replyTo;
    private List<String> to;

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    /**
     * The list is stored, not copied.
     */
    public void setTo(List<String> to) {
        this.to = to;
    }
}
