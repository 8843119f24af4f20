/*
 * Lets the signed-in user view and edit their profile. afterCreate fills the rows from the cached
 * homepage in DemoCache, and each row click opens another screen, a picker or a dialog. Edits go
 * through UpdateInfoPresenter, whose updateSuccess callback writes the new value to the screen and
 * the cache and posts an EventBus event. The chosen value must be stored in a field (type, gender,
 * url) before the presenter call, because the callback reads it back from there. A new avatar goes
 * camera or gallery, then the crop intent, then UploadPresenter, then updateHead, with request
 * codes 205, 206 and 207 linking each step through onActivityResult.
 */
package com.beltavex.archeryplus.ui.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.OSS;
import com.bigkoo.pickerview.OptionsPickerView;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.SexDialog;
import com.beltavex.archeryplus.dialog.UploadPopupWindow;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.event.BowEvent;
import com.beltavex.archeryplus.entity.event.HeadEvent;
import com.beltavex.archeryplus.entity.event.LocationEvent;
import com.beltavex.archeryplus.entity.event.SexEvent;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.UpdateInfoPresenter;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UpdateInfoPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.ui.gym.GymDetailActivity;
import com.beltavex.archeryplus.ui.gym.SelectGymActivity;
import com.beltavex.archeryplus.util.sys.GetSys;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OssLoadView;
import com.beltavex.archeryplus.view.UpdateInfoLoadView;
import com.beltavex.archeryplus.view.UploadView;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑资料
 */
