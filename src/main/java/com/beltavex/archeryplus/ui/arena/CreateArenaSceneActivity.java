/*
 * Lets the user name a new arena scene and pick a cover photo, then uploads the photo and creates
 * the scene with the resulting URL. Startup builds three presenters and fetches OSS credentials.
 * Tapping the add card checks camera and storage permissions before opening the photo picker,
 * whose result sets path and swaps the placeholder for a preview. The add button checks the name
 * and path and uploads the file; uploadSuccess passes the URL to createScene, and createSuccess
 * returns the Scene to the caller as the activity result. path is the state that links picking,
 * deleting and submitting.
 */
package com.beltavex.archeryplus.ui.arena;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.album.AlbumFile;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.arena.Scene;
import com.beltavex.archeryplus.presenter.CreateScenePresent;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.impl.CreateScenePresentImpl;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.CreateSceneLoadView;
import com.beltavex.archeryplus.view.OssLoadView;
import com.beltavex.archeryplus.view.UploadView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateArenaSceneActivity extends BaseActivity implements CreateSceneLoadView, OssLoadView, UploadView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.et_scene)
    EditText etScene;
    @BindView(R.id.add_layout)
    CardView addLayout;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.photo_layout)
    FrameLayout photoLayout;
    @BindView(R.id.add)
    TextView add;
    private ArrayList<AlbumFile> photos = new ArrayList<>();
    /**
     * Absolute path of the chosen cover; it is null when nothing is picked or after a delete, and
     * the add button refuses to submit without it.
     */
    private String path;
    private OssPresenter ossPresenter;
    private CreateScenePresent createScenePresent;
    private UploadPresenter uploadPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_arena_scene;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ossPresenter = new OssPresenterImpl(this);
        createScenePresent = new CreateScenePresentImpl(this);
        // Fetched at startup; the submit step reads the credentials from DemoCache and calls this
        // again if none are there.
        ossPresenter.getOss();
        uploadPresenter = new UploadPresenterImpl(this);
    }

    @Override
    public void showDialog() {
        loadDialog.show();
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }

    @Override
    public void showTips(String tips) {
        ToasUtil.showCenterToast(tips);
    }

    @Override
    public void noLogin() {

    }

    /**
     * Left empty; the submit step takes its credentials from DemoCache, not from this entity.
     */
    @Override
    public void getOssSuccess(OssEntity entity) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending work in all three presenters so no callback arrives after the activity
        // is destroyed.
        ossPresenter.cancleAll();
        createScenePresent.cancleAll();
        uploadPresenter.cancleAll();
    }

    public void onPhotoGrant() {
        // Request code 203 must match the check in onActivityResult.
        startActivityForResult(AppManager.getInstance().getPhotoIntent(), 203);
    }

    public void onPhotoDenied() {
        BaseDialog dialog = new BaseDialog(this);
        // On confirm the user is sent to the app's system settings screen to grant the camera and
        // album permissions.
        dialog.setContent("添加照片需要相机和相册权限,是否前往设置开启权限?").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(CreateArenaSceneActivity.this));
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            // A cancelled pick or missing data leaves the current state unchanged.
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                Loger.e("data" + uri);
                File file = FileUtils.uriToFile(this, uri);
                // If the Uri cannot be turned into a file, path keeps its earlier value (null or a
                // previous pick), and the preview below loads that value.
                if (file != null) {
                    path = file.getAbsolutePath();
                }
                Loger.e("path" + path);
                addLayout.setVisibility(View.GONE);
                photoLayout.setVisibility(View.VISIBLE);
                ImageUtils.load(this, path, photo);
            }
        }
    }

    @OnClick({R.id.back, R.id.add_layout, R.id.delete, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closes through removeStack, the same way createSuccess does.
                removeStack(this);
                break;
            case R.id.add_layout:
                // Camera and storage permission are asked for together; if granted the picker
                // opens, and if denied the settings dialog is shown.
                Permissions.checkPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionResult() {
                    @Override
                    public void onPermissionGranted() {
                        onPhotoGrant();
                    }

                    @Override
                    public void onPermissionDenied() {
                        onPhotoDenied();
                    }
                });
                break;
            case R.id.delete:
                // Resource 0 clears the image, and with path null the add button asks for a cover
                // again.
                photo.setImageResource(0);
                path = null;
                addLayout.setVisibility(View.VISIBLE);
                photoLayout.setVisibility(View.GONE);
                break;
            case R.id.add:
                // The name is trimmed first: " a " becomes "a", which has length 1 and is
                // rejected, while "ab" passes.
                if (TextUtils.isEmpty(etScene.getText().toString().trim()) || etScene.getText().toString().trim().length() < 2) {
                    ToasUtil.showCenterToast("请输入至少两个字的场景名称");
                    break;
                }
                if (TextUtils.isEmpty(path)) {
                    ToasUtil.showCenterToast("请选择封面");
                    break;
                }
                // Without cached credentials nothing is uploaded; the user is told to retry and a
                // new fetch starts, so a later tap may find them.
                if (DemoCache.getOss() != null) {
                    // Uploads the file at path to the archery-environment location; the result
                    // comes back through uploadSuccess or uploadError.
                    uploadPresenter.uploadFile(DemoCache.getOss(), "archery-environment", path);
                } else {
                    ToasUtil.showCenterToast("系统异常，请重试");
                    ossPresenter.getOss();
                }
                break;
        }
    }

    @Override
    public void createSuccess(Scene scene) {
        Intent intent = new Intent();
        // The created Scene goes back to the caller under the "scene" extra, with RESULT_OK.
        intent.putExtra("scene", scene);
        setResult(RESULT_OK, intent);
        removeStack(this);
    }

    @Override
    public void createError(int code) {

    }

    @Override
    public void updateProgress(int idx, int size, long currentSize, long totalSize) {

    }

    @Override
    public void uploadSuccess(String url) {
        // Reads the name again at this point, so any text edited during the upload is what gets
        // submitted.
        createScenePresent.createScene(etScene.getText().toString().trim(), url);
    }

    @Override
    public void uploadError(String msg) {
        // The upload's error message is shown as a centred toast.
        showTips(msg);
    }

    @Override
    public void uploadMoreSuccess(List<String> url) {

    }

    @Override
    public void uploadMoreError(String msg) {

    }

    @Override
    public void uploadMoreError(List<String> msg) {

    }
}
