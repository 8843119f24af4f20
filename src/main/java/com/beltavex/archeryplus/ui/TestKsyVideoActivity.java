/*
 * Shows a test video player: it starts playing an HLS stream in a PLVideoTextureView when created.
 * Five buttons each switch the player's display aspect-ratio mode by passing a different number to
 * setDisplayAspectRatio.
 */
package com.beltavex.archeryplus.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

public class TestKsyVideoActivity extends BaseActivity {

    @BindView(R.id.video_view)
    PLVideoTextureView videoTarget;
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_two)
    Button btnTwo;
    @BindView(R.id.btn_three)
    Button btnThree;
    String target_mu = "http://media.example/office/004/59e07e64151dca76f4630822_ownerBackCamera.m3u8";
    String person_mu = "http://media.example/office/003/59e07e64151dca76f4630822_ownerFrontCamera.m3u8";
    @BindView(R.id.btn_four)
    Button btnFour;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_ksyvideo;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Playback starts as soon as the views are bound; nothing here stops it when the activity
        // is paused or destroyed.
        videoTarget.setVideoPath("http://media.example/office/003/5c52b20ce5968f49f1488916_ezviz.m3u8");
        videoTarget.start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        newConfig.getLayoutDirection();
    }

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,R.id.btn_five})
    public void onViewClicked(View view) {
        // Dispatch is by view id, because one handler serves all five buttons. btn_five has no
        // field and is bound only for its click.
        switch (view.getId()) {
            case R.id.btn_one:
                videoTarget.setDisplayAspectRatio(4);
                break;
            case R.id.btn_two:
                videoTarget.setDisplayAspectRatio(0);
                break;
            case R.id.btn_three:
                videoTarget.setDisplayAspectRatio(2);
                break;
            case R.id.btn_four:
                videoTarget.setDisplayAspectRatio(3);
                break;
            case R.id.btn_five:
                videoTarget.setDisplayAspectRatio(1);
                break;
        }
    }
}
