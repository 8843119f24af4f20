package com.beltavex.archeryplus.ui.video;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.dialog.ReportVideoPopupWindow;
import com.beltavex.archeryplus.dialog.ShareLivePopWindow;
import com.beltavex.archeryplus.dialog.live.LiveInfoDialog;
import com.beltavex.archeryplus.entity.danmu.DanMuHelper;
import com.beltavex.archeryplus.entity.event.ClickVideoEvent;
import com.beltavex.archeryplus.entity.history.LiveVideo;
import com.beltavex.archeryplus.presenter.impl.ClickPresenterImpl;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ClickView;
import com.beltavex.archeryplus.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人直播回放: full-screen dialog playing the recording of a personal live ("live" LiveVideo),
 * with its own play/seek bar, the host's head and name, share, report and close. Opening it counts a click; ClickVideoEvent(1) then refreshes the
 * personal-video tab.
 */
public class LiveVideoFragment extends DialogFragment implements ClickView {

    private static final long UPDATE_TIME = 1000;

    @BindView(R.id.progress)
    TextView mProgress;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.total)
    TextView mTotal;
    @BindView(R.id.play)
    CheckBox mPlay;
    @BindView(R.id.score)
    ImageView score;
    @BindView(R.id.media_controller)
    LinearLayout mMediaController;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.video_player)
    KSYTextureView videoPlayer;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.owner_head)
    CircleImageView ownerHead;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.recycler_view_user)
    RecyclerView recyclerViewUser;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    //弹幕
    @BindView(R.id.danmaku_container_room)
    DanMuView danMuView;
    @BindView(R.id.dpv_broadcast)
    DanMuParentView dpvBroadcast;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout)
    RelativeLayout layout;

    private LiveVideo liveVideo;
    private DanMuHelper mDanMuHelper;
    private boolean isShow = true;
    private boolean tracking;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, UPDATE_TIME);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            liveVideo = (LiveVideo) arguments.getSerializable("live");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back closes the host activity, the dialog is the whole screen.
        Dialog dialog = new Dialog(getActivity(), R.style.MainDialog) {
            @Override
            public void onBackPressed() {
                getActivity().finish();
            }
        };
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.black_top));
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_video, container, false);
        ButterKnife.bind(this, v);
        if (liveVideo != null) {
            new ClickPresenterImpl(this).clickLiveVideo(liveVideo.getId());
        }
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A personal live has no score board.
        score.setVisibility(View.GONE);
        mDanMuHelper = new DanMuHelper(getContext());
        mDanMuHelper.add(danMuView);
        if (liveVideo == null) {
            return;
        }
        ImageUtils.loadError(getContext(), liveVideo.getAvatar(), ownerHead, R.mipmap.battle_default_head);
        ownerName.setText(liveVideo.getUsername() + "");
        videoPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                progressBar.setVisibility(View.GONE);
                videoPlayer.start();
                handler.post(update);
            }
        });
        videoPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                Loger.e("live video error " + what);
                progressBar.setVisibility(View.VISIBLE);
                return false;
            }
        });
        videoPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                mPlay.setChecked(false);
            }
        });
        if (!TextUtils.isEmpty(liveVideo.getPlayUrl())) {
            try {
                progressBar.setVisibility(View.VISIBLE);
                videoPlayer.setDataSource(liveVideo.getPlayUrl());
                videoPlayer.prepareAsync();
            } catch (Exception e) {
                Loger.e("live video " + e.toString());
            }
        }
        mPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == videoPlayer.isPlaying()) {
                    return;
                }
                if (isChecked) {
                    videoPlayer.start();
                } else {
                    videoPlayer.pause();
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mProgress.setText(VideoController.generateTime(progress * 1000L));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                videoPlayer.seekTo(seekBar.getProgress() * 1000L);
                videoPlayer.start();
            }
        });
        // Each tap shows or hides the controls.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isShow = !isShow;
                    mMediaController.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                }
                return false;
            }
        });
    }

    private void updateProgress() {
        if (videoPlayer == null || tracking) {
            return;
        }
        long current = videoPlayer.getCurrentPosition();
        long duration = videoPlayer.getDuration();
        if (duration > 0) {
            mSeekBar.setMax((int) (duration / 1000));
            mSeekBar.setProgress((int) (current / 1000));
        }
        mProgress.setText(VideoController.generateTime(current));
        mTotal.setText(VideoController.generateTime(duration));
        mPlay.setChecked(videoPlayer.isPlaying());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        if (mDanMuHelper != null) {
            mDanMuHelper.release();
            mDanMuHelper = null;
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.score, R.id.share, R.id.owner_head, R.id.report, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                getActivity().finish();
                break;
            case R.id.owner_head:
                new LiveInfoDialog(getContext(), liveVideo.getUserId()).show();
                break;
            case R.id.report:
                new ReportVideoPopupWindow(getActivity(), liveVideo.getId(), liveVideo.getUserId(), ReportVideoPopupWindow.LIVE).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.share:
                if (liveVideo.getShare() != null) {
                    new ShareLivePopWindow(getActivity(), liveVideo.getShare()).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.score:
                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void clickSuccess() {
        EventBus.getDefault().post(new ClickVideoEvent(1));
    }

    @Override
    public void clickError(String msg) {

    }
}
