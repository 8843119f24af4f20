/*
 * Plays the URL passed as "videoUrl" in a VideoView and keeps the cover image on screen until the
 * player reports that it is prepared. With no URL the activity shows a toast and the video view
 * stays idle.
 */
package com.beltavex.archeryplus.ui.match;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * 播放赛事现场的第三方直播 / 视频（"videoUrl"），标题在 "title"
 */
public class PlayMatchActivity extends BaseActivity {

    /**
     * Kept as a field so onPause can reach it.
     */
    private VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("videoUrl");
        setTitle(getIntent().getStringExtra("title"));
        final ImageView cover = findViewById(R.id.iv_cover);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Assigned before the URL check, so onPause has a view to call even when nothing was
        // loaded.
        videoView = findViewById(R.id.video_view);
        if (TextUtils.isEmpty(url)) {
            showToast("暂无视频");
            return;
        }
        // The listener is set before setVideoPath, so it is in place when preparation finishes;
        // only then is the cover hidden and playback started.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                cover.setVisibility(View.GONE);
                videoView.start();
            }
        });
        videoView.setVideoPath(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops playback when the screen leaves the foreground.
        videoView.pause();
    }
}
