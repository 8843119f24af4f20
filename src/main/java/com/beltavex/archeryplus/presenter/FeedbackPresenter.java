/*
 * Presenter contract with one call taking feedback content and a phone string.
 */
package com.beltavex.archeryplus.presenter;

public interface FeedbackPresenter extends BasePresenter {

    void feedback(String content,String phone);
}
