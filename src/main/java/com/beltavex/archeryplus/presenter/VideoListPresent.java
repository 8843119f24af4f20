/*
 * Extends BasePresenter with getVideoList, which takes three ints.
 */
package com.beltavex.archeryplus.presenter;

public interface VideoListPresent extends BasePresenter {

    void getVideoList(int month, int userMark, int gymId);
}
