/*
 * Lets a user compose a post around one recorded video: it shows the video's first frame and
 * duration, collects text, a topic, a place and @-mentioned friends, then uploads the video and
 * submits the post once the upload reports success. Picker screens return through onActivityResult
 * under request codes 200 (topic), 201 (place) and 202 (friend). Fields written by clicks and
 * picker results, such as content, realPlace, friendList and currentTopic, are read later inside
 * the delayed upload callback. Location permission, once granted, registers this activity with the
 * location manager singleton, whose callbacks fill or report the place and then stop locating.
 */
package com.beltavex.archeryplus.discover.topic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.album.AlbumFile;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.AddPhotoAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.ShortVideoPlayKsyActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.DoubleContentDialog;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.city.LocationInfo;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.entity.topic.TopicListEntity;
import com.beltavex.archeryplus.http.request.SendPostRequest;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.SendPostPresenter;
import com.beltavex.archeryplus.presenter.UploadVideoPresenter;
import com.beltavex.archeryplus.presenter.impl.SendPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TopicListListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadVideoPresenterImpl;
import com.beltavex.archeryplus.util.location.BaiduLocationManager;
import com.beltavex.archeryplus.util.location.OnLocationListener;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.SendPostView;
import com.beltavex.archeryplus.view.TopicListLoadView;
import com.beltavex.archeryplus.view.UploadVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own view for the topic, upload and send presenters and its own listener for
 * the photo adapter and location updates, so all results come back as callbacks below.
 */
