package com.beltavex.archeryplus.ui.battle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.ShownViews;
import com.beltavex.archeryplus.ui.battle.battle.BattleActivity;
import com.beltavex.archeryplus.ui.battle.battle.BattleUsPhoneActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import io.rong.imlib.RongIMHub;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.StandInServer;

import static com.beltavex.archeryplus.ui.battle.BattleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Battle room jobs from the main screen (home tab -> 对战 -> the room list) against the
 * stand-in server: the app is user 10001, signed in as the login screen stores it; the other
 * player is user 10002 (and 10003 where a third is needed), acting through the server's routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BattleJobsTest {

    private final BattleSteps app = new BattleSteps();

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void openMain() {
        app.openMain();
    }

    @After
    public void dropSocketAndBus() throws Exception {
        app.dropSocketAndBus();
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    // the list shows the other player's room; joining by phone asks the password, a wrong
    // one is refused with "密码错误", the right one seats me and opens the phone battle screen
    @Test
    public void roomListJoinWithPassword() throws Exception {
        int roomId = app.otherCreatesRoom("1234", 18);
        Activity rooms = app.rooms();
        roomRow(rooms, OTHER_ROOM);
        assertEquals("传统", text(rooms, R.id.bow));
        assertEquals("准备区", ((TextView) groupOf(rooms, 0).findViewById(R.id.type)).getText().toString());
        tapRoom(rooms, OTHER_ROOM, R.id.confirm); // 手机加入
        Dialog password = dialogWith(R.id.et_password);
        ((EditText) password.findViewById(R.id.et_password)).setText("0000");
        AppRun.tap(password, R.id.confirm);
        AppRun.tap(dialogSaying("密码错误"), R.id.confirm);
        assertNull(room(roomId).getJSONObject("joiner"));

        ((EditText) password.findViewById(R.id.et_password)).setText("1234");
        AppRun.tap(password, R.id.confirm);
        started(BattleUsPhoneActivity.class);
        JSONObject joiner = room(roomId).getJSONObject("joiner");
        assertEquals(ME, joiner.getString("userId"));
        assertEquals("mobile", joiner.getString("from"));
    }

    // with a phone battle of mine running (room made through the pre-check), opening the
    // room list offers to go back to it, on the phone battle screen
    @Test
    public void roomListOffersUnfinishedBattle() throws Exception {
        app.startedBattle(false);
        int roomId = roomId();
        app.rooms();
        AppRun.tap(dialogSaying("您有未完成的比赛，是否前往"), R.id.confirm);
        Intent back = started(BattleUsPhoneActivity.class);
        assertEquals(roomId, ((RoomInfo) back.getSerializableExtra("room")).getRoomId());
    }

    // "create room" opens the form; the phone way goes through the pre-check screen (a
    // phone lane for the room's distances) and creates the room with the form's name, bows,
    // distances and password, then the battle screen
    @Test
    public void createPhoneRoomFromTheList() throws Exception {
        Activity create = app.roomForm();
        ((EditText) create.findViewById(R.id.et_room_name)).setText("周末约战");
        RecyclerView bows = create.findViewById(R.id.recycler_view_bow);
        AppRun.tap(rowAt(bows, 4).findViewById(R.id.tips)); // 复合 off
        ((CompoundButton) create.findViewById(R.id.switch_password)).setChecked(true);
        ((EditText) create.findViewById(R.id.et_psd)).setText("8888");
        AppRun.tap(create.findViewById(R.id.create_phone));
        Activity check = open(BattlePreCheckActivity.class);
        assertEquals("创建房间", text(check, R.id.start));
        AppRun.tap(check.findViewById(R.id.start));
        started(BattleUsPhoneActivity.class);
        JSONObject room = StandInServer.store().list("battleRooms").get(0);
        assertEquals("周末约战", room.getString("roomName"));
        assertEquals("[\"传统\",\"美猎\",\"光弓\",\"反曲\"]", room.getJSONArray("allowedBow").toJSONString());
        assertEquals("[10,18]", room.getJSONArray("allowedDistance").toJSONString());
        assertEquals("melee", room.getString("mode"));
        assertEquals("grab6", room.getString("rule"));
        assertEquals("8888", room.getString("password"));
        assertEquals(ME, room.getJSONObject("owner").getString("userId"));
        assertEquals("mobile", room.getJSONObject("owner").getString("from"));
    }

    // in my room I see the other player come in, can put them out, and once they are
    // ready I start the game, which moves both to the first round's countdown
    @Test
    public void waitInRoomKickThenStart() throws Exception {
        Activity battle = app.myPhoneRoom(false);
        assertEquals("邀请好友", text(battle, R.id.btn_wait_deal));
        int roomId = roomId();
        app.otherJoinsMyRoom();
        assertTrue(AppRun.await(() -> "踢出房间".equals(text(battle, R.id.btn_wait_deal))));
        assertFalse(battle.findViewById(R.id.btn_start).isEnabled());

        AppRun.tap(battle.findViewById(R.id.btn_wait_deal));
        AppRun.tap(dialogSaying("是否将对手请出房间？"), R.id.confirm);
        assertTrue(AppRun.await(() -> "邀请好友".equals(text(battle, R.id.btn_wait_deal))));
        assertNull(room(roomId).getJSONObject("joiner"));

        app.otherJoinsMyRoom();
        app.asOther("room/ready-to-start", roomBody());
        assertTrue(AppRun.await(() -> battle.findViewById(R.id.btn_start).isEnabled()));
        AppRun.tap(battle.findViewById(R.id.btn_start));
        assertTrue(AppRun.await(() -> stage(battle, "time") != null));
        assertEquals(3, room(roomId).getIntValue("stage"));
        assertEquals(1, room(roomId).getIntValue("currentRound"));
    }

    // create on a lane, then edit: the form's 创建房间 scans the lane and opens my room's
    // lane battle screen, whose waiting page's settings open the form in edit mode; the changed
    // name is kept by the server and the waiting page shows it
    @Test
    public void editMyRoomFromTheWaitingPage() throws Exception {
        Activity create = app.roomForm();
        ((TextView) create.findViewById(R.id.et_room_name)).setText(MY_ROOM);
        AppRun.tap(create.findViewById(R.id.create));
        Intent scanning = started(ScanActivity.class);
        Activity scanner = AppRun.open(scanning).get();
        ZXingView camera = scanner.findViewById(R.id.zxingview);
        assertTrue(AppRun.await(() -> camera.deliverScanResult("lane-18-01")));
        assertTrue(AppRun.await(scanner::isFinishing));
        assertEquals(MY_ROOM, room(roomId()).getString("roomName"));
        shadowOf(create).receiveResult(scanning, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        Activity battle = battleScreen(BattleActivity.class);
        Fragment join = stage(battle, "join");
        AppRun.tap(join.getView().findViewById(R.id.setting));
        Intent edit = started(CreateRoomActivity.class);
        Activity form = AppRun.open(edit).get();
        assertEquals("修改房间信息", text(form, R.id.create));
        ((EditText) form.findViewById(R.id.et_room_name)).setText("改名后的房间");
        AppRun.tap(form.findViewById(R.id.create));
        assertTrue(AppRun.await(form::isFinishing));
        assertEquals("改名后的房间", room(roomId()).getString("roomName"));
        shadowOf(battle).receiveResult(edit, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue(AppRun.await(() -> "改名后的房间".equals(((TextView) join.getView().findViewById(R.id.title)).getText().toString())));
    }

    // I end my shooting early, take the target snapshot, key in the round's three arrows (the
    // last one deleted and keyed again) and submit them; the server keeps them and I wait on the
    // round's score page
    @Test
    public void shootThenSubmitRoundScores() throws Exception {
        Activity battle = app.startedBattle(false);
        int roomId = roomId();
        AppRun.tap(battle.findViewById(R.id.btn_jifen));
        assertTrue(AppRun.await(() -> room(roomId).getJSONObject("owner").getIntValue("stage") == 1));
        Fragment submit = snapshot(battle, roomId, 1);
        assertEquals("第1回合", ((TextView) submit.getView().findViewById(R.id.title)).getText().toString());
        String shot = room(roomId).getJSONArray("screenshoot").getJSONObject(0).getString("owner");
        assertTrue(shot, shot.startsWith("http://archery-snapshoot."));
        assertTrue(AppRun.uploaded(shot).getIntValue("size") > 0);
        keys(submit, "10", "9");
        AppRun.tap(submit.getView().findViewById(R.id.submmit));
        assertTrue(snackbar(battle, "请提交第3支箭")); // two arrows of three: the app sends nothing
        assertNull(room(roomId).getJSONArray("scores").getJSONObject(0).get("owner"));
        keys(submit, "X");
        assertEquals("总成绩：29", total(submit).getText().toString());
        tapDelete(submit); // clears the last arrow, and the total drops it; keyed again
        assertEquals("总成绩：19", total(submit).getText().toString());
        keys(submit, "X");
        AppRun.tap(submit.getView().findViewById(R.id.submmit));
        assertTrue(AppRun.await(() -> stage(battle, "score") != null));
        assertEquals("[10,9,11]", room(roomId).getJSONArray("scores").getJSONObject(0).getJSONArray("owner").toJSONString());
        assertEquals(2, room(roomId).getJSONObject("owner").getIntValue("stage"));
    }

    // both rounds' scores in, I see the round won (2:0 in grab six), both go on to round 2;
    // there I concede, and the game ends on the result page with the other player the winner
    @Test
    public void roundScoresNextRoundThenConcede() throws Exception {
        Activity battle = app.startedBattle(false);
        int roomId = roomId();
        app.playRound(battle, 1, "[9,9,9]", "10", "9", "X");
        assertEquals("[2,0]", room(roomId).getJSONArray("results").toJSONString());
        TextView next = stage(battle, "score").getView().findViewById(R.id.next);
        assertEquals("准备开始", next.getText().toString());
        assertTrue(next.isEnabled());

        AppRun.tap(next);
        assertTrue(AppRun.await(() -> room(roomId).getJSONObject("owner").getBooleanValue("next")));
        assertNull(stage(battle, "time"));
        app.asOther("room/prepare", roomBody());
        assertTrue(AppRun.await(() -> stage(battle, "time") != null));
        assertEquals(2, room(roomId).getIntValue("currentRound"));

        AppRun.tap(battle.findViewById(R.id.btn_renshu));
        AppRun.tap(dialogSaying("确认要认输么?"), R.id.confirm);
        assertTrue(AppRun.await(() -> stage(battle, "end") != null));
        assertEquals(8, room(roomId).getIntValue("stage"));
        assertEquals("[0,6]", room(roomId).getJSONArray("results").toJSONString());
        assertEquals(1, StandInServer.store().list("battles").size());
        assertEquals(StandInServer.store().userById(ME).getString("username") + "已经认输",
                ((TextView) stage(battle, "end").getView().findViewById(R.id.fail)).getText().toString());
    }

    // the game's end: best of three, I win rounds 1 and 2; the score page offers "结束比赛", the
    // result shows 2:0, and "再来一局" records the battle once and brings the room back to waiting
    @Test
    public void bestOfThreeEndsThenRematch() throws Exception {
        Fragment end = app.gameWonOnRounds();
        Activity battle = end.getActivity();
        int roomId = roomId();
        assertEquals("2:0", ((TextView) end.getView().findViewById(R.id.score)).getText().toString());
        AppRun.tap(end.getView().findViewById(R.id.end)); // 再来一局
        assertTrue(AppRun.await(() -> room(roomId).getIntValue("stage") == 0));
        assertEquals(1, StandInServer.store().list("battles").size());
        assertEquals("[2,0]", StandInServer.store().list("battles").get(0).getJSONArray("finalResult").toJSONString());
        assertTrue(AppRun.await(() -> stage(battle, "join") != null));
    }

    // a game won on rounds; on my result page I report the battle (kept with its reasons
    // under the recorded battle's id) and follow the opponent from their card
    @Test
    public void resultPageReportAndFollowOpponent() throws Exception {
        Fragment end = app.gameWonOnRounds();
        assertEquals("2:0", ((TextView) end.getView().findViewById(R.id.score)).getText().toString());
        String battleId = StandInServer.store().list("battles").get(0).getString("battleId");

        AppRun.tap(end.getView().findViewById(R.id.report));
        Dialog report = dialogWith(R.id.recycler_view);
        assertTrue(ShownViews.seesText(report.getWindow().getDecorView(), "确定"));
        AppRun.tap(report, R.id.confirm);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        AppRun.tap(rowAt(report.findViewById(R.id.recycler_view), 0));
        AppRun.tap(report, R.id.confirm);
        assertTrue(AppRun.await(() -> !StandInServer.store().list("battleReports").isEmpty()));
        JSONObject sent = StandInServer.store().list("battleReports").get(0);
        assertEquals(battleId, sent.getString("battleId"));
        assertEquals(ME, sent.getString("from"));
        assertEquals(1, sent.getJSONArray("reports").size());
        assertTrue(AppRun.await(() -> "已举报".equals(((TextView) end.getView().findViewById(R.id.report)).getText().toString())));
        assertEquals(1, StandInServer.store().list("battles").size());

        AppRun.tap(end.getView().findViewById(R.id.joiner_img));
        Dialog card = dialogWith(R.id.oppname);
        assertTrue(AppRun.await(() -> StandInServer.store().userById(OTHER).getString("username")
                .equals(((TextView) card.findViewById(R.id.oppname)).getText().toString())));
        AppRun.tap(card, R.id.attent);
        assertTrue(AppRun.await(() -> StandInServer.store().userById(OTHER).getJSONArray("followers").contains(ME)));
    }

    // "扫码加入" opens the scanner; the arrow lane's code seats me in the room (the room's
    // invite code stands for its password) and opens the lane battle screen
    @Test
    public void scanLaneCodeToJoinRoom() throws Exception {
        int roomId = app.otherCreatesRoom("1234", 18);
        tapRoom(app.rooms(), OTHER_ROOM, R.id.cancle); // 扫码加入
        scan("lane-18-01");
        started(BattleActivity.class);
        JSONObject joiner = room(roomId).getJSONObject("joiner");
        assertEquals(ME, joiner.getString("userId"));
        assertEquals("track", joiner.getString("from"));
        assertEquals(18, joiner.getIntValue("distance"));
    }

    // the bow picker from the room list; the chosen bow filters the list to its rooms
    @Test
    public void pickBowFiltersRoomList() throws Exception {
        app.otherCreatesRoom(null, 18);
        app.asOther("room/create-room", JSON.parseObject("{\"roomName\":\"反曲房\",\"bowCategory\":\"反曲\","
                + "\"allowedBow\":[\"反曲\"],\"allowedDistance\":[18]}"));
        Activity rooms = app.rooms();
        roomRow(rooms, OTHER_ROOM);
        AppRun.tap(rooms.findViewById(R.id.bow));
        Intent pick = started(SelectBowActivity.class);
        Activity bows = AppRun.open(pick).get();
        pickBow(bows, "反曲");
        AppRun.tap(bows.findViewById(R.id.confirm));
        assertTrue(bows.isFinishing());
        shadowOf(rooms).receiveResult(pick, Activity.RESULT_OK, shadowOf(bows).getResultIntent());
        assertEquals("反曲", text(rooms, R.id.bow));
        roomRow(rooms, "反曲房");
        assertTrue(AppRun.await(() -> rowCount(rooms) == 1));
    }

    // the other player invites me to a grab-six room; the invitation on the room list
    // tells its rule, I accept, pick my bow, pass the pre-check and am seated by the invitation
    // (no password) as a phone player
    @Test
    public void acceptInvitationJoinsRoom() throws Exception {
        int roomId = app.otherCreatesRoom("1234", 18);
        Activity rooms = app.rooms();
        roomRow(rooms, OTHER_ROOM);
        JSONObject invite = roomBody();
        invite.put("userId", ME);
        app.asOther("room/invite", invite);
        Dialog dialog = dialogWith(R.id.accept);
        assertEquals(StandInServer.store().userById(OTHER).getString("username"),
                ((TextView) dialog.findViewById(R.id.user_name)).getText().toString());
        assertEquals("赛制：抢6", ((TextView) dialog.findViewById(R.id.mode)).getText().toString());
        AppRun.tap(dialog, R.id.accept);
        Activity bows = open(SelectBowActivity.class);
        pickBow(bows, "传统");
        AppRun.tap(bows.findViewById(R.id.confirm));
        Activity check = open(BattlePreCheckActivity.class);
        assertEquals("加入房间", text(check, R.id.start));
        AppRun.tap(check.findViewById(R.id.start));
        started(BattleUsPhoneActivity.class);
        assertEquals(ME, room(roomId).getJSONObject("joiner").getString("userId"));
        assertEquals("mobile", room(roomId).getJSONObject("joiner").getString("from"));
    }

    // alone in my room, "邀请好友" lists my recent opponents; inviting one is sent to them
    // (kept by the server) and the row turns to "已邀请"
    @Test
    public void inviteRecentOpponentIntoMyRoom() throws Exception {
        app.startedBattle(false);
        app.otherConcedes();
        Activity battle = app.myPhoneRoom(false);
        assertEquals("邀请好友", text(battle, R.id.btn_wait_deal));
        AppRun.tap(battle.findViewById(R.id.btn_wait_deal));
        Activity invite = open(InviteFriendActivity.class);
        RecyclerView list = invite.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        TextView name = rowAt(list, 0).findViewById(R.id.name);
        assertEquals(StandInServer.store().userById(OTHER).getString("username"), name.getText().toString());
        AppRun.tap(rowAt(list, 0).findViewById(R.id.invite));
        assertTrue(AppRun.await(() -> !StandInServer.store().list("battleInvites").isEmpty()));
        JSONObject sent = StandInServer.store().list("battleInvites").get(0);
        assertEquals(roomId(), sent.getIntValue("roomId"));
        assertEquals(OTHER, sent.getString("to"));
        assertTrue(AppRun.await(() -> "已邀请".equals(((TextView) rowAt(list, 0)
                .findViewById(R.id.invite)).getText().toString())));
    }

    // on the lane battle screen (joined by scanning) I get ready; when the owner starts,
    // the screen moves from the waiting stage to the round's countdown, then to the round's entry
    @Test
    public void laneBattleScreenReadyThenStarted() throws Exception {
        int roomId = app.otherCreatesRoom(null, 18);
        tapRoom(app.rooms(), OTHER_ROOM, R.id.cancle); // 扫码加入
        scan("lane-18-01");
        Activity battle = battleScreen(BattleActivity.class);
        TextView wait = stage(battle, "join").getView().findViewById(R.id.wait);
        assertEquals("准备开始", wait.getText().toString());
        AppRun.tap(wait);
        assertTrue(AppRun.await(() -> room(roomId).getJSONObject("joiner").getIntValue("stage") == 1));
        app.asOther("room/start-game", roomBody());
        assertTrue(AppRun.await(() -> stage(battle, "time") != null));
        assertEquals(3, room(roomId).getIntValue("stage"));
        // I end my shooting and key in the round's three arrows; the delete key (an icon)
        // clears the last one, and the total drops it
        AppRun.tap(stage(battle, "time").getView().findViewById(R.id.end_early));
        assertTrue(AppRun.await(() -> stage(battle, "submit") != null && stage(battle, "submit").getView() != null));
        Fragment submit = stage(battle, "submit");
        keys(submit, "10", "9", "X");
        assertEquals("总成绩：29", total(submit).getText().toString());
        tapDelete(submit);
        assertEquals("总成绩：19", total(submit).getText().toString());
    }

    /** Taps the score keyboard's delete key, drawn as an icon (the board's cell of view type 1). */
    private static void tapDelete(Fragment submit) {
        RecyclerView board = submit.getView().findViewById(R.id.score_keybord).findViewById(R.id.recycler_view);
        for (int i = 0; i < board.getAdapter().getItemCount(); i++) {
            if (board.getAdapter().getItemViewType(i) == 1) {
                AppRun.tap(rowAt(board, i));
            }
        }
    }

    /** The round's total beside the score keyboard (the keyboard's cells use the same id). */
    private static TextView total(Fragment submit) {
        ViewGroup page = (ViewGroup) submit.getView().findViewById(R.id.score_keybord).getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.score) {
                return (TextView) page.getChildAt(i);
            }
        }
        throw new AssertionError("no total beside the keyboard");
    }

    // as the joiner of a phone battle I get ready from the screen's start button, then
    // end it: after confirming, I leave the room (the server frees my seat) and the screen closes
    @Test
    public void phoneBattleJoinerReadyThenLeaves() throws Exception {
        int roomId = app.otherCreatesRoom(null, 18);
        tapRoom(app.rooms(), OTHER_ROOM, R.id.confirm); // 手机加入
        Activity battle = battleScreen(BattleUsPhoneActivity.class);
        TextView start = battle.findViewById(R.id.btn_start);
        assertTrue(AppRun.await(() -> "准备\n开始".equals(start.getText().toString()) && start.isEnabled()));
        AppRun.tap(start);
        assertTrue(AppRun.await(() -> room(roomId).getJSONObject("joiner").getIntValue("stage") == 1));

        // the chat: after many lines of the other player my own is still typed and sent
        String chatRoom = room(roomId).getString("id");
        List<Message> otherGot = new ArrayList<>();
        RongIMHub.Endpoint other = new RongIMHub.Endpoint(OTHER, otherGot::add);
        other.joinChatRoom(chatRoom);
        assertTrue(AppRun.await(() -> RongIMHub.usersInChatRoom(chatRoom).contains(ME)));
        AppRun.tap(battle.findViewById(R.id.btn_chat));
        Dialog chat = AppRun.dialog();
        for (int i = 1; i <= 20; i++) {
            other.send(Message.obtain(chatRoom, Conversation.ConversationType.CHATROOM, TextMessage.obtain("第" + i + "句")));
        }
        RecyclerView lines = chat.findViewById(R.id.recyclerview);
        assertTrue(AppRun.await(() -> lines.getAdapter().getItemCount() >= 20));
        ((EditText) chat.findViewById(R.id.et_input)).setText("收到");
        AppRun.tap(chat, R.id.send);
        assertTrue(AppRun.await(() -> !otherGot.isEmpty()));
        assertEquals("收到", ((TextMessage) otherGot.get(0).getContent()).getContent());
        other.disconnect();
        AppRun.tap(chat, R.id.close);

        AppRun.tap(battle.findViewById(R.id.tv_finish));
        AppRun.tap(dialogSaying("是否结束比赛"), R.id.confirm);
        assertTrue(AppRun.await(battle::isFinishing));
        assertNull(room(roomId).getJSONObject("joiner"));
    }

    // the owner puts me out of the room: I am told so and my battle screen closes
    @Test
    public void kickedJoinerIsToldAndLeaves() throws Exception {
        int roomId = app.otherCreatesRoom(null, 18);
        tapRoom(app.rooms(), OTHER_ROOM, R.id.confirm); // 手机加入
        Activity battle = battleScreen(BattleUsPhoneActivity.class);
        JSONObject kick = roomBody();
        kick.put("userId", ME);
        app.asOther("room/kick", kick);
        assertTrue(AppRun.await(battle::isFinishing));
        assertEquals("您被对手请出房间", ShadowToast.getTextOfLatestToast());
        assertNull(room(roomId).getJSONObject("joiner"));
    }

    // rules of joining: my own room is not joinable; a room that filled after the list loaded is
    // refused with the app's text for the server's code, and so is a lane of a distance the room
    // does not allow; confirming closes the list
    @Test
    public void joinRefusedForOwnRoomFullRoomAndLaneDistance() throws Exception {
        app.myPhoneRoom(false);
        Activity rooms = app.rooms();
        AppRun.tap(roomRow(rooms, MY_ROOM));
        assertEquals("不能加入自己的房间", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.dialog() != null && hasText(AppRun.dialog().getWindow().getDecorView(), "选择对战方式"));

        int full = app.otherCreatesRoom(null, 18);
        rooms = app.rooms();
        View row = roomRow(rooms, OTHER_ROOM);
        JSONObject join = roomBody(full);
        join.put("bowCategory", "传统");
        join.put("allowedDistance", JSON.parseArray("[18]"));
        BattleSteps.post(StandInServer.store().signIn("13800000002"), "room/join-room", join);
        AppRun.tap(row);
        AppRun.tap(dialogSaying("选择对战方式"), R.id.confirm); // 手机加入
        assertEquals("10003", room(full).getJSONObject("joiner").getString("userId"));
        AppRun.tap(dialogSaying("房间已有人，请退出"), R.id.confirm);
        assertTrue(rooms.isFinishing());

        int tenMetres = app.otherCreatesRoom("十米房", null, 10);
        tapRoom(app.rooms(), "十米房", R.id.cancle); // 扫码加入
        scan("lane-18-01");
        assertNotNull(dialogSaying("当前箭道距离不符合房间要求"));
        assertNull(room(tenMetres).getJSONObject("joiner"));
    }

    // rules of the room form: a name, my own bow among the allowed ones, a password when the
    // switch is on; a form that breaks one is not sent
    @Test
    public void createRoomFormRules() throws Exception {
        Activity create = app.roomForm();
        ((EditText) create.findViewById(R.id.et_room_name)).setText("");
        AppRun.tap(create.findViewById(R.id.create_phone));
        assertTrue(snackbar(create, "请输入房间名字"));

        ((EditText) create.findViewById(R.id.et_room_name)).setText("练习赛");
        RecyclerView bows = create.findViewById(R.id.recycler_view_bow);
        bows.setItemAnimator(null);   // a tapped row is rebound at once, not kept for a change animation
        AppRun.tap(rowAt(bows, 0).findViewById(R.id.tips)); // 传统 off
        assertTrue(gone(create, "请输入房间名字"));
        AppRun.tap(create.findViewById(R.id.create_phone));
        assertTrue(snackbar(create, "可加入弓种必须包含我的弓种"));

        AppRun.tap(rowAt(bows, 0).findViewById(R.id.tips)); // 传统 on
        ((CompoundButton) create.findViewById(R.id.switch_password)).setChecked(true);
        assertTrue(gone(create, "可加入弓种必须包含我的弓种"));
        AppRun.tap(create.findViewById(R.id.create_phone));
        assertTrue(snackbar(create, "请输入房间密码"));
        assertNull(AppRun.nextStarted());
        assertTrue(StandInServer.store().list("battleRooms").isEmpty());
    }

    private static void scan(String code) throws Exception {
        ZXingView camera = open(ScanActivity.class).findViewById(R.id.zxingview);
        assertTrue(AppRun.await(() -> camera.deliverScanResult(code)));
    }
}
