/*
 * Screen for composing a post with photos, text, a topic, a location and @-mentioned friends, and
 * then publishing it. On create it loads the passed photos, calls ossPresenter.getOss(), fetches
 * the current topic and asks for location permission; a grant registers this activity for location
 * callbacks. Sending validates the input and asks for confirmation. It then compresses the photos
 * on an IO thread and uploads the compressed files. On uploadMoreSuccess it builds Photo records
 * with pixel sizes and calls sendPost. Topic, location and friend choices come back through
 * onActivityResult with request codes 200, 201 and 202, and postSuccess returns the new post id to
 * the caller.
 */
package com.beltavex.archeryplus.ui.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.AddPhotoAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.DoubleContentDialog;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.topic.Photo;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.entity.topic.TopicListEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.SendPostPresenter;
import com.beltavex.archeryplus.presenter.TopicListPresenter;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SendPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TopicListListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.util.LocationManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.OssView;
import com.beltavex.archeryplus.view.SendPostView;
import com.beltavex.archeryplus.view.TopicListView;
import com.beltavex.archeryplus.view.UploadView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/*
* 发布话题
*/
public class SendPostActivity extends BaseActivity implements AddPhotoAdapter.OnRemoveListener, OnItemClickListener, LocationManager.OnLocationListener, OssView, SendPostView, TopicListView, UploadView {

    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.topic)
    TextView topic;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.at)
    ImageView at;

    /**
     * Selected photos shown in the grid; the picker caps them at 9, and there must be at least one
     * to send.
     */
    private ArrayList<AlbumFile> photoList = new ArrayList<>();
    private AddPhotoAdapter photoAdapter;
    /**
     * Trimmed post text captured when send is tapped; uploadMoreSuccess reads it later to build
     * the request and match mentions.
     */
    private String content;
    /**
     * Topic the post goes under, set from the current topic or from TopicActivity; it is required
     * before sending.
     */
    private Topic currentTopic;
    private OssPresenter ossPresenter;
    private UploadPresenter uploadPresenter;
    private SendPostPresenter sendPostPresenter;

    Map<String, Friend> map = new HashMap<>();
    List<Friend> friendList = new ArrayList<>();
    private String realPlace;//真实位置,因为选择不显示位置所以定义一个变量记录

    private List<String> finalImages;

    /**
     * Lets the GPS-off dialog appear at most once per activity instance; onLocationError clears it
     * when the dialog is shown.
     */
    private boolean isShowDialog = true;
    /**
     * Stays true until the location permission is granted; while it is true, onRestart asks for
     * the permission again.
     */
    private boolean error = true;
    /**
     * Holds the original photo paths before compression and the compressed file paths after it.
     * uploadMoreSuccess reads image sizes from it by the same index as the uploaded URLs.
     */
    private List<String> compressList = new ArrayList<>();

    /**
     * Starts the composer from a fragment with the picked photos under the "photo" extra, so that
     * fragment's onActivityResult gets the postSuccess result under requestcode.
     */
    public static void go(Fragment context, ArrayList<AlbumFile> photos, int requestcode) {
        Intent intent = new Intent(context.getActivity(), SendPostActivity.class);
        intent.putParcelableArrayListExtra("photo", photos);
        if (context instanceof Fragment) {
            context.startActivityForResult(intent, requestcode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_post;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The extra may be absent, in which case photoList starts empty.
        ArrayList<AlbumFile> item = getIntent().getParcelableArrayListExtra("photo");
        if (item != null){
            photoList.addAll(item);
        }
        ossPresenter = new OssPresenterImpl(this);
        // Requested up front; upload() refuses to run while DemoCache.getOss() is null and calls
        // getOss() again in that case.
        ossPresenter.getOss();
        uploadPresenter = new UploadPresenterImpl(this);
        sendPostPresenter = new SendPostPresenterImpl(this);
        TopicListPresenter topicListPresenter = new TopicListListPresenterImpl(this);
        // The result arrives in getCurrentTopicSuccess, which sets currentTopic and the topic
        // label.
        topicListPresenter.getCurrentTopic();
        photoAdapter = new AddPhotoAdapter(SendPostActivity.this, photoList);
        recyclerPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnRemoveListener(this);
        photoAdapter.setOnItemClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Colors the send label by whether the field is empty. Send still checks the trimmed
            // text, so whitespace-only input looks active but is rejected.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() <= 0) {
                    send.setTextColor(getResources().getColor(R.color.instructiontxtcolor));
                } else {
                    send.setTextColor(getResources().getColor(R.color.titletxtcolor));
                }
            }
        });
        // Request code 102 reaches grantSuccess through the permission proxy; a denial does
        // nothing, so error stays true.
        MPermissions.requestPermissions(SendPostActivity.this, 102, "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded first so that MPermissions can dispatch a grant for 102 to grantSuccess.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(102)
    public void grantSuccess() {
        // Clearing error stops onRestart from asking for the permission again.
        error = false;
        // Location results then arrive in onLocationSuccess or onLocationError.
        LocationManager.getInstance().setOnLocationListener(this);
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
    public void uploadSuccess(String images) {

    }

    @Override
    public void uploadMoreSuccess(List<String> images) {
        // This is an identity check, not content equality, so only the exact list object held in
        // finalImages is skipped.
        if (finalImages != null && images == finalImages) {
            Loger.e("图片相等");
        } else {
            List<Photo> photos = new ArrayList<>();
            // images and compressList are read by the same index, so the URLs must come back in
            // the order the compressed files were given and there must be no more URLs than
            // entries in compressList.
            for (int i = 0; i < images.size(); i++) {
                Photo photo = new Photo();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the image header and fills outWidth and outHeight
                // without allocating pixels; for example, a 1080x1440 file yields those two
                // numbers.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(compressList.get(i), options);
                photo.setPhotoUrl(images.get(i));
                photo.setPhotoWidth(options.outWidth);
                photo.setPhotoHeight(options.outHeight);
                photos.add(photo);
            }
            ArrayList<String> list = new ArrayList<>();
            // Example: with amy and bob picked but only "@amy" left in the text, only amy's user
            // id is sent.
            for (Friend f : friendList) {
                if (content.contains("@" + f.getUsername())) {
                    list.add(f.getUserId());
                }
            }
            // The hide-location choice is sent as an empty place, and any other place is sent as
            // is; if nothing was ever set, realPlace is passed as null.
            sendPostPresenter.sendPost(currentTopic.getId(), content, "不显示位置".equals(realPlace) ? "" : realPlace, photos,list);
        }
    }

    @Override
    public void uploadMoreError(String error) {

    }

    @Override
    public void uploadMoreError(List<String> images) {

    }

    @Override
    public void uploadError(String error) {

    }

    @Override
    public void progress(int curr) {
    }

    @Override
    public void noLogin() {

    }

    @Override
    public void postSuccess(String postId) {
        Loger.e("发帖成功");
        Intent intent = new Intent();
        intent.putExtra("type", "send");
        intent.putExtra("postid", postId);
        // RESULT_FIRST_USER with type "send" and the post id tells the calling fragment that a post
        // was created.
        setResult(RESULT_FIRST_USER, intent);
        removeStack(this);
    }

    @Override
    public void postError(int msg) {
        Loger.e("发帖失败" + msg);
    }

    @Override
    public void getCurrentTopicSuccess(Topic topic) {
        currentTopic = topic;
        // A tab follows the # here, while a topic picked in TopicActivity is shown with no tab.
        this.topic.setText("#\t" + topic.getTitle());
    }

    @Override
    public void getCurrentTopicError(int code) {
    }

    @Override
    public void getTopicListSuccess(TopicListEntity listEntities) {

    }

    @Override
    public void getTopicListError(int code) {

    }

    @Override
    public void showTips(String msg) {
        // The topic label serves as the anchor view for the snackbar.
        showSnackBar(topic, msg);
    }

    @OnClick({R.id.back, R.id.location, R.id.at, R.id.send, R.id.topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回键
                // Back asks for confirmation before the draft is dropped, the same as the system
                // back key.
                showExitDialog();
                break;
            case R.id.location://位置
                Intent intent = new Intent(SendPostActivity.this, NearLocationActivity.class);
                // The current place is passed to the picker, and the choice comes back under
                // request code 201.
                intent.putExtra("location", realPlace);
                startActivityForResult(intent, 201);
                break;
            case R.id.at://@
                startActivityForResult(new Intent(SendPostActivity.this, AtUserActivity.class), 202);
                break;
            case R.id.send://发送
                // The checks run in order: photos, then trimmed text, then topic. The first
                // failure shows a tip and stops.
                if (photoList.size() == 0) {
                    showTips("请添加图片");
                    return;
                }
                // Stored in a field because uploadMoreSuccess reads it after the asynchronous
                // compress and upload.
                content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showTips("请输入帖子内容");
                    return;
                }
                if (currentTopic == null) {
                    showTips("请选择话题标签");
                    return;
                }
                BaseDialog dialog = new BaseDialog(this);
                dialog.setContent("确认发表帖子");
                dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Nothing is compressed or uploaded until the user confirms.
                        upload();
                    }
                });
                dialog.show();
                break;
            case R.id.topic:
                Intent intentt = new Intent(SendPostActivity.this, TopicActivity.class);
                // The current topic is passed along, and the choice comes back under request code
                // 200.
                intentt.putExtra("topic", currentTopic);
                startActivityForResult(intentt, 200);
                break;
        }
    }


    //上传信息
    private void upload() {
        // Without a value from DemoCache.getOss() the upload cannot start, so the fetch is retried
        // and the user is asked to try again.
        if (DemoCache.getOss() == null) {
            ossPresenter.getOss();
            showTips("系统异常,请重试");
        } else {
            showDialog();
            loadDialog.showProgress("图片压缩中...");
            // Rebuilt from the current photos so paths from an earlier attempt are not reused.
            compressList.clear();
            for (int path = 0; path < photoList.size(); path++) {
                compressList.add(photoList.get(path).getPath());
            }
            // The first observeOn moves the map, and with it Luban's blocking compression, onto
            // the IO scheduler. The second observeOn brings the files back to the main thread for
            // the dialog and presenter calls.
            Flowable.just(compressList)
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(@NonNull List<String> list) throws Exception {
                            // ignoreBy(100) sets Luban's size threshold, in KB, below which a file
                            // is not compressed; get() compresses synchronously and returns the
                            // files.
                            return Luban.with(SendPostActivity.this)
                                    .load(list)
                                    .ignoreBy(100)
                                    .get();
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
                @Override
                public void accept(List<File> files) throws Exception {
                    Loger.e("压缩图片");
                    // Replaces the original paths with compressed ones; uploadMoreSuccess later
                    // reads image sizes from these same files.
                    compressList.clear();
                    for (int path = 0; path < files.size(); path++) {
                        compressList.add(files.get(path).getAbsolutePath());
                    }
                    uploadPresenter.uploadTopics(DemoCache.getOss(), compressList);
                    loadDialog.showProgress("图片上传中...");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A compression failure closes the loading dialog and asks the user to retry;
                    // nothing is uploaded.
                    dismissDialog();
                    showTips("系统异常,请重试");
                }
            });
        }
    }

    /**
     * 退出编辑dialog
     */
    private void showExitDialog() {
        new DoubleContentDialog.Builder(SendPostActivity.this)
                .setTitle("确认退出编辑?")
                .setContent("退出后不保存本次编辑的内容")
                .setOnConfirmListener(new DoubleContentDialog.OnClickListener() {
                    @Override
                    public void onCancle() {//取消
                    }

                    @Override
                    public void onConfirm() {
                        // Confirming closes the screen without setting a result, so the draft is
                        // lost.
                        removeStack(SendPostActivity.this);
                    }
                }).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Loger.e("onActivityResult");
        // Only RESULT_OK is handled; canceled or other results from the topic, location and @
        // screens are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200://选择话题的时候
                    if (intent != null) {
                        // Only a non-null Topic replaces the current one; an empty result keeps
                        // the previous topic.
                        Topic tp = (Topic) intent.getSerializableExtra("topic");
                        if (tp != null) {
                            Loger.e("成功");
                            currentTopic = tp;
                            topic.setText("#" + tp.getTitle());
                        }
                    }
                    break;
                case 201://选择位置的时候
                    if (intent != null) {
                        String place = intent.getStringExtra("location");
                        if (!TextUtils.isEmpty(place)) {
                            // The hide-location choice resets the label to its default text but
                            // keeps the marker in realPlace. The picker then reopens with it, and
                            // uploadMoreSuccess sends an empty place.
                            if ("不显示位置".equals(place)) {
                                realPlace = "不显示位置";
                                location.setText("所在位置");
                            } else {
                                location.setText(place);
                                realPlace = place;
                            }
                        }
                    }
                    break;
                case 202://选择@好友的时候
                    if (intent != null) {
                        Friend friend = (Friend) intent.getSerializableExtra("friend");
                        if (friend != null && !TextUtils.isEmpty(friend.getUsername())) {
                            // The check runs on the current text, so a friend already mentioned is
                            // neither inserted again nor added to friendList again.
                            if (!etContent.getText().toString().trim().contains("@" + friend.getUsername())) {//不包含就添加,包含就不添加
                                SpannableString span = new SpannableString("@" + friend.getUsername());
                                // The span covers the @ and the whole name; for "amy", the text
                                // "@amy" is colored from index 0 to 4.
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, friend.getUsername().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                etContent.append(span);
                                friendList.add(friend);
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    //添加图片
    @Override
    public void onItemClick(int position) {
        // Only view type 1 opens the album picker; other tiles do nothing on click here.
        switch (photoAdapter.getItemViewType(position)) {
            case 1:
                // The picker opens with the current photos checked and allows 9 in total. Its
                // result replaces photoList rather than adding to it.
                Album.image(SendPostActivity.this)
                        .multipleChoice()
                        .widget(Widget.newDarkBuilder(this)
                                .toolBarColor(ContextCompat.getColor(this, R.color.back_live))
                                .title("相机胶卷")
                                .mediaItemCheckSelector(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.coke))
                                .bucketItemCheckSelector(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.coke))
                                .statusBarColor(ContextCompat.getColor(this, R.color.black_background))
                                .build())
                        .requestCode(211)
                        .columnCount(3)
                        .checkedList(photoList)
                        .selectCount(9)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                // Cleared and refilled rather than reassigned, so the list object
                                // given to AddPhotoAdapter in afterCreate still holds the
                                // selection.
                                if (result != null) {
                                    photoList.clear();
                                    photoList.addAll(result);
                                    Loger.e(result.size() + "图片大小" + photoList.size());
                                    photoAdapter.notifyDataSetChanged();
                                }
                            }
                        }).onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {


                    }
                }).start();
                break;
        }
    }

    @Override
    public void remove(int position) {
        // position indexes photoList directly, so the adapter's photo tile positions must follow
        // photoList's order.
        photoList.remove(position);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Loger.e("onRestart");
        // Coming back to this screen, for example from system settings, asks again while the
        // permission has not been granted.
        if (this.error) {
            MPermissions.requestPermissions(SendPostActivity.this, 102, "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION");
        }
    }

    @Override
    public void onLocationSuccess(AMapLocation amapLocation) {
        // Only the city is kept, and it overwrites any place chosen earlier in the location
        // picker.
        String city = amapLocation.getCity();
        realPlace = city;
        location.setText(realPlace);
        // Stopped after the first fix, so only one location is taken.
        LocationManager.getInstance().stop();
    }

    @Override
    public void onLocationError() {
        android.location.LocationManager systemService = (android.location.LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If GPS is enabled, the failure has another cause, so only a snackbar is shown; with GPS
        // off, a dialog offers the location settings screen.
        boolean ok = systemService.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        if (ok) {
            showSnackBar(topic, "定位失败,请检查网络或GPS开关");
        } else {
            if (isShowDialog) {
                BaseDialog dialog = new BaseDialog(SendPostActivity.this);
                dialog.setTitle("").setContent("定位失败,请检查手机GPS是否打开");
                dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent viewIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        startActivity(viewIntent);
                    }
                });
                // Cleared before showing, so later failures in this activity instance do not
                // reopen the dialog.
                isShowDialog = false;
                dialog.show();
            }
        }
        // Location is stopped after a failure, just as after a success.
        LocationManager.getInstance().stop();
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int code) {

    }

    @Override
    public void resetPage() {

    }
}
