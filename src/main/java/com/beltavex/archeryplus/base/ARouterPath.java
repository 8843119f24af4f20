package com.beltavex.archeryplus.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shared jumps used by list items in several screens; the screen is named by class name, so
 * the lists do not depend on it.
 */
public class ARouterPath {

    private static final String USER_INFO = "com.beltavex.archeryplus.ui.me.FriendInfoActivity";

    /**
     * Opens the homepage of that user (the extra FriendInfoActivity reads).
     */
    public static void goUserInfo(Context context, String userId) {
        Intent intent = new Intent();
        // The class is named by a string, so a renamed or misspelt activity fails only when the
        // jump runs.
        intent.setClassName(context.getPackageName(), USER_INFO);
        intent.putExtra("userId", userId);
        // A non-Activity context (application, service) has no task to start into, and
        // startActivity can throw without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
