/*
 * Prepares a personal live broadcast: it shows a camera preview, reads a title, lets the user pick
 * one share target, and asks LivePresenter to start the live session. Tapping start_live sends the
 * title, or a default built from the cached user, to livePresenter.startLive. The presenter calls
 * back startLiveSuccess, which either shares first (a share sheet or the clipboard) or starts
 * publishing and opens PersonalLiveActivity. Socket listeners are registered in afterCreate and
 * removed in onDestroy. Through them init_callback can mark the user as unbound, and
 * tv_quit_callback closes the battle screens and returns to MainActivity.
 */
package com.beltavex.archeryplus.ui.live;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.themes.classic.ShareListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.App;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.presenter.LivePresenter;
import com.beltavex.archeryplus.presenter.impl.LivePresenterImpl;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.call.HostManager;
import com.beltavex.archeryplus.ui.call.HostView;
import com.beltavex.archeryplus.ui.multy.BattleCenterActivity;
import com.beltavex.archeryplus.ui.multy.BattleEndActivity;
import com.beltavex.archeryplus.ui.multy.ReceiveScoreActivity;
import com.beltavex.archeryplus.ui.multy.SubmitScoreActivity;
import com.beltavex.archeryplus.ui.multy.WaitTimeActivity;
import com.beltavex.archeryplus.util.BaiduLocationManager;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LiveLoadView;

