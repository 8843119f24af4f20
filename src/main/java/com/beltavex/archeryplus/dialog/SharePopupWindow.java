package com.beltavex.archeryplus.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.live.Share;
import android.widget.FrameLayout;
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
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.io.File;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.themes.classic.ShareListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 底部分享弹窗（布局 share_popwindow2）：把 share 的标题、内容、链接（或一张图片 file）分享到所选平台，复制链接。
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener, ShareListener {

    private Context context;
    private Share share;
    private File file;
    private String title;
    private TextView shareTitle;

    public SharePopupWindow(Context context, Share share) {
        super(context);
        this.context = context;
        this.share = share;
        init();
    }

    public SharePopupWindow(Context context, File file, String title) {
        super(context);
        this.context = context;
        this.file = file;
        this.title = title;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_popwindow2, null);
        shareTitle = view.findViewById(R.id.share_title);
        int[] ids = {R.id.rb_wechat, R.id.rb_wechatcircle, R.id.rb_qq, R.id.rb_qzone, R.id.rb_microblog, R.id.rb_copy, R.id.cancle};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTitle(String title) {
        this.title = title;
        if (shareTitle != null) {
            shareTitle.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.rb_wechat:
                share(Wechat.NAME);
                break;
            case R.id.rb_wechatcircle:
                share(WechatMoments.NAME);
                break;
            case R.id.rb_qq:
                share(QQ.NAME);
                break;
            case R.id.rb_qzone:
                share(QZone.NAME);
                break;
            case R.id.rb_microblog:
                share(SinaWeibo.NAME);
                break;
            case R.id.rb_copy:
                if (share != null) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(share.getUrl());
                    ToasUtil.showCenterToast(context, "已复制到剪切板,赶快去粘贴吧!");
                }
                break;
        }
    }

    private void share(String platform) {
        if (ShareSDK.getPlatform(platform) == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
            return;
        }
        OnekeyShare oks = new OnekeyShare(this);
        oks.setPlatform(platform);
        if (share != null) {
 * 分享弹窗: 微信好友、朋友圈、微博、QQ. 传入 Share 时分享链接, 传入图片文件时只分享这张图 (评级成绩图).
public class SharePopupWindow extends PopupWindow {
    @BindView(R.id.share_friend)
    TextView shareFriend;
    @BindView(R.id.share_friendcircle)
    TextView shareFriendcircle;
    @BindView(R.id.share_weibo)
    TextView shareWeibo;
    @BindView(R.id.cancle)
    TextView cancle;
    private Activity context;
    private File shareFile;
    private String text;
    public SharePopupWindow(Activity activity, Share share) {
        super(activity);
        this.context = activity;
        initPop();
    /**
     * 分享一张图片, text 为分享文字.
     */
    public SharePopupWindow(Activity activity, File shareFile, String text) {
        super(activity);
        this.context = activity;
        this.shareFile = shareFile;
        this.text = text;
        initPop();
    /**
     * 分享的标题, 不为空时代替 share 的标题.
     */
    private void initPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_live_popwindow, null);
        ButterKnife.bind(this, view);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        if (bitmap != null) {
            file = FileUtils.saveImage(context, bitmap, "logo");
        AppManager.backgroundAlpha(context, 0.7f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.backgroundAlpha(context, 1f);
            }
        });
    @OnClick({R.id.share_friend, R.id.share_friendcircle, R.id.share_weibo, R.id.share_qq, R.id.cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_friend:
                showShare(context, Wechat.NAME);
            case R.id.share_friendcircle:
                showShare(context, WechatMoments.NAME);
            case R.id.share_weibo:
                showShare(context, SinaWeibo.NAME);
            case R.id.share_qq:
                showShare(context, QQ.NAME);
    public void showShare(Context context, String platformToShare) {
        Platform platform = ShareSDK.getPlatform(platformToShare);
        if (platform == null) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        oks.setPlatform(platformToShare);
        //主题
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (shareFile != null) {
            // 只分享图片
            oks.setText(text);
            oks.setImagePath(shareFile.getAbsolutePath());
        } else if (share != null) {
            if (TextUtils.isEmpty(share.getContent())) {
                share.setContent("来自箭客的分享");
            }
            oks.setTitle(TextUtils.isEmpty(title) ? share.getTitle() : title);
            oks.setTitleUrl(share.getUrl());
            oks.setText(share.getContent());
            oks.setUrl(share.getUrl());
        } else {
            oks.setTitle(title);
        }
        if (file != null) {
            oks.setImagePath(file.getAbsolutePath());
        }
        oks.show(context);
        dismiss();
    }

    @Override
    public void shareSuccess() {
        ToasUtil.showCenterToast(context, "分享成功");
    }

    @Override
    public void shareCancle() {
        ToasUtil.showCenterToast(context, "取消分享");
    }

    @Override
    public void shareError() {
        ToasUtil.showCenterToast(context, "分享失败");
    }
            oks.setSiteUrl(share.getUrl());
            if (file != null) {
                oks.setImagePath(file.getAbsolutePath());
            }
        oks.setSite("箭客");
        // 启动分享GUI
}
