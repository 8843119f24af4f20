/*
 * Presents a bottom sheet of share targets for a Share object. The constructor inflates and binds
 * the layout. onClick maps each platform button to that platform's name constant and opens a
 * OnekeyShare page through one of two builders. showBitmap shares fixed score text with an
 * optional image file, and showShare fills the title, text and links from share. showBimtap
 * chooses between the two builders and, when true, also hides three buttons, while the copy button
 * puts share's URL on the clipboard instead.
 */
package com.beltavex.archeryplus.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.io.File;

/**
 * Acts as its own ShareListener: each OnekeyShare built below receives this dialog, so share
 * results come back to shareSuccess, shareCancle and shareError.
 */
public class ShareBottomsheetDialog extends BottomSheetDialog implements ShareListener {

    @BindView(R.id.share_title) TextView shareTitle;

    @BindView(R.id.rb_wechat) RadioButton rbWechat;
    @BindView(R.id.rb_wechatcircle) RadioButton rbWechatcircle;
    @BindView(R.id.rb_qq) RadioButton rbQq;
    @BindView(R.id.rb_qzone) RadioButton rbQzone;
    @BindView(R.id.rb_microblog) RadioButton rbMicroblog;
    @BindView(R.id.rb_copy) RadioButton rbCopy;
    @BindView(R.id.radio_group) RadioGroup radioGroup;
    @BindView(R.id.cancle) TextView cancle;
    private Share share;
    private Context context;
    /**
     * Makes onClick choose image sharing, and when it is true at initdialog time, hides the rbQq,
     * rbQzone and rbCopy buttons.
     */
    private boolean showBimtap;
    private File shareFile;
    private File file;
    /**
     * When empty or null, showShare uses share's own title instead.
     */
    private String title;

    public ShareBottomsheetDialog( Context context,Share share) {
        super(context);
        this.context = context;
        this.share = share;
        // This runs inside the constructor, so the showBimtap check in initdialog sees whatever
        // value the field has at that moment.
        initdialog();
    }

