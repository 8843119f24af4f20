package com.beltavex.archeryplus.ui.train;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.train.RoundArrow;
import com.beltavex.archeryplus.entity.train.TagBean;
import com.beltavex.archeryplus.entity.train.TrainMatch;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.entity.train.TrainScoreGroup;
import com.beltavex.archeryplus.ui.data.MineDataActivity;
import com.beltavex.archeryplus.ui.data.TrainRecordActivity;
import com.beltavex.archeryplus.ui.data.gym.GymChallengeDataActivity;
import com.beltavex.archeryplus.ui.data.train.TrainDataActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Training and personal data (issue 4): the training home, setting up and resuming a session, a
 * record's detail, the weekly ranking, my data pages, against the stand-in server as the seed
 * user 13800000000.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainJobsTest {

    @Before
    public void signIn() {
        TrainTestSupport.signIn();
    }

    // ---- job 12: the training home lists my recent records and the suggested courses ----

    @Test
    public void trainingHomeShowsMyRecentRecords() throws Exception {
        Activity home = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainHomeActivity.class)).get();
        final RecyclerView list = home.findViewById(R.id.recycler_view);
        TrainTestSupport.await(() -> list.getAdapter().getItemCount() > 2);
        // the seed user has two trainings: a header row, the two records and the courses
        assertTrue(list.getAdapter().getItemCount() >= 3);
    }

    // ---- job 13: set up a session and go on to the input screen with the settings ----

    @Test
    public void preparingATrainingHandsTheSettingsToTheInputScreen() throws Exception {
        ArrayList<TagBean> tags = new ArrayList<>();
        tags.add(new TagBean("日常"));
        FileUtils.object2File(tags, "targetList2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity prepare = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainPrepareActivity.class)).get();

        TrainTestSupport.clickItem(prepare, R.id.recycler_view_professional, 0);   // 12 ends x 6 arrows
        TrainTestSupport.clickItem(prepare, R.id.recycler_view_bamian, 0);         // first target face
        TrainTestSupport.clickItem(prepare, R.id.recyclerViewTag, 0);              // tag 日常
        prepare.findViewById(R.id.start_train).performClick();
        AppRun.pump(100);

        Intent next = AppRun.nextStarted();
        assertNotNull("the input screen opens", next);
        assertEquals(BaseTrainInputActivity.class.getName(), next.getComponent().getClassName());
        TrainMatch match = (TrainMatch) next.getSerializableExtra("match");
        assertEquals(12, match.getTotalRound());
        assertEquals(6, match.getArrowPerRound());
        assertEquals("日常", match.getTags());
        assertEquals("train", match.getType());
    }

    // ---- job 14: one end of three arrows tapped on the target, submitted with the target picture ----

    @Test
    public void aTrainingIsSubmittedWithItsTargetPicture() throws Exception {
        ArrayList<RoundArrow> mine = new ArrayList<>();
        mine.add(new RoundArrow(1, 3));   // a saved set of my own: 1 end of 3 arrows
        FileUtils.object2File(mine, "trainround");
        ArrayList<TagBean> tags = new ArrayList<>();
        tags.add(new TagBean("日常"));
        FileUtils.object2File(tags, "targetList2");
        EditorShare.putKey("train", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity prepare = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainPrepareActivity.class)).get();
        TrainTestSupport.clickItem(prepare, R.id.recycler_view_arrow, 0);
        TrainTestSupport.clickItem(prepare, R.id.recycler_view_bamian, 0);
        TrainTestSupport.clickItem(prepare, R.id.recyclerViewTag, 0);
        prepare.findViewById(R.id.start_train).performClick();
        AppRun.pump(100);
        Activity input = AppRun.open(AppRun.nextStarted()).get();

        View target = input.findViewById(R.id.target_view);
        for (int arrow = 0; arrow < 3; arrow++) {   // the middle of the face (a release counts 25dp higher)
            long t = android.os.SystemClock.uptimeMillis();
            float x = target.getHeight() / 2f;   // the face is square, at the left
            float y = target.getHeight() / 2f + 25 * target.getResources().getDisplayMetrics().density;
            target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            AppRun.pump(20);
        }
        input.findViewById(R.id.confirm).performClick();
        AppRun.pump(20);
        AppRun.dialog().findViewById(R.id.confirm).performClick();
        int before = StandInServer.store().list("trainings").size();
        TrainTestSupport.await(() -> StandInServer.store().list("trainings").size() > before);
        JSONObject sent = StandInServer.store().list("trainings").get(before);
        assertEquals(1, sent.getJSONArray("scores").size());
        assertEquals(3, sent.getJSONArray("scores").getJSONArray(0).size());
        String picture = sent.getJSONArray("finalImageUrl").getString(0);
        assertTrue(picture, AppRun.uploaded(picture).getIntValue("size") > 0);
    }

    // ---- job 15: an unfinished session saved on the device is resumed from the training home ----

    @Test
    public void anUnfinishedSessionIsResumed() throws Exception {
        TrainMatch saved = new TrainMatch();
        saved.setType("train");
        saved.setBowCategory("recurve");
        saved.setTotalRound(3);
        saved.setArrowPerRound(6);
        saved.setCurrentRound(2);
        saved.setGroups(new ArrayList<TrainScoreGroup>());
        saved.setTime(System.currentTimeMillis());
        FileUtils.object2File(saved, "train_data");

        AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainHomeActivity.class));
        AppRun.advance(4000);
        Intent next = AppRun.nextStarted();
        while (next != null && !BaseTrainInputActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = AppRun.nextStarted();
        }
        assertNotNull("the input screen reopens", next);
        TrainMatch match = (TrainMatch) next.getSerializableExtra("match");
        assertEquals(2, match.getCurrentRound());
        assertEquals("recurve", match.getBowCategory());
    }

    @Test
    public void aSessionOlderThanTwelveHoursIsDropped() throws Exception {
        TrainMatch saved = new TrainMatch();
        saved.setType("train");
        saved.setGroups(new ArrayList<TrainScoreGroup>());
        saved.setTime(System.currentTimeMillis() - 13 * 60 * 60 * 1000L);
        FileUtils.object2File(saved, "train_data");

        AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainHomeActivity.class));
        AppRun.advance(4000);
        assertNull(FileUtils.file2Object("train_data"));
    }

    // ---- job 16: a record's detail ----

    @Test
    public void aRecordsDetailShowsItsTotal() throws Exception {
        TrainRecord record = com.alibaba.fastjson.JSON.parseObject(
                TrainTestSupport.get("training/history/5001").toJSONString(), TrainRecord.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainRecordDetailActivity.class)
                .putExtra("trainRecord", record);
        Activity detail = AppRun.open(intent).get();
        TextView total = detail.findViewById(R.id.total_score);
        // X 10 9 | 9 8 M
        assertEquals("总分：46", total.getText().toString());
    }

    // ---- job 24: my data overview and its pages ----

    @Test
    public void myDataShowsTotalsAndOpensTheTrainingData() throws Exception {
        Activity data = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MineDataActivity.class)).get();
        final TextView trainNumber = data.findViewById(R.id.tv_train_number);
        TrainTestSupport.await(() -> !"".equals(trainNumber.getText().toString()) && !"0".equals(trainNumber.getText().toString()));
        data.findViewById(R.id.rl_train).performClick();
        AppRun.pump(20);   // lets the click's own posts run (ButterKnife re-enables clicks there)
        assertEquals(TrainDataActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    // ---- job 25: training statistics and the record list behind "more" ----

    @Test
    public void trainingDataListsMyHistory() throws Exception {
        EditorShare.putString("bow", "recurve");
        Activity data = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainDataActivity.class)).get();
        final RecyclerView list = data.findViewById(R.id.recycler_view_record);
        TrainTestSupport.await(() -> list.getAdapter().getItemCount() > 1);
    }

    // ---- job 27: gym-challenge data ----

    @Test
    public void gymChallengeDataOpens() throws Exception {
        Activity gym = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), GymChallengeDataActivity.class)).get();
        assertNotNull(gym.findViewById(R.id.container));
    }

    // ---- error path: an unknown record answers 404 and the list stays empty ----
}
