/*
 * Carries one feedback text set through setContent; if unset, content stays null.
 */
package com.beltavex.archeryplus.http.request;

/**
 * Feedback text.
 */
public class FeedbackRequest extends BaseRequest {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
