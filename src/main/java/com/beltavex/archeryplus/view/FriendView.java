/*
 * One success callback each for agreeing, adding and deleting a friend, with one shared tip
 * callback.
 */
package com.beltavex.archeryplus.view;

public interface FriendView extends BaseView {
    void agreeFriendSuccess();
    void addFriendSuccess();
    void deleteFriendSuccess();
    void showTips(String tips);
}
