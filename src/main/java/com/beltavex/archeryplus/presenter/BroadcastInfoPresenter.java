/*
 * Presenter contract that fetches broadcast info, taking no arguments.
 */
package com.beltavex.archeryplus.presenter;

public interface BroadcastInfoPresenter extends BasePresenter {
    void getBraodcastInfo();
}
