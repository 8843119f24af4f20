/*
 * Shows the result screen at the end of an arena round and sends that result to the server.
 * afterCreate reads the routed extras, fills the header from the room's arena scene and rule,
 * lists score with snap, and requests storage credentials for the video presenter. The Next button
 * runs a chain: upload the snap images, then a local video when open is set, then publish (owner)
 * or submit (others) the image URLs, score and video URL. Presenter callbacks arrive through the
 * implemented view interfaces and post dialog changes to the UI thread. Success or a confirmed
 * discard posts a RefreshEvent and closes the screen.
 */
package com.beltavex.archeryplus.ui.arena;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.UploadDialog;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRoomEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRule;
import com.beltavex.archeryplus.entity.arena.Scene;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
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
import com.beltavex.archeryplus.ui.arena.adapter.ArenaEndGroupAdapter;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ArenaDiscardView;
import com.beltavex.archeryplus.view.ArenaRoomView;
import com.beltavex.archeryplus.view.OssLoadView;
import com.beltavex.archeryplus.view.UploadVideoView;
import com.beltavex.archeryplus.view.UploadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArenaEndActivity extends BaseActivity implements ArenaRoomView, UploadVideoView, OssLoadView, UploadView, ArenaDiscardView {

    @BindView(R.id.discard)
    TextView discard;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.next)
    TextView next;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.place)
    TextView place;
    @BindView(R.id.mode)
    TextView mode;
    @BindView(R.id.game_rule)
    TextView gameRule;
    @BindView(R.id.rule)
    TextView rule;

    /**
     * Nested score lists handed to the adapter and sent unchanged with the submission; injection
     * replaces this initial empty list.
     */
    @Autowired(name = "score")
    ArrayList<ArrayList<String>> score = new ArrayList<>();

    /**
     * Images uploaded first when Next is pressed; the URLs that come back are stored in imgs.
     */
    @Autowired(name = "snap")
    ArrayList<String> snap = new ArrayList<>();

    /**
     * afterCreate and submmit read this room's arena, its room id, scene and rule, so the caller
     * must pass the room extra.
     */
    @Autowired(name = "room")
    ArenaRoomEntity room;

    /**
     * When true, a video upload step runs between the image upload and the submission.
     */
    @Autowired(name = "open")
    boolean open;

    /**
     * Set once the video upload succeeds, so a repeated Next goes straight to submmit.
     */
    boolean uploadVideo;
    /**
     * Set once the images are uploaded, so a later Next skips the image step and resumes with the
     * video or the submission.
     */
    boolean uploadImage;
    /**
     * URL of the uploaded video; stays null, and is submitted as null, when no video was uploaded.
     */
    private String video = null;

    /**
     * Remote image URLs from the last successful upload; each success replaces the earlier
     * contents.
     */
    ArrayList<String> imgs = new ArrayList<>();
    UploadDialog uploadDialog;

    private UploadPresenter uploadPresenter;
    private OssPresenter ossPresenter;

    private UploadVideoPresenter uploadVideoPresenter;
    private DiscardArenaRoomPresent discardArenaRoomPresent;
    private ArenaRoomPresent arenaRoomPresent;

    /**
     * Picks publishing over score submission, and a server discard over simply leaving in back().
     */
    @Autowired(name = "owner")
    boolean owner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_end;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Injection must run first because the lines below read room and hand score and snap to
        // the adapter.
        ARouter.getInstance().inject(this);

        Scene scene = room.getArena().getEnvironment();
        ImageUtils.load(getContext(), scene.getPhoto(), img);
        place.setText(scene.getTitle());
        ArenaRule rule = room.getArena().getRule();
        this.rule.setText(rule.getDescription());
        mode.setText(rule.getTitle());

        uploadVideoPresenter = new UploadVideoPresenterImpl(this);
        // The adapter receives the same list objects that injection assigned, so it shows exactly
        // what is later submitted.
        ArenaEndGroupAdapter adapter = new ArenaEndGroupAdapter(this, score, snap);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BottomSpaceDecoration mItemDecoration = new BottomSpaceDecoration();
        mItemDecoration.setPaddingLeft(15);
        mItemDecoration.setDividerColor(ContextCompat.getColor(this, R.color.line_gray));
        recyclerView.addItemDecoration(mItemDecoration);
        recyclerView.setAdapter(adapter);
        discardArenaRoomPresent = new DiscardArenaRoomPresentImpl(this);
        arenaRoomPresent = new ArenaRoomPresentImpl(this);
        ossPresenter = new OssPresenterImpl(this);
        // The reply arrives asynchronously in getOssSuccess, which passes it to the video
        // presenter.
        ossPresenter.getOss();
        uploadPresenter = new UploadPresenterImpl(this);

        Loger.e("owner end" + owner);
    }


    /**
     * The system back key goes through the same confirmation as the discard button instead of
     * closing at once.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick({R.id.discard, R.id.next, R.id.game_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.discard:
                back();
                break;
            case R.id.next:
                // The loading dialog stays up until a later callback dismisses it.
                loadDialog.show();
                // With no braces, the first else belongs to if (open) and the second to if
                // (uploadImage). Images not yet uploaded are uploaded first; otherwise the flow
                // resumes with the video when open is set, or with the submission.
                if (uploadImage)
                    if (open) {//待上传视频
                        uploadVideo();
                    } else
                        submmit();
                else
                    uploadPresenter.uploadImages(DemoCache.getOss(), snap);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        discardArenaRoomPresent.cancleAll();
        arenaRoomPresent.cancleAll();
        ossPresenter.cancleAll();
        uploadPresenter.cancleAll();
    }

    /**
     * Asks for confirmation before abandoning the round, with different text for the owner. A
     * confirming owner asks the server to discard the room and waits for discardSuccess or
     * discardError. Anyone else posts a RefreshEvent and leaves at once.
     */
    private void back() {
        BaseDialog dialog = new BaseDialog(this);
        dialog.setContent(owner ? "放弃后，本次机会作废？" : "是否放弃本次挑战，放弃后本次机会作废!");
        dialog.setConfirmText("放弃");
        dialog.show();
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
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
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {
        // Presenter callbacks may arrive off the main thread, so dialog changes are posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadDialog.dismiss();
                getUploadDialog().dismiss();
            }
        });
    }

    @Override
    public void showTips(String tips) {
        // Also closes both dialogs, so any tip shown this way ends the waiting state.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToasUtil.showCenterToast(tips);
                loadDialog.dismiss();
                getUploadDialog().dismiss();
            }
        });

    }

    /**
     * Creates the progress dialog on first use and reuses it for both image and video progress.
     */
    public UploadDialog getUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(this);
        }
        return uploadDialog;
    }

    /**
     * The toast and dialog change run on the UI thread, while the refresh event and the closing of
     * the screen happen on the calling thread.
     */
    @Override
    public void doSuccess(ArenaRoomEntity roomEntity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToasUtil.showCenterToast("发布成功");
                loadDialog.dismiss();
            }
        });
        Loger.e("结束提交成绩 ", roomEntity);
        EventBus.getDefault().post(new RefreshEvent());
        removeStack(this);
    }

    @Override
    public void doError(int code) {
        loadDialog.dismiss();
    }

    @Override
    public void noLogin() {

    }

    /**
     * Reached after the owner branch of back(): other screens are told to refresh and this one
     * closes.
     */
    @Override
    public void discardSuccess() {
        loadDialog.dismiss();
        EventBus.getDefault().post(new RefreshEvent());
        removeStack(this);
    }

    @Override
    public void discardError(int code) {
        loadDialog.dismiss();
        showTips("系统异常");
    }

    /**
     * The credentials go only to the video presenter; the image upload reads its own from
     * DemoCache.
     */
    @Override
    public void getOssSuccess(OssEntity ossEntity) {
        uploadVideoPresenter.setOssEntity(ossEntity);
    }

    @Override
    public void getOssError(int code) {

    }

    @Override
    public void uploadSuccess(String url) {

    }

    /**
     * Shows the upload dialog on each report and forwards the file index, file count and byte
     * counts to it.
     */
    @Override
    public void updateProgress(final int currentIndex, final int total, final long currentSize, final long totalSzie) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getUploadDialog().show();
                getUploadDialog().updateImageProgress(currentIndex, total, currentSize, totalSzie);

            }
        });
    }

    @Override
    public void uploadError(String error) {

    }

    @Override
    public void uploadMoreSuccess(List<String> snaps) {
        // Second step of Next: it stores the URLs and marks the images done so a retry skips them.
        // It then continues with the video when open is set, or submits directly.
        uploadImage = true;
        imgs.clear();
        imgs.addAll(snaps);
        if (open)
            uploadVideo();
        else
            submmit();
    }

    /**
     * Submits at once if the video is already uploaded. Otherwise it looks for test.mp4 at the
     * root of external storage. A found file is uploaded and uploadVideoSuccess continues the
     * chain; a missing file leads to a submission with video still null.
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
     * Last step: it sends the room ids, image URLs, score and video URL. The owner publishes the
     * room and anyone else submits a score.
     */
    private void submmit() {
        loadDialog.show();
        if (owner) {
            arenaRoomPresent.publishArenaRoom(room.getArena().getRoomId(), room.getId(), imgs, score, video);
        } else {
            arenaRoomPresent.submmitArenaScore(room.getArena().getRoomId(), room.getId(), imgs, score, video);
        }
    }

    @Override
    public void uploadMoreError(List<String> snaps) {

    }

    @Override
    public void uploadMoreError(String error) {

    }

    @Override
    public void uploadVideoSuccess(String path, String url) {
        video = url;
        uploadVideo = true;
        Loger.e(path + "视频上传成功" + url);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getUploadDialog().dismiss();
                submmit();
            }
        });
    }


    @Override
    public void uploadVideoError(String error) {
        Loger.e("视频上传失败");
        ToasUtil.showCenterToast(error);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadDialog.dismiss();
            }
        });
    }

    @Override
    public void uploadVideoProgress(final long currentSize, final long totalSize) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getUploadDialog().show();
                getUploadDialog().updateVideoProgress(currentSize, totalSize);
            }
        });
    }

}
