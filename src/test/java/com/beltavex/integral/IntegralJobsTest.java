package com.beltavex.integral;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.ui.drygoods.DryGoodsDetailActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveActivity;
import com.beltavex.shopping.MallTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 127, 128, 130, 131: my points and their records, the daily tasks and claiming their points,
 * task credit reported in the background while watching, and sharing an article; then the rules
 * they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralJobsTest {

    @Before
    public void setUp() throws Exception {
        MallTests.signIn();
    }

    /** The shown list with that id under root (the page of a pager that is on screen). */
    private static RecyclerView shownList(View root) {
        if (root instanceof RecyclerView && root.isShown() && root.getId() == R.id.recycler_view) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JSONObject task(String id) {
        return StandInServer.store().find("tasks", "id", id);
    }

    @Test
    public void pointsBalanceAndRecords() throws Exception {
        StandInServer.store().insert("pointsHistory", StandInServer.obj("userId", MallTests.USER_ID, "points", -30,
                "description", "兑换商品", "timestamp", System.currentTimeMillis()));
        Activity points = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class)).get();
        AppRun.pump(500);
        assertEquals("120", text(points, R.id.total_score));
        assertEquals("+120", text(points, R.id.income));
        assertEquals("-30", text(points, R.id.outgoing));

        points.findViewById(R.id.record).performClick();
        AppRun.pump(100);
        Intent next = AppRun.nextStarted();
        assertEquals(IntegralRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = AppRun.open(next).get();
        AppRun.pump(800);
        assertEquals(1, shownList(records.getWindow().getDecorView()).getAdapter().getItemCount());
        assertNotNull(MallTests.text(records.getWindow().getDecorView(), "新用户礼包"));

        records.findViewById(R.id.rb_out).performClick();
        AppRun.pump(800);
        assertNotNull(MallTests.text(records.getWindow().getDecorView(), "兑换商品"));
    }

    @Test
    public void claimAFinishedDailyTask() throws Exception {
        Activity points = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class)).get();
        AppRun.pump(300);
        points.findViewById(R.id.go_mission).performClick();
        AppRun.pump(100);
        Intent next = AppRun.nextStarted();
        assertEquals(MissionActivity.class.getName(), next.getComponent().getClassName());
        Activity mission = AppRun.open(next).get();
        AppRun.pump(800);
        View root = mission.getWindow().getDecorView();
        assertEquals(3, ((RecyclerView) mission.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        int before = StandInServer.store().userById(MallTests.USER_ID).getIntValue("points");
        MallTests.tapText(root, "领取");
        AppRun.pump(800);
        assertTrue(task("901").getBooleanValue("received"));
        assertEquals(before + 10, StandInServer.store().userById(MallTests.USER_ID).getIntValue("points"));
        Dialog got = AppRun.dialog();
        assertNotNull(got);
        assertEquals("+10积分", ((TextView) got.findViewById(R.id.points)).getText().toString());
        got.dismiss();
        assertNotNull("claimed after the reload", MallTests.text(root, "已完成"));
        assertTrue(MallTests.text(root, "领取") == null);
    }

    @Test
    public void unfinishedTaskSendsTheUserToDoIt() throws Exception {
        task("901").put("received", true);
        Activity mission = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MissionActivity.class)).get();
        AppRun.pump(800);
        MallTests.tapText(mission.getWindow().getDecorView(), "去完成");
        assertTrue(mission.isFinishing());
        assertFalse(task("902").getBooleanValue("received"));
    }

    @Test
    public void watchingALiveEarnsTaskCredit() throws Exception {
        Broadcast broadcast = new Broadcast();
        broadcast.setBroadcastId("1");
        broadcast.setUserId("10002");
        broadcast.setUsername("小王弓箭");
        broadcast.setTitle("直播");
        broadcast.setBroadcastUrl(AppRun.server() + "live/1.flv");
        SeeLiveActivity.go(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get(), broadcast);
        AppRun.open(AppRun.nextStarted());
        AppRun.pump(800);
        assertTrue(task("903").getBooleanValue("finished"));

        task("901").put("received", true);
        Activity mission = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MissionActivity.class)).get();
        AppRun.pump(800);
        MallTests.tapText(mission.getWindow().getDecorView(), "领取");
        AppRun.pump(800);
        assertTrue(task("903").getBooleanValue("received"));
    }

    @Test
    public void shareAnArticleToWechat() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DryGoodsDetailActivity.class);
        intent.putExtra("id", "702");
        intent.putExtra("url", AppRun.server() + "web/news/702");
        Activity article = AppRun.open(intent).get();
        AppRun.pump(800);
        article.findViewById(R.id.share).performClick();
        AppRun.pump(300);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.getContentView().findViewById(R.id.share_friend).performClick();
        AppRun.pump(300);
        String[] shown = OnekeyShare.getLastShown();
        assertEquals(Wechat.NAME, shown[0]);
        assertEquals(AppRun.server() + "web/news/702", shown[2]);
    }
}
