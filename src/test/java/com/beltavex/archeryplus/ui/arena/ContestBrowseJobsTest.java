package com.beltavex.archeryplus.ui.arena;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.bumptech.glide.Glide;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.discover.topic.GroupBattleListActivity;
import com.beltavex.archeryplus.discover.topic.JfGroupBattleListActivity;
import com.beltavex.archeryplus.fragment.MatchRecordActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.entity.match.Contest;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.match.MatchActivity;
import com.beltavex.archeryplus.ui.train.BaseTrainInputActivity;
import com.beltavex.archeryplus.ui.match.MatchIntroductionActivity;
import com.beltavex.archeryplus.ui.paiwei.PaiweiBattleActivity;
import com.beltavex.archeryplus.ui.paiwei.PaiweiPreActivity;
import com.beltavex.archeryplus.ui.battle.BattleAllActivity;
import com.beltavex.archeryplus.ui.battle.HomeJfBattleActivity;
import com.beltavex.archeryplus.ui.battle.HomefgBattleActivity;
import com.beltavex.archeryplus.ui.edu.BattleHomeActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contests area: browse contests and my contests, a contest's home, the arena home, arena
 * records, room detail and videos, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestBrowseJobsTest {

    private String token;

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void signIn() {
        StandInServer.reset();
        token = StandInServer.store().signIn("13800000000");
        EditorShare.putString("token", token);
        EditorShare.putString("userId", "10001");
        // what the start does once the terms are accepted (routes, SDKs)
        ArcheryApp.getInstance().init();
        DemoCache.setUserHomepage(null);
    }

    /** Lays a list out and answers the text of a view in its row. */
    static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    static RecyclerView listIn(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler_view);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 45: the contest home lists online contests and all contests; the offline list and my contests open from it. */
    @Test
    public void browseContestsOfflineAndMine() throws Exception {
        BattleHomeActivity home = Robolectric.buildActivity(BattleHomeActivity.class).setup().get();
        AppRun.pump(500);
        RecyclerView online = home.findViewById(R.id.rv_online);
        assertEquals(3, online.getAdapter().getItemCount());
        assertEquals("2026全国线上射箭联赛", rowText(online, 0, R.id.title));
        RecyclerView contests = listIn(home, "contest");
        assertEquals(4, contests.getAdapter().getItemCount());

        home.findViewById(R.id.tv_more_offline).performClick();
        Intent all = shadowOf(home).getNextStartedActivity();
        assertEquals(BattleAllActivity.class.getName(), all.getComponent().getClassName());
        BattleAllActivity offline = (BattleAllActivity) AppRun.open(all).get();
        AppRun.pump(400);
        assertEquals("线下赛", text(offline, R.id.tv_title));
        RecyclerView list = offline.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("城市射箭公开赛", rowText(list, 0, R.id.title));
        assertEquals("射箭协会", rowText(list, 0, R.id.author));

        MatchRecordActivity.go(home, 0);
        MatchRecordActivity mine = (MatchRecordActivity) AppRun.open(shadowOf(home).getNextStartedActivity()).get();
        AppRun.pump(400);
        RecyclerView signed = mine.findViewById(R.id.recycler_view);
        assertEquals(1, signed.getAdapter().getItemCount());
        assertEquals("已报名", rowText(signed, 0, R.id.status));
    }

    /** Job 46: the activities tab shows my contests, the two entries and the newest; each entry lists its kind. */
    @Test
    public void browseActivities() throws Exception {
        BattleHomeActivity home = Robolectric.buildActivity(BattleHomeActivity.class).setup().get();
        AppRun.pump(300);
        home.findViewById(R.id.tv_tab_activity).performClick();
        AppRun.pump(500);
        RecyclerView page = listIn(home, "activity");
        assertEquals(3, page.getAdapter().getItemCount());
        rowText(page, 0, R.id.seemore);
        RecyclerView newest = page.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler);
        assertEquals(4, newest.getAdapter().getItemCount());
        assertEquals("青少年射箭邀请赛", rowText(newest, 0, R.id.title));

        page.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.activity).performClick();
        Intent kind = shadowOf(home).getNextStartedActivity();
        assertEquals("huodong", kind.getStringExtra("type"));
        Activity activities = AppRun.open(kind).get();
        AppRun.pump(400);
        assertEquals("活动", ((TextView) activities.findViewById(R.id.top_bar).findViewById(R.id.title)).getText().toString());
        RecyclerView list = activities.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("冬季积分挑战赛", rowText(list, 0, R.id.title));
        assertEquals("已报名", rowText(list, 0, R.id.status));

        rowText(page, 0, R.id.seemore);
        page.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.seemore).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchRecordActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("type", 0));
    }

    /** Job 52: the partner contests list; a contest in sign-up opens its introduction with past broadcasts. */
    @Test
    public void matchListAndIntroduction() throws Exception {
        MatchActivity match = Robolectric.buildActivity(MatchActivity.class).setup().get();
        AppRun.pump(500);
        RecyclerView list = match.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("城市射箭公开赛", rowText(list, 0, R.id.title));
        assertEquals("报名截止", rowText(list, 0, R.id.tv_status));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bg).performClick();
        Intent intro = shadowOf(match).getNextStartedActivity();
        assertEquals(MatchIntroductionActivity.class.getName(), intro.getComponent().getClassName());
        MatchIntroductionActivity page = (MatchIntroductionActivity) AppRun.open(intro).get();
        AppRun.pump(400);
        assertEquals("城市射箭公开赛", text(page, R.id.title));
        assertEquals("主办方：射箭协会", text(page, R.id.tv_info));
        RecyclerView videos = page.findViewById(R.id.recycler_view);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("2025城市射箭公开赛 决赛", rowText(videos, 0, R.id.tv_title));
    }

    /** Job 51: scanning an 18 m lane for a contest opens the score input for the round; leaving it gives the round up. */
    @Test
    public void contestRoundFromLaneScanAndLeave() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Contest contest = new Contest();
        contest.setContestId("c1");
        contest.setTitle("2026全国线上射箭联赛");
        contest.setTargetType("ten");
        MatchActivity from = Robolectric.buildActivity(MatchActivity.class).setup().get();
        ScanActivity.go(from, contest, 0, 0, true);
        ScanActivity scan = (ScanActivity) AppRun.open(shadowOf(from).getNextStartedActivity()).get();
        AppRun.advance(3000);
        ZXingView scanner = scan.findViewById(R.id.zxingview);
        assertTrue(scanner.deliverScanResult("lane-30-01"));
        AppRun.pump(400);
        assertEquals("请扫描18米箭道", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());

        ScanActivity.go(from, contest, 0, 0, true);
        scan = (ScanActivity) AppRun.open(shadowOf(from).getNextStartedActivity()).get();
        AppRun.advance(3000);
        assertTrue(((ZXingView) scan.findViewById(R.id.zxingview)).deliverScanResult("lane-18-01"));
        AppRun.pump(400);
        Intent toInput = AppRun.nextStarted();
        assertEquals(BaseTrainInputActivity.class.getName(), toInput.getComponent().getClassName());
        Match match = (Match) toInput.getSerializableExtra("match");
        assertEquals("match", match.getType());
        assertTrue(match.isMatch());

        EditorShare.putKey("train", true);
        BaseTrainInputActivity input = (BaseTrainInputActivity) AppRun.open(toInput).get();
        assertEquals("recurve：18米", text(input, R.id.bow));
        input.onBackPressed();
        AppRun.pump(50);
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        AppRun.pump(400);
        JSONObject sent = StandInServer.store().find("contestMatches", "matchId", match.getMatchId());
        assertTrue(sent.getBooleanValue("left"));
        assertTrue(input.isFinishing());
    }

    /** Job 47: a contest's home shows its state; sign-up opens the sign page with the token; the ranking round asks for real name. */
    @Test
    public void contestHomeSignUpAndRankingRound() throws Exception {
        Intent intent = new Intent().putExtra("id", "c1");
        HomefgBattleActivity host = Robolectric.buildActivity(HomefgBattleActivity.class, intent).setup().get();
        AppRun.pump(500);
        assertEquals("2026全国线上射箭联赛", text(host, R.id.tv_home_title));
        assertEquals("立即报名", text(host, R.id.btn_apply));
        assertEquals("已报名人数：1", text(host, R.id.tv_apply_account));
        assertEquals("开始排位赛", text(host, R.id.btn_go_semifinal));
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_final_group).getVisibility());
        assertEquals("『反曲弓组』", text(host, R.id.tv_final_name));

        host.findViewById(R.id.btn_apply).performClick();
        AppRun.pump(50);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/web/contest/c1/sign?from=app&archerycnToken=" + token));

        host.findViewById(R.id.btn_go_semifinal).performClick();
        AppRun.pump(400);
        Dialog dialog = AppRun.dialog();
        assertNotNull(dialog);
        assertEquals("排位赛需要实名认证，是否前往实名认证？", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    }

    /** Job 49: the contest's knockout group lists its members with their room state; mine leads to creating a room. */
    @Test
    public void groupBattleListCreatesRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent().putExtra("id", "c1");
        HomefgBattleActivity host = Robolectric.buildActivity(HomefgBattleActivity.class, intent).setup().get();
        AppRun.pump(500);
        host.findViewById(R.id.rl_final_group).performClick();
        Intent toGroup = shadowOf(host).getNextStartedActivity();
        assertEquals(GroupBattleListActivity.class.getName(), toGroup.getComponent().getClassName());
        GroupBattleListActivity group = (GroupBattleListActivity) AppRun.open(toGroup).get();
        AppRun.pump(400);
        assertEquals("A组", text(group, R.id.tv_group_name));
        assertEquals("反曲弓", text(group, R.id.tv_group_type));
        RecyclerView members = group.findViewById(R.id.mRecyclerView);
        assertEquals(3, members.getAdapter().getItemCount());
        assertEquals("测试射手", rowText(members, 0, R.id.tv_name));
        assertEquals("创建房间", rowText(members, 0, R.id.tv_battle_status));
        assertEquals("已结束", rowText(members, 2, R.id.tv_battle_status));
        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.pump(50);
        Intent create = shadowOf(group).getNextStartedActivity();
        assertEquals("com.beltavex.archeryplus.ui.battle.CreateRoomActivity", create.getComponent().getClassName());
        assertEquals("反曲弓", create.getStringExtra("bowCategory"));
    }

    /** Job 50: a really named archer opens the ranked round from the contest home, confirms, starts a round with its countdown, and sends its arrows with the target snapshot. */
    @Test
    public void rankedRoundStarts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        StandInServer.store().userById("10001").put("realName", true);
        DemoCache.setUserHomepage(HttpManager.getInstance().getApiService().getMineHomepage("Bearer " + token).execute().body());
        Intent intent = new Intent().putExtra("id", "c1");
        HomefgBattleActivity host = Robolectric.buildActivity(HomefgBattleActivity.class, intent).setup().get();
        AppRun.pump(500);
        host.findViewById(R.id.btn_go_semifinal).performClick();
        AppRun.pump(400);
        Intent toPre = shadowOf(host).getNextStartedActivity();
        assertEquals(PaiweiPreActivity.class.getName(), toPre.getComponent().getClassName());
        assertEquals("c1", toPre.getStringExtra("ContestId"));

        PaiweiPreActivity pre = (PaiweiPreActivity) AppRun.open(toPre).get();
        pre.findViewById(R.id.start_rate).performClick();
        AppRun.pump(400);
        Dialog confirm = AppRun.dialog();
        assertEquals("即将开始传统排位赛比赛 请确认开始", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        AppRun.tap(confirm, R.id.confirm);
        Intent toBattle = shadowOf(pre).getNextStartedActivity();
        assertEquals(PaiweiBattleActivity.class.getName(), toBattle.getComponent().getClassName());
        JSONObject room = StandInServer.store().find("qualifies", "userId", "10001");
        assertEquals("传统", room.getString("bowCategory"));

        PaiweiBattleActivity battle = (PaiweiBattleActivity) AppRun.open(toBattle).get();
        AppRun.pump(300);
        assertEquals("测试射手", text(battle, R.id.tv_tock_nick));
        battle.findViewById(R.id.btn_start).performClick();
        AppRun.pump(400);
        assertEquals(1, room.getIntValue("round"));
        assertEquals("第1轮", text(battle, R.id.tb_ss));
        assertEquals(View.VISIBLE, battle.findViewById(R.id.btn_jifen).getVisibility());

        // the target snapshot goes to the stand-in's object store, then six arrows are sent with it
        battle.findViewById(R.id.btn_jifen).performClick();
        AppRun.pump(100);
        Dialog capture = AppRun.dialog();
        AppRun.tap(capture, R.id.start);
        AppRun.tap(capture, R.id.commit);
        for (int i = 0; i < 100 && battle.getSupportFragmentManager().findFragmentByTag("submit") == null; i++) {
            AppRun.pump(50);
        }
        View entry = battle.getSupportFragmentManager().findFragmentByTag("submit").getView();
        ViewGroup keys = entry.findViewById(R.id.grid_keys);
        for (int arrow = 0; arrow < 6; arrow++) {
            keys.getChildAt(1).performClick();   // 10
        }
        entry.findViewById(R.id.btn_submit).performClick();
        AppRun.pump(500);
        String shot = room.getJSONArray("scores").getString(room.getJSONArray("scores").size() - 1);
        assertTrue(shot, shot.startsWith("http://archery-snapshoot."));
        assertTrue(AppRun.uploaded(shot).getIntValue("size") > 0);
    }

    /** Jobs 48 and 49: in a points contest my round group takes a free arrow lane and, with no room yet, goes to create one on the phone; the contest's groups list by stage. */
    @Test
    public void pointsContestGroupTakesLaneAndCreatesRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        StandInServer.store().userById("10001").put("realName", true);
        DemoCache.setUserHomepage(HttpManager.getInstance().getApiService().getMineHomepage("Bearer " + token).execute().body());
        Intent intent = new Intent().putExtra("id", "c2");
        HomeJfBattleActivity host = Robolectric.buildActivity(HomeJfBattleActivity.class, intent).setup().get();
        AppRun.pump(500);
        assertEquals("冬季积分挑战赛", text(host, R.id.tv_home_title));
        assertEquals("传箭道视频", text(host, R.id.btn_apply));
        RecyclerView groups = host.findViewById(R.id.mRecyclerView);
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("第1组", rowText(groups, 0, R.id.tv_name));
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.pump(400);
        Dialog lanes = AppRun.dialog();
        RecyclerView laneList = lanes.findViewById(R.id.recycler_view);
        assertEquals(2, laneList.getAdapter().getItemCount());
        AppRun.tap(lanes, R.id.btn_commit);
        assertEquals("请选择比赛箭道", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        laneList.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        laneList.layout(0, 0, 600, 1200);
        laneList.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.tap(lanes, R.id.btn_commit);
        AppRun.pump(500);
        JSONObject entry = StandInServer.store().find("contestEntries", "userId", "10001");
        assertEquals("al2", entry.getString("arrowId"));
        assertEquals("round", entry.getString("type"));
        assertEquals("r1", entry.getString("groupId"));

        Dialog noRoom = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.findViewById(R.id.content);
            if (d.isShowing() && content != null && "未能匹配到对战房间，请开启对战房间？".contentEquals(content.getText())) {
                noRoom = d;
            }
        }
        assertNotNull(noRoom);
        AppRun.tap(noRoom, R.id.confirm);
        Intent create = shadowOf(host).getNextStartedActivity();
        assertEquals("com.beltavex.archeryplus.ui.battle.CreateRoomActivity", create.getComponent().getClassName());
        assertEquals("反曲弓", create.getStringExtra("bowCategory"));

        // the contest's groups by stage
        host.findViewById(R.id.rl_final_group).performClick();
        AppRun.pump(50);
        Intent toGroups = shadowOf(host).getNextStartedActivity();
        assertEquals(JfGroupBattleListActivity.class.getName(), toGroups.getComponent().getClassName());
        JfGroupBattleListActivity all = (JfGroupBattleListActivity) AppRun.open(toGroups).get();
        AppRun.pump(400);
        assertEquals("冬季积分挑战赛", text(all, R.id.title));
        RecyclerView stages = all.findViewById(R.id.mRecyclerView);
        assertEquals(1, stages.getAdapter().getItemCount());
        assertEquals("循环赛", rowText(stages, 0, R.id.tv_name));
    }

    /** Rules of a contest's home: a contest not started cannot be signed up for, and its rounds stay closed. */
    @Test
    public void contestNotStartedIsClosed() {
        Intent intent = new Intent().putExtra("id", "c4");
        HomefgBattleActivity host = Robolectric.buildActivity(HomefgBattleActivity.class, intent).setup().get();
        AppRun.pump(500);
        assertEquals("赛事未开始", text(host, R.id.btn_apply));
        assertFalse(host.findViewById(R.id.btn_apply).isEnabled());
        assertEquals("排位赛未开始", text(host, R.id.btn_go_semifinal));
        assertFalse(host.findViewById(R.id.btn_go_semifinal).isEnabled());
        assertEquals(View.GONE, host.findViewById(R.id.rl_final_group).getVisibility());
        assertEquals("淘汰赛未开始", text(host, R.id.btn_final_status));
    }

    /** Job 53: the arena home shows the open rooms and the create count; an ended room of mine pops its result and is confirmed. */
    @Test
    public void arenaHomeShowsRoomsAndConfirmsEndedRoom() {
        ArenaHomeActivity home = Robolectric.buildActivity(ArenaHomeActivity.class).setup().get();
        // the result dialog draws its card (a view drawing cache, which the test's graphics do not
        // give) into the share picture once its images arrive: the screen's image loads are held
        Glide.with(home).pauseRequests();
        AppRun.pump(600);
        View page = fragment(home, ArenaHomeFragment.class).getView();
        assertEquals("创建房间（1/2)", ((TextView) page.findViewById(R.id.create)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.content).getVisibility());
        assertEquals(1, ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter().getCount());
        Dialog confirm = AppRun.dialog();
        assertNotNull(confirm);
        assertEquals("战绩：2胜1负", ((TextView) confirm.findViewById(R.id.result)).getText().toString());
        JSONObject room = StandInServer.store().find("arenaRooms", "roomId", 102);
        assertTrue(room.getBooleanValue("confirmed"));
    }

    /** Lays a list out and taps its row. */
    static void tapRow(RecyclerView list, int position) {
        rowText(list, position, R.id.time);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.pump(50);
    }

    /** Jobs 59 and 56: my challenges and published rooms; a published room opens its detail, a challenger there the result. */
    @Test
    public void arenaRecordsLeadToRoomDetailAndResult() throws Exception {
        ArenaRecordActivity records = Robolectric.buildActivity(ArenaRecordActivity.class).setup().get();
        AppRun.pump(600);
        RecyclerView challenges = fragment(records, ArenaRecordFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(1, challenges.getAdapter().getItemCount());
        assertEquals("室内馆", rowText(challenges, 0, R.id.scene));
        RecyclerView published = fragment(records, ArenaPublishFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(1, published.getAdapter().getItemCount());
        assertEquals("2胜1负", rowText(published, 0, R.id.result));
        assertEquals("后院靶场", rowText(published, 0, R.id.scene));

        tapRow(published, 0);
        Intent toDetail = AppRun.nextStarted();
        assertEquals(ArenaDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(102, toDetail.getIntExtra("roomId", 0));
        ArenaDetailActivity mine = (ArenaDetailActivity) AppRun.open(toDetail).get();
        AppRun.pump(400);
        assertEquals("后院靶场", text(mine, R.id.scene));
        assertEquals("3/3", text(mine, R.id.challenge_count));
        assertEquals("测试射手", text(mine, R.id.username));

        Intent other = new Intent(records, ArenaDetailActivity.class).putExtra("roomId", 101);
        ArenaDetailActivity detail = (ArenaDetailActivity) AppRun.open(other).get();
        AppRun.pump(400);
        assertEquals("18米3轮", text(detail, R.id.rule));
        assertEquals("2/5", text(detail, R.id.challenge_count));
        RecyclerView joiners = detail.findViewById(R.id.recycler_view);
        assertEquals("Archer Li", rowText(joiners, 0, R.id.username));
        tapRow(joiners, 0);
        ArenaChallengeResultActivity result = (ArenaChallengeResultActivity) AppRun.open(AppRun.nextStarted()).get();
        assertEquals("小王弓箭", text(result, R.id.ower_name));
        assertEquals("Archer Li", text(result, R.id.joiner_name));
        assertEquals("4:2", text(result, R.id.score));
        assertEquals(View.VISIBLE, result.findViewById(R.id.owner_win).getVisibility());
    }

    /** Job 57: the video tab lists rooms; a room's video plays the owner's score; like, then report it. */
    @Test
    public void arenaVideoLikeAndReport() throws Exception {
        StandInServer.store().find("arenaRooms", "roomId", 102).put("confirmed", true);
        ArenaHomeActivity home = Robolectric.buildActivity(ArenaHomeActivity.class).setup().get();
        AppRun.pump(300);
        home.findViewById(R.id.rb_video).performClick();
        AppRun.pump(600);
        RecyclerView videos = fragment(home, ArenaVideoFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("室内馆", rowText(videos, 1, R.id.scene));
        tapRow(videos, 1);
        Intent toVideo = AppRun.nextStarted();
        assertEquals(ArenaVideoActivity.class.getName(), toVideo.getComponent().getClassName());

        ArenaVideoActivity video = (ArenaVideoActivity) AppRun.open(toVideo).get();
        AppRun.pump(400);
        assertEquals("赞(2)", text(video, R.id.like));
        video.findViewById(R.id.like).performClick();
        AppRun.pump(400);
        assertEquals("赞(3)", text(video, R.id.like));
        assertEquals(3, StandInServer.store().find("arenaRooms", "roomId", 101).getJSONObject("ownerScore").getIntValue("like"));

        video.findViewById(R.id.report).performClick();
        AppRun.pump(50);
        Dialog report = AppRun.dialog();
        AppRun.tap(report, R.id.confirm);
        assertEquals("请选择举报原因", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = report.findViewById(R.id.recycler_view);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 600, 1200);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.pump(50);
        AppRun.tap(report, R.id.confirm);
        AppRun.pump(400);
        JSONObject sent = StandInServer.store().find("reports", "targetId", "o1");
        assertEquals("cheat", sent.getString("content"));
        assertEquals("10002", sent.getString("to"));
        assertFalse(report.isShowing());
    }
}
