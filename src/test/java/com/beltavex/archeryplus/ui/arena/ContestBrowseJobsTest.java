/*
 * Walks the contests and arena screens under Robolectric on a 360x640dp window. It starts from the
 * main screen's rb_video tab and goes into BattleHomeActivity, contest homes, group lists, the
 * ranked round, and the arena home, records, detail and video pages. Each step checks texts on
 * screen and the records StandInServer.store() keeps. Every test starts the server and resets the
 * store in reset(), so seeded counts such as three online contests, five contests and, after
 * eightLanes(), eight lanes hold for each test. A started screen is either followed with
 * ContestRun.follow or read as an Intent (shadowOf(...).getNextStartedActivity() or
 * AppRun.nextStarted()) and then opened with AppRun.open. The static helpers here are shared by
 * the tests and by groupTakesLaneWithNoRoom.
 */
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
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.discover.topic.GroupBattleListActivity;
import com.beltavex.archeryplus.discover.topic.JfGroupBattleListActivity;
import com.beltavex.archeryplus.fragment.MatchRecordActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.match.MatchingActivity;
import com.beltavex.archeryplus.ui.match.MatchIntroductionActivity;
import com.beltavex.archeryplus.ui.paiwei.PaiweiBattleActivity;
import com.beltavex.archeryplus.ui.paiwei.PaiweiPreActivity;
import com.beltavex.archeryplus.ui.battle.BattleAllActivity;
import com.beltavex.archeryplus.ui.battle.HomeJfBattleActivity;
import com.beltavex.archeryplus.ui.battle.HomefgBattleActivity;
import com.beltavex.archeryplus.ui.edu.BattleHomeActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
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
@Config(qualifiers = "w360dp-h640dp")
public class ContestBrowseJobsTest {

    /**
     * Runs before every test. The server is brought up first, then its store is reset to the seed,
     * so no test sees another's entries, rooms or reports.
     */
    @Before
    public void reset() {
        AppRun.server();
        StandInServer.reset();
    }

    /** Main screen -> the contests tab (a screen of its own). */
    static BattleHomeActivity contests() throws Exception {
        // Each call gets a fresh main screen from ContestRun.main().
        return contests(ContestRun.main());
    }

    static BattleHomeActivity contests(MainActivity main) throws Exception {
        ContestRun.tap(main.findViewById(R.id.rb_video));
        BattleHomeActivity home = ContestRun.follow(BattleHomeActivity.class);
        RecyclerView online = home.findViewById(R.id.rv_online);
        // Waits for the seeded three online contests before handing the screen back.
        AppRun.await(() -> online.getAdapter().getItemCount() == 3);
        return home;
    }

    /** A contest's home, from its row in the contests tab's online list. */
    static <T extends Activity> T contestHome(int row, Class<T> type) throws Exception {
        // Row index to contest, as the tests use it: 0 is c1 (HomefgBattleActivity), 1 is the
        // points contest c2 (HomeJfBattleActivity), 2 is a contest not yet started.
        RecyclerView online = contests().findViewById(R.id.rv_online);
        ContestRun.tap(ContestRun.row(online, row));
        T host = ContestRun.follow(type);
        // The title is empty until the contest's data has arrived, so a non-empty title means the
        // home is filled.
        AppRun.await(() -> ((TextView) host.findViewById(R.id.tv_home_title)).length() > 0);
        return host;
    }

