/*
 * Robolectric tests that drive the training and personal-data screens from the main activity by
 * simulated taps, then check what the screens show, the intents they pass on, and the JSON they
 * submit to StandInServer. TrainTestSupport opens screens, taps views and list rows, waits for
 * conditions and captures submissions. AppRun advances the clock, hands back started intents one
 * at a time and reads uploaded files. Several tests write device files through FileUtils (tags,
 * saved sets, an unfinished session) before opening the main screen, so those writes come before
 * TrainTestSupport.main(). The expected figures rest on the server's existing records for the
 * signed-in archer.
 */
package com.beltavex.archeryplus.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.train.RoundArrow;
import com.beltavex.archeryplus.entity.train.TrainMatch;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.entity.train.TrainScoreGroup;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.data.MineDataActivity;
import com.beltavex.archeryplus.ui.data.TrainRecordActivity;
import com.beltavex.archeryplus.ui.data.gym.GymChallengeDataActivity;
import com.beltavex.archeryplus.ui.data.train.TrainDataActivity;
import com.beltavex.archeryplus.util.tool.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;

import server.StandInServer;

import static com.beltavex.archeryplus.ui.train.TrainTestSupport.row;
import static com.beltavex.archeryplus.ui.train.TrainTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Training and personal data, each from the main screen by taps as the seed user
 * 13800000000: the training home, setting up, shooting on the target face and resuming a session,
 * a record's detail, my data pages, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TrainJobsTest {

    /**
     * The MainActivity the current test opened. JUnit builds a new instance for every test, so
     * nothing here carries over between tests.
     */
    private MainActivity main;

    @Before
    public void signIn() {
        TrainTestSupport.signIn();
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    // ---- the training home shows my figures, my recent records and their share pages ----

    @Test
    public void trainingHomeShowsMyFiguresAndRecords() throws Exception {
        TrainTestSupport.trainAs("13800000001", "10", "10", "10");   // another archer today
        main = TrainTestSupport.main();
        // Row 0 of the home list holds my figures; records follow from row 1.
        Activity home = TrainTestSupport.fromMain(main, R.id.tv_go_xunlian, TrainHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Waiting on the arrow count shows the figures have loaded. The count is 9 because my two
        // records hold 6 and 3 arrows; the other archer's three arrows are not counted.
        TrainTestSupport.await(() -> "9\t箭".equals(text(row(list, 0), R.id.arrow_count)));
        View top = row(list, 0);
        // my two records of last year: X 10 9 | 9 8 M and 10 10 7
        assertEquals("今日训练：0箭", text(top, R.id.totay_arrow));
        // The average is 73 points over 9 arrows. X, 10, 9, 9, 8 and M give 46 (X taken as 10, M
        // as 0), 10, 10 and 7 give 27, and 73 / 9 = 8.11 is shown as 8.1.
        assertEquals("8.1", text(top, R.id.avg));
        // The four tens are X, 10, 10 and 10, so X counts as a ten.
        assertEquals("4", text(top, R.id.ten_count));
        // Rows 1 and 2 can bind after the header, so the test waits for row 2 before reading
        // either score.
        TrainTestSupport.await(() -> row(list, 2) != null);
        assertEquals("27\t\t环", text(row(list, 1), R.id.score));
        assertEquals("46\t\t环", text(row(list, 2), R.id.score));

        // Row 1 is the 27-point record. The detail screen receives it as the serializable extra
        // "trainRecord", which supplies the share URL.
        Activity detail = TrainTestSupport.tapTo(row(list, 1), TrainRecordDetailActivity.class);
        TrainRecord record = (TrainRecord) detail.getIntent().getSerializableExtra("trainRecord");
        assertTrue("the share button shows", TrainTestSupport.shown(detail.findViewById(R.id.share)));
        // The share page is fetched from the server with a plain GET and must name the archer's
        // result and its 27 points.
        String page = TrainTestSupport.request(null, "GET", record.getShare().getUrl(), null);
        assertTrue(page, page.contains("测试射手的训练成绩") && page.contains("27环"));
    }

    /** From the main screen: 训练, 开始训练, with my tag 日常 saved on the device. */
    private Activity prepareScreen() throws Exception {
        // The tag is written under "targetList2" before any screen opens, so the prepare screen
        // lists it as row 0 of its tag list.
        ArrayList<com.beltavex.archeryplus.entity.train.TagBean> tags = new ArrayList<>();
        tags.add(new com.beltavex.archeryplus.entity.train.TagBean("日常"));
        FileUtils.object2File(tags, "targetList2");
        // The storage permission is granted on the Robolectric application before the main screen
        // starts, so no screen meets it missing.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = TrainTestSupport.main();
        Activity home = TrainTestSupport.fromMain(main, R.id.tv_go_xunlian, TrainHomeActivity.class);
        Activity prepare = TrainTestSupport.tapTo(home.findViewById(R.id.start_base_train), TrainPrepareActivity.class);
        return prepare;
    }

    // ---- set up a session and go on to the input screen with the settings ----

    @Test
    public void preparingATrainingHandsTheSettingsToTheInputScreen() throws Exception {
        Activity prepare = prepareScreen();

        TrainTestSupport.clickItem(prepare, R.id.recycler_view_arrow, 0);          // a set of my own: the picker
        // The latest popup window is the set picker the click on row 0 just opened.
        View picker = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        assertEquals("确定", text(picker.findViewById(R.id.confirm)));
        // Confirming closes the picker before the next rows are clicked.
        AppRun.tap(picker.findViewById(R.id.confirm));
        TrainTestSupport.clickItem(prepare, R.id.recycler_view_professional, 0);   // 12 ends x 6 arrows
        TrainTestSupport.clickItem(prepare, R.id.recycler_view_bamian, 0);         // first target face
        TrainTestSupport.clickItem(prepare, R.id.recyclerViewTag, 0);              // tag 日常
        Activity input = TrainTestSupport.tapTo(prepare.findViewById(R.id.start_train), BaseTrainInputActivity.class);
        // The input screen gets every setting in one TrainMatch under the extra "match". The 12
        // ends of 6 arrows come from the first professional set.
        TrainMatch match = (TrainMatch) input.getIntent().getSerializableExtra("match");
        assertEquals(12, match.getTotalRound());
        assertEquals(6, match.getArrowPerRound());
        assertEquals("日常", match.getTags());
        assertEquals("train", match.getType());
    }

    // ---- 更多 closed without choosing a face keeps the face chosen before ----

    @Test
    public void moreFacesClosedWithoutAChoiceKeepsTheChosenFace() throws Exception {
        Activity prepare = prepareScreen();
        TrainTestSupport.clickItem(prepare, R.id.recycler_view_professional, 0);
        // Only the professional set was picked before 更多 opens, so the face already selected is
        // the one that came with that choice.
        TrainTestSupport.clickItem(prepare, R.id.recycler_view_bamian, 4);         // 更多: the picker
        View picker = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // Cancelling closes the picker without a choice.
        AppRun.tap(picker.findViewById(R.id.cancle));
        TrainTestSupport.clickItem(prepare, R.id.recyclerViewTag, 0);
        Activity input = TrainTestSupport.tapTo(prepare.findViewById(R.id.start_train), BaseTrainInputActivity.class);
        // "122-10" is the face held before 更多 opened; the cancelled picker must leave it
        // unchanged.
        assertEquals("122-10", ((TrainMatch) input.getIntent().getSerializableExtra("match")).getTargetCategory());
    }

    // ---- deleting a set of my own before the chosen one keeps the chosen one marked ----

    @Test
    public void deletingAnEarlierSetKeepsTheChosenSetMarked() throws Exception {
        // Three sets of my own are saved under "trainround" before the prepare screen opens, so
        // they fill rows 0 to 2 of the set list.
        ArrayList<RoundArrow> mine = new ArrayList<>();
        mine.add(new RoundArrow(1, 3));
        mine.add(new RoundArrow(2, 3));
        mine.add(new RoundArrow(3, 3));
        FileUtils.object2File(mine, "trainround");
        Activity prepare = prepareScreen();
        RecyclerView sets = prepare.findViewById(R.id.recycler_view_arrow);
        // Row 1 is chosen and its name kept. After row 0 is deleted, that set should move up to
        // row 0.
        TrainTestSupport.clickItem(prepare, R.id.recycler_view_arrow, 1);
        String chosen = text(row(sets, 1), R.id.name);
        // AppRun.reach is called on the row before the long press that shows its delete button.
        AppRun.reach(row(sets, 0));
        row(sets, 0).findViewById(R.id.bg).performLongClick();
        // Pending work from the long press runs before the delete button is tapped.
        TrainTestSupport.idle();
        AppRun.tap(row(sets, 0).findViewById(R.id.delete));
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        // The list updates after the dialog confirms, so the test waits until the chosen name
        // reaches row 0 before checking the marking.
        TrainTestSupport.await(() -> chosen.equals(text(row(sets, 0), R.id.name)));
        assertTrue("the chosen set stays marked", row(sets, 0).findViewById(R.id.bg).isSelected());
    }

    // ---- one end of three arrows tapped on the target face, submitted with its picture ----

    @Test
    public void arrowsTappedOnTheFaceAreSubmittedWithTheTargetPicture() throws Exception {
        main = TrainTestSupport.main();
        Activity input = TrainTestSupport.startTraining(main);
        View face = input.findViewById(R.id.target_view);
        TrainTestSupport.await(() -> TrainTestSupport.shown(face));
        float dp = face.getResources().getDisplayMetrics().density;
        // The face must be at least 200dp in each direction, so the taps up to 110dp from the
        // centre stay on it.
        assertTrue("a face a finger can hit", face.getWidth() >= 200 * dp && face.getHeight() >= 200 * dp);
        float cx = face.getWidth() / 2f;
        float cy = face.getHeight() / 2f;
        // fingers on the face, each 25dp below where its arrow is recorded: the centre, 60dp and
        // 110dp right of it
        float[] xs = {cx, cx + 60 * dp, cx + 110 * dp};
        for (float x : xs) {
            // Each tap lands 25dp below its x on the centre line, while the arrow is expected at
            // cy itself.
            TrainTestSupport.tap(face, x, cy + 25 * dp);
        }
        JSONObject sent = TrainTestSupport.submit(input);

        // The first end holds the three arrows. The centre scores X, 60dp out scores below 10, and
        // 110dp out scores lower again but at least 1.
        JSONArray end = sent.getJSONArray("scores").getJSONArray(0);
        assertEquals(3, end.size());
        assertEquals("X", end.getString(0));
        int second = Integer.parseInt(end.getString(1));
        int third = Integer.parseInt(end.getString(2));
        assertTrue(end.toJSONString(), second < 10 && third < second && third >= 1);
        JSONArray points = sent.getJSONArray("targetPoints");
        assertEquals(3, points.size());
        for (float x : xs) {
            boolean found = false;
            for (int i = 0; i < points.size(); i++) {
                JSONObject p = points.getJSONObject(i);
                // Each expected point may match any recorded point within one pixel, so the order
                // of targetPoints does not matter.
                found |= Math.abs(p.getFloatValue("x") - x) < 1 && Math.abs(p.getFloatValue("y") - cy) < 1;
            }
            assertTrue("an arrow recorded at " + x + "," + cy + ": " + points, found);
        }
        // 传统 is the bow startTraining sets up.
        assertEquals("传统", sent.getString("bowCategory"));
        String picture = sent.getJSONArray("finalImageUrl").getString(0);
        // The first picture URL must name an upload the server stored with a positive size.
        assertTrue(picture, AppRun.uploaded(picture).getIntValue("size") > 0);
    }

    // ---- an unfinished session saved on the device is resumed from the training home ----

    @Test
    public void anUnfinishedSessionIsResumed() throws Exception {
        // The unfinished session is in its second of three ends and is stamped now, so it is well
        // inside the twelve-hour limit.
        TrainMatch saved = new TrainMatch();
        saved.setType("train");
        saved.setBowCategory("recurve");
        saved.setTotalRound(3);
        saved.setArrowPerRound(6);
        saved.setCurrentRound(2);
        saved.setGroups(new ArrayList<TrainScoreGroup>());
        saved.setTime(System.currentTimeMillis());
        // The session is written under "train_data" before the main screen opens, where the
        // training home looks for it.
        FileUtils.object2File(saved, "train_data");

        main = TrainTestSupport.main();
        TrainTestSupport.fromMain(main, R.id.tv_go_xunlian, TrainHomeActivity.class);
        // Four seconds of clock are advanced so the home screen acts on the saved session.
        AppRun.advance(4000);
        Intent next = AppRun.nextStarted();
        // Started intents are drained until the input screen turns up; a null ends the search and
        // fails the next assertion.
        while (next != null && !BaseTrainInputActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = AppRun.nextStarted();
        }
        assertTrue("the input screen reopens", next != null);
        TrainMatch match = (TrainMatch) next.getSerializableExtra("match");
        // The round and bow must match the saved file, showing the session was reopened rather
        // than started fresh.
        assertEquals(2, match.getCurrentRound());
        assertEquals("recurve", match.getBowCategory());
    }

    @Test
    public void aSessionOlderThanTwelveHoursIsDropped() throws Exception {
        TrainMatch saved = new TrainMatch();
        saved.setType("train");
        saved.setGroups(new ArrayList<TrainScoreGroup>());
        // 13 hours back is 46,800,000 ms before now, one hour past the twelve-hour limit.
        saved.setTime(System.currentTimeMillis() - 13 * 60 * 60 * 1000L);
        FileUtils.object2File(saved, "train_data");

        main = TrainTestSupport.main();
        TrainTestSupport.fromMain(main, R.id.tv_go_xunlian, TrainHomeActivity.class);
        AppRun.advance(4000);
        // The home screen deletes the stale session, so reading "train_data" afterwards gives
        // null.
        assertNull(FileUtils.file2Object("train_data"));
    }

    // ---- a record's detail, from the training home's list ----

    @Test
    public void aRecordsDetailShowsItsTotal() throws Exception {
        main = TrainTestSupport.main();
        Activity home = TrainTestSupport.fromMain(main, R.id.tv_go_xunlian, TrainHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Row 2 is the 46-point record; the test waits for it before tapping.
        TrainTestSupport.await(() -> row(list, 2) != null);
        Activity detail = TrainTestSupport.tapTo(row(list, 2), TrainRecordDetailActivity.class);
        // X 10 9 | 9 8 M
        assertEquals("总分：46", text(detail, R.id.total_score));
    }

    // ---- my data overview counts my own arrows and opens the training data ----

    @Test
    public void myDataShowsMyTotalsAndOpensTheTrainingData() throws Exception {
        // The other archer's three tens go to a different account. My training count must stay at
        // 9.
        TrainTestSupport.trainAs("13800000001", "10", "10", "10");   // not mine
        main = TrainTestSupport.main();
        Activity data = TrainTestSupport.fromMain(main, R.id.data, MineDataActivity.class);
        // 9 is my arrow total from my two records, unchanged by the other archer's arrows.
        TrainTestSupport.await(() -> "9".equals(text(data, R.id.tv_train_number)));
        Activity training = TrainTestSupport.tapTo(data.findViewById(R.id.rl_train), TrainDataActivity.class);
        RecyclerView list = training.findViewById(R.id.recycler_view_record);
        // The first row of the training data is the bow category 传统.
        TrainTestSupport.await(() -> "传统".equals(text(row(list, 0), R.id.sub_title)));
    }

    // ---- my training statistics of the bow and the record list behind "more" ----

    @Test
    public void trainingDataCountsMyTrainingAndListsIt() throws Exception {
        main = TrainTestSupport.main();
        Activity input = TrainTestSupport.startTraining(main);   // bow 传统
        View face = input.findViewById(R.id.target_view);
        TrainTestSupport.await(() -> TrainTestSupport.shown(face));
        for (int arrow = 0; arrow < 3; arrow++) {
            // Each of the three taps is recorded at the centre and scores X, giving one end of
            // three arrows.
            TrainTestSupport.tap(face, face.getWidth() / 2f, face.getHeight() / 2f + 25 * face.getResources().getDisplayMetrics().density);
        }
        TrainTestSupport.submit(input);

        Activity data = TrainTestSupport.fromMain(main, R.id.data, MineDataActivity.class);
        Activity training = TrainTestSupport.tapTo(data.findViewById(R.id.rl_train), TrainDataActivity.class);
        RecyclerView list = training.findViewById(R.id.recycler_view_record);
        // One end, three arrows and three tens: every X counts toward the tens.
        TrainTestSupport.await(() -> "1".equals(text(row(list, 0), R.id.tv_round_count)));
        assertEquals("3", text(row(list, 0), R.id.tv_arrow_count));
        assertEquals("3", text(row(list, 0), R.id.tv_ten_count));
        Activity records = TrainTestSupport.tapTo(row(list, 0).findViewById(R.id.tv_history), TrainRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        TrainTestSupport.await(() -> row(rows, 0) != null);
        // The score starts with 30, since three X arrows count 10 each.
        assertTrue(text(row(rows, 0), R.id.score), text(row(rows, 0), R.id.score).startsWith("30"));
        // The record list behind "more" has exactly one row, the session just submitted.
        assertNull(row(rows, 1));
    }

    // ---- gym-challenge data ----

    @Test
    public void gymChallengeDataListsMyChallenges() throws Exception {
        main = TrainTestSupport.main();
        Activity data = TrainTestSupport.fromMain(main, R.id.data, MineDataActivity.class);
        Activity gym = TrainTestSupport.tapTo(data.findViewById(R.id.rl_challenge), GymChallengeDataActivity.class);
        // The 18 m choice is tapped only once it shows on screen.
        TrainTestSupport.await(() -> TrainTestSupport.shown(gym.findViewById(R.id.rb_eight)));
        AppRun.tap(gym.findViewById(R.id.rb_eight));   // 18 m, where my challenge was
        RecyclerView list = gym.findViewById(R.id.recycler_view_challenge);
        TrainTestSupport.await(() -> "285环".equals(text(row(list, 0), R.id.arrow_count)));
        // With one 18 m challenge at that gym, it ranks first.
        assertEquals("1", text(row(list, 0), R.id.rank));   // the only 18 m challenge at that gym
        assertEquals("18米", text(row(list, 0), R.id.distance));
    }

    // ---- error path: an unknown record has neither detail nor share page ----

    @Test
    public void anUnknownRecordIsNotFound() throws Exception {
        // Both the record detail and the share page are asked for with id 9999, which does not
        // exist.
        for (String path : new String[]{"training/history/9999", "share/training/9999"}) {
            try {
                TrainTestSupport.request("GET", path, null);
                // Any answer without an exception fails the test, so a lookup that succeeds counts
                // as a failure.
                fail(path + " answered");
            } catch (IOException e) {
                // The IOException message starts with the HTTP status, here 404.
                assertTrue(e.getMessage(), e.getMessage().startsWith("404"));
            }
        }
        // The store still holds 3 trainings afterwards, so the failed lookups added and removed
        // nothing.
        assertEquals(3, StandInServer.store().list("trainings").size());
    }

    // ---- arrows straight above and below the centre score as one as far to its right ----

    @Test
    public void arrowsOffTheHorizontalAxisScoreByTheirDistance() throws Exception {
        main = TrainTestSupport.main();
        Activity input = TrainTestSupport.startTraining(main);
        View face = input.findViewById(R.id.target_view);
        TrainTestSupport.await(() -> TrainTestSupport.shown(face));
        float dp = face.getResources().getDisplayMetrics().density;
        float cx = face.getWidth() / 2f;
        float cy = face.getHeight() / 2f;
        // arrows recorded 39dp above, 39dp below and 39dp right of the centre (fingers 25dp lower)
        TrainTestSupport.tap(face, cx, cy - 39 * dp + 25 * dp);
        TrainTestSupport.tap(face, cx, cy + 39 * dp + 25 * dp);
        TrainTestSupport.tap(face, cx + 39 * dp, cy + 25 * dp);
        JSONObject sent = TrainTestSupport.submit(input);

        // All three score 9, so the score depends only on distance from the centre and not on
        // direction.
        assertEquals("[\"9\",\"9\",\"9\"]", sent.getJSONArray("scores").getJSONArray(0).toJSONString());
    }

    // ---- a session resumed in its second end submits each arrow's point once ----

    @Test
    public void aResumedSessionSubmitsEachArrowOnce() throws Exception {
        main = TrainTestSupport.main();
        Activity input = TrainTestSupport.startTraining(main, 2);   // two ends of three arrows
        View face = input.findViewById(R.id.target_view);
        TrainTestSupport.await(() -> TrainTestSupport.shown(face));
        float below = 25 * face.getResources().getDisplayMetrics().density;
        // Arrows 0 to 2 fill the first end. Before arrow 3, confirm closes that end, and arrow 3
        // is the first of the second end.
        for (int arrow = 0; arrow < 4; arrow++) {   // the first end, then one arrow of the second
            if (arrow == 3) {
                AppRun.tap(input.findViewById(R.id.confirm));
            }
            TrainTestSupport.tap(face, face.getWidth() / 2f, face.getHeight() / 2f + below);
        }

        // Opening the main screen again stands for a restart of the app. The session saved so far
        // must bring back the input screen in its second end.
        main = TrainTestSupport.main();   // the app started again: the session is resumed
        TrainTestSupport.fromMain(main, R.id.tv_go_xunlian, TrainHomeActivity.class);
        AppRun.advance(4000);
        Intent next = AppRun.nextStarted();
        while (next != null && !BaseTrainInputActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = AppRun.nextStarted();
        }
        assertTrue("the input screen reopens", next != null);
        // The intent that was found is opened to get the resumed input screen.
        Activity resumed = AppRun.open(next).get();
        View again = resumed.findViewById(R.id.target_view);
        TrainTestSupport.await(() -> TrainTestSupport.shown(again));
        // Two more arrows fill the second end: one from before the restart plus these two makes
        // three.
        for (int arrow = 0; arrow < 2; arrow++) {
            TrainTestSupport.tap(again, again.getWidth() / 2f, again.getHeight() / 2f + below);
        }
        JSONObject sent = TrainTestSupport.submit(resumed);
        // Two ends are submitted. Six points means 3 + 3, so the arrows from before the restart
        // are not counted twice.
        assertEquals(2, sent.getJSONArray("scores").size());
        assertEquals(6, sent.getJSONArray("targetPoints").size());
    }

    // ---- a deleted tag is not trained with, and the add chip takes its place ----

    @Test
    public void aDeletedTagIsNotTrainedWithAndLeavesTheAddChip() throws Exception {
        ArrayList<com.beltavex.archeryplus.entity.train.TagBean> tags = new ArrayList<>();
        tags.add(new com.beltavex.archeryplus.entity.train.TagBean("日常"));
        tags.add(new com.beltavex.archeryplus.entity.train.TagBean("比赛"));
        // Two tags are saved so that deleting the second one leaves the add chip in row 1.
        FileUtils.object2File(tags, "targetList2");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = TrainTestSupport.main();
        Activity home = TrainTestSupport.fromMain(main, R.id.tv_go_xunlian, TrainHomeActivity.class);
        Activity prepare = TrainTestSupport.tapTo(home.findViewById(R.id.start_base_train), TrainPrepareActivity.class);
        TrainTestSupport.clickItem(prepare, R.id.recycler_view_professional, 0);
        TrainTestSupport.clickItem(prepare, R.id.recycler_view_bamian, 0);
        RecyclerView tagList = prepare.findViewById(R.id.recyclerViewTag);
        // Row 1, 比赛, is chosen first, so the tag being deleted is the selected one.
        TrainTestSupport.clickItem(prepare, R.id.recyclerViewTag, 1);   // 比赛, then a long press to delete it
        AppRun.reach(row(tagList, 1));
        row(tagList, 1).findViewById(R.id.bg).performLongClick();
        TrainTestSupport.idle();
        // The delete button the long press showed is tapped, then the dialog is confirmed.
        AppRun.tap(row(tagList, 1).findViewById(R.id.delete));
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        // Once 比赛 is gone, the add chip "添加+" moves into row 1.
        TrainTestSupport.await(() -> "添加+".equals(text(row(tagList, 1), R.id.name)));
        // A long press on the add chip must show no delete button and delete nothing.
        row(tagList, 1).findViewById(R.id.bg).performLongClick();   // the add chip has nothing to delete
        TrainTestSupport.idle();

        // Intents started earlier are drained so the check below sees only what start_train
        // starts.
        while (AppRun.nextStarted() != null) {
            // screens started before
        }
        AppRun.tap(prepare.findViewById(R.id.start_train));
        // The deleted tag is no longer selected, so starting asks for a tag with a toast.
        assertEquals("请选择标签", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No screen is started.
        assertNull(AppRun.nextStarted());
        // The saved tag list under "targetList2" now holds only 日常.
        assertEquals(1, ((ArrayList<?>) FileUtils.readObject("targetList2")).size());
    }
}
