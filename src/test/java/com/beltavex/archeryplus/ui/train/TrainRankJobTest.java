package com.beltavex.archeryplus.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Job 17, the weekly training leaderboard: this week's shooters by arrows, my own row; without a
 * training this week I am not ranked.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainRankJobTest {

    @Before
    public void signIn() {
        TrainTestSupport.signIn();
    }

    @Test
    public void thisWeeksShootersAreRankedByArrows() throws Exception {
        TrainTestSupport.addTraining("10001", "10", "10", "10");
        TrainTestSupport.addTraining("10002", "9", "9");
        Activity rank = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainRankActivity.class)).get();
        final RecyclerView list = rank.findViewById(R.id.recycler_view);
        final TextView myRank = rank.findViewById(R.id.rank);
        TrainTestSupport.await(() -> list.getAdapter().getItemCount() == 2 && "1".equals(myRank.getText().toString()));
        assertEquals("平均10.0环", ((TextView) rank.findViewById(R.id.avg)).getText().toString());
    }

    @Test
    public void withoutATrainingThisWeekIAmNotRanked() throws Exception {
        Activity rank = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainRankActivity.class)).get();
        final TextView arrows = rank.findViewById(R.id.arrow_count);
        TrainTestSupport.await(() -> "未参与".equals(arrows.getText().toString()));
        assertEquals("--", ((TextView) rank.findViewById(R.id.rank)).getText().toString());
    }
}
