/*
 * Builds a bottom share sheet over an Activity and hands the chosen platform to ShareSDK's
 * OnekeyShare. Either constructor stores its payload and calls initPop, which inflates and binds
 * the layout, saves the app logo as a file for link shares and dims the activity; dismissing
 * restores it. A tap on a platform button goes through onClick to showShare, which fills
 * OnekeyShare from the image file when one was given, otherwise from the Share, then opens the
 * share UI and closes the sheet.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.io.File;

/**
 * 分享弹窗: 微信好友、朋友圈、微博、QQ. 传入 Share 时分享链接, 传入图片文件时只分享这张图 (评级成绩图).
 */
public class SharePopupWindow extends PopupWindow {
    @BindView(R.id.share_friend)
    TextView shareFriend;
    @BindView(R.id.share_friendcircle)
    TextView shareFriendcircle;
    @BindView(R.id.share_weibo)
    TextView shareWeibo;
    @BindView(R.id.cancle)
    TextView cancle;
    /**
     * Kept as the Activity because backgroundAlpha dims this window; also the context the inflater
     * and the logo decoding use.
     */
    private Activity context;
    private Share share;
    /**
     * Logo image written by initPop; attached only to link shares, since shareFile fills the image
     * slot in image mode.
     */
    private File file;
    /**
     * Set only by the image constructor; a non-null value makes showShare ignore share.
     */
    private File shareFile;
    private String text;
    /**
     * Stays null unless setTitle is called, and an empty value falls back to the Share's own
     * title.
     */
    private String title;

    /**
     * Link share: shareFile stays null, so showShare uses this Share's title, url and content.
     */
    public SharePopupWindow(Activity activity, Share share) {
        super(activity);
        this.context = activity;
        this.share = share;
        initPop();
    }

    /**
     * 分享一张图片, text 为分享文字.
     */
    public SharePopupWindow(Activity activity, File shareFile, String text) {
        super(activity);
        this.context = activity;
        this.shareFile = shareFile;
        this.text = text;
        initPop();
    }

    /**
     * 分享的标题, 不为空时代替 share 的标题.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    private void initPop() {
        // Inflated with a null parent because PopupWindow supplies its own container; bind must
        // run before any click can reach onClick.
        View view = LayoutInflater.from(context).inflate(R.layout.share_live_popwindow, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // Fully transparent, so only the layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Decoding can return null, in which case file stays null and link shares go out without
        // an image. A new logo file is written each time a sheet is built.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        if (bitmap != null) {
            file = FileUtils.saveImage(context, bitmap, "logo");
        }
        // The dimming happens when the sheet is built, not when it is shown; the dismiss listener
        // sets alpha back to 1 whichever way the sheet closes.
        AppManager.backgroundAlpha(context, 0.7f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.backgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * The QQ button has no bound field but still routes here; cancle only dismisses.
     */
    @OnClick({R.id.share_friend, R.id.share_friendcircle, R.id.share_weibo, R.id.share_qq, R.id.cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_friend:
                showShare(context, Wechat.NAME);
                break;
            case R.id.share_friendcircle:
                showShare(context, WechatMoments.NAME);
                break;
            case R.id.share_weibo:
                showShare(context, SinaWeibo.NAME);
                break;
            case R.id.share_qq:
                showShare(context, QQ.NAME);
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    /**
     * Looks the platform up first and stops with a toast when ShareSDK returns none. silent=false
     * keeps the OnekeyShare edit screen, and SSO is turned off so authorization does not go
     * through the client app.
     */
    public void showShare(Context context, String platformToShare) {
        Platform platform = ShareSDK.getPlatform(platformToShare);
        if (platform == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        oks.setPlatform(platformToShare);
        //主题
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Image mode wins when both payloads exist; only text and a local image path are set, no
        // title or links.
        if (shareFile != null) {
            // 只分享图片
            oks.setText(text);
            oks.setImagePath(shareFile.getAbsolutePath());
        } else if (share != null) {
            // Writes the default into the caller's Share object itself, so later reads of that
            // object see the default too.
            if (TextUtils.isEmpty(share.getContent())) {
                share.setContent("来自箭客的分享");
            }
            oks.setTitle(TextUtils.isEmpty(title) ? share.getTitle() : title);
            // The same url goes into titleUrl, url and siteUrl, so whichever one a platform reads
            // opens the same page.
            oks.setTitleUrl(share.getUrl());
            oks.setText(share.getContent());
            oks.setUrl(share.getUrl());
            oks.setSiteUrl(share.getUrl());
            if (file != null) {
                oks.setImagePath(file.getAbsolutePath());
            }
        }
        oks.setSite("箭客");
        // 启动分享GUI
        oks.show(context);
        // Closes the sheet right after the share UI starts, which also runs the dismiss listener
        // and undims the activity.
        dismiss();
    }
}
