/*
 * Bottom popup that shares either a Share's link or a score image through ShareSDK's OnekeyShare,
 * and passes download and report taps to the host. Two constructors take a Share, one with a title
 * override, and share its title, url and content with the app logo as the image; the third takes a
 * score and an image file and turns on bitmap mode, where each share button sends just that file.
 * initPop, run by each constructor, inflates and binds the layout, saves the logo to a file and
 * dims the activity until dismiss. Results of link shares reach the OnShareListener.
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
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.listener.OnShareListener;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.io.File;
import java.util.HashMap;

public class ShareVideoPopWindow extends PopupWindow {
    @BindView(R.id.share_friend)
    TextView shareFriend;
    @BindView(R.id.share_friendcircle)
    TextView shareFriendcircle;
    @BindView(R.id.share_weibo)
    TextView shareWeibo;
    @BindView(R.id.cancle)
    TextView cancle;
    private OnShareMenuListener onShareMenuListener;
    /**
     * Replaces share.getTitle() in showShare when non-empty; only the three-argument Share
     * constructor sets it.
     */
    private String title;
    private Activity context;
    private Share share;
    /**
     * Logo saved by initPop and used as the image in link shares; null if the logo fails to
     * decode.
     */
    private File file;
    private int score;
    /**
     * True only from the score constructor; makes onClick call showBitmap instead of showShare.
     */
    private boolean showBimtap;
    /**
     * Image sent in bitmap mode; only the score constructor sets it.
     */
    private File shareFile;

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Told of complete, error or cancel for link shares; showBitmap sets no callback, so bitmap
     * shares never reach it.
     */
    private OnShareListener onShareListener;

    public ShareVideoPopWindow(Activity activity, Share share,String title) {
        super(activity);
        this.context = activity;
        this.share = share;
        this.title=title;
        initPop();
    }

    /**
     * Same as above with no title override, so showShare uses share.getTitle().
     */
    public ShareVideoPopWindow(Activity activity, Share share) {
        super(activity);
        this.context = activity;
        this.share = share;
        initPop();
    }

    public void setTitle(String title){
    }

    /**
     * Host actions for the download and report buttons; the window dismisses itself before calling
     * either one.
     */
    public interface OnShareMenuListener {
        void onDownload();

        void onReport();
    }

    public void setOnShareMenuListener(OnShareMenuListener onShareMenuListener) {
        this.onShareMenuListener = onShareMenuListener;
    }

    /**
     * Bitmap-mode constructor: share stays null, and onClick routes every share button to
     * showBitmap, which never reads share.
     */
    public ShareVideoPopWindow(Activity activity, int score, File shareFile) {
        super(activity);
        this.context = activity;
        this.score = score;
        this.shareFile = shareFile;
        this.showBimtap = true;
        initPop();
    }

    /**
     * Setup used by every constructor; it reads context and share, so each constructor assigns
     * them before calling it.
     */
    private void initPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_video_popwindow, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        // share is null in bitmap mode, hence the check before logging it as JSON.
        if (share != null) {
            Loger.e("share" + JSON.toJSONString(share));
        }
        if (bitmap != null) {
            file = FileUtils.saveImage(context, bitmap, "logo");
        }
        // Dims the activity at construction; the dismiss listener restores alpha 1.
        AppManager.backgroundAlpha(context, 0.7f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.backgroundAlpha(context, 1f);
            }
        });

    }


    /**
     * Share taps pass showContentEdit=true, and no login check is made here.
     */
    @OnClick({R.id.share_friend, R.id.share_friendcircle, R.id.share_weibo, R.id.share_qq, R.id.download, R.id.report, R.id.cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_friend:
                if (showBimtap)
                    showBitmap(context, Wechat.NAME, true);
                else showShare(context, Wechat.NAME, true);
                break;
            case R.id.share_friendcircle:
                if (showBimtap)
                    showBitmap(context, WechatMoments.NAME, true);
                else showShare(context, WechatMoments.NAME, true);
                break;
            case R.id.share_weibo:
                if (showBimtap)
                    showBitmap(context, SinaWeibo.NAME, true);
                else showShare(context, SinaWeibo.NAME, true);
                break;
            case R.id.share_qq:
                if (showBimtap)
                    showBitmap(context, QQ.NAME, true);
                else showShare(context, QQ.NAME, true);
                break;
            // dismiss runs before the callback, so the host acts after the window and its dimming
            // are gone.
            case R.id.download:
                dismiss();
                if (onShareMenuListener != null) {
                    onShareMenuListener.onDownload();
                }
                break;
            case R.id.report:
                dismiss();
                if (onShareMenuListener != null) {
                    onShareMenuListener.onReport();
                }
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    /**
     * Link share: on complete it notifies the listener and then dismisses the window; on error or
     * cancel it only notifies, so the popup stays open for another pick.
     */
    public void showShare(Context context, String platformToShare, boolean showContentEdit) {
        Platform platform2 = ShareSDK.getPlatform(platformToShare);
        if (platform2 == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
            return;
        }
        // Writes the default text into the caller's Share object, so it stays on it afterwards.
        if (TextUtils.isEmpty(share.getContent())) {
            share.setContent("来自箭客的分享");
        }

        final OnekeyShare oks = new OnekeyShare();
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Loger.e("onComplete");
                // The result map may be null; it is logged only when present.
                if (hashMap != null) {
                    Loger.e(hashMap);
                }
                if (onShareListener != null) {
                    onShareListener.onShareSuccess();
                }
                dismiss();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Loger.e(throwable.toString() + "onError" + action);
                if (onShareListener != null) {
                    onShareListener.onShareError(action);
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Loger.e("onCancel" + action);
                if (onShareListener != null) {
                    onShareListener.onShareCancel();
                }
            }
        });
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        //主题
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();


        // From onClick this block always runs, since showShare is reached only when showBimtap is
        // false; e.g. a null or empty title falls back to share.getTitle().
        if (!showBimtap) {
            if (TextUtils.isEmpty(title)) {
                oks.setTitle(share.getTitle());
            } else oks.setTitle(title);
            // titleUrl是标题的网络链接
            oks.setTitleUrl(share.getUrl());
            // text是分享文本
            oks.setText(share.getContent());
            // url是分享链接
            oks.setUrl(share.getUrl());
        }

        // Logo file as the image; skipped when the logo could not be saved.
        if (file != null) {
            oks.setImagePath(file.getAbsolutePath());
        }


        // comment是我对这条分享的评论
        oks.setComment("这个直播很有趣,大家快来看吧!");
        // site是分享此内容的网站名称
        oks.setSite("箭客");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(share.getUrl());

        // venueName是分享社区的名称
        oks.setVenueName("箭客");
        // venueDescription是分享社区的描述
        oks.setVenueDescription("这个直播很有趣,大家快来看吧!");

        // latitude是纬度信息
        oks.setLatitude(23.169f);
        // longitude是经度信息
        oks.setLongitude(112.908f);

        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        String label = "箭客";
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {

            }
        };
        oks.setCustomerLogo(logo, label, listener);

        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Image-only share: sets just the image, site, site url and location, with no title, text, url
     * or result callback; like showShare it stops with a centered toast when ShareSDK gives no
     * Platform for the name.
     */
    public void showBitmap(Context context, String platformToShare, boolean showContentEdit) {
        Platform platform2 = ShareSDK.getPlatform(platformToShare);
        if (platform2 == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
            return;
        }


        final OnekeyShare oks = new OnekeyShare();

        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        //主题
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // When shareFile is null, no image path is set at all.
        if (shareFile != null) {
            oks.setImagePath(shareFile.getAbsolutePath());
        }

        // site是分享此内容的网站名称
        oks.setSite("箭客");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.share-site.example");
        // latitude是纬度信息
        oks.setLatitude(23.169f);
        // longitude是经度信息
        oks.setLongitude(112.908f);

        // Custom logo button for the share UI; its listener does nothing.
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        String label = "箭客";
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {

            }
        };
        oks.setCustomerLogo(logo, label, listener);

        // 启动分享GUI
        oks.show(context);
    }

}
