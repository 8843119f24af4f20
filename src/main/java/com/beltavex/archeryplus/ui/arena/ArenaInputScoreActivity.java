/*
 * Runs one arena challenge screen. It plays a live RTMP stream for the owner or the joiner, counts
 * down a time limit, and when `open` is set records the local camera into an MP4 on external
 * storage. It also collects per-round scores through a popup window. Each round's stream snapshot
 * is saved by round number. On final submit the owner jumps to an end screen with scores and
 * snapshots. The joiner uploads images, then the video when recording, then the score, and each
 * step's success callback starts the next. The flags `uploadImage` and `uploadVideo` let a retried
 * submit skip steps already done.
 */
package com.beltavex.archeryplus.ui.arena;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.ArenaInputScoreWindow;
import com.beltavex.archeryplus.dialog.ArenaRuleDialog;
import com.beltavex.archeryplus.dialog.ArenaVsScoreWindow;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.SingleButtonDialog;
import com.beltavex.archeryplus.dialog.UploadDialog;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRoomEntity;
import com.beltavex.archeryplus.entity.arena.ArenaUser;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.presenter.ArenaRoomPresent;
import com.beltavex.archeryplus.presenter.DiscardArenaRoomPresent;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.UploadVideoPresenter;
import com.beltavex.archeryplus.presenter.impl.ArenaRoomPresentImpl;
import com.beltavex.archeryplus.presenter.impl.DiscardArenaRoomPresentImpl;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadVideoPresenterImpl;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ArenaDiscardView;
import com.beltavex.archeryplus.view.ArenaRoomView;
import com.beltavex.archeryplus.view.OssLoadView;
import com.beltavex.archeryplus.view.UploadVideoView;
import com.beltavex.archeryplus.view.UploadView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArenaInputScoreActivity extends BaseActivity implements ArenaDiscardView, ArenaRoomView, UploadVideoView, OssLoadView, UploadView {
    /**
     * Injected by ARouter in afterCreate. It supplies the countdown, the owner and joiner users,
     * the rule and both ids used for discard and score submission.
     */
    @Autowired
    ArenaRoomEntity room;
    @BindView(R.id.discard)
    TextView discard;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.vs)
    TextView vs;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.input_score)
    TextView inputScore;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.container)
    FrameLayout container;
    private DiscardArenaRoomPresent discardArenaRoomPresent;
    private TXLivePlayer player;
    /**
     * Picks whose stream plays, whether the upload presenters are built (joiner only), what
     * discard does and where final submit leads.
     */
    @Autowired
    boolean owner;
    private ArenaInputScoreWindow scoreWindow;
    /**
     * Snapshot paths by round, with round n at index n-1. The value "1" takes a slot whose
     * snapshot bitmap was null, so later rounds keep their index.
     */
    private ArrayList<String> screenShoot = new ArrayList<>();
    /**
     * Passed to Camera.open. Its field default is 0.
     */
    int cameraId;
    private Camera camera;
    /**
     * Local recording switch. It shows or hides the preview surface, starts and stops recording,
     * enables the layout swap and adds a video upload before the score.
     */
    @Autowired
    boolean open;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    private MediaRecorder recorder;
    private File saveFile;
    /**
     * Tracks which of the two layouts changeLayout last applied.
     */
    boolean top;
    private TimerManager timerManager;
    UploadDialog uploadDialog;
    private UploadPresenter uploadPresenter;
    private UploadVideoPresenter uploadVideoPresenter;
    private OssPresenter ossPresenter;
    private ArenaRoomPresent roomPresent;
    /**
     * URLs returned by the image upload, sent with the score.
     */
    ArrayList<String> imgs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_input_score;
    }

    /**
     * URL of the uploaded video. It stays null unless uploadVideoSuccess runs, and is sent as-is.
     */
    private String video = null;
    /**
     * Set when the countdown finishes.
     */
    boolean timeOut;
    /**
     * Set after images upload, so a retried submit goes straight to video or score.
     */
    boolean uploadImage;
    /**
     * Set after the video uploads, so a retried submit skips straight to the score.
     */
    boolean uploadVideo;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run first: room, owner and open are read right after.
        ARouter.getInstance().inject(this);
        // Old Android versions need this surface type for camera preview; newer ones ignore the
        // call.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        discardArenaRoomPresent = new DiscardArenaRoomPresentImpl(this);
        player = new TXLivePlayer(getContext());
        player.setPlayerView(videoView);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        if (owner) {
            List<ArenaUser.PlayUrlBean> playUrlBean = room.getArena().getOwner().getPlayUrl();
            // With no URL list, or an empty one, nothing is played and the rest of the screen
            // still works.
            if (playUrlBean != null && playUrlBean.size() > 0) {

                player.startPlay(playUrlBean.get(0).getPlayUrl(), TXLiveConstants.PLAY_TYPE_LIVE_RTMP);
            }
        } else {

            List<ArenaUser.PlayUrlBean> playUrlBean = room.getArena().getJoiner().getPlayUrl();
            if (playUrlBean != null && playUrlBean.size() > 0) {

                player.startPlay(playUrlBean.get(0).getPlayUrl(), TXLiveConstants.PLAY_TYPE_LIVE_RTMP);
            }

            // Only the joiner uploads, so only the joiner gets these presenters. The OSS result
            // reaches the video presenter through getOssSuccess.
            ossPresenter = new OssPresenterImpl(this);
            uploadPresenter = new UploadPresenterImpl(this);
            uploadVideoPresenter = new UploadVideoPresenterImpl(this);
            ossPresenter.getOss();
            roomPresent = new ArenaRoomPresentImpl(this);
        }
        if (owner) {
            vs.setVisibility(View.GONE);
        }
        Loger.e(open + ("owner score" + owner));
        // With recording off the preview is hidden. With it on, the stream view gets a 220dp right
        // margin to make room, and any earlier recording file is deleted so uploadVideo cannot
        // send a stale video.
        if (!open) {
            surfaceView.setVisibility(View.GONE);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.rightMargin = ScreenInfo.dip2px(getContext(), 220);

            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "test.mp4");
            if (file.exists()) {
                file.delete();
                Loger.e("删除缓存");
            }
        }
        // Ties recording to the preview surface's lifetime: recording starts when the surface
        // appears and stops when it goes away.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Loger.e("surfaceCreated");
                if (open) {
                    // The order matters: stopRecord frees any previous recorder and its camera,
                    // initCamera opens the camera and starts preview, then startRecord hands the
                    // camera to a new recorder.
                    stopRecord();
                    initCamera();
                    startRecord();
                }


            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Loger.e("surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Loger.e("surfaceDestroyed");
                if (open) {
                    stopRecord();
                }

            }
        });

        // Starts for both roles, whether recording or not.
        startCountdown();


    }

    /**
     * Cancels any running timer first, so only one countdown ever updates the clock.
     */
    private void startCountdown() {
        cancleTime();
        timerManager = new TimerManager(room.getCountdown());
        timerManager.setOnCountDownListener(new TimerManager.OnCountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                Loger.e("ontick " + millisUntilFinished);
                // Ticks are treated as seconds and scaled to milliseconds for formatting; for
                // example 90 becomes 90000.
                time.setText(NumberUtils.generateTime(millisUntilFinished * 1000));
            }

            @Override
            public void onFinish() {
                //取消挑战
                time.setText("00:00");
                // On expiry the challenge is lost, and the dialog below ends the screen.
                timeOut = true;
                showTimeOutDialog();

            }
        });
        timerManager.start();
    }

    public void cancleTime() {
        if (timerManager != null) {
            timerManager.cancel();
        }
    }

    /**
     * The dialog can't be cancelled, so confirm is the only way out. Confirm posts a refresh event
     * and closes both this screen and ArenaChallengeActivity.
     */
    private void showTimeOutDialog() {
        SingleButtonDialog dialog = new SingleButtonDialog(getContext());
        dialog.setTitle("提醒");
        dialog.setCancelable(false);
        dialog.setContent("时间到，本次竞技场挑战失败!");
        dialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new RefreshEvent());

                removeStack(ArenaInputScoreActivity.this);
                removeStack(ArenaChallengeActivity.class);

            }
        });
        dialog.show();
    }

    /**
     * Clears the preview callback and stops preview before release, then nulls the field so a
     * second call does nothing.
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Picks the first supported preview size, then the first supported picture size, that fits the
     * screen. Each camera width is compared to the screen height and each height to the screen
     * width. On a 1080x1920 screen, 1920x1080 fits and 3840x2160 does not. If nothing fits, the
     * camera's default stays.
     */
    private void initCamera() {
        releaseCamera();
        int screenWidth = ScreenInfo.getWidth(getContext());
        int screenHeight = ScreenInfo.getHeight(getContext());
        camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();

        List<Camera.Size> previewSize = parameters.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        List<Camera.Size> videoSize = parameters.getSupportedVideoSizes();
        for (int i = 0; i < previewSize.size(); i++) {
            Camera.Size size = previewSize.get(i);
            Loger.e(size.width + "宽高" + size.height);
            if (size.width <= screenHeight && size.height <= screenWidth) {
                parameters.setPreviewSize(size.width, size.height);
                camera.setParameters(parameters);
                break;
            }
        }

        for (int i = 0; i < pictureSizes.size(); i++) {
            Camera.Size size = pictureSizes.get(i);
            Loger.e(size.width + "宽高" + size.height);
            if (size.width <= screenHeight && size.height <= screenWidth) {
                parameters.setPictureSize(size.width, size.height);
                camera.setParameters(parameters);
                break;
            }
        }
        // On failure the error is only logged and preview does not start.
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            Loger.e("surfaceChanged" + e.toString());
        }
    }


    /**
     * Acts only while a recorder exists. It also releases the camera, since the recorder was given
     * it. The error listener and preview display are cleared before stop.
     */
    private void stopRecord() {
        if (recorder != null) {
            recorder.setOnErrorListener(null);
            recorder.setPreviewDisplay(null);
            recorder.stop();
            recorder.release();
            recorder = null;
            camera.release();
            camera = null;
        }
    }


    /**
     * MediaRecorder's state machine needs this order: camera, then sources, then output format,
     * then encoders and sizes, then output file. prepare is called afterwards in startRecord.
     */
    public void iniRecord() {
        recorder = new MediaRecorder();
        recorder.reset();
        recorder.setCamera(camera);
        recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                ToasUtil.showCenterToast("录制视频失败");
                Loger.e(what + "录制视频" + extra);
            }
        });
        recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        // Video bitrate depends on the 480p profile: above 2097152 it is capped at 2097152,
        // otherwise 1048576 is used. For example, a profile of 2500000 gives 2097152 and 1500000
        // gives 1048576. Frame rate and size come from the same profile.
        CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        recorder.setAudioEncodingBitRate(44100);
        if (profile.videoBitRate > 2 * 1024 * 1024) {
            recorder.setVideoEncodingBitRate(2 * 1024 * 1024);
        } else {
            recorder.setVideoEncodingBitRate(1024 * 1024);
        }
        recorder.setVideoFrameRate(profile.videoFrameRate);
        recorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
        //设置视频文件输出的路径

        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "test.mp4");
        // Same path that afterCreate deletes and uploadVideo looks for.
        recorder.setOutputFile(file.getAbsolutePath());


    }


    private void startRecord() {
        // The camera must be unlocked before iniRecord calls setCamera, so the recorder can use
        // it.
        camera.unlock();
        iniRecord();
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the recorder is freed and the camera relocked and released, leaving both
            // null so stopRecord later does nothing.
            recorder.release();
            recorder = null;
            camera.lock();
            releaseCamera();
        }


    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation through the discard dialog instead of closing at once.
        back();
    }

    /**
     * Swaps the two views' layout params so stream and preview trade places. Switching to top
     * gives the stream's params a height of (screen width - 220dp) * 9 / 16 and moves them to the
     * preview. For example, 1080px width with 660px for 220dp gives 420 * 9 / 16 = 236px.
     * Switching back first sets the preview's params to full height.
     */
    public void changeLayout() {
        if (top) {
            top = false;
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
            layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;

            videoView.setLayoutParams(layoutParams2);
            surfaceView.setLayoutParams(layoutParams1);

        } else {
            top = true;
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
            layoutParams1.height = (ScreenInfo.getWidth(getContext()) - ScreenInfo.dip2px(getContext(), 220)) * 9 / 16;

            videoView.setLayoutParams(layoutParams2);
            surfaceView.setLayoutParams(layoutParams1);
        }
    }

    @OnClick({R.id.discard, R.id.input_score, R.id.rule, R.id.vs,R.id.surface_view,R.id.video_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.surface_view:
            case R.id.video_view:
                // Tapping either video swaps the layout, but only while recording is on.
                if (open) {
                    changeLayout();
                }

                break;
            case R.id.discard:
                back();
                break;
            case R.id.input_score:
                // The window is created once and reused, so rounds and scores entered earlier
                // persist. The listener is replaced on every click.
                if (scoreWindow == null) {
                    scoreWindow = new ArenaInputScoreWindow(this, room);
                }
                scoreWindow.setOnScoreListener(new ArenaInputScoreWindow.OnScoreListener() {
                    @Override
                    public void onSubmmitScore(int currendRound, ArrayList<ArrayList<String>> scoreList) {
                        // The final submit first grabs a stream snapshot, and everything after
                        // runs in its callback: recording and the countdown stop, then the
                        // snapshot is stored.
                        player.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                            @Override
                            public void onSnapshot(Bitmap bitmap) {
                                if (open) {
                                    stopRecord();
                                }

                                cancleTime();
                                if (bitmap != null) {
                                    // The file name uses the window's current round, while the
                                    // list slot uses the round passed to the listener.
                                    File file = FileUtils.saveImage(getContext(), bitmap, "Arena" + scoreWindow.getCurrentRound() + ".png");
                                    Loger.e(file.getAbsolutePath());
                                    // A round already holding a slot is overwritten, otherwise a
                                    // slot is appended. With one stored path, submitting round 2
                                    // appends; submitting round 2 again then replaces index 1.
                                    if (screenShoot.size() >= currendRound) {
                                        screenShoot.set(currendRound - 1, file.getAbsolutePath());
                                    } else {
                                        screenShoot.add(file.getAbsolutePath());
                                    }
                                } else {
                                    if (screenShoot.size() >= currendRound) {
                                        screenShoot.set(currendRound - 1, "1");
                                    } else {
                                        screenShoot.add("1");
                                    }
                                }
                                if (owner) {
                                    // The owner does not upload here; scores, snapshots, room and
                                    // both flags go to the end screen and this screen closes.
                                    ARouter.getInstance().build("/arena/room/end/").withSerializable("score", scoreList).withSerializable("snap", screenShoot).withSerializable("room", room).withSerializable("open", open).withBoolean("owner", owner).navigation(getContext());
                                    removeStack(getContext());
                                } else {
                                    // Images already uploaded in an earlier attempt are not sent
                                    // again. Otherwise uploadMoreSuccess continues the same chain
                                    // once the images are up.
                                    if (uploadImage) {
                                        if (open) {
                                            uploadVideo();
                                        } else {
                                            submmit();
                                        }

                                    } else {
                                        uploadPresenter.uploadImages(DemoCache.getOss(), "archery-trainning", screenShoot);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public String onNextRound(int currendRound) {
                        // The joiner refreshes OSS credentials each round, and the result goes to
                        // the video presenter.
                        if (!owner) {
                            ossPresenter.getOss();
                        }
                        player.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                            @Override
                            public void onSnapshot(Bitmap bitmap) {
                                if (bitmap != null) {
                                    File file = FileUtils.saveImage(getContext(), bitmap, "Arena" + currendRound + ".png");
                                    Loger.e(file.getAbsolutePath());
                                    if (screenShoot.size() >= currendRound) {
                                        screenShoot.set(currendRound - 1, file.getAbsolutePath());
                                    } else {
                                        screenShoot.add(file.getAbsolutePath());
                                    }
                                } else {
                                    if (screenShoot.size() >= currendRound) {
                                        screenShoot.set(currendRound - 1, "1");
                                    } else {
                                        screenShoot.add("1");
                                    }
                                }
                            }
                        });
                        // The snapshot is stored later in its callback; nothing is returned to the
                        // window.
                        return null;
                    }
                });
                scoreWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.vs:
                // Copies the scores entered so far into the joiner before showing the comparison.
                // Without a score window the joiner's stored scores are shown.
                ArenaUser arenaUser = room.getArena().getJoiner();
                if (scoreWindow != null) {
                    arenaUser.setScores(scoreWindow.getScore());
                    room.getArena().setJoiner(arenaUser);
                }
                Loger.e(JSON.toJSONString(arenaUser));
                new ArenaVsScoreWindow(getContext(), room.getArena().getOwner(), arenaUser, room.getArena().getRule().getScoreMap()).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rule:
                new ArenaRuleDialog(getContext(), room.getArena().getRule()).show();
                break;
            default:
                break;
        }
    }

    /**
     * The owner's confirm asks the server to discard the room and closes only in discardSuccess.
     * The joiner's confirm just posts a refresh and closes.
     */
    private void back() {
        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setContent(owner ? "放弃后，本次机会作废？" : "是否放弃本次挑战，放弃后本次机会作废!");
        baseDialog.setConfirmText("放弃");
        baseDialog.show();
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (owner) {
                    discardArenaRoomPresent.discardArenaRoom(room.getArena().getRoomId());
                } else {
                    EventBus.getDefault().post(new RefreshEvent());
                    removeStack(getContext());
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and window before the player, so no late tick or popup touches a closing
        // screen.
        cancleTime();
        if (scoreWindow != null) {
            scoreWindow.dismiss();
        }

        player.pause();
        player.stopPlay(true);
        super.onDestroy();
    }

    @Override
    public void noLogin() {

    }

    @Override
    public void showTips(String msg) {
        loadDialog.dismiss();
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void dismissDialog() {
        // The dialog calls run on the main thread, so this is safe when the presenter calls back
        // from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadDialog.dismiss();
                getUploadDialog().dismiss();
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void discardSuccess() {
        loadDialog.dismiss();
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().post(new AuthSuccessEvent());
        removeStack(getContext());
    }

    @Override
    public void discardError(int code) {
        showTips("系统异常");
    }

    @Override
    public void updateProgress(int index, int len, long currentSize, long totalSize) {
        // Image upload progress arrives off the main thread; the upload dialog is shown and
        // updated on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getUploadDialog().show();
                getUploadDialog().updateImageProgress(index, len, currentSize ,totalSize);
            }
        });

    }

    @Override
    public void uploadSuccess(String s) {

    }

    @Override
    public void uploadError(String s) {

    }

    @Override
    public void uploadMoreSuccess(List<String> urls) {
        uploadImage = true;
        imgs.clear();
        imgs.addAll(urls);
        // Same branch as in onSubmmitScore: with recording on, the video goes up before the score;
        // otherwise the score is sent at once. The upload answers on its own thread, and the
        // score's load dialog can only be shown from the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (open) {
                    uploadVideo();
                } else {
                    submmit();
                }
            }
        });
    }

    @Override
    public void uploadMoreError(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    /**
     * Skips straight to the score if the video is already up. Otherwise it uploads the recording
     * file, and uploadVideoSuccess then sends the score. If the file is missing, the score goes
     * without a video and `video` stays null.
     */
    private void uploadVideo() {
        if (uploadVideo) {
            submmit();
        } else {

            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "test.mp4");
            if (file.exists()) {
                Loger.e("开始上传视频" + file.getAbsolutePath());
                uploadVideoPresenter.uploadVideo(file.getAbsolutePath());
                showDialog();
            } else {
                Loger.e("视频不存在上传分数");
                submmit();
            }
        }
    }

    /**
     * Reached only after a submit from the score window, so scoreWindow exists here. The server's
     * answer arrives in doSuccess or doError.
     */
    private void submmit() {
        loadDialog.show();
        roomPresent.submmitArenaScore(room.getArena().getRoomId(), room.getId(), imgs, scoreWindow.getScoreList(), video);
    }

    @Override
    public void uploadMoreError(List<String> s) {
        // Only the load dialog is dismissed; uploadImage stays false, so the next submit uploads
        // the images again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadDialog.dismiss();
            }
        });
        ToasUtil.showCenterToast("上传失败，请重试");
    }

    /**
     * Created on first use, so every progress and dismiss call works on one dialog.
     */
    public UploadDialog getUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(this);
        }
        return uploadDialog;
    }

    @Override
    public void uploadVideoSuccess(String snapshotUrl, String url) {
        // Stored before the flag is set, so a later retry through uploadVideo submits with this
        // URL.
        video = url;
        uploadVideo = true;
        Loger.e(snapshotUrl + "视频上传成功" + url);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                submmit();
            }
        });
    }

    @Override
    public void uploadVideoError(String msg) {
        Loger.e("视频上传失败");
        // uploadVideo stays false, so the next submit tries the upload again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToasUtil.showCenterToast(msg);
                getUploadDialog().dismiss();
            }
        });
    }

    @Override
    public void uploadVideoProgress(long progress, long max) {
        // Shows the upload dialog on the first progress report and updates it on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getUploadDialog().show();
                getUploadDialog().updateVideoProgress(progress, max);
            }
        });
    }

    @Override
    public void getOssError(int errorCode) {

    }

    @Override
    public void getOssSuccess(OssEntity ossEntity) {
        // Passes credentials fetched in afterCreate and in onNextRound to the video presenter.
        uploadVideoPresenter.setOssEntity(ossEntity);

    }

    @Override
    public void doSuccess(ArenaRoomEntity room) {
        // Uses the room returned by the server, which shadows the field, so the result screen gets
        // the updated owner, joiner and rule.
        Loger.e(room);
        loadDialog.dismiss();
        ARouter.getInstance().build("/arena/challenge/reulst/").withSerializable("ownerUser", room.getArena().getOwner()).withSerializable("joinerUser", room.getArena().getJoiner()).withSerializable("rule", room.getArena().getRule()).withInt("roomId", room.getArena().getRoomId()).navigation(getContext());
        EventBus.getDefault().post(new RefreshEvent());
        removeStack(this);
    }

    @Override
    public void doError(int status) {
        // Only dismisses the load dialog; both upload flags stay set, so a resubmit sends the
        // score without uploading again.
        loadDialog.dismiss();
    }
}
