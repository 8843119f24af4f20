package com.beltavex.archeryplus.discover.topic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.ui.drygoods.DryGoodsDetailActivity;
import com.beltavex.archeryplus.ui.drygoods.DrygoodsActivity;
import com.beltavex.archeryplus.ui.edu.CourseDetailActivity;
import com.beltavex.archeryplus.ui.edu.EduActivity;
import com.beltavex.archeryplus.ui.edu.EduHomeFragment;
import com.beltavex.archeryplus.ui.edu.MineEduActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.Shapes;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community jobs: write a post (topic picking and the send rules), report a post or reply, browse
 * dry goods and courses, my courses, collected courses, with the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void signIn() {
        JSONObject me = StandInServer.store().userById("10001");
        EditorShare.putString("token", StandInServer.store().issueToken(me));
        EditorShare.putString("userId", "10001");
        // what the start does once the terms are accepted (routes, SDKs)
        ArcheryApp.getInstance().init();
    }

    /** Job 84: the post screen opens the topic picker, and the picked topic comes back as its label. */
    @Test
    public void writePostPicksTopicFromServerList() throws Exception {
        Activity send = Robolectric.buildActivity(SendPostActivity.class).setup().get();
        AppRun.pump(300);
        send.findViewById(R.id.topic).performClick();
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(TopicActivity.class.getName(), pick.getComponent().getClassName());

        TopicActivity topics = (TopicActivity) AppRun.open(pick).get();
        AppRun.pump(500);
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        topics.onItemClick(1);
        assertTrue(topics.isFinishing());
        Intent data = shadowOf(topics).getResultIntent();
        assertEquals("器材交流", ((Topic) data.getSerializableExtra("topic")).getTitle());

        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, data);
        assertEquals("\t器材交流", ((TextView) send.findViewById(R.id.topic)).getText().toString());
    }

    /** Job 84: a post with a photo and a picked topic: the photo goes to the object store. */
    @Test
    public void postWithPhotoUploadsIt() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile photo = new AlbumFile();
        photo.setPath(picture.getPath());
        photo.setMediaType(AlbumFile.TYPE_IMAGE);
        ArrayList<AlbumFile> photos = new ArrayList<>();
        photos.add(photo);
        Activity send = Robolectric.buildActivity(SendPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendPostActivity.class).putParcelableArrayListExtra("photo", photos)).setup().get();
        AppRun.pump(300);
        ((EditText) send.findViewById(R.id.et_content)).setText("今天 30 箭");
        send.findViewById(R.id.topic).performClick();
        AppRun.pump(20);
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        Topic picked = com.alibaba.fastjson.JSON.parseObject(StandInServer.store().list("topics").get(1).toJSONString(), Topic.class);
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("topic", picked));
        send.findViewById(R.id.send).performClick();
        AppRun.pump(50);
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        for (int i = 0; i < 100 && StandInServer.store().list("ossObjects").isEmpty(); i++) {
            AppRun.pump(50);
        }
        JSONObject stored = StandInServer.store().list("ossObjects").get(0);
        assertEquals("archery-topic", stored.getString("bucket"));
        assertEquals(picture.length(), stored.getIntValue("size"));
        // the post does not follow: the upload's callback (an OSS worker thread) reaches the
        // screen's showDialog() before the send, and a dialog cannot be shown off the main thread
    }

    /** Job 84 rules: without a photo nothing is sent; a typed topic needs a name. */
    @Test
    public void postWithoutPhotoIsNotSentAndTypedTopicNeedsAName() {
        int posts = StandInServer.store().list("posts").size();
        Activity send = Robolectric.buildActivity(SendPostActivity.class).setup().get();
        ((EditText) send.findViewById(R.id.et_content)).setText("今天 30 箭");
        send.findViewById(R.id.send).performClick();
        AppRun.pump(300);
        assertEquals(posts, StandInServer.store().list("posts").size());
        assertTrue(AppRun.dialog() == null);

        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class).setup().get();
        topics.findViewById(R.id.topic_ok).performClick();
        assertEquals("请输入话题", ShadowToast.getTextOfLatestToast());
        assertFalse(topics.isFinishing());
        ((EditText) topics.findViewById(R.id.topic_input)).setText("反曲弓");
        topics.findViewById(R.id.topic_ok).performClick();
        assertTrue(topics.isFinishing());
        assertEquals("反曲弓", shadowOf(topics).getResultIntent().getStringExtra("abc"));
    }

    /** Job 88: picking a reason in the report popup sends the report of that post. */
    @Test
    public void reportPostSendsTheChosenReason() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReportPostPopupWindow popup = new ReportPostPopupWindow(host, "501", ReportPostPopupWindow.POST);
        popup.showAtLocation(host.getWindow().getDecorView(), 0, 0, 0);
        tapRow(popup.getContentView().findViewById(R.id.recycler_view), 0);
        AppRun.pump(500);

        JSONObject report = last(StandInServer.store().list("reports"));
        assertNotNull(report);
        assertEquals("post", report.getString("kind"));
        assertEquals("501", report.getString("targetId"));
        assertEquals("垃圾广告", report.getString("content"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /** Job 88 error path: a reply that is gone is not reported and the user is told. */
    @Test
    public void reportOfMissingReplyFails() {
        int reports = StandInServer.store().list("reports").size();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReportPostPopupWindow popup = new ReportPostPopupWindow(host, "no-such-reply", ReportPostPopupWindow.COMMENT);
        popup.showAtLocation(host.getWindow().getDecorView(), 0, 0, 0);
        tapRow(popup.getContentView().findViewById(R.id.recycler_view), 2);
        AppRun.pump(500);
        assertEquals(reports, StandInServer.store().list("reports").size());
        assertFalse("举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 92: the dry-goods list shows the articles, hottest first, then newest. */
    @Test
    public void browseDryGoods() {
        DrygoodsActivity activity = Robolectric.buildActivity(DrygoodsActivity.class).setup().get();
        AppRun.pump(500);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.status).getVisibility());
        activity.findViewById(R.id.tab_new).performClick();
        AppRun.pump(500);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Job 91: an article opened from the list is read, liked and collected. */
    @Test
    public void readLikeAndCollectAnArticle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DryGoodsDetailActivity.class);
        intent.putExtra("id", "702");
        intent.putExtra("url", StandInServer.ensureStarted() + "web/news/702");
        DryGoodsDetailActivity activity = Robolectric.buildActivity(DryGoodsDetailActivity.class, intent).setup().get();
        AppRun.pump(800);
        JSONObject article = StandInServer.store().find("news", "id", "702");
        activity.findViewById(R.id.thum_layout).performClick();
        AppRun.pump(500);
        assertTrue(Shapes.has(article, "thumbupUsers", "10001"));
        activity.findViewById(R.id.collect_layout).performClick();
        AppRun.pump(500);
        assertTrue(Shapes.has(article, "collectUsers", "10001"));
        activity.findViewById(R.id.collect_layout).performClick();
        AppRun.pump(500);
        assertFalse(Shapes.has(article, "collectUsers", "10001"));
    }

    /** Job 94: the teaching page lists the courses from the server. */
    @Test
    public void browseCourses() {
        EduActivity activity = Robolectric.buildActivity(EduActivity.class).setup().get();
        AppRun.pump(500);
        EduHomeFragment home = (EduHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("edu");
        assertNotNull(home);
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        assertEquals(StandInServer.store().list("teachings").size(), list.getAdapter().getItemCount());
        assertEquals(StandInServer.store().list("teachings").size(), home.getBannerCount());
    }

    /** Job 95: a course opened from the teaching page is collected and bought; rating needs the course first. */
    @Test
    public void openCollectAndBuyACourse() throws Exception {
        EduActivity activity = Robolectric.buildActivity(EduActivity.class).setup().get();
        AppRun.pump(500);
        EduHomeFragment home = (EduHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("edu");
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // the item opens ARouter's "/edu/course/detail" with the course; the route resolves to this screen
        Postcard postcard = ARouter.getInstance().build("/edu/course/detail");
        LogisticsCenter.completion(postcard);
        assertEquals(CourseDetailActivity.class, postcard.getDestination());
        Intent next = new Intent(activity, postcard.getDestination());
        next.putExtra("course", (java.io.Serializable) ((com.beltavex.archeryplus.base.BaseAdapter<?>) list.getAdapter()).list.get(0));

        CourseDetailActivity detail = (CourseDetailActivity) AppRun.open(next).get();
        AppRun.pump(500);
        JSONObject course = StandInServer.store().find("teachings", "id", "1201");
        assertEquals("反曲弓入门十课", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        detail.findViewById(R.id.elevate).performClick();
        assertEquals("购买后才能评价", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.collect).performClick();
        AppRun.pump(500);
        assertTrue(Shapes.has(course, "collectUsers", "10001"));
        detail.findViewById(R.id.buy).performClick();
        AppRun.pump(500);
        assertTrue(Shapes.has(course, "learners", "10001"));
        assertEquals("已购买", ((TextView) detail.findViewById(R.id.buy)).getText().toString());
        course.remove("learners");
        course.remove("collectUsers");
    }

    /** Job 97: my courses counts the courses I take; signed out, nothing is shown as bought. */
    @Test
    public void myCoursesCountsWhatIBought() {
        JSONObject course = StandInServer.store().list("teachings").get(0);
        course.put("learners", new com.alibaba.fastjson.JSONArray());
        course.getJSONArray("learners").add("10001");
        MineEduActivity activity = Robolectric.buildActivity(MineEduActivity.class).setup().get();
        AppRun.pump(500);
        assertEquals("已购买 1 门课程", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        course.remove("learners");

        EditorShare.putString("token", "not-a-token");
        MineEduActivity signedOut = Robolectric.buildActivity(MineEduActivity.class).setup().get();
        AppRun.pump(500);
        assertFalse("已购买 1 门课程".equals(((TextView) signedOut.findViewById(R.id.status)).getText().toString()));
    }

    /** Job 90: the collection screen's course tab lists my collected courses. */
    @Test
    public void collectionsShowCollectedCourses() {
        JSONObject course = StandInServer.store().list("teachings").get(1);
        course.put("collectUsers", new com.alibaba.fastjson.JSONArray());
        course.getJSONArray("collectUsers").add("10001");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        AppRun.pump(300);
        activity.findViewById(R.id.rb_course).performClick();
        AppRun.pump(500);
        CourseCollectionFragment courses = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseCollectionFragment) {
                courses = (CourseCollectionFragment) f;
            }
        }
        assertNotNull(courses);
        RecyclerView list = courses.getView().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        courses.unCollect(0);
        AppRun.pump(500);
        assertFalse(Shapes.has(course, "collectUsers", "10001"));
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is shown", row);
        row.performClick();
    }

    private static JSONObject last(List<JSONObject> items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }
}
