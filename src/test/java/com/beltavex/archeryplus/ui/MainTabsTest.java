/*
 * Drives the main screen under Robolectric with a signed-in user, switching tabs through the tab
 * bar and checking that each tab's fragment becomes visible and that its views show data read back
 * from the StandInServer store. Each test resets the store and signs in again before building
 * MainActivity, so a change one test makes to the store, such as turning on the gift pack, does
 * not reach the next. Expected values come from the store instead of constants. Visibility checks
 * go through ShownViews, which counts a view only if it has a size and lies whole inside the
 * window once its scroll view has brought it to the middle.
 */
package com.beltavex.archeryplus.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.GiftBagDialog;
import com.beltavex.archeryplus.fragment.ArrowFragment;
import com.beltavex.archeryplus.fragment.FindFragment;
import com.beltavex.archeryplus.fragment.MeInfoFragment;
import com.beltavex.archeryplus.fragment.MyTopicFragment;
import com.beltavex.archeryplus.ui.edu.BattleHomeActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's tab bar and what its home, find and me tabs show for a
 * signed-in user (seed user 10001) on a phone-sized window, against the stand-in server. Native
 * graphics measure text as a device does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest {

    /**
     * Built fresh for each test after sign-in; tap and shown read their views and fragments from
     * it.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        // Started once for the class; each test then clears its data with StandInServer.reset.
        AppRun.server();
    }

    @Before
    public void signInAndOpen() {
        StandInServer.reset();
        AppRun.signIn("13800000000", "10001");
        // setup() carries the activity through create, start and resume, so its views are laid out
        // before the test reads them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    @Test
    public void tabBarSwitchesBetweenTheTabs() {
        // The home fragment is awaited because the screen may still be loading; the later switches
        // are checked at once after each tap.
        assertTrue(AppRun.await(() -> shown(ArrowFragment.class)));
        tap(R.id.rb_topic);
        assertTrue(shown(MyTopicFragment.class));
        tap(R.id.rb_find);
        assertTrue(shown(FindFragment.class));
        tap(R.id.rb_me);
        assertTrue(shown(MeInfoFragment.class));
        tap(R.id.rb_arrow);
        assertTrue(shown(ArrowFragment.class));

        // The empty loop drains every intent queued so far, so the intent read after the video tap
        // belongs to that tap.
        while (AppRun.nextStarted() != null) {
            // requests of the background work (chat token, socket) start no screen; drop others
        }
        // The video entry opens a separate screen instead of a tab, so it is checked through the
        // started intent.
        tap(R.id.rb_video);
        Intent video = AppRun.nextStarted();
        assertNotNull(video);
        assertEquals(BattleHomeActivity.class.getName(), video.getComponent().getClassName());
    }

    @Test
    public void homeTabShowsBannerMissionsAndFeed() {
        View home = main.findViewById(R.id.scrollView);
        // Every stored post must show as a seen row, each one awaited because the feed arrives by
        // request.
        for (JSONObject post : StandInServer.store().list("posts")) {
            String content = post.getString("content");
            assertTrue("feed row " + content, AppRun.await(() -> ShownViews.seesText(home, content)));
        }
        JSONObject mission = StandInServer.store().list("rewards").get(0);
        View missions = main.findViewById(R.id.view_pager_bounty);
        assertTrue("mission card", AppRun.await(() -> ShownViews.seesText(missions, mission.getString("title"))));
        // The points line is built the way the card shows it, e.g. a mission worth 30 points must
        // read 赢取30积分.
        assertTrue(ShownViews.seesText(missions, "赢取" + mission.getIntValue("points") + "积分"));
        // the jump buttons name where they lead, each as wide and high as the first
        View first = main.findViewById(R.id.tv_go_duizhan);
        int[] jumps = {R.id.tv_go_duizhan, R.id.tv_go_pingji, R.id.tv_go_xunlian, R.id.tv_go_zhibo};
        String[] words = {"对战", "评级", "训练", "直播"};
        for (int i = 0; i < jumps.length; i++) {
            View jump = main.findViewById(jumps[i]);
            assertTrue(words[i], ShownViews.seesText(jump, words[i]));
            // Sizes are compared as WxH strings so a failure shows both, e.g. 80x40 against 80x44;
            // the first button matches itself.
            assertEquals(words[i], first.getWidth() + "x" + first.getHeight(), jump.getWidth() + "x" + jump.getHeight());
        }

        Banner banner = main.findViewById(R.id.banner);
        // Waits until the banner has pages and is on screen before anything is tapped.
        assertTrue("banner", AppRun.await(() -> banner.getViewPager().getAdapter() != null
                && banner.getViewPager().getAdapter().getCount() > 0 && ShownViews.seen(banner)));
        while (AppRun.nextStarted() != null) {
            // drop screens started before the tap
        }
        ViewGroup pages = banner.getViewPager();
        // The pager also holds neighbouring pages, so only pages that are seen get tapped.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (ShownViews.seen(pages.getChildAt(i))) AppRun.tap(pages.getChildAt(i));
        }
        Intent web = AppRun.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The shown page must be the first stored banner, whose url reaches WebActivity as its url
        // extra.
        assertEquals(StandInServer.store().list("banners").get(0).getString("url"), web.getStringExtra("url"));
    }

    @Test
    public void findTabShowsTheRecommendFeed() {
        tap(R.id.rb_find);
        assertTrue(shown(FindFragment.class));
        // The newest item of type news, picked from the store the same way, must be visible in the
        // recommend pager.
        String news = StandInServer.newestFirst(StandInServer.store().findAll("news", "type", "news")).get(0).getString("title");
        View pager = main.findViewById(R.id.view_pager);
        assertTrue("the recommend feed shows the newest news", AppRun.await(() -> ShownViews.seesText(pager, news)));
    }

    @Test
    public void meTabShowsTheProfileSummary() {
        tap(R.id.rb_me);
        JSONObject user = StandInServer.store().userById("10001");
        TextView name = main.findViewById(R.id.nick_name);
        // Awaited because the profile arrives by request; the expected name is the seed user's
        // stored username.
        assertTrue(AppRun.await(() -> user.getString("username").equals(name.getText().toString())));
        assertTrue(ShownViews.seen(name));
        // points as the server holds them (the main screen's daily sign-in may have added some)
        assertTrue(AppRun.await(() -> StandInServer.store().userById("10001").getString("points").equals(
                ((TextView) main.findViewById(R.id.tv_integral)).getText().toString())));
        // Diamond and ticket are compared once, after the name and points waits have shown the
        // profile is loaded.
        assertEquals(user.getString("diamond"), ((TextView) main.findViewById(R.id.tv_diamond)).getText().toString());
        assertEquals(user.getString("ticket"), ((TextView) main.findViewById(R.id.tv_rating_count)).getText().toString());
        assertEquals("未实名", ((TextView) main.findViewById(R.id.name_authen)).getText().toString());
        for (int id : new int[]{R.id.name_authen, R.id.tv_rating_count, R.id.vip_layout, R.id.rl_myorder,
                R.id.my_topic, R.id.mycollection, R.id.score_layout, R.id.tv_integral}) {
            // Each of these views must be seen, with the id's resource name as the failure
            // message.
            assertTrue(main.getResources().getResourceEntryName(id), ShownViews.seen(main.findViewById(id)));
        }
    }

    @Test
    public void giftBagOfferedByTheServerIsShownOnce() {
        // A socket on the app is the sign that the start-up config has been handled, so the check
        // for no gift bag is not made too early.
        assertTrue("the server's config arrived", AppRun.await(() -> ArcheryApp.getInstance().getSocket() != null));
        assertTrue("no gift bag while the server offers none", !(AppRun.dialog() instanceof GiftBagDialog));
        // The flag is changed only in the server's stored config, so a second MainActivity is
        // built to request it again.
        StandInServer.store().settingObject("initConfig").getJSONObject("giftPack").put("available", true);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("the gift bag prompt shows", AppRun.await(() -> AppRun.dialog() instanceof GiftBagDialog));
        assertTrue(!again.isFinishing());
    }

    @After
    public void signOut() {
        // Clears the login held in DemoCache and the stored token, so no signed-in state is left
        // for the next test.
        DemoCache.setLoginBean(null);
        DemoCache.token = "";
        EditorShare.putString("token", "");
    }

    private void tap(int id) {
        AppRun.tap(main.findViewById(id));
    }

    private boolean shown(Class<? extends Fragment> cls) {
        // A fragment counts only if it is an instance of cls and isVisible holds: added, not
        // hidden, with its view attached and shown. A hidden tab fragment still held by the
        // manager does not count.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return true;
        }
        return false;
    }
}
