package com.beltavex.archeryplus.ui.bounty;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.arena.ContestRun;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.fragment.FindFragment;
import com.beltavex.archeryplus.ui.aliyun.BountyAllVideoActivity;
import com.beltavex.archeryplus.ui.aliyun.BountyLastVideoActivity;
import com.beltavex.archeryplus.ui.aliyun.PublishBountyVideoActivity;
import com.beltavex.archeryplus.ui.aliyun.RecordVideoActivity;
import com.beltavex.archeryplus.ui.aliyun.VideoPlayActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bounty missions: the mission home and claiming a reward, a mission's videos with likes and
 * reports, my bounty history, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BountyJobsTest {

    @Before
    public void reset() {
        AppRun.server();
        // The store is rebuilt here, so points, claims, reports and uploaded videos from an
        // earlier test never reach the next one.
        StandInServer.reset();
        // the guide has been seen
        EditorShare.putKey("bounty", true);
    }

    /** Main screen, home tab -> all bounty missions; their pager once loaded. */
    static ViewPager missions() throws Exception {
        MainActivity main = ContestRun.main();
        BountyHomeActivity home = ContestRun.tapTo(main, R.id.all_bounty, BountyHomeActivity.class);
        ViewPager pager = home.findViewById(R.id.view_pager_mission);
        // The tests address pages by index 0 to 2, so the wait lasts until the adapter holds
        // exactly three pages.
        AppRun.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        return pager;
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    /** The missions page through with their state; a finished one pays its points to me once, with a record. */
    @Test
    public void missionsShowStateAndClaimReward() throws Exception {
        ViewPager pager = missions();
        assertNotNull(ContestRun.shows(pager, "NO:1"));
        pager.setCurrentItem(1, false);
        assertNotNull(ContestRun.shows(pager, "审核中"));
        pager.setCurrentItem(2, false);
        // The balance is read only after the pager has loaded, so the check below measures just
        // the claim's own change.
        int before = StandInServer.store().userById("10001").getIntValue("points");
        ContestRun.tap(ContestRun.shows(pager, "领取奖励"));
        assertNotNull(ContestRun.shows(pager, "奖励已领取"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // A claim pays the mission's 120 points once: a balance of 300 before becomes 420.
        assertEquals(before + 120, StandInServer.store().userById("10001").getIntValue("points"));
        // The points record is looked up by the mission's description and must belong to me and
        // carry the same 120 points.
        JSONObject record = StandInServer.store().find("pointsHistory", "description", "50米 三箭二十七环");
        assertEquals("10001", record.getString("userId"));
        assertEquals(120, record.getIntValue("points"));
        assertNotNull(StandInServer.store().find("rewardClaims", "userId", "10001"));
    }

    /** Rule of the claim: a reward claimed already (meanwhile on another phone of mine) pays nothing again and says so. */
    @Test
    public void claimRefusedWhenClaimedAlready() throws Exception {
        ViewPager pager = missions();
        pager.setCurrentItem(2, false);
        TextView claim = ContestRun.shows(pager, "领取奖励");
        // This plain POST to the claim route for mission 803 stands for my other phone claiming
        // first. The server answers 204, and the tap below then finds the reward taken.
        java.net.HttpURLConnection other = (java.net.HttpURLConnection) new java.net.URL(AppRun.server() + "reward/receive/803").openConnection();
        other.setRequestMethod("POST");
        assertEquals(204, other.getResponseCode());
        int points = StandInServer.store().userById("10001").getIntValue("points");
        ContestRun.tap(claim);
        // A refused claim shows only the app's generic server-error toast, so the test waits for
        // that text.
        assertTrue(AppRun.await(() -> "服务器异常，请重试!".equals(ShadowToast.getTextOfLatestToast())));
        // The balance is unchanged, so the second claim paid nothing.
        assertEquals(points, StandInServer.store().userById("10001").getIntValue("points"));
    }

    /** The first view with that id under root that the user can see, once there is one. */
    static View seen(View root, int id) {
        View[] found = new View[1];
        // The search is repeated on each poll, because the view can be laid out or shown only
        // after data arrives. found[0] keeps the last result for the assertion.
        AppRun.await(() -> (found[0] = first(root, id)) != null);
        assertNotNull("seen: " + root.getResources().getResourceEntryName(id), found[0]);
        return found[0];
    }

    /** Lets a pager's page turn run its course: the app's clock moves on until the page rests. */
    static void settle(ViewPager pager) {
        // On each poll the clock moves 50 ms and the pager computes its scroll. With width 720 px,
        // no margin and current item 1, the page rests at scrollX 720.
        assertTrue(AppRun.await(() -> {
            AppRun.advance(50);
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        }));
    }

    /**
     * The search is depth-first and looks at a parent before its children. A matching view that is
     * not visible is passed over, but its children are still searched. The result is null when
     * nothing matches.
     */
    private static View first(View root, int id) {
        if (root.getId() == id && ContestRun.visible(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Find tab -> 视频 -> the newest video's mission -> 往期 -> a past mission's videos, most
     * liked first -> the player, where the ranking video is liked and reported.
     */
    @Test
    public void missionVideosLikeAndReport() throws Exception {
        MainActivity main = ContestRun.main();
        ContestRun.tap(main.findViewById(R.id.rb_find));
        // The text sits inside the tab, so its parent, the tappable tab, is tapped.
        ContestRun.tap((View) ContestRun.shows(main, "视频").getParent());
        // the feed's newest video (h3, of mission 802) and its mission's cover
        settle(ContestRun.fragmentView(main, FindFragment.class).findViewById(R.id.view_pager));
        assertNotNull(ContestRun.shows(main, "30米挑战"));
        ContestRun.tap(seen(main.getWindow().getDecorView(), R.id.cover));
        BountyAllVideoActivity current = ContestRun.follow(BountyAllVideoActivity.class);
        assertEquals("802", current.getIntent().getStringExtra("rewardId"));
        ContestRun.tap(current.findViewById(R.id.last_video));
        BountyLastVideoActivity last = ContestRun.follow(BountyLastVideoActivity.class);
        ContestRun.tapRowOf(ContestRun.shows(last, "18米 连续三箭十环(第1期)"));
        BountyAllVideoActivity all = ContestRun.follow(BountyAllVideoActivity.class);
        assertEquals("801", all.getIntent().getStringExtra("rewardId"));
        // The title and the count render with a tab character between their parts, so the expected
        // text carries one.
        assertNotNull(ContestRun.shows(all, "18米 连续三箭十环\t(第1期)"));
        assertNotNull(ContestRun.shows(all, "12\t人已经完成"));
        RecyclerView videos = all.findViewById(R.id.recycler_view);
        // Mission 801 has two videos, and the first row carries the top rank label.
        assertTrue(AppRun.await(() -> videos.getAdapter().getItemCount() == 2));
        assertEquals("N0.1", ContestRun.rowText(videos, 0, R.id.rank));
        ContestRun.tap(ContestRun.row(videos, 0));
        VideoPlayActivity play = ContestRun.follow(VideoPlayActivity.class);
        // The player receives the whole ranking as a serializable list, so the order can be
        // checked without the screen.
        @SuppressWarnings("unchecked")
        ArrayList<BountyRank> ranks = (ArrayList<BountyRank>) play.getIntent().getSerializableExtra("ranks");
        // most liked first: h2 (9 likes), then h1 (5)
        assertEquals("h2", ranks.get(0).getId());
        assertEquals("h1", ranks.get(1).getId());
        assertNotNull(ContestRun.shows(play, "第二次就成功"));

        View root = play.getWindow().getDecorView();
        JSONObject h2 = StandInServer.store().find("rewardVideos", "id", "h2");
        TextView like = (TextView) seen(root, R.id.like);
        assertEquals("9", like.getText().toString());
        ContestRun.tap(like);
        // A like both selects the button and raises its count from 9 to 10.
        assertTrue(AppRun.await(() -> like.isSelected() && "10".contentEquals(like.getText())));
        assertEquals(10, h2.getIntValue("like"));

        ContestRun.tap(seen(root, R.id.share));
        PopupWindow[] sheet = new PopupWindow[1];
        // The share sheet is a PopupWindow, not a dialog, so it is found through the application
        // shadow's latest popup.
        assertTrue(AppRun.await(() -> (sheet[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && sheet[0].isShowing()));
        ContestRun.tap(sheet[0].getContentView().findViewById(R.id.report));
        Dialog report = AppRun.dialog();
        assertNotNull(report);
        RecyclerView reasons = report.findViewById(R.id.recycler_view);
        // Row 2 of the reasons is chosen, and that reason's content arrives in the store as "video
        // bad".
        ContestRun.tap(ContestRun.row(reasons, 2));
        ContestRun.tap(report.findViewById(R.id.confirm));
        // The report is matched by its kind, reward, and must name video h2 as its target.
        assertTrue(AppRun.await(() -> StandInServer.store().find("reports", "kind", "reward") != null));
        JSONObject sent = StandInServer.store().find("reports", "kind", "reward");
        assertEquals("h2", sent.getString("targetId"));
        assertEquals("video bad", sent.getString("content"));
        assertEquals("10003", sent.getString("to"));
        // The report dialog closes only once sending is done.
        assertTrue(AppRun.await(() -> !report.isShowing()));
    }

    /** A phone recording is titled, uploaded and sent for review; an empty title is refused. */
    @Test
    public void recordOnPhoneAndPublish() throws Exception {
        // Recording needs camera and microphone permissions granted before the record screen
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ViewPager pager = missions();
        ContestRun.tap(ContestRun.shows(pager, "开始挑战"));
        RecordVideoActivity record = ContestRun.follow(RecordVideoActivity.class);
        assertEquals("801", record.getIntent().getStringExtra("missionId"));
        AppRun.tap(record.findViewById(R.id.record_button));
        // 1.1 s of the app's clock passes while recording, and the cancel button stays hidden
        // during the recording.
        AppRun.pump(1100);
        assertEquals(View.GONE, record.findViewById(R.id.cancle).getVisibility());
        AppRun.tap(record.findViewById(R.id.record_button));
        AppRun.pump(100);
        assertEquals(View.VISIBLE, record.findViewById(R.id.upload).getVisibility());
        AppRun.tap(record.findViewById(R.id.upload));
        AppRun.pump(100);
        // The publish screen's intent is taken without opening it, so the clip file can be written
        // first at the path the intent carries.
        Intent publish = AppRun.nextStarted();
        assertEquals(PublishBountyVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("801", publish.getStringExtra("missionId"));

        // what the camera would have written: a clip with a first frame
        java.io.File clip = new java.io.File(publish.getStringExtra("path"));
        // 2048 zero bytes stand for the clip, and the shadow retriever is given a 16×16 frame at
        // time 1 so a first frame can be read.
        java.nio.file.Files.write(clip.toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 1,
                android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888));
        PublishBountyVideoActivity page = (PublishBountyVideoActivity) AppRun.open(publish).get();
        AppRun.pump(400);
        AppRun.tap(page.findViewById(R.id.publish));
        AppRun.pump(50);
        // Publishing with an empty title is refused with a toast, and nothing is uploaded.
        assertEquals("请输入视频标题", ShadowToast.getTextOfLatestToast());
        ((TextView) page.findViewById(R.id.et_title)).setText("一次成功");
        // The clock moves on 1.1 s between the refused publish and the second attempt.
        AppRun.pump(1100);
        AppRun.tap(page.findViewById(R.id.publish));
        assertTrue(AppRun.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject sent = null;
        // If several of my videos belong to mission 801, the loop keeps the last one found.
        for (JSONObject v : StandInServer.store().findAll("rewardVideos", "userId", "10001")) {
            if ("801".equals(v.getString("rewardId"))) {
                sent = v;
            }
        }
        assertNotNull(sent);
        assertFalse(sent.getString("phoneUrl").isEmpty());
        assertEquals("一次成功", sent.getString("title"));
        // A new video is stored at stage 0 with its phone upload URL and title. The mission's
        // status becomes 1, which is the state the pager showed as under review.
        assertEquals(0, sent.getIntValue("stage"));
        assertEquals(1, StandInServer.store().find("rewards", "id", "801").getIntValue("status"));
    }

}
