/*
 * Shows the list of battle rooms for the chosen bow category and lets the user create a room, join
 * one, preview a full room, or resume an unfinished match. Room data comes from
 * BattleRoomPresenter and is grouped into at most two sections before the shared roomList is
 * handed to the adapter. Joining a room by phone goes through a chain of steps: joinRoom, then a
 * permission check, then onJoinRoomGrant, then startBattle, then getStartBattleRoomSuccess, then
 * joinRoomPresenter.joinRoom, and finally joinRoomSuccess opens the battle screen. Joining by scan
 * hands off to ScanActivity instead. A one-shot socket listener checks at startup for an
 * unfinished match. Scroll and pull-to-refresh callbacks move, shrink and fade the bow label
 * between its measured resting place and the title bar.
 */
package com.beltavex.archeryplus.ui.battle;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.BattleLiveRoomAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.SocketManager;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ForbidonDialog;
import com.beltavex.archeryplus.dialog.InputPasswordDialog;
import com.beltavex.archeryplus.dialog.InviteDailog;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.dialog.SingleButtonDialog;
import com.beltavex.archeryplus.entity.InitEntity;
import com.beltavex.archeryplus.entity.battle.BattleLiveRoom;
import com.beltavex.archeryplus.entity.battle.InviteEntity;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.BattleLiveRoomEntity;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.http.CheckBattleRoomResp;
import com.beltavex.archeryplus.presenter.BattleRoomPresenter;
import com.beltavex.archeryplus.presenter.InitConfigPresenter;
import com.beltavex.archeryplus.presenter.JoinRoomPresenter;
import com.beltavex.archeryplus.presenter.impl.BattleRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.InitConfigPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.JoinRoomPresenterImpl;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.SplashActivity;
import com.beltavex.archeryplus.ui.arena.ArenaHomeActivity;
import com.beltavex.archeryplus.ui.battle.battle.BattleActivity;
import com.beltavex.archeryplus.ui.battle.battle.BattleUsPhoneActivity;
import com.beltavex.archeryplus.ui.live.multy.SeeMultyActivity;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BattleRoomView;
import com.beltavex.archeryplus.view.InitConfigLoadView;
import com.beltavex.archeryplus.view.JoinRoomLoadView;
import com.beltavex.archeryplus.view.LiveLoadView;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对战房间列表界面
 */
