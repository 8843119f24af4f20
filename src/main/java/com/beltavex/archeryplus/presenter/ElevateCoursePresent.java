/*
 * Presenter contract with one call taking a lecture id, text content and an int score.
 */
package com.beltavex.archeryplus.presenter;

public interface ElevateCoursePresent extends BasePresenter {

    void elevate(String lectureId,String content,int score);
}
