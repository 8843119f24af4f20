/*
 * Friend-list callbacks returning a FriendEntity or an error code, plus the ErrorPageView
 * contract.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.friend.FriendEntity;

public interface FriendListView extends ErrorPageView{
    void getFriendSuccess(FriendEntity friend);
    void getFriendError(int code);
}
