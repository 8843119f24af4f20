/*
 * Lets the user title the media file at path with 1 to 20 characters, then uploads it and submits
 * it for a bounty. afterCreate injects the route extras, builds the presenters and requests OSS
 * credentials. Publishing then takes one of two paths. When video is true, uploadVideoPresenter
 * uploads once ossEntity exists, and uploadVideoSuccess submits missionId with the returned video
 * and cover. Otherwise uploadPresenter uploads the file and uploadSuccess submits historyId with
 * the returned url. Progress and errors come back through the view callbacks to one shared upload
 * dialog, and onDestroy deletes the file.
 */
package com.beltavex.archeryplus.ui.aliyun;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.UploadVideoDialog;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.http.request.MissionBean;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.SubmmitBountyPresent;
import com.beltavex.archeryplus.presenter.SubmmitBountyVideoPresent;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.UploadVideoPresenter;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SubmmitBountyPresentImpl;
import com.beltavex.archeryplus.presenter.impl.SubmmitBountyVideoPresentImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadVideoPresenterImpl;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.KeyboardUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OssLoadView;
import com.beltavex.archeryplus.view.SubmmitBountyLoadView;
import com.beltavex.archeryplus.view.SubmmitBountyVideoLoadView;
import com.beltavex.archeryplus.view.UploadVideoView;
import com.beltavex.archeryplus.view.UploadView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishBountyVideoActivity extends BaseActivity implements OssLoadView, UploadView, SubmmitBountyLoadView, UploadVideoView, SubmmitBountyVideoLoadView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.publish)
    Button publish;
    private UploadPresenter uploadPresenter;
    private UploadVideoDialog uploadVideoDialog;
    private SubmmitBountyPresent submmitBountyPresent;
    private UploadVideoPresenter uploadVideoPresenter;
    private OssPresenter ossPresenter;
    private SubmmitBountyVideoPresent submmitBountyVideoPresent;
    /**
     * Set only by getOssSuccess. While it is null, tapping publish on the video path re-requests
     * credentials instead of starting an upload.
     */
    OssEntity ossEntity;

    /**
     * Local file from the "path" extra. It is loaded into the cover view, uploaded on publish and
     * deleted in onDestroy.
     */
    String path;

    /**
     * Holds milliseconds as received from the intent; afterCreate overwrites it with whole seconds
     * for display.
     */
    long time;

    /**
     * Chooses the publish path. True uploads through OSS and submits missionId; false uploads path
     * as a file and submits historyId.
     */
    boolean video;

    String missionId;
    String historyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_bounty_video;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run before anything reads path, time, video, missionId or historyId, because those
        // are only filled in by this injection.
        ARouter.getInstance().inject(this);
        Loger.e(missionId + " " + "historyId" + " " + historyId);
        uploadPresenter = new UploadPresenterImpl(this);

        uploadVideoDialog = new UploadVideoDialog(this);
        uploadVideoDialog.setProgress(0);

        uploadVideoPresenter = new UploadVideoPresenterImpl(this);
        ossPresenter = new OssPresenterImpl(this);
        submmitBountyVideoPresent = new SubmmitBountyVideoPresentImpl(this);

        // Requested up front so that ossEntity is normally set by the time publish is tapped.
        ossPresenter.getOss();
        submmitBountyPresent = new SubmmitBountyPresentImpl(this);

        // Integer division drops the milliseconds. For example, 7500 becomes 7 and is shown as
        // "00:07", while 15000 becomes 15 and is shown as "00:15".
        time = time / 1000;
        if (time > 9) {
            tvTime.setText("00:" + time);
        } else {
            tvTime.setText("00:" + "0" + time);
        }
        ImageUtils.load(getContext(), path, cover);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int counts = s.length();
                PublishBountyVideoActivity.this.count.setText(counts + "/" + "20");
                // For example, 21 characters shows "21/20" in colorPrimary and disables publish,
                // while 1 to 20 characters shows black_6 and enables it.
                PublishBountyVideoActivity.this.count.setTextColor(ContextCompat.getColor(getContext(), counts > 20 ? R.color.colorPrimary : R.color.black_6));
                publish.setEnabled(counts > 0 && counts <= 20);
            }
        });
        KeyboardUtils.showKeyboard(etTitle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Loger.e("onNewIntent");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        return super.onTouchEvent(event);
    }

    /**
     * The system back key goes through the same confirmation as the back icon, so the screen and
     * its recorded file are only dropped after the user confirms.
     */
    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    @OnClick({R.id.back, R.id.cover, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                showBackDialog();
                break;
            case R.id.publish:
                if (filterClick()) {
                    // A second guard on the title, although the watcher already disables publish
                    // when the text is empty.
                    if (TextUtils.isEmpty(etTitle.getText().toString())) {
                        ToasUtil.showCenterToast("请输入视频标题");
                        return;
                    }
                    if (video) {
                        // Without credentials no upload starts; a fresh getOss request is sent and
                        // the user is told to retry.
                        if (ossEntity != null) {
                            uploadVideoDialog.show();
                            uploadVideoDialog.setCancelable(false);
                            uploadVideoDialog.setProgress(0);
                            // The result arrives in uploadVideoSuccess or uploadVideoError, and
                            // progress arrives in uploadVideoProgress.
                            uploadVideoPresenter.uploadVideo(path);
                        } else {
                            ossPresenter.getOss();
                            ToasUtil.showCenterToast("媒体服务器异常，请重试");
                        }
                    } else {
                        uploadVideoDialog.setTips("封面上传中...");
                        uploadVideoDialog.show();
                        uploadVideoDialog.setCancelable(false);
                        // The result arrives in uploadSuccess or uploadError, and progress arrives
                        // in updateProgress.
                        uploadPresenter.uploadFile(DemoCache.getOss(), "archery-environment", path);
                    }
                }
                break;
        }
    }

    /**
     * Only the confirm listener removes this screen; otherwise the dialog just closes and nothing
     * else changes.
     */
    private void showBackDialog() {
        BaseDialog dialog = new BaseDialog(getContext());
        dialog.setTitle("提醒");
        dialog.setContent("你确定要放弃本次录制的视频吗？");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                removeStack(getContext());
            }
        });
        dialog.show();
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void noLogin() {

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to a window
        // that is going away.
        if (uploadVideoDialog != null) {
            uploadVideoDialog.dismiss();
        }
        super.onDestroy();
        // Runs on every destroy, including after a successful publish, so the local file never
        // outlives this screen.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
            Loger.e("删除文件");
        }
    }

    @Override
    public void getOssSuccess(OssEntity ossEntity) {
        this.ossEntity = ossEntity;
        uploadVideoPresenter.setOssEntity(ossEntity);
    }

    @Override
    public void getOssError(int errorCode) {

    }

    @Override
    public void uploadSuccess(final String url) {
        Loger.e("historyId" + historyId);
        submmitBountyPresent.submmitBounty(historyId, etTitle.getText().toString(), url);
    }

    @Override
    public void uploadMoreSuccess(List<String> urls) {

    }

    @Override
    public void uploadMoreError(List<String> errorUrls) {

    }

    @Override
    public void uploadError(final String msg) {
        Loger.e(msg);
        // The dialog is updated through runOnUiThread whatever thread delivers the callback.
        // Cancel is re-enabled so the user can close the dialog after a failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadVideoDialog.uploadError();
                uploadVideoDialog.setCancelable(true);
            }
        });
    }

    @Override
    public void uploadMoreError(String msg) {

    }

    @Override
    public void updateProgress(int index, int total, final long currentSize, final long totalSize) {

        PublishBountyVideoActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Multiplying before dividing keeps the percentage exact in long arithmetic. For
                // example, 2,500,000 of 10,000,000 bytes gives 25.
                uploadVideoDialog.setProgress((int) (currentSize * 100 / totalSize));
            }
        });
    }

    @Override
    public void submmitBountySuccess() {
        EventBus.getDefault().post(new RefreshEvent());
        ToasUtil.showCenterToast("上传成功");
        removeStack(RecordVideoActivity.class);
        removeStack(this);
    }

    @Override
    public void submmitError(int errorCode) {
        uploadVideoDialog.setCancelable(true);
        uploadVideoDialog.uploadError();

    }

    @Override
    public void submmitBountyVideoSuccess(MissionBean missionBean) {
        ToasUtil.showCenterToast("上传成功");
        uploadVideoDialog.setCancelable(true);
        uploadVideoDialog.uploadSuccess();
        EventBus.getDefault().post(new RefreshEvent());
        removeStack(this);
        removeStack(RecordVideoActivity.class);
    }

    @Override
    public void uploadVideoSuccess(final String cover, final String video) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadVideoDialog.setTips("视频上传成功，正在提交审核中...");
                submmitBountyVideoPresent.submmitBountyVideo(missionId, video, cover, etTitle.getText().toString());
            }
        });
    }

    @Override
    public void uploadVideoError(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadVideoDialog.uploadError();
                uploadVideoDialog.setCancelable(true);
            }
        });

    }

    @Override
    public void uploadVideoProgress(final long currentSize, final long totalSize) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadVideoDialog.setProgress((int) (currentSize * 100 / totalSize));
            }
        });
    }
}
