/*
 * Robolectric tests for a post's video. A tap on the post opens the full-screen play screen, which
 * plays the file's address, and a tap on that screen pauses it. Recreating the play screen must
 * leave the new player playing the same address while the old player stops and holds none. Each
 * test first posts a video as VIEWER, then opens it as HOST from the community feed
 * (videoPostDetail). The @After methods let pending answers and requests finish so that none leaks
 * into the next test.
 */
package com.beltavex.archeryplus.base;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
import com.beltavex.archeryplus.ui.MainActivity;
import com.ksyun.media.player.KSYTextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.beltavex.archeryplus.ui.live.LiveTestSupport.HOST;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.VIEWER;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.as;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.main;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.playing;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.tap;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.tapOpens;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A post's video plays full screen (community tab -> the post -> its video); a tap pauses
 * it and shows the play button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShortVideoPlayJobTest {

    /**
     * The server is started before every test, not once per class.
     */
    @Before
    public void setUp() {
        com.beltavex.archeryplus.ui.live.LiveTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Runs the main looper for 20 ms of real time so answers already delivered are handled.
        AppRun.pump(20);
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        // Bounded at 60 s of real time, like AppRun.await.
        AppRun.settle();
    }

    @Test
    public void playAPostsVideoFullScreenAndPauseIt() throws Exception {
        // The same string is posted as the video and later compared with what the player holds, so
        // both must be built alike.
        String url = AppRun.server() + "files/video-post-1.mp4";
        PostDetailActivity detail = videoPostDetail(url);
        // Tapping singleimg must start ShortVideoPlayKsyActivity; the cast relies on tapOpens
        // returning an instance of the class it is given.
        ShortVideoPlayKsyActivity play = (ShortVideoPlayKsyActivity) tapOpens(detail.findViewById(R.id.singleimg), ShortVideoPlayKsyActivity.class);
        final KSYTextureView player = play.findViewById(R.id.surface);
        // await drives the main looper until the player reports playing, giving up after 60 s of
        // real time.
        assertTrue(AppRun.await(player::isPlaying));
        assertEquals(url, playing(player));
        // The total label must already be filled in once playback runs.
        assertNotEquals("", ((TextView) play.findViewById(R.id.total)).getText().toString());

        // The tap goes to the parent view; it must pause the player and show the play button.
        tap(play.findViewById(R.id.parent));
        assertFalse(player.isPlaying());
        assertTrue(play.findViewById(R.id.playbutton).isShown());
    }

    @Test
    public void turningThePhoneReleasesTheOldScreensPlayer() throws Exception {
        String url = AppRun.server() + "files/video-post-1.mp4";
        PostDetailActivity detail = videoPostDetail(url);
        tap(detail.findViewById(R.id.singleimg));
        // Opened through AppRun.open so the test keeps the controller and reads the screen through
        // it after recreate.
        ActivityController<? extends Activity> play = AppRun.open(AppRun.nextStarted());
        assertTrue(play.get() instanceof ShortVideoPlayKsyActivity);
        final KSYTextureView before = play.get().findViewById(R.id.surface);
        // The player must be running before the turn, so the test checks that a running player is
        // released.
        assertTrue(AppRun.await(before::isPlaying));

        // the phone is turned: the screen is destroyed and made again
        play.get().recreate();
        // Lets the new instance finish its setup before its views are read.
        AppRun.pump(50);
        final KSYTextureView after = play.get().findViewById(R.id.surface);
        // A different surface shows that the screen was rebuilt, not kept.
        assertNotSame(before, after);
        assertTrue(AppRun.await(after::isPlaying));
        assertEquals(url, playing(after));
        // The old player must have stopped and hold no address.
        assertFalse(before.isPlaying());
        assertNull("the destroyed screen's player still holds " + playing(before), playing(before));
    }

    /** VIEWER posts a video; HOST opens it from the community tab, scrolled down the feed to it. */
    private static PostDetailActivity videoPostDetail(String url) throws Exception {
        // Content text is what the feed search below looks for; the video and cover addresses are
        // added after parsing.
        JSONObject post = JSONObject.parseObject("{\"type\":\"video\",\"content\":\"看我射箭\",\"photos\":[]}");
        post.put("video", url);
        post.put("videoCover", AppRun.server() + "files/video-post-1.png");
        // Posted by VIEWER, so HOST later finds it among other users' posts.
        as(VIEWER, "POST", "topic/post", post);

        MainActivity main = main(HOST);
        tap(main.findViewById(R.id.rb_topic));
        final RecyclerView posts = main.findViewById(R.id.recyclerView);
        // The feed must hold more than one item before the search starts.
        assertTrue(AppRun.await(() -> posts.getAdapter().getItemCount() > 1));
        // scrolled down the feed to the post
        for (int i = 0; i < posts.getAdapter().getItemCount() && withText(posts, "看我射箭") == null; i++) {
            // A final copy of i for the lambda.
            final int position = i;
            posts.scrollToPosition(position);
            // Each step scrolls to the next position and waits until that row is bound. The loop
            // stops once the text shows or every row has been visited.
            AppRun.await(() -> posts.findViewHolderForAdapterPosition(position) != null);
        }
        View row = withText(posts, "看我射箭");
        // Climbs from the text view to the RecyclerView's direct child, the whole row a finger
        // taps.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The tap on the row must start PostDetailActivity.
        return (PostDetailActivity) tapOpens(row, PostDetailActivity.class);
    }
}
