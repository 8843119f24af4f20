/*
 * Profile load result: the FriendInfo on success, an int code on failure.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.friend.FriendInfo;

/**
 * Another user's profile card.
 */
public interface FriendInfoLoadView extends BaseTipsView {
    void getInfoSuccess(FriendInfo friendInfo);

    void getInfoError(int code);
}
