/*
 * Hosts the app's main tabs: four fragments share one container, and a radio-button bar switches
 * between them through showFragment, while a fifth button opens a separate battle screen. On
 * creation it registers network, EventBus and local-broadcast listeners and restores the saved
 * login from the per-user database. It then starts a chain of presenter callbacks:
 * initConfigSuccess connects the socket and requests the profile, getinfoSuccess caches the
 * profile and requests the IM token, and getTokenSuccess or getGuestSuccess connect to the IM
 * service. EventBus events from elsewhere switch tabs, deliver system notifications to acknowledge
 * and store, and update the unread-message badge. onDestroy undoes every registration made in
 * afterCreate.
 */
package com.beltavex.archeryplus.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.activities.HaveNewsEvent;
import com.beltavex.archeryplus.activities.SelectActivitiesFragmentEvent;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.GiftBagDialog;
import com.beltavex.archeryplus.dialog.InviteDailog;
import com.beltavex.archeryplus.dialog.OutdateVipDialog;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.dialog.UploadVideoDialog;
import com.beltavex.archeryplus.entity.InitEntity;
import com.beltavex.archeryplus.entity.LoginBean;
import com.beltavex.archeryplus.entity.ReLoginEvent;
import com.beltavex.archeryplus.entity.RongToken;
import com.beltavex.archeryplus.entity.battle.InviteEntity;
import com.beltavex.archeryplus.entity.battleroom.Extra;
import com.beltavex.archeryplus.entity.city.LocationInfo;
import com.beltavex.archeryplus.entity.event.BattleBannerJumpEvent;
import com.beltavex.archeryplus.entity.event.CallEvent;
import com.beltavex.archeryplus.entity.event.ChangeLiveTabEvent;
import com.beltavex.archeryplus.entity.event.ChangeTabEvent;
import com.beltavex.archeryplus.entity.event.ExitEvent;
import com.beltavex.archeryplus.entity.event.GoArrowHomeEvent;
import com.beltavex.archeryplus.entity.event.InfoEvent;
import com.beltavex.archeryplus.entity.event.RefreshNotificationEvent;
import com.beltavex.archeryplus.entity.gym.LocationGym;
import com.beltavex.archeryplus.entity.message.MessageEntity;
import com.beltavex.archeryplus.entity.notification.NotificationExtra;
import com.beltavex.archeryplus.entity.notification.NotificationInfo;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.entity.sign.SignEntity;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.fragment.ArrowFragment;
import com.beltavex.archeryplus.fragment.FindFragment;
import com.beltavex.archeryplus.fragment.MeInfoFragment;
import com.beltavex.archeryplus.fragment.MyTopicFragment;
import com.beltavex.archeryplus.netstate.NetWifiReceiver;
import com.beltavex.archeryplus.presenter.AckPresenter;
import com.beltavex.archeryplus.presenter.InitConfigPresenter;
import com.beltavex.archeryplus.presenter.RongTokenPresenter;
import com.beltavex.archeryplus.presenter.SignPresent;
import com.beltavex.archeryplus.presenter.UserHomepagePresenter;
import com.beltavex.archeryplus.presenter.impl.AckPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.InitConfigPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.LocationGymPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.RongTokenPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SignPresentImpl;
import com.beltavex.archeryplus.presenter.impl.UserHomepagePresenterImpl;
import com.beltavex.archeryplus.receiver.PushHandlerReceiver;
import com.beltavex.archeryplus.ui.edu.BattleHomeActivity;
import com.beltavex.archeryplus.ui.live.PersonalLiveActivity;
import com.beltavex.archeryplus.ui.register.LoginActivity;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.location.BaiduLocationManager;
import com.beltavex.archeryplus.util.location.OnLocationListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.GlideAlbumLoader;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.AckView;
import com.beltavex.archeryplus.view.InitConfigLoadView;
import com.beltavex.archeryplus.view.LocationGymLoadView;
import com.beltavex.archeryplus.view.RongTokenView;
import com.beltavex.archeryplus.view.SignLoadView;
import com.beltavex.archeryplus.view.UserHomeoageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for six presenters and also as the location and network listener, so most
 * interface methods here are callbacks invoked by those collaborators rather than by this class.
 */
