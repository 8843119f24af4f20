package com.beltavex.archeryplus.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 19, video training: the score keypad of the input screen fills the end's slots one by one
 * and will not submit an end that is not full.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTrainJobTest {

    @Before
    public void signIn() {
        TrainTestSupport.signIn();
    }

    @Test
    public void keypadFillsTheEndAndRefusesAnIncompleteOne() throws Exception {
        Activity input = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), VideoTrainInputActivity.class)).get();
        input.findViewById(R.id.input_score).performClick();
        TrainTestSupport.idle();
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the keypad opens", keypad);
        assertTrue(keypad.isShowing());

        RecyclerView keys = keypad.getContentView().findViewById(R.id.recycler_view);
        TrainTestSupport.layout(keypad.getContentView());
        keys.findViewHolderForAdapterPosition(0).itemView.performClick();
        TrainTestSupport.idle();
        RecyclerView slots = keypad.getContentView().findViewById(R.id.score_recycler);
        TrainTestSupport.layout(keypad.getContentView());
        TextView first = (TextView) firstText(slots.getChildAt(0));
        assertTrue("the first slot holds the key", first != null && first.getText().length() > 0);

        keypad.getContentView().findViewById(R.id.submmit).performClick();
        TrainTestSupport.idle();
        assertEquals("请输入全部分数", ShadowToast.getTextOfLatestToast());
    }

    private static android.view.View firstText(android.view.View v) {
        if (v instanceof TextView) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View t = firstText(g.getChildAt(i));
                if (t != null && ((TextView) t).getText().length() > 0) {
                    return t;
                }
            }
        }
        return null;
    }
}
