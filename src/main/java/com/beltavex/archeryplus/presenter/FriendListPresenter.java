/*
 * Presenter contract with three calls: two without arguments and a getFriend overload taking a
 * user id.
 */
package com.beltavex.archeryplus.presenter;

public interface FriendListPresenter extends BasePresenter {

    void getFriend();

    void getOnLine();

    void getFriend(String userId);
}
