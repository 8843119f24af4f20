package com.beltavex.archeryplus.ui.battle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.beltavex.archeryplus.base.SocketManager;
import com.beltavex.archeryplus.http.request.CreateRoomRequest;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.battle.battle.BattleActivity;
import com.beltavex.archeryplus.ui.battle.battle.BattleUsPhoneActivity;
import com.beltavex.archeryplus.ui.battle.battle.SubmitScoreFragment2;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import io.socket.client.Socket;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Battle room jobs (issue 5) through their screens against the stand-in server: the app is user
 * 10001; the other player is user 10002, acting through the server's HTTP routes.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleJobsTest {

    private static final String ME = "10001";
    private static final String OTHER = "10002";
    private String token;
    private String otherToken;

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void signIn() throws Exception {
        StandInServer.reset();
        token = StandInServer.store().signIn("13800000000");
        otherToken = StandInServer.store().signIn("13800000001");
        EditorShare.putString("token", token);
        EditorShare.putString("userId", ME);
        DemoCache.setUserHomepage(HttpManager.getInstance().getApiService().getMineHomepage("Bearer " + token).execute().body());
        DemoCache.setBow("传统");
        ArcheryApp.getInstance().init(); // the SDKs (ARouter) once the user agreed
        // the battle socket, opened as MainActivity does with init-config's socketUrl
        SocketManager.getInstance().connectSocket(AppRun.server());
        for (int i = 0; i < 250 && !SocketManager.getInstance().getSocket().connected(); i++) {
            AppRun.pump(20);
        }
        assertTrue("battle socket connected", SocketManager.getInstance().getSocket().connected());
        AppRun.pump(300); // the answer to the connect-time init has come before a screen listens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Screens of a test are not destroyed: its socket is closed and the bus replaced, so they
     * hear nothing of the next test.
     */
    @After
    public void dropSocketAndBus() throws Exception {
        Socket socket = SocketManager.getInstance().getSocket();
        if (socket != null) {
            socket.off();
            socket.disconnect();
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The other player calls a route of the server; answers the body as JSON (or null). */
    private JSONObject asOther(String path, Object body) throws Exception {
        return post(otherToken, path, body);
    }

    private static JSONObject post(String userToken, String path, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", userToken);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() == 204) {
            return null;
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            String text = bytes.toString("UTF-8");
            return text.isEmpty() ? null : JSON.parseObject(text);
        }
    }

    /** The other player opens a room for traditional bows at 18 m, with or without a password. */
    private int otherCreatesRoom(String password) throws Exception {
        JSONObject body = JSONObject.parseObject("{\"roomName\":\"二号的房间\",\"rule\":\"grab6\",\"mode\":\"classic\","
                + "\"bowCategory\":\"传统\",\"allowedBow\":[\"传统\"],\"allowedDistance\":[18]}");
        body.put("needPassword", password != null);
        body.put("password", password);
        return asOther("room/create-room", body).getIntValue("roomId");
    }

    private static JSONObject room(int roomId) {
        for (JSONObject room : StandInServer.store().list("battleRooms")) {
            if (room.getIntValue("roomId") == roomId) {
                return room;
            }
        }
        return null;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static Dialog shown() {
        Dialog dialog = AppRun.dialog();
        assertNotNull("a dialog is showing", dialog);
        return dialog;
    }

    // job 29: the list shows the other player's room; joining by phone asks the password, a wrong
    // one is refused with "密码错误", the right one seats me and opens the phone battle screen
    @Test
    public void roomListJoinWithPassword() throws Exception {
        int roomId = otherCreatesRoom("1234");
        Activity rooms = Robolectric.buildActivity(BattleRoomActivity.class, new Intent()).setup().get();
        AppRun.pump(500);
        assertEquals("传统", ((TextView) rooms.findViewById(R.id.bow)).getText().toString());
        RecyclerView groups = rooms.findViewById(R.id.recycler_view);
        layout(groups);
        RecyclerView.ViewHolder group = groups.findViewHolderForAdapterPosition(0);
        assertEquals("准备区", ((TextView) group.itemView.findViewById(R.id.type)).getText().toString());
        RecyclerView inner = group.itemView.findViewById(R.id.recycler_view);
        layout(inner);
        assertEquals(1, inner.getAdapter().getItemCount());
        inner.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.pump(100);

        AppRun.tap(shown(), R.id.confirm); // 手机加入
        AppRun.pump(500);
        Dialog password = shown();
        ((EditText) password.findViewById(R.id.et_password)).setText("0000");
        AppRun.tap(password, R.id.confirm);
        AppRun.pump(500);
        assertEquals("密码错误", ((TextView) shown().findViewById(R.id.content)).getText().toString());
        assertEquals(null, room(roomId).getJSONObject("joiner"));
        AppRun.tap(shown(), R.id.confirm);

        ((EditText) password.findViewById(R.id.et_password)).setText("1234");
        AppRun.tap(password, R.id.confirm);
        AppRun.pump(500);
        JSONObject joiner = room(roomId).getJSONObject("joiner");
        assertEquals(ME, joiner.getString("userId"));
        assertEquals("mobile", joiner.getString("from"));
        Intent next = AppRun.nextStarted();
        assertEquals(BattleUsPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    // job 29: opening the room list with a battle of mine still running offers to go back to it
    @Test
    public void roomListOffersUnfinishedBattle() throws Exception {
        int roomId = otherCreatesRoom(null);
        JSONObject lane = post(token, "check-mobile-track", JSON.parseObject("{\"roomIds\":[18]}"));
        JSONObject join = roomBody();
        join.put("bowCategory", "传统");
        join.put("qrcode", lane.getString("qrcode"));
        post(token, "room/join-room", join);
        asOther("room/start-game", roomBody());
        Robolectric.buildActivity(BattleRoomActivity.class, new Intent()).setup();
        for (int i = 0; i < 50 && AppRun.dialog() == null; i++) {
            AppRun.pump(100);
        }
        Dialog resume = shown();
        assertEquals("您有未完成的比赛，是否前往", ((TextView) resume.findViewById(R.id.content)).getText().toString());
        AppRun.tap(resume, R.id.confirm);
        Intent back = AppRun.nextStarted();
        assertEquals(BattleUsPhoneActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(roomId, ((RoomInfo) back.getSerializableExtra("room")).getRoomId());
    }

    // job 30: "create room" opens the form; the phone way goes through the pre-check screen and
    // creates the room with the form's name, bows, distances and password, then the battle screen
    @Test
    public void createPhoneRoomFromTheList() throws Exception {
        Activity rooms = Robolectric.buildActivity(BattleRoomActivity.class, new Intent()).setup().get();
        AppRun.pump(300);
        rooms.findViewById(R.id.create_room).performClick();
        AppRun.pump(100);
        Intent form = AppRun.nextStarted();
        assertEquals(CreateRoomActivity.class.getName(), form.getComponent().getClassName());
        Activity create = AppRun.open(form).get();
        ((EditText) create.findViewById(R.id.et_room_name)).setText("周末约战");
        RecyclerView bows = create.findViewById(R.id.recycler_view_bow);
        layout(bows);
        bows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tips).performClick(); // 复合 off
        ((CompoundButton) create.findViewById(R.id.switch_password)).setChecked(true);
        ((EditText) create.findViewById(R.id.et_psd)).setText("8888");
        create.findViewById(R.id.create_phone).performClick();
        AppRun.pump(100);

        Activity check = AppRun.open(AppRun.nextStarted()).get();
        check.findViewById(R.id.start).performClick();
        AppRun.pump(500);
        JSONObject room = StandInServer.store().list("battleRooms").get(0);
        assertEquals("周末约战", room.getString("roomName"));
        assertEquals("[\"传统\",\"美猎\",\"光弓\",\"反曲\"]", room.getJSONArray("allowedBow").toJSONString());
        assertEquals("[10,18]", room.getJSONArray("allowedDistance").toJSONString());
        assertEquals("melee", room.getString("mode"));
        assertEquals("grab6", room.getString("rule"));
        assertEquals("8888", room.getString("password"));
        assertEquals(ME, room.getJSONObject("owner").getString("userId"));
        assertEquals(BattleUsPhoneActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** I open a phone room through the pre-check screen (as the create form does); answers the battle screen. */
    private Activity myPhoneRoom() throws Exception {
        return myPhoneRoom("grab6");
    }

    private Activity myPhoneRoom(String rule) throws Exception {
        CreateRoomRequest request = new CreateRoomRequest();
        request.setRoomName("一号的房间");
        request.setRule(rule);
        request.setMode("classic");
        request.setBowCategory("传统");
        request.setAllowedBow(new ArrayList<>(Arrays.asList("传统")));
        request.setAllowedDistance(new ArrayList<>(Arrays.asList(18)));
        Activity rooms = Robolectric.buildActivity(BattleRoomActivity.class, new Intent()).setup().get();
        BattlePreCheckActivity.go(rooms, request, 0);
        Activity check = AppRun.open(AppRun.nextStarted()).get();
        check.findViewById(R.id.start).performClick();
        AppRun.pump(500);
        Activity battle = AppRun.open(AppRun.nextStarted()).get();
        AppRun.pump(300);
        return battle;
    }

    private static int roomId() {
        return StandInServer.store().list("battleRooms").get(0).getIntValue("roomId");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // job 34: in my room I see the other player come in, can put them out, and once they are
    // ready I start the game, which moves both to the first round's countdown
    @Test
    public void waitInRoomKickThenStart() throws Exception {
        Activity battle = myPhoneRoom();
        assertEquals("邀请好友", text(battle, R.id.btn_wait_deal));
        int roomId = roomId();
        JSONObject join = JSON.parseObject("{\"bowCategory\":\"传统\",\"allowedDistance\":[18]}");
        join.put("roomId", roomId);
        asOther("room/join-room", join);
        AppRun.pump(500);
        assertEquals("踢出房间", text(battle, R.id.btn_wait_deal));
        assertFalse(battle.findViewById(R.id.btn_start).isEnabled());

        battle.findViewById(R.id.btn_wait_deal).performClick();
        AppRun.pump(100);
        assertEquals("是否将对手请出房间？", ((TextView) shown().findViewById(R.id.content)).getText().toString());
        AppRun.tap(shown(), R.id.confirm);
        AppRun.pump(500);
        assertNull(room(roomId).getJSONObject("joiner"));
        assertEquals("邀请好友", text(battle, R.id.btn_wait_deal));

        asOther("room/join-room", join);
        AppRun.pump(300);
        JSONObject ready = new JSONObject();
        ready.put("roomId", roomId);
        asOther("room/ready-to-start", ready);
        AppRun.pump(500);
        assertTrue(battle.findViewById(R.id.btn_start).isEnabled());
        battle.findViewById(R.id.btn_start).performClick();
        AppRun.pump(500);
        assertEquals(3, room(roomId).getIntValue("stage"));
        assertEquals(1, room(roomId).getIntValue("currentRound"));
        assertNotNull(((FragmentActivity) battle).getSupportFragmentManager().findFragmentByTag("time"));
    }

    // job 30 (edit): in my room the settings open the form in edit mode; the changed name is
    // kept by the server and the waiting page shows it
    @Test
    public void editMyRoomFromTheWaitingPage() throws Exception {
        Activity battle = myPhoneRoom();
        Fragment join = stage(battle, "join");
        join.getView().findViewById(R.id.setting).performClick();
        AppRun.pump(100);
        Intent edit = AppRun.nextStarted();
        assertEquals(CreateRoomActivity.class.getName(), edit.getComponent().getClassName());
        Activity form = AppRun.open(edit).get();
        assertEquals("修改房间信息", text(form, R.id.create));
        ((EditText) form.findViewById(R.id.et_room_name)).setText("改名后的房间");
        form.findViewById(R.id.create).performClick();
        AppRun.pump(500);
        assertEquals("改名后的房间", room(roomId()).getString("roomName"));
        assertTrue(form.isFinishing());
        shadowOf(battle).receiveResult(edit, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        AppRun.pump(100);
        assertEquals("改名后的房间", ((TextView) join.getView().findViewById(R.id.title)).getText().toString());
    }

    /** My phone room with the other player in and ready, started: round 1 is being shot. */
    private Activity startedBattle() throws Exception {
        return startedBattle("grab6");
    }

    private Activity startedBattle(String rule) throws Exception {
        Activity battle = myPhoneRoom(rule);
        JSONObject join = JSON.parseObject("{\"bowCategory\":\"传统\",\"allowedDistance\":[18]}");
        join.put("roomId", roomId());
        asOther("room/join-room", join);
        AppRun.pump(300);
        asOther("room/ready-to-start", roomBody());
        AppRun.pump(300);
        battle.findViewById(R.id.btn_start).performClick();
        AppRun.pump(500);
        return battle;
    }

    private static JSONObject roomBody() {
        JSONObject body = new JSONObject();
        body.put("roomId", roomId());
        return body;
    }

    private static Fragment stage(Activity battle, String tag) {
        return ((FragmentActivity) battle).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the keys of the score keyboard in the submit stage. */
    private static void keys(Fragment submit, String... keys) {
        RecyclerView board = submit.getView().findViewById(R.id.score_keybord).findViewById(R.id.recycler_view);
        layout(board);
        for (String key : keys) {
            boolean found = false;
            for (int i = 0; i < board.getAdapter().getItemCount() && !found; i++) {
                View item = board.findViewHolderForAdapterPosition(i).itemView;
                if (hasText(item, key)) {
                    item.performClick();
                    AppRun.pump(30);
                    found = true;
                }
            }
            assertTrue("key " + key, found);
        }
    }

    /** Whether the tip shows, within the time the tip before it takes to leave. */
    private static boolean snackbar(Activity activity, String text) {
        for (int i = 0; i < 30 && !hasText(activity.getWindow().getDecorView(), text); i++) {
            AppRun.advance(100);
        }
        return hasText(activity.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    // job 35: I end my shooting early, take the target snapshot, key in the round's three arrows
    // and submit them; the server keeps them and I wait on the round's score page
    @Test
    public void shootThenSubmitRoundScores() throws Exception {
        Activity battle = startedBattle();
        assertNotNull(stage(battle, "time"));
        battle.findViewById(R.id.btn_jifen).performClick();
        AppRun.pump(500);
        int roomId = roomId();
        assertEquals(1, room(roomId).getJSONObject("owner").getIntValue("stage"));
        Fragment submit = stage(battle, "submit");
        assertNotNull(submit);
        assertEquals("第1回合", ((TextView) submit.getView().findViewById(R.id.title)).getText().toString());
        Dialog capture = shown();
        AppRun.tap(capture, R.id.start); // the pusher's snapshot of the target
        AppRun.tap(capture, R.id.commit); // uploaded to the stand-in's object store, then named to the room
        for (int i = 0; i < 100 && room(roomId).getJSONArray("screenshoot").isEmpty(); i++) {
            AppRun.pump(50);
        }
        String shot = room(roomId).getJSONArray("screenshoot").getJSONObject(0).getString("owner");
        assertTrue(shot, shot.startsWith("http://archery-snapshoot."));
        assertTrue(AppRun.uploaded(shot).getIntValue("size") > 0);
        AppRun.pump(300);
        keys(submit, "10", "9");
        submit.getView().findViewById(R.id.submmit).performClick();
        AppRun.pump(300);
        assertNull("two arrows of three: nothing sent", room(roomId).getJSONArray("scores").getJSONObject(0).get("owner"));
        keys(submit, "X");
        submit.getView().findViewById(R.id.submmit).performClick();
        AppRun.pump(500);
        assertEquals("[10,9,11]", room(roomId).getJSONArray("scores").getJSONObject(0).getJSONArray("owner").toJSONString());
        assertEquals(2, room(roomId).getJSONObject("owner").getIntValue("stage"));
        assertNotNull(stage(battle, "score"));
    }

    /** In the round being shot: I end shooting and submit these arrows (snapshot taken as given). */
    private static Fragment submitMyRound(Activity battle, String... arrows) {
        battle.findViewById(R.id.btn_jifen).performClick();
        AppRun.pump(500);
        Fragment submit = stage(battle, "submit");
        ((SubmitScoreFragment2) submit).setShowSubScore();
        keys(submit, arrows);
        submit.getView().findViewById(R.id.submmit).performClick();
        AppRun.pump(500);
        return submit;
    }

    private void otherSubmits(int round, String scores) throws Exception {
        asOther("room/finish-shooting", roomBody());
        JSONObject body = roomBody();
        body.put("round", round);
        body.put("scores", JSON.parseArray(scores));
        asOther("room/submit-score", body);
        AppRun.pump(500);
    }

    // job 36: both rounds' scores in, I see the round won (2:0 in grab six), both go on to round 2;
    // there I concede, and the game ends on the result page with the other player the winner
    @Test
    public void roundScoresNextRoundThenConcede() throws Exception {
        Activity battle = startedBattle();
        int roomId = roomId();
        submitMyRound(battle, "10", "9", "X");
        otherSubmits(1, "[9,9,9]");
        assertEquals("[2,0]", room(roomId).getJSONArray("results").toJSONString());
        Fragment score = stage(battle, "score");
        TextView next = score.getView().findViewById(R.id.next);
        assertEquals("准备开始", next.getText().toString());
        assertTrue(next.isEnabled());

        next.performClick();
        AppRun.pump(300);
        assertNull(stage(battle, "time"));
        asOther("room/prepare", roomBody());
        AppRun.pump(500);
        assertEquals(2, room(roomId).getIntValue("currentRound"));
        assertNotNull(stage(battle, "time"));

        battle.findViewById(R.id.btn_renshu).performClick();
        AppRun.pump(100);
        assertEquals("确认要认输么?", ((TextView) shown().findViewById(R.id.content)).getText().toString());
        AppRun.tap(shown(), R.id.confirm);
        AppRun.pump(800);
        assertEquals(8, room(roomId).getIntValue("stage"));
        assertEquals("[0,6]", room(roomId).getJSONArray("results").toJSONString());
        assertEquals(1, StandInServer.store().list("battles").size());
        assertNotNull(stage(battle, "end"));
    }

    // job 36 (end): best of three, I win rounds 1 and 2; the score page offers "结束比赛", the
    // result shows 2:0, and "再来一局" records the battle and brings the room back to waiting
    @Test
    public void bestOfThreeEndsThenRematch() throws Exception {
        Activity battle = startedBattle("threeOfBest");
        int roomId = roomId();
        submitMyRound(battle, "10", "9", "X");
        otherSubmits(1, "[9,9,9]");
        ((TextView) stage(battle, "score").getView().findViewById(R.id.next)).performClick();
        AppRun.pump(300);
        asOther("room/prepare", roomBody());
        AppRun.pump(500);
        battle.findViewById(R.id.btn_jifen).performClick(); // round 2 not yet submitted: ends shooting
        AppRun.pump(500);
        Fragment submit = stage(battle, "submit");
        ((SubmitScoreFragment2) submit).setShowSubScore();
        keys(submit, "10", "10", "10");
        submit.getView().findViewById(R.id.submmit).performClick();
        AppRun.pump(500);
        otherSubmits(2, "[8,8,8]");
        assertEquals(6, room(roomId).getIntValue("stage"));
        assertEquals("[2,0]", room(roomId).getJSONArray("results").toJSONString());
        TextView next = stage(battle, "score").getView().findViewById(R.id.next);
        assertEquals("结束比赛", next.getText().toString());
        next.performClick();
        AppRun.pump(300);
        Fragment end = stage(battle, "end");
        assertEquals("2:0", ((TextView) end.getView().findViewById(R.id.score)).getText().toString());

        end.getView().findViewById(R.id.end).performClick(); // 再来一局
        AppRun.pump(500);
        assertEquals(1, StandInServer.store().list("battles").size());
        assertEquals("[2,0]", StandInServer.store().list("battles").get(0).getJSONArray("finalResult").toJSONString());
        assertEquals(0, room(roomId).getIntValue("stage"));
        assertNotNull(stage(battle, "join"));
    }

    // job 37: the other player concedes; my result page shows 6:0 and who conceded; I report the
    // battle (kept with its reasons) and follow the opponent from their card
    @Test
    public void resultPageReportAndFollowOpponent() throws Exception {
        Activity battle = startedBattle();
        asOther("room/admit-defeat", roomBody());
        AppRun.pump(800);
        Fragment end = stage(battle, "end");
        assertNotNull(end);
        String otherName = StandInServer.store().userById(OTHER).getString("username");
        assertEquals("6:0", ((TextView) end.getView().findViewById(R.id.score)).getText().toString());
        assertEquals(otherName + "已经认输", ((TextView) end.getView().findViewById(R.id.fail)).getText().toString());
        String battleId = StandInServer.store().list("battles").get(0).getString("battleId");

        end.getView().findViewById(R.id.report).performClick();
        AppRun.pump(100);
        Dialog report = shown();
        AppRun.tap(report, R.id.confirm);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = report.findViewById(R.id.recycler_view);
        layout(reasons);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.pump(50);
        AppRun.tap(report, R.id.confirm);
        AppRun.pump(300);
        JSONObject sent = StandInServer.store().list("battleReports").get(0);
        assertEquals(battleId, sent.getString("battleId"));
        assertEquals(ME, sent.getString("from"));
        assertEquals(1, sent.getJSONArray("reports").size());
        assertEquals("已举报", ((TextView) end.getView().findViewById(R.id.report)).getText().toString());

        end.getView().findViewById(R.id.joiner_img).performClick();
        AppRun.pump(500);
        Dialog card = shown();
        assertEquals(otherName, ((TextView) card.findViewById(R.id.oppname)).getText().toString());
        AppRun.tap(card, R.id.attent);
        AppRun.pump(300);
        assertTrue(StandInServer.store().userById(OTHER).getJSONArray("followers").contains(ME));
    }

    /** The room list with the other player's room open; I tap it and answer the way-to-join dialog. */
    private Activity tapOtherRoom(int button) throws Exception {
        return tapOtherRoom(button, () -> { });
    }

    /** As tapOtherRoom, with something happening on the server after the list loaded. */
    private Activity tapOtherRoom(int button, ThrowingRunnable meanwhile) throws Exception {
        Activity rooms = Robolectric.buildActivity(BattleRoomActivity.class, new Intent()).setup().get();
        AppRun.pump(500);
        RecyclerView groups = rooms.findViewById(R.id.recycler_view);
        layout(groups);
        RecyclerView inner = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        layout(inner);
        meanwhile.run();
        inner.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.pump(100);
        AppRun.tap(shown(), button);
        AppRun.pump(500);
        return rooms;
    }

    private interface ThrowingRunnable {
        void run() throws Exception;
    }

    // job 28: "扫码加入" opens the scanner; the arrow lane's code seats me in the room (the room's
    // invite code stands for its password) and opens the lane battle screen
    @Test
    public void scanLaneCodeToJoinRoom() throws Exception {
        int roomId = otherCreatesRoom("1234");
        tapOtherRoom(R.id.cancle); // 扫码加入
        Intent scan = AppRun.nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        Activity scanner = AppRun.open(scan).get();
        AppRun.pump(1200);
        ZXingView camera = scanner.findViewById(R.id.zxingview);
        assertTrue(camera.deliverScanResult("lane-0007"));
        AppRun.pump(500);
        JSONObject joiner = room(roomId).getJSONObject("joiner");
        assertEquals(ME, joiner.getString("userId"));
        assertEquals("track", joiner.getString("from"));
        assertEquals(BattleActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    // job 31: the bow picker from the room list; the chosen bow filters the list to its rooms
    @Test
    public void pickBowFiltersRoomList() throws Exception {
        otherCreatesRoom(null);
        JSONObject recurve = JSONObject.parseObject("{\"roomName\":\"反曲房\",\"bowCategory\":\"反曲\",\"allowedBow\":[\"反曲\"],\"allowedDistance\":[18]}");
        asOther("room/create-room", recurve);
        ActivityController<BattleRoomActivity> list = Robolectric.buildActivity(BattleRoomActivity.class, new Intent()).setup();
        AppRun.pump(500);
        list.get().findViewById(R.id.bow).performClick();
        AppRun.pump(100);
        Intent pick = AppRun.nextStarted();
        assertEquals(SelectBowActivity.class.getName(), pick.getComponent().getClassName());
        Activity bows = AppRun.open(pick).get();
        pickBow(bows, "反曲");
        AppRun.pump(50);
        bows.findViewById(R.id.confirm).performClick();
        AppRun.pump(100);
        assertTrue(bows.isFinishing());
        shadowOf(list.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(bows).getResultIntent());
        AppRun.pump(800);
        assertEquals("反曲", text(list.get(), R.id.bow));
        RecyclerView groups = list.get().findViewById(R.id.recycler_view);
        layout(groups);
        RecyclerView inner = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        layout(inner);
        assertEquals(1, inner.getAdapter().getItemCount());
        assertTrue(hasText(inner.findViewHolderForAdapterPosition(0).itemView, "反曲房"));
    }

    // job 32: the other player invites me; the invitation shows on the room list, I accept, pick
    // my bow, pass the pre-check and am seated in the room without its password
    @Test
    public void acceptInvitationJoinsRoom() throws Exception {
        int roomId = otherCreatesRoom("1234");
        Activity rooms = Robolectric.buildActivity(BattleRoomActivity.class, new Intent()).setup().get();
        AppRun.pump(300);
        JSONObject invite = roomBody();
        invite.put("userId", ME);
        asOther("room/invite", invite);
        AppRun.pump(500);
        Dialog dialog = shown();
        assertEquals(StandInServer.store().userById(OTHER).getString("username"),
                ((TextView) dialog.findViewById(R.id.user_name)).getText().toString());
        AppRun.tap(dialog, R.id.accept);
        Activity bows = AppRun.open(AppRun.nextStarted()).get();
        pickBow(bows, "传统");
        bows.findViewById(R.id.confirm).performClick();
        AppRun.pump(100);
        Activity check = AppRun.open(AppRun.nextStarted()).get();
        assertEquals("加入房间", text(check, R.id.start));
        check.findViewById(R.id.start).performClick();
        AppRun.pump(500);
        assertEquals(ME, room(roomId).getJSONObject("joiner").getString("userId"));
        assertEquals(BattleUsPhoneActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    // job 33: alone in my room, "邀请好友" lists my recent opponents; inviting one is sent to them
    // (kept by the server) and the row turns to "已邀请"
    @Test
    public void inviteRecentOpponentIntoMyRoom() throws Exception {
        JSONObject me = StandInServer.store().userById(ME);
        JSONObject other = StandInServer.store().userById(OTHER);
        JSONObject earlier = new JSONObject();
        earlier.put("battleId", "b-earlier");
        earlier.put("owner", JSON.parseObject("{\"userId\":\"" + ME + "\",\"username\":\"" + me.getString("username") + "\"}"));
        earlier.put("joiner", JSON.parseObject("{\"userId\":\"" + OTHER + "\",\"username\":\"" + other.getString("username") + "\"}"));
        StandInServer.store().insert("battles", earlier);
        Activity battle = myPhoneRoom();
        assertEquals("邀请好友", text(battle, R.id.btn_wait_deal));
        battle.findViewById(R.id.btn_wait_deal).performClick();
        AppRun.pump(100);
        Intent next = AppRun.nextStarted();
        assertEquals(InviteFriendActivity.class.getName(), next.getComponent().getClassName());
        Activity invite = AppRun.open(next).get();
        AppRun.pump(500);
        RecyclerView list = invite.findViewById(R.id.recycler_view);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(other.getString("username"), ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.invite).performClick();
        AppRun.pump(500);
        JSONObject sent = StandInServer.store().list("battleInvites").get(0);
        assertEquals(roomId(), sent.getIntValue("roomId"));
        assertEquals(OTHER, sent.getString("to"));
        layout(list);
        assertEquals("已邀请", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.invite)).getText().toString());
    }

    // job 38: on the lane battle screen (joined by scanning) I get ready; when the owner starts,
    // the screen moves from the waiting stage to the round's countdown
    @Test
    public void laneBattleScreenReadyThenStarted() throws Exception {
        int roomId = otherCreatesRoom(null);
        tapOtherRoom(R.id.cancle); // 扫码加入
        Activity scanner = AppRun.open(AppRun.nextStarted()).get();
        AppRun.pump(1200);
        ((ZXingView) scanner.findViewById(R.id.zxingview)).deliverScanResult("lane-0007");
        AppRun.pump(500);
        Activity battle = AppRun.open(AppRun.nextStarted()).get();
        AppRun.pump(300);
        Fragment join = stage(battle, "join");
        TextView wait = join.getView().findViewById(R.id.wait);
        assertEquals("准备开始", wait.getText().toString());
        wait.performClick();
        AppRun.pump(500);
        assertEquals(1, room(roomId).getJSONObject("joiner").getIntValue("stage"));
        asOther("room/start-game", roomBody());
        AppRun.pump(800);
        assertEquals(3, room(roomId).getIntValue("stage"));
        assertNotNull(stage(battle, "time"));
    }

    // job 39: as the joiner of a phone battle I get ready from the screen's start button, then
    // end it: after confirming, I leave the room (the server frees my seat) and the screen closes
    @Test
    public void phoneBattleJoinerReadyThenLeaves() throws Exception {
        int roomId = otherCreatesRoom(null);
        tapOtherRoom(R.id.confirm); // 手机加入
        Activity battle = AppRun.open(AppRun.nextStarted()).get();
        AppRun.pump(300);
        TextView start = battle.findViewById(R.id.btn_start);
        assertEquals("准备\n开始", start.getText().toString());
        assertTrue(start.isEnabled());
        start.performClick();
        AppRun.pump(500);
        assertEquals(1, room(roomId).getJSONObject("joiner").getIntValue("stage"));

        battle.findViewById(R.id.tv_finish).performClick();
        AppRun.pump(100);
        assertEquals("是否结束比赛", ((TextView) shown().findViewById(R.id.content)).getText().toString());
        AppRun.tap(shown(), R.id.confirm);
        AppRun.pump(800);
        assertNull(room(roomId).getJSONObject("joiner"));
        assertTrue(battle.isFinishing());
    }

    // rules of joining: my own room is not joinable; a room that filled after the list loaded is
    // refused with the app's text for the server's code, and confirming closes the list
    @Test
    public void joinRefusedForOwnRoomAndFullRoom() throws Exception {
        CreateRoomRequest mine = new CreateRoomRequest();
        mine.setRoomName("我的房间");
        mine.setBowCategory("传统");
        mine.setAllowedBow(new ArrayList<>(Arrays.asList("传统")));
        HttpManager.getInstance().getApiService().createRoom("Bearer " + token, mine).execute();
        Activity rooms = Robolectric.buildActivity(BattleRoomActivity.class, new Intent()).setup().get();
        AppRun.pump(500);
        RecyclerView groups = rooms.findViewById(R.id.recycler_view);
        layout(groups);
        RecyclerView inner = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        layout(inner);
        inner.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.pump(100);
        assertEquals("不能加入自己的房间", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.dialog());

        StandInServer.reset();
        token = StandInServer.store().signIn("13800000000");
        otherToken = StandInServer.store().signIn("13800000001");
        EditorShare.putString("token", token);
        int roomId = otherCreatesRoom(null);
        Activity list = tapOtherRoom(R.id.confirm, () -> { // 手机加入
            JSONObject join = roomBody();
            join.put("bowCategory", "传统");
            post(StandInServer.store().signIn("13800000002"), "room/join-room", join);
        });
        assertEquals("10003", room(roomId).getJSONObject("joiner").getString("userId"));
        Dialog refused = shown();
        assertEquals("房间已有人，请退出", ((TextView) refused.findViewById(R.id.content)).getText().toString());
        AppRun.tap(refused, R.id.confirm);
        assertTrue(list.isFinishing());
    }

    // rules of the room form: a name, my own bow among the allowed ones, a password when the
    // switch is on; a form that breaks one is not sent
    @Test
    public void createRoomFormRules() throws Exception {
        Intent form = new Intent(RuntimeEnvironment.getApplication(), CreateRoomActivity.class)
                .putExtra("type", 0).putExtra("bowCategory", "传统").putExtra("bow", "传统");
        ActivityController<CreateRoomActivity> controller = Robolectric.buildActivity(CreateRoomActivity.class, form).setup();
        Activity create = controller.get();
        AppRun.pump(100);
        ((EditText) create.findViewById(R.id.et_room_name)).setText("");
        create.findViewById(R.id.create_phone).performClick();
        AppRun.pump(100);
        assertTrue(hasText(create.getWindow().getDecorView(), "请输入房间名字"));

        ((EditText) create.findViewById(R.id.et_room_name)).setText("练习赛");
        RecyclerView bows = create.findViewById(R.id.recycler_view_bow);
        bows.setItemAnimator(null);   // a tapped row is rebound at once, not kept for a change animation
        layout(bows);
        bows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tips).performClick(); // 传统 off
        AppRun.pump(1100);
        create.findViewById(R.id.create_phone).performClick();
        assertTrue(snackbar(create, "可加入弓种必须包含我的弓种"));

        layout(bows);
        bows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tips).performClick(); // 传统 on
        ((CompoundButton) create.findViewById(R.id.switch_password)).setChecked(true);
        AppRun.pump(1100);
        create.findViewById(R.id.create_phone).performClick();
        assertTrue(snackbar(create, "请输入房间密码"));
        assertNull(AppRun.nextStarted());
        assertTrue(StandInServer.store().list("battleRooms").isEmpty());
    }

    // the owner puts me out of the room: I am told so and my battle screen closes
    @Test
    public void kickedJoinerIsToldAndLeaves() throws Exception {
        int roomId = otherCreatesRoom(null);
        tapOtherRoom(R.id.confirm); // 手机加入
        Activity battle = AppRun.open(AppRun.nextStarted()).get();
        AppRun.pump(300);
        JSONObject kick = roomBody();
        kick.put("userId", ME);
        asOther("room/kick", kick);
        AppRun.pump(800);
        assertNull(room(roomId).getJSONObject("joiner"));
        assertEquals("您被对手请出房间", ShadowToast.getTextOfLatestToast());
        assertTrue(battle.isFinishing());
    }

    /** Taps the bow's tile (tiles show the bow's picture, in the order of R.array.bowtype). */
    private static void pickBow(Activity bows, String bow) {
        RecyclerView grid = bows.findViewById(R.id.recycler_view);
        int position = Arrays.asList(bows.getResources().getStringArray(R.array.bowtype)).indexOf(bow);
        grid.scrollToPosition(position);
        layout(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.pump(50);
        assertEquals(bow, ((SelectBowActivity) bows).bow.getText().toString());
    }
}
