/*
 * Robolectric tests that drive the app's live-watching screens end to end. Each test seeds state
 * by calling server routes as one of three users, then opens screens by tapping through
 * MainActivity. The asserted ids show HOST is 10001, VIEWER 10002 and THIRD 10003. It then checks
 * both what the views show and what the server recorded, read through StandInServer.store().
 * Checks that depend on a reply or a poll go through AppRun.await rather than fixed sleeps, and
 * RongIMHub endpoints join the same chat room as the screen so messages can be checked in both
 * directions. The helpers at the bottom start a battle, play its rounds and reach a contest replay
 * for several tests, and the screen is pinned at 360 by 640 dp so the RecyclerView child counts
 * asserted below, which depend on how many rows fit, stay the same.
 */
package com.beltavex.archeryplus.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.dialog.CloseDialog;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.ShownViews;
import com.beltavex.archeryplus.ui.live.multy.SeeMultyActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveFragment;
import com.beltavex.archeryplus.ui.match.MatchIntroductionActivity;
import com.beltavex.archeryplus.ui.match.SeeMatchActivity;
import com.beltavex.archeryplus.ui.video.SeeLiveVideoActivity;
import com.beltavex.archeryplus.ui.video.SeeMultyVideoActivity;
import com.beltavex.archeryplus.ui.battle.BattleRoomActivity;
import com.beltavex.archeryplus.ui.battle.BattleVideoActivity;
import com.beltavex.archeryplus.ui.video.SeeMatchVideoActivity;
import com.beltavex.archeryplus.ui.data.MineDataActivity;
import com.beltavex.archeryplus.ui.data.rate.RatingDataActivity;
import com.beltavex.archeryplus.ui.rating.RatingEndActivity;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.ksyun.media.player.KSYTextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.RongIMHub;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.StandInServer;

