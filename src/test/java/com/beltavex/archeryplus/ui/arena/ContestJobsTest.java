/*
 * Runs arena flows end to end under Robolectric, reaching the arena home through the main screen's
 * battle entry and driving each screen with ContestRun helpers while checking the StandInServer
 * store. The static helpers chain into longer paths: createdRoom grants permissions, funds the
 * seed user, builds a scene with a picked picture, then picks a rule and a camera and returns the
 * score screen, where shoot types the ends on the keypad. To set up a room to challenge, the test
 * makes it directly through server calls as a second user. Outcomes are checked both on screen and
 * in stored rooms, scores and points history, including a 50-point stake.
 */
package com.beltavex.archeryplus.ui.arena;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.battle.BattleRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

import static com.beltavex.archeryplus.ui.arena.ContestRun.follow;
import static com.beltavex.archeryplus.ui.arena.ContestRun.rowText;
import static com.beltavex.archeryplus.ui.arena.ContestRun.tapTo;
import static com.beltavex.archeryplus.ui.arena.ContestRun.text;
import static com.beltavex.archeryplus.ui.arena.ContestRun.back;
import static com.beltavex.archeryplus.ui.arena.ContestRun.grantAll;
import static com.beltavex.archeryplus.ui.arena.ContestRun.row;
import static com.beltavex.archeryplus.ui.arena.ContestRun.shows;
import static com.beltavex.archeryplus.ui.arena.ContestRun.tap;
import static com.beltavex.archeryplus.ui.arena.ContestRun.tapRowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Arena jobs from the main screen: create a room and publish its scores, challenge a room, the
 * ranking and its season settlement, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ContestJobsTest {

    /**
     * Starts the server and clears its data before every test, so rooms, scenes and points made by
     * one test are gone in the next.
     */
    @Before
    public void reset() {
        AppRun.server();
        StandInServer.reset();
    }

    /** Home tab -> battle room -> arena home. */
    static ArenaHomeActivity arenaHome() throws Exception {
        MainActivity main = ContestRun.main();
        BattleRoomActivity battles = tapTo(main, R.id.tv_go_duizhan, BattleRoomActivity.class);
        return tapTo(battles, R.id.arena_layout, ArenaHomeActivity.class);
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    /** The ranking lists archers by wins, with my own row pinned; its settlement page tells the season. */
    @Test
    public void rankingShowsRowsAndSettlement() throws Exception {
        ArenaRankActivity rank = tapTo(arenaHome(), R.id.rank, ArenaRankActivity.class);
        RecyclerView list = rank.findViewById(R.id.recycler_view);
        // Waits for the two ranking rows, which are then read by position.
        AppRun.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("小王弓箭", rowText(list, 0, R.id.username));
        assertEquals("9胜", rowText(list, 0, R.id.count));
        assertEquals("测试射手", rowText(list, 1, R.id.username));
        assertEquals("2", rowText(list, 1, R.id.rank));
        // The rate is read from the bg view outside the list, not from a list row.
        assertEquals("80%胜率", text(rank.findViewById(R.id.bg), R.id.rate));

        ArenaBountyActivity settlement = tapTo(rank, R.id.settlement, ArenaBountyActivity.class);
        assertEquals("第2赛季进行中，赛季结束后按排名结算奖励", text(settlement, R.id.tv_info));
    }

    /** Whether the user's points went down by the room's stake, with its record. */
    static boolean staked(String userId) {
        // Scans all of the user's points records for one of -50 with the arena stake description;
        // a single match is enough.
        for (JSONObject h : StandInServer.store().findAll("pointsHistory", "userId", userId)) {
            if (h.getIntValue("points") == -50 && "竞技场押分".equals(h.getString("description"))) {
                return true;
            }
        }
        return false;
    }

    static JSONObject newestRoom() {
        java.util.List<JSONObject> rooms = StandInServer.store().list("arenaRooms");
        // The last entry of arenaRooms is taken as the room just created; get throws
        // IndexOutOfBoundsException when the list is empty.
        return rooms.get(rooms.size() - 1);
    }

    /** Opens the phone's camera on the camera screen (the grid's second row) and starts the round. */
    static void startOnCameras(ArenaSelectCameraActivity cameras) {
        RecyclerView grid = cameras.findViewById(R.id.recycler_view_personal);
        // The grid is awaited at three entries; the phone's own camera is the one at index 1.
        AppRun.await(() -> grid.getAdapter().getItemCount() == 3);
        tap(row(grid, 1).findViewById(R.id.connect));
        // The connect label changes once the camera is on, which confirms the tap took effect.
        assertEquals("点击关闭", ((android.widget.TextView) row(grid, 1).findViewById(R.id.connect)).getText().toString());
        tap(cameras.findViewById(R.id.complete));
        // The start button of the dialog that follows is found by its text and tapped.
        tap(shows(AppRun.dialog().getWindow().getDecorView(), "立即开始"));
    }

    /** Types the ends on the score keypad, end by end, and sends them. */
    static void shoot(Activity input, String[][] ends) {
        tap(input.findViewById(R.id.input_score));
        // The keypad is a popup, found as the latest one recorded by the application shadow.
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pad = keypad.getContentView();
        for (int end = 0; end < ends.length; end++) {
            for (String arrow : ends[end]) {
                // Each arrow's key is found by its label and its row tapped.
                tapRowOf(shows(pad.findViewById(R.id.keyboard), arrow));
            }
            // the keypad takes one tap on its round key a second
            AppRun.advance(1100);
            // Each end is sent on its own after the wait, so three ends make three submits.
            tap(pad.findViewById(R.id.submmit));
        }
    }

    /** An archer with the points creates a scene, then a room on it, up to its score screen. */
    static ArenaInputScoreActivity createdRoom() throws Exception {
        // Permissions are granted first so the camera and gallery steps show no prompt.
        grantAll();
        // More points than the stake; staked later looks for the 50-point deduction.
        StandInServer.store().userById("10001").put("points", 3000);
        ArenaHomeActivity home = arenaHome();
        tap(home.findViewById(R.id.create_room));
        tap(AppRun.dialog().findViewById(R.id.create_room));
        ArenaSelectSceneActivity scenes = follow(ArenaSelectSceneActivity.class);
        // A freshly reset store holds no scene for this user, so the empty-state text shows.
        assertEquals("还没有场景，请新建场景", text(scenes, R.id.tv_info));

        CreateArenaSceneActivity create = tapTo(scenes, R.id.tv_right, CreateArenaSceneActivity.class);
        ((EditText) create.findViewById(R.id.et_scene)).setText("后院靶场");
        tap(create.findViewById(R.id.add_layout));
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "yard.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40x30 PNG is written to app storage to be returned as the picked picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the gallery answers with the picked picture
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, AppRun.nextStarted().getAction());
        // The pick request is answered with the file's URI as if the gallery had returned it.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        tap(create.findViewById(R.id.add));
        assertTrue(AppRun.await(create::isFinishing));
        JSONObject scene = StandInServer.store().find("arenaScenes", "userId", "10001");
        assertEquals("后院靶场", scene.getString("title"));
        // The upload recorded for the scene's photo must have the same size as the bytes written.
        assertEquals(picture.length(), AppRun.uploaded(scene.getString("photo")).getIntValue("size"));

        // Back on the scene list, it now counts one scene.
        back(scenes);
        shows(scenes, "共1个场景，长按可删除");
        ArenaSelectRuleActivity rules = tapTo(scenes, R.id.btn_next, ArenaSelectRuleActivity.class);
        // The first rule is chosen.
        tap(row(rules.findViewById(R.id.recycler_view), 0));
        ArenaSelectCameraActivity cameras = tapTo(rules, R.id.btn_next, ArenaSelectCameraActivity.class);
        startOnCameras(cameras);
        return follow(ArenaInputScoreActivity.class);
    }

    /** An archer with the points creates a scene and a room, shoots its ends, and publishes them: the room opens with his scores and his stake. */
    @Test
    public void createRoomShootAndPublish() throws Exception {
        ArenaInputScoreActivity input = createdRoom();
        JSONObject room = newestRoom();
        assertEquals("后院靶场", room.getJSONObject("environment").getString("title"));
        // Before any scores are published the room is at stage 0, its pool holding the owner's
        // 50-point stake.
        assertEquals(0, room.getIntValue("stage"));
        assertEquals(50, room.getIntValue("pointsPool"));
        assertTrue(staked("10001"));

        // End totals are 10+10+9=29, 9+9+9=27 and X+9+8=27 with X counted as 10, giving 83.
        shoot(input, new String[][]{{"10", "10", "9"}, {"9", "9", "9"}, {"X", "9", "8"}});
        ArenaEndActivity end = follow(ArenaEndActivity.class);
        assertEquals("后院靶场", text(end, R.id.place));
        tap(end.findViewById(R.id.next));
        // The stored room object is polled until publishing has moved it to stage 1.
        assertTrue(AppRun.await(() -> room.getIntValue("stage") == 1));
        JSONObject owner = room.getJSONObject("ownerScore");
        assertEquals(JSONArray.parseArray("[[\"10\",\"10\",\"9\"],[\"9\",\"9\",\"9\"],[\"X\",\"9\",\"8\"]]"), owner.getJSONArray("scores"));
        assertEquals(83, owner.getIntValue("totalScore"));
        assertEquals("one screenshot per end", 3, owner.getJSONArray("screenshoot").size());
        // Five challenges are left after publishing; the challenge test sees it drop to 4.
        assertEquals(5, room.getIntValue("countLeft"));
        assertTrue(AppRun.await(end::isFinishing));
    }

    /** Another archer publishes a room; I challenge it from the arena home, shoot my ends, and the result is scored end by end against his. */
    @Test
    public void challengeRoomAndSeeTheResult() throws Exception {
        grantAll();
        // A second user, signed in with another phone, owns the room; its scene, room and scores
        // go straight through server calls.
        String wang = StandInServer.store().signIn("13800000001");
        String scene = ContestRun.call(wang, "POST", "arena/environment", StandInServer.obj("title", "城东箭馆", "photo", "")).getString("id");
        JSONObject created = ContestRun.call(wang, "POST", "arena/create", StandInServer.obj("ruleId", "r1", "envId", scene, "association", "城东射箭馆"));
        int roomId = created.getJSONObject("arena").getIntValue("roomId");
        // The owner's ends total 27, 30 and 24, 81 in all, which the challenge screen shows as the
        // owner's score.
        ContestRun.call(wang, "POST", "arena/publish", StandInServer.obj("roomId", roomId, "historyId", created.getString("id"),
                "screenshoot", new JSONArray(), "scores", JSONArray.parseArray("[[\"9\",\"9\",\"9\"],[\"10\",\"10\",\"10\"],[\"8\",\"8\",\"8\"]]")));

        ArenaHomeActivity home = arenaHome();
        androidx.viewpager.widget.ViewPager rooms = ContestRun.fragmentView(home, ArenaHomeFragment.class).findViewById(R.id.view_pager);
        // The seed room and the new one make two pages, the new one at index 1.
        AppRun.await(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() == 2);
        rooms.setCurrentItem(1, false);
        tapRowOf(shows(rooms, "城东箭馆"));
        ArenaChallengeActivity challenge = follow(ArenaChallengeActivity.class);
        AppRun.await(() -> ContestRun.find(challenge.getWindow().getDecorView(), "规则：18米3轮\n已被挑战0次\n擂主成绩：81\n") != null);
        assertEquals("规则：18米3轮\n已被挑战0次\n擂主成绩：81\n", text(challenge, R.id.tv_info));
        startOnCameras(tapTo(challenge, R.id.btn_next, ArenaSelectCameraActivity.class));
        ArenaInputScoreActivity input = follow(ArenaInputScoreActivity.class);
        JSONObject room = StandInServer.store().find("arenaRooms", "roomId", roomId);
        assertTrue(staked("10001"));
        // Both stakes are in the pool now, 50 from the owner and 50 from the challenger.
        assertEquals(100, room.getIntValue("pointsPool"));

        // Ends of 29, 27 and 28 (X as 10) give 84; against the owner's 27, 30 and 24 the
        // challenger wins ends one and three, and the stored result is [2,4].
        shoot(input, new String[][]{{"10", "10", "9"}, {"9", "9", "9"}, {"X", "9", "9"}});
        ArenaChallengeResultActivity result = follow(ArenaChallengeResultActivity.class);
        assertEquals("2:4", text(result, R.id.score));
        assertEquals("小王弓箭", text(result, R.id.ower_name));
        assertEquals("测试射手", text(result, R.id.joiner_name));
        assertTrue(ContestRun.visible(result.findViewById(R.id.joiner_win)));
        JSONObject mine = room.getJSONArray("joiners").getJSONObject(0);
        assertEquals("10001", mine.getString("userId"));
        assertEquals(84, mine.getIntValue("totalScore"));
        assertEquals(JSONArray.parseArray("[2,4]"), mine.getJSONArray("result"));
        // The owner's lost defence is counted, and the challenges left drop from 5 to 4.
        assertEquals(1, room.getIntValue("fail"));
        assertEquals(4, room.getIntValue("countLeft"));
    }

    /** Rule of the challenge: a room I challenged already shows its owner's score but takes no second try. */
    @Test
    public void challengedRoomTakesNoSecondTry() throws Exception {
        ArenaHomeActivity home = arenaHome();
        androidx.viewpager.widget.ViewPager rooms = ContestRun.fragmentView(home, ArenaHomeFragment.class).findViewById(R.id.view_pager);
        // Only the seed room is listed here, one already challenged twice.
        AppRun.await(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() == 1);
        tapRowOf(shows(rooms, "室内馆"));
        ArenaChallengeActivity challenge = follow(ArenaChallengeActivity.class);
        AppRun.await(() -> ContestRun.find(challenge.getWindow().getDecorView(), "规则：18米3轮\n已被挑战2次\n擂主成绩：85\n") != null);
        assertEquals("规则：18米3轮\n已被挑战2次\n擂主成绩：85\n", text(challenge, R.id.tv_info));
        assertEquals("挑战次数已用完", text(challenge, R.id.btn_next));
        // With no tries left the start button is relabelled and disabled.
        assertTrue(!challenge.findViewById(R.id.btn_next).isEnabled());
    }

    /** Rule of a room being shot: its owner may give it up; the room goes and its stake stays taken. */
    @Test
    public void ownerGivesUpTheRoom() throws Exception {
        ArenaInputScoreActivity input = createdRoom();
        JSONObject room = newestRoom();
        tap(input.findViewById(R.id.discard));
        assertEquals("放弃后，本次机会作废？", ((android.widget.TextView) AppRun.dialog().findViewById(R.id.content)).getText().toString());
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        // The room is looked up again by its roomId until it is gone from the store.
        assertTrue(AppRun.await(() -> StandInServer.store().find("arenaRooms", "roomId", room.getIntValue("roomId")) == null));
        assertTrue(AppRun.await(input::isFinishing));
        // The stake record is still there after giving up.
        assertTrue(staked("10001"));
    }
}
