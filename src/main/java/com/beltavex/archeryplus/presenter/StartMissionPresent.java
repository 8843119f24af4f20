/*
 * Adds startMission, which takes a page id string and a time string, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface StartMissionPresent extends BasePresenter {

    void startMission(String pageId,String time);
}
