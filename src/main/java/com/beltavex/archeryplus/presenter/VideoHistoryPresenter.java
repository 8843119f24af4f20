/*
 * Adds the argument-free getMyVideo and getOtherVideo, which takes a user id string, to
 * BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface VideoHistoryPresenter extends BasePresenter {

    void getMyVideo();

    void getOtherVideo(String userId);
}
