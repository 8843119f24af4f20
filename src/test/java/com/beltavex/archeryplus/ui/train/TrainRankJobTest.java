package com.beltavex.archeryplus.ui.train;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.beltavex.archeryplus.ui.train.TrainTestSupport.row;
import static com.beltavex.archeryplus.ui.train.TrainTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weekly training leaderboard, opened from the main screen (训练, then 排行): this
 * week's shooters by arrows, each row shown with its avatar, name, arrows and average; without a
 * training this week I am not ranked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TrainRankJobTest {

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
    public void thisWeeksShootersAreRankedByArrows() throws Exception {
        // 10 10 9 9 9 8 is 6 arrows, 55 / 6 = 9.17, shown as 9.2. 8 7 X is 3 arrows, 25 / 3 =
        // 8.33, shown as 8.3, since X counts 10.
        TrainTestSupport.trainAs("13800000002", "10", "10", "9", "9", "9", "8");
        TrainTestSupport.trainAs("13800000001", "8", "7", "X");
        MainActivity main = TrainTestSupport.main();
        Activity home = TrainTestSupport.fromMain(main, R.id.tv_go_xunlian, TrainHomeActivity.class);
        Activity rank = TrainTestSupport.tapTo(home.findViewById(R.id.rank), TrainRankActivity.class);
        RecyclerView list = rank.findViewById(R.id.recycler_view);
        // Waiting for row 1's name means both rows have been bound before any of them is read.
        TrainTestSupport.await(() -> "小王弓箭".equals(text(row(list, 1), R.id.username)));

        View first = row(list, 0);
        assertEquals("1", text(first, R.id.rank));
        assertEquals("Archer Li", text(first, R.id.username));
        assertEquals("6\t箭", text(first, R.id.arrow_count));
        assertEquals("平均9.2环", text(first, R.id.avg));
        assertTrue("the avatar shows", TrainTestSupport.shown(first.findViewById(R.id.head)));
        View second = row(list, 1);
        assertEquals("2", text(second, R.id.rank));
        assertEquals("3\t箭", text(second, R.id.arrow_count));
        assertEquals("平均8.3环", text(second, R.id.avg));
        // The seed user trained only last year, so just these two shooters are ranked, 6 arrows
        // ahead of 3.
        assertNull(row(list, 2));

        // my own row below the list: not ranked this week
        View mine = rank.findViewById(R.id.bg);
        assertEquals("--", text(mine, R.id.rank));
        assertEquals("未参与", text(mine, R.id.arrow_count));

        // 本周 drops the weeks down over a dimmed backdrop that reaches the screen's bottom; a tap
        // on it closes them
        AppRun.tap(rank.findViewById(R.id.tab_time));
        PopupWindow drop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View backdrop = drop.getContentView().findViewById(R.id.bg);
        int[] at = new int[2];
        backdrop.getLocationOnScreen(at);
        assertTrue("the backdrop fills the screen below the list",
                at[1] + backdrop.getHeight() >= rank.getWindow().getDecorView().getHeight());
        AppRun.tap(backdrop);
        assertFalse(drop.isShowing());
    }
}
