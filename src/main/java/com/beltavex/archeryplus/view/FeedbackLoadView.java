package com.beltavex.archeryplus.view;

/**
 * Feedback submission result; the error carries the response code.
 */
public interface FeedbackLoadView extends BaseTipsView {
    void feedbackSuccess();

    /**
     * Receives the code alone; the success callback carries no data either.
     */
    void feedbackError(int code);
}
