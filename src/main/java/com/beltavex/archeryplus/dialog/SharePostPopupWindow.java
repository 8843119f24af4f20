/*
 * Bottom popup for a post that lets a user share it to Wechat, Wechat Moments, Weibo or QQ through
 * ShareSDK's OnekeyShare, collect or uncollect it, or report it. The constructor inflates and
 * binds the layout, saves the app logo to a file for use as the share image, dims the activity,
 * and builds the collect presenter with this window as its CollectView. onViewClicked routes taps,
 * and every action except cancel needs AppManager.checkLogin to pass first. Collect results come
 * back through collectSuccess and unCollectSuccess, which flip isCollect and the button label and
 * tell the OnActionListener, and dismissing the window restores full background alpha.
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
import android.widget.LinearLayout;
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
import com.beltavex.archeryplus.presenter.CollectPresenter;
import com.beltavex.archeryplus.presenter.impl.CollectPostPresenterImpl;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.CollectView;

import java.io.File;

public class SharePostPopupWindow extends PopupWindow implements CollectView {
    @BindView(R.id.share_friend)
    TextView shareFriend;
    @BindView(R.id.share_friendcircle)
    TextView shareFriendcircle;
    @BindView(R.id.share_weibo)
    TextView shareWeibo;
    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.collect_layout)
    LinearLayout collectLayout;
    Context context;
    private String postId;
    /**
     * Whether the post is collected right now; set by the constructor and flipped by
     * collectSuccess and unCollectSuccess, it decides whether a collect tap collects or
     * uncollects.
     */
    private boolean isCollect;
    /**
     * Logo image saved at construction; stays null if the logo resource fails to decode, and then
     * shares carry no image path.
     */
    private File file;
    private OnActionListener onActionListener;
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Picks the info endpoints over the post endpoints for collect and uncollect; false unless
     * setInfo(true) is called.
     */
    private boolean isInfo=false;


    private final CollectPresenter collectPresenter;
    Share share;

    /**
     * Host callbacks: collect and uncollect fire only after the presenter reports success, and
     * report fires straight from the report tap.
     */
    public interface OnActionListener{
        void collect(String postId);
        void report();
        void uncollect(String postId);
    }

    public SharePostPopupWindow(Activity activity, Share share, String postId,boolean isCollect) {
        super(activity);
        this.postId=postId;
        this.isCollect=isCollect;
        this.context = activity;
        // Inflated with no parent, so the root's layout params are not applied; width and height
        // are set on the window below instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.share_post_popwindow, null);
        this.share = share;
        // Binding must come before the isCollect branch below, which reads the collect view.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo);

        if(bitmap!=null){
            file = FileUtils.saveImage(activity, bitmap, "logo");
        }
        // Start in the already-collected state: selected button and the uncollect label.
        if(isCollect){
            collect.setSelected(true);
            collect.setText("取消收藏");
            }

        // Dims the activity as soon as the window is built, not when it is shown; the dismiss
        // listener sets alpha back to 1.
        AppManager.backgroundAlpha(activity, 0.7f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.backgroundAlpha(context, 1f);
            }
        });
        // The presenter is given this window as its view, and collectSuccess and unCollectSuccess
        // below are the CollectView callbacks that change the collect state.
        collectPresenter=new CollectPostPresenterImpl(this);
    }

    public void setInfo(boolean isInfo){
        this.isInfo=isInfo;
    }

    /**
     * Share buttons always pass showContentEdit=true; when checkLogin fails, nothing further
     * happens here for that tap.
     */
    @OnClick({R.id.share_friend, R.id.share_friendcircle, R.id.share_weibo, R.id.share_qq, R.id.collect, R.id.report, R.id.cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_friend:
                if(AppManager.checkLogin(context))
                showShare(context, Wechat.NAME, true);
                break;
            case R.id.share_friendcircle:
                if(AppManager.checkLogin(context))
                showShare(context, WechatMoments.NAME, true);
                break;
            case R.id.share_weibo:
                if(AppManager.checkLogin(context))
                showShare(context, SinaWeibo.NAME, true);
                break;
            case R.id.share_qq:
                if(AppManager.checkLogin(context))
                showShare(context, QQ.NAME, true);
                break;
            case R.id.collect:
                // Four cases from isCollect and isInfo, e.g. isCollect=true with isInfo=false
                // calls unCollectPost(postId), and isCollect=false with isInfo=true calls
                // collectInfo(postId); label and state change only in the success callbacks.
                if (AppManager.checkLogin(context)) {
                    if(isCollect){
                        if(isInfo)
                        collectPresenter.unCollectInfo(postId);
                        else collectPresenter.unCollectPost(postId);
                    }else{
                        if(isInfo)
                        collectPresenter.collectInfo(postId);
                        else  collectPresenter.collectPost(postId);
                    }

                }
                break;
            case R.id.report:
                if (AppManager.checkLogin(context))
                    if (onActionListener!=null) {
                        onActionListener.report();

                }
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showCollectLayout(boolean show){
        if(show){
            collectLayout.setVisibility(View.VISIBLE);
        }else collectLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the OnekeyShare UI for one platform with the post's title, url and content plus the
     * saved logo file; returns early with a centered toast when ShareSDK gives no Platform for the
     * name.
     */
    public void showShare(Context context, String platformToShare, boolean showContentEdit) {
        final OnekeyShare oks = new OnekeyShare();
        Platform platform2 = ShareSDK.getPlatform(platformToShare);
        if(platform2==null){
            ToasUtil.showCenterToast(context, "请安装客户端");
            return;
        }
        // Sets the default text on the passed Share object itself, so it stays there for later
        // shares and for the caller.
        if(TextUtils.isEmpty(share.getContent())){
            share.setContent("来自箭客的分享");
        }
        // With showContentEdit=true this is setSilent(false), so the edit page is shown before
        // sending.
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }

        //主题
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

            if(TextUtils.isEmpty( share.getTitle())){
            }
            oks.setTitle(share.getTitle());
            // titleUrl是标题的网络链接
            oks.setTitleUrl(share.getUrl());
            // text是分享文本
            oks.setText(share.getContent());
            if(file!=null){
                oks.setImagePath(file.getAbsolutePath());
            }

            // url是分享链接
            oks.setUrl(share.getUrl());
            // comment是我对这条分享的评论
            oks.setComment("这个文章很有趣,大家快来看吧!");
            // site是分享此内容的网站名称
            oks.setSite("箭客");
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl(share.getUrl());

            // venueName是分享社区的名称
            oks.setVenueName("箭客");
            // venueDescription是分享社区的描述
            oks.setVenueDescription("这个文章很有趣,大家快来看吧!");

            // latitude是纬度信息
            oks.setLatitude(23.169f);
            // longitude是经度信息
            oks.setLongitude(112.908f);

        // The logo is decoded again for the custom button in the share UI; that button's listener
        // does nothing.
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

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int erroCode) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showTips(String tips) {
        ToasUtil.showCenterToast(tips);
    }

    /**
     * Notifies the host first, then marks the button selected, sets isCollect so the next tap
     * uncollects, and shows a tip.
     */
    @Override
    public void collectSuccess() {
        if(onActionListener!=null){
            onActionListener.collect(postId);
        }
        collect.setSelected(true);
            Loger.e("收藏成功");
            isCollect=true;
            collect.setText("取消收藏");
            showTips("已收藏");

    }

    @Override
    public void collectError(int erroCode) {

    }

    /**
     * Reverses collectSuccess so the next collect tap collects again; unlike collectSuccess, no
     * tip is shown.
     */
    @Override
    public void unCollectSuccess() {
        collect.setSelected(false);
        if(onActionListener!=null){
            onActionListener.uncollect(postId);
        }
        isCollect=false;
            collect.setText("收藏");
    }

    @Override
    public void unCollectError(int erroCode) {

    }
}
