/*
 * Plays the video at the "url" extra in a VideoView, with the "cover" image shown over it until
 * the player is prepared.
 */
package com.beltavex.archeryplus.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;

/**
 * 全屏播放一段视频（如悬赏任务的示范视频）：先显示封面，准备好后开始播放，播完停在最后
 */
public class PlayVideoActivity extends BaseActivity {

    private VideoView videoView;

    public static void go(Context context, String url, String cover) {
        // No NEW_TASK flag is added, so context has to be an activity.
        context.startActivity(new Intent(context, PlayVideoActivity.class).putExtra("url", url).putExtra("cover", cover));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        final ImageView cover = findViewById(R.id.iv_cover);
        ImageUtils.load(this, getIntent().getStringExtra("cover"), cover);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoView = findViewById(R.id.video_view);
        // An empty or missing URL shows a toast and returns before any player is set up. The cover
        // stays in place, and the back button still works.
        if (TextUtils.isEmpty(url)) {
            showToast("暂无视频");
            return;
        }
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The cover stays until the video is ready to play, and only then is it hidden and
                // playback started.
                cover.setVisibility(View.GONE);
                videoView.start();
            }
        });
        videoView.setVideoPath(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // videoView is assigned before the empty-URL return, so this pause always has a view to
        // act on, even when nothing was loaded.
        videoView.pause();
    }
}
