/*
 * Feedback submission callbacks: success with no data, or failure with a numeric code.
 */
package com.beltavex.archeryplus.view;

public interface FeedbackView extends BaseView {
    void feedbackSuccess();
    void feedbackError(int code);
}
