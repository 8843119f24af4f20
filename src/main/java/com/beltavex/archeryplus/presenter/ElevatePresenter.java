/*
 * Presenter contract with one call taking a video id string and a float score, where course
 * ratings use an int.
 */
package com.beltavex.archeryplus.presenter;

public interface ElevatePresenter extends BasePresenter {

    void elevate(String aliTrackVideoId,float score);
}
