package com.beltavex.archeryplus.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.live.multy.SeeMultyActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveFragment;
import com.beltavex.archeryplus.ui.match.SeeMatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMHub;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.StandInServer;

import static com.beltavex.archeryplus.ui.live.LiveTestSupport.HOST;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.THIRD;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.VIEWER;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.as;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.fragment;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.layOut;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.liveHome;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.lives;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.main;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.row;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.shows;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.tap;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.tapOpens;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching jobs of the live area, from the main screen (home tab -> 直播 -> 直播与教学): the live
 * and teaching home (78), its list of lives (68), a personal live (69), a battle live (70) and its
 * end (72), a contest live (71), replays (73), my videos (74), and the rules of the watch screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LiveWatchJobsTest {

    @Before
    public void setUp() {
        LiveTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppRun.pump(20);
    }

    @Test
    public void job78_liveAndTeachingHomeShowsTheLivesAndTheCourses() throws Exception {
        as(HOST, "POST", "weiguan", JSONObject.parseObject("{\"title\":\"周末练箭\"}"));
        FragmentActivity home = liveHome(main(VIEWER));
        assertEquals("直播与教学", text(home.getWindow().getDecorView(), R.id.title));
        assertTrue(AppRun.await(() -> shows(home.getWindow().getDecorView(), R.id.live_count, "正在直播 1")));
        RecyclerView courses = home.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> courses.getChildCount() > 0));
        assertEquals(StandInServer.store().list("teachings").get(0).getString("title"), text(courses.getChildAt(0), R.id.name));
        View row = lives(home, 1).getChildAt(0);
        assertTrue(row.isShown());
        assertEquals("周末练箭", text(row, R.id.title));
    }

    @Test
    public void job68_theListShowsBattlePersonalAndContestLives() throws Exception {
        as(HOST, "POST", "weiguan", JSONObject.parseObject("{\"title\":\"周末练箭\"}"));
        battleInPlay();
        as(VIEWER, "POST", "match/qrcode/c1", JSONObject.parseObject("{\"code\":\"lane-18-01\"}"));
        RecyclerView list = lives(liveHome(main(THIRD)), 3);
        View battle = row(list, 0);
        assertEquals("测试射手", text(battle, R.id.owner_name));
        assertEquals("小王弓箭", text(battle, R.id.joiner_name));
        assertEquals("周末练箭", text(row(list, 1), R.id.title));
        assertEquals("测试射手", text(row(list, 1), R.id.username));
        assertEquals("小王弓箭", text(row(list, 2), R.id.username));
        assertEquals("Lv.5", text(row(list, 2), R.id.level));
    }

    @Test
    public void job69_watchAPersonalLive_chatGiftFollow() throws Exception {
        final String roomId = as(HOST, "POST", "weiguan", JSONObject.parseObject("{\"title\":\"周末练箭\"}")).getString("broadcastId");
        // the host sits in the chat room of the live
        final List<Message> hostGot = new ArrayList<>();
        RongIMHub.Endpoint host = new RongIMHub.Endpoint("10001", hostGot::add);
        host.joinChatRoom(roomId);

        FragmentActivity see = (FragmentActivity) tapOpens(row(lives(liveHome(main(VIEWER)), 1), 0), SeeLiveActivity.class);
        final View root = fragment(see, "fragment", SeeLiveFragment.class).getView();
        assertEquals("测试射手", text(root, R.id.username));
        // the viewer is counted by the room-user poll
        assertTrue(AppRun.await(() -> shows(root, R.id.sentiment, "1")));
        JSONObject live = StandInServer.store().find("broadcasts", "broadcastId", roomId);
        assertTrue(live.getJSONArray("watchers").contains("10002"));

        // chat: the message shows in the list and reaches the host
        EditText input = root.findViewById(R.id.et_input);
        input.setText("主播加油");
        tap(root.findViewById(R.id.send));
        assertTrue(AppRun.await(() -> !hostGot.isEmpty()));
        assertEquals("主播加油", ((TextMessage) hostGot.get(0).getContent()).getContent());
        assertEquals("10002", hostGot.get(0).getSenderUserId());
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("", input.getText().toString());

        // follow the host
        final View focus = tap(root.findViewById(R.id.focus));
        assertTrue(AppRun.await(() -> focus.getVisibility() == View.GONE));
        assertTrue(StandInServer.store().userById("10001").getJSONArray("followers").contains("10002"));

        // a gift: pick the 5-diamond one and send it
        tap(root.findViewById(R.id.gift));
        PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gifts.isShowing());
        final View content = gifts.getContentView();
        final RecyclerView giftList = content.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> giftList.getAdapter().getItemCount() == 3));
        layOut(content);
        giftList.getChildAt(1).performClick();
        content.findViewById(R.id.send).performClick();
        // the panel shows the diamonds left once the server answered the gift
        assertTrue(AppRun.await(() -> "195".contentEquals(((android.widget.TextView) content.findViewById(R.id.num)).getText())));
        JSONObject record = StandInServer.store().findAll("giftRecords", "roomId", roomId).get(0);
        assertEquals("g2", record.getString("giftId"));
        assertEquals("10002", record.getString("userId"));
        assertEquals(195, StandInServer.store().userById("10002").getIntValue("diamond"));
        gifts.dismiss();

        // the host ends the live: the viewer's next poll opens the end screen
        as(HOST, "DELETE", "weiguan", null);
        assertTrue(AppRun.await(see::isFinishing));
        android.content.Intent intent = AppRun.nextStarted();
        assertEquals(PersonLiveEndActivity.class.getName(), intent.getComponent().getClassName());
        View end = AppRun.open(intent).get().getWindow().getDecorView();
        assertTrue(shows(end, R.id.username, "测试射手"));
        assertTrue(shows(end, R.id.see_num, "1人观看"));
        host.disconnect();
    }

    /** Players 10001 (owner) and 10002 start a grab-6 battle through the stand-in's routes; answers its room id. */
    private static int battleInPlay() throws Exception {
        int roomId = as(HOST, "POST", "room/create-room", JSONObject.parseObject("{\"roomName\":\"周末对战\",\"rule\":\"grab6\","
                + "\"bowCategory\":\"反曲\"}")).getIntValue("roomId");
        as(VIEWER, "POST", "room/join-room", JSONObject.parseObject("{\"roomId\":" + roomId + ",\"bowCategory\":\"反曲\"}"));
        as(VIEWER, "POST", "room/ready-to-start", JSONObject.parseObject("{\"roomId\":" + roomId + "}"));
        as(HOST, "POST", "room/start-game", JSONObject.parseObject("{\"roomId\":" + roomId + "}"));
        return roomId;
    }
}
