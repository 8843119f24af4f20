package com.beltavex.integral;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.train.RoundArrow;
import com.beltavex.archeryplus.entity.train.TagBean;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.drygoods.DryGoodsDetailActivity;
import com.beltavex.archeryplus.ui.train.BaseTrainInputActivity;
import com.beltavex.archeryplus.ui.train.TrainHomeActivity;
import com.beltavex.archeryplus.ui.train.TrainPrepareActivity;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.shopping.MallTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the main screen: my points and their records (the daily sign-in's
 * among them), the daily tasks and claiming the points of one I did (a training), and sharing an
 * article from the find tab; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class IntegralJobsTest {

    /** The main screen once its daily sign-in reached the server. */
    private static MainActivity signedInToday() {
        MainActivity main = MallTests.main();
        // Without this wait, a balance read later could come before the sign-in's points were
        // added.
        assertTrue(AppRun.await(() -> StandInServer.store().find("pointsHistory", "description", "每日签到") != null));
        return main;
    }

    /**
     * Gives the taskStates entry of the signed-in user for taskId, or an empty object when there
     * is none.
     */
    private static JSONObject state(String taskId) {
        for (JSONObject st : StandInServer.store().findAll("taskStates", "userId", MallTests.USER_ID)) {
            if (taskId.equals(st.getString("taskId"))) {
                return st;
            }
        }
        // fastjson's getBooleanValue gives false for a missing key, so a task with no stored state
        // reads as neither finished nor received.
        return new JSONObject();
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    // the main screen's daily sign-in adds 5 points with a record; me tab -> 积分
    @Test
    public void pointsBalanceAndRecords() throws Exception {
        Activity points = MallTests.fromMe(signedInToday(), R.id.score_layout, IntegralActivity.class);
        MallTests.shown(points, "125");
        // Income equals the balance and spending is zero, so all 125 points come from income
        // records.
        assertEquals("+125", ((TextView) points.findViewById(R.id.income)).getText().toString());
        assertEquals("-0", ((TextView) points.findViewById(R.id.outgoing)).getText().toString());

        MallTests.tap(points, R.id.record);
        Activity records = MallTests.next(IntegralRecordActivity.class);
        MallTests.shown(records, "每日签到");
        // A seed-data income record shows on the same page as the sign-in record.
        assertNotNull(MallTests.text(records.getWindow().getDecorView(), "新用户礼包"));
        MallTests.tap(records, R.id.rb_out);
        MallTests.frames(records, 600);   // the pager slides to the cost page
        // The cost page shows only its empty-list text, and text() matches only views that are
        // visible in the window, so the sign-in row on the slid-away page no longer counts.
        MallTests.shown(records, "~暂无记录");
        assertNull(MallTests.text(records.getWindow().getDecorView(), "每日签到"));
    }

    // a training done (home tab -> 训练, one end of three arrows) finishes "完成一次训练";
    // me tab -> 积分 -> 做任务 claims its points
    @Test
    public void claimTheTaskOfATrainingDone() throws Exception {
        MainActivity main = signedInToday();
        // the device keeps a set of one end of three arrows and a tag from earlier trainings
        ArrayList<RoundArrow> sets = new ArrayList<>();
        // Written before the prepare screen opens, so that its arrow, target and tag lists each
        // have a row for tapRow to pick.
        sets.add(new RoundArrow(1, 3));
        FileUtils.object2File(sets, "trainround");
        ArrayList<TagBean> tags = new ArrayList<>();
        tags.add(new TagBean("日常"));
        FileUtils.object2File(tags, "targetList2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MallTests.tap(main, R.id.tv_go_xunlian);
        Activity home = MallTests.next(TrainHomeActivity.class);
        MallTests.tap(home, R.id.start_base_train);
        Activity prepare = MallTests.next(TrainPrepareActivity.class);
        tapRow(prepare, R.id.recycler_view_arrow);
        tapRow(prepare, R.id.recycler_view_bamian);
        tapRow(prepare, R.id.recyclerViewTag);
        MallTests.tap(prepare, R.id.start_train);
        Activity input = MallTests.next(BaseTrainInputActivity.class);
        View step = input.findViewById(R.id.step);
        // Each tap on step moves the guide on by one page, three in all.
        for (int i = 0; i < 3; i++) {   // the input guide, read through
            AppRun.tap(step);
        }
        MallTests.tap(input, R.id.switch_input);
        // Keys are found by their text inside the keyboard view, giving the one end of three
        // arrows its scores of 10, 9 and 8.
        for (String arrow : new String[]{"10", "9", "8"}) {
            MallTests.tapText(input.findViewById(R.id.keyboard), arrow);
        }
        MallTests.tap(input, R.id.submmit);
        // The submit tap raises a confirm dialog, and the training is saved only once it is
        // confirmed.
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        // Only task 901 turns finished; 902 and every state of user 10002 must stay as they were.
        assertTrue(AppRun.await(() -> state("901").getBooleanValue("finished")));
        assertFalse("the other tasks stay open", state("902").getBooleanValue("finished"));
        assertTrue("another user's tasks are untouched", StandInServer.store().findAll("taskStates", "userId", "10002").isEmpty());

        Activity points = MallTests.fromMe(main, R.id.score_layout, IntegralActivity.class);
        MallTests.tap(points, R.id.go_mission);
        Activity mission = MallTests.next(MissionActivity.class);
        MallTests.shown(mission, "完成一次训练");
        MallTests.tapText(mission.getWindow().getDecorView(), "领取");
        // Claiming sets received on the server before the balance is checked.
        assertTrue(AppRun.await(() -> state("901").getBooleanValue("received")));
        // 125 after the sign-in plus the task's 10 gives 135, the same 10 that the dialog below
        // shows.
        assertEquals(135, StandInServer.store().userById(MallTests.USER_ID).getIntValue("points"));
        Dialog got = AppRun.dialog();
        assertNotNull(got);
        assertEquals("+10积分", ((TextView) got.findViewById(R.id.points)).getText().toString());
        got.dismiss();
        MallTests.shown(mission, "已完成");
        // Once claimed, the row loses its claim button, so the points cannot be claimed a second
        // time.
        assertNull(MallTests.text(mission.getWindow().getDecorView(), "领取"));
    }

    @Test
    public void unfinishedTaskSendsTheUserToDoIt() throws Exception {
        Activity points = MallTests.fromMe(signedInToday(), R.id.score_layout, IntegralActivity.class);
        MallTests.tap(points, R.id.go_mission);
        Activity mission = MallTests.next(MissionActivity.class);
        MallTests.shown(mission, "完成一次训练");
        // With no training done, task 901 is shown but offers no claim button.
        assertNull("nothing done yet, nothing to claim", MallTests.text(mission.getWindow().getDecorView(), "领取"));
        MallTests.tapText(mission.getWindow().getDecorView(), "去完成");
        // Tapping the do-it button closes the task screen and leaves received unset.
        assertTrue(mission.isFinishing());
        assertFalse(state("901").getBooleanValue("received"));
    }

    // find tab -> the article -> share to WeChat
    @Test
    public void shareAnArticleToWechat() throws Exception {
        MainActivity main = MallTests.main();
        MallTests.tap(main, R.id.rb_find);
        // reveal scrolls the find tab's lists until the title comes into view; await retries it
        // because the list arrives with a server answer.
        assertTrue(AppRun.await(() -> MallTests.reveal(main.getWindow().getDecorView(), "撒放的三个要点") != null));
        MallTests.tapText(main.getWindow().getDecorView(), "撒放的三个要点");
        Activity article = MallTests.next(DryGoodsDetailActivity.class);
        MallTests.tap(article, R.id.share);
        // The share tap opens a popup, and the latest one Robolectric tracks is the share sheet.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        AppRun.tap(sheet.getContentView().findViewById(R.id.share_friend));
        assertTrue(AppRun.await(() -> OnekeyShare.getLastShown() != null));
        String[] shown = OnekeyShare.getLastShown();
        // Entry 0 of the last share is the platform and entry 2 the link, which must be the
        // server's address for article 702.
        assertEquals(Wechat.NAME, shown[0]);
        assertEquals(AppRun.server() + "web/news/702", shown[2]);
    }

    /** Taps the first row of the list with that id. */
    private static void tapRow(Activity activity, int list) {
        RecyclerView rows = activity.findViewById(list);
        // A list fills only after its data arrives and it lays out, so this waits for a first
        // child before tapping it.
        assertTrue(AppRun.await(() -> rows.getChildCount() > 0));
        AppRun.tap(rows.getChildAt(0));
    }
}
