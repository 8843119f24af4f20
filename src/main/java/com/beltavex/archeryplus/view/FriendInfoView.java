/*
 * Friend-info callbacks: a FriendInfo on success, a numeric error code on failure, and a tip
 * string for messages.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.friend.FriendInfo;

public interface FriendInfoView extends BaseView {
    void getInfoSuccess(FriendInfo info);
    void getInfoError(int code);
    void showTips(String tips);
}
