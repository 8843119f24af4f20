/*
 * Extends BasePresenter with searchUser, which takes two ints and a key string.
 */
package com.beltavex.archeryplus.presenter;

public interface SearchPresenter extends BasePresenter {

    void searchUser(int msgid,int sessionId,String key);
}
