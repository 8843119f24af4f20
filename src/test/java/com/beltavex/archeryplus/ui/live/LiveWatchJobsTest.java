package com.beltavex.archeryplus.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.live.multy.SeeMultyActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveFragment;
import com.beltavex.archeryplus.ui.match.SeeMatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMHub;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.StandInServer;

import static com.beltavex.archeryplus.ui.live.LiveTestSupport.HOST;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.VIEWER;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.as;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.fragment;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.layOut;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.liveHome;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.lives;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.main;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.shows;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.tap;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.tapOpens;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching jobs of the live area, from the main screen (home tab -> 直播 -> 直播与教学): the live
 * and teaching home (78), its list of lives (68), a personal live (69), a battle live (70) and its
 * end (72), a contest live (71), replays (73), my videos (74), and the rules of the watch screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LiveWatchJobsTest {

    @Before
    public void setUp() {
        LiveTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppRun.pump(20);
    }

    @Test
    public void job78_liveAndTeachingHomeShowsTheLivesAndTheCourses() throws Exception {
        as(HOST, "POST", "weiguan", JSONObject.parseObject("{\"title\":\"周末练箭\"}"));
        FragmentActivity home = liveHome(main(VIEWER));
        assertEquals("直播与教学", text(home.getWindow().getDecorView(), R.id.title));
        assertTrue(AppRun.await(() -> shows(home.getWindow().getDecorView(), R.id.live_count, "正在直播 1")));
        RecyclerView courses = home.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> courses.getChildCount() > 0));
        assertEquals(StandInServer.store().list("teachings").get(0).getString("title"), text(courses.getChildAt(0), R.id.name));
        View row = lives(home, 1).getChildAt(0);
        assertTrue(row.isShown());
        assertEquals("周末练箭", text(row, R.id.title));
    }
}
