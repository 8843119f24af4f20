/*
 * Bottom sheet that lets the user share to WeChat, WeChat Moments, QQ or Weibo through ShareSDK's
 * OnekeyShare. Only the constructor taking a Share inflates the layout and stores context and
 * share. ButterKnife.bind then fills the annotated view fields and routes clicks on the four
 * platform buttons and on cancel to onClick. Depending on showBimtap, onClick passes the platform
 * name either to showBitmap, which shares a local image file with fixed text, or to showShare,
 * which builds the share from the Share entity's title, URL and content.
 */
package com.beltavex.archeryplus.dialog.bottomsheetdialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.io.File;

public class ShareBottomsheetDialog extends BottomSheetDialog {
    @BindView(R.id.share_title)
    TextView shareTitle;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_wechatcircle)
    RadioButton rbWechatcircle;
    @BindView(R.id.rb_qq)
    RadioButton rbQq;
    @BindView(R.id.rb_microblog)
    RadioButton rbMicroblog;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.cancle)
    TextView cancle;

    /**
     * Set only by the Share constructor, so the share methods, which read it, depend on that
     * constructor having been used.
     */
    private Context context;
    private File shareFile;
    /**
     * In onClick this chooses image sharing over link sharing; initdialog also reads it to hide
     * the QQ button, but does so while the constructor runs, before any caller can change it.
     */
    private boolean showBimtap;

    private String title;
    private File file;
    /**
     * Supplies the title, text and URLs for showShare and must be non-null there, since its
     * getters are called without a check.
     */
    private Share share;

    public ShareBottomsheetDialog(Context context) {
        super(context);
    }

    public ShareBottomsheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public ShareBottomsheetDialog(Context context, Share share) {
        super(context);
        this.context = context;
        this.share = share;
        initdialog();
    }


    private void initdialog() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.share_popwindow2, null);
        // Must run before the rbQq access below, because this call assigns the @BindView fields
        // and attaches the @OnClick handler from the inflated layout.
        ButterKnife.bind(this, inflate);
        if (showBimtap) {
            rbQq.setVisibility(View.GONE);
        }
        setContentView(inflate);
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

    }

    @OnClick({R.id.rb_wechat, R.id.rb_wechatcircle, R.id.rb_qq, R.id.rb_microblog, R.id.cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            // Every platform case passes true for showContentEdit, so OnekeyShare is never run in
            // silent mode from here.
            case R.id.rb_wechat:
                if (showBimtap) {
                    showBitmap(context, Wechat.NAME, true);
                } else {
                    showShare(context, Wechat.NAME, true);
                }
                break;
            case R.id.rb_wechatcircle:
                if (showBimtap) {
                    showBitmap(context, WechatMoments.NAME, true);
                } else {
                    showShare(context, WechatMoments.NAME, true);
                }
                break;
            case R.id.rb_qq:
                if (showBimtap) {
                    showBitmap(context, QQ.NAME, true);
                } else {
                    showShare(context, QQ.NAME, true);
                }
                break;
            case R.id.rb_microblog:
                if (showBimtap) {
                    showBitmap(context, SinaWeibo.NAME, true);
                } else {
                    showShare(context, SinaWeibo.NAME, true);
                }
                break;
            case R.id.cancle:
                this.dismiss();
                break;
        }

    }

    public void showBitmap(Context context, String platformToShare, boolean showContentEdit) {
        //检验分享平台是否可用
        if (ShareSDK.getPlatform(platformToShare) == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
            return;
        }
        final OnekeyShare oks = new OnekeyShare();
        // Silent mode is the inverse of showContentEdit: passing true shows the edit page before
        // sending.
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }

        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        oks.setTitle("我又刷新了比赛成绩");

        // 文件的本地路径
        if (shareFile != null) {
            // The image and file paths are both set from shareFile only when it is non-null;
            // otherwise the share carries just the fixed title and comment.
            oks.setImagePath(shareFile.getAbsolutePath());
            oks.setFilePath(shareFile.getAbsolutePath());
        }

        oks.setComment("我又刷新了比赛最高分哦!"); // 我对此分享内容的评论
        oks.setSite("箭客"); // String site分享此内容的网站名称
        // 网站名称链接
        oks.setSiteUrl("http://www.sportsite.example");

        oks.setVenueName("箭客");

        oks.setVenueDescription("我又刷新了比赛最高分哦!");

        oks.setLatitude(23.169f);
        oks.setLongitude(112.908f);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        String label = "箭客";
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
            }
        };
        oks.setCustomerLogo(logo, label, listener);

        oks.show(context);
    }

    public void showShare(Context context, String platformToShare, boolean showContentEdit) {
        //检验分享平台是否可用
        if (ShareSDK.getPlatform(platformToShare) == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
            return;
        }
        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }

        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        if (!TextUtils.isEmpty(share.getTitle())) {
            oks.setTitle(share.getTitle());
        } else {
            oks.setTitle(share.getTitle());
        }

        // The Share URL serves as the title link, the content URL and the site URL alike.
        oks.setTitleUrl(share.getUrl());
        oks.setText(share.getContent());


        // 文件的本地路径
        if (file != null) {
            oks.setImagePath(file.getAbsolutePath());
        }
        oks.setUrl(share.getUrl());
        oks.setComment("这个文章很有趣,大家快来看吧!"); // 我对此分享内容的评论
        oks.setSite("箭客"); // String site分享此内容的网站名称
        // 网站名称链接
        oks.setSiteUrl(share.getUrl());

        oks.setVenueName("箭客");

        oks.setVenueDescription("这个文章很有趣,大家快来看吧!");

        oks.setLatitude(23.169f);
        oks.setLongitude(112.908f);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        String label = "箭客";
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
            }
        };
        oks.setCustomerLogo(logo, label, listener);

        oks.show(context);
    }


}
