// Stands in for PLDroidPlayer's media controller type (com.pili.pldroid.player, not served here):
// the app implements it; the player it controls is a MediaPlayerControl.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {

    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();
    }

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);
}