public class SendVideoPostActivity extends BaseActivity implements TopicListLoadView, UploadVideoView, SendPostView, OnItemClickListener, AddPhotoAdapter.OnRemoveListener, OnLocationListener{

    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.topic)
    TextView topic;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.at)
    ImageView at;

    /**
     * rl1 and addVideo are shown one at a time: setVideo shows rl1 and hides addVideo, clearVideo
     * reverses it.
     */
    @BindView(R.id.rl1)
    RelativeLayout rl1;//播放按钮布局
    @BindView(R.id.image)
    ImageView imageView;//图片
    @BindView(R.id.video_duration)
    TextView video_duration;//视频播放时长
    @BindView(R.id.addvideo)
    ImageView addVideo;

    private AddPhotoAdapter photoAdapter;

    boolean video;

    private SendPostPresenter sendPostPresenter;
    private UploadVideoPresenter uploadVideoPresenter;

    /**
     * Read only by delFile, where true means path may be deleted as a file this screen owns.
     */
    boolean crop;

    /**
     * Request code that onActivityResult only logs.
     */
    private static final int REQUEST_RECORD = 2002;

    private Topic currentTopic;
    /**
     * Extra key under which a preselected Topic travels; afterCreate reads it back from the same
     * key.
     */
    private static String KEY_VIDEO = "video";

    /**
     * Forwards with a null topic, so the screen starts without one and fills it from the topic
     * presenter's callback.
     */
    public static void go(Fragment fragment, String path, boolean crop, int request) {
        go(fragment, path, crop, null, request);
    }

    /**
     * Stores the path under "videopath", the same key as INTENTKEY read in afterCreate, so both
     * must stay equal; the caller's request code later receives the result set in postSuccess.
     */
    public static void go(Fragment context, String path, boolean crop, Topic topic, int request) {
        Intent intent = new Intent(context.getActivity(), SendVideoPostActivity.class);
        intent.putExtra("videopath", path);
        intent.putExtra(KEY_VIDEO, topic);
        intent.putExtra("crop", crop);
        if (context instanceof Fragment) {
            context.startActivityForResult(intent, request);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Unlike the Fragment variant this puts no topic extra, so currentTopic starts null here too.
     */
    public static void go(AppCompatActivity context, String path, boolean crop, int request) {
        Intent intent = new Intent(context, SendVideoPostActivity.class);
        intent.putExtra("videopath", path);
        intent.putExtra("crop", crop);
        if (context instanceof AppCompatActivity) {
            context.startActivityForResult(intent, request);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_videopost;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        video = true;

        path = getIntent().getStringExtra(INTENTKEY);
        crop = getIntent().getBooleanExtra("crop", false);

        // initOss is started right away so that by the time the user confirms, upload() can find
        // the upload presenter initialised.
        sendPostPresenter = new SendPostPresenterImpl(this);
        uploadVideoPresenter = new UploadVideoPresenterImpl(this);
        uploadVideoPresenter.initOss();

        Topic topic = (Topic) getIntent().getSerializableExtra(KEY_VIDEO);

        currentTopic = topic;

        // Without a passed topic, a topic list presenter is created with this activity as its
        // view; getCurrentTopicSuccess fills the topic if it is called.
        if(currentTopic==null) {
            new TopicListListPresenterImpl(this);
        }else {
            setTopic(currentTopic);
        }

        photoAdapter = new AddPhotoAdapter(this, photoList);
        photoAdapter.setOnRemoveListener(this);
        photoAdapter.setOnItemClickListener(this);

        // Send turns to the primary colour only while the box holds text; this is visual only,
        // since the send click still checks the trimmed text itself.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length()>0) {
                    send.setTextColor(getResources().getColor(R.color.colorPrimary));
                }else {
                    send.setTextColor(getResources().getColor(R.color.instructiontxtcolor));
                }
            }
        });

        // On grant, grantSuccess clears error and starts listening for a location; on denial error
        // stays true, so onRestart asks again.
        Permissions.checkPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionResult() {
            @Override
            public void onPermissionGranted() {
                grantSuccess();
            }

            @Override
            public void onPermissionDenied() {

            }
        });
        setVideo(path);
        Log.d("info","========SENDVIDEO POST");
    }

    /**
     * The tab is only a visual indent; any non-empty title makes the send check on topic text
     * pass.
     */
    private void setTopic(Topic currentTopic) {
        this.currentTopic = currentTopic;
        topic.setText("\t" + currentTopic.getTitle());
    }

    private String path;
    public static final String INTENTKEY = "videopath";

    /**
     * Requires path to be a readable media file, since the retriever reads both the cover frame
     * and the duration from it.
     */
    public void setVideo(String path){
        this.path = path;
        if(rl1.getVisibility() == View.VISIBLE){

        }else {
            rl1.setVisibility(View.VISIBLE);
            addVideo.setVisibility(View.GONE);
        }
        ImageView imageView = new ImageView(this);
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap bitmap = media.getFrameAtTime();
        imageView.setImageBitmap(bitmap);
        // Duration metadata is in milliseconds; integer division drops the fraction, e.g. 75400 ms
        // becomes 75 s.
        String str_time = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        int time = Integer.parseInt(str_time) / 1000;
        // From 10 s the text is minutes and zero-padded seconds, e.g. 75 s gives "1:15" and 605 s
        // gives "10:05"; below 10 s it is "0:0" plus the digit, e.g. 7 s gives "0:07".
        if (time >= 10) {
            video_duration.setText((time / 60) + ":" + (time % 60 < 10 ? "0" : "") + (time % 60));
        } else {
            video_duration.setText("0:0" + (time % 60));
        }
        this.imageView.setImageBitmap(bitmap);
    }

    List<Friend> friendList = new ArrayList<>();
    /**
     * Clearing error stops onRestart from asking for location permission again.
     */
    public void grantSuccess(){
        error = false;
        BaiduLocationManager.getInstance().setOnLocationListener(this);
    }

    @Override
    public void uploadVideoProgress(long currentSize, long totalSize) {
    }

    /**
     * Receives the cover address first and the video address second, as the setVideoCover and
     * setVideo calls below show, and builds the post only after a 2000 ms delay.
     */
    @Override
    public void uploadVideoSuccess(String video, String video1) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Loger.e(video + " "+ video1);
                ArrayList<String> at = new ArrayList<>();
                // Only friends whose "@username" is still in the text captured at the send click
                // are sent, so a mention deleted by hand is dropped.
                for (Friend friend : friendList) {
                    if (content.contains("@"+ friend.getUsername())) {
                        at.add(friend.getUserId());
                    }
                }
                SendPostRequest sendPostRequest = new SendPostRequest();
                // With a Topic object only its id is sent and the title is empty; with a free-text
                // topic from the picker (currentTopic null) the typed text is sent as title and
                // the id is empty.
                sendPostRequest.setTopicTitle(currentTopic == null ? topic.getText().toString() : "");
                // The "don't show location" choice is sent as an empty address; otherwise the
                // located or picked city is sent.
                sendPostRequest.setAddress("不显示位置".equals(realPlace) ? "" : realPlace);
                sendPostRequest.setContent(content);
                sendPostRequest.setTo(at);
                sendPostRequest.setVideo(video1);
                sendPostRequest.setVideoCover(video);
                sendPostRequest.setType("video");
                sendPostPresenter.sendVideo(currentTopic != null ? currentTopic.getId() : "", sendPostRequest);
            }
        }, 2000);
    }

    @Override
    public void uploadVideoError(String msg) {
        ToasUtil.showCenterToast("上传失败");
    }

    @Override
    public void getOssError(int status) {
        Loger.e("getOss error" + status);
    }

    @Override
    public void getOssSuccess(OssEntity entity) {
        Loger.e("getOss success");
    }

    /**
     * Returns result code 1 with type "send" and the post id to the caller, saves the id as the
     * newest post id, and removes this activity.
     */
    @Override
    public void postSuccess(String postId) {
        Loger.e("发帖成功");
        Intent intent = new Intent();
        intent.putExtra("type", "send");
        intent.putExtra("postid", postId);
        setResult(1, intent);
        EditorShare.putString("newestpostid", postId);
        removeStack(this);
    }

    /**
     * Runs only when crop was passed as true, and only deletes the file if it still exists.
     */
    private void delFile() {
        if (crop) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
                Loger.e("删除裁剪文件");
            }
        }
    }

    @Override
    public void postError(int code) {
        Loger.e("发帖失败" + code);
    }

    @Override
    public void getCurrentTopicSuccess(Topic topic) {
        setTopic(topic);
    }

    @Override
    public void getCurrentTopicError(int code) {
    }

    @Override
    public void getTopicListSuccess(TopicListEntity topicListEntity) {
    }

    @Override
    public void getTopicListError(int code) {
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showTips(String tip) {
        ToasUtil.showCenterToast(tip);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int status) {

    }

    @Override
    public void onItemClick(int position) {
        photoAdapter.getItemViewType(position);
    }

    /**
     * Captured at the send click and read in the delayed upload callback, so edits made after
     * confirming do not change what is posted.
     */
    private String content;
    Map<String ,Friend> map= new HashMap<>();

    /**
     * Holds either the located city, a picked place, or the "don't show location" marker string.
     */
    private String realPlace;

    @OnClick({R.id.send, R.id.topic, R.id.location, R.id.at, R.id.back,R.id.play,R.id.delete,R.id.addvideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in order text, video, topic, each stopping with its own tip; only when
            // all pass does a confirm dialog start the upload.
            case R.id.send:
                content = etContent.getText().toString().trim();
                if(TextUtils.isEmpty(content)) {
                    showTips("请输入帖子内容");
                    return;
                }
                // path becomes null after the delete button, so this stops posting until a video
                // is set again.
                if(TextUtils.isEmpty(path)) {
                    showTips("请选择视频");
                    return;
                }
                if(TextUtils.isEmpty(topic.getText().toString())) {
                    showTips("请选择话题标签");
                    return;
                }
                final BaseDialog dialog = new BaseDialog(this);
                dialog.setContent("确认发表帖子");
                dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        upload();
                    }
                });
                dialog.show();
                break;
            // Opens the topic picker with the current topic; its answer returns under request code
            // 200.
            case R.id.topic:
                Intent intent = new Intent(this, TopicActivity.class);
                intent.putExtra("topic", currentTopic);
                startActivityForResult(intent, 200);
                break;
            // Passes the current place so the picker can mark it; its answer returns under request
            // code 201.
            case R.id.location:
                Intent intent1 = new Intent(this, NearLocationActivity.class);
                intent1.putExtra("location", realPlace);
                startActivityForResult(intent1, 201);
                break;
            // The chosen friend returns under request code 202 and is appended as a mention.
            case R.id.at:
                Intent intent2 = new Intent(this, AtUserActivity.class);
                startActivityForResult(intent2, 202);
                break;
            case R.id.back:
                showExitDialog();
                break;
            case R.id.play:
                //视频播放
                ShortVideoPlayKsyActivity.go(this, path);
                break;
            case R.id.delete:
                clearVideo();
                break;
            // Asks for storage, camera and audio only for a logged-in user; a denial offers the
            // app's settings screen through recordGrantFaile.
            case R.id.addvideo:
                if (AppManager.checkLogin(this)) {
                    Permissions.checkPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new IPermissionResult() {
                        @Override
                        public void onPermissionGranted() {
                            recordGrantSuccess();
                        }

                        @Override
                        public void onPermissionDenied() {
                            recordGrantFaile();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Shared by the back view and the system back key; confirming removes the activity without
     * keeping the draft, cancelling keeps editing.
     */
    private void showExitDialog() {
        new DoubleContentDialog.Builder(this)
                .setTitle("确认退出编辑?")
                .setContent("退出后不保存本次编辑的内容")
                .setOnConfirmListener(new DoubleContentDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        removeStack(SendVideoPostActivity.this);
                    }

                    @Override
                    public void onCancle() {

                    }
                })
                .build()
                .show();
    }

    /**
     * If the upload presenter is not ready, it restarts OSS setup and asks the user to retry
     * instead of uploading, so a later confirm can go through once setup finishes.
     */
    private void upload() {
        if(!uploadVideoPresenter.init()) {
            Log.d("info","========系统异常,请重试");
            uploadVideoPresenter.initOss();
            showTips("系统异常,请重试");
            return;
        }

        Log.d("info","========path:"+path);
        uploadVideoPresenter.uploadVideo(path);
    }

    /**
     * Setting path to null makes the send check ask for a video again.
     */
    private void clearVideo() {
        path = null;
        this.rl1.setVisibility(View.GONE);
        this.addVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialog() {
        loadDialog.show();
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }

    public void recordGrantSuccess() {
    }

    /**
     * Shown when the recording permissions are denied; confirming opens the settings screen from
     * AppManager.
     */
    public void recordGrantFaile() {
        final BaseDialog baseDialog = new BaseDialog(this);
        baseDialog.setTitle("").setContent("需要相机权限，是否前往开启权限");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = AppManager.getSettingIntent(SendVideoPostActivity.this);
                startActivity(intent);
            }
        });
        baseDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed picker result is ignored, leaving topic, place and mentions
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 200:
                // A returned Topic object wins; otherwise a non-empty "abc" string becomes a
                // free-text topic and clears currentTopic, so uploadVideoSuccess sends it as a
                // title.
                if (data != null) {
                    Topic t = (Topic) data.getSerializableExtra("topic");
                    if (t != null) {
                        Loger.e("成功");
                        setTopic(t);
                    } else {
                        String c =  data.getStringExtra("abc");
                        if (!TextUtils.isEmpty(c)) {
                            this.currentTopic = null;
                            topic.setText( c );
                        }
                    }
                }
                break;
            case 201:
                if (data != null) {
                    String city = data.getStringExtra("location");
                    if (!TextUtils.isEmpty(city)) {
                        // For the marker, the label goes back to its placeholder text while
                        // realPlace keeps the marker, so the post carries an empty address.
                        if ("不显示位置".equals(city)) {
                            realPlace = "不显示位置";
                            location.setText("所在位置");
                        } else {
                            location.setText(city);
                            realPlace = city;
                        }
                    }
                }
                break;
            case 202:
                if (data != null) {
                    Friend friend = (Friend) data.getSerializableExtra("friend");
                    if (friend != null && !TextUtils.isEmpty(friend.getUsername())) {
                        // A friend already mentioned in the text is not appended or added again,
                        // which keeps friendList free of duplicates.
                        if (!etContent.getText().toString().trim().contains("@"+ friend.getUsername())) {
                            SpannableString result = new SpannableString("@"+ friend.getUsername());
                            // The span covers the '@' plus the name, e.g. "@amy" is coloured from
                            // 0 to 4; its exclusive ends keep text typed next to it uncoloured.
                            result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, friend.getUsername().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            etContent.append(result);
                            friendList.add(friend);
                        }
                    }

                }
                break;

            case REQUEST_RECORD:
                Loger.e("sendpost 2002回调");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Removes the item from the adapter's backing list and refreshes the whole adapter.
     */
    @Override
    public void remove(int position) {
        photoList.remove(position);
        photoAdapter.notifyDataSetChanged();
    }

    private ArrayList<AlbumFile> photoList = new ArrayList<>();


    /**
     * The GPS-off dialog is shown at most once per activity instance; error stays true until
     * location permission is granted.
     */
    private boolean isShowDialog = true;
    private boolean error = true;

    /**
     * Coming back to this screen, for example from the settings screen, asks for location
     * permission again while it has not been granted.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (error) {
            Permissions.checkPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionResult() {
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
     * The located city overwrites realPlace, even one picked earlier, and locating stops after
     * this first fix.
     */
    @Override
    public void onLocationSuccess(LocationInfo locationInfo) {
        realPlace = locationInfo.getCity();
        location.setText(realPlace);
        BaiduLocationManager.getInstance().stop();
    }

    /**
     * With GPS on the failure is blamed on network or GPS in a snackbar; with GPS off a dialog
     * offers location settings once; locating stops either way.
     */
    @Override
    public void onLocationError() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showSnackBar(topic,"定位失败,请检查网络或GPS开关");
        } else {
            if (isShowDialog) {
                BaseDialog baseDialog = new BaseDialog(this);
                baseDialog.setTitle("").setContent("定位失败,请检查手机GPS是否打开");
                baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
                isShowDialog = false;
                baseDialog.show();
            }
        }
        BaiduLocationManager.getInstance().stop();
    }
}
