/*
 * Plays a recorded live session in a dialog fragment, with two videos shown at once: one from the
 * play stream and one from the camera stream, plus an uploader header, a message list and a
 * danmaku layer. onCreate parses the LiveVideo passed as JSON in the arguments. onCreateView binds
 * the views and reports the view through ClickPresenter. onViewCreated fills the header, asks
 * FriendInfoPresenter for follow state and level, and starts both players, and each player seeks
 * to its own offset once it is prepared. The presenters answer through the ClickView,
 * FocusLoadView and FriendInfoLoadView callbacks further down, and a double tap on the small
 * draggable window swaps which stream fills the main area.
 */
package com.beltavex.archeryplus.ui.video;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.MessageAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.LiveInfoDialog;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.entity.danmu.DanMuHelper;
import com.beltavex.archeryplus.entity.event.ClickVideoEvent;
import com.beltavex.archeryplus.entity.friend.FriendInfo;
import com.beltavex.archeryplus.entity.history.LiveVideo;
import com.beltavex.archeryplus.presenter.ClickPresenter;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.FriendInfoPresenter;
import com.beltavex.archeryplus.presenter.impl.ClickPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendInfoPresenterImpl;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ClickView;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.FriendInfoLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.DragLayout;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeeVideoFragment extends DialogFragment implements ClickView, FocusLoadView, FriendInfoLoadView {
    private LiveVideo liveVideo;
    /**
     * Bound fields are package-visible rather than private because the generated binder assigns
     * them directly.
     */
    @BindView(R.id.drag_layout)
    DragLayout dragLayout;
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
    LinearLayout topLayout;
    @BindView(R.id.danmaku_container_room)
    DanMuView danMuView;
    @BindView(R.id.dpv_broadcast)
    DanMuParentView dpvBroadcast;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backing list handed to MessageAdapter in onViewCreated; the adapter and list share the same
     * instance.
     */
    MessageAdapter messageAdapter;
    List<Message> list = new ArrayList<>();
    @BindView(R.id.media_controller)
    LinearLayout mediaController;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    private String url = "http://video.example/sample/sample.m3u8";
    private DanMuHelper mDanMuHelper;
    /**
     * true means videoTarget sits in the small dragLayout and videoPerson fills videoLayout; the
     * double-tap handler flips it after each swap.
     */
    public boolean normal = true;
    private FocusPresenter focusPresenter;
    /**
     * Read from the arguments, with 0 when the key is absent.
     */
    private int position;
    /**
     * Tracks whether mediaController is showing; it starts false, so the first finished tap makes
     * the controller visible.
     */
    private boolean isShow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments liveVideo stays null, and onCreateView then fails on
        // liveVideo.getId(), so callers must pass the JSON under the key live.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String liveJson = bundle.getString("live");
            position = bundle.getInt("position", 0);
            liveVideo = JSON.parseObject(liveJson, LiveVideo.class);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_see_video, container, false);
        ButterKnife.bind(this, view);
        ClickPresenter clickPresenter = new ClickPresenterImpl(this);
        // When this succeeds, the presenter calls clickSuccess below, which broadcasts a
        // ClickVideoEvent.
        clickPresenter.clickLiveVideo(liveVideo.getId());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageUtils.loadError(getContext(), liveVideo.getAvatar(), head, R.mipmap.battle_default_head);
        username.setText(liveVideo.getUsername() + "");
        // The follow button is hidden when the video belongs to the logged-in user, so nobody can
        // follow themselves.
        if (liveVideo.getUserId().equals(DemoCache.getUser().getUserId())){
            focus.setVisibility(View.GONE);
        }
        FriendInfoPresenter infoPresenter = new FriendInfoPresenterImpl(this);
        infoPresenter.getFriendInfo(liveVideo.getUserId());
        focusPresenter = new FocusPresenterImpl(this);

        // An exception from setDataSource or prepareAsync is only logged, so the screen still
        // opens with that player left idle.
        if (!TextUtils.isEmpty(liveVideo.getPlayUrl())){
            try {
                videoPerson.setDataSource(liveVideo.getPlayUrl());
                videoPerson.prepareAsync();
            }catch (Exception e){
                e.printStackTrace();
                Loger.e("person "+e.toString());
            }

        }else {
            Loger.e("person空");
        }
        // Without a camera URL the whole small window is hidden, since it would have nothing to
        // show.
        if (!TextUtils.isEmpty(liveVideo.getCameraUrl())){
            try {
                videoTarget.setDataSource(liveVideo.getCameraUrl());
                videoTarget.prepareAsync();
            }catch (Exception e){
                e.printStackTrace();
                Loger.e(" target"+e.toString());
            }

        }else {
            Loger.e("空 target");
            dragLayout.setVisibility(View.GONE);
        }

        Loger.e(liveVideo.getPlayOffset()+"offset"+liveVideo.getCameraOffset());

        // Each player gets its own start point: playOffset for videoPerson and cameraOffset for
        // videoTarget.
        setVideoPlayListener(videoPerson, liveVideo.getPlayOffset(), "person");
        setVideoPlayListener(videoTarget, liveVideo.getCameraOffset(), "target");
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
     * Installs the prepare, error, info and completion callbacks on one player; type serves only
     * to label log lines.
     */
    private void setVideoPlayListener(KSYTextureView ksyVideoView, long offset, String type){
        ksyVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                Loger.e(iMediaPlayer.getDuration() / 1000 + " onPrepared " + type+offset);
                ksyVideoView.setVideoScalingMode(2);
                ksyVideoView.start();
                // The offset is multiplied by 1000 for seekTo, the same scale as the duration
                // divided by 1000 in the log above, so an offset of 5 becomes 5000.
                ksyVideoView.seekTo(offset*1000);
            }
        });

        ksyVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                Loger.e(what + "onError " + type + " " + extra);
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
                Loger.e("onCompletion " + type);
            }
        });
    }

    /**
     * A double tap swaps the two players between the small draggable window and the main area,
     * resizing both containers to suit the stream they now hold.
     */
    private void setOnDragListenter() {

        dragLayout.setOnDoubleClickListener(new DragLayout.OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                if (normal) {
                    //切屏逻辑
                    dragLayout.removeView(videoTarget);
                    // Both views are detached before either is re-added, because addView throws
                    // when the child still has a parent.
                    videoLayout.removeView(videoPerson);
                    ViewGroup.LayoutParams videoLayoutLp = videoLayout.getLayoutParams();
                    videoLayoutLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Swapped mode gives the main area a 4:3 box sized from the screen width, so
                    // 1080 px wide gives 810 px high, and it makes the small window dp_160 by
                    // dp_190 instead of dp_160 by dp_120.
                    videoLayoutLp.height = getResources().getDisplayMetrics().widthPixels * 3 / 4;
                    videoLayout.setLayoutParams(videoLayoutLp);

                    ViewGroup.LayoutParams dragLp = dragLayout.getLayoutParams();
                    dragLp.width = getResources().getDimensionPixelOffset(R.dimen.dp_160);
                    dragLp.height = getResources().getDimensionPixelOffset(R.dimen.dp_190);
                    dragLayout.setLayoutParams(dragLp);

                    dragLayout.addView(videoPerson);
                    videoLayout.addView(videoTarget);
                    normal = false;
                } else {

                    // Normal mode restores the full-size main area and the shorter window, then
                    // puts each player back in its first parent.
                    ViewGroup.LayoutParams videoLayoutLp = videoLayout.getLayoutParams();
                    videoLayoutLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    videoLayoutLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    videoLayout.setLayoutParams(videoLayoutLp);

                    ViewGroup.LayoutParams dragLp = dragLayout.getLayoutParams();
                    dragLp.width = getResources().getDimensionPixelOffset(R.dimen.dp_160);
                    dragLp.height = getResources().getDimensionPixelOffset(R.dimen.dp_120);
                    dragLayout.setLayoutParams(dragLp);
                    dragLayout.removeView(videoPerson);
                    videoLayout.removeView(videoTarget);
                    dragLayout.addView(videoTarget);
                    videoLayout.addView(videoPerson);
                    normal = true;
                }
                videoPerson.setComeBackFromShare(true);
                videoTarget.setComeBackFromShare(true);
            }
        });

    }
    private void setControlListener() {
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP toggles the controller, so one tap shows it and the next hides
                // it. Returning false leaves the event to the view's own handling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (isShow) {
                            isShow = false;
                            mediaController.setVisibility(View.INVISIBLE);

                        } else {
                            isShow = true;
                            mediaController.setVisibility(View.VISIBLE);

                        }

                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // videoController drives both players from the mediaController bar; it is created here so
        // that onDestroyView can stop it.
        videoController = new LiveVideoController(videoPerson, videoTarget, mediaController);
        // The controller receives the gap between the two start points, playOffset minus
        // cameraOffset, so 12 and 4 give 8.
        videoController.setOffset(liveVideo.getPlayOffset() - liveVideo.getCameraOffset());


    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Pressing back finishes the host activity rather than only dismissing this dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.MainDialog) {
            @Override
            public void onBackPressed() {
                getActivity().finish();
            }
        };
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = dialog.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.black_top));
        }
        return dialog;
    }

    /**
     * One handler serves all four ids, and the generated binder routes each of their debounced
     * clicks here.
     */
    @OnClick({R.id.head, R.id.close, R.id.focus, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head:
                LiveInfoDialog infoDialog = new LiveInfoDialog(getContext(), liveVideo.getUserId());
                infoDialog.show();
                break;
            case R.id.focus:
                // The result arrives in focusSuccess, which hides the button.
                focusPresenter.focus(liveVideo.getUserId());
                break;
            case R.id.close:
               getActivity().finish();
                break;
            case R.id.share:
                // The share popup is anchored to the tapped view and placed at the bottom of the
                // window.
                SharePopupWindow sharePopupWindow = new SharePopupWindow(getActivity(), liveVideo.getShare());
                sharePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;

        }
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Both players are paused together when the fragment pauses; onResume leaves them paused.
        videoPerson.pause();
        videoTarget.pause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // videoController exists once onViewCreated has reached setControlListener.
        videoController.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void clickSuccess() {
        // Posts a ClickVideoEvent carrying 1 on the default EventBus so that subscribers elsewhere
        // can react to the recorded view.
        EventBus.getDefault().post(new ClickVideoEvent(1));
    }

    @Override
    public void clickError(String msg) {

    }


    @Override
    public void getInfoSuccess(FriendInfo friendInfo) {
        // A user the viewer already follows has the follow button hidden. The level shows as LV.
        // plus the number, so level 3 reads LV.3.
        if (friendInfo.isFollow()) {
            focus.setVisibility(View.GONE);
        }
        level.setText("LV."+friendInfo.getLevel());
        // The name is set again from liveVideo, without the empty-string concatenation used in
        // onViewCreated.
        username.setText(liveVideo.getUsername());
    }

    @Override
    public void getInfoError(int errorCode) {

    }

    @Override
    public void focusSuccess() {
        // After a successful follow the button is hidden, which matches the state getInfoSuccess
        // sets for a user already followed.
        ToasUtil.showCenterToast(getContext(), "关注成功");
        focus.setVisibility(View.GONE);
    }

    @Override
    public void unFocusSuccess() {

    }

    /**
     * Assigned in setControlListener and stopped in onDestroyView.
     */
    private LiveVideoController videoController;

}
