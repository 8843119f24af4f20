/*
 * Presenter contract with three calls, each taking a single user id string.
 */
package com.beltavex.archeryplus.presenter;

public interface FriendPresenter extends BasePresenter {

    void addFriend(String userId);

    void agreeFriend(String userId);

    void deleteFriend(String userId);
}
