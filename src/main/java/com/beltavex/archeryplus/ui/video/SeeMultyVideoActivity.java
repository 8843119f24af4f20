/*
 * Plays a battle's two recordings from a BattleVideo passed as JSON in the intent. go serializes
 * the entity with fastjson, and afterCreate parses it back, loads each side that has a play URL,
 * hands the players to MultyVideoController and counts a view click. onPause pauses both players
 * and onDestroy stops them.
 */
package com.beltavex.archeryplus.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.event.ClickVideoEvent;
import com.beltavex.archeryplus.entity.history.BattleVideo;
import com.beltavex.archeryplus.presenter.impl.ClickPresenterImpl;
import com.beltavex.archeryplus.view.ClickView;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.greenrobot.eventbus.EventBus;

/**
 * 对战回放: the two players' recordings of a battle, one above the other, driven together by one
 * play/seek bar (MultyVideoController). Opening it counts a click; ClickVideoEvent(0) then
 * refreshes the battle-video tab.
 */
public class SeeMultyVideoActivity extends BaseActivity implements ClickView {

    private BattleVideo battleVideo;
    private MultyVideoController controller;
    private PLVideoTextureView ownerVideo;
    private PLVideoTextureView joinerVideo;

    public static void go(Context context, int position, BattleVideo battleVideo) {
        // Turns the entity into JSON so it travels as a string extra; the other overload takes
        // that JSON directly.
        go(context, position, JSON.toJSONString(battleVideo));
    }

    public static void go(Context context, int position, String json) {
        Intent intent = new Intent(context, SeeMultyVideoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Keeps the screen on while this window is shown, so the display does not time out during
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_see_multy_video;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        battleVideo = JSON.parseObject(getIntent().getStringExtra("json"), BattleVideo.class);
        ownerVideo = findViewById(R.id.video_owner);
        joinerVideo = findViewById(R.id.video_joiner);
        // The controller and both views are set up before the null check because onPause and
        // onDestroy use them without checks.
        controller = new MultyVideoController(this, (LinearLayout) findViewById(R.id.media_controller), false);
        if (battleVideo == null) {
            return;
        }
        controller.setShare(battleVideo.getShare());
        // Each side is loaded only when its entry and play URL exist, so with no owner URL the
        // controller gets no main player.
        if (battleVideo.getOwner() != null && !TextUtils.isEmpty(battleVideo.getOwner().getPlayUrl())) {
            ownerVideo.setVideoPath(battleVideo.getOwner().getPlayUrl());
            ownerVideo.start();
            controller.setMediaPlayer(ownerVideo);
        }
        if (battleVideo.getJoiner() != null && !TextUtils.isEmpty(battleVideo.getJoiner().getPlayUrl())) {
            joinerVideo.setVideoPath(battleVideo.getJoiner().getPlayUrl());
            joinerVideo.start();
            controller.setOtherPlayer(joinerVideo);
        }
        // A click is counted only for a parsed BattleVideo, and clickSuccess then posts the event.
        new ClickPresenterImpl(this).clickBattleVideo(battleVideo.getId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        ownerVideo.pause();
        joinerVideo.pause();
    }

    @Override
    protected void onDestroy() {
        // The controller is stopped before the players, so it stops acting on them first.
        controller.stop();
        ownerVideo.stopPlayback();
        joinerVideo.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void clickSuccess() {
        EventBus.getDefault().post(new ClickVideoEvent(0));
    }

    @Override
    public void clickError(String msg) {

    }
}