public class BattleRoomActivity extends BaseActivity implements BattleRoomView, InitConfigLoadView,
        LiveLoadView, BattleLiveRoomAdapter.OnRoomClickListener, JoinRoomLoadView {

    /**
     * Bow category label whose text size is interpolated between 30 and 15 as the list moves.
     */
    @BindView(R.id.bow)
    TextView bow;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    /**
     * Image beside the label; while the list scrolls up it shrinks toward zero size and fades to
     * alpha 0.
     */
    @BindView(R.id.switch_bow)
    ImageView bowImage;
    /**
     * Container of the label and image; it is repositioned with setX/setY during the animation.
     */
    @BindView(R.id.bow_layout)
    LinearLayout bowLayout;
    /**
     * Title bar; its y is the highest point the bow layout may reach.
     */
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Shown only to non-VIP users by checkVip.
     */
    @BindView(R.id.vip)
    TextView vip;
    private JoinRoomPresenter joinRoomPresenter;
    /**
     * Held so that closeDialog can dismiss it after a successful join; it stays null for rooms
     * without a password.
     */
    private InputPasswordDialog inputPasswordDialog;
    /**
     * Chosen in the join dialog before permissions are checked. It decides whether onJoinRoomGrant
     * calls startBattle or opens the scanner, and which battle screen joinRoomSuccess opens.
     */
    private boolean isPhone;
    private BattleLiveRoomAdapter roomAdapter;
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<BattleLiveRoom> roomList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private BattleRoomPresenter battleRoomPresenter;
    private InitConfigPresenter initConfigPresenter;

    /**
     * Replaced in afterCreate by the cached category, and later by the result of bow selection.
     */
    private String bowCategory = "传统";

    /**
     * These coordinates are captured once after layout and form the baseline of the animation; D =
     * yBowLayout - yTitle is the vertical travel that every interpolation divides by.
     */
    private float yBowLayout;//底层LinearLayout的y坐标
    private float xBowlayout;//底层LinearLayout的x坐标
    private float yTitle;//中层RelativeLayout的y坐标
    private float yRecyclerview;//顶层RecyclerView的y坐标
    /**
     * Width of the label at its large size, used to work out how far it travels sideways to end up
     * centered.
     */
    private float bowWidth;
    /**
     * Resting image size; the image scales linearly from this size down to 0 over the distance D.
     */
    private float mImageWidth;
    private float mImageHeight;
    /**
     * Becomes true after the first room list arrives; scroll events before that do not move the
     * label.
     */
    private boolean refresh;
    /**
     * Set only after the post below has measured the views, so the animation never runs on zero
     * coordinates.
     */
    private boolean isCalculate;
    /**
     * Filled by startLiveSuccess from the live response.
     */
    private LiveEntity liveEntity;
    private String mStreamingUrl;
    private String title;
    /**
     * Set when the user accepts the prompt to resume an unfinished match.
     */
    boolean recover;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_room;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The stored category takes priority over the field default, so the list opens on the last
        // chosen bow.
        bowCategory = DemoCache.getBow();
        bow.setText(bowCategory);
        battleRoomPresenter = new BattleRoomPresenterImpl(this);
        initConfigPresenter = new InitConfigPresenterImpl(this);
        joinRoomPresenter = new JoinRoomPresenterImpl(this);
        // The adapter reads roomList directly, which is why getBattleRoomSuccess must call
        // notifyDataSetChanged after changing it.
        roomAdapter = new BattleLiveRoomAdapter(this, roomList);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(roomAdapter);
        roomAdapter.setOnRoomClickListener(this);

        // post defers the reads until after the first layout pass; read directly in afterCreate,
        // getX/getY/getWidth would still be zero.
        bowLayout.post(new Runnable() {
            @Override
            public void run() {
                yBowLayout = bowLayout.getY();
                xBowlayout = bowLayout.getX();
                bowWidth = bow.getWidth();
                yTitle = rlTop.getY();
                yRecyclerview = recyclerView.getY();
                mImageWidth = bowImage.getWidth();
                mImageHeight = bowImage.getHeight();
                isCalculate = true;
            }
        });
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both flags must be true: measurement has finished and at least one list load has
                // happened.
                if (isCalculate) {
                    if (refresh) {
                        int firstItemIndex = linearLayoutManager.findFirstVisibleItemPosition();
                        View firstItemView = linearLayoutManager.findViewByPosition(firstItemIndex);
                        // no visible item (e.g. empty room list)
                        if (firstItemView == null) {
                            return;
                        }
                        // Estimates the scrolled distance as if every row had the first visible
                        // row's height. For example, index 2 with height 300 and top -50 gives
                        // distance 600 and y = -(600 - (-50)) = -650. y is 0 at the top and grows
                        // more negative as the list scrolls.
                        int distance = firstItemIndex * firstItemView.getHeight();
                        int top = firstItemView.getTop();
                        int y = -(distance - top);
                        // temp is the label's new y; ltemp is horizontal pixels per vertical
                        // pixel, so at |y| = D the label has moved centerX - bowWidth/2 - 20dp to
                        // the right.
                        float temp = yBowLayout + y;
                        float centerX = ScreenInfo.getWidth(BattleRoomActivity.this) / 2f;
                        float ltemp = (centerX - bowWidth / 2f - + ScreenInfo.dip2px(BattleRoomActivity.this, 20)) / (yBowLayout - yTitle);
                        float tempX = xBowlayout + Math.abs(y) * ltemp;
                        // Worked example with D = 200 and y = -100: text size (int)(-7.5 + 30) =
                        // 22, alpha 0.5, image at half its width and height. At y = -D the values
                        // reach 15, 0 and 0.
                        int bowTempTextSize = (int) (15f / (yBowLayout - yTitle) * y + 30);
                        float bowTempImagealpha = 1 / (yBowLayout - yTitle) * y + 1;
                        float wTempImage = mImageWidth / (yBowLayout - yTitle);
                        float hTempImage = mImageHeight / (yBowLayout - yTitle);
                        float wImage = mImageWidth + wTempImage * y;
                        float hImage = mImageHeight + hTempImage * y;
                        // Inside the travel range the label follows the interpolated values; once
                        // temp passes the title, the else branch pins it.
                        if (temp >= yTitle) {
                            // Layout params are reset to WRAP_CONTENT so the container resizes
                            // around the shrinking image and text.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            bowLayout.setLayoutParams(params);
                            bowLayout.setY(temp);
                            bowLayout.setX(tempX);
                            bow.setTextSize(bowTempTextSize);
                            bowImage.setAlpha(bowTempImagealpha);
                            LinearLayout.LayoutParams bowImageparams = new LinearLayout.LayoutParams((int) wImage, (int) hImage);
                            //设置左边距
                            bowImageparams.setMargins(ScreenInfo.dip2px(BattleRoomActivity.this, 10), 0, 0, 0);
                            bowImage.setLayoutParams(bowImageparams);
                        } else if (temp < yTitle) {
                            bowLayout.setY(yTitle);
                            // Uses the current width of the label, which is smaller than bowWidth
                            // at size 15, so it is truly centered.
                            bowLayout.setX(centerX - bow.getWidth() / 2);
                            bow.setTextSize(15);
                            bowImage.setAlpha(0f);
                        }
                    }
                }
            }
        });
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Reloads the current category; the header is closed right after the request is
                // sent, not when the result arrives.
                battleRoomPresenter.getBattleRoom(bowCategory);
                stopRefresh(refreshLayout);

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offset) {
                super.onHeaderMove(headerMovePercent, offset);
                // Uses the same formulas as onScrolled, with the header offset in place of the
                // list offset.
                float temp = yBowLayout + offset;
                float centerX = ScreenInfo.getWidth(BattleRoomActivity.this) / 2f;
                float ltemp = (centerX - bowWidth / 2f - + ScreenInfo.dip2px(BattleRoomActivity.this, 20))
                        / (yBowLayout - yTitle);
                float tempX = xBowlayout + Math.abs(offset) * ltemp;
                int bowTempTextSize = (int) (15f / (yBowLayout - yTitle) * offset + 30);
                float bowTempImagealpha = 1 / (yBowLayout - yTitle) * offset + 1;
                float wTempImage = mImageWidth / (yBowLayout - yTitle);
                float hTempImage = mImageHeight / (yBowLayout - yTitle);
                float wImage = mImageWidth + wTempImage * offset;
                float hImage = mImageHeight + hTempImage * offset;
                if (temp >= yTitle) {
                    // temp >= yBowLayout means offset >= 0. When pulled downward, the label
                    // returns exactly to its measured resting place and size instead of
                    // extrapolating beyond them.
                    if (temp >= yBowLayout) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        bowLayout.setLayoutParams(params);
                        bowLayout.setY(yBowLayout);
                        bowLayout.setX(xBowlayout);
                        bow.setTextSize(30);
                        bowImage.setAlpha(1f);
                        return;
                    }
                    bowLayout.setY(temp);
                    bowLayout.setX(tempX);
                    bow.setTextSize(bowTempTextSize);
                    bowImage.setAlpha(bowTempImagealpha);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) wImage, (int) hImage);
                    //设置左边距
                    params.setMargins(ScreenInfo.dip2px(BattleRoomActivity.this, 10), 0, 0, 0);
                    bowImage.setLayoutParams(params);
                } else if (temp < yTitle) {
                    bowLayout.setY(yTitle);
                    bowLayout.setX(centerX - bow.getWidth() / 2);
                    bow.setTextSize(15);
                    bowImage.setAlpha(0f);
                }
            }
        });
        initRefreshView(refreshLayout, false, false);

        // The listener is registered before the init message is sent, so a reply that arrives
        // quickly is not missed.
        SocketManager.getInstance().on("init_callback", init);
        SocketManager.getInstance().sendInitMessage();
        // Needed for the invite events below; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void checkVip() {
        // VIP users have the label hidden; everyone else sees it.
        if (DemoCache.checkVip()){
            vip.setVisibility(View.GONE);
        }else {
            vip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            bowCategory = data.getStringExtra("bowtype");
            // The category is saved both in the in-memory cache and in preferences under
            // "databow", so it survives a restart.
            DemoCache.setBow(bowCategory);
            EditorShare.putString("databow", bowCategory);
            bow.setText(bowCategory);
            // Starting the refresh triggers onRefresh, which loads rooms for the new category.
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void noToken() {

    }


    @Override
    public void selectBow() {
        SelectBowActivity.goforResult(this, bowCategory);
    }

    @OnClick({R.id.arena_layout, R.id.bow, R.id.history, R.id.create_room, R.id.exit, R.id.switch_bow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arena_layout:
                launcher(ArenaHomeActivity.class);
                break;
            case R.id.bow:
            // Both the label and the switch image open bow selection.
            case R.id.switch_bow:
                SelectBowActivity.goforResult(this, bowCategory);
                break;
            case R.id.exit:
                removeStack(this);
                break;
            case R.id.create_room:
                // All four permissions must be granted before room creation continues; denial does
                // nothing.
                Permissions.checkPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE}, new IPermissionResult() {
                    @Override
                    public void onPermissionGranted() {
                        onGrant();
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
                break;
            case R.id.history:
                launcher(BattleVideoActivity.class);
                break;
        }
    }

    public void onGrant() {
        // Opens the create-room screen as type 0 with request code 200, so its result comes back
        // through onActivityResult.
        ARouter.getInstance().build("/battle/create_room/").withInt("type", 0).withString("bowCategory", bowCategory)
                .withString("bow", bowCategory).navigation(this, 200);
    }

    public void permissionS() {
        // The network is checked first so that a connection problem is reported before the socket
        // state.
        if (!NetworkUtil.isNetAvailable(this)) {
            ToasUtil.showCenterToast("网络异常，请检查网络");
            return;
        }
        // Scanning needs a live socket; roomInfo must already be set by joinRoom or an invite.
        if (SocketManager.getInstance().getSocket() != null && SocketManager.getInstance().getSocket().connected()) {
            ScanActivity.go(this, bowCategory, roomInfo.getRoomId(), roomInfo.isNeedPassword());
        } else {
            ToasUtil.showCenterToast("与服务器断开，请重试");
            // Re-runs the config request; if it succeeds, initConfigSuccess reconnects the socket,
            // and the user has to try again.
            initConfigPresenter.initConfig("6.4");
        }
    }

    public void permissionE() {
        // Permission-explanation dialog whose confirm button opens the app's system settings page.
        BaseDialog baseDialog = new BaseDialog(this);
        baseDialog.setTitle("").setContent("加入对战需要开启相机录音通话权限，是否前往开启权限");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(BattleRoomActivity.this));
            }
        });
        baseDialog.show();
    }

    @Override
    public void showServerError(int errorCode) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void getBattleRoomSuccess(BattleLiveRoomEntity battleLiveRoomEntity) {

        Loger.e("房间列表", battleLiveRoomEntity);
        // Enables the scroll animation from the first successful load onward.
        refresh = true;
        // The list is rebuilt from scratch: the "准备区" section holds the not-started rooms and the
        // "对战区" section the started ones, and null or empty groups are skipped. That gives 0, 1 or
        // 2 rows, in that order.
        roomList.clear();
        if (battleLiveRoomEntity.getNotStartedRooms() != null && battleLiveRoomEntity.getNotStartedRooms().size() > 0) {
            BattleLiveRoom room = new BattleLiveRoom();
            room.setType("准备区");
            room.setRooms(battleLiveRoomEntity.getNotStartedRooms());
            roomList.add(room);
        }
        if (battleLiveRoomEntity.getStartedRooms() != null && battleLiveRoomEntity.getStartedRooms().size() > 0) {
            BattleLiveRoom room = new BattleLiveRoom();
            room.setType("对战区");
            room.setRooms(battleLiveRoomEntity.getStartedRooms());
            roomList.add(room);
        }
        roomAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBattleRoomError(int code) {

    }

    @Override
    public void initConfigSuccess(InitEntity initEntity) {
        // Connects the socket to the URL supplied by the config response.
        SocketManager.getInstance().connectSocket(initEntity.getSocketUrl());
    }

    @Override
    public void initConfigError(int code) {

    }

    @Override
    public void startLiveSuccess(LiveEntity liveEntity) {
        // Keeps the live entity together with its title and push URL.
        this.liveEntity = liveEntity;
        this.title = liveEntity.getTitle();
        this.mStreamingUrl = liveEntity.getPushUrl();
    }

    @Override
    public void stopLiveSuccess() {

    }

    private void showDialog(String error) {
        // Error dialog that cannot be dismissed; confirming it closes this screen.
        SingleButtonDialog buttonDialog = new SingleButtonDialog(BattleRoomActivity.this);
        buttonDialog.setContent(error);
        buttonDialog.setTitle("");
        buttonDialog.show();
        buttonDialog.setCancelable(false);
        buttonDialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                removeStack(BattleRoomActivity.this);
            }
        });
    }

    @Override
    public void joinRoomSuccess(BattleEntity battleEntity) {
        // The static Splash fields are cleared on every join outcome; joinRoomError does the same.
        SplashActivity.bow = null;
        SplashActivity.id = 0;

        if (battleEntity.getError() != null) {
            if (battleEntity.getError() != null) {
                Loger.e("错误码" + battleEntity.getError().getCode());
                switch (battleEntity.getError().getCode()) {
                    // Shows the ban time and reason from the error content; confirming closes this
                    // screen.
                    case 10001:
                        ForbidonDialog forbidonDialog = new ForbidonDialog(BattleRoomActivity.this,
                                battleEntity.getError().getContent().getTime(),
                                battleEntity.getError().getContent().getReason());
                        forbidonDialog.show();
                        forbidonDialog.setOnConfirmListener(new ForbidonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                removeStack(BattleRoomActivity.this);
                            }
                        });
                        break;
                    case 10002:
                        showTips("余额不足");
                        removeStack(this);
                        break;
                    // Codes 10100, 10102, 10103, 10104 and 10107 use the closing error dialog;
                    // only 10101 keeps the user on this page.
                    case 10100:
                        showDialog("邀请码错误");
                        break;
                    case 10101: {
                        // wrong password: stay on this page
                        SingleButtonDialog buttonDialog = new SingleButtonDialog(BattleRoomActivity.this);
                        buttonDialog.setContent("密码错误");
                        buttonDialog.setTitle("");
                        buttonDialog.show();
                        buttonDialog.setCancelable(false);
                        buttonDialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                        break;
                    }
                    case 10102:
                        showDialog("所选弓种不符合房间要求");
                        break;
                    case 10103:
                        showDialog("房间不存在，请退出");
                        break;
                    case 10104:
                        showDialog("房间已有人，请退出");
                        break;
                    case 10107:
                        showDialog("当前箭道距离不符合房间要求");
                        break;
                    // Any code not listed above closes this screen.
                    default:
                        showTips("系统异常");
                        removeStack(this);
                        break;
                }
            }
            return;
        }
        // Success path: dismiss the password dialog if one was shown, reset ArcheryApp.end, open
        // the battle screen that matches isPhone, then remove this screen.
        closeDialog();
        ArcheryApp.end = false;
        if (isPhone) {
            BattleUsPhoneActivity.go(this, battleEntity.getRoom(), battleEntity.getExtra());
        } else {
            BattleActivity.go(this, battleEntity.getRoom(), battleEntity.getExtra());
        }
        removeStack(this);
    }

    @Override
    public void joinRoomError(int code) {
        SplashActivity.bow = null;
        SplashActivity.id = 0;
        if (code == 404) {
            showErrorDialog();
        } else {
            ToasUtil.showCenterToast("系统异常，加入房间失败");
        }
    }

    private void showErrorDialog() {
        // Cannot be dismissed; the cancel button, "退出", closes this screen, while the confirm
        // handler is empty.
        BaseDialog baseDialog = new BaseDialog(BattleRoomActivity.this);
        baseDialog.setCancelable(false);
        baseDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancle() {
                removeStack(BattleRoomActivity.this);
            }
        });
        baseDialog.setContent("二维码过时，等待电视更新或重启电视后，重新扫描?")
                .setCancleText("退出")
                .setConfirmText("重新扫描")
                .show();
    }

    @Override
    public void getStartBattleRoomSuccess(CheckBattleRoomResp checkBattleRoomResp) {
        if (roomInfo.isNeedPassword()) {
            inputPasswordDialog = new InputPasswordDialog(this);
            inputPasswordDialog.setOnConfirmListener(new InputPasswordDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String password) {
                    joinRoomPresenter.joinRoom(checkBattleRoomResp.getQrcode(), roomInfo.getRoomId(),
                            bowCategory, password);
                }

                @Override
                public void cancle() {
                    ToasUtil.showCenterToast("已取消");
                    // Cancelling the password entry closes this screen, not just the dialog.
                    removeStack(BattleRoomActivity.this);
                }
            });
            inputPasswordDialog.show();
        } else {
            joinRoomPresenter.joinRoom(checkBattleRoomResp.getQrcode(), roomInfo.getRoomId(),
                    bowCategory, "");
        }
    }

    private void closeDialog() {
        // The null check matters because the dialog exists only for rooms that need a password.
        if (inputPasswordDialog != null) {
            inputPasswordDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Loger.e("onResume");
        battleRoomPresenter.getBattleRoom(bowCategory);
    }

    Emitter.Listener init = new Emitter.Listener() {
        // Socket reply to the init message sent in afterCreate; it is only acted on when it
        // describes an unfinished match.
        @Override
        public void call(Object... args) {
            //初始化如果有未完的比赛则直接弹框跳转到比赛界面
            SocketManager.getInstance().off("init_callback", init);
            String init = (String) args[0];
            Loger.e("======未完的比赛init battle " + init);
            BattleRoom battleEntity = JSON.parseObject(init, BattleRoom.class);
            // Treated as an unfinished match only when status is not 500, room is non-null and
            // roomId is not -1.
            if (battleEntity.getStatus() != 500 && battleEntity.getRoom() != null && battleEntity.getRoomId() != -1) {
                // Dialog work is posted through handler instead of running on the socket's
                // callback thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(BattleRoomActivity.this);
                        singleButtonDialog.setContent("您有未完成的比赛，是否前往");
                        singleButtonDialog.setTitle("");
                        singleButtonDialog.show();
                        singleButtonDialog.setCancelable(false);
                        singleButtonDialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //跳转到正在进行的比赛中
                                recover = true;
                                RoomInfo roomInfo = battleEntity.getRoom();
                                // If the current user owns the room, the owner's "from" decides;
                                // otherwise the joiner's does. "mobile" selects the phone battle
                                // screen.
                                boolean isPhone = roomInfo.getOwner().getUserId().equals(DemoCache.getUserHomepage().getUserInfo().getUserId())
                                        ? "mobile".equals(roomInfo.getOwner().getFrom()) : "mobile".equals(roomInfo.getJoiner().getFrom());
                                if (isPhone) {
                                    BattleUsPhoneActivity.go(BattleRoomActivity.this, battleEntity.getRoom(),
                                            battleEntity.getExtra());
                                } else {
                                    BattleActivity.go(BattleRoomActivity.this, battleEntity.getRoom(),
                                            battleEntity.getExtra());
                                }
                            }
                        });
                    }
                });
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteEntity inviteEntity) {
        InviteDailog dailog = new InviteDailog(this, inviteEntity.getRoom());
        dailog.show();
        dailog.setOnJoinInviteListener(new InviteDailog.OnJoinInviteListener() {
            @Override
            public void join(RoomInfo roomInfo) {
                // Marks the invite path, whereas joinRoom from the list sets this false.
                joinRoom = true;
                BattleRoomActivity.this.roomInfo = roomInfo;
                Permissions.checkPermission(BattleRoomActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE}, new IPermissionResult() {
                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserHomepage userHomepage) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        initConfigPresenter.cancleAll();
        battleRoomPresenter.cancleAll();
        SocketManager.getInstance().off("init_callback", init);
    }

    @Override
    public void onPreview(RoomInfo roomInfo) {
        // Opens the viewer screen for a room that already has both players.
        SeeMultyActivity.go(this, roomInfo);
    }

    public void onJoinRoomGrant() {
        // The phone path asks the server to start a battle for the room's allowed distance, which
        // continues in getStartBattleRoomSuccess. The scan path hands the room id, password flag
        // and invite code to the scanner.
        if (isPhone) {
            battleRoomPresenter.startBattle(roomInfo.getAllowedDistance());
        } else {
            ScanActivity.go(getContext(), bowCategory, roomInfo.getRoomId(), roomInfo.isNeedPassword(), roomInfo.getInviteCode());
        }
    }

    public void onJoinRoomDenied() {
    }

    public void onDenied() {
    }

    /**
     * Room currently being joined; it is null until joinRoom or an invite sets it, and
     * permissionS, onJoinRoomGrant and getStartBattleRoomSuccess read it.
     */
    private RoomInfo roomInfo;
    boolean joinRoom;

    @Override
    public void joinRoom(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        joinRoom = false;
        // A non-null joiner means both seats are taken, so the room can only be watched.
        if (roomInfo.getJoiner() != null) {
            onPreview(roomInfo);
        } else {
            // Ownership is checked against the user id stored in preferences.
            if (!EditorShare.getString("userId").equals(roomInfo.getOwner().getUserId())) {
                new SimpleDialog.Builder(BattleRoomActivity.this)
                        .setContent("选择对战方式")
                        .setConcleText("扫码加入")
                        .setConfirmText("手机加入")
                        .setOnClickListener(new SimpleDialog.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                // isPhone is set before the permission request so that
                                // onJoinRoomGrant takes the right branch once permissions are
                                // granted.
                                isPhone = true;
                                Permissions.checkPermission(BattleRoomActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE}, new IPermissionResult() {
                                    @Override
                                    public void onPermissionGranted() {
                                        onJoinRoomGrant();
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        onJoinRoomDenied();
                                    }
                                });
                            }

                            @Override
                            public void onCancle() {
                                // The scan choice runs the same permission check with isPhone
                                // false, which sends onJoinRoomGrant to ScanActivity.
                                isPhone = false;
                                Permissions.checkPermission(BattleRoomActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE}, new IPermissionResult() {
                                    @Override
                                    public void onPermissionGranted() {
                                        onJoinRoomGrant();
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        onJoinRoomDenied();
                                    }
                                });
                            }
                        }).build().show();
            } else {
                ToasUtil.showToast(BattleRoomActivity.this, "不能加入自己的房间");
            }
        }
    }
}
