/*
 * Extends BasePresenter with getThumUser, which takes a key string and two ints.
 */
package com.beltavex.archeryplus.presenter;

public interface ThumUserPresenter extends BasePresenter {

    void getThumUser(String key, int msgid, int sessionId);
}
