// Replacement for Rong IMKit's RouteUtils (io.rong, not served here): opens the small conversation
// list and conversation screens of this stand-in (they need <activity> entries in the manifest).
package io.rong.imkit.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imkit.conversationlist.RongConversationListActivity;
import io.rong.imlib.model.Conversation;

public class RouteUtils {

    public static final String TITLE = "title";
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";

    private RouteUtils() {
    }

    public static void routeToConversationListActivity(Context context, String title) {
        Intent intent = new Intent(context, RongConversationListActivity.class);
        intent.putExtra(TITLE, title);
        start(context, intent);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type,
                                                   String targetId, Bundle bundle) {
        Intent intent = new Intent(context, RongConversationActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(CONVERSATION_TYPE, type.name());
        intent.putExtra(TARGET_ID, targetId);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
