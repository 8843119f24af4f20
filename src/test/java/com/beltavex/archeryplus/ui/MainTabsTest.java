package com.beltavex.archeryplus.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.AppRun;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.GiftBagDialog;
import com.beltavex.archeryplus.fragment.ArrowFragment;
import com.beltavex.archeryplus.fragment.DiscoverFragment;
import com.beltavex.archeryplus.fragment.FindFragment;
import com.beltavex.archeryplus.fragment.MeInfoFragment;
import com.beltavex.archeryplus.fragment.MyTopicFragment;
import com.beltavex.archeryplus.ui.edu.BattleHomeActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Issue 3, jobs 8-11: the main screen's tab bar and what its home, find and me tabs show for a
 * signed-in user (seed user 10001), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void signInAndOpen() {
        StandInServer.reset();
        EditorShare.putFirst(false);
        ArcheryApp.getInstance().init();
        DemoCache.setLoginBean(null);
        DemoCache.token = "";
        EditorShare.putString("token", StandInServer.store().signIn("13800000000"));
        EditorShare.putString("userId", "10001");
        while (AppRun.nextStarted() != null) {
            // drop screens started by earlier tests
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.pump(800);
    }

    @Test
    public void job8_tabBarSwitchesBetweenTheTabs() {
        assertTrue(shown(ArrowFragment.class));
        tap(R.id.rb_topic);
        assertTrue(shown(MyTopicFragment.class));
        tap(R.id.rb_find);
        assertTrue(shown(FindFragment.class));
        tap(R.id.rb_me);
        assertTrue(shown(MeInfoFragment.class));
        tap(R.id.rb_arrow);
        assertTrue(shown(ArrowFragment.class));

        while (AppRun.nextStarted() != null) {
            // requests of the background work (chat token, socket) start no screen; drop others
        }
        tap(R.id.rb_video);
        Intent video = AppRun.nextStarted();
        assertNotNull(video);
        assertEquals(BattleHomeActivity.class.getName(), video.getComponent().getClassName());
    }

    @Test
    public void job9_homeTabShowsHotPosts() {
        assertTrue(shown(ArrowFragment.class));
        RecyclerView posts = main.findViewById(R.id.home_recycleView);
        assertNotNull(posts.getAdapter());
        assertTrue("hot posts from the server", posts.getAdapter().getItemCount() > 0);
    }

    @Test
    public void job10_findTabShowsTheRecommendFeed() {
        tap(R.id.rb_find);
        AppRun.pump(800);
        assertTrue(shown(FindFragment.class));
        Fragment find = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) find = f;
        }
        boolean feed = false;
        for (Fragment f : find.getChildFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                feed = list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        }
        assertTrue("the recommend feed shows items", feed);
    }

    @Test
    public void job11_meTabShowsTheProfileSummary() {
        tap(R.id.rb_me);
        AppRun.pump(500);
        View me = main.findViewById(R.id.nick_name);
        assertNotNull(me);
        assertEquals("测试射手", ((TextView) me).getText().toString());
        // points as the server holds them (the main screen's daily sign-in may have added some)
        JSONObject user = StandInServer.store().userById("10001");
        assertEquals(user.getString("points"), ((TextView) main.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("50", ((TextView) main.findViewById(R.id.tv_diamond)).getText().toString());
    }

    @Test
    public void job8_giftBagOfferedByTheServerIsShownOnce() {
        assertTrue("no gift bag while the server offers none", !(AppRun.dialog() instanceof GiftBagDialog));
        StandInServer.store().settingObject("initConfig").getJSONObject("giftPack").put("available", true);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.pump(800);
        assertTrue("the gift bag prompt shows", AppRun.dialog() instanceof GiftBagDialog);
        assertTrue(!again.isFinishing());
    }

    @After
    public void signOut() {
        DemoCache.setLoginBean(null);
        DemoCache.token = "";
        EditorShare.putString("token", "");
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        AppRun.pump(300);
    }

    private boolean shown(Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return true;
        }
        return false;
    }
}
