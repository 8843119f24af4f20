/*
 * Runs the compose-a-post screen: it collects picked photos, text, a topic, an optional place and
 * @-mentioned friends, then compresses and uploads the photos and submits the post. Pressing send
 * checks the inputs and asks for confirmation. upload() then compresses the photo paths with Luban
 * off the main thread and hands the files to the upload presenter. uploadMoreSuccess pairs the
 * returned URLs with the compressed files' pixel sizes and calls the send presenter, and
 * postSuccess returns the new post id to the caller. Location, topic and friend pickers report
 * back through onActivityResult using request codes 200, 201 and 202.
 */
package com.beltavex.archeryplus.discover.topic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.AddPhotoAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.DoubleContentDialog;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.city.LocationInfo;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.topic.Photo;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.entity.topic.TopicListEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.SendPostPresenter;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SendPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.util.location.BaiduLocationManager;
import com.beltavex.archeryplus.util.location.OnLocationListener;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OssLoadView;
import com.beltavex.archeryplus.view.SendPostView;
import com.beltavex.archeryplus.view.TopicListLoadView;
import com.beltavex.archeryplus.view.UploadView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 发帖
 */
public class SendPostActivity extends BaseActivity
        implements TopicListLoadView, UploadView, OssLoadView, SendPostView, OnItemClickListener, AddPhotoAdapter.OnRemoveListener, OnLocationListener {

    /**
     * Extra key for the list of AlbumFile items passed in by the go methods; afterCreate reads it
     * with the literal "photo", which holds the same value.
     */
    private static String KEY_PHOTO = "photo";
    /**
     * Extra key for an optional preselected Topic, read as a Serializable in afterCreate.
     */
    private static String KEY_TOPIC = "topic";

    @BindView(R.id.topic)
    TextView tvTopic;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.at)
    ImageView at;

    /**
     * Presenters are created in afterCreate and report back through the view interfaces this
     * activity implements.
     */
    private SendPostPresenter sendPostPresenter;
    private OssPresenter ossPresenter;
    private UploadPresenter uploadPresenter;

    /**
     * Shows photoList in a three-column grid and reports item clicks and removals back here.
     */
    private AddPhotoAdapter photoAdapter;
    /**
     * Set only when a Topic object is chosen; it stays null for a custom typed title, and sendPost
     * then sends the title text instead of an id.
     */
    private Topic currentTopic;
    private String content;
    /**
     * Place text for the post: the located city, a picked place, or the hide-location literal
     * stored by onActivityResult; it stays null until one of those paths runs.
     */
    private String realPlace;//真实定位

    List<Friend> friendList = new ArrayList<>();//@的朋友列表

    /**
     * Photos that will be compressed and uploaded; the adapter holds this same list, so it is
     * changed in place and followed by notifyDataSetChanged.
     */
    private ArrayList<AlbumFile> photoList = new ArrayList<>();
    private ArrayList<AlbumFile> mAlbumFiles;

    /**
     * Starts the screen without expecting a result and without a preselected topic.
     */
    public static void go(Context context,ArrayList<AlbumFile> photoList){
        Intent intent = new Intent(context,SendPostActivity.class);
        intent.putParcelableArrayListExtra(KEY_PHOTO,photoList);
        context.startActivity(intent);
    }

    /**
     * Same as the topic overload with a null topic, so no topic is preset.
     */
    public static void go(Fragment fragment,ArrayList<AlbumFile> photoList,int requestCode){
        go(fragment,photoList,null,requestCode);
    }

    /**
     * Starts the screen for a result delivered to the fragment, so postSuccess's RESULT_FIRST_USER
     * intent reaches that fragment's onActivityResult.
     */
    public static void go(Fragment fragment, ArrayList<AlbumFile> photoList, Topic topic, int requestCode){
        Loger.e("info","===============go");
        Intent intent = new Intent(fragment.getActivity(),SendPostActivity.class);
        intent.putParcelableArrayListExtra(KEY_PHOTO,photoList);
        intent.putExtra(KEY_TOPIC,topic);
        if(fragment instanceof Fragment){
            fragment.startActivityForResult(intent,requestCode);
        }else{
            fragment.startActivity(intent);
        }
    }

    /**
     * Starts the screen for a result from an activity; no topic extra is added.
     */
    public static void go(AppCompatActivity activity, ArrayList<AlbumFile> photoList, int requestCode){
        Intent intent = new Intent(activity,SendPostActivity.class);
        intent.putParcelableArrayListExtra(KEY_PHOTO,photoList);
        if(activity instanceof AppCompatActivity){
            activity.startActivityForResult(intent,requestCode);
        }else{
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_post;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // A lone item of media type 2 is not kept and the grid is hidden. Any other single item,
        // or any number of items, is copied into photoList as-is.
        ArrayList<AlbumFile> photoList = getIntent().getParcelableArrayListExtra("photo");
        if(photoList != null){
            if(photoList.size() == 1){
               if(photoList.get(0).getMediaType() == 2){
                   recyclerPhoto.setVisibility(View.GONE);
               }else{
                   this.photoList.addAll(photoList);
               }
            }else{
                this.photoList.addAll(photoList);
            }
        }
        // Credentials are requested at start; upload() checks DemoCache for them and asks again if
        // they are still missing.
        ossPresenter = new OssPresenterImpl(this);
        ossPresenter.getOss();
        uploadPresenter = new UploadPresenterImpl(this);
        sendPostPresenter = new SendPostPresenterImpl(this);
        // A topic passed by go is shown at once; otherwise the field stays empty until the topic
        // picker returns.
        Topic topic = (Topic) getIntent().getSerializableExtra(KEY_TOPIC);
        if(topic != null){
            setTopic(topic);
        }

        // The adapter is built on photoList itself, so later clear/add/remove calls on that list
        // change what the grid shows.
        photoAdapter = new AddPhotoAdapter(this,this.photoList);
        recyclerPhoto.setLayoutManager(new GridLayoutManager(this,3));
        recyclerPhoto.setAdapter(photoAdapter);

        photoAdapter.setOnRemoveListener(this);
        photoAdapter.setOnItemClickListener(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Greys the send button while the box is empty and uses the primary colour otherwise;
            // this only changes the look, and send still does its own checks.
            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().length() <= 0){
                    send.setTextColor(ContextCompat.getColor(SendPostActivity.this,R.color.instructiontxtcolor));
                }else{
                    send.setTextColor(ContextCompat.getColor(SendPostActivity.this,R.color.colorPrimary));
                }
            }
        });

        // Location starts only after both location permissions are granted; on denial nothing
        // happens, and error stays true, so onRestart asks again.
        Permissions.checkPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionResult() {
            @Override
            public void onPermissionGranted() {
                grantSuccess();
            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }

    /**
     * The leading tab only spaces the label; it also makes the text non-empty, which the send
     * check relies on.
     */
    private void setTopic(Topic topic) {
        currentTopic = topic;
        tvTopic.setText("\t"+topic.getTitle());
    }

    /**
     * Makes the GPS-off dialog in onLocationError appear at most once per activity instance.
     */
    private boolean isShowDialog = true;
    /**
     * Stays true until permission is granted; onRestart uses it to ask again, for example after
     * the user returns from system settings.
     */
    private boolean error = true;

    /**
     * Registering the listener is what leads to onLocationSuccess or onLocationError being called
     * back.
     */
    public void grantSuccess(){
        error = false;
        BaiduLocationManager.getInstance().setOnLocationListener(this);
    }

    @Override
    public void getTopicListSuccess(TopicListEntity topicListEntity) {

    }

    @Override
    public void getTopicListError(int errcode) {

    }

    /**
     * Presenter callback that applies a topic the same way as a picker result.
     */
    @Override
    public void getCurrentTopicSuccess(Topic topic) {
        setTopic(topic);
    }

    /**
     * Builds one Photo per returned URL, taking the width and height from compressList at the same
     * index. The URLs must come back in the same order and number as the compressed files, or
     * sizes would be matched to the wrong images.
     */
    @Override
    public void uploadMoreSuccess(final List<String> urls) {
        List<Photo> photos = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            Photo photo = new Photo();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Reads only the image bounds into opts without decoding pixels, so outWidth and
            // outHeight are filled cheaply.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(compressList.get(i), opts);

            photo.setPhotoUrl(urls.get(i));
            photo.setPhotoWidth(opts.outWidth);
            photo.setPhotoHeight(opts.outHeight);
            photos.add(photo);
        }

        // Example: if friendList holds Tom and Ann but the text now reads "hi @Tom", only Tom's id
        // is sent, because Ann's mention was deleted.
        ArrayList<String> userIds = new ArrayList<>();
        for (Friend friend : friendList) {//根据是否包含在@的字符串中取出@的用户列表
            if (content.contains("@" + friend.getUsername())) {
                userIds.add(friend.getUserId());
            }
        }

        // Sends the topic id when a Topic object was picked, otherwise an empty id plus the typed
        // title. The place becomes empty when realPlace holds the hide-location literal.
        sendPostPresenter.sendPost(currentTopic == null?"":currentTopic.getId(),currentTopic == null?tvTopic.getText().toString():"",content,"不显示位置".equals(realPlace)?"":realPlace,photos,userIds);
    }

    /**
     * Upload failures only show a toast; this method does not close the progress dialog.
     */
    @Override
    public void uploadMoreError(String message) {
        ToasUtil.showCenterToast(message);
    }

    @Override
    public void uploadMoreError(List<String> errorfiles) {

    }

    /**
     * Validation and error messages appear as a snackbar anchored on the topic view.
     */
    @Override
    public void showTips(String tips) {
        showSnackBar(tvTopic,tips);
    }

    @Override
    public void uploadError(String message) {
        ToasUtil.showCenterToast(message);
    }

    @Override
    public void uploadSuccess(String urlPath) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errcode) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void noLogin() {

    }

    /**
     * Returns "send" and the new post id to the caller and stores the id under "newestpostid"
     * before closing the screen.
     */
    @Override
    public void postSuccess(String postid) {
        Loger.e("发帖成功");
        Intent intent = new Intent();
        intent.putExtra("type","send");
        intent.putExtra("postid",postid);
        // RESULT_FIRST_USER rather than RESULT_OK, so callers must check for this code to see that
        // a post was made.
        setResult(RESULT_FIRST_USER,intent);
        EditorShare.putString("newestpostid",postid);
        removeStack(this);
    }

    /**
     * Only a toast is shown; the typed content and photos stay, so the user can press send again.
     */
    @Override
    public void postError(int errcode) {
        ToasUtil.showCenterToast("系统异常，请重试");
        Loger.e("发帖失败" + errcode);
    }

    /**
     * Request codes 200, 201 and 202 started here match the cases handled in onActivityResult.
     */
    @OnClick({R.id.topic, R.id.location,R.id.send,R.id.at,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topic:
                Intent i = new Intent(SendPostActivity.this,TopicActivity.class);
                startActivityForResult(i,200);
                break;
            case R.id.location:
                Intent intent = new Intent(this,NearLocationActivity.class);
                intent.putExtra("location",realPlace);
                startActivityForResult(intent,201);
                break;
            case R.id.send:
                // Checks run in order: at least one photo, then non-empty trimmed text, then a
                // topic label; the first failure shows a tip and stops.
                if(photoList.size() == 0){
                    showTips("请添加图片");
                    return;
                }
                // content is saved in a field because uploadMoreSuccess later reads it to find the
                // @ mentions.
                content = etContent.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    showTips("请输入帖子内容");
                    return;
                }
                if(TextUtils.isEmpty(tvTopic.getText().toString())){
                    showTips("请选择话题标签");
                    return;
                }
                // Nothing is uploaded until the user confirms this dialog.
                BaseDialog dialog = new BaseDialog(this);
                dialog.setContent("确认发表帖子");
                dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        upload();
                    }
                });
                dialog.show();
                break;
            case R.id.at:
                Intent intent1 = new Intent(this, AtUserActivity.class);
                startActivityForResult(intent1, 202);
                break;
            case R.id.back:
                showExitDialog();
                break;
        }
    }

    /**
     * Both the back button in the layout and the system back key go through this dialog; only
     * confirming closes the screen, and nothing typed is kept.
     */
    private void showExitDialog() {
        DoubleContentDialog.Builder builder = new DoubleContentDialog.Builder(this);
        builder.setTitle("确认退出编辑?")
                .setContent("退出后不保存本次编辑的内容")
                .setOnConfirmListener(new DoubleContentDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        Loger.e("发帖退出");
                        removeStack(SendPostActivity.this);
                    }

                    @Override
                    public void onCancle() {

                    }
                })
                .build().show();
    }

    /**
     * Holds the original photo paths before compression and the compressed file paths afterwards;
     * uploadMoreSuccess reads image sizes from it by index.
     */
    private List<String> compressList = new ArrayList<>();

    /**
     * Without credentials in DemoCache it requests them again and stops; the user has to press
     * send again once they arrive.
     */
    private void upload(){
        if(DemoCache.getOss() == null){
            ossPresenter.getOss();
            showTips("系统异常,请重试");
            return;
        }

        // The same loading dialog is used for the compression and upload stages, and its text
        // changes at each one.
        showDialog();
        loadDialog.showProgress("图片压缩中...");
        // Cleared first so a repeat send does not append the paths again.
        compressList.clear();
        for (int i = 0; i < photoList.size(); i++) {
            compressList.add(photoList.get(i).getPath());
        }
        // The Luban compression in map runs on io, and the result is handled on the main thread.
        Flowable.just(compressList)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> strings) throws Exception {
                        if(strings != null) {
                            // Files below the ignoreBy threshold are left uncompressed by Luban;
                            // get() runs the work synchronously on the io thread.
                            return Luban.with(SendPostActivity.this)
                                    .load(strings)
                                    .ignoreBy(100)
                                    .get();
                        }
                        // Returning null from map makes RxJava signal an error, which the error
                        // consumer below handles. strings is always compressList here, though, so
                        // this branch is not reached.
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Exception {
                Loger.e("压缩图片");
                // Swaps the source paths for the compressed paths, keeping the order, so
                // uploadMoreSuccess can match sizes to URLs by index.
                compressList.clear();
                for (int i = 0; i < files.size(); i++) {
                    compressList.add(files.get(i).getAbsolutePath());
                    Log.d("info", "===sss2:"+files.get(i).getAbsolutePath());
                }
                // Upload results come back through uploadMoreSuccess or uploadMoreError.
                uploadPresenter.uploadTopics(DemoCache.getOss(), compressList);
                loadDialog.showProgress("图片上传中...");
            }
        }, new Consumer<Throwable>() {
            // A compression failure closes the dialog and shows a toast; photoList is unchanged,
            // so the user can retry.
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                ToasUtil.showCenterToast("系统异常，请重试");
            }
        });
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
    public void updateProgress(int progress, int progress1, long max, long current) {

    }

    @Override
    public void getOssSuccess(OssEntity ossEntity) {

    }

    @Override
    public void getCurrentTopicError(int errCide){

    }

    /**
     * Only RESULT_OK replies are handled; a cancelled picker leaves the current topic, place and
     * text as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Topic picker: a Topic object sets both currentTopic and the label; otherwise a
                // non-empty "abc" string becomes a custom title.
                case 200:
                    if (data != null) {
                        Topic topic = (Topic) data.getSerializableExtra("topic");
                        if (topic != null) {
                            Loger.e("成功");
                            setTopic(topic);
                        } else {
                            String topicTitle = data.getStringExtra("abc");
                            if (!TextUtils.isEmpty(topicTitle)) {
                                // Clearing currentTopic makes sendPost send the typed title
                                // instead of an id left over from a previous pick.
                                currentTopic = null;
                                tvTopic.setText(topicTitle);
                            }
                        }
                    }
                    break;
                // Place picker: the hide-location choice stores that literal in realPlace and
                // resets the label, so the post is sent without a place.
                case 201:
                    if (data != null) {
                        String place = data.getStringExtra("location");
                        if (!TextUtils.isEmpty(place)) {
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
                // Friend picker: "@username" is appended only if that text is not already in the
                // box, and the friend is recorded for tagging.
                case 202:
                    if (data != null) {
                        Friend friend = (Friend) data.getSerializableExtra("friend");
                        if (friend != null && !TextUtils.isEmpty(friend.getUsername())) {

                            if (!etContent.getText().toString().trim().contains("@" + friend.getUsername())) {
                                SpannableString spannableString = new SpannableString("@" + friend.getUsername());
                                // The span covers the "@" plus the name; for "Tom" that is "@Tom",
                                // characters 0 to 4.
                                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, friend.getUsername().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                etContent.append(spannableString);

                                friendList.add(friend);
                            }
                        }
                    }
                    break;
            }

        }

    }

    /**
     * The system back key asks for confirmation instead of closing the screen at once.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Only cells whose view type is 1 open the picker; taps on other cells do nothing here.
     */
    @Override
    public void onItemClick(int position) {
        if(photoAdapter.getItemViewType(position) == 1){
            selectImage();
        }
    }

    /**
     * Opens the album picker with up to 9 images and the current photos already ticked; the result
     * replaces photoList.
     */
    private void selectImage(){
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(3)
                .selectCount(9)
                .filterSize(new Filter<Long>() {
                    @Override
                    public boolean filter(Long attributes) {
                        // Files whose size is zero or less are filtered out, and
                        // afterFilterVisibility(false) keeps them from being shown.
                        return attributes <= 0;
                    }
                })
                .checkedList(photoList)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // A single pick of media type 2 hides the grid and empties photoList, so
                        // send then stops at the photo check.
                        if(result.size() == 1){
                            if(result.get(0).getMediaType() == 2){
                                recyclerPhoto.setVisibility(View.GONE);
                                photoList.clear();
                            }else{
                                photoList.clear();
                                for (int i = 0; i < result.size(); i++) {
                                    Log.d("info", "======size1:"+result.get(i).getSize());
                                    // Skips entries that report a size of zero or less, so every
                                    // kept photo has a size above zero.
                                    if(result.get(i).getSize() > 0){
                                        photoList.add(result.get(i));
                                    }
                                }
                            }
                        }else{
                            photoList.clear();
                            for (int i = 0; i < result.size(); i++) {
                                Log.d("info", "======size2:"+result.get(i).getSize());
                                if(result.get(i).getSize() > 0){
                                    photoList.add(result.get(i));
                                }
                            }
                        }

                        // The adapter shares photoList, so this refresh is enough to redraw the
                        // grid.
                        photoAdapter.notifyDataSetChanged();
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * The position indexes photoList directly, so the adapter must report positions in the same
     * order as that list.
     */
    @Override
    public void remove(int position) {
        photoList.remove(position);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks again only if permission was never granted. Once granted, error is false and
        // location is not restarted here.
        if(error){
            Permissions.checkPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionResult() {
                @Override
                public void onPermissionGranted() {
                    grantSuccess();
                }

                @Override
                public void onPermissionDenied() {

                }
            });
        }
    }

    /**
     * Uses only the city as the place and stops location after the first result, so later fixes do
     * not overwrite a place the user picked.
     */
    @Override
    public void onLocationSuccess(LocationInfo locationInfo) {
        realPlace = locationInfo.getCity();
        location.setText(realPlace);
        BaiduLocationManager.getInstance().stop();
    }

    @Override
    public void onLocationError() {
        LocationManager lm = (LocationManager) getSystemService((Context.LOCATION_SERVICE));
        // With GPS on, the failure is reported as a network or GPS problem in a snackbar each
        // time. With GPS off, the settings dialog is shown only the first time.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showSnackBar(tvTopic, "定位失败,请检查网络或GPS开关");
        } else if (isShowDialog) {
            BaseDialog dialog = new BaseDialog(this);
            dialog.setTitle("").setContent("定位失败,请检查手机GPS是否打开");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            isShowDialog = false;
            dialog.show();
        }
        // Location is stopped after a failure too, so no more callbacks arrive until grantSuccess
        // registers the listener again.
        BaiduLocationManager.getInstance().stop();
    }
}
