package com.beltavex.archeryplus.ui.me;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imkit.conversationlist.RongConversationListActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMHub;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.StandInServer;

import static com.beltavex.archeryplus.ui.me.MeRun.ME;
import static com.beltavex.archeryplus.ui.me.MeRun.follow;
import static com.beltavex.archeryplus.ui.me.MeRun.row;
import static com.beltavex.archeryplus.ui.me.MeRun.tap;
import static com.beltavex.archeryplus.ui.me.MeRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the main screen's me tab, signed in as user 10001 (friend of 10002,
 * whom he follows; 10003 is a stranger): my homepage, my friends / follows / fans and a fan's
 * homepage with its friend request, a private chat through the in-process Rong IM replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FriendJobsTest {

    /**
     * Endpoints a test connects are kept here so that they are disconnected even when an assertion
     * fails partway through a test.
     */
    private final List<RongIMHub.Endpoint> others = new ArrayList<>();

    @After
    public void disconnect() {
        for (RongIMHub.Endpoint other : others) {
            other.disconnect();
        }
        // Logging out resets the IM client. Each test then waits for its own sign-in again, as
        // chatPrivatelyWithAFriend does before chatting.
        RongIMClient.getInstance().logout();
    }

    /** Main screen, me tab, 我的好友, then the tab with that title. */
    private static RecyclerView friendsTab(Activity main, int tab) throws Exception {
        // Tab indexes used here: 0 is my friends, 1 is my follows, 2 is my fans. The returned list
        // belongs to the FriendListActivity, not to main.
        MeRun.meTab(main);
        tap(MeRun.withText(main.getWindow().getDecorView(), "我的好友"));
        Activity friends = follow(FriendListActivity.class);
        TabLayout tabs = friends.findViewById(R.id.tab_layout);
        // A TabLayout holds its tab views inside its first child, so the tab is picked from that
        // strip.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(tab));
        return friends.findViewById(R.id.recycler_view);
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    // my avatar on the me tab opens my homepage: my name, no add friend, edit my profile
    @Test
    public void myHomepageFromTheMeTab() throws Exception {
        Activity main = MeRun.main();
        MeRun.meTab(main);
        tap(main, R.id.head);
        Activity page = follow(FriendInfoActivity.class);
        MeRun.awaitText(page, R.id.username, "测试射手");
        // On my own homepage the add-friend button is hidden; editing my profile takes its place.
        assertEquals(View.GONE, page.findViewById(R.id.addfriend).getVisibility());
        tap(page, R.id.tv_modify_information);
        MeRun.started(PersonalInfoActivity.class);
    }

    // the author of a post on the topic tab (10003, a stranger): his homepage offers
    // "+好友" and the request reaches him as a notification
    @Test
    public void aStrangersHomepageSendsAFriendRequest() throws Exception {
        Activity main = MeRun.main();
        tap(main, R.id.rb_topic);
        RecyclerView posts = (RecyclerView) MeRun.shown(main.getWindow().getDecorView(), R.id.recyclerView);
        tap(MeRun.scrollTo(posts, "Archer Li"));
        Activity page = follow(FriendInfoActivity.class);
        MeRun.awaitText(page, R.id.addfriend, "+好友");
        assertEquals("Archer Li", text(page, R.id.username));

        tap(page, R.id.addfriend);
        // The request is sent asynchronously, so the test waits for the notification before
        // reading it.
        assertTrue(AppRun.await(() -> !StandInServer.store().findAll("notifications", "userId", "10003").isEmpty()));
        JSONObject note = StandInServer.store().findAll("notifications", "userId", "10003").get(0);
        assertEquals("friend", note.getString("type"));
        assertEquals(ME, note.getString("from"));
        MeRun.awaitText(page, R.id.addfriend, "已添加");
        // After one request the button stays disabled, so a second tap cannot send a duplicate.
        assertFalse("one request per visit", page.findViewById(R.id.addfriend).isEnabled());
    }

    // 10003 follows me; my fans list shows him
    @Test
    public void myFans() throws Exception {
        Activity main = MeRun.main();
        // Dividing the status by 100 accepts any 2xx answer; for example, 201 / 100 = 2.
        assertEquals(2, MeRun.as("13800000002", "POST", "followers", "{\"userId\":\"10001\"}") / 100);
        // The follow is made before the list opens, so the first load already contains the fan.
        RecyclerView fans = friendsTab(main, 2);
        assertEquals("Archer Li", text(row(fans, 0).findViewById(R.id.name)));
        assertEquals(1, fans.getAdapter().getItemCount());
    }

    // my friends and my follows list 小王弓箭; 添加好友 opens the search
    @Test
    public void myFriendsAndFollows() throws Exception {
        RecyclerView list = friendsTab(MeRun.main(), 0);
        assertEquals("小王弓箭", text(row(list, 0).findViewById(R.id.name)));
        assertEquals(1, list.getAdapter().getItemCount());
        // The list's context is the FriendListActivity, which owns the tabs.
        Activity friends = (Activity) list.getContext();
        TabLayout tabs = friends.findViewById(R.id.tab_layout);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // Switching tabs reloads the list asynchronously. The count is awaited so row 0 belongs to
        // the follows list, not to the friends list left over from the first tab.
        assertTrue(AppRun.await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("小王弓箭", text(row(list, 0).findViewById(R.id.name)));
        tap(friends, R.id.add_friend);
        MeRun.started(AddFriendActivity.class);
    }

    // a friend's homepage (from my friends) offers "私信TA"; what I send reaches him and
    // his answer shows; 我的私信 on the me tab lists the conversation
    @Test
    public void chatPrivatelyWithAFriend() throws Exception {
        Activity main = MeRun.main();
        // The chat cannot send until the IM connection has signed in as me.
        assertTrue("signed in to IM", AppRun.await(() -> ME.equals(RongIMClient.getInstance().getCurrentUserId())));
        final List<Message> received = new ArrayList<>();
        // This endpoint receives whatever is delivered to 10002 and records it in received.
        RongIMHub.Endpoint friend = new RongIMHub.Endpoint("10002", received::add);
        others.add(friend);

        RecyclerView list = friendsTab(main, 0);
        // Row 0 is the only friend, 小王弓箭.
        tap(row(list, 0).findViewById(R.id.head));
        Activity page = follow(FriendInfoActivity.class);
        // On a friend's homepage the same addfriend view offers a private message instead of a
        // request.
        MeRun.awaitText(page, R.id.addfriend, "私信TA");
        tap(page, R.id.addfriend);
        Activity chat = follow(RongConversationActivity.class);

        find(chat.getWindow().getDecorView(), EditText.class).setText("今晚去箭馆吗");
        // find returns the first Button in depth-first order, which here is the send button.
        tap(find(chat.getWindow().getDecorView(), Button.class));
        assertTrue(AppRun.await(() -> received.size() == 1));
        assertEquals("今晚去箭馆吗", ((TextMessage) received.get(0).getContent()).getContent());

        // The reply is addressed to me, so it arrives in the open conversation.
        friend.send(Message.obtain(ME, Conversation.ConversationType.PRIVATE, TextMessage.obtain("好，七点见")));
        ListView messages = find(chat.getWindow().getDecorView(), ListView.class);
        assertTrue(AppRun.await(() -> messages.getAdapter().getCount() == 2));
        // Rows read "sender: text". Index 0 is my message and index 1 is his reply.
        assertEquals("10002: 好，七点见", messages.getAdapter().getItem(1));

        // The main activity is still alive under the chat, so its me-tab entry can be tapped
        // directly.
        tap(MeRun.withText(main.getWindow().getDecorView(), "我的私信"));
        Activity conversations = follow(RongConversationListActivity.class);
        ListView rows = find(conversations.getWindow().getDecorView(), ListView.class);
        assertTrue(AppRun.await(() -> rows.getAdapter().getCount() == 1));
        assertTrue(String.valueOf(rows.getAdapter().getItem(0)).startsWith("10002"));
    }

    /**
     * Depth-first, pre-order search that includes root itself. It returns the first view of that
     * type, or null when none matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