public class PersonalInfoActivity extends BaseActivity implements OssLoadView, UploadPopupWindow.OnItemClickListener, UploadView, UpdateInfoLoadView {


    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView nickName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.verify)
    TextView verify;
    @BindView(R.id.gym)
    TextView gym;
    @BindView(R.id.bow_category)
    TextView bowCategory;
    @BindView(R.id.sign)
    TextView signature;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;

    /**
     * Built anew on each bow-row click and kept so the back key can close it while it is showing.
     */
    private OptionsPickerView pickerView;

    private UpdateInfoPresenter updateInfoPresenter;
    private UploadPresenter uploadPresenter;
    /**
     * Bow category picked last; set before updateBowtype so that updateSuccess case 4 can show and
     * cache the same value.
     */
    private String type;
    /**
     * URI the camera writes to; it and file are saved across recreation so a request-205 result
     * can still find the photo after the activity is rebuilt.
     */
    private Uri uri;
    private File file;
    private OSS oss;
    /**
     * Sex chosen in SexDialog, held until updateSuccess case 5 confirms the change.
     */
    private String gender;

    private File cropFile;
    /**
     * File URI the MIUI crop writes into; read back in the request-207 branch when the result
     * carries no extras.
     */
    private Uri uritempFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy so LocationEvent reaches this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        // Restores the camera target written by onSaveInstanceState, so the capture result can
        // still be cropped.
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("camera_uri");
            String filePath = savedInstanceState.getString("camera_file");
            if (filePath != null) {
                file = new File(filePath);
            }
        }

        // Fetches OSS credentials; getOssSuccess is empty here, and uploads later take the client
        // from DemoCache.getOss().
        new OssPresenterImpl(this).getOss();
        UserHomepage userHomepage = DemoCache.getUserHomepage();
        // With no cached homepage every row keeps its layout default.
        if (userHomepage != null) {
            // An empty avatar shows the bundled placeholder; a non-empty one is loaded with that
            // same image as the error fallback.
            if (!TextUtils.isEmpty(userHomepage.getUserInfo().getAvatar())) {
                ImageUtils.loadError(this, userHomepage.getUserInfo().getAvatar(), head, R.mipmap.register_head);
            } else {
                head.setImageResource(R.mipmap.register_head);
            }


            if (!TextUtils.isEmpty(userHomepage.getUserInfo().getUsername())) {
                nickName.setText(userHomepage.getUserInfo().getUsername());
            }
            if (!TextUtils.isEmpty(userHomepage.getUserInfo().getBowCategory())) {
                bowCategory.setText(userHomepage.getUserInfo().getBowCategory());
            }
            if (!TextUtils.isEmpty(userHomepage.getUserInfo().getSignature())) {
                signature.setText(userHomepage.getUserInfo().getSignature());
            }
            if (!TextUtils.isEmpty(userHomepage.getUserInfo().getSite())) {
                location.setText(userHomepage.getUserInfo().getSite());
            }

            // An empty sex is shown as "--" rather than left blank.
            if (!TextUtils.isEmpty(userHomepage.getUserInfo().getMale())) {
                sex.setText(userHomepage.getUserInfo().getMale());
            } else {
                sex.setText("--");
            }
            if (userHomepage.getUserInfo().isRealName()) {
                verify.setText("已认证");
            } else {
                verify.setText("去认证");
            }
            // Whether gym is null decides both this label and, in onClick, whether the row opens
            // the gym detail or the gym selector.
            if (userHomepage.getGym() != null) {
                gym.setText(userHomepage.getGym().getName());
            } else {
                gym.setText("去绑定箭馆");
            }
        }

        // Both presenters report back to this activity through the view interfaces it implements.
        updateInfoPresenter = new UpdateInfoPresenterImpl(this);
        uploadPresenter = new UploadPresenterImpl(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored even when uri is null; afterCreate then restores null.
        outState.putParcelable("camera_uri", uri);
        if (file != null) {
            outState.putString("camera_file", file.getAbsolutePath());
        }
    }

    @Override
    public void getOssSuccess(OssEntity entity) {

    }


    /**
     * One handler serves every bound row; the switch on the view id picks the action.
     */
    @OnClick({R.id.head_layout, R.id.name_layout, R.id.location_layout, R.id.verify_layout,
            R.id.gym_layout, R.id.sign_layout, R.id.address_layout, R.id.bow_layout, R.id.back, R.id.sex_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.head_layout:
                showHeadDialog();
                break;
            case R.id.name_layout:
                // Request code 100 is the one whose result carries name or sign extras in
                // onActivityResult.
                launcher(UpdateNameActivity.class, 100);
                break;
            case R.id.location_layout:
                launcher(ProvinceActivity.class);
                break;
            case R.id.verify_layout:
                launcher(NameAuthenActivity.class, 200);
                break;
            case R.id.gym_layout:
                // Like the sex row, this checks the cached homepage before reading it.
                if (DemoCache.getUserHomepage() != null && DemoCache.getUserHomepage().getGym() != null) {
                    GymDetailActivity.go(this, DemoCache.getUserHomepage().getGym());
                } else {
                    launcher(SelectGymActivity.class);
                }
                break;
            case R.id.sign_layout:
                UpdateNameActivity.go(this, 1);
                break;
            case R.id.address_layout:
                ARouter.getInstance().build("/shop/address").navigation(this);
                break;
            case R.id.bow_layout:
                showBowtypeDialog();
                break;
            case R.id.sex_layout:
                // Empty when no homepage is cached; otherwise the cached sex is handed to the
                // dialog as its current value.
                String text = "";
                if (DemoCache.getUserHomepage() != null) {
                    text = DemoCache.getUserHomepage().getUserInfo().getMale();
                }
                SexDialog dialog = new SexDialog(this, text);
                dialog.show();
                dialog.setOnSexSelectListener(new SexDialog.OnSexSelectListener() {
                    @Override
                    public void onSexSelect(String text) {
                        // Stored before the request because updateSuccess case 5 reads gender, not
                        // a value from the server.
                        gender = text;
                        updateInfoPresenter.updateSex(gender);
                    }
                });
                break;
        }

    }

    private void showHeadDialog() {
        UploadPopupWindow dialog = new UploadPopupWindow(this);
        dialog.showAtLocation(head, Gravity.BOTTOM, 0, 0);
        // This activity is the listener, so the popup's two choices arrive at onCamera and
        // onPhoto.
        dialog.setOnItemClickListener(this);
    }

    private void showBowtypeDialog() {
        //条件选择器初始化
        pickerView = new OptionsPickerView(this);
        pickerView.setCancelable(true);
        // Options come from the bowtype string array in resource order.
        String[] options1Items = this.getResources().getStringArray(R.array.bowtype);
        final ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < options1Items.length; i++) {
            list.add(options1Items[i]);
        }
        pickerView.setPicker(list);
        pickerView.show();
        //是否可以循环滚动
        pickerView.setCyclic(false);

        // Preselects the row equal to the cached battle bow category; e.g. with options [A, B, C]
        // and cached "B", index 1 is selected. With no match the picker keeps its default row.
        if (DemoCache.getUserHomepage() != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(DemoCache.getUserHomepage().getBattle().getBowCategory())) {
                    pickerView.setSelectOptions(i);
                    break;
                }
            }
        }

        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes the same list given to setPicker, so the string sent is exactly
                // the row shown.
                type = list.get(options1);
                updateInfoPresenter.updateBowtype(type);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        // Only the city is shown; no presenter call is made here.
        location.setText(event.getCity());

        showSnackBar(head, "修改成功");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open bow picker first and consumes the key; otherwise normal back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pickerView != null && pickerView.isShowing()) {
                pickerView.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }


    @Override
    public void onCamera() {
        // The camera path needs storage write as well as camera permission because the photo is
        // written to a file.
        Permissions.checkPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new IPermissionResult() {
                    @Override
                    public void onPermissionGranted() {
                        onOpenCameraSuccess();
                    }

                    @Override
                    public void onPermissionDenied() {
                        onOpenCameraError();

                    }
                });

    }

    @Override
    public void onPhoto() {
        cropFile = FileUtils.getImageFile(this, "crop_head.jpg");
        Permissions.checkPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new IPermissionResult() {
                    @Override
                    public void onPermissionGranted() {
                        onPhotoSuccess();
                    }

                    @Override
                    public void onPermissionDenied() {
                        onPhotoError();

                    }
                });
    }


    /**
     * On denied storage permission, a dialog offers to open the app's system settings screen.
     */
    public void onPhotoError() {
        BaseDialog dialog = new BaseDialog(this);
        dialog.setTitle("提醒").setContent("需要存储和读取图片的权限,拒绝后将无法体验app功能,现在前往设置页面打开权限");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(PersonalInfoActivity.this));
            }
        });
        dialog.show();

    }

    public void onOpenCameraError() {
        ToasUtil.showCenterToast(this, "请同意权限,或去设置中心开启");
    }

    public void onOpenCameraSuccess() {
        cropFile = FileUtils.getImageFile(this, "crop_head.jpg");
        file = FileUtils.getImageFile(this, "IMG" + System.currentTimeMillis() + ".png");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The assignment keeps the URI in the field so request 205 can crop it; EXTRA_OUTPUT makes
        // the camera write the full image there instead of returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri = FileUtils.getUri(this, file));
        startActivityForResult(intent, 205);
    }

    public void onPhotoSuccess() {
        // The gallery result arrives as request 206 with the picked image URI in data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 206);
    }


    private File saveImage(Bitmap bitmap) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            try {

                File file = FileUtils.getImageFile(this, "head.png");
                FileOutputStream outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                return file;
            } catch (Exception e) {
                e.printStackTrace();
                Loger.e(e.toString() + "保存失败");
            }

        }
        return null;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code.
        if (resultCode == RESULT_OK) {
            Loger.e("返回码" + requestCode);
            switch (requestCode) {
                // Camera result: the intent data is not used, since the photo is at the saved uri.
                case 205:
                    Loger.e((uri == null) + "file " + file.exists());
                    startPhotoZoom(uri);
                    break;
                case 206://相册
                    // data null means no URI, so the crop is not started.
                    if (data == null) {
                        Loger.e("相册无返回");
                        return;
                    }
                    Uri uri1 = data.getData();
                    Loger.e(uri1 + "相册");
                    startPhotoZoom(uri1);
                    break;
                case 207:
                    Loger.e("207");

                    if (data == null) {
                        Loger.e("data空");
                        return;
                    }
                    // The non-MIUI crop returns the bitmap in extras under "data"; when extras are
                    // null the image is decoded from uritempFile, which the MIUI crop wrote.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap mBitmap = extras.getParcelable("data");
                        if (mBitmap != null) {
                            // The upload result comes back through uploadSuccess or uploadError.
                            uploadPresenter.uploadImage(DemoCache.getOss(), mBitmap);
                        }
                    } else {
                        try {
                            Bitmap mBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
                            if (mBitmap != null) {
                                uploadPresenter.uploadImage(DemoCache.getOss(), mBitmap);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        Loger.e("空的bundle");
                    }
                    break;
                // Result of UpdateNameActivity started with request 100; only non-empty extras
                // replace the shown text.
                case 100:
                    String name = data.getStringExtra("name");
                    String sign = data.getStringExtra("sign");
                    if (!TextUtils.isEmpty(name)) {
                        nickName.setText(name);
                    }
                    if (!TextUtils.isEmpty(sign)) {
                        signature.setText(sign);
                    }
                    showSnackBar(head, "修改成功");

                    break;
                default:
                    break;
            }
        }

    }

    /**
     * URL of the last uploaded avatar; set in uploadSuccess before updateHead so updateSuccess
     * case 1 can load and cache it.
     */
    private String url;

    @Override
    public void updateSuccess(int type) {
        Loger.e("修改成功"+type);
        showSnackBar(head, "修改成功");
        switch (type) {
            case 1:
                ImageUtils.load(this, url, head);
                // The cache is updated alongside the screen so code reading DemoCache later sees
                // the new avatar.
                if (DemoCache.getUserHomepage() != null)

                    DemoCache.getUserHomepage().getUserInfo().setAvatar(url);
                EventBus.getDefault().post(new HeadEvent(url));

                break;
            case 4:
                bowCategory.setText(this.type);
                if (DemoCache.getUserHomepage() != null) {
                    DemoCache.getUserHomepage().getUserInfo().setBowCategory(this.type);
                }
                EventBus.getDefault().post(new BowEvent(this.type));

                break;
            case 5:
                if (DemoCache.getUserHomepage() != null) {
                    DemoCache.getUserHomepage().getUserInfo().setMale(gender);

                }
                sex.setText(gender);
                EventBus.getDefault().post(new SexEvent(gender));

                break;
        }

        // Posted after every successful update, whatever the type.
        EventBus.getDefault().post(new AuthSuccessEvent());
    }

    @Override
    public void updateError(int type) {
        showSnackBar(head, "修改失败");
    }

    @Override
    public void showTips(String string) {
        showSnackBar(head, string);
    }

    @Override
    public void noLogin() {

    }

    /**
     * 照片裁剪
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Crops to a square: aspect 1:1, scaled to 350 by 350 pixels, with the result returned as
        // request 207.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 350);
        intent.putExtra("outputY", 350);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        // On MIUI the crop writes a JPEG to small.jpg in external storage; elsewhere return-data
        // is switched to true so the bitmap comes back in the result extras.
        if ("sys_miui".equals(GetSys.getSystem())) {
            // miui下执行的代码
            Loger.e("miui");
            uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        } else {
            //非miui执行的代码
            Loger.e("非miui");
            intent.putExtra("return-data", true);

        }
        startActivityForResult(intent, 207);
    }


    @Override
    public void uploadSuccess(String url) {
        // Stored first because updateSuccess reads this field once updateHead succeeds.
        this.url = url;
        Loger.e("上传成功" + url);

        updateInfoPresenter.updateHead(url);
    }

    @Override
    public void uploadMoreSuccess(List<String> list) {

    }

    @Override
    public void uploadError(String msg) {
        showSnackBar(head, msg);

    }

    @Override
    public void uploadMoreError(String msg) {

    }

    @Override
    public void uploadMoreError(List<String> msglist) {

    }

    @Override
    public void updateProgress(int uploadId, int index, long currentSize, long totalSize) {

    }

    @Override
    public void onCancle() {

    }

    @Override
    public void showDialog() {
        // loadDialog comes from BaseActivity; the presenters call these two methods around their
        // requests.
        loadDialog.show();

    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();

    }

    @Override
    public void showNoLoginDialog() {

    }
}
