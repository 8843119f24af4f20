/*
 * Records a video from the phone camera and microphone into an MP4 in the app cache directory,
 * then hands its path and duration to a publish route. The host must be a RecordVideoActivity:
 * start and stop report back to it, and upload reads its missionId. The expected call order is
 * start, then stop, then upload; onBackPressed instead stops the recording and deletes the file.
 * The recorder, file and timing fields are the state these calls share.
 */
package com.beltavex.archeryplus.ui.aliyun;

import android.media.MediaRecorder;
import android.view.SurfaceView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.io.File;

/**
 * 录制页第 0 页：用手机摄像头录悬赏视频（MediaRecorder），录完可上传，去发布页填标题
 */
public class BountyRecordFragment extends BaseFragment {

    /**
     * Non-null only between a successful start and the next release, so each stop path checks it
     * first.
     */
    private MediaRecorder recorder;
    /**
     * Set to null when stop finds no data or on back press, which makes upload refuse.
     */
    private File file;
    private long startTime;
    /**
     * Recording length in milliseconds, sent to the publish route as "time".
     */
    private long time;
    private SurfaceView surfaceView;

    @Override
    public int getLayout() {
        return R.layout.fragment_bounty_record;
    }

    @Override
    public void afterBindView() {
        surfaceView = mView.findViewById(R.id.surface_view);
    }

    public void start() {
        file = new File(getContext().getCacheDir(), "bounty_" + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // MediaRecorder needs its sources set before the output format, and its encoders and
            // output file after it, all before prepare.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On failure the recorder is released, startTime is left unchanged and the host is
            // told that recording stopped.
            release();
            ToasUtil.showCenterToast("无法开启录制");
            ((RecordVideoActivity) getActivity()).stopRecord();
            return;
        }
        startTime = System.currentTimeMillis();
        ((RecordVideoActivity) getActivity()).startRecord();
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // 录制过短时没有数据
                file = null;
            }
            release();
        }
        time = System.currentTimeMillis() - startTime;
        ((RecordVideoActivity) getActivity()).stopRecord();
    }

    public void upload() {
        if (file == null) {
            ToasUtil.showCenterToast("请先录制视频");
            return;
        }
        ARouter.getInstance().build("/bounty/publish/video/")
                .withString("path", file.getAbsolutePath())
                .withLong("time", time)
                .withBoolean("video", true)
                .withString("missionId", ((RecordVideoActivity) getActivity()).missionId)
                .navigation(getContext());
    }

    /**
     * 退出时停止并丢弃正在录的视频
     */
    public void onBackPressed() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            release();
        }
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }
}