    /** Lays a list out and answers the text of a view in its row. */
    static String rowText(RecyclerView list, int position, int id) {
        // Lays the list out at 1000x4000 px of its own, so rows far down are bound.
        // findViewHolderForAdapterPosition returns null for a position that is still not laid out,
        // and the cast line would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The list's row at position as its window lays the list out (rowText lays it out at a size of its own), scrolled to. */
    static View shownRow(RecyclerView list, int position) {
        // requestLayout drops the size rowText forced, so ContestRun.row sees the list as its
        // window lays it out.
        list.requestLayout();
        return ContestRun.row(list, position);
    }

    /** The gym has eight arrow lanes: 3号..8号 join the seed's two, the last free one (8号) deep in the list. */
    static void eightLanes() {
        // Adds al3..al8 with titles such as "5号箭道（18米）". Status is true only for 5 and 8. With the
        // seed's two lanes this makes the eight rows the lane dialogs wait for, and 8号 sits at
        // index 7.
        for (int n = 3; n <= 8; n++) {
            StandInServer.store().insert("arrowLanes", new JSONObject().fluentPut("id", "al" + n)
                    .fluentPut("title", n + "号箭道（18米）").fluentPut("status", n == 5 || n == 8));
        }
    }

    static RecyclerView listIn(FragmentActivity activity, String tag) {
        // Throws NullPointerException if no fragment has that tag, which is why browseActivities
        // checks for the "activity" fragment first.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler_view);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches only the activity's top-level fragments, not child fragments. The first
        // instance of the type wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // No match fails the test with the type's simple name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    /** The contest home lists online contests and all contests; the offline list and my contests open from it. */
    @Test
    public void browseContestsOfflineAndMine() throws Exception {
        MainActivity main = ContestRun.main();
        BattleHomeActivity home = contests(main);
        RecyclerView online = home.findViewById(R.id.rv_online);
        assertEquals("2026全国线上射箭联赛", ContestRun.rowText(online, 0, R.id.title));
        RecyclerView contests = listIn(home, "contest");
        // The contest tab's list holds the five seeded contests.
        assertTrue(AppRun.await(() -> contests.getAdapter().getItemCount() == 5));

        BattleAllActivity offline = ContestRun.tapTo(home, R.id.tv_more_offline, BattleAllActivity.class);
        assertEquals("线下赛", ContestRun.text(offline, R.id.tv_title));
        RecyclerView list = offline.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> list.getAdapter().getItemCount() == 2));
        // Row 0 of the offline list is the public city contest, with its organizer as author.
        assertEquals("城市射箭公开赛", rowText(list, 0, R.id.title));
        assertEquals("射箭协会", rowText(list, 0, R.id.author));

        ContestRun.tap(main.findViewById(R.id.rb_me));   // my contests: the me tab's 比赛记录
        View entry = main.findViewById(R.id.see_competitionrecord);
        // Scrolls the me tab so the 比赛记录 entry is on screen before it is tapped.
        entry.requestRectangleOnScreen(new android.graphics.Rect(0, 0, entry.getWidth(), entry.getHeight()), true);
        MatchRecordActivity mine = ContestRun.tapTo(main, R.id.see_competitionrecord, MatchRecordActivity.class);
        RecyclerView signed = mine.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> signed.getAdapter().getItemCount() == 1));
        // Only one contest is signed up for, with the status "已报名".
        assertEquals("已报名", rowText(signed, 0, R.id.status));
    }

    /** The activities tab shows my contests, the two entries and the newest; each entry lists its kind. */
    @Test
    public void browseActivities() throws Exception {
        BattleHomeActivity home = contests();
        ContestRun.tap(home.findViewById(R.id.tv_tab_activity));
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("activity") != null
                && listIn(home, "activity").getAdapter().getItemCount() == 3);
        RecyclerView page = listIn(home, "activity");
        // Called only to lay the page out, so the holder at position 2 exists on the next line.
        rowText(page, 0, R.id.seemore);
        // Row 2 holds a nested list: the newest contests, five of them.
        RecyclerView newest = page.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler);
        assertEquals(5, newest.getAdapter().getItemCount());
        assertEquals("青少年射箭邀请赛", rowText(newest, 0, R.id.title));

        // Row 1 holds the two entries. Its activity entry starts a list of kind "huodong".
        ContestRun.tap(shownRow(page, 1).findViewById(R.id.activity));
        Intent kind = shadowOf(home).getNextStartedActivity();
        assertEquals("huodong", kind.getStringExtra("type"));
        Activity activities = AppRun.open(kind).get();
        // The title is read inside top_bar, so another view with the id title does not answer.
        assertEquals("活动", ((TextView) activities.findViewById(R.id.top_bar).findViewById(R.id.title)).getText().toString());
        RecyclerView list = activities.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("冬季积分挑战赛", rowText(list, 0, R.id.title));
        assertEquals("已报名", rowText(list, 0, R.id.status));

        // Lays the page out again before row 0's seemore is tapped.
        rowText(page, 0, R.id.seemore);
        ContestRun.tap(shownRow(page, 0).findViewById(R.id.seemore));
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchRecordActivity.class.getName(), more.getComponent().getClassName());
        // More of my contests opens MatchRecordActivity with type 1.
        assertEquals(1, more.getIntExtra("type", 0));
    }

    /** The offline contests: one in sign-up opens its introduction with past broadcasts, one under way its live broadcasts. */
    @Test
    public void offlineContestIntroductionAndUnderWay() throws Exception {
        BattleHomeActivity home = contests();
        BattleAllActivity offline = ContestRun.tapTo(home, R.id.tv_more_offline, BattleAllActivity.class);
        RecyclerView list = offline.findViewById(R.id.recycler_view);
        AppRun.await(() -> list.getAdapter().getItemCount() == 2);
        // The first offline contest has closed sign-up ("报名截止"). Its bg view opens
        // MatchIntroductionActivity.
        assertEquals("报名截止", ContestRun.rowText(list, 0, R.id.tv_status));
        ContestRun.tap(ContestRun.row(list, 0).findViewById(R.id.bg));
        MatchIntroductionActivity page = ContestRun.follow(MatchIntroductionActivity.class);
        assertEquals("城市射箭公开赛", ContestRun.text(page, R.id.title));
        assertEquals("主办方：射箭协会", ContestRun.text(page, R.id.tv_info));
        RecyclerView videos = page.findViewById(R.id.recycler_view);
        AppRun.await(() -> videos.getAdapter().getItemCount() == 1);
        // The introduction lists one past broadcast of that contest.
        assertEquals("2025城市射箭公开赛 决赛", ContestRun.rowText(videos, 0, R.id.tv_title));

        assertEquals("城市射箭联赛", ContestRun.rowText(list, 1, R.id.title));
        ContestRun.tap(ContestRun.row(list, 1).findViewById(R.id.bg));
        MatchingActivity live = ContestRun.follow(MatchingActivity.class);
        // The second offline contest is under way, so its bg opens MatchingActivity instead.
        assertEquals("比赛进行中", ContestRun.text(live, R.id.tv_info));
        RecyclerView players = live.findViewById(R.id.recycler_view);
        AppRun.await(() -> players.getAdapter().getItemCount() == 1);
        assertEquals("小王弓箭 1号箭道", ContestRun.rowText(players, 0, R.id.tv_title));
        // The player row joins nickname and lane in tv_title; tv_count holds 36.
        assertEquals("36", ContestRun.rowText(players, 0, R.id.tv_count));
        RecyclerView thirds = live.findViewById(R.id.recycler_view_third);
        AppRun.await(() -> thirds.getAdapter().getItemCount() == 1);
        assertNotNull(ContestRun.shows(live, "城市台 现场直播"));
    }

    /** A contest's home shows its state; sign-up opens the sign page with the token; the ranking round asks for real name. */
    @Test
    public void contestHomeSignUpAndRankingRound() throws Exception {
        HomefgBattleActivity host = contestHome(0, HomefgBattleActivity.class);
        // The sign-up url must end with the token stored under "token".
        String token = EditorShare.getString("token");
        assertEquals("2026全国线上射箭联赛", text(host, R.id.tv_home_title));
        assertEquals("立即报名", ContestRun.text(host, R.id.btn_apply));
        assertEquals("已报名人数：1", text(host, R.id.tv_apply_account));
        // The ranking round button reads "开始排位赛", and the final group row is visible.
        assertEquals("开始排位赛", text(host, R.id.btn_go_semifinal));
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_final_group).getVisibility());
        assertEquals("『反曲弓组』", text(host, R.id.tv_final_name));

        ContestRun.tap(host.findViewById(R.id.btn_apply));
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The sign page url is built from contest id c1 with from=app and the stored token, e.g.
        // ".../web/contest/c1/sign?from=app&archerycnToken=<token>".
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/web/contest/c1/sign?from=app&archerycnToken=" + token));

        ContestRun.tap(host.findViewById(R.id.btn_go_semifinal));
        AppRun.await(() -> AppRun.dialog() != null);
        Dialog dialog = AppRun.dialog();
        assertNotNull(dialog);
        // User 10001 is not really named here, so the ranking round opens a dialog asking for
        // real-name checking instead of the round.
        assertEquals("排位赛需要实名认证，是否前往实名认证？", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    }

    /** The contest's knockout group lists its members with their room state; mine leads to creating a room. */
    @Test
    public void groupBattleListCreatesRoom() throws Exception {
        // Grants storage, camera, audio and phone-state permissions to the application before the
        // group screens open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        HomefgBattleActivity host = contestHome(0, HomefgBattleActivity.class);
        GroupBattleListActivity group = ContestRun.tapTo(host, R.id.rl_final_group, GroupBattleListActivity.class);
        RecyclerView members = group.findViewById(R.id.mRecyclerView);
        AppRun.await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 3);
        assertEquals("A组", text(group, R.id.tv_group_name));
        assertEquals("反曲弓", text(group, R.id.tv_group_type));
        assertEquals("测试射手", rowText(members, 0, R.id.tv_name));
        // Row 0 is 10001's own row. With no room yet it offers "创建房间"; row 2 has ended.
        assertEquals("创建房间", rowText(members, 0, R.id.tv_battle_status));
        assertEquals("已结束", rowText(members, 2, R.id.tv_battle_status));
        ContestRun.tap(shownRow(members, 0));
        Intent create = shadowOf(group).getNextStartedActivity();
        // CreateRoomActivity is checked by class name only and is not opened; its bowCategory
        // extra is the group's bow type.
        assertEquals("com.beltavex.archeryplus.ui.battle.CreateRoomActivity", create.getComponent().getClassName());
        assertEquals("反曲弓", create.getStringExtra("bowCategory"));
    }

    /** A really named archer opens the ranked round from the contest home, confirms, starts a round with its countdown, and sends its arrows with the target snapshot. */
    @Test
    public void rankedRoundStarts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // Marking 10001 as really named makes the same button open PaiweiPreActivity, where
        // contestHomeSignUpAndRankingRound got the real-name dialog.
        StandInServer.store().userById("10001").put("realName", true);
        HomefgBattleActivity host = contestHome(0, HomefgBattleActivity.class);
        // Waits until DemoCache holds the user's homepage before the round is opened.
        AppRun.await(() -> DemoCache.getUserHomepage() != null);
        PaiweiPreActivity pre = ContestRun.tapTo(host, R.id.btn_go_semifinal, PaiweiPreActivity.class);
        assertEquals("c1", pre.getIntent().getStringExtra("ContestId"));
        ContestRun.tap(pre.findViewById(R.id.start_rate));
        AppRun.await(() -> AppRun.dialog() != null);
        Dialog confirm = AppRun.dialog();
        assertEquals("即将开始传统排位赛比赛 请确认开始", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        AppRun.tap(confirm, R.id.confirm);
        PaiweiBattleActivity battle = ContestRun.follow(PaiweiBattleActivity.class);
        // The confirmed round creates a qualifies record for 10001 with bowCategory "传统".
        JSONObject room = StandInServer.store().find("qualifies", "userId", "10001");
        assertEquals("传统", room.getString("bowCategory"));
        assertEquals("测试射手", ContestRun.text(battle, R.id.tv_tock_nick));
        ContestRun.tap(battle.findViewById(R.id.btn_start));
        // btn_start moves the server's round to 1, and the title then shows "第1轮".
        assertTrue(AppRun.await(() -> room.getIntValue("round") == 1));
        assertEquals("第1轮", text(battle, R.id.tb_ss));
        assertEquals(View.VISIBLE, battle.findViewById(R.id.btn_jifen).getVisibility());

        // the target snapshot goes to the stand-in's object store, then six arrows are sent with it
        ContestRun.tap(battle.findViewById(R.id.btn_jifen));
        assertTrue(AppRun.await(() -> AppRun.dialog() != null));
        Dialog capture = AppRun.dialog();
        AppRun.tap(capture, R.id.start);
        // The capture dialog's start then commit takes the snapshot and opens the score entry
        // fragment tagged "submit".
        AppRun.tap(capture, R.id.commit);
        AppRun.await(() -> battle.getSupportFragmentManager().findFragmentByTag("submit") != null);
        View entry = battle.getSupportFragmentManager().findFragmentByTag("submit").getView();
        ViewGroup keys = entry.findViewById(R.id.grid_keys);
        // Six taps on key index 1 enter six 10s, so the expected total is 6 × 10 = 60.
        for (int arrow = 0; arrow < 6; arrow++) {
            ContestRun.tap(keys.getChildAt(1));   // 10
        }
        ContestRun.tap(entry.findViewById(R.id.btn_submit));
        assertTrue(AppRun.await(() -> StandInServer.store().find("qualifyRounds", "roomId", room.getString("id")) != null));
        JSONObject round = StandInServer.store().find("qualifyRounds", "roomId", room.getString("id"));
        assertEquals(com.alibaba.fastjson.JSONArray.parseArray("[\"10\",\"10\",\"10\",\"10\",\"10\",\"10\"]"), round.getJSONArray("arrows"));
        assertEquals(60, round.getIntValue("total"));
        // The room's scores list gets the round total as its first entry, as a string.
        assertEquals("60", room.getJSONArray("scores").getString(0));
        String shot = round.getString("picture");
        assertTrue(shot, shot.startsWith("http://archery-snapshoot."));
        // The snapshot url must point at a stored upload whose size is above zero.
        assertTrue(AppRun.uploaded(shot).getIntValue("size") > 0);
        // the round's summary shows the total typed
        ContestRun.tap(battle.findViewById(R.id.btn_score));
        assertNotNull(ContestRun.shows(battle, "第1轮"));
        assertNotNull(ContestRun.shows(battle, "60"));
    }

    /** In a points contest my round group takes a free arrow lane and, with no room yet, goes to create one on the phone; the contest's groups list by stage. */
    @Test
    public void pointsContestGroupTakesLaneAndCreatesRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        StandInServer.store().userById("10001").put("realName", true);
        eightLanes();
        // Row 1 is the points contest c2. 10001 is really named and the eight lanes exist before
        // its home opens.
        HomeJfBattleActivity host = contestHome(1, HomeJfBattleActivity.class);
        assertEquals("冬季积分挑战赛", text(host, R.id.tv_home_title));
        // In a points contest btn_apply reads "传箭道视频" (lane video) instead of a sign-up text.
        assertEquals("传箭道视频", ContestRun.text(host, R.id.btn_apply));
        assertEquals("比赛规则：排位赛：18米 60 箭，按总环数排名", ContestRun.text(host, R.id.tv_semifinal_des));
        Dialog noRoom = groupTakesLaneWithNoRoom(host);
        // Confirming the "no room" dialog leads to CreateRoomActivity with the bow category.
        // pointsContestGroupScansForARoomToCreate shows cancel leads there too, with type 0.
        AppRun.tap(noRoom, R.id.confirm);
        Intent create = shadowOf(host).getNextStartedActivity();
        assertEquals("com.beltavex.archeryplus.ui.battle.CreateRoomActivity", create.getComponent().getClassName());
        assertEquals("反曲弓", create.getStringExtra("bowCategory"));

        // the contest's groups by stage
        ContestRun.tap(host.findViewById(R.id.rl_final_group));
        Intent toGroups = shadowOf(host).getNextStartedActivity();
        assertEquals(JfGroupBattleListActivity.class.getName(), toGroups.getComponent().getClassName());
        // The stages list opens with the contest's title and one stage, "循环赛".
        JfGroupBattleListActivity all = (JfGroupBattleListActivity) AppRun.open(toGroups).get();
        assertEquals("冬季积分挑战赛", text(all, R.id.title));
        RecyclerView stages = all.findViewById(R.id.mRecyclerView);
        assertTrue(AppRun.await(() -> stages.getAdapter() != null && stages.getAdapter().getItemCount() == 1));
        assertEquals("循环赛", rowText(stages, 0, R.id.tv_name));
    }

    /** With no room yet, 扫码加入 goes to create the room too: its 创建房间 scans the lane's code. */
    @Test
    public void pointsContestGroupScansForARoomToCreate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        StandInServer.store().userById("10001").put("realName", true);
        eightLanes();
        HomeJfBattleActivity host = contestHome(1, HomeJfBattleActivity.class);
        AppRun.tap(groupTakesLaneWithNoRoom(host), R.id.cancle);
        Intent create = shadowOf(host).getNextStartedActivity();
        assertEquals("com.beltavex.archeryplus.ui.battle.CreateRoomActivity", create.getComponent().getClassName());
        // The cancel path starts CreateRoomActivity with the int extra type 0; -1 here would mean
        // the extra is missing.
        assertEquals(0, create.getIntExtra("type", -1));
    }

    /** My round group's row, its free 8号 lane taken: the server keeps the entry and, with no room yet, the app offers to open one. */
    static Dialog groupTakesLaneWithNoRoom(HomeJfBattleActivity host) throws Exception {
        RecyclerView groups = host.findViewById(R.id.mRecyclerView);
        // Waits for the single round group, "第1组", of 10001.
        AppRun.await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        assertEquals("第1组", rowText(groups, 0, R.id.tv_name));
        ContestRun.tap(shownRow(groups, 0));
        // Tapping the group opens a lane dialog. The condition waits until its list holds all
        // eight lanes.
        AppRun.await(() -> AppRun.dialog() != null && ((RecyclerView) AppRun.dialog().findViewById(R.id.recycler_view)).getAdapter() != null
                && ((RecyclerView) AppRun.dialog().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 8);
        Dialog lanes = AppRun.dialog();
        RecyclerView laneList = lanes.findViewById(R.id.recycler_view);
        // Committing with no lane chosen shows the "请选择比赛箭道" toast and sends nothing.
        AppRun.tap(lanes, R.id.btn_commit);
        assertEquals("请选择比赛箭道", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("8号箭道（18米）", ContestRun.rowText(laneList, 7, R.id.tv_name));
        ContestRun.tap(shownRow(laneList, 7));
        AppRun.tap(lanes, R.id.btn_commit);
        // After lane 8 (index 7) is chosen, the server stores an entry for 10001 with arrowId al8,
        // type "round" and groupId r1.
        assertTrue(AppRun.await(() -> StandInServer.store().find("contestEntries", "userId", "10001") != null));
        JSONObject entry = StandInServer.store().find("contestEntries", "userId", "10001");
        assertEquals("al8", entry.getString("arrowId"));
        assertEquals("round", entry.getString("type"));
        assertEquals("r1", entry.getString("groupId"));

        // A one-slot array lets the lambda record the dialog it finds.
        Dialog[] found = new Dialog[1];
        assertTrue(AppRun.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView content = d.findViewById(R.id.content);
                // Every shown dialog is scanned for the "no room" text, and only dialogs still
                // showing count. The last match is kept.
                if (d.isShowing() && content != null && "未能匹配到对战房间，请开启对战房间？".contentEquals(content.getText())) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** Rules of a contest's home: a contest not started cannot be signed up for, and its rounds stay closed. */
    @Test
    public void contestNotStartedIsClosed() throws Exception {
        // Row 2 is the contest not started: sign-up and the ranking round are disabled, and the
        // final group row is gone.
        HomefgBattleActivity host = contestHome(2, HomefgBattleActivity.class);
        assertEquals("赛事未开始", ContestRun.text(host, R.id.btn_apply));
        assertFalse(host.findViewById(R.id.btn_apply).isEnabled());
        assertEquals("排位赛未开始", text(host, R.id.btn_go_semifinal));
        assertFalse(host.findViewById(R.id.btn_go_semifinal).isEnabled());
        assertEquals(View.GONE, host.findViewById(R.id.rl_final_group).getVisibility());
        assertEquals("淘汰赛未开始", text(host, R.id.btn_final_status));
    }

    /** The arena home shows the open rooms and the create count; an ended room of mine pops its result and is confirmed. */
    @Test
    public void arenaHomeShowsRoomsAndConfirmsEndedRoom() throws Exception {
        ArenaHomeActivity home = ContestJobsTest.arenaHome();
        View page = fragment(home, ArenaHomeFragment.class).getView();
        // Waits for the create button's count text "创建房间（1/2)" before checking the page.
        AppRun.await(() -> ((TextView) page.findViewById(R.id.create)).getText().toString().equals("创建房间（1/2)"));
        assertEquals("创建房间（1/2)", ContestRun.text(page, R.id.create));
        assertEquals(View.VISIBLE, page.findViewById(R.id.content).getVisibility());
        // The pager holds one page of open rooms.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter().getCount());
        Dialog confirm = AppRun.dialog();
        assertNotNull(confirm);
        // An ended room of 10001 pops its result, "战绩：2胜1负", on opening the arena home.
        assertEquals("战绩：2胜1负", ((TextView) confirm.findViewById(R.id.result)).getText().toString());
        JSONObject room = StandInServer.store().find("arenaRooms", "roomId", 102);
        // No dialog button is tapped here; the test waits for room 102's confirmed flag on the
        // server.
        assertTrue(AppRun.await(() -> room.getBooleanValue("confirmed")));
    }

    /** Taps the list's row as its window shows it. */
    static void tapRow(RecyclerView list, int position) {
        // Goes through shownRow, so the tap hits the row as laid out in its window.
        ContestRun.tap(shownRow(list, position));
    }

    /** My challenges and published rooms; a published room opens its detail, a challenger there the result. */
    @Test
    public void arenaRecordsLeadToRoomDetailAndResult() throws Exception {
        ArenaHomeActivity home = ContestJobsTest.arenaHome();
        ContestRun.tap(fragment(home, ArenaHomeFragment.class).getView().findViewById(R.id.challenge_record));
        ArenaRecordActivity records = ContestRun.follow(ArenaRecordActivity.class);
        RecyclerView challenges = fragment(records, ArenaRecordFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> challenges.getAdapter().getItemCount() == 1));
        assertEquals("室内馆", rowText(challenges, 0, R.id.scene));
        RecyclerView published = fragment(records, ArenaPublishFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> published.getAdapter().getItemCount() == 1));
        // The published room row shows the result "2胜1负" at the scene "后院靶场".
        assertEquals("2胜1负", rowText(published, 0, R.id.result));
        assertEquals("后院靶场", rowText(published, 0, R.id.scene));

        ContestRun.tap(records.findViewById(R.id.rb_publish));   // the published rooms' page
        // After switching to the published tab, the pager is settled so that page's rows can be
        // tapped.
        com.beltavex.archeryplus.ui.me.MeRun.settle(records.findViewById(R.id.view_pager));
        tapRow(published, 0);
        Intent toDetail = AppRun.nextStarted();
        assertEquals(ArenaDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // A published row opens ArenaDetailActivity with its room id, 102, as the int extra
        // "roomId".
        assertEquals(102, toDetail.getIntExtra("roomId", 0));
        ArenaDetailActivity mine = (ArenaDetailActivity) AppRun.open(toDetail).get();
        // Waits until the challenge count reads "3/3".
        AppRun.await(() -> "3/3".contentEquals(((TextView) mine.findViewById(R.id.challenge_count)).getText()));
        assertEquals("后院靶场", text(mine, R.id.scene));
        assertEquals("3/3", text(mine, R.id.challenge_count));
        assertNotNull(ContestRun.shows(mine, "测试射手"));

        assertEquals("18米3轮", text(mine, R.id.rule));
        RecyclerView joiners = mine.findViewById(R.id.recycler_view);
        AppRun.await(() -> joiners.getAdapter() != null && joiners.getAdapter().getItemCount() == 1);
        assertEquals("Archer Li", ContestRun.rowText(joiners, 0, R.id.username));
        // The one joiner row opens the challenge result of owner versus joiner.
        tapRow(joiners, 0);
        ArenaChallengeResultActivity result = ContestRun.follow(ArenaChallengeResultActivity.class);
        assertEquals("测试射手", ContestRun.text(result, R.id.ower_name));
        assertEquals("Archer Li", ContestRun.text(result, R.id.joiner_name));
        // Expected score "6:0", with the owner's win mark visible.
        assertEquals("6:0", ContestRun.text(result, R.id.score));
        assertEquals(View.VISIBLE, result.findViewById(R.id.owner_win).getVisibility());
    }

    /** The video tab lists rooms; a room's video plays the owner's score; like, then report it. */
    @Test
    public void arenaVideoLikeAndReport() throws Exception {
        ArenaHomeActivity home = ContestJobsTest.arenaHome();
        ContestRun.tap(home.findViewById(R.id.rb_video));
        // Settles the pager after switching to the video tab, before its list is read.
        com.beltavex.archeryplus.ui.me.MeRun.settle(home.findViewById(R.id.view_pager));
        RecyclerView videos = fragment(home, ArenaVideoFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> videos.getAdapter().getItemCount() == 2));
        assertEquals("室内馆", rowText(videos, 1, R.id.scene));
        // Row 1 is the "室内馆" room, which the next checks place as room 101.
        tapRow(videos, 1);
        Intent toVideo = AppRun.nextStarted();
        assertEquals(ArenaVideoActivity.class.getName(), toVideo.getComponent().getClassName());

        ArenaVideoActivity video = (ArenaVideoActivity) AppRun.open(toVideo).get();
        AppRun.await(() -> "赞(2)".contentEquals(((TextView) video.findViewById(R.id.like)).getText()));
        assertEquals("赞(2)", text(video, R.id.like));
        ContestRun.tap(video.findViewById(R.id.like));
        assertTrue(AppRun.await(() -> "赞(3)".contentEquals(((TextView) video.findViewById(R.id.like)).getText())));
        // The like is stored under room 101's ownerScore.like, going from 2 to 3.
        assertEquals(3, StandInServer.store().find("arenaRooms", "roomId", 101).getJSONObject("ownerScore").getIntValue("like"));

        ContestRun.tap(video.findViewById(R.id.report));
        Dialog report = AppRun.dialog();
        AppRun.tap(report, R.id.confirm);
        // Confirming the report with no reason shows the "请选择举报原因" toast and keeps the dialog
        // open.
        assertEquals("请选择举报原因", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = report.findViewById(R.id.recycler_view);
        ContestRun.tap(shownRow(reasons, 0));
        AppRun.tap(report, R.id.confirm);
        assertTrue(AppRun.await(() -> StandInServer.store().find("reports", "targetId", "o1") != null));
        JSONObject sent = StandInServer.store().find("reports", "targetId", "o1");
        // Reason row 0 sends the content "cheat", addressed to 10002, with targetId o1. The dialog
        // closes after it is sent.
        assertEquals("cheat", sent.getString("content"));
        assertEquals("10002", sent.getString("to"));
        assertTrue(AppRun.await(() -> !report.isShowing()));
    }

    static android.widget.GridView gridIn(View root) {
        // A GridView root is returned as is.
        if (root instanceof android.widget.GridView) {
            return (android.widget.GridView) root;
        }
        // Depth-first search in child order; the instanceof check in the loop condition stops it
        // at leaf views.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            android.widget.GridView found = gridIn(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // null when the tree holds no GridView.
        return null;
    }

    /** The phone's media store as the album reads it: one recorded video. */
    public static class PhoneMedia extends android.content.ContentProvider {
        /**
         * Static, so the test sets the file before the provider is queried and every provider
         * instance reads the same one.
         */
        static java.io.File video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            // MatrixCursor takes the column names the caller asks for. addRow throws
            // IllegalArgumentException if that count differs from the five values given.
            android.database.MatrixCursor rows = new android.database.MatrixCursor(columns);
            // The first three values are the file's path, "video/mp4" and the file's length. The
            // one row is returned for every query.
            rows.addRow(new Object[]{video.getPath(), "video/mp4", video.length(), 1797000000L, 3000L});
            return rows;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Any uri is reported as video/mp4.
            return "video/mp4";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Writes are not taken: insert gives null, and delete and update change no rows.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /** In a points contest the archer picks his lane video from the phone's videos, it is uploaded, and it is sent with a free lane for his round group. */
    @Test
    public void pointsContestLaneVideoIsSent() throws Exception {
        ContestRun.grantAll();
        // A 4096-byte file of zeros stands in as the recorded video.
        PhoneMedia.video = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "lane.mp4");
        java.nio.file.Files.write(PhoneMedia.video.toPath(), new byte[4096]);
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888);
        // Registers the same 16x16 frame at times -1, 0 and 1 for the video path, so frame reads
        // at those times get a bitmap.
        for (long at : new long[]{-1, 0, 1}) {
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(PhoneMedia.video.getPath(), at, frame);
        }
        // Registers PhoneMedia under the authority "media", the one MediaStore's content URIs use,
        // so the album's media query reaches it.
        Robolectric.setupContentProvider(PhoneMedia.class, "media");
        eightLanes();

        HomeJfBattleActivity host = contestHome(1, HomeJfBattleActivity.class);
        ContestRun.tap(host.findViewById(R.id.btn_apply));
        Dialog upload = AppRun.dialog();
        RecyclerView lanes = upload.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> lanes.getAdapter() != null && lanes.getAdapter().getItemCount() == 8));
        ContestRun.tap(upload.findViewById(R.id.iv_cover));
        Activity album = ContestRun.follow(com.yanzhenjie.album.app.AlbumActivity.class);
        // The album allows one pick: "完成(0/1)" before and "完成(1/1)" after the grid's only video is
        // tapped.
        ContestRun.shows(album, "完成(0/1)");
        android.widget.GridView grid = gridIn(album.getWindow().getDecorView());
        AppRun.await(() -> grid.getChildCount() == 1);
        ContestRun.tap(grid.getChildAt(0));
        ContestRun.tap(ContestRun.shows(album, "完成(1/1)"));
        // Back in the upload dialog, "视频已上传" shows that the upload finished before a lane is
        // picked.
        assertNotNull(ContestRun.shows(upload.getWindow().getDecorView(), "视频已上传"));
        assertEquals("8号箭道（18米）", ContestRun.rowText(lanes, 7, R.id.tv_name));
        // Lane 8 is chosen with ContestRun.tapRowOf on its row, then committed.
        ContestRun.tapRowOf(ContestRun.row(lanes, 7));
        ContestRun.tap(upload.findViewById(R.id.btn_commit));
        assertTrue(AppRun.await(() -> StandInServer.store().find("laneVideos", "userId", "10001") != null));
        JSONObject sent = StandInServer.store().find("laneVideos", "userId", "10001");
        assertEquals("al8", sent.getString("arrowId"));
        assertEquals("r1", sent.getString("groupId"));
        assertEquals("c2", sent.getString("contestId"));
        // The stored laneVideos entry carries lane al8, round group r1, contest c2 and a non-empty
        // video reference. The dialog closes afterwards.
        assertFalse(sent.getString("video").isEmpty());
        assertTrue(AppRun.await(() -> !upload.isShowing()));
    }
}
