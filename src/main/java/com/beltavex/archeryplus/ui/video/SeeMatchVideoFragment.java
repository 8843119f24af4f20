/*
 * Plays a recorded archery match in a full-screen dialog using two players, one for the archer and
 * one for the target camera, with the uploader's profile header, a bullet-comment layer and a
 * message list. onCreate reads the MatchVideo and its list position from the arguments.
 * onCreateView binds the views and reports a view click for the video; on success, clickSuccess
 * posts a ClickVideoEvent carrying that position. onViewCreated sizes both players, fills the
 * header and follow state, starts each stream preparing, and hands both players to
 * LiveVideoController with the gap between their offsets. onPause pauses both players, and
 * onDestroyView stops the controller, which relies on onViewCreated having created it.
 */
package com.beltavex.archeryplus.ui.video;

import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.MessageAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.LiveInfoDialog;
import com.beltavex.archeryplus.dialog.ReportVideoPopupWindow;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.entity.danmu.DanMuHelper;
import com.beltavex.archeryplus.entity.event.ClickVideoEvent;
import com.beltavex.archeryplus.entity.friend.FriendInfo;
import com.beltavex.archeryplus.entity.history.MatchVideo;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.impl.ClickPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendInfoPresenterImpl;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ClickView;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.FriendInfoLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeeMatchVideoFragment extends DialogFragment implements FriendInfoLoadView, FocusLoadView, ClickView {

    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.video_target)
    KSYTextureView videoTarget;
    @BindView(R.id.video_person)
    KSYTextureView videoPerson;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.recycler_view_user)
    RecyclerView recyclerViewUser;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    //弹幕
    @BindView(R.id.danmaku_container_room)
    DanMuView danMuView;
    @BindView(R.id.dpv_broadcast)
    DanMuParentView dpvBroadcast;
    //消息列表
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.media_controller)
    LinearLayout mediaController;
    @BindView(R.id.layout)
    RelativeLayout layout;
    //					视频
    private LiveVideoController videoController;
    public boolean normal = true;
    private boolean prepare;
    MessageAdapter messageAdapter;
    /**
     * Backing list for messageAdapter; the adapter receives this same instance in onViewCreated,
     * so messages shown by the adapter live here.
     */
    List<Message> list = new ArrayList<>();


    //弹幕
    private DanMuHelper mDanMuHelper;
    private FocusPresenter focusPresenter;
    /**
     * Whether the media controller bar is visible; it starts false, so the first tap on the layout
     * shows the bar.
     */
    private boolean isShow;
    /**
     * The match being played, read from the "live" argument; nearly every method dereferences it,
     * so without that argument onCreateView fails.
     */
    private MatchVideo liveVideo;
    /**
     * List index of this video from the "position" argument (0 if absent), echoed back in
     * ClickVideoEvent.
     */
    private int position;
    private String url = "http://vod.example/sample/sample.m3u8";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before any view exists, because onCreateView already needs
        // liveVideo's id.
        Bundle arguments = getArguments();
        if (null != arguments) {
            position = arguments.getInt("position", 0);
            liveVideo = (MatchVideo) arguments.getSerializable("live");
            Loger.e("match "+ JSON.toJSONString(liveVideo));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Pressing back finishes the hosting activity instead of only dismissing this dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.MainDialog) {
            @Override
            public void onBackPressed() {
                getActivity().finish();
            }
        };
        // setStatusBarColor exists from API 21; KITKAT_WATCH is 20, so the strict greater-than
        // limits this to 21 and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            Window window = dialog.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.black_top));
        }
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback through the controller built in setControlListener once the view is torn
        // down.
        videoController.stop();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_see_match_video, container, false);
        ButterKnife.bind(this, v);

        // Registers a view of this video with the server; clickSuccess later broadcasts the
        // position.
        new ClickPresenterImpl(this).clickMatchVideo(liveVideo.getId());
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both players get a height of three quarters of the screen width; multiplying before
        // dividing keeps precision, e.g. 1080 * 3 = 3240, / 4 = 810 px.
        int layoutWidth = ScreenInfo.getWidth(getActivity()) * 3 / 4;
        ViewGroup.LayoutParams layoutParams = videoPerson.getLayoutParams();
        layoutParams.height = layoutWidth;
        videoPerson.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = videoTarget.getLayoutParams();
        layoutParams1.height = layoutWidth;
        videoTarget.setLayoutParams(layoutParams1);


        ImageUtils.loadError(getContext(), liveVideo.getUser().getAvatar(), head, R.mipmap.battle_default_head);
        username.setText(liveVideo.getUser().getUsername() + "");

        // The follow button is hidden when the video belongs to the signed-in user; with no cached
        // homepage the check is skipped and the button stays.
        if (DemoCache.getUserHomepage() != null) {
            if (liveVideo.getUser().getUserId().equals(DemoCache.getUserHomepage().getUserInfo().getUserId())) {
                focus.setVisibility(View.GONE);
            }
        }
        // Loads follow state and level asynchronously; getInfoSuccess applies the result.
        new FriendInfoPresenterImpl(this).getFriendInfo( liveVideo.getUser().getUserId());
        focusPresenter = new FocusPresenterImpl(this);

        // A player is only prepared when its URL is non-empty; a failing setDataSource is logged
        // and leaves that player idle while the other still plays.
        if (!TextUtils.isEmpty( liveVideo.getUser().getPlayUrl())) {
            try {

                videoPerson.setDataSource( liveVideo.getUser().getPlayUrl());
                videoPerson.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                Loger.e("person "+e.toString());
            }
        }else {
            Loger.e("person空");
        }
        if (!TextUtils.isEmpty( liveVideo.getUser().getCameraUrl())) {
            try {
                videoTarget.setDataSource( liveVideo.getUser().getCameraUrl());
                videoTarget.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                Loger.e(" target"+e.toString());
            }
        }else {
            Loger.e("空 target");
        }
        Loger.e( liveVideo.getUser().getPlayOffset()+ "offset"+ liveVideo.getUser().getCameraOffset());
        // Each player gets its own start offset in seconds, applied when it finishes preparing.
        setVideoPlayListener(videoPerson, liveVideo.getUser().getPlayOffset(), "person");
        setVideoPlayListener(videoTarget, liveVideo.getUser().getCameraOffset(), "target");

        setControlListener();
        mDanMuHelper = new DanMuHelper(getContext());
        danMuView.prepare();
        mDanMuHelper.add(danMuView);


        messageAdapter = new MessageAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(messageAdapter);

        setOnDragListenter();
    }

    /**
     * Attaches callbacks to one player. onPrepared sets the scaling mode, starts playback, then
     * seeks to offset * 1000, so an offset of 12 seeks to 12000. onError logs the codes and calls
     * start again. The info and completion listeners only log or return false.
     */
    private void setVideoPlayListener(KSYTextureView ksyVideoView, final long offset, final String type) {
        ksyVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                Loger.e(iMediaPlayer.getDuration()/1000+" onPrepared "+type+offset);
                ksyVideoView.setVideoScalingMode(2);
                ksyVideoView.start();
                ksyVideoView.seekTo(offset*1000);
            }
        });

        ksyVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                Loger.e(what+ "onError "+type+ " "+extra);
                iMediaPlayer.start();
                return false;
            }
        });

        ksyVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                return false;
            }
        });

        ksyVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                Loger.e("onCompletion "+type);
            }
        });
    }

    private void setOnDragListenter() {
    }

    //控制器隐现
    private void setControlListener() {
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP toggles, so a single tap flips visibility once instead of on both
                // down and up.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isShow) {
                        isShow = false;
                        mediaController.setVisibility(View.INVISIBLE);
                    } else {
                        isShow = true;
                        mediaController.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the event unconsumed for the layout's other handlers.
                return false;
            }
        });

        // The controller receives both players and the bar it drives.
        videoController = new LiveVideoController(videoPerson, videoTarget, mediaController);
        // The offset difference is playOffset minus cameraOffset; for example, 15 and 10 give 5.
        videoController.setOffset( liveVideo.getUser().getPlayOffset()- liveVideo.getUser().getCameraOffset());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both players are paused directly; onResume only calls super.
        videoPerson.pause();
        videoTarget.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private Message buildMessage(String content, boolean isSystem) {
        TextMessage textMessage = TextMessage.obtain(content);
        Message message = Message.obtain("id", Conversation.ConversationType.CHATROOM, textMessage);
        if (isSystem) {
            message.setConversationType(Conversation.ConversationType.SYSTEM);
        } else {
            if (null != DemoCache.getUserHomepage()) {
                UserHomepage.UserInfoBean userInfo = DemoCache.getUserHomepage().getUserInfo();
                if (null != userInfo) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("level", userInfo.getLevel());
                    textMessage.setExtra(jsonObject.toJSONString());

                    if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                        textMessage.setUserInfo(new UserInfo(userInfo.getUserId(), userInfo.getUsername(), Uri.parse(userInfo.getAvatar())));
                    } else {
                        textMessage.setUserInfo(new UserInfo(userInfo.getUserId(), userInfo.getUsername(), null));
                    }
                }
            }
        }
        return message;
    }


    /**
     * Dispatches the five clickable views bound in SeeMatchVideoFragment_ViewBinding.
     */
    @OnClick({R.id.close, R.id.focus,  R.id.head, R.id.report,  R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                getActivity().finish();
                break;
            case R.id.focus:
                // focusPresenter is created in onViewCreated, so it exists by the time the button
                // can be tapped.
                focusPresenter.focus(liveVideo.getUser().getUserId());
                break;
            case R.id.head:
                new LiveInfoDialog(getContext(), liveVideo.getUser().getUserId()).show();
                break;
            case R.id.report:
                // The report popup gets the video id, the uploader id and the "match" type, and is
                // anchored to the bottom of the screen.
                new ReportVideoPopupWindow(getActivity(), liveVideo.getId(), liveVideo.getUser().getUserId(), "match").showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.share:
                new SharePopupWindow(getActivity(), liveVideo.getShare()).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void focusSuccess() {
        // After a successful follow, the button is hidden so the user can't follow twice from this
        // screen.
        ToasUtil.showCenterToast(getContext(), "关注成功");
        focus.setVisibility(View.GONE);
    }

    @Override
    public void unFocusSuccess() {

    }

    /**
     * Hides the follow button when the viewer already follows the uploader, and shows the level as
     * "LV." plus the number, e.g. level 3 gives "LV.3".
     */
    @Override
    public void getInfoSuccess(FriendInfo info) {
        if (info.isFollow()) {
            focus.setVisibility(View.GONE);
        }
        level.setText("LV." + info.getLevel());
        username.setText(liveVideo.getUser().getUsername());
    }

    @Override
    public void getInfoError(int code) {

    }

    @Override
    public void clickSuccess() {
        // Broadcasts the list position so a subscriber can update the item that was viewed.
        EventBus.getDefault().post(new ClickVideoEvent(position));
    }

    @Override
    public void clickError(String message) {

    }
}
