package com.beltavex.archeryplus.discover.topic;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.edu.Edu;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.entity.topic.Recommend;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.fragment.find.SearchFindActivity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.ui.edu.CourseDetailActivity;
import com.beltavex.archeryplus.ui.gym.GymDetailActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community jobs (issue 8): search posts, gyms and news; write a video post; rate a course, against
 * the stand-in server (seed user 10001).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchVideoRateJobsTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void signIn() throws Exception {
        StandInServer.reset();
        EditorShare.putFirst(false);
        DemoCache.setLoginBean(null);
        DemoCache.token = "";
        String token = StandInServer.store().signIn("13800000000");
        EditorShare.putString("token", token);
        EditorShare.putString("userId", "10001");
        DemoCache.setUserHomepage(HttpManager.getInstance().getApiService().getMineHomepage("Bearer " + token).execute().body());
        ArcheryApp.getInstance().init();
        while (AppRun.nextStarted() != null) {
            // drop screens started by earlier tests
        }
    }

    /** Job 93: a search lists the matching gyms and news; a gym row opens that gym; no match shows the tip. */
    @Test
    @SuppressWarnings("unchecked")
    public void searchFindsGymsAndNews() {
        SearchFindActivity search = Robolectric.buildActivity(SearchFindActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("射箭");
        search.findViewById(R.id.search).performClick();
        AppRun.pump(500);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        List<Recommend> results = ((BaseAdapter<Recommend>) list.getAdapter()).list;
        assertEquals(3, results.size());
        assertEquals("gym", results.get(0).getType());
        assertEquals("朝阳射箭馆", results.get(0).getGym().getName());
        assertEquals("info", results.get(2).getType());
        assertEquals("全国射箭锦标赛落幕", results.get(2).getInfo().getTitle());

        row(list, 0).performClick();
        Intent gym = AppRun.nextStarted();
        assertEquals(GymDetailActivity.class.getName(), gym.getComponent().getClassName());
        assertEquals("301", ((GymBean) gym.getSerializableExtra("gymBean")).getId());

        ((EditText) search.findViewById(R.id.et_search)).setText("没有这个词");
        search.findViewById(R.id.search).performClick();
        AppRun.pump(500);
        assertEquals(0, results.size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tips).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Job 85: a picked video with text and topic is uploaded after the confirm, then sent as a
     * video post of that topic; without text nothing is sent.
     */
    @Test
    public void writeAVideoPost() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "75400");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        Topic topic = new Topic();
        topic.setId("201");
        topic.setTitle("今日打卡");
        // what LastTopicFragment passes for a video picked on a topic's page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendVideoPostActivity.class);
        intent.putExtra("videopath", video.getPath());
        intent.putExtra("video", topic);
        intent.putExtra("crop", false);
        SendVideoPostActivity send = Robolectric.buildActivity(SendVideoPostActivity.class, intent).setup().get();
        AppRun.pump(500);
        assertEquals("1:15", ((TextView) send.findViewById(R.id.video_duration)).getText().toString());
        assertEquals("\t今日打卡", ((TextView) send.findViewById(R.id.topic)).getText().toString());

        int posts = StandInServer.store().list("posts").size();
        send.findViewById(R.id.send).performClick();
        AppRun.pump(100);
        assertEquals("请输入帖子内容", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.dialog());

        ((EditText) send.findViewById(R.id.et_content)).setText("新弓试射");
        send.findViewById(R.id.send).performClick();
        AppRun.pump(100);
        Dialog confirm = AppRun.dialog();
        assertNotNull(confirm);
        AppRun.tap(confirm, R.id.confirm);
        AppRun.pump(1000);
        AppRun.advance(2500);
        AppRun.pump(500);
        List<JSONObject> all = StandInServer.store().list("posts");
        assertEquals(posts + 1, all.size());
        JSONObject post = all.get(all.size() - 1);
        assertEquals("video", post.getString("type"));
        assertEquals("新弓试射", post.getString("content"));
        assertEquals("201", post.getString("topicId"));
        assertNotNull(post.getString("video"));
        assertTrue(send.isFinishing());
    }

    /** Job 96: a bought course is rated with stars and words; each is asked for first. */
    @Test
    public void rateABoughtCourse() throws Exception {
        JSONObject course = StandInServer.store().find("teachings", "id", "1201");
        course.put("learners", new JSONArray());
        course.getJSONArray("learners").add("10001");
        Edu edu = new Edu();
        edu.setId("1201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("course", edu);
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        AppRun.pump(500);
        detail.findViewById(R.id.elevate).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        View popup = window.getContentView();

        popup.findViewById(R.id.submmit).performClick();
        AppRun.pump(50);
        assertEquals("请输入评价", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.et_elevate)).setText("讲得清楚，练了有用");
        popup.findViewById(R.id.submmit).performClick();
        AppRun.pump(50);
        assertEquals("请选择评价分数", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.store().list("evaluations").isEmpty());

        ((ViewGroup) popup.findViewById(R.id.indicator)).getChildAt(3).performClick();
        assertEquals("还不错，推荐", ((TextView) popup.findViewById(R.id.tips)).getText().toString());
        popup.findViewById(R.id.submmit).performClick();
        AppRun.pump(500);
        List<JSONObject> rated = StandInServer.store().findAll("evaluations", "teachingId", "1201");
        assertEquals(1, rated.size());
        assertEquals(4, rated.get(0).getIntValue("score"));
        assertEquals("讲得清楚，练了有用", rated.get(0).getString("content"));
        assertEquals("评价成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(!window.isShowing());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is shown", row);
        return row;
    }
}
