/*
 * Shows a popup of share buttons and sends the chosen platform's share through the OnekeyShare
 * dialog, in one of two modes fixed at construction. Constructors that take a Share leave
 * showBimtap false, so the buttons call showShare with the Share's link, title and text plus a
 * saved logo image. The score-and-file constructor sets the flag, so the buttons call showBitmap
 * with that file as the only content. initPop inflates and binds the layout, saves the logo, and
 * dims the activity until the popup is dismissed.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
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

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.io.File;

public class ShareLivePopWindow extends PopupWindow {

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
     * Decides between showBitmap and showShare in onClick; only the score-and-file constructor
     * sets it.
     */
    private boolean showBimtap;
    private File shareFile;
    /**
     * Logo copy written by initPop for showShare; null if the resource did not decode.
     */
    private File file;
    /**
     * Set only by the first constructor; showShare falls back to share.getTitle() when it is null
     * or empty.
     */
    private String title;

    public ShareLivePopWindow(Activity context, Share share, String title) {
        super(context);
        this.context = context;
        this.share = share;
        this.title = title;
        initPop();
    }

    public ShareLivePopWindow(Activity context, int score, File shareFile) {
        super(context);
        this.context = context;
        this.score = score;
        this.shareFile = shareFile;
        showBimtap = true;
        initPop();
    }

    /**
     * Same as the titled constructor but with title left null, so shares use the Share's own
     * title.
     */
    public ShareLivePopWindow(Activity context, Share share) {
        super(context);
        this.context = context;
        this.share = share;
        initPop();
    }

    private void initPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_live_popwindow, null);
        // ButterKnife fills the four TextView fields and routes the five button ids to onClick
        // through ShareLivePopWindow_ViewBinding.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        if (share != null)
            Loger.e("share" + JSON.toJSONString(share));
        if (logo != null)
            file = FileUtils.saveImage(context, logo, "logo");
        // Dims the activity as soon as the popup is built; only the dismiss listener restores
        // opacity 1.0.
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

    /**
     * The platform buttons differ only in the platform name they pass; the mode flag picks the
     * link share or the image share.
     */
    @OnClick({R.id.share_friend, R.id.share_friendcircle, R.id.share_weibo, R.id.share_qq, R.id.cancle})
    public void onClick(View view) {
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

    /**
     * share must be non-null because its content is read first. If ShareSDK does not know the
     * platform, the method shows a toast and opens no dialog.
     */
    public void showShare(Context context, String platform, boolean silent) {
        if (ShareSDK.getPlatform(platform) == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
            return;
        }
        // The default text is written into the Share itself, so it stays for later shares.
        if (TextUtils.isEmpty(share.getContent()))
            share.setContent("来自箭客的分享");
        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!silent);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();

        if (!showBimtap) {
            // Example: title "Final" wins; a null or empty title falls back to share.getTitle().
            oks.setTitle(TextUtils.isEmpty(title) ? share.getTitle() : title);
            oks.setTitleUrl(share.getUrl());
            oks.setText(share.getContent());
            oks.setUrl(share.getUrl());
        }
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
     * Image-only share built from the shareFile path and fixed site fields. Nothing from a Share
     * is read, so it works with the score constructor, where share is null.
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
