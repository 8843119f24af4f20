package com.beltavex.archeryplus.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.OpponentDialog;
import com.beltavex.archeryplus.fragment.MeInfoActivity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.util.RongManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 103, 108 and 110 (a user's homepage with follow and add friend, my friends / follows /
 * fans, private chat) through their screens against the stand-in server and the in-process Rong
 * IM replacement, signed in as user 10001 (friend of 10002, whom it follows; 10003 is a stranger).
 */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    private static final String ME = "10001";
    private String token;
    private final List<RongIMHub.Endpoint> others = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void signIn() throws Exception {
        StandInServer.reset();
        token = StandInServer.store().signIn("13800000000");
        EditorShare.putString("token", token);
        EditorShare.putString("userId", ME);
        DemoCache.setUserHomepage(HttpManager.getInstance().getApiService().getMineHomepage("Bearer " + token).execute().body());
    }

    @After
    public void disconnect() {
        for (RongIMHub.Endpoint other : others) {
            other.disconnect();
        }
        RongIMClient.getInstance().logout();
    }

    private static JSONObject user(String id) {
        return StandInServer.store().userById(id);
    }

    private static Activity open(Intent intent) throws Exception {
        Activity activity = AppRun.open(intent).get();
        AppRun.pump(300);
        return activity;
    }

    private static Intent started(String className) {
        Intent next = AppRun.nextStarted();
        while (next != null && !className.equals(next.getComponent().getClassName())) {
            next = AppRun.nextStarted();
        }
        assertNotNull(className + " was started", next);
        return next;
    }

    private static Intent homepage(String userId) {
        return new Intent(RuntimeEnvironment.getApplication(), FriendInfoActivity.class).putExtra("userId", userId);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        AppRun.pump(300);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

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

    // job 103: a stranger's homepage offers "+好友"; the request reaches him as a notification
    @Test
    public void homepageOfAStrangerSendsAFriendRequest() throws Exception {
        Activity page = open(homepage("10003"));
        assertEquals("Archer Li", text(page, R.id.username));
        assertEquals("+好友", text(page, R.id.addfriend));

        click(page.findViewById(R.id.addfriend));
        List<JSONObject> notes = StandInServer.store().findAll("notifications", "userId", "10003");
        assertEquals(1, notes.size());
        assertEquals("friend", notes.get(0).getString("type"));
        assertEquals(ME, notes.get(0).getString("from"));
        assertEquals("已添加", text(page, R.id.addfriend));
        assertFalse("one request per visit", page.findViewById(R.id.addfriend).isEnabled());
    }

    // job 103: my own homepage hides add friend and offers editing my profile
    @Test
    public void myOwnHomepageOffersEditing() throws Exception {
        Activity page = open(homepage(ME));
        assertEquals("测试射手", text(page, R.id.username));
        assertEquals(View.GONE, page.findViewById(R.id.addfriend).getVisibility());
        click(page.findViewById(R.id.tv_modify_information));
        started(PersonalInfoActivity.class.getName());
    }

    // job 103: following from the user card the battle screens show (OpponentDialog); the card
    // then reads "已关注" and the followed user has a new fan
    @Test
    public void followFromTheUserCard() throws Exception {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OpponentDialog card = new OpponentDialog(host, "10003");
        card.show();
        AppRun.pump(300);
        assertEquals("Archer Li", ((TextView) card.findViewById(R.id.oppname)).getText().toString());
        TextView follow = card.findViewById(R.id.attent);
        assertEquals("+  关注", follow.getText().toString());

        click(follow);
        assertEquals("已关注", follow.getText().toString());
        assertTrue(user("10003").getJSONArray("followers").contains(ME));
        List<JSONObject> notes = StandInServer.store().findAll("notifications", "userId", "10003");
        assertEquals("focus", notes.get(0).getString("type"));

        // a friend's card shows him as an opponent and adds nobody
        OpponentDialog friendCard = new OpponentDialog(host, "10002");
        friendCard.show();
        AppRun.pump(300);
        assertEquals("对手", ((TextView) friendCard.findViewById(R.id.addopp)).getText().toString());
        assertEquals("已关注", ((TextView) friendCard.findViewById(R.id.attent)).getText().toString());
        click(friendCard.findViewById(R.id.addopp));
        assertTrue(StandInServer.store().findAll("notifications", "userId", "10002").isEmpty());
    }

    // job 108: my friends, follows and fans (from "my friends" on my page); a friend's head opens
    // his homepage
    @Test
    public void myFriendsFollowsAndFans() throws Exception {
        addFan("10003");
        Activity friends = open(new Intent(RuntimeEnvironment.getApplication(), FriendListActivity.class));
        RecyclerView list = friends.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小王弓箭", ((TextView) row.findViewById(R.id.name)).getText().toString());

        TabLayout tabs = friends.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        AppRun.pump(300);
        assertEquals("follows: 小王弓箭", 1, list.getAdapter().getItemCount());
        assertEquals("小王弓箭", ((TextView) laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());

        tabs.getTabAt(2).select();
        AppRun.pump(300);
        assertEquals("fans: Archer Li", 1, list.getAdapter().getItemCount());
        assertEquals("Archer Li", ((TextView) laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());

        tabs.getTabAt(0).select();
        AppRun.pump(300);
        click(laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.head));
        assertEquals("10002", started(FriendInfoActivity.class.getName()).getStringExtra("userId"));

        click(friends.findViewById(R.id.add_friend));
        started(AddFriendActivity.class.getName());
    }

    /** 10003 follows me (what his own follow would store). */
    private static void addFan(String fan) {
        JSONObject me = user(ME);
        com.alibaba.fastjson.JSONArray fans = me.getJSONArray("followers");
        if (fans == null) {
            fans = new com.alibaba.fastjson.JSONArray();
            me.put("followers", fans);
        }
        fans.add(fan);
    }

    // job 110: "私信TA" on a friend's homepage opens the private chat; what I send reaches him and
    // his answer shows; the conversation list on my page lists him
    @Test
    public void chatPrivatelyWithAFriend() throws Exception {
        RongManager.getInstance().loginUser();
        AppRun.pump(500);
        assertEquals(ME, RongIMClient.getInstance().getCurrentUserId());
        final List<Message> received = new ArrayList<>();
        RongIMHub.Endpoint friend = new RongIMHub.Endpoint("10002", new RongIMHub.Receiver() {
            @Override
            public void onReceived(Message message) {
                received.add(message);
            }
        });
        others.add(friend);

        Activity page = open(homepage("10002"));
        assertEquals("私信TA", text(page, R.id.addfriend));
        click(page.findViewById(R.id.addfriend));
        Intent chatIntent = started(RongConversationActivity.class.getName());
        Activity chat = open(chatIntent);

        find(chat.getWindow().getDecorView(), EditText.class).setText("今晚去箭馆吗");
        click(find(chat.getWindow().getDecorView(), Button.class));
        assertEquals(1, received.size());
        assertEquals("今晚去箭馆吗", ((TextMessage) received.get(0).getContent()).getContent());
        assertEquals(ME, received.get(0).getTargetId());

        friend.send(Message.obtain(ME, Conversation.ConversationType.PRIVATE, TextMessage.obtain("好，七点见")));
        AppRun.pump(300);
        ListView messages = find(chat.getWindow().getDecorView(), ListView.class);
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("10002: 好，七点见", messages.getAdapter().getItem(1));

        Activity me = open(new Intent(RuntimeEnvironment.getApplication(), MeInfoActivity.class));
        click(me.findViewById(R.id.my_new));
        Activity conversations = open(started(RongConversationListActivity.class.getName()));
        ListView rows = find(conversations.getWindow().getDecorView(), ListView.class);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(String.valueOf(rows.getAdapter().getItem(0)).startsWith("10002"));
    }
}
