/*
 * Hosts two recording pages in a ScrollViewPager, with BountyRecordFragment at 0 and
 * BountyCameraFragment at 1, and keeps them in step with the rb_camera and rb_sport radio buttons
 * in both directions. The start flag tracks whether recording is on. The record button flips it
 * and calls start or stop on the fragment that matches the checked button. startRecord and
 * stopRecord switch the screen's chrome and lock or unlock paging, and setRecordProgress formats
 * elapsed time. While start is true, back and cancel ask for confirmation first, and touch events
 * are passed to an optional registered listener.
 */
package com.beltavex.archeryplus.ui.aliyun;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.BountyCoverDialog;
import com.beltavex.archeryplus.widget.RecordButton;
import com.beltavex.archeryplus.widget.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class RecordVideoActivity extends BaseActivity {

    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_pager)
    ScrollViewPager viewPager;
    @BindView(R.id.rb_camera)
    RadioButton rbCamera;
    @BindView(R.id.rb_sport)
    RadioButton rbSport;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.mission)
    TextView mission;
    @BindView(R.id.upload)
    TextView upload;
    private BountyRecordFragment bountyRecordFragment;
    private BountyCameraFragment bountyCameraFragment;
    /**
     * True while recording. It is read by back, cancel and the record button, and written by
     * startRecord, stopRecord and the record click.
     */
    boolean start;
    @BindView(R.id.record_button)
    RecordButton recordButton;
    String missionId;
    String image;
    int points;

    @Override
    protected int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_record_video;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        rbCamera.setChecked(true);
        // Both pages use the same 30 * 1000 maximum, which the radio listener sets again on every
        // switch.
        recordButton.setMax(30 * 1000);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_camera:
                        viewPager.setCurrentItem(0);
                        recordButton.setMax(30 * 1000);
                        // The upload control is visible only on the camera page, because the
                        // upload click always goes to bountyRecordFragment.
                        upload.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_sport:
                        viewPager.setCurrentItem(1);
                        recordButton.setMax(30 * 1000);
                        upload.setVisibility(View.GONE);
                        break;
                }
            }
        });
        List<Fragment> list = new ArrayList<>();
        bountyRecordFragment = new BountyRecordFragment();
        bountyCameraFragment = new BountyCameraFragment();
        list.add(bountyRecordFragment);
        list.add(bountyCameraFragment);
        viewPager.setAdapter(new FragmentAdapter<Fragment>(getSupportFragmentManager(), list));
        // Mirrors swipes onto the radio group, whose listener then applies the same page, maximum
        // and upload visibility as a tap would.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rbCamera.setChecked(true);
                        break;
                    case 1:
                        rbSport.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setRecordProgress(long time) {
        // For example, 12345 gives 12 and shows "00:12", while 4000 gives 4 and shows "00:04".
        int second = (int) (time / 1000);
        if (second > 9) {
            tvTime.setText("00:" + second);
        } else {
            tvTime.setText("00:" + "0" + second);
        }
    }

    @Override
    public void onBackPressed() {
        // When not recording, back leaves at once; during recording the user must confirm in
        // showExit.
        if (!start) {
            super.onBackPressed();
        } else {
            showExit();
        }
    }

    private void showExit() {
        BaseDialog dialog = new BaseDialog(getContext());
        dialog.setContent("正在开启视频录制，是否退出?");
        dialog.setConfirmText("退出");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // bountyRecordFragment handles back first. The activity's inherited onBackPressed
                // then runs directly, skipping this class's override so the dialog does not appear
                // again.
                bountyRecordFragment.onBackPressed();
                RecordVideoActivity.super.onBackPressed();
            }
        });
        dialog.show();
    }

    public void startRecord() {
        start = true;
        cancle.setVisibility(View.GONE);
        tvTime.setText("00:00");
        recordButton.start();
        mission.setVisibility(View.GONE);
        tvTime.setVisibility(View.INVISIBLE);
        upload.setVisibility(View.INVISIBLE);
        // Paging is locked so the page cannot change while a recording is running.
        viewPager.setCanScoll(false);
    }

    public void stopRecord() {
        cancle.setVisibility(View.VISIBLE);
        start = false;
        mission.setVisibility(View.VISIBLE);
        // tvTime is reset and hidden, and upload is shown again only when the camera page is
        // selected.
        tvTime.setVisibility(View.INVISIBLE);
        recordButton.stop();
        tvTime.setText("00:00");
        tvTime.setVisibility(View.INVISIBLE);
        if (rbCamera.isChecked()) {
            upload.setVisibility(View.VISIBLE);
        }
        viewPager.setCanScoll(true);
    }

    @OnClick({R.id.cancle, R.id.record_button, R.id.upload, R.id.mission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                if (!start) {
                    removeStack(this);
                } else {
                    showExit();
                }
                break;
            case R.id.mission:
                BountyCoverDialog coverDialog = new BountyCoverDialog(getContext(), image);
                coverDialog.show();
                break;
            case R.id.record_button:
                if (filterClick()) {
                    // start is flipped before the fragment is called. A checked rbCamera means
                    // page 0, so bountyRecordFragment is used; otherwise bountyCameraFragment is
                    // used.
                    if (start) {
                        start = false;
                        if (rbCamera.isChecked()) {
                            bountyRecordFragment.stop();
                        } else {
                            bountyCameraFragment.stop();
                        }
                    } else {
                        start = true;
                        if (rbCamera.isChecked()) {
                            bountyRecordFragment.start();
                        } else {
                            bountyCameraFragment.start();
                        }
                    }
                }
                break;
            case R.id.upload:
                bountyRecordFragment.upload();
                break;
        }
    }

    /**
     * The boolean returned by the listener is ignored; onTouchEvent always returns the superclass
     * result.
     */
    public interface OnTouchListener {
        boolean onTouchEvent(MotionEvent event);
    }

    private OnTouchListener onTouchListener;

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != onTouchListener) {
            onTouchListener.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
