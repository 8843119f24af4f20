/*
 * Screen with back, video, camera and score-entry controls. Tapping the score control opens a
 * KeybordPopupWindow at the bottom, and configuration changes are passed to the most recent popup
 * if there is one.
 */
package com.beltavex.archeryplus.ui.train;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.KeybordPopupWindow;
import com.beltavex.archeryplus.util.tool.Loger;

public class VideoTrainInputActivity extends BaseActivity {
    /**
     * Null until the score control is first tapped. Each tap replaces it with a new popup.
     */
    private KeybordPopupWindow keybordPopupWindow;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.round)
    TextView round;
    @BindView(R.id.switch_video)
    TextView switchVideo;
    @BindView(R.id.switch_camera)
    TextView switchCamera;
    @BindView(R.id.input_score)
    TextView inputScore;
    @BindView(R.id.bottom)
    RelativeLayout bottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_train_input;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    @OnClick({R.id.back, R.id.switch_video, R.id.switch_camera, R.id.input_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.switch_video:
                break;
            case R.id.switch_camera:

                break;
            case R.id.input_score:
                keybordPopupWindow = new KeybordPopupWindow(this, 6, 3);
                // Gravity.BOTTOM with zero offsets places the popup along the bottom of the window
                // that holds the tapped view.
                keybordPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Android calls this instead of recreating the activity only for changes the activity declares
     * it handles. Before the first score tap there is no popup, so only a log line is written.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (keybordPopupWindow != null) {
            keybordPopupWindow.onConfigurationChanged(newConfig);
        } else {
            Loger.e("空的");
        }
        // Only the portrait check selects the message, so any other orientation, including
        // undefined, takes the else branch.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Loger.e("竖屏1");
        } else {
            Loger.e("横屏1");
        }
    }

}
