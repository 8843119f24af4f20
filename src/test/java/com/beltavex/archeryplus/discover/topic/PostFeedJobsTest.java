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
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.UserBean;
import com.beltavex.archeryplus.fragment.MyTopicFragment;
import com.beltavex.archeryplus.ui.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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
 * Community jobs on posts: the hot-post feed, likes, reading a post, comments and
 * replies, deleting, my posts, topics, collecting, against the stand-in server (seed user 10001).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PostFeedJobsTest {

    /**
     * Set by openTopicTab; a later detail page hands its result back to this screen.
     */
    private MainActivity main;
    private MyTopicFragment feed;
    /**
     * The intent that opened the detail page, kept so its result can be delivered to main.
     */
    private Intent detailIntent;

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    /** The topic tab shows the banner row, then the posts, most liked first. */
    @Test
    public void hotPostFeedShowsPostsMostLikedFirst() {
        MyTopicFragment feed = openTopicTab();
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        // Position 0 is the banner row, then one row per stored post.
        assertEquals(1 + StandInServer.store().list("posts").size(), list.getAdapter().getItemCount());
        // posts() holds only the posts, without the banner; 503 comes first, with 2 likes against
        // 502's 0.
        assertEquals("503", posts(list).get(0).getId());
        View first = CommunityRun.row(main, "第一次去箭馆，求推荐入门弓");
        assertEquals("第一次去箭馆，求推荐入门弓", ((TextView) first.findViewById(R.id.paper)).getText().toString());
        assertEquals("新手入门", ((TextView) first.findViewById(R.id.tag)).getText().toString());
    }

    /** The heart in the feed likes a post, a second tap takes the like back. */
    @Test
    public void likeAndUnlikeFromTheFeed() {
        MyTopicFragment feed = openTopicTab();
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        JSONObject post = StandInServer.store().find("posts", "id", "502");
        // The like is checked on this same item in the adapter data.
        int index = indexOf(list, "502");
        CommunityRun.tapView(CommunityRun.row(main, post.getString("content")).findViewById(R.id.ivdianzan));
        // Post 502 starts at 0 likes, so one tap gives 1 and the second gives 0.
        assertTrue(AppRun.await(() -> posts(list).get(index).getThumbupCount() == 1));
        assertTrue(Shapes.has(post, "thumbupUsers", "10001"));
        CommunityRun.tapView(CommunityRun.row(main, post.getString("content")).findViewById(R.id.ivdianzan));
        assertTrue(AppRun.await(() -> posts(list).get(index).getThumbupCount() == 0));
        assertFalse(Shapes.has(post, "thumbupUsers", "10001"));
    }

    /** A post opened from the feed shows its text, replies and likers; the author is followed. */
    @Test
    public void readAPostAndFollowItsAuthor() throws Exception {
        PostDetailActivity detail = openDetail("503");
        assertEquals("第一次去箭馆，求推荐入门弓", text(detail, R.id.content));
        RecyclerView replies = detail.findViewById(R.id.recycler_view_reply);
        assertTrue(AppRun.await(() -> replies.getAdapter().getItemCount() == 1));
        assertEquals(2, likers(detail).size());
        assertEquals("2", text(detail, R.id.click_num));

        // 10003 is the author of 503, the one the follow button follows.
        JSONObject author = StandInServer.store().userById("10003");
        CommunityRun.tapView(detail.findViewById(R.id.focus));
        assertTrue(AppRun.await(() -> "已关注".equals(text(detail, R.id.focus))));
        assertTrue(Shapes.has(author, "followers", "10001"));
        CommunityRun.tapView(detail.findViewById(R.id.focus));
        // A second tap unfollows.
        assertTrue(AppRun.await(() -> !Shapes.has(author, "followers", "10001")));
    }

    /** On the detail page: the like there counts up and lists me among the likers. */
    @Test
    public void likeOnTheDetailPage() throws Exception {
        PostDetailActivity detail = openDetail("502");
        assertEquals("0", text(detail, R.id.click_num));
        CommunityRun.tapView(detail.findViewById(R.id.thumb_img));
        assertTrue(AppRun.await(() -> "1".equals(text(detail, R.id.click_num)) && likers(detail).size() == 1));
        assertTrue(Shapes.has(StandInServer.store().find("posts", "id", "502"), "thumbupUsers", "10001"));
    }

    /** A comment typed under the post is sent and shows in the replies; an empty one is not sent. */
    @Test
    public void commentOnAPost() throws Exception {
        PostDetailActivity detail = openDetail("503");
        int before = StandInServer.store().findAll("replies", "postId", "503").size();
        CommunityRun.tapView(detail.findViewById(R.id.send));
        // An empty comment only toasts; no reply is stored.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInServer.store().findAll("replies", "postId", "503").size());

        ((EditText) detail.findViewById(R.id.et_comment)).setText("反曲弓先从 18 磅开始");
        CommunityRun.tapView(detail.findViewById(R.id.send));
        RecyclerView shown = detail.findViewById(R.id.recycler_view_reply);
        assertTrue(AppRun.await(() -> shown.getAdapter().getItemCount() == before + 1));
        List<JSONObject> replies = StandInServer.store().findAll("replies", "postId", "503");
        assertEquals(before + 1, replies.size());
        assertEquals("反曲弓先从 18 磅开始", replies.get(replies.size() - 1).getString("content"));
    }

    /** The bottom bar's @ picks a friend into the comment field, and the comment names that friend. */
    @Test
    public void atAFriendFromTheBottomBar() throws Exception {
        PostDetailActivity detail = openDetail("503");
        CommunityRun.tapView(detail.findViewById(R.id.at));
        Activity friends = CommunityRun.follow(AtUserActivity.class);
        CommunityRun.tap(friends, "小王弓箭");
        CommunityRun.answer(detail, friends);
        EditText field = detail.findViewById(R.id.et_comment);
        // The bottom bar's @ leaves a trailing space after the name.
        assertEquals("@小王弓箭 ", field.getText().toString());

        int before = StandInServer.store().findAll("replies", "postId", "503").size();
        field.append("一起去箭馆");
        CommunityRun.tapView(detail.findViewById(R.id.send));
        assertTrue(AppRun.await(() -> StandInServer.store().findAll("replies", "postId", "503").size() == before + 1));
        List<JSONObject> replies = StandInServer.store().findAll("replies", "postId", "503");
        // The new reply is appended after the existing ones, so it sits at index before.
        assertEquals("@小王弓箭 一起去箭馆", replies.get(before).getString("content"));
        assertEquals("[\"" + StandInServer.store().find("users", "username", "小王弓箭").getString("userId") + "\"]",
                replies.get(before).getJSONArray("to").toJSONString());
    }

    /**
     * A comment opened from the post lists its replies; a reply is sent to it, and a
     * reply to another's reply names the one answered, without the @name.
     */
    @Test
    public void replyToACommentAndToAReply() throws Exception {
        main = CommunityRun.main();
        // User 10002 replies to comment 601 first, so the comment opens with one reply from
        // another user.
        assertEquals(200, CommunityRun.request("10002", "POST", "topic/post/reply-to-reply/601", "{\"content\":\"谢谢\"}"));
        PostDetailActivity detail = openDetail("501");
        // The id of that reply, later expected as the replyTo of the answer to it.
        String answered = StandInServer.store().findAll("subReplies", "parentId", "601").get(0).getString("id");
        CommunityRun.tapView(CommunityRun.row(detail, "厉害！").findViewById(R.id.reply));
        Intent next = AppRun.nextStarted();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        CommentActivity comment = (CommentActivity) AppRun.open(next).get();
        CommunityRun.shownText(comment, "1条回复");
        RecyclerView list = comment.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) comment.findViewById(R.id.et_comment)).setText("一起练");
        CommunityRun.tapView(comment.findViewById(R.id.send));
        // The title counts the replies: 1 before sending, 2 after.
        assertTrue(AppRun.await(() -> "2条回复".equals(text(comment, R.id.title))));
        List<JSONObject> subs = StandInServer.store().findAll("subReplies", "parentId", "601");
        assertEquals(2, subs.size());
        assertEquals("一起练", subs.get(1).getString("content"));

        // answer the other user's reply (now the second row): its @name goes into the field
        CommunityRun.tapView(CommunityRun.row(comment, "谢谢").findViewById(R.id.reply));
        EditText field = comment.findViewById(R.id.et_comment);
        // Here the @name comes without a trailing space.
        assertEquals("@小王弓箭", field.getText().toString());
        field.append("周末见");
        CommunityRun.tapView(comment.findViewById(R.id.send));
        assertTrue(AppRun.await(() -> StandInServer.store().findAll("subReplies", "parentId", "601").size() == 3));
        subs = StandInServer.store().findAll("subReplies", "parentId", "601");
        assertEquals(3, subs.size());
        // The field held "@小王弓箭周末见", but only "周末见" is stored; the @name becomes replyTo.
        assertEquals("周末见", subs.get(2).getString("content"));
        assertEquals(answered, subs.get(2).getString("replyTo"));
    }

    /** Me -> 热门话题 lists all topics; one opens the page of that topic's posts. */
    @Test
    public void allTopicsOpenATopicsPosts() throws Exception {
        Activity all = fromMeTab(R.id.hot_topic, AllTopicActivity.class);
        for (JSONObject t : StandInServer.store().list("topics")) {
            CommunityRun.shownText(all, t.getString("title"));
        }
        CommunityRun.tap(all, "器材交流");
        Activity page = CommunityRun.follow(com.beltavex.archeryplus.ui.topic.TopicPostActivity.class);
        assertTrue(AppRun.await(() -> "器材交流".equals(text(page, R.id.title))));
        // The topic's posts list sits in the fragment tagged "lasttopic".
        Fragment topic = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("lasttopic");
        RecyclerView list = topic.getView().findViewById(R.id.recyclerView);
        // the page loads when its list is laid out with the topic header row on screen (the list's
        // scroll-to-bottom check): the user looks down the page for the posts
        CommunityRun.shownText(page, StandInServer.store().find("posts", "id", "502").getString("content"));
        List<Post> posts = posts(list);
        // Only 502 belongs to 器材交流.
        assertEquals(1, posts.size());
        assertEquals("502", posts.get(0).getId());
    }

    /** Me -> 我的帖子 lists only mine; deleting one, after the confirm, removes it. */
    @Test
    public void myPostsAndDeleteOne() throws Exception {
        Activity mine = fromMeTab(R.id.my_topic, MyPostActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        List<Post> posts = posts(list);
        // User 10001 has exactly one post, 502.
        assertTrue(AppRun.await(() -> posts.size() == 1));
        assertEquals("502", posts.get(0).getId());

        CommunityRun.tapView(CommunityRun.row(mine, "新换的弦，大家看看怎么样").findViewById(R.id.deletepost));
        Dialog confirm = AppRun.dialog();
        assertNotNull(confirm);
        AppRun.tap(confirm, R.id.confirm);
        // posts is the adapter's own list, so the wait sees the row removed.
        assertTrue(AppRun.await(posts::isEmpty));
        assertNull(StandInServer.store().find("posts", "id", "502"));
    }

    /** On the detail page: my own post shows delete (not follow) and leaves after deleting. */
    @Test
    public void deleteMyPostFromItsPage() throws Exception {
        PostDetailActivity detail = openDetail("502");
        // On one's own post the follow button is gone and delete is shown instead.
        assertEquals(View.GONE, detail.findViewById(R.id.focus).getVisibility());
        CommunityRun.tapView(detail.findViewById(R.id.deletepost));
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        assertTrue(AppRun.await(detail::isFinishing));
        assertNull(StandInServer.store().find("posts", "id", "502"));

        // back in the feed, the page's answer (result 1) reloads it without the post
        shadowOf(main).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        // After the reload the feed holds exactly the stored posts.
        assertTrue(AppRun.await(() -> StandInServer.store().list("posts").size() == posts(list).size()));
        for (Post p : posts(list)) {
            assertFalse("502".equals(p.getId()));
        }
    }

    /** The share popup of a post collects it, and a second tap un-collects it. */
    @Test
    public void collectAndUncollectAPost() throws Exception {
        PostDetailActivity detail = openDetail("501");
        JSONObject post = StandInServer.store().find("posts", "id", "501");
        CommunityRun.tapView(detail.findViewById(R.id.more));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(share);
        TextView collect = share.getContentView().findViewById(R.id.collect);
        CommunityRun.tapView(collect);
        // After collecting, the same view's label turns to 取消收藏.
        assertTrue(AppRun.await(() -> "取消收藏".equals(collect.getText().toString())));
        assertTrue(Shapes.has(post, "collectUsers", "10001"));
        CommunityRun.tapView(collect);
        assertTrue(AppRun.await(() -> !Shapes.has(post, "collectUsers", "10001")));
    }

    private MyTopicFragment openTopicTab() {
        if (main == null) {
            main = CommunityRun.main();
        }
        CommunityRun.tapView(main.findViewById(R.id.rb_topic));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTopicFragment) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                // Returns only once every stored post has loaded into the feed.
                assertTrue(AppRun.await(() -> posts(list).size() == StandInServer.store().list("posts").size()));
                return (MyTopicFragment) f;
            }
        }
        // Fails the test when main holds no MyTopicFragment.
        throw new AssertionError("no topic tab");
    }

    /** Opens the post from the hot feed by tapping its row, as the user does. */
    private PostDetailActivity openDetail(String postId) throws Exception {
        feed = openTopicTab();
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        // Drops the intents started so far, so the next one read is the detail page's.
        while (AppRun.nextStarted() != null) {
            // drop what the main screen started
        }
        CommunityRun.tapView(CommunityRun.row(main, StandInServer.store().find("posts", "id", postId).getString("content")));
        Intent next = AppRun.nextStarted();
        assertNotNull(next);
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        detailIntent = next;
        PostDetailActivity detail = (PostDetailActivity) AppRun.open(next).get();
        // loaded: the post (its comment tab then reads "评论N"), its replies and its likers
        int replies = StandInServer.store().findAll("replies", "postId", postId).size();
        com.google.android.material.tabs.TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // Waits for all three loads, e.g. post 503: tab "评论1", one reply row and 2 likers.
        assertTrue(AppRun.await(() -> ("评论" + replies).equals(String.valueOf(tabs.getTabAt(0).getText()))
                && ((RecyclerView) detail.findViewById(R.id.recycler_view_reply)).getAdapter().getItemCount() == replies
                && likers(detail).size() == Shapes.count(StandInServer.store().find("posts", "id", postId), "thumbupUsers")));
        return detail;
    }

    /** Me tab -> the entry with that id: the screen it opens. */
    private Activity fromMeTab(int entry, Class<? extends Activity> screen) throws Exception {
        main = CommunityRun.main();
        CommunityRun.meEntry(main, entry);
        return CommunityRun.follow(screen);
    }

    @SuppressWarnings("unchecked")
    private static List<Post> posts(RecyclerView list) {
        // The adapter's list field itself, so later reads see the page's updates.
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
        // Fails the test rather than return a bad index.
        throw new AssertionError("post " + postId + " not in the list");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