import static com.beltavex.archeryplus.ui.live.LiveTestSupport.HOST;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.THIRD;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.VIEWER;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.as;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.chatRows;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.danmaku;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.fragment;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.liveHome;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.lives;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.main;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.players;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.playing;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.row;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.say;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.shows;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.tap;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.tapOpens;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.tapText;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.text;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching jobs of the live area, from the main screen (home tab -> 直播 -> 直播与教学): the live
 * and teaching home, its list of lives, a personal live, a battle live and its end, a contest
 * live, replays, my videos, and the rules of the watch screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LiveWatchJobsTest {

    /**
     * Runs before every test and brings up the server through LiveTestSupport; every seeding call
     * made with as(...) depends on it.
     */
    @Before
    public void setUp() {
        LiveTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Drains queued work before the socket is closed, so the order is run pending work first,
        // then close.
        AppRun.pump(20);
        // The null check covers tests that never opened a socket; closing it here keeps one test's
        // connection from carrying into the next.
        if (ArcheryApp.getInstance().getSocket() != null) {
            ArcheryApp.getInstance().getSocket().close();
        }
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        // JUnit 4 does not fix the order of several @After methods in one class, so this may run
        // before or after tearDown.
        AppRun.settle();
    }

    /**
     * The weiguan post makes the host live before the viewer opens the screen, so the live count
     * and the single live row come from server data, while the first course row is checked against
     * whatever the teachings list holds first rather than a fixed title.
     */
    @Test
    public void liveAndTeachingHomeShowsTheLivesAndTheCourses() throws Exception {
        as(HOST, "POST", "weiguan", JSONObject.parseObject("{\"title\":\"周末练箭\"}"));
        FragmentActivity home = liveHome(main(VIEWER));
        assertEquals("直播与教学", text(home.getWindow().getDecorView(), R.id.title));
        // Awaited because the count is filled in after the screen opens; with the one live created
        // above, the label must match exactly.
        assertTrue(AppRun.await(() -> shows(home.getWindow().getDecorView(), R.id.live_count, "正在直播 1")));
        RecyclerView courses = home.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> courses.getChildCount() > 0));
        assertEquals(StandInServer.store().list("teachings").get(0).getString("title"), text(courses.getChildAt(0), R.id.name));
        // Beyond being bound, the row must also be shown on screen.
        View row = lives(home, 1).getChildAt(0);
        assertTrue(row.isShown());
        assertEquals("周末练箭", text(row, R.id.title));
    }

    /**
     * Three kinds of live exist at once: the host's personal live, a battle between host and
     * viewer, and the viewer's contest round started by scanning a lane code. The row indexes fix
     * the list order as battle, then personal, then contest, so a change in how the list sorts or
     * merges them breaks this test.
     */
    @Test
    public void theListShowsBattlePersonalAndContestLives() throws Exception {
        as(HOST, "POST", "weiguan", JSONObject.parseObject("{\"title\":\"周末练箭\"}"));
        battleInPlay();
        as(VIEWER, "POST", "match/qrcode/c1", JSONObject.parseObject("{\"code\":\"lane-18-01\"}"));
        RecyclerView list = lives(liveHome(main(THIRD)), 3);
        View battle = row(list, 0);
        assertEquals("测试射手", text(battle, R.id.owner_name));
        assertEquals("小王弓箭", text(battle, R.id.joiner_name));
        // The personal and contest rows carry one archer's name in username, while the battle row
        // carries both players in its owner and joiner fields.
        assertEquals("周末练箭", text(row(list, 1), R.id.title));
        assertEquals("测试射手", text(row(list, 1), R.id.username));
        assertEquals("小王弓箭", text(row(list, 2), R.id.username));
        assertEquals("Lv.5", text(row(list, 2), R.id.level));
    }

    @Test
    public void watchAPersonalLive_chatGiftFollow() throws Exception {
        // The broadcastId from the create answer is also the chat room id the host endpoint joins
        // and the roomId the gift record is filed under.
        final String roomId = as(HOST, "POST", "weiguan", JSONObject.parseObject("{\"title\":\"周末练箭\"}")).getString("broadcastId");
        // the host sits in the chat room of the live
        final List<Message> hostGot = new ArrayList<>();
        // Every message the host endpoint receives is collected into hostGot, which the chat
        // checks read.
        RongIMHub.Endpoint host = new RongIMHub.Endpoint("10001", hostGot::add);
        host.joinChatRoom(roomId);

        FragmentActivity see = (FragmentActivity) tapOpens(row(lives(liveHome(main(VIEWER)), 1), 0), SeeLiveActivity.class);
        final View root = fragment(see, "fragment", SeeLiveFragment.class).getView();
        assertEquals("测试射手", text(root, R.id.username));
        assertTrue(ShownViews.seesText(root, "关闭"));
        // the viewer is counted by the room-user poll
        assertTrue(AppRun.await(() -> shows(root, R.id.sentiment, "1")));
        // Besides the shown count, the server's broadcast record must list 10002 among its
        // watchers.
        JSONObject live = StandInServer.store().find("broadcasts", "broadcastId", roomId);
        assertTrue(live.getJSONArray("watchers").contains("10002"));

        // chat: the message shows in the list and reaches the host
        EditText input = root.findViewById(R.id.et_input);
        input.setText("主播加油");
        // Sending must clear the input, add to the chat list and deliver a TextMessage from 10002
        // to the host endpoint, so the line has to pass through the chat room and not only into
        // the local list.
        tap(root.findViewById(R.id.send));
        assertTrue(AppRun.await(() -> !hostGot.isEmpty()));
        assertEquals("主播加油", ((TextMessage) hostGot.get(0).getContent()).getContent());
        assertEquals("10002", hostGot.get(0).getSenderUserId());
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("", input.getText().toString());
        // the host's line shows to the viewer, the viewer's own line once
        say(host, roomId, "欢迎来看");
        RecyclerView chat = root.findViewById(R.id.recycler_view);
        // Counting exactly one row per line catches both a missing line and a line added twice.
        assertTrue(AppRun.await(() -> chatRows(chat, "测试射手:欢迎来看") == 1));
        assertEquals(1, chatRows(chat, "小王弓箭:主播加油"));

        // follow the host
        final View focus = tap(root.findViewById(R.id.focus));
        // The follow button hides once the follow is accepted, and the host's record then lists
        // 10002 as a follower.
        assertTrue(AppRun.await(() -> focus.getVisibility() == View.GONE));
        assertTrue(StandInServer.store().userById("10001").getJSONArray("followers").contains("10002"));

        // a gift: pick the 5-diamond one and send it
        tap(root.findViewById(R.id.gift));
        // The gift panel is a PopupWindow, so it is taken from Robolectric's record of the latest
        // popup rather than from the view tree.
        PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gifts.isShowing());
        final View content = gifts.getContentView();
        final RecyclerView giftList = content.findViewById(R.id.recycler_view);
        // Both the adapter count and the laid-out child count must reach three before a child can
        // be tapped; child 1 is the second gift, which the record below shows as g2.
        assertTrue(AppRun.await(() -> giftList.getAdapter().getItemCount() == 3));
        assertTrue(AppRun.await(() -> giftList.getChildCount() == 3));
        tap(giftList.getChildAt(1));
        tap(content.findViewById(R.id.send));
        // the panel shows the diamonds left once the server answered the gift
        assertTrue(AppRun.await(() -> "195".contentEquals(((android.widget.TextView) content.findViewById(R.id.num)).getText())));
        // The gift is filed under the live's room id with gift g2 and sender 10002, and the stored
        // balance must also be 195, so the panel and the server agree.
        JSONObject record = StandInServer.store().findAll("giftRecords", "roomId", roomId).get(0);
        assertEquals("g2", record.getString("giftId"));
        assertEquals("10002", record.getString("userId"));
        assertEquals(195, StandInServer.store().userById("10002").getIntValue("diamond"));
        gifts.dismiss();

        // the host ends the live: the viewer's next poll opens the end screen
        as(HOST, "DELETE", "weiguan", null);
        // The end reaches the viewer only through its own polling, so the test waits for the watch
        // screen to finish and then reads the next started intent instead of opening the end
        // screen itself.
        assertTrue(AppRun.await(see::isFinishing));
        android.content.Intent intent = AppRun.nextStarted();
        assertEquals(PersonLiveEndActivity.class.getName(), intent.getComponent().getClassName());
        View end = AppRun.open(intent).get().getWindow().getDecorView();
        assertTrue(shows(end, R.id.username, "测试射手"));
        // One watcher was counted during the live, so the end screen shows a watch count of 1.
        assertTrue(shows(end, R.id.see_num, "1人观看"));
        host.disconnect();
    }

    @Test
    public void watchABattleLive_scoreStreamAndChat() throws Exception {
        // The battle is started before anyone watches, so the list already shows it as a running
        // live.
        int roomId = battleInPlay();
        // round 1: the joiner wins it 28 to 24 (2 set points in grab six)
        round(roomId, "[8,8,8]", "[10,9,9]");
        // THIRD watches, since HOST and VIEWER are the two players.
        FragmentActivity see = (FragmentActivity) tapOpens(row(lives(liveHome(main(THIRD)), 1), 0), SeeMultyActivity.class);
        final View root = fragment(see, "layer", null).getView();
        assertEquals("测试射手", text(root, R.id.owner_name));
        assertEquals("小王弓箭", text(root, R.id.joiner_name));
        assertTrue(ShownViews.seesText(root, "关闭"));
        // the owner's stream plays, at the address the room's watch answer gave
        assertTrue(AppRun.await(() -> ("rtmp://127.0.0.1/battle/" + roomId + "-owner").equals(playing(players(root).get(0)))));
        // Besides pointing at the owner's address, the first player view must actually be playing.
        assertTrue(((KSYTextureView) players(root).get(0)).isPlaying());
        assertTrue(AppRun.await(() -> shows(root, R.id.sentiment, "人气 1")));

        ((EditText) root.findViewById(R.id.et_input)).setText("好箭!");
        // The talk button opens the input row; send then posts the text as a danmu, which the
        // server files with the battle's roomId and sender 10003.
        tap(root.findViewById(R.id.talk));
        tap(root.findViewById(R.id.send));
        assertTrue(AppRun.await(() -> StandInServer.store().find("danmus", "danmu", "好箭!") != null));
        JSONObject danmu = StandInServer.store().find("danmus", "danmu", "好箭!");
        assertEquals(roomId, danmu.getIntValue("roomId"));
        assertEquals("10003", danmu.getString("userId"));
        // the owner, in the room's chat, cheers: the line shows in the chat and as danmaku, the
        // viewer's own once
        RongIMHub.Endpoint owner = new RongIMHub.Endpoint("10001", m -> { });
        // The battle's chat room is the record's id field, not the numeric roomId the score routes
        // use, so the owner joins by that id.
        String chatRoom = StandInServer.store().find("battleRooms", "roomId", roomId).getString("id");
        owner.joinChatRoom(chatRoom);
        say(owner, chatRoom, "谢谢观战");
        RecyclerView chat = root.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> chatRows(chat, "测试射手:谢谢观战") == 1));
        // Each line must appear once in the chat, and both must appear among the danmaku drawn
        // over the video.
        assertEquals(1, chatRows(chat, "Archer Li:好箭!"));
        assertTrue(danmaku(root.findViewById(R.id.danmaku_container_room)).containsAll(Arrays.asList("好箭!", "谢谢观战")));
        owner.disconnect();

        // the live score (a tap on the video closes the input row first): set points 0 : 2 and the first round's sums
        tap(root);
        tap(root.findViewById(R.id.live_score));
        final android.app.Dialog score = AppRun.dialog();
        assertTrue(AppRun.await(() -> shows(score.getWindow().getDecorView(), R.id.joiner_result, "2")));
        assertEquals("0", text(score.getWindow().getDecorView(), R.id.owner_result));
        // After one round of 24 against 28 the joiner holds 2 set points and the owner 0, and the
        // list holds one row for that round.
        assertEquals(1, ((RecyclerView) score.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theEndOfABattleLiveShowsItsResult() throws Exception {
        int roomId = battleInPlay();
        FragmentActivity see = (FragmentActivity) tapOpens(row(lives(liveHome(main(THIRD)), 1), 0), SeeMultyActivity.class);
        final View root = fragment(see, "layer", null).getView();
        assertTrue(AppRun.await(() -> shows(root, R.id.sentiment, "人气 1")));
        tap(root.findViewById(R.id.live_score));
        final View score = AppRun.dialog().getWindow().getDecorView();
        // the joiner wins three rounds: 6 set points, the battle is decided and the owner ends it
        for (int i = 0; i < 3; i++) {
            // Each round is 24 against 28, so the joiner gains 2 set points per round: 2, 4, then
            // 6 after the third, which the dialog must show.
            round(roomId, "[8,8,8]", "[10,9,9]");
        }
        assertTrue(AppRun.await(() -> shows(score, R.id.joiner_result, "6")));
        tap(score.findViewById(R.id.close)); // three rounds listed, its close button is still at hand
        // The finish is sent as the host; the test pushes nothing to the watching screen, which
        // must show the close dialog on its own.
        as(HOST, "POST", "room/finish-game", JSONObject.parseObject("{\"roomId\":" + roomId + "}"));
        // the viewer hears of the end as the players do
        assertTrue(AppRun.await(() -> AppRun.dialog() instanceof CloseDialog));
        View end = AppRun.dialog().getWindow().getDecorView();
        assertTrue(shows(end, R.id.content, "对战已结束,是否关闭房间"));
        // Closing the dialog both finishes the watch screen and opens the result screen; only the
        // joiner's win mark shows, while the owner-win and tie marks stay INVISIBLE and keep their
        // space.
        View result = tapOpens(end.findViewById(R.id.close), MultyLiveEndActivity.class).getWindow().getDecorView();
        assertTrue(see.isFinishing());
        assertTrue(result.findViewById(R.id.joiner_win).isShown());
        assertEquals(View.INVISIBLE, result.findViewById(R.id.owner_win).getVisibility());
        assertEquals(View.INVISIBLE, result.findViewById(R.id.tie).getVisibility());
        assertTrue(shows(result, R.id.see_num, "1人观看"));
        assertTrue(shows(result, R.id.ower_name, "测试射手"));
    }

    @Test
    public void theSwipeGuideOnceDismissedStaysHiddenWhenTheRoomOpensAgain() throws Exception {
        battleInPlay();
        FragmentActivity home = liveHome(main(THIRD));
        FragmentActivity see = (FragmentActivity) tapOpens(row(lives(home, 1), 0), SeeMultyActivity.class);
        DialogFragment layer = (DialogFragment) fragment(see, "layer", null);
        // first time in the room the guide shows; a tap dismisses it
        tap(layer.getView().findViewById(R.id.guide_layout));
        assertEquals(View.GONE, layer.getView().findViewById(R.id.guide_layout).getVisibility());
        layer.getDialog().onBackPressed(); // back leaves the room
        assertTrue(see.isFinishing());
        // The same row opens the room a second time from the home screen that stayed open.
        FragmentActivity again = (FragmentActivity) tapOpens(row(lives(home, 1), 0), SeeMultyActivity.class);
        View root = fragment(again, "layer", null).getView();
        assertTrue(AppRun.await(() -> shows(root, R.id.owner_name, "测试射手")));
        // On the second visit the guide stays gone, and the stored guide_version of 1 is what
        // carries the dismissal from the first visit.
        assertEquals(View.GONE, root.findViewById(R.id.guide_layout).getVisibility());
        assertEquals(1, EditorShare.getInt("guide_version", 0));
    }

    @Test
    public void watchAContestLive_chatFollowScoreReport() throws Exception {
        // 10002 shoots a contest round on a scanned 18 m lane; 10003 already watches it
        JSONObject match = as(VIEWER, "POST", "match/qrcode/c1", JSONObject.parseObject("{\"code\":\"lane-18-01\"}")).getJSONObject("match");
        final List<Message> otherGot = new ArrayList<>();
        RongIMHub.Endpoint other = new RongIMHub.Endpoint("10003", otherGot::add);
        // The other viewer 10003 joins the match's chat room by the record's id, not its numeric
        // matchId.
        other.joinChatRoom(match.getString("id"));
        // 10002 submits two ends with their target pictures, as its scoring screen does
        int matchId = match.getIntValue("matchId");
        as(VIEWER, "POST", "match/submit-score/c1", JSONObject.parseObject("{\"matchId\":" + matchId
                + ",\"round\":1,\"scores\":[\"X\",\"10\",\"9\",\"9\",\"8\",\"M\"],\"screenshoot\":\"end-1.jpg\"}"));
        JSONObject second = as(VIEWER, "POST", "match/submit-score/c1", JSONObject.parseObject("{\"matchId\":" + matchId
                + ",\"round\":2,\"scores\":[\"10\",\"10\",\"9\",\"8\",\"7\",\"7\"],\"screenshoot\":\"end-2.jpg\"}"));
        // Worked sum: end 1 counts X as 10 and M as 0, so 10+10+9+9+8+0 = 46; end 2 gives
        // 10+10+9+8+7+7 = 51; 46 + 51 = 97, and after two ends the match is not finished.
        assertEquals(97, second.getIntValue("sumScore"));
        assertEquals(false, second.getBooleanValue("finished"));
        // HOST watches this time, so the follow and the report below are made by 10001 about the
        // round of 10002.
        FragmentActivity see = (FragmentActivity) tapOpens(row(lives(liveHome(main(HOST)), 1), 0), SeeMatchActivity.class);
        final View root = fragment(see, "match", null).getView();
        assertEquals("小王弓箭", text(root, R.id.username));
        // This screen's level label reads LV.5 while the list row reads Lv.5; each screen formats
        // it separately, and both strings are asserted.
        assertEquals("LV.5", text(root, R.id.level));
        assertTrue(AppRun.await(() -> shows(root, R.id.sentiment, "人气 2")));

        final View focus = tap(root.findViewById(R.id.focus));
        assertTrue(AppRun.await(() -> focus.getVisibility() == View.GONE));
        assertTrue(StandInServer.store().userById("10002").getJSONArray("followers").contains("10001"));

        tap(root.findViewById(R.id.score));
        // the archer's total and the end it shoots next, as the live list brought them
        final View scores = AppRun.dialog().getWindow().getDecorView();
        // After two ends the next end to shoot is 3, and the total is the 97 traced above.
        assertTrue(AppRun.await(() -> shows(scores, R.id.current_score, "97") && shows(scores, R.id.current_round, "3")));
        JSONObject kept = StandInServer.store().find("contestMatches", "matchId", matchId);
        // The server keeps each end's arrows and picture in submission order, one array entry per
        // end.
        assertEquals("[[\"X\",\"10\",\"9\",\"9\",\"8\",\"M\"],[\"10\",\"10\",\"9\",\"8\",\"7\",\"7\"]]", kept.getJSONArray("scores").toJSONString());
        assertEquals("[\"end-1.jpg\",\"end-2.jpg\"]", kept.getJSONArray("screenshoot").toJSONString());
        AppRun.dialog().dismiss();

        // report: "other" with no words is refused, then sent with them
        tap(root.findViewById(R.id.report));
        android.app.Dialog report = AppRun.dialog();
        ((android.widget.RadioButton) report.findViewById(R.id.other)).setChecked(true);
        // With other checked and no text, confirm is refused with a toast and nothing reaches the
        // reports list.
        tap(report.findViewById(R.id.confirm));
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.store().list("reports").isEmpty());
        ((EditText) report.findViewById(R.id.et_content)).setText("成绩不符");
        tap(report.findViewById(R.id.confirm));
        // Reports on a contest round are filed under a target of the form match:<matchId>.
        String target = "match:" + match.getIntValue("matchId");
        assertTrue(AppRun.await(() -> StandInServer.store().find("reports", "target", target) != null));
        JSONObject sent = StandInServer.store().find("reports", "target", target);
        assertEquals("other", sent.getString("type"));
        assertEquals("成绩不符", sent.getString("content"));
        assertEquals("10001", sent.getString("userId"));

        ((EditText) root.findViewById(R.id.et_input)).setText("稳住");
        tap(root.findViewById(R.id.talk));
        // Talk then send posts through the match's chat room, and the other endpoint must receive
        // the exact text.
        tap(root.findViewById(R.id.send));
        assertTrue(AppRun.await(() -> !otherGot.isEmpty()));
        assertEquals("稳住", ((TextMessage) otherGot.get(0).getContent()).getContent());
        // the other viewer's line shows in the chat and as danmaku, the watcher's own once
        say(other, match.getString("id"), "十环!");
        RecyclerView chat = root.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> chatRows(chat, "Archer Li:十环!") == 1));
        assertEquals(1, chatRows(chat, "测试射手:稳住"));
        assertTrue(danmaku(root.findViewById(R.id.danmaku_container_room)).containsAll(Arrays.asList("稳住", "十环!")));
        other.disconnect();
    }

    @Test
    public void myBattleVideosAndMyLiveVideos() throws Exception {
        // The host starts and ends a personal live so that one finished live exists for the second
        // tab; the battle video listed on the first tab is not made in this test and comes from
        // data the server already holds.
        as(HOST, "POST", "weiguan", JSONObject.parseObject("{\"title\":\"练箭回放\"}"));
        as(HOST, "DELETE", "weiguan", null);
        // the battle lobby's "history" opens the review screen of the signed-in user
        FragmentActivity lobby = (FragmentActivity) tapOpens(main(HOST).findViewById(R.id.tv_go_duizhan), BattleRoomActivity.class);
        assertTrue(AppRun.await(() -> lobby.findViewById(R.id.history).isShown()));
        FragmentActivity review = (FragmentActivity) tapOpens(lobby.findViewById(R.id.history), BattleVideoActivity.class);
        // The fragment list is read once: index 0 is the battle page and index 1 the personal
        // page, and both views are reused after the tab taps.
        List<androidx.fragment.app.Fragment> pages = review.getSupportFragmentManager().getFragments();
        final RecyclerView battles = pages.get(0).getView().findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> battles.getAdapter().getItemCount() == 1 && battles.getChildCount() == 1));
        View row = row(battles, 0);
        assertEquals("测试射手", text(row, R.id.ownername));
        assertEquals("小王弓箭", text(row, R.id.joinername));
        assertEquals("3人", text(row, R.id.playcount));
        assertEquals("2026/12/01", text(row, R.id.time));

        // my personal lives, on the second tab
        tap(review.findViewById(R.id.tab_person));
        final RecyclerView lives = pages.get(1).getView().findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> lives.getAdapter().getItemCount() == 1 && lives.getChildCount() == 1));
        assertEquals("练箭回放", text(row(lives, 0), R.id.title));

        // a battle video opens the two-stream replay, which counts the click
        tap(review.findViewById(R.id.tab_battle));
        tapOpens(row(battles, 0), SeeMultyVideoActivity.class);
        // Opening the replay must bring the stored click count of bv1 to exactly 4; the assert
        // fails if the count never reaches it.
        assertTrue(AppRun.await(() -> StandInServer.store().find("battleVideos", "id", "bv1").getIntValue("clicks") == 4));
    }

    @Test
    public void shortVideoFeedAndItsComments() throws Exception {
        MainActivity main = main(HOST);
        tap(main.findViewById(R.id.rb_find));
        final View screen = main.getWindow().getDecorView();
        // The video tab is reached by its label, found with tapText anywhere in the window.
        tapText(screen, "视频");
        // the feed opens on the newest bounty video
        assertTrue(AppRun.await(() -> withText(screen, "30米挑战") != null));
        View page = (View) withText(screen, "30米挑战").getParent();
        // Climbs from the title's parent until an ancestor holds a comment button, which is the
        // page of that video.
        while (page.findViewById(R.id.comment) == null) {
            page = (View) page.getParent();
        }
        tap(page.findViewById(R.id.comment));
        final android.app.Dialog comments = AppRun.dialog();
        // The dialog title carries the comment count, 0 before the reply and 1 after it.
        assertTrue(AppRun.await(() -> shows(comments.getWindow().getDecorView(), R.id.title, "评论0")));
        tap(comments.findViewById(R.id.tv_comment));
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_input)).setText("漂亮");
        input.getContentView().findViewById(R.id.send).performClick();
        assertTrue(AppRun.await(() -> shows(comments.getWindow().getDecorView(), R.id.title, "评论1")));
        // The reply is filed under video h3, and that video's replyCount goes from 0 to 1.
        JSONObject reply = StandInServer.store().find("rewardReplies", "videoId", "h3");
        assertEquals("漂亮", reply.getString("content"));
        assertEquals("10001", reply.getString("userId"));
        assertEquals(1, StandInServer.store().find("rewardVideos", "id", "h3").getIntValue("replyCount"));
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> list.getChildCount() == 1 && withText(list, "漂亮") != null));
        // a thumb-up of the comment
        tap(list.getChildAt(0).findViewById(R.id.like));
        assertTrue(AppRun.await(() -> shows(list.getChildAt(0), R.id.thum_count, "1")));
        // The row's thumb count turns 1, and the reply's thumbups list holds the liker 10001.
        assertTrue(reply.getJSONArray("thumbups").contains("10001"));
    }

    @Test
    public void replayAContestsPastBroadcast() throws Exception {
        View replay = contestReplay(VIEWER);
        assertTrue(shows(replay, R.id.owner_name, "小王弓箭"));
        // the replay plays at the address the contest keeps, and opening it counts a click
        assertTrue(AppRun.await(() -> ((KSYTextureView) replay.findViewById(R.id.video_player)).isPlaying()));
        // The stream address is the app server's base plus files/contest-v1.m3u8, and one open
        // must make the click count of v1 exactly 1.
        assertEquals(AppRun.server() + "files/contest-v1.m3u8", playing(replay.findViewById(R.id.video_player)));
        assertTrue(AppRun.await(() -> StandInServer.store().find("contestVideos", "id", "v1").getIntValue("clicks") == 1));
    }

    @Test
    public void replayMyRatingRound() throws Exception {
        MainActivity main = main(VIEWER);
        FragmentActivity data = (FragmentActivity) tapOpens(main.findViewById(R.id.data), MineDataActivity.class);
        assertTrue(AppRun.await(() -> data.findViewById(R.id.rl_rating) != null && data.findViewById(R.id.rl_rating).isShown()));
        FragmentActivity ratings = (FragmentActivity) tapOpens(data.findViewById(R.id.rl_rating), RatingDataActivity.class);
        // Waits for the rb_eight tab to exist and be shown before tapping it.
        assertTrue(AppRun.await(() -> ratings.findViewById(R.id.rb_eight) != null && ratings.findViewById(R.id.rb_eight).isShown()));
        tap(ratings.findViewById(R.id.rb_eight));
        final View screen = ratings.getWindow().getDecorView();
        assertTrue(AppRun.await(() -> withText(screen, "18米  反曲") != null));
        View row = withText(screen, "18米  反曲");
        // Climbs from the label to the first ancestor with a click listener, which is the row that
        // opens the round's end screen.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        FragmentActivity end = (FragmentActivity) tapOpens(row, RatingEndActivity.class);
        // On this end screen the share button is labelled as a replay and opens the video screen
        // instead of sharing.
        assertEquals("录像回放", text(end.getWindow().getDecorView(), R.id.share));
        FragmentActivity replay = (FragmentActivity) tapOpens(end.findViewById(R.id.share), SeeMatchVideoActivity.class);
        final View root = fragment(replay, "simple_video", null).getView();
        assertEquals("小王弓箭", text(root, R.id.username));
        // the archer's stream of the round plays, and opening it counts a click
        assertTrue(AppRun.await(() -> (AppRun.server() + "files/rating-1602-person.m3u8").equals(playing(root.findViewById(R.id.video_person)))));
        assertEquals(AppRun.server() + "files/rating-1602-target.m3u8", playing(root.findViewById(R.id.video_target)));
        assertTrue(AppRun.await(() -> StandInServer.store().find("matchVideoClicks", "id", "1602") != null));
        assertEquals(1, StandInServer.store().find("matchVideoClicks", "id", "1602").getIntValue("clicks"));
    }

    @Test
    public void reportAReplayWithAReason() throws Exception {
        View replay = contestReplay(VIEWER);
        tap(replay.findViewById(R.id.report));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        RecyclerView reasons = content.findViewById(R.id.recycler_view);
        // Three reasons are listed; tapping the first sends it at once with no confirm step and
        // closes the popup.
        assertEquals(3, reasons.getAdapter().getItemCount());
        assertTrue(AppRun.await(() -> withText(reasons, "违法违禁") != null));
        assertTrue(ShownViews.seesText(content, "取消"));
        tap(reasons.getChildAt(0));
        assertTrue(AppRun.await(() -> !popup.isShowing()));
        // The report target is video:v1, the replay's id, and the reporter is 10002.
        JSONObject report = StandInServer.store().find("reports", "target", "video:v1");
        assertEquals("违法违禁", report.getString("content"));
        assertEquals("10002", report.getString("userId"));
    }

    /** Find tab -> 赛事 -> the partner contest -> its introduction -> its past broadcast; answers the replay's view. */
    private static View contestReplay(String phone) throws Exception {
        // The phone argument picks the signed-in user, and the view returned is the multy_video
        // fragment's view.
        MainActivity main = main(phone);
        tap(main.findViewById(R.id.rb_find));
        final View screen = main.getWindow().getDecorView();
        tapText(screen, "赛事");
        assertTrue(AppRun.await(() -> withText(screen, "城市射箭公开赛") != null));
        View contest = (View) withText(screen, "城市射箭公开赛").getParent();
        // Climbs until an ancestor contains the bg view, the tappable card of the contest.
        while (contest.findViewById(R.id.bg) == null) {
            contest = (View) contest.getParent();
        }
        FragmentActivity intro = (FragmentActivity) tapOpens(contest.findViewById(R.id.bg), MatchIntroductionActivity.class);
        RecyclerView videos = intro.findViewById(R.id.recycler_view);
        // The introduction must list exactly one past broadcast, and its face image, not the row
        // itself, opens the replay.
        assertTrue(AppRun.await(() -> videos.getChildCount() == 1));
        assertEquals("2025城市射箭公开赛 决赛", text(row(videos, 0), R.id.tv_title));
        FragmentActivity see = (FragmentActivity) tapOpens(row(videos, 0).findViewById(R.id.iv_face), SeeLiveVideoActivity.class);
        return fragment(see, "multy_video", null).getView();
    }

    /** Both players shoot a round (arrows as JSON arrays) and, unless it decided the battle, go on to the next. */
    private static void round(int roomId, String owner, String joiner) throws Exception {
        // The owner submits before the joiner; the arrows are spliced into the body as text, so
        // they must be valid JSON arrays.
        as(HOST, "POST", "room/submit-score", JSONObject.parseObject("{\"roomId\":" + roomId + ",\"scores\":" + owner + "}"));
        as(VIEWER, "POST", "room/submit-score", JSONObject.parseObject("{\"roomId\":" + roomId + ",\"scores\":" + joiner + "}"));
        // Only a room stage of 4 sends both players through room/prepare, host first; at any other
        // stage no prepare is sent.
        if (StandInServer.store().find("battleRooms", "roomId", roomId).getIntValue("stage") == 4) {
            as(HOST, "POST", "room/prepare", JSONObject.parseObject("{\"roomId\":" + roomId + "}"));
            as(VIEWER, "POST", "room/prepare", JSONObject.parseObject("{\"roomId\":" + roomId + "}"));
        }
    }

    /** Players 10001 (owner) and 10002 start a grab-6 battle through the stand-in's routes; answers its room id. */
    private static int battleInPlay() throws Exception {
        // The calls run in a fixed order: create as host with rule grab6, join and ready as the
        // viewer, then start as host, with both players on the same bow category; every later call
        // uses the roomId from the create answer.
        int roomId = as(HOST, "POST", "room/create-room", JSONObject.parseObject("{\"roomName\":\"周末对战\",\"rule\":\"grab6\","
                + "\"bowCategory\":\"反曲\"}")).getIntValue("roomId");
        as(VIEWER, "POST", "room/join-room", JSONObject.parseObject("{\"roomId\":" + roomId + ",\"bowCategory\":\"反曲\"}"));
        as(VIEWER, "POST", "room/ready-to-start", JSONObject.parseObject("{\"roomId\":" + roomId + "}"));
        as(HOST, "POST", "room/start-game", JSONObject.parseObject("{\"roomId\":" + roomId + "}"));
        return roomId;
    }

    @Test
    public void turningThePhoneKeepsOneContestReplay() throws Exception {
        // The replay's activity is found from its view through FragmentManager, so the test holds
        // the very screen that is turned.
        FragmentActivity see = FragmentManager.findFragment(contestReplay(VIEWER)).requireActivity();
        // the phone is turned: the screen is destroyed and made again, with its fragments restored
        see.recreate();
        // recreate makes a new activity, so the test waits until the top of AppManager's stack is
        // no longer the old one.
        assertTrue(AppRun.await(() -> AppManager.getActivityStack().peek().get() != see));
        FragmentActivity turned = (FragmentActivity) AppManager.getActivityStack().peek().get();
        assertTrue(AppRun.await(() -> fragment(turned, "multy_video", null) != null && fragment(turned, "multy_video", null).getView() != null));
        // Exactly one showing DialogFragment must exist after the restore: the restored replay,
        // with no second copy on top of it.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog().isShowing()).count());
        View replay = fragment(turned, "multy_video", null).getView();
        // The restored replay's player must be playing again.
        assertTrue(AppRun.await(() -> ((KSYTextureView) replay.findViewById(R.id.video_player)).isPlaying()));
    }
}
