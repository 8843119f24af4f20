package com.beltavex.archeryplus.ui.live;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.history.MatchVideo;
import com.beltavex.archeryplus.fragment.live.AllLiveFragment;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.match.MatchLive;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.presenter.impl.LivePresenterImpl;
import com.beltavex.archeryplus.ui.battle.BattleVideoActivity;
import com.beltavex.archeryplus.ui.live.multy.SeeMultyActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveActivity;
import com.beltavex.archeryplus.ui.match.SeeMatchActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveFragment;
import com.beltavex.archeryplus.ui.video.SeeMatchVideoActivity;
import com.beltavex.archeryplus.ui.video.SeeMultyVideoActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMHub;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.StandInServer;

import static com.beltavex.archeryplus.ui.live.LiveTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching jobs of the live area against the stand-in server: the live-now list (68), a personal
 * live (69), a two-player battle live (70), a contest live (71), replays (73), my videos (74), and
 * the rules of the watch screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWatchJobsTest {

    @Before
    public void setUp() {
        LiveTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppRun.pump(20);
    }

    /** Signs in as the app does after login: token, user id, the cached homepage. */
    private static JSONObject signInFully(String phone) throws Exception {
        JSONObject me = LiveTestSupport.signIn(phone);
        EditorShare.putString("userId", me.getString("userId"));
        DemoCache.getLoginBean().setAccessToken(EditorShare.getString("token"));
        DemoCache.getLoginBean().setUserId(me.getString("userId"));
        DemoCache.setUserHomepage(HttpManager.getInstance().getApiService()
                .getMineHomepage("Bearer " + EditorShare.getString("token")).execute().body());
        return me;
    }

    private static String startLive(String title) throws Exception {
        final LiveJobsTest.LiveAnswers answers = new LiveJobsTest.LiveAnswers();
        new LivePresenterImpl(answers).startLive(title);
        await(() -> answers.started != null || !answers.tips.isEmpty());
        LiveEntity live = answers.started;
        assertNotNull("live not started: " + answers.tips, live);
        return live.getBroadcastId();
    }

    private static FragmentActivity from() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static View click(View view) {
        view.performClick();
        AppRun.pump(50);
        return view;
    }

    private static void layOut(View content) {
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
    }

    private static Fragment child(Fragment parent, Class<? extends Fragment> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void job69_watchAPersonalLive_chatGiftFollow() throws Exception {
        signInFully(LiveTestSupport.PHONE);
        final String roomId = startLive("周末练箭");
        // the host sits in the chat room of the live
        final List<Message> hostGot = new ArrayList<>();
        RongIMHub.Endpoint host = new RongIMHub.Endpoint("10001", hostGot::add);
        host.joinChatRoom(roomId);

        final JSONObject viewer = signInFully("13800000001");
        RongIMClient.connect(viewer.getString("userId"), 0, null);
        AppRun.pump(50);
        // the live list answers the lives going on; the viewer opens the first one
        Broadcast broadcast = JSON.parseObject(StandInServer.store().find("broadcasts", "broadcastId", roomId)
                .toJSONString(), Broadcast.class);
        SeeLiveActivity.go(from(), broadcast);
        Intent intent = AppRun.nextStarted();
        assertEquals(SeeLiveActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity see = (FragmentActivity) AppRun.open(intent).get();
        Fragment layer = see.getSupportFragmentManager().findFragmentByTag("fragment");
        final SeeLiveFragment panel = (SeeLiveFragment) child(layer, SeeLiveFragment.class);
        final View root = panel.getView();
        assertEquals("测试射手", ((TextView) root.findViewById(R.id.username)).getText().toString());
        // the viewer is counted by the room-user poll
        await(() -> "1".contentEquals(((TextView) root.findViewById(R.id.sentiment)).getText()));
        JSONObject live = StandInServer.store().find("broadcasts", "broadcastId", roomId);
        assertTrue(live.getJSONArray("watchers").contains("10002"));

        // chat: the message shows in the list and reaches the host
        EditText input = root.findViewById(R.id.et_input);
        input.setText("主播加油");
        click(root.findViewById(R.id.send));
        await(() -> !hostGot.isEmpty());
        assertEquals("主播加油", ((TextMessage) hostGot.get(0).getContent()).getContent());
        assertEquals("10002", hostGot.get(0).getSenderUserId());
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("", input.getText().toString());

        // follow the host
        final View focus = click(root.findViewById(R.id.focus));
        await(() -> focus.getVisibility() == View.GONE);
        assertTrue(StandInServer.store().userById("10001").getJSONArray("followers").contains("10002"));

        // a gift: pick the 5-diamond one and send it
        click(root.findViewById(R.id.gift));
        PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gifts.isShowing());
        final View content = gifts.getContentView();
        final RecyclerView giftList = content.findViewById(R.id.recycler_view);
        await(() -> giftList.getAdapter().getItemCount() == 3);
        layOut(content);
        click(giftList.getChildAt(1));
        click(content.findViewById(R.id.send));
        await(() -> !StandInServer.store().findAll("giftRecords", "roomId", roomId).isEmpty());
        JSONObject record = StandInServer.store().findAll("giftRecords", "roomId", roomId).get(0);
        assertEquals("g2", record.getString("giftId"));
        assertEquals("10002", record.getString("userId"));
        assertEquals(195, StandInServer.store().userById("10002").getIntValue("diamond"));
        assertEquals("195", ((TextView) content.findViewById(R.id.num)).getText().toString());
        gifts.dismiss();

        // the host ends the live: the viewer's next poll opens the end screen
        live.put("live", false);
        await(() -> see.isFinishing());
        Intent end = AppRun.nextStarted();
        assertEquals(PersonLiveEndActivity.class.getName(), end.getComponent().getClassName());
        host.disconnect();
    }

    @Test
    public void job74_myBattleVideosAndMyLiveVideos() throws Exception {
        signInFully(LiveTestSupport.PHONE);
        startLive("练箭回放");
        final LiveJobsTest.LiveAnswers stop = new LiveJobsTest.LiveAnswers();
        new LivePresenterImpl(stop).stopLive();
        await(() -> stop.stopped);

        // the battle lobby's "history" opens the review screen of the signed-in user
        FragmentActivity review = (FragmentActivity) AppRun.open(new Intent(from(), BattleVideoActivity.class)).get();
        List<Fragment> pages = review.getSupportFragmentManager().getFragments();
        final RecyclerView battles = pages.get(0).getView().findViewById(R.id.recycler_view);
        await(() -> battles.getAdapter().getItemCount() == 1 && battles.getChildCount() == 1);
        View row = battles.getChildAt(0);
        assertEquals("测试射手", ((TextView) row.findViewById(R.id.ownername)).getText().toString());
        assertEquals("小王弓箭", ((TextView) row.findViewById(R.id.joinername)).getText().toString());
        assertEquals("3人", ((TextView) row.findViewById(R.id.playcount)).getText().toString());
        assertEquals("2026/12/01", ((TextView) row.findViewById(R.id.time)).getText().toString());

        // my personal lives, on the second tab
        click(review.findViewById(R.id.tab_person));
        final RecyclerView lives = pages.get(1).getView().findViewById(R.id.recycler_view);
        await(() -> lives.getAdapter().getItemCount() == 1 && lives.getChildCount() == 1);
        assertEquals("练箭回放", ((TextView) lives.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // a battle video opens the two-stream replay, which counts the click
        click(battles.getChildAt(0));
        Intent replay = AppRun.nextStarted();
        assertEquals(SeeMultyVideoActivity.class.getName(), replay.getComponent().getClassName());
        AppRun.open(replay);
        await(() -> StandInServer.store().find("battleVideos", "id", "bv1").getIntValue("clicks") == 4);
    }

    @Test
    public void job73_replayARatingVideo_followAndReport() throws Exception {
        signInFully("13800000001");
        // a rating ranking row carries the archer's recorded round (person + target streams)
        MatchVideo video = JSON.parseObject("{\"id\":\"rv1\",\"user\":{\"userId\":\"10001\",\"username\":\"测试射手\","
                + "\"playUrl\":\"" + AppRun.server() + "files/rv1-person.m3u8\",\"cameraUrl\":\"" + AppRun.server()
                + "files/rv1-target.m3u8\"}}", MatchVideo.class);
        SeeMatchVideoActivity.go(from(), 0, video);
        FragmentActivity replay = (FragmentActivity) AppRun.open(AppRun.nextStarted()).get();
        final View root = replay.getSupportFragmentManager().findFragmentByTag("simple_video").getView();
        assertEquals("测试射手", ((TextView) root.findViewById(R.id.username)).getText().toString());
        // the archer's card answers the level; opening the replay counts a click
        await(() -> "LV.3".contentEquals(((TextView) root.findViewById(R.id.level)).getText()));
        await(() -> StandInServer.store().find("matchVideoClicks", "id", "rv1") != null);
        assertEquals(1, StandInServer.store().find("matchVideoClicks", "id", "rv1").getIntValue("clicks"));

        final View focus = click(root.findViewById(R.id.focus));
        await(() -> focus.getVisibility() == View.GONE);
        assertTrue(StandInServer.store().userById("10001").getJSONArray("followers").contains("10002"));

        click(root.findViewById(R.id.report));
        PopupWindow report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = report.getContentView();
        layOut(content);
        RecyclerView reasons = content.findViewById(R.id.recycler_view);
        assertEquals(6, reasons.getAdapter().getItemCount());
        click(reasons.getChildAt(3));
        await(() -> !report.isShowing());
        JSONObject sent = StandInServer.store().find("reports", "target", "video:rv1");
        assertEquals("match", sent.getString("reportId"));
        assertEquals("10001", sent.getString("to"));
        assertEquals("10002", sent.getString("userId"));
    }

    @Test
    public void job70_watchATwoPlayerBattleLive_chatAndScore() throws Exception {
        // a grab-6 battle under way, its first round won by the owner (28 to 25)
        JSONObject room = JSON.parseObject("{\"roomId\":7001,\"id\":\"battle-7001\",\"roomName\":\"周末对战\","
                + "\"rule\":\"grab6\",\"stage\":3,\"currentRound\":2,\"totalRound\":6,"
                + "\"owner\":{\"userId\":\"10001\",\"username\":\"测试射手\",\"bowCategory\":\"反曲\",\"distance\":18},"
                + "\"joiner\":{\"userId\":\"10002\",\"username\":\"小王弓箭\",\"bowCategory\":\"反曲\",\"distance\":18},"
                + "\"scores\":[{\"owner\":[10,9,9],\"joiner\":[9,8,8]}],\"results\":[1]}");
        StandInServer.store().insert("battleRooms", room);
        final List<Message> ownerGot = new ArrayList<>();
        RongIMHub.Endpoint owner = new RongIMHub.Endpoint("10001", ownerGot::add);
        owner.joinChatRoom("battle-7001");

        signInFully("13800000002");
        RongIMClient.connect("10003", 0, null);
        AppRun.pump(50);
        // the battle lobby's preview opens the room as the room list answered it
        SeeMultyActivity.go(from(), JSON.parseObject(room.toJSONString(), RoomInfo.class));
        FragmentActivity see = (FragmentActivity) AppRun.open(AppRun.nextStarted()).get();
        final View root = see.getSupportFragmentManager().findFragmentByTag("layer").getView();
        assertEquals("测试射手", ((TextView) root.findViewById(R.id.owner_name)).getText().toString());
        assertEquals("小王弓箭", ((TextView) root.findViewById(R.id.joiner_name)).getText().toString());
        await(() -> "人气 1".contentEquals(((TextView) root.findViewById(R.id.sentiment)).getText()));
        // joining says so in the chat room
        await(() -> ownerGot.size() == 1);
        assertEquals("加入房间", ((TextMessage) ownerGot.get(0).getContent()).getContent());

        ((EditText) root.findViewById(R.id.et_input)).setText("好箭!");
        click(root.findViewById(R.id.send));
        await(() -> ownerGot.size() == 2 && StandInServer.store().list("danmus").size() == 2);
        assertEquals("好箭!", ((TextMessage) ownerGot.get(1).getContent()).getContent());
        JSONObject danmu = StandInServer.store().list("danmus").get(1);
        assertEquals("好箭!", danmu.getString("danmu"));
        assertEquals(7001, danmu.getIntValue("roomId"));
        assertEquals("10003", danmu.getString("userId"));

        // the live score: set points 2 : 0 and the first round's sums
        click(root.findViewById(R.id.live_score));
        final android.app.Dialog score = AppRun.dialog();
        await(() -> "2".contentEquals(((TextView) score.findViewById(R.id.owner_result)).getText()));
        assertEquals("0", ((TextView) score.findViewById(R.id.joiner_result)).getText().toString());
        RecyclerView rounds = score.findViewById(R.id.recycler_view);
        assertEquals(1, rounds.getAdapter().getItemCount());
        owner.disconnect();
    }

    @Test
    public void job71_watchAContestLive_chatFollowScoreReport() throws Exception {
        // another viewer is already in the archer's live room
        final List<Message> otherGot = new ArrayList<>();
        RongIMHub.Endpoint other = new RongIMHub.Endpoint("10003", otherGot::add);
        other.joinChatRoom("m-501");
        signInFully("13800000001");
        RongIMClient.connect("10002", 0, null);
        AppRun.pump(50);
        // the live list's contest entry: the archer's match and its share
        MatchLive matchLive = JSON.parseObject("{\"match\":{\"id\":\"m-501\",\"matchId\":501,\"bowCategory\":\"反曲\","
                + "\"currentRound\":3,\"sumScore\":85,\"userInfo\":{\"userId\":\"10001\",\"username\":\"测试射手\",\"level\":3}},"
                + "\"extra\":{\"share\":{\"title\":\"测试射手的比赛\",\"url\":\"" + AppRun.server() + "web/match/501\"}}}", MatchLive.class);
        SeeMatchActivity.go(from(), matchLive);
        FragmentActivity see = (FragmentActivity) AppRun.open(AppRun.nextStarted()).get();
        final View root = see.getSupportFragmentManager().findFragmentByTag("match").getView();
        assertEquals("测试射手", ((TextView) root.findViewById(R.id.username)).getText().toString());
        assertEquals("LV.3", ((TextView) root.findViewById(R.id.level)).getText().toString());
        await(() -> "人气 2".contentEquals(((TextView) root.findViewById(R.id.sentiment)).getText()));

        ((EditText) root.findViewById(R.id.et_input)).setText("稳住");
        click(root.findViewById(R.id.send));
        await(() -> !otherGot.isEmpty());
        assertEquals("稳住", ((TextMessage) otherGot.get(0).getContent()).getContent());

        final View focus = click(root.findViewById(R.id.focus));
        await(() -> focus.getVisibility() == View.GONE);
        assertTrue(StandInServer.store().userById("10001").getJSONArray("followers").contains("10002"));

        click(root.findViewById(R.id.score));
        assertEquals("85", ((TextView) AppRun.dialog().findViewById(R.id.current_score)).getText().toString());
        AppRun.dialog().dismiss();

        // report: "other" with no words is refused, then sent with them
        click(root.findViewById(R.id.report));
        android.app.Dialog report = AppRun.dialog();
        ((android.widget.RadioButton) report.findViewById(R.id.other)).setChecked(true);
        click(report.findViewById(R.id.confirm));
        assertEquals("请输入举报内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.store().list("reports").isEmpty());
        ((EditText) report.findViewById(R.id.et_content)).setText("成绩不符");
        click(report.findViewById(R.id.confirm));
        await(() -> StandInServer.store().find("reports", "target", "match:501") != null);
        JSONObject sent = StandInServer.store().find("reports", "target", "match:501");
        assertEquals("other", sent.getString("type"));
        assertEquals("成绩不符", sent.getString("content"));
        assertEquals("10002", sent.getString("userId"));
        other.disconnect();
    }

    @Test
    public void job68_liveNowListOpensAPersonalLive() throws Exception {
        signInFully(LiveTestSupport.PHONE);
        final String roomId = startLive("周末练箭");
        signInFully("13800000001");
        // the live-now list page (its older tab host is out of the build)
        FragmentActivity host = from();
        AllLiveFragment page = new AllLiveFragment();
        page.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        final RecyclerView lives = page.getView().findViewById(R.id.recycler_view);
        await(() -> lives.getAdapter().getItemCount() == 1 && lives.getChildCount() == 1);
        View row = lives.getChildAt(0);
        assertEquals("测试射手", ((TextView) row.findViewById(R.id.username)).getText().toString());
        assertEquals("周末练箭", ((TextView) row.findViewById(R.id.title)).getText().toString());

        click(row);
        Intent intent = AppRun.nextStarted();
        assertEquals(SeeLiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(roomId, ((Broadcast) intent.getSerializableExtra("json")).getBroadcastId());
    }

    @Test
    public void watchRules_emptyChatIsRefusedAndAGuestMustSignInToFollow() throws Exception {
        signInFully(LiveTestSupport.PHONE);
        final String roomId = startLive("直播");
        final List<Message> hostGot = new ArrayList<>();
        RongIMHub.Endpoint host = new RongIMHub.Endpoint("10001", hostGot::add);
        host.joinChatRoom(roomId);
        Broadcast broadcast = JSON.parseObject(StandInServer.store().find("broadcasts", "broadcastId", roomId)
                .toJSONString(), Broadcast.class);

        signInFully("13800000001");
        RongIMClient.connect("10002", 0, null);
        AppRun.pump(50);
        SeeLiveActivity.go(from(), broadcast);
        FragmentActivity see = (FragmentActivity) AppRun.open(AppRun.nextStarted()).get();
        View root = child(see.getSupportFragmentManager().findFragmentByTag("fragment"), SeeLiveFragment.class).getView();
        ((EditText) root.findViewById(R.id.et_input)).setText("   ");
        click(root.findViewById(R.id.send));
        assertEquals("请输入内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppRun.pump(200);
        assertTrue(hostGot.isEmpty());
        see.finish();
        AppRun.pump(50);

        // signed out: following asks to sign in first and sends nothing
        EditorShare.putString("token", "");
        SeeLiveActivity.go(from(), broadcast);
        see = (FragmentActivity) AppRun.open(AppRun.nextStarted()).get();
        root = child(see.getSupportFragmentManager().findFragmentByTag("fragment"), SeeLiveFragment.class).getView();
        // drop what the screen started while opening, so the next one is what the tap starts
        while (AppRun.nextStarted() != null) {
            AppRun.pump(10);
        }
        click(root.findViewById(R.id.focus));
        Intent login = AppRun.nextStarted();
        assertNotNull(login);
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));
        assertTrue(login.getBooleanExtra("isback", false));
        assertEquals(View.VISIBLE, root.findViewById(R.id.focus).getVisibility());
        AppRun.pump(200);
        assertFalse(server.Shapes.has(StandInServer.store().userById("10001"), "followers", "10002"));
        host.disconnect();
    }

    @Test
    public void job70_aBattleLiveThatIsOverShowsTheResult() throws Exception {
        JSONObject room = JSON.parseObject("{\"roomId\":7002,\"id\":\"battle-7002\",\"rule\":\"grab6\",\"stage\":7,"
                + "\"owner\":{\"userId\":\"10001\",\"username\":\"测试射手\"},"
                + "\"joiner\":{\"userId\":\"10002\",\"username\":\"小王弓箭\"},\"scores\":[],\"results\":[]}");
        StandInServer.store().insert("battleRooms", room);
        signInFully("13800000002");
        // the app's socket, as the main screen opens it from init-config
        ArcheryApp.getInstance().connectSocket(AppRun.server());
        await(() -> ArcheryApp.getInstance().getSocket().connected());
        SeeMultyActivity.go(from(), JSON.parseObject(room.toJSONString(), RoomInfo.class));
        FragmentActivity see = (FragmentActivity) AppRun.open(AppRun.nextStarted()).get();
        // the room's watch answer says the battle is over
        await(() -> AppRun.dialog() != null && AppRun.dialog().findViewById(R.id.content) != null
                && "对战已结束,是否关闭房间".contentEquals(((TextView) AppRun.dialog().findViewById(R.id.content)).getText()));
        click(AppRun.dialog().findViewById(R.id.close));
        assertTrue(see.isFinishing());
        Intent end = AppRun.nextStarted();
        assertEquals(MultyLiveEndActivity.class.getName(), end.getComponent().getClassName());
        ArcheryApp.getInstance().getSocket().close();
    }
}
