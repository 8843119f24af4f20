package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.friend.FriendEntity;

/**
 * Friend list with an error page.
 */
public interface FriendListLoadView extends ErrorPageView {
    void getFriendSuccess(FriendEntity entity);

    /**
     * Besides this code, error pages come from the inherited ErrorPageView.
     */
    void getFriendError(int code);
}
