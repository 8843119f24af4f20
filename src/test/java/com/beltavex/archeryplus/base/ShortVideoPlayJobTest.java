package com.beltavex.archeryplus.base;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.ksyun.media.player.KSYTextureView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 76: a post's video plays full screen; a tap pauses it and shows the play button.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPlayJobTest {

    @After
    public void tearDown() {
        AppRun.pump(20);
    }

    @Test
    public void job76_playAVideoFullScreenAndPauseIt() throws Exception {
        String url = AppRun.server() + "files/video-post-1.mp4";
        // a post's video opens it so
        ShortVideoPlayKsyActivity.go(Robolectric.buildActivity(FragmentActivity.class).setup().get(), url);
        ShortVideoPlayKsyActivity play = (ShortVideoPlayKsyActivity) AppRun.open(AppRun.nextStarted()).get();
        AppRun.advance(1500);
        KSYTextureView player = play.findViewById(R.id.surface);
        assertTrue(player.isPlaying());
        assertNotEquals("", ((TextView) play.findViewById(R.id.total)).getText().toString());

        play.findViewById(R.id.parent).performClick();
        AppRun.pump(20);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, play.findViewById(R.id.playbutton).getVisibility());
    }
}