public class MainActivity extends BaseActivity implements RongTokenView, SignLoadView, AckView, InitConfigLoadView, UserHomeoageView, LocationGymLoadView, OnLocationListener, NetWifiReceiver.OnNetChangeListener {

    private static final String TAG = "MainActivity";
    /**
     * The local broadcast action that the receiver registered in registerJpushReceiver listens
     * for.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.beltavex.archeryplus.MESSAGE_RECEIVED_ACTION";
    @BindView(R.id.rb_arrow)
    RadioButton rbArrow;
    @BindView(R.id.rb_topic)
    RadioButton rbTopic;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rb_find)
    RadioButton rbFind;
    @BindView(R.id.rb_me)
    RadioButton rbMe;
    /**
     * The children of this group are indexed by selectPosition when a login check fails in
     * onClick, so the child order matters.
     */
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Badge shown or hidden by the HaveNewsEvent handler according to the unread message count.
     */
    @BindView(R.id.iv_news_tips)
    ImageView ivNewsTips;
    /**
     * Read from the launching intent; when true, afterCreate fetches the profile first, even if a
     * cached profile exists.
     */
    private boolean register;
    private FindFragment findFragment;
    private MyTopicFragment topicFragment;
    private ArrowFragment arrowFragment;
    private MeInfoFragment meInfoFragment;
    private RongTokenPresenter rongTokenPresenter;
    /**
     * The order set in initFragment fixes the indices used by showFragment: 0 arrow, 1 topic, 2
     * find, 3 me.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private SignPresent signPresent;
    private InitConfigPresenter initConfigPresenter;
    private UserHomepagePresenter homepagePresenter;
    /**
     * Time of the last back press that showed the exit toast, used by onBackPressed for the
     * double-press exit.
     */
    private long lastTime;
    /**
     * Tab id at the radio-button level: 0 arrow, 2 topic, 3 find, 4 me, and 1 after a
     * ChangeTabEvent. These numbers differ from the fragmentList indices; for example, the me tab
     * sets 4 but shows index 3.
     */
    private int selectPosition;
    private AckPresenter ackPresenter;
    private UploadVideoDialog uploadVideoDialog;
    /**
     * Counts repeated taps on the tab that is already selected and is reset to 1 when a different
     * tab is chosen; arrow and find use its parity to decide the action.
     */
    private int clickPostion;
    private GiftBagDialog giftBagDialog;
    private OutdateVipDialog outdateVipDialog;
    private static final int POSTREQUESTCODE = 0;
    /**
     * Kept in a field so that onDestroy can remove the same listener instance it added.
     */
    private RongIMClient.OnReceiveMessageWrapperListener onReceiveMessageWrapperListener;
    Extra extra;
    RoomInfo roomInfo;
    public boolean isShow;

