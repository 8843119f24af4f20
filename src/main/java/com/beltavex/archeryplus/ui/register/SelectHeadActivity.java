/*
 * Lets a user pick an avatar image and enter a user name during registration, then saves both and
 * moves on to the bow-selection route. afterCreate injects the routed extras, creates the three
 * presenters and requests OSS data, and when type is 2 it prefills the avatar and the name from
 * those extras. Tapping next uploads the chosen image first when path is set; uploadSuccess then
 * sends the returned etag and the typed name through updateUser. With no image it sends only the
 * name. A successful update opens /register/select/bow/ and calls removeStack on this activity.
 */
package com.beltavex.archeryplus.ui.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.http.request.UpdateRequest;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.UpdateInfoPresenter;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UpdateInfoPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OssLoadView;
import com.beltavex.archeryplus.view.UpdateInfoLoadView;
import com.beltavex.archeryplus.view.UploadView;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/register/select/head/")
public class SelectHeadActivity extends BaseActivity implements OssLoadView, UploadView, UpdateInfoLoadView {

    @BindView(R.id.head)
    CircleImageView img;
    @BindView(R.id.camera)
    ImageView camera;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.next)
    TextView next;
    private ArrayList<AlbumFile> mAlbumFiles;
    private OssPresenter ossPresenter;
    OssEntity ossEntity;
    private UploadPresenter uploadPresenter;
    @Autowired
    String sex;
    @Autowired
    String head;
    @Autowired
    String userName;
    @Autowired
    String bow;
    @Autowired
    int type;
    /**
     * Holds the local file path picked from the album, or the head extra when prefilled; when it
     * is non-empty, next takes the upload branch instead of the name-only update.
     */
    String path;
    private UpdateInfoPresenter updateInfoPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_head;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run before the prefill below, because head, userName and type are only filled in by
        // this injection.
        ARouter.getInstance().inject(this);
        ossPresenter = new OssPresenterImpl(this);
        // The result arrives in getOssSuccess, which stores it in ossEntity.
        ossPresenter.getOss();
        uploadPresenter = new UploadPresenterImpl(this);
        updateInfoPresenter = new UpdateInfoPresenterImpl(this);
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit overwrites userName, so the name-only update in onViewClicked sends
                // whatever is typed at that moment.
                userName = s.toString();
                if (!TextUtils.isEmpty(userName)){
                    next.setEnabled(true);
                }else {
                    next.setEnabled(false);
                }
            }
        });
        // Prefill branch: setText on the name field fires afterTextChanged, which enables next
        // when the name is non-empty.
        if (type==2){
            if (!TextUtils.isEmpty(head)){
                // Because path now equals head, pressing next without picking a new image still
                // goes through uploadHead with this value.
                path=head;
                ImageUtils.load(getContext(),head,img);
            }
            if (!TextUtils.isEmpty(userName)){
                etText.setText(userName);
            }
        }
    }

    @OnClick({R.id.head, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head:
                // Opens the album picker with the camera entry off, three columns and up to nine
                // selectable images; the previously checked list is passed in as well.
                Album.image(this)
                        .multipleChoice()
                        .camera(false)
                        .columnCount(3)
                        .selectCount(9)
                        .filterSize(new Filter<Long>() {
                            @Override
                            public boolean filter(Long size) {
                                // Returning true marks a file as filtered out, and
                                // afterFilterVisibility(false) hides such files from the grid.
                                return size <= 0; // Filter images that size less than or equal to 0KB.
                            }
                        })
                        .checkedList(mAlbumFiles)
                        .afterFilterVisibility(false)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                 // Only the first selected item is used, so a selection of three
                                 // images sets path to the first one's path.
                                 path = result.get(0).getPath();
                                // Hides the camera icon once a real image is shown in the avatar
                                // view.
                                camera.setVisibility(View.GONE);
                                ImageUtils.load(getContext(),path,img);
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {
                            }
                        })
                        .start();
                break;
            case R.id.next:
                // An upload whose result reaches uploadSuccess leads to updateUser; with no path,
                // only updateName runs, and both report back through updateSuccess or updateError.
                if (!TextUtils.isEmpty(path)){
                    uploadPresenter.uploadHead(DemoCache.getOss(),path);
                }else {
                    updateInfoPresenter.updateName(userName);
                }
                break;
        }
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
    public void noLogin() {

    }

    @Override
    public void showNoLoginDialog() {

    }

    @Override
    public void updateSuccess(int requestCode) {
        // Forwards the name, the head extra this screen received and the presenter's request code
        // as "type" to the bow-selection screen.
        ARouter.getInstance().build("/register/select/bow/")
                .withString("userName",userName)
                .withString("head",head).withInt("type",requestCode).navigation(getContext());
         removeStack(this);
    }

    @Override
    public void updateProgress(int totalSize, int currentSize, long networkSpeed, long progress) {

    }

    @Override
    public void updateError(int requestCode) {

    }

    @Override
    public void showTips(String tips) {
        ToasUtil.showCenterToast(tips);
    }

    @Override
    public void uploadSuccess(String etag) {
        // Builds the profile update from the etag returned by the upload and the text currently in
        // the name field.
        UpdateRequest request=new UpdateRequest();
        request.setAvatar(etag);
        request.setUsername(etText.getText().toString());
        updateInfoPresenter.updateUser(1,request);
    }

    @Override
    public void uploadMoreSuccess(List<String> list) {

    }

    @Override
    public void uploadError(String error) {
        // Upload failures are shown as a centered toast and leave the screen open for another try.
        showTips(error);
    }

    @Override
    public void uploadMoreError(String error) {
        showTips(error);
    }

    @Override
    public void uploadMoreError(List<String> error) {

    }

    @Override
    public void getOssSuccess(OssEntity ossEntity) {
        // Keeps the OSS data requested in afterCreate on this activity.
        this.ossEntity=ossEntity;
    }
}
