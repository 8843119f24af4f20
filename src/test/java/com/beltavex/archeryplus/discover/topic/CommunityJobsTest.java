/*
 * Drives the community screens under Robolectric on a 360x640dp window as user 10001: each test
 * taps views, then checks what the screens show and what StandInServer.store() holds (posts,
 * uploaded objects, news likes and collections, infoReplies, teachings, reports). The server is
 * started once for the class, and AppRun.settle runs after every test. The private helpers post,
 * article, course and postEditor each open their screen by starting from CommunityRun.main(). The
 * main field carries one MainActivity from course or article into the later me-tab steps of the
 * same test.
 */
package com.beltavex.archeryplus.discover.topic;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.fragment.InfoFragment;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.drygoods.DryGoodsDetailActivity;
import com.beltavex.archeryplus.ui.drygoods.DrygoodsActivity;
import com.beltavex.archeryplus.ui.drygoods.NewsActivity;
import com.beltavex.archeryplus.ui.WebActivity;
import com.yanzhenjie.album.app.AlbumActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;
import server.Shapes;
import server.StandInServer;

import static com.beltavex.archeryplus.discover.topic.CommunityRun.answer;
import static com.beltavex.archeryplus.discover.topic.CommunityRun.follow;
import static com.beltavex.archeryplus.discover.topic.CommunityRun.shown;
import static com.beltavex.archeryplus.discover.topic.CommunityRun.shownText;
import static com.beltavex.archeryplus.discover.topic.CommunityRun.tap;
import static com.beltavex.archeryplus.discover.topic.CommunityRun.tapView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Community jobs from the main screen (seed user 10001): an image post, the find tab's article
 * lists and an article read, liked, collected, commented and shared, courses, collected courses,
 * reports, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CommunityJobsTest {

    /**
     * JUnit makes a new instance for each test, so this starts null in every test. course always
     * replaces it. article sets it only when it is null, so a second article call in the same test
     * reuses the same main screen. The me-tab steps read it after one of those calls.
     */
    private MainActivity main;

    /**
     * Runs once before any test, so all tests of the class share one server. The post tests
     * therefore count the store's posts just before sending and expect before + 1, rather than an
     * absolute number.
     */
    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    /** Two photos, text, an @friend and a picked topic go out as one post. */
    @Test
    public void imagePostGoesOutWithBothPhotosTopicAndFriend() throws Exception {
        // The arguments are width, height pairs (40x30 and 60x20). The check below expects
        // photoWidth 40 for the first photo and 60 for the second, and compares files[i].length()
        // with each upload's stored size. So the post must keep the order the photos were picked
        // in.
        File[] files = CommunityRun.photos(40, 30, 60, 20);
        // Opens the editor with the first two of those photos already picked.
        SendPostActivity send = postEditor(2);
        ((EditText) send.findViewById(R.id.et_content)).setText("今天 30 箭 ");
        tapView(send.findViewById(R.id.at));
        // The @ button opens AtUserActivity. Picking a friend and handing the result back with
        // answer appends "@小王弓箭" after the typed text, which is why the content below reads "今天 30
        // 箭 @小王弓箭".
        Activity friends = follow(AtUserActivity.class);
        tap(friends, "小王弓箭");
        answer(send, friends);
        tapView(send.findViewById(R.id.topic));
        Activity topics = follow(TopicActivity.class);
        tap(topics, "器材交流");
        answer(send, topics);
        // A topic picked from the list is shown with a leading tab, "\t器材交流". A typed topic in
        // postNeedsTextAndATypedTopicNeedsAName shows as "反曲弓" with no tab.
        assertEquals("\t器材交流", ((TextView) send.findViewById(R.id.topic)).getText().toString());

        // The await below re-reads size() on this same list object rather than calling list again.
        List<JSONObject> posts = StandInServer.store().list("posts");
        int before = posts.size();
        tapView(send.findViewById(R.id.send));
        // Send first asks for confirmation. Only the dialog's confirm button starts the upload and
        // the post.
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        assertTrue(AppRun.await(() -> posts.size() == before + 1));
        JSONObject post = posts.get(before);
        assertEquals("今天 30 箭 @小王弓箭", post.getString("content"));
        // The post refers to its topic by id, found here by the topic's title.
        assertEquals(StandInServer.store().find("topics", "title", "器材交流").getString("id"), post.getString("topicId"));
        // "to" holds the mentioned friend's userId as a one-element JSON array, such as ["<that
        // userId>"].
        assertEquals("[\"" + StandInServer.store().find("users", "username", "小王弓箭").getString("userId") + "\"]",
                post.getJSONArray("to").toJSONString());
        JSONArray photos = post.getJSONArray("photos");
        assertEquals(2, photos.size());
        for (int i = 0; i < 2; i++) {
            JSONObject photo = photos.getJSONObject(i);
            // Each photoUrl must resolve to an upload the server stored, in the "archery-topic"
            // bucket, whose size equals the local file's length.
            JSONObject stored = AppRun.uploaded(photo.getString("photoUrl"));
            assertNotNull(stored);
            assertEquals("archery-topic", stored.getString("bucket"));
            assertEquals(files[i].length(), stored.getLongValue("size"));
            assertEquals(i == 0 ? 40 : 60, photo.getIntValue("photoWidth"));
        }
        // The editor finishes once the post has gone out.
        assertTrue(AppRun.await(send::isFinishing));
    }

    /** A photo added through the editor's add cell joins the ones picked before; all go out. */
    @Test
    public void photoAddedInTheEditorKeepsTheEarlierOnes() throws Exception {
        // Three files this time: 40x30, 60x20 and 50x50. The third is left for the album step.
        File[] files = CommunityRun.photos(40, 30, 60, 20, 50, 50);
        SendPostActivity send = postEditor(2);
        // The add cell is found by its text, "review item add photo", not by id.
        tap(send, "review item add photo");
        Activity album = follow(AlbumActivity.class);
        GridView grid = CommunityRun.first(album.getWindow().getDecorView(), GridView.class);
        // The album grid lists all three files. Index 2 is the 50x50 one, which was not picked
        // yet.
        assertTrue(AppRun.await(() -> grid.getChildCount() == 3));
        tapView(grid.getChildAt(2));
        tapView(CommunityRun.first(album.getWindow().getDecorView(), Button.class));   // 完成(n/9)
        RecyclerView cells = send.findViewById(R.id.recycler_photo);
        // Expected: three photo cells plus the add cell.
        AppRun.await(() -> cells.getChildCount() == 4);
        List<String> shownCells = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            View img = cells.getChildAt(i).findViewById(R.id.img);
            // A cell counts as "photo" when its img view is shown; otherwise it is named by the
            // text of its first TextView. This makes the add cell show up by name and in last
            // place.
            shownCells.add(img != null && shown(img) ? "photo" : CommunityRun.first(cells.getChildAt(i), TextView.class).getText().toString());
        }
        assertEquals("[photo, photo, photo, review item add photo]", shownCells.toString());

        ((EditText) send.findViewById(R.id.et_content)).setText("三张");
        tapView(send.findViewById(R.id.topic));
        Activity topics = follow(TopicActivity.class);
        tap(topics, "器材交流");
        answer(send, topics);
        List<JSONObject> posts = StandInServer.store().list("posts");
        int before = posts.size();
        tapView(send.findViewById(R.id.send));
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        assertTrue(AppRun.await(() -> posts.size() == before + 1));
        JSONArray photos = posts.get(before).getJSONArray("photos");
        assertEquals(3, photos.size());
        for (int i = 0; i < 3; i++) {
            // Upload sizes are compared in order, so files[2] (the album pick) must come after the
            // two picked first.
            assertEquals(files[i].length(), AppRun.uploaded(photos.getJSONObject(i).getString("photoUrl")).getLongValue("size"));
        }
    }

    /** Rules: a post needs its text (nothing is sent or uploaded without), a typed topic a name. */
    @Test
    public void postNeedsTextAndATypedTopicNeedsAName() throws Exception {
        CommunityRun.photos(40, 30);
        SendPostActivity send = postEditor(1);
        int posts = StandInServer.store().list("posts").size();
        // With no text, send opens no confirmation dialog. The store then has the same number of
        // posts and no ossObjects, so nothing was uploaded either.
        tapView(send.findViewById(R.id.send));
        assertEquals(null, AppRun.dialog());
        assertEquals(posts, StandInServer.store().list("posts").size());
        assertTrue(StandInServer.store().list("ossObjects").isEmpty());

        tapView(send.findViewById(R.id.topic));
        Activity topics = follow(TopicActivity.class);
        // Confirming an empty topic field shows the "请输入话题" toast and keeps TopicActivity open.
        tapView(topics.findViewById(R.id.topic_ok));
        assertEquals("请输入话题", ShadowToast.getTextOfLatestToast());
        assertFalse(topics.isFinishing());
        ((EditText) topics.findViewById(R.id.topic_input)).setText("反曲弓");
        tapView(topics.findViewById(R.id.topic_ok));
        answer(send, topics);
        // The typed name comes back as the topic, without the tab a picked topic gets.
        assertEquals("反曲弓", ((TextView) send.findViewById(R.id.topic)).getText().toString());
    }

    /**
     * The find tab's news list (推荐 -> 新闻 全部) shows each article's title and day; a row
     * opens the article page.
     */
    @Test
    public void newsListShowsArticlesWithTheirDay() throws Exception {
        MainActivity main = CommunityRun.main();
        tapView(main.findViewById(R.id.rb_find));
        // The 全部 button is looked up inside the parent of the "新闻" header. This taps that
        // section's button rather than another section's.
        tapView(((View) shownText(main, "新闻", R.id.all).getParent()).findViewById(R.id.all));
        Activity news = follow(NewsActivity.class);
        // Article 701 is the one whose row and day are checked.
        JSONObject article = StandInServer.store().find("news", "id", "701");
        TextView title = shownText(news, article.getString("title"));
        View row = (View) title.getParent();
        // The row's day is the article's timestamp formatted as MM/dd in the JVM's default time
        // zone.
        assertEquals(new SimpleDateFormat("MM/dd").format(article.getLongValue("timestamp")),
                ((TextView) row.findViewById(R.id.time)).getText().toString());
        tapView(title);
        // A news row opens WebActivity with the article's own url as the "url" extra.
        assertEquals(article.getString("url"), follow(WebActivity.class).getIntent().getStringExtra("url"));
    }

    /**
     * An article opened from the find tab's list is shown, liked, collected and
     * commented; its page, opened again, counts the comment.
     */
    @Test
    public void articleFromTheFindTabIsLikedCollectedAndCommented() throws Exception {
        // The article helper has already checked that the page shows "评论数 0", the number of
        // infoReplies the store holds for article 702.
        DryGoodsDetailActivity page = article("撒放的三个要点");
        JSONObject article = StandInServer.store().find("news", "id", "702");
        assertEquals("资讯", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("评论数 0", shownText(page, "评论数 0").getText().toString());
        tapView(page.findViewById(R.id.thum_layout));
        // Shapes.has checks that the article's thumbupUsers list contains "10001" once the like
        // has reached the server.
        assertTrue(AppRun.await(() -> Shapes.has(article, "thumbupUsers", "10001")));
        tapView(page.findViewById(R.id.collect_layout));
        assertTrue(AppRun.await(() -> Shapes.has(article, "collectUsers", "10001")));
        tapView(page.findViewById(R.id.comment_layout));
        // The comment button opens a popup window, not a new activity; the input and send button
        // live in that window.
        View window = CommunityRun.popup();
        ((EditText) window.findViewById(R.id.et_input)).setText("第二点最有用");
        tapView(window.findViewById(R.id.send));
        assertTrue(AppRun.await(() -> StandInServer.store().findAll("infoReplies", "infoId", "702").size() == 1));
        assertEquals("第二点最有用", StandInServer.store().findAll("infoReplies", "infoId", "702").get(0).getString("content"));
        // The new reply is expected on the page itself, without reopening it.
        shownText(page, "第二点最有用");

        tapView(page.findViewById(R.id.back));
        DryGoodsDetailActivity again = article("撒放的三个要点");
        // Reopened through the same main screen, the page counts the one reply now stored for 702.
        shownText(again, "评论数 1");
    }

    /** The 资讯 page of the find tab and the 推荐 tab's 资讯 全部 list open their articles. */
    @Test
    public void infoPageAndArticleListOpenTheirArticles() throws Exception {
        MainActivity main = CommunityRun.main();
        tapView(main.findViewById(R.id.rb_find));
        tapView(((View) shownText(main, "资讯", R.id.all).getParent()).findViewById(R.id.all));
        Activity list = follow(DrygoodsActivity.class);
        tap(list, "全国射箭锦标赛落幕");
        Activity page = follow(DryGoodsDetailActivity.class);
        // The title bar follows the article, not the list it came from: 701, opened from the 资讯
        // list, shows "新闻", while 702 shows "资讯".
        assertEquals("新闻", ((TextView) page.findViewById(R.id.title)).getText().toString());
        tapView(page.findViewById(R.id.collect_layout));
        assertTrue(AppRun.await(() -> Shapes.has(StandInServer.store().find("news", "id", "701"), "collectUsers", "10001")));

        tapView(CommunityRun.find(main.findViewById(R.id.tab_layout), "资讯"));
        View infoPage = null;
        // The InfoFragment is a child of the "find" fragment, so it is looked up in that
        // fragment's child manager. If there were several, the last match would be kept.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("find").getChildFragmentManager().getFragments()) {
            if (f instanceof InfoFragment) {
                infoPage = f.getView();
            }
        }
        // The search is limited to the InfoFragment's view. This keeps the same title in the 推荐
        // list from being the one tapped.
        tapView(shownText(main, infoPage, "撒放的三个要点", 0));
        Activity article = follow(DryGoodsDetailActivity.class);
        assertEquals("资讯", ((TextView) article.findViewById(R.id.title)).getText().toString());
    }

    /** The article's share sheet shares its title and link. */
    @Test
    public void articleIsSharedWithItsTitleAndLink() throws Exception {
        DryGoodsDetailActivity page = article("撒放的三个要点");
        tapView(page.findViewById(R.id.share));
        tapView(CommunityRun.popup().findViewById(R.id.share_friend));
        // OnekeyShare.getLastShown() gives the last share: index 1 is the title and index 2 the
        // link. Index 0 is not checked.
        String[] shown = OnekeyShare.getLastShown();
        JSONObject article = StandInServer.store().find("news", "id", "702");
        assertEquals(article.getString("title"), shown[1]);
        assertEquals(article.getString("url"), shown[2]);
    }

    /** An article nobody commented on shows the empty reply row on a phone-sized window. */
    @Test
    public void articleWithoutCommentsShowsTheEmptyRow() throws Exception {
        DryGoodsDetailActivity page = article("全国射箭锦标赛落幕");
        // Article 701 has no replies, so the list should hold exactly one child, the empty row.
        // The condition also waits for recycler_view to exist, since the list may not be inflated
        // yet.
        assertTrue(AppRun.await(() -> page.findViewById(R.id.recycler_view) != null
                && ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.recycler_view)).getChildCount() == 1));
        assertTrue(shown(page.findViewById(R.id.recycler_view)));
    }

    /** The find tab's 教学 全部 opens the teaching page with the courses from the server. */
    @Test
    public void teachingPageListsTheCourses() throws Exception {
        Activity edu = CommunityRun.teaching(CommunityRun.main());
        // Every course in the store's teachings must have its title on the page.
        for (JSONObject course : StandInServer.store().list("teachings")) {
            shownText(edu, course.getString("title"));
        }
    }

    /** The teaching page shows a paid course's price in yuan and diamonds. */
    @Test
    public void teachingPageShowsTheCoursePrice() throws Exception {
        Activity edu = CommunityRun.teaching(CommunityRun.main());
        // The price line joins yuan and diamonds with tab characters: "¥99", "+", "30", "钻石".
        shownText(edu, "¥99\t+\t30\t钻石");
    }

    /**
     * A course opened from the teaching page is collected and bought (a free one); its page
     * then counts me among its learners. Rating asks for the course first.
     */
    @Test
    public void courseIsCollectedAndBought() throws Exception {
        Activity course = course("反曲弓入门十课");
        JSONObject stored = StandInServer.store().find("teachings", "id", "1201");
        // Course 1201 is free. The line separates its parts with two spaces, and the learner count
        // starts at 0.
        shownText(course, "0人已学习  评分 0.0  免费");
        tap(course, R.id.elevate);
        // Rating before buying is refused with the "购买后才能评价" toast.
        assertEquals("购买后才能评价", ShadowToast.getTextOfLatestToast());
        tap(course, R.id.collect);
        assertTrue(AppRun.await(() -> Shapes.has(stored, "collectUsers", "10001")));
        shownText(course, "已收藏");
        tap(course, R.id.buy);
        assertTrue(AppRun.await(() -> Shapes.has(stored, "learners", "10001")));
        shownText(course, "已购买");
        // Buying adds 10001 to learners, and the page's count goes from 0 to 1.
        shownText(course, "1人已学习  评分 0.0  免费");
    }

    /** Me -> 我的课程 lists the course I bought; its row opens its page. */
    @Test
    public void myCoursesListTheBoughtCourse() throws Exception {
        Activity course = course("反曲弓入门十课");
        tap(course, R.id.buy);
        shownText(course, "已购买");
        tapView(course.findViewById(R.id.back));

        // main was set by course(), so the me tab is opened on the same main screen the course
        // came from.
        CommunityRun.meEntry(main, R.id.my_cource);
        Activity mine = follow(com.beltavex.archeryplus.ui.edu.MineEduActivity.class);
        shownText(mine, "已购买 1 门课程");
        // Only the bought course is listed; "复合弓进阶" (not bought here) has no view.
        assertEquals(null, CommunityRun.find(mine.getWindow().getDecorView(), "复合弓进阶"));
        tap(mine, "反曲弓入门十课");
        Activity page = follow(com.beltavex.archeryplus.ui.edu.CourseDetailActivity.class);
        shownText(page, "已购买");
        shownText(page, "1人已学习  评分 0.0  免费");
    }

    /** A collected course is listed under me -> 我的收藏 -> 课程, and un-collected from its page. */
    @Test
    public void collectedCourseIsListedAndUncollected() throws Exception {
        Activity course = course("复合弓进阶");
        tap(course, R.id.collect);
        shownText(course, "已收藏");

        CommunityRun.meEntry(main, R.id.mycollection);
        Activity collections = follow(CollectionActivity.class);
        tap(collections, R.id.rb_course);
        tap(collections, "复合弓进阶");
        Activity page = follow(com.beltavex.archeryplus.ui.edu.CourseDetailActivity.class);
        // Tapping "已收藏" again removes 10001 from course 1202's collectUsers, and the label goes
        // back to "收藏".
        tap(page, "已收藏");
        JSONObject stored = StandInServer.store().find("teachings", "id", "1202");
        assertTrue(AppRun.await(() -> !Shapes.has(stored, "collectUsers", "10001")));
        shownText(page, "收藏");
    }

    /**
     * An article collected on its page is listed under me -> 我的收藏 (干货), opens
     * from there and is un-collected.
     */
    @Test
    public void collectedArticleOpensFromCollections() throws Exception {
        DryGoodsDetailActivity page = article("撒放的三个要点");
        JSONObject article = StandInServer.store().find("news", "id", "702");
        tapView(page.findViewById(R.id.collect_layout));
        assertTrue(AppRun.await(() -> Shapes.has(article, "collectUsers", "10001")));
        tapView(page.findViewById(R.id.back));

        CommunityRun.meEntry(main, R.id.mycollection);
        Activity collections = follow(CollectionActivity.class);
        // The collections row is reached with CommunityRun.touch on the row of that title, not
        // with tap on the text.
        CommunityRun.touch(CommunityRun.row(collections, "撒放的三个要点"));
        DryGoodsDetailActivity again = (DryGoodsDetailActivity) follow(DryGoodsDetailActivity.class);
        shownText(again, "评论数 0");
        tapView(again.findViewById(R.id.collect_layout));
        // Un-collecting from the reopened page removes 10001 from article 702's collectUsers.
        assertTrue(AppRun.await(() -> !Shapes.has(article, "collectUsers", "10001")));
    }

    /** A post's share sheet -> 举报 -> a reason sends the report of that post. */
    @Test
    public void reportAPostWithTheChosenReason() throws Exception {
        Activity post = post("第一次去箭馆，求推荐入门弓");
        tap(post, R.id.more);
        tapView(CommunityRun.popup().findViewById(R.id.report));
        tapView(CommunityRun.find(CommunityRun.popup(), "垃圾广告"));
        assertTrue(AppRun.await(() -> !StandInServer.store().list("reports").isEmpty()));
        // The first stored report is expected to be this one: kind "post", the post's id 503, and
        // the chosen reason as content.
        JSONObject report = StandInServer.store().list("reports").get(0);
        assertEquals("post", report.getString("kind"));
        assertEquals("503", report.getString("targetId"));
        assertEquals("垃圾广告", report.getString("content"));
        assertTrue(AppRun.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Error path: a reply its author deleted meanwhile is not reported, and the user is told. */
    @Test
    public void reportOfADeletedReplyFails() throws Exception {
        Activity post = post("第一次去箭馆，求推荐入门弓");
        tapView(((View) shownText(post, "先从光弓练起").getParent()).findViewById(R.id.reply));
        Activity comment = follow(CommentActivity.class);
        shownText(comment, "先从光弓练起");
        // User 10002 deletes reply 602 straight through the API while the comment page still shows
        // it; 204 confirms the delete.
        assertEquals(204, CommunityRun.request("10002", "DELETE", "topic/post/reply/602", null));
        tap(comment, R.id.report);
        tapView(CommunityRun.find(CommunityRun.popup(), "垃圾广告"));
        AppRun.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Once a toast has appeared, no report must be stored, and the toast must not be the
        // success text.
        assertTrue(StandInServer.store().list("reports").isEmpty());
        assertFalse("举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The topic tab's hot feed, then the post with that text, opened. */
    private static Activity post(String text) throws Exception {
        MainActivity main = CommunityRun.main();
        tapView(main.findViewById(R.id.rb_topic));
        tap(main, text);
        // Static and never touches main, so the report tests do not depend on the field.
        return follow(PostDetailActivity.class);
    }

    private Activity course(String title) throws Exception {
        // Always replaces main, so a later meEntry runs on the screen the course was opened from.
        main = CommunityRun.main();
        return CommunityRun.course(main, title);
    }

    /** The find tab's 推荐 list, then the article row with that title, opened. */
    private DryGoodsDetailActivity article(String title) throws Exception {
        // Reused on a second call, so reopening an article goes through the same main screen.
        if (main == null) {
            main = CommunityRun.main();
        }
        tapView(main.findViewById(R.id.rb_find));
        tap(main, title);
        DryGoodsDetailActivity page = (DryGoodsDetailActivity) follow(DryGoodsDetailActivity.class);
        // Each open checks the page's comment count against the infoReplies the store holds for
        // the article found by title.
        shownText(page, "评论数 " + StandInServer.store().findAll("infoReplies", "infoId",
                StandInServer.store().find("news", "title", title).getString("id")).size());
        return page;
    }

    private static SendPostActivity postEditor(int photos) throws Exception {
        SendPostActivity send = (SendPostActivity) CommunityRun.picked(CommunityRun.main(), R.id.img, photos, SendPostActivity.class);
        // Returns only once DemoCache.getOss() is non-null, so a test's send runs after that value
        // is set.
        assertTrue(AppRun.await(() -> com.beltavex.archeryplus.base.DemoCache.getOss() != null));
        return send;
    }
}
