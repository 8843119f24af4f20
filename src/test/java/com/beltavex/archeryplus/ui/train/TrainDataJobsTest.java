package com.beltavex.archeryplus.ui.train;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.data.BattleRecordActivity;
import com.beltavex.archeryplus.ui.data.MineDataActivity;
import com.beltavex.archeryplus.ui.data.battle.BattleDataActivity;
import com.beltavex.archeryplus.ui.data.battle.BattleHistoryUserActivity;
import com.beltavex.archeryplus.ui.data.battle.BattleRecordDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

import static com.beltavex.archeryplus.ui.train.TrainTestSupport.row;
import static com.beltavex.archeryplus.ui.train.TrainTestSupport.shown;
import static com.beltavex.archeryplus.ui.train.TrainTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * My battle statistics and history, from the main screen by taps as the seed user
 * 13800000000 (数据, then the battle entry of my data): the statistics of the bow, the record
 * list, a record with its players and score, and its room's rules; then the rule that the list
 * holds only the bow's battles, each seen from my side. The battles are what the stand-in server
 * kept of rooms played before the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TrainDataJobsTest {

    @Before
    public void signIn() {
        // Each test starts signed in as the seed user 10001.
        TrainTestSupport.signIn();
    }

    // ---- battle statistics, the record list, a record, its room ----

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    @Test
    public void battleStatisticsLeadToARecordAndItsRoom() throws Exception {
        addBattle("b1", "10001", "10002", 6, 2);
        View header = battleStatistics();
        assertEquals("传统", text(header, R.id.sub_title));
        assertEquals("100%", text(header, R.id.tv_round_count));
        // 10+9+9 = 28 over 3 arrows is 9.33, shown as 9.3.
        assertEquals("9.3", text(header, R.id.tv_avg));   // my arrows 10 9 9

        Activity records = TrainTestSupport.tapTo(header.findViewById(R.id.tv_history), BattleRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        TrainTestSupport.await(() -> "胜利".equals(text(row(list, 0), R.id.win)));
        // 传统 and 30米 come from the owner's bowCategory and distance set in player().
        assertEquals("经典/传统/30米", text(row(list, 0), R.id.record_middle));

        Activity detail = TrainTestSupport.tapTo(row(list, 0), BattleRecordDetailActivity.class);
        TrainTestSupport.await(() -> "6:2".equals(text(detail, R.id.score)));
        assertEquals(name("10001"), text(detail, R.id.ower_name));
        assertEquals(name("10002"), text(detail, R.id.joiner_name));
        // The owner's side is marked as the winner, since 6 beats 2.
        assertTrue(shown(detail.findViewById(R.id.owner_win)));

        Activity room = TrainTestSupport.tapTo(detail.findViewById(R.id.detail), BattleHistoryUserActivity.class);
        assertEquals("周末对抗", text(room, R.id.title));
        // The room's rule "grab6" is shown as 抢六.
        assertEquals("抢六", text(room, R.id.rule));
        // allowedDistance [30,50] is shown as 30米/50米.
        assertEquals("30米/50米", text(room, R.id.tv_distance));
    }

    // ---- my data: the battle count shows on the first load ----

    @Test
    public void myDataShowsMyBattleCountOnFirstLoad() throws Exception {
        addBattle("b1", "10001", "10002", 6, 2);
        Activity data = TrainTestSupport.fromMain(TrainTestSupport.main(), R.id.data, MineDataActivity.class);
        // Shown on the first load, without a refresh.
        TrainTestSupport.await(() -> "1".equals(text(data, R.id.tv_battle_number)));
    }

    // ---- rule: the records of the bow only, each from my side ----

    @Test
    public void battleRecordsAreFilteredByBowAndSeenFromMySide() throws Exception {
        addBattle("b1", "10002", "10001", 6, 2);   // I joined and lost
        addBattle("b2", "10001", "10002", 3, 3);
        // b2 becomes a 反曲 battle. It drops out of the 传统 list and statistics.
        StandInServer.store().find("battles", "battleId", "b2").getJSONObject("owner").put("bowCategory", "反曲");
        View header = battleStatistics();
        // The only 传统 battle left is the lost one: 0%.
        assertEquals("0%", text(header, R.id.tv_round_count));
        Activity records = TrainTestSupport.tapTo(header.findViewById(R.id.tv_history), BattleRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        TrainTestSupport.await(() -> "失败".equals(text(row(list, 0), R.id.win)));
        // b2 is not listed.
        assertNull(row(list, 1));
    }

    // ---- helpers ----

    /** 数据 on the main screen, then the battle entry: the statistics header of my one battle of 传统. */
    private static View battleStatistics() throws Exception {
        Activity data = TrainTestSupport.fromMain(TrainTestSupport.main(), R.id.data, MineDataActivity.class);
        Activity statistics = TrainTestSupport.tapTo(data.findViewById(R.id.rl_battle), BattleDataActivity.class);
        RecyclerView top = statistics.findViewById(R.id.recycler_view);
        // Both tests leave exactly one 传统 battle of mine, so this wait holds for each.
        TrainTestSupport.await(() -> "1".equals(text(row(top, 0), R.id.tv_arrow_count)));
        return row(top, 0);
    }

    private static String name(String userId) {
        return StandInServer.store().userById(userId).getString("username");
    }

    /** A finished battle as the battle rooms record it (entity.battle.BattleDetail). */
    private static void addBattle(String id, String ownerId, String joinerId, int ownerPoints, int joinerPoints) {
        // Ordered, so the keys stay in insertion order.
        JSONObject b = new JSONObject(true);
        b.put("battleId", id);
        b.put("roomName", "周末对抗");
        b.put("rule", "grab6");
        b.put("needPassword", false);
        b.put("allowedDistance", JSONArray.parseArray("[30,50]"));
        b.put("owner", player(ownerId));
        b.put("joiner", player(joinerId));
        // Owner's points first, then the joiner's.
        b.put("finalResult", JSONArray.parseArray("[" + ownerPoints + "," + joinerPoints + "]"));
        // One end: the owner's arrows 10, 9, 9 and the joiner's 8, 8, 7.
        b.put("scores", JSONArray.parseArray("[{\"owner\":[10,9,9],\"joiner\":[8,8,7]}]"));
        b.put("share", JSONObject.parseObject("{\"title\":\"周末对抗\",\"content\":\"对战结果\",\"url\":\"\"}"));
        b.put("timestamp", System.currentTimeMillis());
        StandInServer.store().insert("battles", b);
    }

    private static JSONObject player(String userId) {
        JSONObject p = new JSONObject(true);
        p.put("userId", userId);
        p.put("username", name(userId));
        // Every player is a 传统 bow at 30 m unless a test changes it afterwards.
        p.put("bowCategory", "传统");
        p.put("distance", 30);
        return p;
    }
}