import io.socket.emitter.Emitter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class StartLiveActivity extends BaseActivity implements
        ShareListener, LiveLoadView {

    @BindView(R.id.contaniner)
    LinearLayout container;
    @BindView(R.id.share_microblog)
    TextView share_microblog;


    @BindView(R.id.share_wechat)
    TextView share_wechat;
    @BindView(R.id.share_friendcircle)
    TextView share_friendcircle;
    @BindView(R.id.share_qq)
    TextView share_qq;
    @BindView(R.id.share_qqspace)
    TextView share_qqspace;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.change_camera)
    ImageView changecamera;
    @BindView(R.id.share_link)
    TextView share_link;
    private LivePresenter livePresenter;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    /**
     * Null or empty means no sharing. Otherwise it holds a share platform NAME constant or "link".
     * Checks use TextUtils.isEmpty, so the initial null behaves like "".
     */
    String shareType;
    /**
     * Set only in startLiveSuccess. showShare reads it without a null check, so sharing can only
     * happen after a successful start.
     */
    Share share;
    private String title;
    /**
     * Once true, the next startLiveSuccess skips sharing and starts publishing. It is set by
     * shareSuccess or by a clipboard copy.
     */
    private boolean isShare;
    /**
     * Socket callbacks are not run on the main thread, so the work is posted with runOnUiThread
     * before any activity is finished or launched.
     */
    private Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            StartLiveActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quit();
                }
            });
        }
    };

    /**
     * Walks AppManager's stack of weak references and finishes each battle-flow screen still
     * alive, then opens MainActivity and finishes this screen. A collected reference yields null,
     * and null fails every instanceof test, so it is skipped.
     */
    private void quit() {
        Stack<WeakReference<Activity>> activityStack = AppManager.getActivityStack();
        for (WeakReference<Activity> activity : activityStack) {
            if (activity.get() instanceof WaitTimeActivity || activity.get() instanceof SubmitScoreActivity || activity.get()
                    instanceof ReceiveScoreActivity || activity.get() instanceof BattleCenterActivity || activity.get()
                    instanceof BattleEndActivity) {
                Loger.e("销毁");
                if (activity.get() != null) {
                    activity.get().finish();
                }
            }
        }
        launcher(MainActivity.class);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_live;
    }

    /**
     * The logo is written to a file so showShare can pass a local image path. It stays null if
     * decoding the resource returns null.
     */
    private File file;

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The presenter gets this activity as its LiveLoadView, so startLive results come back
        // through startLiveSuccess and showTips.
        livePresenter = new LivePresenterImpl(this);
        App.getInstance().getSocket().on("init_callback", init);
        App.getInstance().getSocket().on("tv_quit_callback", quit);
        // The preview view is added here. The same getPushView call is used again to remove it in
        // onBackPressed, in the close case and in startLiveSuccess.
        View view = HostView.getPushView(getApplicationContext());
        container.addView(view);
        HostManager.getInstance().init(getApplicationContext(), HostView.getInstance().getPushSurface(getApplicationContext()));
        setCheckListener();

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);

        if (bitmap != null) {
            file = FileUtils.saveImage(this, bitmap, "logo");

        }
        // Reads the "location" extra. When it is absent, setText(null) shows empty text.
        String gymlocation = getIntent().getStringExtra("location");
        location.setText(gymlocation);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Tears down the same way as the close button: location updates stop, publishing stops, and
     * the preview leaves the container.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BaiduLocationManager.getInstance().stop();
        HostManager.getInstance().stopPublish();
        container.removeView(HostView.getPushView(getApplicationContext()));
    }

    /**
     * Gives each child of shareLayout a toggle listener. Every child must be a TextView or the
     * cast throws. Child index selects the target: 0 is Wechat, 1 WechatMoments, 2 QQ, 3 QZone, 4
     * SinaWeibo, 5 "link". A selected child at index 6 or above leaves shareType unchanged.
     * Example: tapping child 2 sets shareType to QQ.NAME and selects only that child. Tapping it
     * again sets shareType to "" and leaves every child unselected.
     */
    private void setCheckListener() {
        final int childCount = shareLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final TextView childAt = (TextView) shareLayout.getChildAt(i);
            // A fixed copy of the loop index is needed because the anonymous listener captures it.
            final int finalI = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = !childAt.isSelected();
                    if (selected) {
                        switch (finalI) {
                            case 0:
                                shareType = Wechat.NAME;
                                break;
                            case 1:
                                shareType = WechatMoments.NAME;
                                break;
                            case 2:
                                shareType = QQ.NAME;
                                break;
                            case 3:
                                shareType = QZone.NAME;
                                break;
                            case 4:
                                shareType = SinaWeibo.NAME;
                                break;
                            case 5:
                                shareType = "link";
                                break;

                        }
                    } else {
                        shareType = "";
                    }
                    // Clearing all children before setting the tapped one keeps at most one
                    // selected. In the other order the new selection would be cleared right away.
                    clearCheck(childCount);
                    childAt.setSelected(selected);
                }
            });
        }
    }

    private void clearCheck(int childCount) {
        for (int k = 0; k < childCount; k++) {
            TextView textView = (TextView) shareLayout.getChildAt(k);
            textView.setSelected(false);
        }
    }

    /**
     * Has an empty body, but ButterKnife still calls it on every focus change of the title field.
     */
    @OnFocusChange(R.id.et_title)
    public void onFocusChange(View v, boolean hasFocus) {

    }


    /**
     * off is given the same listener objects passed to on in afterCreate, so exactly those
     * registrations are removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaiduLocationManager.getInstance().stop();
        App.getInstance().getSocket().off("tv_quit_callback", quit);
        App.getInstance().getSocket().off("init_callback", init);
    }

    /**
     * Toggles one target by comparing names. Example: with shareType equal to QQ.NAME, calling
     * with QQ.NAME unselects the button and sets shareType to "". Any other type selects the
     * button and stores that type. Unlike setCheckListener, it leaves the other buttons as they
     * are.
     */
    private void clearCheck(String type, TextView radioButton) {
        Loger.e(shareType + "  " + type);
        if (!TextUtils.isEmpty(shareType) && shareType.equals(type)) {
            radioButton.setSelected(false);
            shareType = "";
            Loger.e("不选中");
            return;
        }
        Loger.e("选中");
        radioButton.setSelected(true);
        shareType = type;

    }

    /**
     * Starts true. The init socket callback can set it false, and nothing here sets it back, so
     * starting stays blocked for the rest of this screen's life.
     */
    private boolean isTrack = true;

    @Override
    public void noToken() {

    }

    @OnClick({R.id.start_live, R.id.bottom_layout, R.id.close, R.id.change_camera})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.start_live:
                MobclickAgent.onEvent(this, "start_person_live_success_click");
                // Trimming means a title of only spaces counts as empty and is replaced by
                // "username的直播间", or by the placeholder when no user is cached.
                title = etTitle.getText().toString().trim();
                if (isTrack) {
                    if (TextUtils.isEmpty(title)) {
                        if (DemoCache.getUser() != null) {
                            title = DemoCache.getUser().getUsername() + "的直播间";
                        } else {
                            title = "XXX的直播间";
                        }
                    }
                    livePresenter.startLive(title);
                } else {
                    // When unbound, startLive is not called and the toast asks the user to leave
                    // and scan the lane again.
                    ToasUtil.showCenterToast(this, "由于网络您已解绑,请退出重新扫描箭道");
                }


                break;
            case R.id.close:
                BaiduLocationManager.getInstance().stop();
                HostManager.getInstance().stopPublish();
                container.removeView(HostView.getPushView(getApplicationContext()));
                finish();
                break;
            case R.id.change_camera:
                HostManager.getInstance().switchCamera();
                break;
            case R.id.bottom_layout:
                // Clears both the stored target and every share button's selection.
                shareType = "";
                clearCheck(shareLayout.getChildCount());
                break;
            // These cases use the name-based toggle. Two of them also log whether the platform's
            // client is installed.
            case R.id.share_wechat:
                clearCheck(Wechat.NAME, share_wechat);
                break;
            case R.id.share_friendcircle:
                clearCheck(WechatMoments.NAME, share_friendcircle);
                Wechat wechat = new Wechat();
                boolean clientValid = wechat.isClientValid();

                Loger.e("客户端是否安装" + clientValid);
                break;
            case R.id.share_qq:
                clearCheck(QQ.NAME, share_qq);

                break;
            case R.id.share_qqspace:
                QZone qZone = new QZone();
                boolean clientValid1 = qZone.isClientValid();
                Loger.e("客户端是否安装" + clientValid1);

                clearCheck(QZone.NAME, share_qqspace);

                break;
            case R.id.share_microblog:
                clearCheck(SinaWeibo.NAME, share_microblog);

                break;
            case R.id.share_link:
                clearCheck("link", share_link);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Looks up the platform by name. A null result shows an install prompt and stops. Passing
     * showContentEdit as true turns silent mode off, so the share editor is shown. The title falls
     * back to share.getTitle() only when the user's title is empty.
     */
    public void showShare(Context context, String platformToShare, boolean showContentEdit) {
        Platform platform = ShareSDK.getPlatform(platformToShare);

        if (platform == null) {
            ToasUtil.showCenterToast(this, "请安装客户端");
            return;
        }
        OnekeyShare oks = new OnekeyShare(this);
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 在自动授权时禁用SSO方式
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(TextUtils.isEmpty(title) ? share.getTitle() : title);
        // titleUrl是标题的链接
        oks.setTitleUrl(share.getUrl());
        // text是分享文本
        oks.setText(share.getContent());
        // imagePath是图片的本地路径
        if (file != null) {
            oks.setImagePath(file.getAbsolutePath());
        }


        // url是分享链接
        oks.setUrl(share.getUrl());
        // comment是我对这条分享的评论
        oks.setComment("我在箭客直播,大家快来看吧!");
        // site是分享此内容的网站名称
        oks.setSite("箭客");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(share.getUrl());

        oks.setVenueName("箭客");
        oks.setVenueDescription("我在箭客直播,大家快来看吧!");

        // 设置纬度
        oks.setLatitude(23.169f);
        // 设置经度
        oks.setLongitude(112.908f);
        // 自定义分享项
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo),
                "箭客",
                new View.OnClickListener() {
                    public void onClick(View v) {
                        ;
                    }
                }
        );
        oks.show(context);
    }

    /**
     * Example: with shareType set to QQ.NAME and isShare false, the first success opens the share
     * sheet and returns without publishing. After shareSuccess, a second tap on start reaches the
     * publishing branch. A cancelled or failed share leaves isShare false, so the next start shows
     * the sheet again.
     */
    @Override
    public void startLiveSuccess(final LiveEntity liveEntity) {
        share = liveEntity.getShare();
        if (DemoCache.getUser() != null) {
            // The title sent to the share sheet is replaced with the cached username form, while
            // the local title field stays as the user typed it.
            share.setTitle(DemoCache.getUser().getUsername() + "的直播间");
        }
        if (isShare || TextUtils.isEmpty(shareType)) {
            MobclickAgent.onEvent(this, "live_room_share_click");
            // The preview is removed from this screen before publishing starts to the pushUrl. The
            // entity is then cached, posted on EventBus and passed to PersonalLiveActivity.
            container.removeView(HostView.getPushView(getApplicationContext()));
            HostManager.getInstance().startPublishStream(liveEntity.getPushUrl());
            DemoCache.setLiveEntity(liveEntity);
            Loger.e(JSON.toJSONString(liveEntity));
            EventBus.getDefault().post(liveEntity);
            PersonalLiveActivity.go(this, liveEntity, 0, title);
            removeStack(StartLiveActivity.this);

        } else {
            // The link target has no share sheet. Instead it copies "title content url", separated
            // by spaces, to the clipboard and sets isShare directly, because no share callback
            // will arrive.
            if (!shareType.equals("link")) {
                showShare(this, shareType, true);
            } else {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(share.getTitle() + " " + share.getContent() + " " + share.getUrl());
                ToasUtil.showCenterToast(this, "已复制到剪切板,赶快去粘贴吧!");
                isShare = true;
            }
        }

        Loger.e("startLiveSuccess" + liveEntity.getBroadcastId());
    }

    @Override
    public void stopLiveSuccess() {

    }

    @Override
    public void showTips(String msg) {
        showSnackBar(etTitle, msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void shareSuccess() {
        // This flag lets the next startLiveSuccess publish rather than share again.
        isShare = true;
        Loger.e("shareSuccess");
    }

    @Override
    public void shareCancle() {
        Loger.e("shareCancle");

    }

    @Override
    public void shareError() {
        Loger.e("shareError");

    }

    /**
     * Parses the first socket argument as a JSON string into a BattleRoom. The user counts as
     * unbound only when both the track is null and roomId is -1. A room with a track, or any other
     * roomId, leaves isTrack unchanged.
     */
    private Emitter.Listener init = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            String json = (String) args[0];
            BattleRoom battleRoom = com.alibaba.fastjson.JSON.parseObject(json, BattleRoom.class);
            // 没有箭道且没有房间时视为已解绑
            if (battleRoom.getExtra().getTrack() == null && battleRoom.getRoomId() == -1) {
                isTrack = false;
            }
        }
    };

}
