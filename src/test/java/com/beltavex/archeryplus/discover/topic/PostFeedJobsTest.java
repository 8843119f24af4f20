package com.beltavex.archeryplus.discover.topic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.UserBean;
import com.beltavex.archeryplus.fragment.MyTopicFragment;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Shapes;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community jobs on posts (issue 8): the hot-post feed, likes, reading a post, comments and
 * replies, deleting, my posts, topics, collecting, against the stand-in server (seed user 10001).
 */
@RunWith(RobolectricTestRunner.class)
public class PostFeedJobsTest {

    private String token;
    private MainActivity main;
    private MyTopicFragment feed;
    private Intent detailIntent;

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
        token = StandInServer.store().signIn("13800000000");
        EditorShare.putString("token", token);
        EditorShare.putString("userId", "10001");
        DemoCache.setUserHomepage(HttpManager.getInstance().getApiService().getMineHomepage("Bearer " + token).execute().body());
        ArcheryApp.getInstance().init();
        while (AppRun.nextStarted() != null) {
            // drop screens started by earlier tests
        }
    }

    /** Job 79: the topic tab shows the banner row, then the posts, most liked first. */
    @Test
    public void hotPostFeedShowsPostsMostLikedFirst() {
        MyTopicFragment feed = openTopicTab();
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        assertEquals(1 + StandInServer.store().list("posts").size(), list.getAdapter().getItemCount());
        View first = row(list, 1);
        assertEquals("第一次去箭馆，求推荐入门弓", ((TextView) first.findViewById(R.id.paper)).getText().toString());
        assertEquals("新手入门", ((TextView) first.findViewById(R.id.tag)).getText().toString());
    }

    /** Job 81: the heart in the feed likes a post, a second tap takes the like back. */
    @Test
    public void likeAndUnlikeFromTheFeed() {
        MyTopicFragment feed = openTopicTab();
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        JSONObject post = StandInServer.store().find("posts", "id", "502");
        int index = indexOf(list, "502");
        row(list, index + 1).findViewById(R.id.ivdianzan).performClick();
        AppRun.pump(500);
        assertTrue(Shapes.has(post, "thumbupUsers", "10001"));
        assertEquals(1, posts(list).get(index).getThumbupCount());
        row(list, index + 1).findViewById(R.id.ivdianzan).performClick();
        AppRun.pump(500);
        assertFalse(Shapes.has(post, "thumbupUsers", "10001"));
        assertEquals(0, posts(list).get(index).getThumbupCount());
    }

    /** Job 82: a post opened from the feed shows its text, replies and likers; the author is followed. */
    @Test
    public void readAPostAndFollowItsAuthor() throws Exception {
        PostDetailActivity detail = openDetail("503");
        assertEquals("第一次去箭馆，求推荐入门弓", text(detail, R.id.content));
        RecyclerView replies = detail.findViewById(R.id.recycler_view_reply);
        assertEquals(1, replies.getAdapter().getItemCount());
        assertEquals(2, likers(detail).size());
        assertEquals("2", text(detail, R.id.click_num));

        JSONObject author = StandInServer.store().userById("10003");
        detail.findViewById(R.id.focus).performClick();
        AppRun.pump(500);
        assertTrue(Shapes.has(author, "followers", "10001"));
        assertEquals("已关注", text(detail, R.id.focus));
        detail.findViewById(R.id.focus).performClick();
        AppRun.pump(500);
        assertFalse(Shapes.has(author, "followers", "10001"));
    }

    /** Job 81 on the detail page: the like there counts up and lists me among the likers. */
    @Test
    public void likeOnTheDetailPage() throws Exception {
        PostDetailActivity detail = openDetail("502");
        assertEquals("0", text(detail, R.id.click_num));
        detail.findViewById(R.id.thumb_img).performClick();
        AppRun.pump(800);
        assertTrue(Shapes.has(StandInServer.store().find("posts", "id", "502"), "thumbupUsers", "10001"));
        assertEquals("1", text(detail, R.id.click_num));
        assertEquals(1, likers(detail).size());
    }

    /** Job 83: a comment typed under the post is sent and shows in the replies; an empty one is not sent. */
    @Test
    public void commentOnAPost() throws Exception {
        PostDetailActivity detail = openDetail("503");
        int before = StandInServer.store().findAll("replies", "postId", "503").size();
        detail.findViewById(R.id.send).performClick();
        AppRun.pump(300);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInServer.store().findAll("replies", "postId", "503").size());

        ((EditText) detail.findViewById(R.id.et_comment)).setText("反曲弓先从 18 磅开始");
        detail.findViewById(R.id.send).performClick();
        AppRun.pump(800);
        List<JSONObject> replies = StandInServer.store().findAll("replies", "postId", "503");
        assertEquals(before + 1, replies.size());
        assertEquals("反曲弓先从 18 磅开始", replies.get(replies.size() - 1).getString("content"));
        assertEquals(before + 1, ((RecyclerView) detail.findViewById(R.id.recycler_view_reply)).getAdapter().getItemCount());
    }

    /**
     * Job 83: a comment opened from the post lists its replies; a reply is sent to it, and a
     * reply to another's reply names the one answered, without the @name.
     */
    @Test
    public void replyToACommentAndToAReply() throws Exception {
        StandInServer.store().insert("subReplies", StandInServer.obj("id", "6011", "parentId", "601", "userId", "10002",
                "content", "谢谢", "timestamp", 1704074400000L));
        PostDetailActivity detail = openDetail("501");
        row(detail.findViewById(R.id.recycler_view_reply), 0).findViewById(R.id.reply).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        CommentActivity comment = (CommentActivity) AppRun.open(next).get();
        AppRun.pump(500);
        assertEquals("1条回复", text(comment, R.id.title));
        RecyclerView list = comment.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) comment.findViewById(R.id.et_comment)).setText("一起练");
        comment.findViewById(R.id.send).performClick();
        AppRun.pump(500);
        List<JSONObject> subs = StandInServer.store().findAll("subReplies", "parentId", "601");
        assertEquals(2, subs.size());
        assertEquals("一起练", subs.get(1).getString("content"));
        assertEquals("2条回复", text(comment, R.id.title));

        // answer the other user's reply (now the second row): its @name goes into the field
        row(list, 1).findViewById(R.id.reply).performClick();
        EditText field = comment.findViewById(R.id.et_comment);
        assertEquals("@小王弓箭", field.getText().toString());
        field.append("周末见");
        comment.findViewById(R.id.send).performClick();
        AppRun.pump(500);
        subs = StandInServer.store().findAll("subReplies", "parentId", "601");
        assertEquals(3, subs.size());
        assertEquals("周末见", subs.get(2).getString("content"));
        assertEquals("6011", subs.get(2).getString("replyTo"));
    }

    /** Job 80: all topics are listed; one opens the page of that topic's posts. */
    @Test
    @Config(qualifiers = "w411dp-h820dp-xxhdpi")
    public void allTopicsOpenATopicsPosts() throws Exception {
        AllTopicActivity all = Robolectric.buildActivity(AllTopicActivity.class).setup().get();
        AppRun.pump(500);
        RecyclerView topics = all.findViewById(R.id.recycler_view);
        assertEquals(StandInServer.store().list("topics").size(), topics.getAdapter().getItemCount());
        all.onItemClick(1);
        Intent next = AppRun.nextStarted();
        assertEquals(com.beltavex.archeryplus.ui.topic.TopicPostActivity.class.getName(), next.getComponent().getClassName());
        Activity page = AppRun.open(next).get();
        AppRun.pump(800);
        assertEquals("器材交流", text(page, R.id.title));
        Fragment topic = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("lasttopic");
        RecyclerView list = topic.getView().findViewById(R.id.recyclerView);
        // the page loads when its list is first laid out with the topic header row on screen (the
        // list's scroll-to-bottom check); a phone-sized screen holds that row
        AppRun.advance(200);
        AppRun.pump(500);
        List<Post> posts = posts(list);
        assertEquals(1, posts.size());
        assertEquals("502", posts.get(0).getId());
    }

    /** Job 89 and 86: my posts lists only mine; deleting one, after the confirm, removes it. */
    @Test
    public void myPostsAndDeleteOne() {
        MyPostActivity mine = Robolectric.buildActivity(MyPostActivity.class).setup().get();
        AppRun.pump(500);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        List<Post> posts = posts(list);
        assertEquals(1, posts.size());
        assertEquals("502", posts.get(0).getId());

        row(list, 1).findViewById(R.id.deletepost).performClick();
        Dialog confirm = AppRun.dialog();
        assertNotNull(confirm);
        AppRun.tap(confirm, R.id.confirm);
        AppRun.pump(500);
        assertNull(StandInServer.store().find("posts", "id", "502"));
        assertEquals(0, posts.size());
    }

    /** Job 86 on the detail page: my own post shows delete (not follow) and leaves after deleting. */
    @Test
    public void deleteMyPostFromItsPage() throws Exception {
        PostDetailActivity detail = openDetail("502");
        assertEquals(View.GONE, detail.findViewById(R.id.focus).getVisibility());
        detail.findViewById(R.id.deletepost).performClick();
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        AppRun.pump(500);
        assertNull(StandInServer.store().find("posts", "id", "502"));
        assertTrue(detail.isFinishing());

        // back in the feed, the page's answer (result 1) reloads it without the post
        shadowOf(main).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppRun.pump(500);
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        assertEquals(StandInServer.store().list("posts").size(), posts(list).size());
        for (Post p : posts(list)) {
            assertFalse("502".equals(p.getId()));
        }
    }

    /** Job 87: the share popup of a post collects it, and a second tap un-collects it. */
    @Test
    public void collectAndUncollectAPost() throws Exception {
        PostDetailActivity detail = openDetail("501");
        JSONObject post = StandInServer.store().find("posts", "id", "501");
        detail.findViewById(R.id.more).performClick();
        AppRun.pump(100);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(share);
        TextView collect = share.getContentView().findViewById(R.id.collect);
        collect.performClick();
        AppRun.pump(500);
        assertTrue(Shapes.has(post, "collectUsers", "10001"));
        assertEquals("取消收藏", collect.getText().toString());
        collect.performClick();
        AppRun.pump(500);
        assertFalse(Shapes.has(post, "collectUsers", "10001"));
    }

    private MyTopicFragment openTopicTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.pump(800);
        main.findViewById(R.id.rb_topic).performClick();
        AppRun.pump(800);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTopicFragment) {
                return (MyTopicFragment) f;
            }
        }
        throw new AssertionError("no topic tab");
    }

    /** Opens the post from the hot feed by tapping its row, as the user does. */
    private PostDetailActivity openDetail(String postId) throws Exception {
        feed = openTopicTab();
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        while (AppRun.nextStarted() != null) {
            // drop what the main screen started
        }
        row(list, indexOf(list, postId) + 1).performClick();
        AppRun.pump(100);
        Intent next = AppRun.nextStarted();
        assertNotNull(next);
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        detailIntent = next;
        PostDetailActivity detail = (PostDetailActivity) AppRun.open(next).get();
        AppRun.pump(800);
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static List<Post> posts(RecyclerView list) {
        return ((BaseAdapter<Post>) list.getAdapter()).list;
    }

    @SuppressWarnings("unchecked")
    private static List<UserBean> likers(Activity detail) {
        return ((BaseAdapter<UserBean>) ((RecyclerView) detail.findViewById(R.id.recycler_view_thum)).getAdapter()).list;
    }

    private static int indexOf(RecyclerView list, String postId) {
        List<Post> posts = posts(list);
        for (int i = 0; i < posts.size(); i++) {
            if (postId.equals(posts.get(i).getId())) {
                return i;
            }
        }
        throw new AssertionError("post " + postId + " not in the list");
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is shown", row);
        return row;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
