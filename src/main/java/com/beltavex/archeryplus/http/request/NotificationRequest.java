/*
 * Three strings set independently for a notification: the recipient in to, then title and content.
 * None is checked, and unset ones stay null.
 */
package com.beltavex.archeryplus.http.request;

/**
 * A notification sent to another user.
 */
public class NotificationRequest extends BaseRequest {

    private String to;
    private String title;
    private String content;

    public void setTo(String to) {
        this.to = to;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
