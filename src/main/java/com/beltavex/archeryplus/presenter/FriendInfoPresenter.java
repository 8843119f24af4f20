/*
 * Presenter contract with one call taking a user id string.
 */
package com.beltavex.archeryplus.presenter;

public interface FriendInfoPresenter extends BasePresenter {

    void getFriendInfo(String userId);
}
