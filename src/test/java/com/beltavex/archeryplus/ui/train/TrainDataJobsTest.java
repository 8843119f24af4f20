package com.beltavex.archeryplus.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.fragment.battle.TrainFragment;
import com.beltavex.archeryplus.ui.data.BattleRecordActivity;
import com.beltavex.archeryplus.ui.data.battle.BattleDataActivity;
import com.beltavex.archeryplus.ui.data.battle.BattleHistoryUserActivity;
import com.beltavex.archeryplus.ui.data.battle.BattleRecordDetailActivity;
import com.beltavex.archeryplus.entity.train.TrainParam;
import com.beltavex.archeryplus.ui.simgle.ProfessionalActivity;
import com.beltavex.archeryplus.ui.simgle.TrainAnaPerfectActivity;
import com.beltavex.archeryplus.ui.simgle.ProffesionRecordActivity;
import com.beltavex.archeryplus.ui.simgle.QuickRecordDetailActivity;
import com.beltavex.archeryplus.ui.simgle.TrainDetailActivity;
import com.beltavex.archeryplus.ui.simgle.TrainOverViewActivity;
import com.beltavex.archeryplus.ui.simgle.TrainReviewProActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Training and personal data, the remaining jobs: my cameras (18), battle statistics and history
 * (26) and the older training screens (20-23), against the stand-in server as the seed user.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainDataJobsTest {

    @Before
    public void signIn() {
        TrainTestSupport.signIn();
        // as the sign-in screen leaves it: some older requests read the in-memory login
        DemoCache.getLoginBean().setAccessToken(EditorShare.getString("token"));
        DemoCache.token = EditorShare.getString("token");
    }

    // ---- job 18: my cameras, ezviz first, the UAV after them ----

    @Test
    public void myCamerasAreListedWithTheirBindState() throws Exception {
        StandInServer.store().remove("cameras", "type", "ezviz");   // the seed's own
        StandInServer.store().insert("cameras", JSONObject.parseObject(
                "{\"id\":\"cam1\",\"type\":\"ezviz\",\"boundTo\":\"10001\",\"playUrl\":\"rtmp://play/cam1\"}"));
        StandInServer.store().insert("cameras", JSONObject.parseObject(
                "{\"id\":\"cam2\",\"type\":\"UAV\",\"playUrl\":\"rtmp://play/cam2\"}"));
        StandInServer.store().insert("cameras", JSONObject.parseObject(
                "{\"id\":\"cam3\",\"type\":\"ezviz\",\"boundTo\":\"10002\"}"));
        Activity cameras = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainCameraActivity.class)).get();
        final RecyclerView list = cameras.findViewById(R.id.recycler_view_personal);
        // two cameras and the phone's own preview at row 1
        TrainTestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        TrainTestSupport.layout(list);
        View ezviz = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("萤石运动相机", ((TextView) ezviz.findViewById(R.id.camera_title)).getText().toString());
        assertEquals("断开连接", ((TextView) ezviz.findViewById(R.id.connect)).getText().toString());
        list.scrollToPosition(2);
        TrainTestSupport.layout(list);
        TrainTestSupport.idle();   // its player reports prepared
        View uav = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("大疆无人机", ((TextView) uav.findViewById(R.id.camera_title)).getText().toString());
        assertEquals("点击绑定", ((TextView) uav.findViewById(R.id.connect)).getText().toString());
    }

    // ---- job 26: battle statistics, the record list, a record, its room ----

    @Test
    public void battleStatisticsLeadToARecordAndItsRoom() throws Exception {
        addBattle("b1", "10001", "10002", 6, 2);
        Activity data = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), BattleDataActivity.class)).get();
        final RecyclerView top = data.findViewById(R.id.recycler_view);
        TrainTestSupport.await(() -> {
            TrainTestSupport.layout(top);
            RecyclerView.ViewHolder h = top.findViewHolderForAdapterPosition(0);
            return h != null && "1".equals(((TextView) h.itemView.findViewById(R.id.tv_arrow_count)).getText().toString());
        });
        View header = top.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("100%", ((TextView) header.findViewById(R.id.tv_round_count)).getText().toString());
        assertEquals("9.3", ((TextView) header.findViewById(R.id.tv_avg)).getText().toString());
        header.findViewById(R.id.tv_history).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(BattleRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("传统", next.getStringExtra("bow"));

        Activity records = AppRun.open(next).get();
        final RecyclerView list = records.findViewById(R.id.recycler_view);
        TrainTestSupport.await(() -> {
            TrainTestSupport.layout(list);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(0);
            return h != null && h.itemView.findViewById(R.id.win) != null;
        });
        assertEquals("胜利", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.win)).getText().toString());
        TrainTestSupport.clickLaidOutItem(records, R.id.recycler_view, 0);
        next = AppRun.nextStarted();
        assertEquals(BattleRecordDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = AppRun.open(next).get();
        final TextView score = detail.findViewById(R.id.score);
        TrainTestSupport.await(() -> "6:2".equals(score.getText().toString()));
        assertEquals(name("10002"), ((TextView) detail.findViewById(R.id.joiner_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.owner_win).getVisibility());
        detail.findViewById(R.id.detail).performClick();
        TrainTestSupport.idle();
        next = AppRun.nextStarted();
        assertEquals(BattleHistoryUserActivity.class.getName(), next.getComponent().getClassName());

        Activity room = AppRun.open(next).get();
        assertEquals("周末对抗", ((TextView) room.findViewById(R.id.title)).getText().toString());
        assertEquals("抢六", ((TextView) room.findViewById(R.id.rule)).getText().toString());
        assertEquals("30米/50米", ((TextView) room.findViewById(R.id.tv_distance)).getText().toString());
    }

    @Test
    public void battleRecordsAreFilteredByBowAndSeenFromMySide() throws Exception {
        addBattle("b1", "10002", "10001", 6, 2);   // I joined and lost
        addBattle("b2", "10001", "10002", 3, 3);
        StandInServer.store().find("battles", "battleId", "b2").getJSONObject("owner").put("bowCategory", "反曲");
        JSONArray traditional = TrainTestSupport.get("battles?bowCategory=%E4%BC%A0%E7%BB%9F&pageSize=20&pageStart=0")
                .getJSONArray("battles");
        assertEquals(1, traditional.size());
        assertEquals("lose", traditional.getJSONObject(0).getString("gameResult"));
        assertEquals("joiner", traditional.getJSONObject(0).getString("role"));
        JSONArray all = TrainTestSupport.get("battles?pageSize=20&pageStart=0").getJSONArray("battles");
        assertEquals("tie", all.getJSONObject(0).getString("gameResult"));
        JSONObject data = TrainTestSupport.get("data/battles?bowCategory=%E4%BC%A0%E7%BB%9F");
        assertEquals(0, data.getIntValue("winRate"));
    }

    @Test
    public void anEmptyBattleHistoryShowsThePlaceholderRow() throws Exception {
        Activity records = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), BattleRecordActivity.class)
                .putExtra("bow", "全部")).get();
        final RecyclerView list = records.findViewById(R.id.recycler_view);
        TrainTestSupport.await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 1);
    }

    // ---- job 22 (older version): the training history page with its day chart, a record's rounds ----

    @Test
    public void theOlderHistoryPageChartsMyTrainingDays() throws Exception {
        TrainTestSupport.addTraining("10001", "10", "9", "X");
        // the chart asks for 100 days and focuses the bar four days before today
        List<JSONObject> trainings = StandInServer.store().list("trainings");
        trainings.get(trainings.size() - 1).put("timestamp", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L);
        EditorShare.putBoolean("guide_chart", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrainFragment page = new TrainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // shown as a tab is shown
        host.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        final TextView count = host.findViewById(R.id.count);
        TrainTestSupport.await(() -> "1".equals(count.getText().toString()));
        assertEquals("3", ((TextView) host.findViewById(R.id.arrow_count)).getText().toString());
        assertEquals("9.7", ((TextView) host.findViewById(R.id.average)).getText().toString());
        host.findViewById(R.id.train_record).performClick();
        TrainTestSupport.idle();
        assertEquals(com.beltavex.archeryplus.ui.simgle.TrainRecordActivity.class.getName(),
                AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRecordOpensWithOnePagePerRoundAndItsTotal() throws Exception {
        // a row of the history page hands the record on as JSON
        JSONObject record = TrainTestSupport.get("trainning?pageSize=10&pageStart=0").getJSONArray("trainnings").getJSONObject(1);
        assertEquals("5001", record.getString("id"));
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrainDetailActivity.go(from, record.toJSONString());
        Activity detail = AppRun.open(AppRun.nextStarted()).get();
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("46", ((TextView) detail.findViewById(R.id.score)).getText().toString());
        // a quick record's row opens the one-page detail instead
        QuickRecordDetailActivity.go(from, record.toJSONString());
        Activity quick = AppRun.open(AppRun.nextStarted()).get();
        assertEquals("共2组", ((TextView) quick.findViewById(R.id.tv_total_round)).getText().toString());
        assertEquals("总计46环", ((TextView) quick.findViewById(R.id.tv_total_score)).getText().toString());
    }

    // ---- job 20 (older version): quick recording, one end of 12 arrows on the keypad, submitted ----

    @Test
    public void aQuickRecordIsSubmittedFromTheKeypad() throws Exception {
        EditorShare.putBoolean("guide_train", true);
        // what the history page's quick entry hands on
        TrainParam quick = new TrainParam();
        quick.setTargetCategory("quick-10");
        quick.setTrainType("quick");
        quick.setArrowPerRound(12);
        quick.setRounds(1);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProffesionRecordActivity.go(from, quick, 1, 1);
        Activity record = AppRun.open(AppRun.nextStarted()).get();
        assertEquals("快速记录", ((TextView) record.findViewById(R.id.title)).getText().toString());
        // keypad 1..9 M 10 X: 10, 9, X
        TrainTestSupport.clickLaidOutItem(record, R.id.recycler_input, 10);
        TrainTestSupport.clickLaidOutItem(record, R.id.recycler_input, 8);
        TrainTestSupport.clickLaidOutItem(record, R.id.recycler_input, 11);
        assertEquals("29", ((TextView) record.findViewById(R.id.tv_total_score)).getText().toString().replaceAll("\\D", ""));
        record.findViewById(R.id.confirm).performClick();
        TrainTestSupport.await(() -> AppRun.dialog() != null);
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        TrainTestSupport.await(() -> StandInServer.store().list("trainings").size() == 4);
        JSONObject sent = StandInServer.store().list("trainings").get(3);
        assertEquals("quick", sent.getString("trainningType"));
        assertEquals("[[\"10\",\"9\",\"X\"]]", sent.getJSONArray("scores").toJSONString());
    }

    @Test
    public void aQuickRecordWithoutScoresIsNotSent() throws Exception {
        EditorShare.putBoolean("guide_train", true);
        TrainParam quick = new TrainParam();
        quick.setTargetCategory("quick-10");
        quick.setTrainType("quick");
        quick.setArrowPerRound(12);
        quick.setRounds(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProffesionRecordActivity.class)
                .putExtra("param", quick).putExtra("current", 1).putExtra("trainModel", 1);
        Activity record = AppRun.open(intent).get();
        record.findViewById(R.id.confirm).performClick();
        TrainTestSupport.idle();
        assertEquals(null, AppRun.dialog());
        assertEquals(3, StandInServer.store().list("trainings").size());
    }

    // ---- job 21 (older version): a professional setup hands on to round-by-round recording, submitted with its target pictures ----

    @Test
    public void aSavedProfessionalSetupIsRecordedEndByEndAndSubmittedWithItsPictures() throws Exception {
        EditorShare.putBoolean("guide_train", true);
        TrainParam setup = new TrainParam();
        setup.setTrainType("custom");
        setup.setType("A");
        setup.setAddress("射箭馆");
        setup.setDistance(18);
        setup.setBowCategory("反曲");
        setup.setTargetName("40全环");
        setup.setTargetCategory("80-10");
        setup.setRounds(2);
        setup.setArrowPerRound(3);
        FileUtils.object2File(setup, "tain_a.txt");   // as its save button keeps it
        Activity professional = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ProfessionalActivity.class)).get();
        professional.findViewById(R.id.confirm).performClick();
        TrainTestSupport.idle();
        Intent next = AppRun.nextStarted();
        assertEquals(ProffesionRecordActivity.class.getName(), next.getComponent().getClassName());
        TrainParam handed = (TrainParam) next.getSerializableExtra("param");
        assertEquals(2, handed.getRounds());
        assertEquals("80-10", handed.getTargetCategory());

        Activity record = AppRun.open(next).get();
        TrainTestSupport.clickLaidOutItem(record, R.id.recycler_input, 10);   // 10 on the keypad
        assertTrue(record.findViewById(R.id.tv_next).isEnabled());
        // end 1 holds one arrow of three, end 2 none: nothing is offered for submitting
        record.findViewById(R.id.confirm).performClick();
        TrainTestSupport.idle();
        assertEquals(null, AppRun.dialog());
        assertEquals(3, StandInServer.store().list("trainings").size());

        // both ends full: each end's target picture goes to the object store, then the record
        TrainTestSupport.clickLaidOutItem(record, R.id.recycler_input, 8);
        TrainTestSupport.clickLaidOutItem(record, R.id.recycler_input, 11);
        record.findViewById(R.id.tv_next).performClick();
        TrainTestSupport.idle();
        for (int arrow = 0; arrow < 3; arrow++) {
            TrainTestSupport.clickLaidOutItem(record, R.id.recycler_input, 10);
        }
        record.findViewById(R.id.confirm).performClick();
        TrainTestSupport.await(() -> AppRun.dialog() != null);
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        TrainTestSupport.await(() -> StandInServer.store().list("trainings").size() == 4);
        JSONObject sent = StandInServer.store().list("trainings").get(3);
        assertEquals("[[\"10\",\"9\",\"X\"],[\"10\",\"10\",\"10\"]]", sent.getJSONArray("scores").toJSONString());
        assertEquals(2, sent.getJSONArray("finalImageUrl").size());
        for (Object url : sent.getJSONArray("finalImageUrl")) {
            assertTrue(url.toString(), AppRun.uploaded(url.toString()).getIntValue("size") > 0);
        }
    }

    @Test
    public void anIncompleteProfessionalSetupStartsNothing() throws Exception {
        Activity professional = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ProfessionalActivity.class)).get();
        professional.findViewById(R.id.confirm).performClick();
        TrainTestSupport.idle();
        assertEquals(null, AppRun.nextStarted());
    }

    // ---- job 23 (older version): this month's training report, shared ----

    @Test
    public void theMonthlyReportCountsThisMonthAndIsShared() throws Exception {
        TrainTestSupport.addTraining("10001", "10", "9", "X");
        TrainTestSupport.addTraining("10001", "8", "8");
        Activity report = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainOverViewActivity.class)).get();
        final TextView count = report.findViewById(R.id.count);
        TrainTestSupport.await(() -> "2".equals(count.getText().toString()));
        assertEquals("1", ((TextView) report.findViewById(R.id.day)).getText().toString());
        assertEquals("5", ((TextView) report.findViewById(R.id.arrow)).getText().toString());
        report.findViewById(R.id.share).performClick();
        TrainTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SharePopupWindow);
    }

    @Test
    public void thePerfect300ReportCountsThisMonthsRoundsOfTheBow() throws Exception {
        TrainTestSupport.addTraining("10001", "10", "9", "9");
        TrainTestSupport.addTraining("10001", "10", "10", "8");
        TrainTestSupport.addTraining("10001", "7", "7", "7");   // an ordinary training: not counted
        List<JSONObject> trainings = StandInServer.store().list("trainings");
        for (int i = trainings.size() - 3; i < trainings.size() - 1; i++) {
            trainings.get(i).put("trainningType", "perfect300");
            trainings.get(i).put("bowCategory", "美猎");   // the report's first bow
        }
        Activity report = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainAnaPerfectActivity.class)).get();
        final TextView count = report.findViewById(R.id.count);
        TrainTestSupport.await(() -> "2".equals(count.getText().toString()));
        assertEquals("6", ((TextView) report.findViewById(R.id.arrow)).getText().toString());
        assertEquals("28", ((TextView) report.findViewById(R.id.best)).getText().toString());
        report.findViewById(R.id.share).performClick();
        TrainTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SharePopupWindow);
    }

    @Test
    public void theProfessionalAnalysisShowsEachBowsMonth() throws Exception {
        TrainTestSupport.addTraining("10001", "10", "9", "9");
        List<JSONObject> trainings = StandInServer.store().list("trainings");
        trainings.get(trainings.size() - 1).put("bowCategory", "传统");   // the first tab's bow
        TrainTestSupport.addTraining("10001", "8", "8");                   // recurve: another tab
        Activity analysis = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainReviewProActivity.class)).get();
        final View traditional = ((FragmentActivity) analysis).getSupportFragmentManager().getFragments().get(0).getView();
        final TextView count = traditional.findViewById(R.id.count);
        TrainTestSupport.await(() -> "1".equals(count.getText().toString()));
        assertEquals("3", ((TextView) traditional.findViewById(R.id.arrow)).getText().toString());
        analysis.findViewById(R.id.share).performClick();
        TrainTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SharePopupWindow);
    }

    // ---- helpers ----

    private static String name(String userId) {
        return StandInServer.store().userById(userId).getString("username");
    }

    /** A finished battle as the battle rooms record it (entity.battle.BattleDetail). */
    private static void addBattle(String id, String ownerId, String joinerId, int ownerPoints, int joinerPoints) {
        JSONObject b = new JSONObject(true);
        b.put("battleId", id);
        b.put("roomName", "周末对抗");
        b.put("rule", "grab6");
        b.put("needPassword", false);
        b.put("allowedDistance", JSONArray.parseArray("[30,50]"));
        b.put("owner", player(ownerId));
        b.put("joiner", player(joinerId));
        b.put("finalResult", JSONArray.parseArray("[" + ownerPoints + "," + joinerPoints + "]"));
        b.put("scores", JSONArray.parseArray("[{\"owner\":[10,9,9],\"joiner\":[8,8,7]}]"));
        b.put("share", JSONObject.parseObject("{\"title\":\"周末对抗\",\"content\":\"对战结果\",\"url\":\"\"}"));
        b.put("timestamp", System.currentTimeMillis());
        StandInServer.store().insert("battles", b);
    }

    private static JSONObject player(String userId) {
        JSONObject p = new JSONObject(true);
        p.put("userId", userId);
        p.put("username", name(userId));
        p.put("bowCategory", "传统");
        p.put("distance", 30);
        return p;
    }
}
