package com.beltavex.archeryplus.base;

import android.content.Context;

import com.beltavex.archeryplus.ui.me.FriendInfoActivity;

/**
 * Shared jumps used by list items in several screens.
 */
public class ARouterPath {

    /**
     * Opens the homepage of that user.
     */
    public static void goUserInfo(Context context, String userId) {
        FriendInfoActivity.go(context, userId);
    }
}