    private void initdialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_popwindow2, null);
        // Binding must come before the visibility calls below, which read the rb fields.
        ButterKnife.bind(this, view);
        if (showBimtap) {
            rbQq.setVisibility(View.GONE);
            rbQzone.setVisibility(View.GONE);
            rbCopy.setVisibility(View.GONE);
        }
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Both dimensions wrap the content rather than taking a fixed or full-screen size.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

    }

    /**
     * Every platform case passes showContentEdit as true and picks showBitmap or showShare by
     * showBimtap; cancel just dismisses.
     */
    @OnClick({ R.id.cancle, R.id.rb_wechat, R.id.rb_wechatcircle, R.id.rb_qq, R.id.rb_qzone, R.id.rb_microblog, R.id.rb_copy }) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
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
            case R.id.rb_qzone:
                if (showBimtap) {
                    showBitmap(context, QZone.NAME, true);
                } else {
                    showShare(context, QZone.NAME, true);
                }
                break;
            case R.id.rb_microblog:
                if (showBimtap) {
                    showBitmap(context, SinaWeibo.NAME, true);
                } else {
                    showShare(context, SinaWeibo.NAME, true);
                }
                break;
            case R.id.rb_copy:
                // Copy is the only branch that checks share for null; with no share the tap does
                // nothing.
                if (share != null) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // setText on the framework ClipboardManager replaces the current clip with the
                    // URL as plain text.
                    cm.setText(share.getUrl());
                    ToasUtil.showCenterToast(context, "已复制到剪切板,赶快去粘贴吧!");
                }
                break;
            default:
                break;
        }
    }

    @Override public void shareSuccess() {

    }

    @Override public void shareCancle() {

    }

    @Override public void shareError() {

    }

    /**
     * Builds a score-sharing page: the title and comment are fixed texts, and the image comes from
     * shareFile.
     */
    public void showBitmap(Context context, String platformToShare, boolean showContentEdit) {
        Platform platform = null;
        platform = ShareSDK.getPlatform(platformToShare);
        // A null platform ends here with a toast, and no share page opens.
        if (platform == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
        } else {
            OnekeyShare oks = new OnekeyShare(this);
            // Every call from onClick passes true, so silent is false and OnekeyShare shows its
            // editing page before sending.
            oks.setSilent(!showContentEdit);
            if (platformToShare != null) {
                oks.setPlatform(platformToShare);
            }
            oks.setTheme(OnekeyShareTheme.CLASSIC);
            oks.disableSSOWhenAuthorize();
            // title标题，微信、QQ和QQ空间等平台使用
            oks.setTitle("我又刷新了比赛成绩");
            // The image path and file path are set together, and only when shareFile is non-null;
            // otherwise the share goes out without an image.
            if (shareFile != null) {
                oks.setImagePath(shareFile.getAbsolutePath());//确保SDcard下面存在此张图片
                oks.setFilePath(shareFile.getAbsolutePath());
            }
            oks.setComment("我又刷新了比赛最高分哦!");
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite("箭客");
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl("http://www.share-site.example");
            // venueName是分享社区名称，仅在Foursquare使用

            oks.setVenueName("箭客");
            // venueDescription是分享社区描述，仅在Foursquare使用
            oks.setVenueDescription("我又刷新了比赛最高分哦!");
            // latitude是纬度数据，仅在新浪微博、腾讯微博和Foursquare使用
            oks.setLatitude(23.169f);
            // longitude是经度数据，仅在新浪微博、腾讯微博和Foursquare使用
            oks.setLongitude(112.908f);
            // The logo bitmap is decoded from resources on every call and added as a custom entry
            // under the fixed label.
            final Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
            final String label = "箭客";
            final View.OnClickListener listener = new View.OnClickListener() {
                public void onClick(View v) {

                }
            };
            oks.setCustomerLogo(enableLogo, label, listener);

            // 启动分享界面
            oks.show(context);
        }
    }

    /**
     * Builds a share page from the Share data for the given platform name.
     */
    public void showShare(Context context, String platformToShare, boolean showContentEdit) {
        Platform platform = null;
        platform = ShareSDK.getPlatform(platformToShare);
        if (platform == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
        } else {
            // share must be non-null from here on: the title falls back to share.getTitle() when
            // title is empty, and titleUrl, url and siteUrl all take share.getUrl().
            OnekeyShare oks = new OnekeyShare(this);
            oks.setSilent(!showContentEdit);
            if (platformToShare != null) {
                oks.setPlatform(platformToShare);
            }
            oks.setTheme(OnekeyShareTheme.CLASSIC);
            oks.disableSSOWhenAuthorize();
            // title标题，微信、QQ和QQ空间等平台使用
            oks.setTitle(TextUtils.isEmpty(title) ? share.getTitle():title);
            // titleUrl QQ和QQ空间跳转链接
            oks.setTitleUrl(share.getUrl());
            // text是分享文本，所有平台都需要这个字段
            oks.setText(share.getContent());

            // Unlike showBitmap, only an image path is set here, and only when file is non-null.
            if (file != null) {
                oks.setImagePath(file.getAbsolutePath());//确保SDcard下面存在此张图片
            }

            oks.setUrl(share.getUrl());

            // The comment and venue description use a fixed text, not anything taken from share.
            oks.setComment("这个直播很有趣,大家快来看吧!");
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite("箭客");
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(share.getUrl());
            // venueName是分享社区名称，仅在Foursquare使用
            oks.setVenueName("箭客");
            // venueDescription是分享社区描述，仅在Foursquare使用
            oks.setVenueDescription("这个直播很有趣,大家快来看吧!");
            // latitude是纬度数据，仅在新浪微博、腾讯微博和Foursquare使用
            oks.setLatitude(23.169f);
            // longitude是经度数据，仅在新浪微博、腾讯微博和Foursquare使用
            oks.setLongitude(112.908f);
            // This adds the same custom logo entry as showBitmap does.
            final Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
            final String label = "箭客";
            final View.OnClickListener listener = new View.OnClickListener() {
                public void onClick(View v) {

                }
            };
            oks.setCustomerLogo(enableLogo, label, listener);

            // 启动分享界面
            oks.show(context);
        }
    }

}
