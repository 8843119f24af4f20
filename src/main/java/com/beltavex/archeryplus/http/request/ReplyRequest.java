package com.beltavex.archeryplus.http.request;

/**
 * A comment, or a reply to the comment with the given id.
 */
public class ReplyRequest extends BaseRequest {

    private String content;
    private String replyTo;

    /**
     * replyTo stays null and is left out of the body.
     */
    public ReplyRequest(String content) {
        this.content = content;
    }

    public ReplyRequest(String content, String replyTo) {
        this.content = content;
        this.replyTo = replyTo;
    }
}
