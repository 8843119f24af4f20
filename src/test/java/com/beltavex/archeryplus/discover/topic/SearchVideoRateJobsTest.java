package com.beltavex.archeryplus.discover.topic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

import static com.beltavex.archeryplus.discover.topic.CommunityRun.answer;
import static com.beltavex.archeryplus.discover.topic.CommunityRun.follow;
import static com.beltavex.archeryplus.discover.topic.CommunityRun.shownText;
import static com.beltavex.archeryplus.discover.topic.CommunityRun.tap;
import static com.beltavex.archeryplus.discover.topic.CommunityRun.tapView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Community jobs from the main screen (seed user 10001): write a video post, rate a bought
 * course, against the stand-in server. Searching is on a screen nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchVideoRateJobsTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    /**
     * Topic tab -> + -> 视频 -> a video, text and a picked topic: uploaded after the
     * confirm, then sent as a video post of that topic; without text nothing is sent.
     */
    @Test
    public void writeAVideoPost() throws Exception {
        // If 75400 is read as milliseconds, it is 75.4 s, which the send screen shows as 1:15 with
        // the part second dropped.
        CommunityRun.video(75400);
        Activity send = CommunityRun.picked(CommunityRun.main(), R.id.video, 1, SendVideoPostActivity.class);
        shownText(send, "1:15");
        tapView(send.findViewById(R.id.topic));
        Activity topics = follow(TopicActivity.class);
        tap(topics, "今日打卡");
        answer(send, topics);
        shownText(send, "\t今日打卡");

        // This is the store's own list, not a copy taken now, so the size check below sees the
        // post when the server adds it.
        List<JSONObject> posts = StandInServer.store().list("posts");
        int before = posts.size();
        tapView(send.findViewById(R.id.send));
        assertEquals("请输入帖子内容", ShadowToast.getTextOfLatestToast());
        // With no dialog, the upload confirm never opened, so an empty post stops before any
        // upload.
        assertNull(AppRun.dialog());

        ((EditText) send.findViewById(R.id.et_content)).setText("新弓试射");
        tapView(send.findViewById(R.id.send));
        assertNotNull(AppRun.dialog());
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        // the screen sends the post on a timer of its own once the video is uploaded
        assertTrue(CommunityRun.awaitAdvancing(() -> posts.size() == before + 1));
        // The new post is appended, so it sits at the old size as its index.
        JSONObject post = posts.get(before);
        assertEquals("video", post.getString("type"));
        assertEquals("新弓试射", post.getString("content"));
        // The topic tapped above, 今日打卡, is held in the seed under id 201.
        assertEquals("201", post.getString("topicId"));
        assertNotNull(post.getString("video"));
        assertTrue(AppRun.await(send::isFinishing));
    }

    /** A course bought on its page is rated with stars and words; each is asked for first. */
    @Test
    public void rateABoughtCourse() throws Exception {
        Activity course = CommunityRun.course(CommunityRun.main(), "反曲弓入门十课");
        tap(course, R.id.buy);
        shownText(course, "已购买");
        tap(course, R.id.elevate);
        View popup = CommunityRun.popup();

        tapView(popup.findViewById(R.id.submmit));
        assertEquals("请输入评价", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.et_elevate)).setText("讲得清楚，练了有用");
        tapView(popup.findViewById(R.id.submmit));
        assertEquals("请选择评价分数", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the server: the store has no evaluation yet.
        assertTrue(StandInServer.store().list("evaluations").isEmpty());

        // Child 3 is the fourth star, so the score stored below is 4.
        tapView(((ViewGroup) popup.findViewById(R.id.indicator)).getChildAt(3));
        assertEquals("还不错，推荐", ((TextView) popup.findViewById(R.id.tips)).getText().toString());
        tapView(popup.findViewById(R.id.submmit));
        assertTrue(AppRun.await(() -> !StandInServer.store().findAll("evaluations", "teachingId", "1201").isEmpty()));
        JSONObject rated = StandInServer.store().findAll("evaluations", "teachingId", "1201").get(0);
        assertEquals(4, rated.getIntValue("score"));
        assertEquals("讲得清楚，练了有用", rated.getString("content"));
        assertTrue(AppRun.await(() -> "评价成功!".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(popup.isShown());
    }
}
