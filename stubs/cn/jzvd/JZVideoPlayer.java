// Plain stand-in for JiaoZiVideoPlayer's JZVideoPlayer (cn.jzvd; the served 6.2.12 reaches
// android.support.v7 classes when a video completes or goes full screen, and this androidx build has
// none): a black frame with a play / pause button over the shared playback clock
// (com.pili.pldroid.player.StandInPlayback); it never goes full screen.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pili.pldroid.player.StandInPlayback;

public abstract class JZVideoPlayer extends FrameLayout {

    public static final int SCREEN_WINDOW_NORMAL = 0;

    protected String url;
    protected int currentScreen = SCREEN_WINDOW_NORMAL;
    private final TextView startButton;
    private final StandInPlayback playback;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(32);
        startButton.setGravity(Gravity.CENTER);
        addView(startButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playback = new StandInPlayback(new StandInPlayback.Callback() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onRenderingStart() {
                showState();
            }

            @Override
            public void onCompletion() {
                showState();
            }

            @Override
            public void onError(int code) {
                showState();
            }
        });
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playback.isPlaying()) {
                    playback.pause();
                } else if (url != null) {
                    playback.start();
                }
                showState();
            }
        });
        showState();
    }

    private void showState() {
        startButton.setText(playback.isPlaying() ? "❚❚" : "▶");
    }

    /** @param objects extra data (a title) */
    public void setUp(String url, int screen, Object... objects) {
        // The extra objects (the title) are ignored here, while the library's standard player
        // shows the title.
        playback.setDataSource(url);
        this.url = url;
        currentScreen = screen;
        showState();
    }

    /** Back leaves full screen when a player is in it; none ever is here. @return whether handled */
    public static boolean backPress() {
        return false;
    }
}
