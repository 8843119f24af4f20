package com.beltavex.archeryplus.ui.bounty;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.ui.aliyun.BountyAllVideoActivity;
import com.beltavex.archeryplus.ui.aliyun.BountyLastVideoActivity;
import com.beltavex.archeryplus.ui.aliyun.PublishBountyVideoActivity;
import com.beltavex.archeryplus.ui.aliyun.RecordVideoActivity;
import com.beltavex.archeryplus.ui.aliyun.VideoPlayActivity;
import com.beltavex.archeryplus.ui.arena.ArenaSelectCameraActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bounty missions: the mission home and claiming a reward, a mission's videos with likes and
 * reports, my bounty history, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BountyJobsTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void signIn() {
        StandInServer.reset();
        EditorShare.putString("token", StandInServer.store().signIn("13800000000"));
        EditorShare.putString("userId", "10001");
        // the guide has been seen
        EditorShare.putKey("bounty", true);
        ArcheryApp.getInstance().init();
    }

    /** The view under root whose text is exactly text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1600);
    }

    /** Jobs 60 and 65: the missions page through with their state; a new one starts recording, a finished one pays its reward once. */
    @Test
    public void missionsStartAndClaimReward() throws Exception {
        BountyHomeActivity home = Robolectric.buildActivity(BountyHomeActivity.class).setup().get();
        AppRun.pump(500);
        ViewPager pager = home.findViewById(R.id.view_pager_mission);
        assertEquals(3, pager.getAdapter().getCount());
        layout(pager);
        assertNotNull(find(pager, "NO:1"));
        assertNotNull(find(pager, "审核中"));
        find(pager, "开始挑战").performClick();
        Intent record = AppRun.nextStarted();
        assertEquals(RecordVideoActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("801", record.getStringExtra("missionId"));

        pager.setCurrentItem(2, false);
        layout(pager);
        TextView claim = find(pager, "领取奖励");
        assertNotNull(claim);
        claim.performClick();
        AppRun.pump(500);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, StandInServer.store().find("rewards", "id", "803").getIntValue("status"));
        layout(pager);
        assertNull(find(pager, "领取奖励"));
        assertNotNull(find(pager, "奖励已领取"));
    }

    /** Rule of the claim: a mission not finished (or claimed already) pays nothing and says so. */
    @Test
    public void claimRefusedWhenNotFinished() {
        StandInServer.store().find("rewards", "id", "803").put("status", 3);
        BountyHomeActivity home = Robolectric.buildActivity(BountyHomeActivity.class).setup().get();
        AppRun.pump(500);
        ViewPager pager = home.findViewById(R.id.view_pager_mission);
        pager.setCurrentItem(2, false);
        layout(pager);
        TextView claim = find(pager, "领取奖励");
        // claimed meanwhile on another phone
        StandInServer.store().find("rewards", "id", "803").put("status", 4);
        claim.performClick();
        AppRun.pump(500);
        assertEquals("服务器异常，请重试!", ShadowToast.getTextOfLatestToast());
    }

    /** Job 63: a mission's videos, most liked first, open in the player; the ranking video is liked and reported. */
    @Test
    public void missionVideosLikeAndReport() throws Exception {
        BountyLastVideoActivity last = Robolectric.buildActivity(BountyLastVideoActivity.class).setup().get();
        AppRun.pump(500);
        RecyclerView missions = last.findViewById(R.id.recycler_view);
        assertEquals(3, missions.getAdapter().getItemCount());
        layout(missions);
        missions.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppRun.pump(50);
        Intent toAll = AppRun.nextStarted();
        assertEquals("801", toAll.getStringExtra("rewardId"));
        BountyAllVideoActivity all = (BountyAllVideoActivity) AppRun.open(toAll).get();
        AppRun.pump(500);
        assertEquals("18米 连续三箭十环\t(第1期)", ((TextView) all.findViewById(R.id.title)).getText().toString());
        assertEquals("12\t人已经完成", ((TextView) all.findViewById(R.id.complete)).getText().toString());
        RecyclerView videos = all.findViewById(R.id.recycler_view);
        assertEquals(2, videos.getAdapter().getItemCount());
        layout(videos);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.pump(50);
        Intent play = AppRun.nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<BountyRank> ranks = (ArrayList<BountyRank>) play.getSerializableExtra("ranks");
        assertEquals("h2", ranks.get(0).getId());

        ARouter.getInstance().build("/bounty/end/video/").withString("id", "801").withBoolean("current", true)
                .navigation(RuntimeEnvironment.getApplication());
        BountyVideoActivity video = (BountyVideoActivity) AppRun.open(AppRun.nextStarted()).get();
        AppRun.pump(500);
        video.findViewById(R.id.like).performClick();
        AppRun.pump(400);
        assertTrue(video.findViewById(R.id.like).isSelected());
        assertEquals(10, StandInServer.store().find("rewardVideos", "id", "h2").getIntValue("like"));

        video.findViewById(R.id.report).performClick();
        AppRun.pump(50);
        Dialog report = AppRun.dialog();
        RecyclerView reasons = report.findViewById(R.id.recycler_view);
        layout(reasons);
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppRun.pump(50);
        AppRun.tap(report, R.id.confirm);
        AppRun.pump(400);
        JSONObject sent = StandInServer.store().find("reports", "kind", "reward");
        assertEquals("video bad", sent.getString("content"));
        assertEquals("10003", sent.getString("to"));
        assertFalse(report.isShowing());
    }

    /** Job 64: my bounty history shows each attempt with its review state. */
    @Test
    public void myBountyHistory() {
        BountyRecordActivity records = Robolectric.buildActivity(BountyRecordActivity.class).setup().get();
        AppRun.pump(500);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("NO:2\t30米 单组50环以上", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("审核中...", ((TextView) row.findViewById(R.id.stage)).getText().toString());
    }

    /** Job 61: on a bound streaming camera the mission starts with its countdown, ends, and goes to review. */
    @Test
    public void cameraMissionStartEndSubmit() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ArenaSelectCameraActivity.class)
                .putExtra("type", 1).putExtra("missionId", "802").putExtra("image", "");
        ArenaSelectCameraActivity cameras = (ArenaSelectCameraActivity) AppRun.open(pick).get();
        AppRun.pump(500);
        assertEquals(2, ((RecyclerView) cameras.findViewById(R.id.recycler_view_personal)).getAdapter().getItemCount());
        cameras.findViewById(R.id.complete).performClick();
        AppRun.pump(50);
        Dialog ready = AppRun.dialog();
        assertEquals("赏金任务需要在30s内完成录制，您准备好了吗？", ((TextView) ready.findViewById(R.id.content)).getText().toString());
        AppRun.tap(ready, R.id.confirm);
        AppRun.pump(400);
        Intent challenge = AppRun.nextStarted();
        assertEquals(BountyChallengeActivity.class.getName(), challenge.getComponent().getClassName());
        assertEquals(30000L, challenge.getLongExtra("countdown", 0));

        BountyChallengeActivity run = (BountyChallengeActivity) AppRun.open(challenge).get();
        assertEquals("00:30", ((TextView) run.findViewById(R.id.time)).getText().toString());
        run.findViewById(R.id.end).performClick();
        AppRun.pump(400);
        JSONObject sent = StandInServer.store().find("rewardRuns", "historyId", challenge.getStringExtra("historyId"));
        assertEquals("finished", sent.getString("stage"));
        Dialog review = AppRun.dialog();
        assertEquals("是否提交审核", ((TextView) review.findViewById(R.id.content)).getText().toString());
        AppRun.tap(review, R.id.confirm);
        AppRun.pump(400);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("submitted", sent.getString("stage"));
        assertTrue(run.isFinishing());
    }

    /** Rule of the mission start: without a camera bound to the user nothing starts. */
    @Test
    public void missionNeedsBoundStreamingCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandInServer.store().find("cameras", "id", "cam1").remove("boundTo");
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ArenaSelectCameraActivity.class)
                .putExtra("type", 1).putExtra("missionId", "802");
        ArenaSelectCameraActivity cameras = (ArenaSelectCameraActivity) AppRun.open(pick).get();
        AppRun.pump(500);
        cameras.findViewById(R.id.complete).performClick();
        AppRun.pump(50);
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        AppRun.pump(300);
        assertEquals("请连接摄像头推流，并绑定摄像头", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());
        assertTrue(StandInServer.store().list("rewardRuns").isEmpty());
    }

    /** Job 62: a phone recording is titled, uploaded and sent for review; an empty title is refused. */
    @Test
    public void recordOnPhoneAndPublish() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVideoActivity.class)
                .putExtra("missionId", "801").putExtra("image", "").putExtra("points", 50);
        RecordVideoActivity record = (RecordVideoActivity) AppRun.open(intent).get();
        AppRun.pump(100);
        record.findViewById(R.id.record_button).performClick();
        AppRun.pump(1100);
        assertEquals(View.GONE, record.findViewById(R.id.cancle).getVisibility());
        record.findViewById(R.id.record_button).performClick();
        AppRun.pump(100);
        assertEquals(View.VISIBLE, record.findViewById(R.id.upload).getVisibility());
        record.findViewById(R.id.upload).performClick();
        AppRun.pump(100);
        Intent publish = AppRun.nextStarted();
        assertEquals(PublishBountyVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("801", publish.getStringExtra("missionId"));

        // what the camera would have written: a clip with a first frame
        java.io.File clip = new java.io.File(publish.getStringExtra("path"));
        java.nio.file.Files.write(clip.toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 1,
                android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888));
        PublishBountyVideoActivity page = (PublishBountyVideoActivity) AppRun.open(publish).get();
        AppRun.pump(400);
        page.findViewById(R.id.publish).performClick();
        AppRun.pump(50);
        assertEquals("请输入视频标题", ShadowToast.getTextOfLatestToast());
        ((TextView) page.findViewById(R.id.et_title)).setText("一次成功");
        AppRun.pump(1100);
        page.findViewById(R.id.publish).performClick();
        AppRun.pump(1500);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = null;
        for (JSONObject v : StandInServer.store().findAll("rewardVideos", "userId", "10001")) {
            if ("801".equals(v.getString("rewardId"))) {
                sent = v;
            }
        }
        assertNotNull(sent);
        assertFalse(sent.getString("phoneUrl").isEmpty());
        assertEquals("一次成功", sent.getString("title"));
        assertEquals(0, sent.getIntValue("stage"));
        assertEquals(1, StandInServer.store().find("rewards", "id", "801").getIntValue("status"));
    }

    /** Rule of the camera mission: when the countdown runs out the run times out, and "again" starts a new run. */
    @Test
    public void missionTimesOutAndStartsAgain() throws Exception {
        JSONObject first = StandInServer.store().insert("rewardRuns", JSONObject.parseObject(
                "{\"historyId\":\"h-run-1\",\"userId\":\"10001\",\"rewardId\":\"802\",\"cameraId\":\"cam1\",\"stage\":\"started\"}"));
        com.beltavex.archeryplus.entity.train.CameraType camera = new com.beltavex.archeryplus.entity.train.CameraType();
        camera.setId("cam1");
        ARouter.getInstance().build("/bounty/challenge/").withSerializable("camera", camera).withString("missionId", "802")
                .withString("image", "").withLong("countdown", 30000L).withString("historyId", "h-run-1")
                .navigation(RuntimeEnvironment.getApplication());
        BountyChallengeActivity run = (BountyChallengeActivity) AppRun.open(AppRun.nextStarted()).get();
        assertEquals("00:30", ((TextView) run.findViewById(R.id.time)).getText().toString());
        AppRun.advance(31000);
        assertEquals("00:00", ((TextView) run.findViewById(R.id.time)).getText().toString());
        Dialog timeOut = AppRun.dialog();
        assertNotNull(timeOut);
        AppRun.tap(timeOut, R.id.again);
        AppRun.pump(400);
        assertEquals(2, StandInServer.store().list("rewardRuns").size());
        assertEquals("00:30", ((TextView) run.findViewById(R.id.time)).getText().toString());
        assertEquals("started", first.getString("stage"));
    }
}