    /**
     * Starts this activity with next stored under the "type" extra.
     */
    public static void go(Context context, int next) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", next);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        NetWifiReceiver.registerNetReceiver(this, this);
        EventBus.getDefault().register(this);
        register = getIntent().getBooleanExtra("register", false);
        initConfigPresenter = new InitConfigPresenterImpl(this);
        rongTokenPresenter = new RongTokenPresenterImpl(this);
        signPresent = new SignPresentImpl(this);
        signPresent.sign();
        ArcheryApp.end = true;
        initDb();
        selectPosition = 0;
        rbArrow.setChecked(true);
        initFragment(savedInstanceState);
        homepagePresenter = new UserHomepagePresenterImpl(this);
        // Worked case: register=false and a cached profile leads to getUserToken; register=true,
        // or no cached profile, leads to getMinehomepage.
        if (!register && DemoCache.getUserHomepage() != null) {
            rongTokenPresenter.getUserToken();
        } else {
            homepagePresenter.getMinehomepage();
        }
        registerJpushReceiver();
        // Posted so that the code runs after layout, when the group has a real height; it only
        // logs that height converted to dp.
        radioGroup.post(new Runnable() {
            @Override
            public void run() { int height = radioGroup.getHeight();
                Loger.e(ScreenInfo.px2dip(getContext(), height) + "dp");
            }
        });
        // On each incoming IM message the total unread count is queried again and posted as a
        // HaveNewsEvent, which the handler below turns into the badge state.
        onReceiveMessageWrapperListener = new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {

                RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer unreadCount) {
                        Log.d(TAG, "===333未读个数：" + unreadCount.intValue());
                        EventBus.getDefault().post(new HaveNewsEvent(unreadCount));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        Log.d(TAG, "===333未读个数：" + "onError" + e.getMessage() + "  " + e.getValue());
                    }
                });

                return false;
            }
        };
        RongIM.addOnReceiveMessageListener(onReceiveMessageWrapperListener);
        // Sends a fixed string to the config request; initConfigSuccess continues the start-up
        // chain from the result.
        initConfigPresenter.initConfig("6.4");
    }

    /**
     * With dark true, the light-status-bar flag is added, which gives dark status icons over a
     * full-screen layout; with false, the layout-stable flag is used instead.
     */
    private void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    PushHandlerReceiver receiver;

    /**
     * Registers PushHandlerReceiver through LocalBroadcastManager, so only broadcasts sent inside
     * this app process with MESSAGE_RECEIVED_ACTION reach it. The receiver is kept in a field so
     * that onDestroy can unregister it.
     */
    public void registerJpushReceiver() {
        receiver = new PushHandlerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    /**
     * Set by showError when an update download needs storage permission, and cleared when that
     * dialog is cancelled; while it is set, onResume checks the permissions again.
     */
    boolean error;
    /**
     * isForeground follows onResume and onPause; isPause gates onLocationSuccess.
     */
    boolean isForeground, isPause;

    @Override
    protected void onResume() {
        super.onResume();
        this.isForeground = true;
        if (error) {
            Permissions.checkPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, new IPermissionResult() {
                @Override
                public void onPermissionGranted() {

                }

                @Override
                public void onPermissionDenied() {
                    showError();
                }
            });
        }
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer unreadCount) {
                Log.d(TAG, "===333未读个数：" + unreadCount.intValue());
                EventBus.getDefault().post(new HaveNewsEvent(unreadCount));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.d(TAG, "===333未读个数：" + "onError" + e.getMessage() + "  " + e.getValue());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isForeground = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (outdateVipDialog != null) {
            outdateVipDialog.dismiss();
        }
        if (uploadVideoDialog != null) {
            uploadVideoDialog.dismiss();
        }
        signPresent.cancleAll();
        rongTokenPresenter.cancleAll();
        homepagePresenter.cancleAll();
        initConfigPresenter.cancleAll();
        NetWifiReceiver.unRegister(this, this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        RongIMClient.removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
        EventBus.getDefault().unregister(this);
    }

    private void initMsg() {

    }


    /**
     * Uses the saved userId as the database key. A stored LoginBean has its access token copied
     * into preferences and DemoCache. Without a stored bean, the cached bean is filled from the
     * token and userId held in preferences.
     */
    private void initDb() {
        String ph = EditorShare.getString("userId");
        if (!TextUtils.isEmpty(ph)) {
            try {
                DbManager.init(ph);
                LoginBean loginBean = DbManager.getInstance().queryLoginBean(ph);
                if (loginBean != null) {
                    EditorShare.putString("token", loginBean.getAccessToken());
                    Loger.e("数据不为空" + loginBean.getUserId());
                    DemoCache.token = loginBean.getAccessToken();
                    DemoCache.setLoginBean(loginBean);
                } else {
                    String token = EditorShare.getString("token");
                    LoginBean bean = DemoCache.getLoginBean();
                    bean.setAccessToken(token);
                    bean.setUserId(EditorShare.getString("userId"));
                    DemoCache.setLoginBean(bean);
                    Loger.e("数据为空");
                }
            } catch (Exception e) {
                Loger.e("MainActivity", e.toString());
            }


        } else {
            Loger.e("手机号为空");
        }
        initMsg();
    }


    /**
     * After a restore, the fragment manager already holds the old fragments under these tags. Each
     * one is removed in its own transaction and fresh instances are created, so the fields and
     * fragmentList refer to the fragments that the add transaction below attaches.
     */
    private void initFragment(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            Loger.e("savedInstanceState");
            Fragment findF = getSupportFragmentManager().findFragmentByTag("find");

            if (findF != null) {
                findFragment = (FindFragment) findF;
                getSupportFragmentManager().beginTransaction().remove(findFragment).commit();
                Loger.e("不为空find");
            }
            Fragment topicF = getSupportFragmentManager().findFragmentByTag("topic");

            if (topicF != null) {
                topicFragment = (MyTopicFragment) topicF;
                getSupportFragmentManager().beginTransaction().remove(topicFragment).commit();
                Loger.e("不为空topic");
            }
            Fragment activityF = getSupportFragmentManager().findFragmentByTag("arrow");

            if (activityF != null) {
                arrowFragment = (ArrowFragment) activityF;
                getSupportFragmentManager().beginTransaction().remove(arrowFragment).commit();
                Loger.e("不为空activity");
            }
            Fragment trainF = getSupportFragmentManager().findFragmentByTag("me");

            if (trainF != null) {
                meInfoFragment = (MeInfoFragment) trainF;
                getSupportFragmentManager().beginTransaction().remove(meInfoFragment).commit();
                Loger.e("不为空train");
            }
            getSupportFragmentManager().findFragmentByTag("video");
            findFragment = new FindFragment();
            topicFragment = new MyTopicFragment();
            arrowFragment = new ArrowFragment();
            meInfoFragment = new MeInfoFragment();

        } else {
            findFragment = new FindFragment();
            topicFragment = new MyTopicFragment();
            arrowFragment = new ArrowFragment();
            meInfoFragment = new MeInfoFragment();
        }
        // Cleared first so that the four entries never appear twice; the add order defines the
        // indices that showFragment uses.
        fragmentList.clear();
        fragmentList.add(arrowFragment);
        fragmentList.add(topicFragment);
        fragmentList.add(findFragment);
        fragmentList.add(meInfoFragment);
        // Attaches all four fragments in one transaction with their tags and leaves only the arrow
        // fragment visible, which matches the arrow radio checked in afterCreate.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, findFragment, "find")
                .add(R.id.fragment_container, arrowFragment, "arrow")
                .add(R.id.fragment_container, topicFragment, "topic")
                .add(R.id.fragment_container, meInfoFragment, "me")
                .show(arrowFragment)
                .hide(findFragment)
                .hide(topicFragment)
                .hide(meInfoFragment)
                .commit();
        // Configures the Album image picker with a Glide loader and the device locale.
        Album.initialize(AlbumConfig.newBuilder(getApplicationContext())
                .setAlbumLoader(new GlideAlbumLoader())
                .setLocale(Locale.getDefault())
                .build());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoArrowHomeEvent event) {
        onClick(rbArrow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleBannerJumpEvent event) {
        onClick(rbFind);
    }

    /**
     * Shows the storage-permission dialog through showError.
     */
    public void onDownloadError() {
        showError();

    }

    /**
     * error is set before the dialog appears, so a return from settings triggers the check in
     * onResume. Cancel clears the flag, and confirm opens the app's settings page.
     */
    private void showError() {
        error = true;
        BaseDialog baseDialog = new BaseDialog(MainActivity.this);
        baseDialog.setContent("下载更新软件需要存储权限，是否前往开启存储权限?");
        baseDialog.show();
        baseDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onCancle() {
                error = false;
            }

            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(MainActivity.this));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLoginEvent(ReLoginEvent event) {
        Loger.e("重新登录 main");
        homepagePresenter.getMinehomepage();
        initConfigPresenter.initConfig("6.4");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectActivitiesFragment(SelectActivitiesFragmentEvent event) {
        // performClick both checks the button and fires the @OnClick handler, so the arrow tab
        // logic runs.
        rbArrow.performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEntity messageEntity) {
        Loger.e("main 收到系统消息" + messageEntity.getMessages().size());
        try {
            List<NotificationInfo> infos = messageEntity.getMessages();

            if (infos != null && infos.size() > 0) {
                //返回确认消息的 参数列表
                List<String> data = new ArrayList<>();
                for (int i = 0; i < infos.size(); i++) {
                    data.add(infos.get(i).getId());
                }
                // The ack presenter is created lazily the first time that messages arrive.
                if (ackPresenter == null) {
                    ackPresenter = new AckPresenterImpl(this);
                }
                ackPresenter.confirmAck(data);
                //存消息id
                DemoCache.setMessageId(data);
                for (int j = 0; j < infos.size(); j++) {
                    NotificationInfo info = infos.get(j);
                    NotificationExtra extra = info.getEx();
                    if (extra != null) {
                        info.setPostId(extra.getPostId());
                        info.setReplyId(extra.getReplyId());
                        Loger.e("info", "====sss1======extra.getPhotos():" + extra.getPhotos() + "extra.getPhotoUrl():   " + "extra.getPostId()： " + extra.getPostId() + "    extra.getReplyId()：" + extra.getReplyId());
                        info.setCreateTime(extra.getPhotos());
                        Loger.e("extra不空的");
                    }else{
                        Loger.e("extra空的");
                    }
                    // Medal and invite notifications are still acknowledged and their ids
                    // recorded, but they are not written to the database.
                    if (!"medal".equals(info.getType()) && !"invite".equals(info.getType())) {
                        DbManager.getInstance().update(info);
                    }
                }
                EventBus.getDefault().post(new RefreshNotificationEvent());
            }
        } catch (Exception e) {
            Loger.e("系统消息异常" + e.toString());
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HaveNewsEvent event) {
        Log.d(TAG, " ===3332222未读个数：" + event.getCounts());
        if (event.getCounts() > 0) {
            ivNewsTips.setVisibility(View.VISIBLE);
        } else {
            ivNewsTips.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeTabEvent event) {
        try {
            selectPosition = 1;
            clickPostion = 1;
            showFragment(1, "live");
            EventBus.getDefault().post(new ChangeLiveTabEvent(0));
        } catch (Exception e) {
            Loger.e("改变tab异常" + e.toString());
            e.printStackTrace();
        }


    }

    /**
     * Issues one transaction per fragment: the target is shown, or added with the tag if it is not
     * attached, and every other attached fragment is hidden. commitAllowingStateLoss keeps
     * event-driven calls that arrive after the state is saved from throwing. For example, position
     * 2 shows find and hides arrow, topic and me.
     */
    private void showFragment(int position, String tag) {
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment f = fragmentList.get(i);
            if (position == i) {
                if (f.isAdded()) {
                    getSupportFragmentManager().beginTransaction().show(f).commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, f, tag).commitAllowingStateLoss();
                }
            } else {
                if (f.isAdded()) {
                    getSupportFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
                }
            }
        }
        // The visible hint is tied to index 3 of fragmentList, where meInfoFragment sits.
        meInfoFragment.setUserVisibleHint(position == 3 ? true : false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        DemoCache.setUserHomepage(null);
        selectPosition = 0;
        rbArrow.setChecked(true);
        setStatusBarColor(R.color.appbgcolor);
        showFragment(0, "arrow");
    }

    /**
     * Set only by the video tap, which launches another activity and leaves the video radio
     * checked; onPostResume uses the flag to restore the previous tab's radio.
     */
    boolean isClickTab2 = false;

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (isClickTab2) {
            if (selectPosition == 0) {
                rbArrow.setChecked(true);
            } else if (selectPosition == 2) {
                rbTopic.setChecked(true);
            } else if (selectPosition == 3) {
                rbFind.setChecked(true);
            } else if (selectPosition == 4) {
                rbMe.setChecked(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteEntity inviteEntity) {
        InviteDailog dailog = new InviteDailog(this, inviteEntity.getRoom());
        dailog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CallEvent event) {
        // Logs the target id carried by the call event.
        Loger.e("打电话" + event.getTargetId());
        new ArrayList<>().add(event.getTargetId());
    }

    @OnClick({R.id.rb_arrow, R.id.rb_me, R.id.rb_find, R.id.rb_video, R.id.rb_topic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_arrow:
                isClickTab2 = false;
                if (!AppManager.checkLogin(this)) {
                    ((RadioButton) radioGroup.getChildAt(selectPosition)).setChecked(true);
                    return;
                }
                // Worked case: switching to arrow sets clickPostion to 1; the next tap makes it 2
                // with no refresh, and the one after makes it 3 and refreshes. Right after
                // creation, selectPosition is 0 and clickPostion is 0, so the first tap refreshes.
                if (selectPosition == 0) {
                    clickPostion++;
                    if (clickPostion % 2 != 0) {
                        arrowFragment.refresh();
                    }
                } else {
                    clickPostion = 1;
                }
                selectPosition = 0;
                rbArrow.setChecked(true);
                showFragment(0, "arrow");
                break;
            case R.id.rb_find:
                goFind();
                break;
            case R.id.rb_me:
                isClickTab2 = false;
                if (!AppManager.checkLogin(this)) {
                    ((RadioButton) radioGroup.getChildAt(selectPosition)).setChecked(true);
                    return;
                }
                selectPosition = 4;
                rbMe.setChecked(true);
                showFragment(3, "me");
                break;
            case R.id.rb_topic:
                isClickTab2 = false;
                if (selectPosition == 2) {
                    clickPostion++;
                } else {
                    clickPostion = 1;
                }
                selectPosition = 2;
                rbTopic.setChecked(true);

                setStatusBarColor(R.color.white);
                showFragment(1, "topic");
                break;
            case R.id.rb_video:
                isClickTab2 = true;
                launcher(BattleHomeActivity.class);
                break;
        }
    }

    /**
     * There is no login check. Worked case: entering find sets clickPostion to 1; the next tap
     * makes it 2 and scrolls to the top, and the one after makes it 3 and refreshes.
     */
    private void goFind() {
        isClickTab2 = false;
        if (selectPosition == 3) {
            clickPostion++;
            if (clickPostion % 2 == 0) {
                findFragment.goTop();
            } else {
                findFragment.refresh();
            }
        } else {
            clickPostion = 1;
        }
        selectPosition = 3;
        rbFind.setChecked(true);
        showFragment(2, "find");

    }

    /**
     * Sign and acknowledgement results are not acted on here; the sign and ack requests are sent
     * without handling their outcome.
     */
    @Override
    public void signSuccess() {

    }

    @Override
    public void signError(int code, String msg) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void getSignInfoSuccess(SignEntity signEntity) {

    }

    @Override
    public void getSignInfoError(int code, String msg) {

    }

    @Override
    public void confirmSuccess() {

    }

    @Override
    public void confirmError(int code) {

    }

    /**
     * Opens the scan screen with request code 100.
     */
    public void permissionSuccess() {
        launcherForResult(ScanActivity.class, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 200) {
            selectPosition = 0;
            rbArrow.setChecked(true);
            showFragment(0, "find");
        }
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastTime > 1000) {
            lastTime = System.currentTimeMillis();
            ToasUtil.showCenterToast("再按一次退出");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Loger.e("重新登录");

    }

    /**
     * The confirm button opens the app settings so that the camera permission needed for scanning
     * can be granted.
     */
    public void permissionError() {
        Loger.e("权限error");
        BaseDialog dialog = new BaseDialog(this);
        dialog.setTitle("提醒").setContent("二维码扫描必须拥有打开相机的权限,拒绝后将无法体验app功能,现在前往设置页面打开权限");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(MainActivity.this));
            }
        });
        dialog.show();
    }

    @Override
    public void getTokenSuccess(RongToken rongToken) {
        Loger.e("正常登录");
        EditorShare.putInt("voice", rongToken.getVoiceId());
        EditorShare.putString("userName", rongToken.getUsername());
        EditorShare.putString("userImage", rongToken.getAvatar());
        loginRongYun(rongToken.getToken());
    }

    @Override
    public void getTokenError(int code) {

    }

    /**
     * The guest token is cached under "guest", so a later initGuest reuses it without another
     * request.
     */
    @Override
    public void getGuestSuccess(RongToken rongToken) {
        EditorShare.putString("guest", rongToken.getToken());
        EditorShare.putInt("voice", rongToken.getVoiceId());
        loginRongYun(rongToken.getToken());
    }

    /**
     * On success, the IM user id is saved under "rong_id"; connection errors and the database-open
     * status are only logged.
     */
    private void loginRongYun(String token) {
        Log.i("MainActivity", "rongToken connect");

        RongIM.connect(token, 0, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                EditorShare.putString("rong_id", userId);
                Log.i("MainActivity", "rongToken onSuccess");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                Loger.e("rongToken  onError " + connectionErrorCode.getValue());

                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE)) {

                } else if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {

                } else {

                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Loger.e("onDatabaseOpened " + databaseOpenStatus.getValue());
                if (RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS.equals(databaseOpenStatus)) {

                }
            }
        });
    }


    @Override
    public void initConfigSuccess(InitEntity initEntity) {
        Loger.e(initEntity);
        Log.d("info", "======SocketUrl:" + initEntity.getSocketUrl());
        ArcheryApp.getInstance().connectSocket(initEntity.getSocketUrl());
        if (!TextUtils.isEmpty(SplashActivity.bow)) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
            builder.setContent("是否加入房间").setOnConfirmListener(new SimpleDialog.OnClickListener() {
                @Override
                public void onCancle() {
                    SplashActivity.bow = "";
                    SplashActivity.id = 0;
                }

                @Override
                public void onConfirm() {

                }
            });
            SimpleDialog dialog = builder.build();
            dialog.show();
        }
        // The gift dialog appears at most once per activity instance, because the field is checked
        // for null. When it appears, the profile request waits until the dialog is dismissed;
        // otherwise it is sent at once, so the chain continues in both cases.
        if (giftBagDialog == null && initEntity.getGiftPack() != null && initEntity.getGiftPack().isAvailable()) {
            giftBagDialog = new GiftBagDialog(getContext(), initEntity.getGiftPack());
            giftBagDialog.show();
            giftBagDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    homepagePresenter.getMinehomepage();
                }
            });
        } else {
            homepagePresenter.getMinehomepage();
        }

    }

    @Override
    public void initConfigError(int code) {

    }

    @Override
    public void getLocationGymSuccess(LocationGym gym) {
        this.gym = gym;
        Intent intent = new Intent(this, PersonalLiveActivity.class);
        intent.putExtra("location", gym.getGym());
        Loger.e(gym.getGym());
        startActivity(intent);
        Permissions.checkPermission(this, new String[]{Manifest.permission.READ_PHONE_STATE}, new IPermissionResult() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied() {

            }
        });

    }

    @Override
    public void noGym() {
        ToasUtil.showCenterToast("您不在箭馆中，暂不能开启个人录播");
    }

    @Override
    public void getinfoSuccess(UserHomepage userHomepage) {

        DemoCache.setUserHomepage(userHomepage);

        checkVip(userHomepage);

        EventBus.getDefault().post(new InfoEvent());
        Loger.e("获取个人信息成功" + JSON.toJSONString(userHomepage));
        rongTokenPresenter.getUserToken();
    }

    /**
     * An expired VIP shows the dialog every time the profile loads. Fewer than 3 remaining shows
     * it at most once per 24 hours, tracked by the "vip" timestamp, where 0 means it has never
     * been shown.
     */
    private void checkVip(UserHomepage userHomepage) {
        if (userHomepage.getVip() != null && userHomepage.getVip().isOutdate()) {
            if (outdateVipDialog == null) {
                outdateVipDialog = new OutdateVipDialog(getContext());
            }
            outdateVipDialog.show();
        } else {
            if (userHomepage.getVip() != null && userHomepage.getVip().getRemainingTime() < 3) {
                long lastTime = EditorShare.getLong("vip");
                // Worked case: 24 * 3600 * 1000 = 86,400,000 ms. A dialog last shown 20 hours ago
                // is skipped; one shown 25 hours ago is shown again and the time is saved.
                if (lastTime == 0 || System.currentTimeMillis() - lastTime > 24 * 3600 * 1000) {
                    if (outdateVipDialog == null) {
                        outdateVipDialog = new OutdateVipDialog(getContext());
                    }
                    outdateVipDialog.show();
                    EditorShare.putLong("vip", System.currentTimeMillis());
                }
            }
        }
    }

    @Override
    public void getinfoError(int code) {
        if (code == 401) {
            DemoCache.setLoginBean(null);
            DemoCache.setUserHomepage(null);
            EditorShare.removeKey("token");
            ToasUtil.showCenterToast("登录失效，请重新登录");
            LoginActivity.launcherBackAndNext(MainActivity.this, null);
        } else {
            initGuest();
        }
    }

    /**
     * A cached guest token is reused directly; otherwise one is requested, and getGuestSuccess
     * caches it.
     */
    private void initGuest() {
        String guest = EditorShare.getString("guest");
        Loger.e("====4444：" + (TextUtils.isEmpty(guest) ? "empty" : "cached"));
        if (TextUtils.isEmpty(guest)) {
            rongTokenPresenter.getGuest();
        } else {
            Loger.e("====4444：融云tokenerror");
            loginRongYun(guest);
        }
    }

    /**
     * Camera, audio and phone-state permissions are all requested; a grant leads to
     * onCreateSuccess and a denial to onCreateError.
     */
    public void createRoom() {

        Permissions.checkPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE}, new IPermissionResult() {
            @Override
            public void onPermissionGranted() {
                onCreateSuccess();
            }

            @Override
            public void onPermissionDenied() {
                onCreateError();
            }
        });
    }

    /**
     * Needs a cached profile with battle data for the bow category. Request code 200 routes the
     * result to onActivityResult.
     */
    public void onCreateSuccess() {
        ARouter.getInstance().build("/battle/create_room/").withInt("type", 0).withString("bowCategory",DemoCache.getUserHomepage().getBattle().getBowCategory()).navigation(this, 200);
    }

    public void onCreateError() {
        BaseDialog dialog1 = new BaseDialog(this);
        dialog1.setTitle("").setContent("创建房间开始对战需要开启相机录音通话权限，是否前往开启权限");
        dialog1.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(MainActivity.this));

            }
        });
        dialog1.show();
    }

    /**
     * If GPS is off, a dialog opens the location settings; otherwise location starts with this
     * activity as listener, and the fix arrives in onLocationSuccess or onLocationError.
     */
    public void grantSuccess() {
        LocationManager locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            BaseDialog dialog = new BaseDialog(this);
            dialog.setTitle("").setContent("请打开GPS开关");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            BaiduLocationManager.getInstance().setOnLocationListener(this);
            BaiduLocationManager.getInstance().start();
        }


    }

    /**
     * Most recent gym returned by the location lookup.
     */
    LocationGym gym;

    /**
     * The confirm button opens the app settings page.
     */
    public void grantError() {

        BaseDialog builder = new BaseDialog(this);
        builder.setContent("开启录播需要是否在箭馆，以及开启摄像头和录音，是否前往设置开启权限？");
        builder.setConfirmText("前往");
        builder.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = AppManager.getSettingIntent(MainActivity.this);
                startActivity(intent);
            }
        });
        builder.show();


    }

    boolean recover,close;
    /**
     * Network and Wi-Fi change callbacks are received from NetWifiReceiver but ignored.
     */
    @Override
    public void wifiClose() {

    }

    @Override
    public void wifiOpen() {

    }

    @Override
    public void netConnect() {

    }

    @Override
    public void netDisconnect() {

    }

    @Override
    public void wifiLevel(int level) {

    }

    @Override
    public void onLocationSuccess(LocationInfo info) {
        Log.d("info", "========onLocationSuccess");
        if (!isPause) {
            Loger.e(JSON.toJSONString(info));
            new LocationGymPresenterImpl(this).getGym(info.getLongitude(), info.getLatitude(), info.getCity());
            BaiduLocationManager.getInstance().stop();
        }
    }

    public void onDownloaSuccess() {

    }

    public void onDownloaError() {

    }

    public void onDownloadSuccess() {
    }

    @Override
    public void onLocationError() {
        Log.d("info", "========onLocationError");
        LocationManager locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showSnackBar(fragmentContainer, "定位失败,请检查网络或GPS开关");
        } else {
            BaseDialog dialog = new BaseDialog(this);
            dialog.setTitle("").setContent("定位失败,请检查手机GPS是否打开");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }

    /**
     * Presenter loading hooks; this screen shows no progress dialog.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

}
