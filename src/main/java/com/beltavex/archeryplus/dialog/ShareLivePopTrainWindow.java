/*
 * Shows a popup of share buttons and sends the chosen platform's share through the OnekeyShare
 * dialog. The constructors set the state that initPop and onClick read. A Share, with an optional
 * title or scroll view, leads to showShare. The score-and-file constructor sets showBimtap, so
 * every platform button goes through showBitmap with that image instead. The extra button renders
 * the scroll view to a JPEG on a worker thread, and uiHandler then passes that file to the post
 * editor. The activity stays dimmed from construction until the popup is dismissed.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.album.AlbumFile;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.discover.topic.SendPostActivity;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.ui.aliyun.util.Utils;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.io.File;
import java.util.ArrayList;

public class ShareLivePopTrainWindow extends PopupWindow {

    @BindView(R.id.share_friend)
    TextView shareFriend;
    @BindView(R.id.share_friendcircle)
    TextView shareFriendcircle;
    @BindView(R.id.share_weibo)
    TextView shareWeibo;
    @BindView(R.id.cancle)
    TextView cancle;

    private Activity context;
    private Share share;
    private int score;
    /**
     * When true, every platform button calls showBitmap rather than showShare; only the
     * score-and-file constructor sets it.
     */
    private boolean showBimtap;
    /**
     * Image attached by showBitmap; only the score-and-file constructor supplies it.
     */
    private File shareFile;
    /**
     * Local copy of the app logo, written by initPop and attached by showShare when present; it
     * stays null if the logo resource did not decode.
     */
    private File file;
    /**
     * In showShare this replaces share.getTitle() unless it is null or empty.
     */
    private String title;
    /**
     * Source of the image for the extra share button; only the second constructor sets it, so with
     * the other constructors that button does nothing.
     */
    NestedScrollView nestedScrollView;

    public ShareLivePopTrainWindow(Activity context, Share share, String title) {
        super(context);
        this.context = context;
        this.share = share;
        this.title = title;
        // A Handler built with no arguments binds to the Looper of the constructing thread, so
        // this constructor must run on a thread that has one, normally the main thread; the post
        // editor is then opened there.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        AlbumFile albumFile = new AlbumFile();
                        // This path must match the one the worker thread in onClick writes to, or
                        // the editor receives a file that was never written.
                        albumFile.setPath(FileUtils.getSaveBitmapPath(context) + "/dsl.JPEG");
                        ArrayList<AlbumFile> albumFiles = new ArrayList<>();
                        albumFiles.add(albumFile);
                        SendPostActivity.go(context, albumFiles);
                        break;
                }
            }
        };
        initPop();
    }

    public ShareLivePopTrainWindow(Activity context, Share share, NestedScrollView nestedScrollView) {
        super(context);
        this.context = context;
        this.share = share;
        this.nestedScrollView = nestedScrollView;
        // Same relay as in the first constructor; together with nestedScrollView it is what
        // enables the extra share button.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        AlbumFile albumFile = new AlbumFile();
                        albumFile.setPath(FileUtils.getSaveBitmapPath(context) + "/dsl.JPEG");
                        ArrayList<AlbumFile> albumFiles = new ArrayList<>();
                        albumFiles.add(albumFile);
                        SendPostActivity.go(context, albumFiles);
                        break;
                }
            }
        };
        initPop();
    }

    /**
     * Image-sharing mode: neither share nor uiHandler is set, so the platform buttons use
     * shareFile and the extra button returns at its null check.
     */
    public ShareLivePopTrainWindow(Activity context, int score, File shareFile) {
        super(context);
        this.context = context;
        this.score = score;
        this.shareFile = shareFile;
        showBimtap = true;
        initPop();
    }

    private void initPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_live_train_popwindow, null);
        // Binding needs the inflated view; it fills the four TextView fields and routes the six
        // button ids to onClick through ShareLivePopTrainWindow_ViewBinding.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The logo is decoded and saved on every construction, so showShare can pass a file path
        // instead of a bitmap.
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        if (share != null)
            Loger.e("share" + JSON.toJSONString(share));
        if (logo != null)
            file = FileUtils.saveImage(context, logo, "logo");
        // Dimming starts here, at construction, and only the dismiss listener below restores full
        // opacity, so each built window has to be shown and later dismissed.
        AppManager.backgroundAlpha(context, 0.7f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.backgroundAlpha(context, 1.0f);
            }
        });
    }

    public void setTitle(String title) {

    }

    @OnClick({R.id.share_friend, R.id.share_friendcircle, R.id.share_weibo, R.id.share_qq, R.id.cancle, R.id.share_jiankequan})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.share_friend:
                if (showBimtap)
                    showBitmap(context, Wechat.NAME, true);
                else
                    showShare(context, Wechat.NAME, true);
                break;
            case R.id.share_friendcircle:
                if (showBimtap)
                    showBitmap(context, WechatMoments.NAME, true);
                else
                    showShare(context, WechatMoments.NAME, true);
                break;
            case R.id.share_weibo:
                if (showBimtap)
                    showBitmap(context, SinaWeibo.NAME, true);
                else
                    showShare(context, SinaWeibo.NAME, true);
                break;
            case R.id.share_jiankequan:
                // With no scroll view (first and third constructors) or no handler (third
                // constructor) there is nothing to render or nowhere to report the result, so the
                // click is ignored.
                if (nestedScrollView == null || uiHandler == null)
                    break;
                ToasUtil.showToast(context, "分享图片生成中,请等待...");
                // render the scroll view to an image off the main thread, then hand over to the post editor
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.getScrollViewBitmap(context, nestedScrollView, FileUtils.getSaveBitmapPath(context) + "/dsl.JPEG");
                        Message message = new Message();
                        message.what = 1;
                        // The message is sent only after getScrollViewBitmap returns, so the write
                        // to the shared path happens before the handler reads that path.
                        uiHandler.sendMessage(message);
                    }
                }).start();
                break;
            case R.id.share_qq:
                if (showBimtap)
                    showBitmap(context, QQ.NAME, true);
                else
                    showShare(context, QQ.NAME, true);
                break;
            case R.id.cancle:
                dismiss();
                break;
            default:
        }
    }

    Handler uiHandler;

    /**
     * Shares the Share's link, title and text to one platform. share must be non-null because its
     * content is read before anything else. If ShareSDK does not know the platform name, the
     * method shows a toast and opens no dialog.
     */
    public void showShare(Context context, String platform, boolean silent) {
        if (ShareSDK.getPlatform(platform) == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
            return;
        }
        // Null or empty content is replaced inside the Share object itself, so the default text
        // stays for later shares from the same instance.
        if (TextUtils.isEmpty(share.getContent()))
            share.setContent("来自箭客的分享");
        final OnekeyShare oks = new OnekeyShare();
        // The negation of the argument is what reaches setSilent; onClick passes true in every
        // case, so setSilent receives false.
        oks.setSilent(!silent);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();

        // onClick reaches this method only when showBimtap is false, so on that path this block
        // runs. Example: with title null and share.getTitle() "Match", the title is "Match"; with
        // title "Final", it is "Final".
        if (!showBimtap) {
            oks.setTitle(TextUtils.isEmpty(title) ? share.getTitle() : title);
            oks.setTitleUrl(share.getUrl());
            oks.setText(share.getContent());
            oks.setUrl(share.getUrl());
        }
        // Attaches the logo copy that initPop saved.
        if (file != null) oks.setImagePath(file.getAbsolutePath());
        oks.setComment("这个直播很有趣,大家快来看吧!");
        oks.setSite("箭客");
        oks.setSiteUrl(share.getUrl());
        oks.setVenueName("箭客");
        oks.setVenueDescription("这个直播很有趣,大家快来看吧!");
        //分享地理位置
        oks.setLatitude(23.169f);
        oks.setLongitude(112.908f);
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo), "箭客", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        oks.show(context);
    }

    /**
     * Shares only an image. No title, text or link is set, and the image comes from shareFile, so
     * without that file the dialog carries only the fixed site and location fields.
     */
    public void showBitmap(Context context, String platform, boolean silent) {
        if (ShareSDK.getPlatform(platform) == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
            return;
        }
        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!silent);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        if (shareFile != null) oks.setImagePath(shareFile.getAbsolutePath());

        oks.setSite("箭客");
        oks.setSiteUrl("http://www.sharesite.example");
        //分享地理位置
        oks.setLatitude(23.169f);
        oks.setLongitude(112.908f);
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo), "箭客", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        oks.show(context);
    }

}
