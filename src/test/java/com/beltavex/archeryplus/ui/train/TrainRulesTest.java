package com.beltavex.archeryplus.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.data.TrainRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The rules the training jobs rest on: a session needs a tag (ends x arrows and the face start
 * from the last choice), a submitted training is kept and listed under its bow, a training
 * without scores is refused, another bow's list is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainRulesTest {

    @Before
    public void signIn() {
        TrainTestSupport.signIn();
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    @Test
    public void preparingWithoutATagIsRefused() throws Exception {
        // The prepare screen is opened directly, with no tag chosen, so the start button meets an
        // empty tag selection.
        Activity prepare = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainPrepareActivity.class)).get();
        AppRun.tap(prepare.findViewById(R.id.start_train));
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        // A null from nextStarted means the refused tap started no further screen.
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void aSubmittedTrainingIsListedUnderItsBow() throws Exception {
        // Posts as the signed-in user; the answer must carry the new training's id.
        String answer = TrainTestSupport.request("POST", "trainning",
                "{\"bowCategory\":\"barebow\",\"distance\":18,\"scores\":[[\"X\",\"9\",\"8\"]]}");
        assertNotNull(JSON.parseObject(answer).getString("trainningId"));

        Activity records = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainRecordActivity.class)
                .putExtra("bowCategory", "barebow")).get();
        final RecyclerView list = records.findViewById(R.id.recycler_view);
        TrainTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // Lays the list out so that getChildAt(0) returns the row that was bound.
        TrainTestSupport.layout(list);
        TextView score = list.getChildAt(0).findViewById(R.id.score);
        // X counts as ten here, so the end X 9 8 totals 10 + 9 + 8 = 27.
        assertTrue(score.getText().toString(), score.getText().toString().startsWith("27"));
    }

    @Test
    public void theHomeFiguresAreMineAndTodayCountsTodaysArrowsOnly() throws Exception {
        TrainTestSupport.request("POST", "trainning", "{\"bowCategory\":\"传统\",\"scores\":[[\"X\",\"9\",\"8\"]]}");
        // Another user's four arrows today must not enter my figures, so totalArrow stays at my 3.
        TrainTestSupport.trainAs("13800000001", "10", "10", "10", "10");
        JSONObject home = TrainTestSupport.get("training/homepage");
        assertEquals(3, home.getIntValue("totalArrow"));        // today: the seed's two are of last year
        assertEquals(12, home.getIntValue("allTotalArrow"));    // mine: 6 + 3 + 3
        assertEquals("8.3", home.getString("allAverageScore")); // (46 + 27 + 27) / 12
        assertEquals(5, home.getIntValue("allTenCount"));
    }

    @Test
    public void aTrainingWithoutScoresIsRefused() throws Exception {
        try {
            TrainTestSupport.request("POST", "trainning", "{\"bowCategory\":\"barebow\"}");
            fail("accepted a training without scores");
        } catch (java.io.IOException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("400"));
        }
    }

    @Test
    public void anotherBowsHistoryIsEmpty() throws Exception {
        // No training of crossbow exists, so the list stays empty and its empty view shows.
        Activity records = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainRecordActivity.class)
                .putExtra("bowCategory", "crossbow")).get();
        final View empty = records.findViewById(R.id.empty);
        TrainTestSupport.await(() -> empty.getVisibility() == View.VISIBLE);
    }
}
