/*
 * Shows one article in an X5 WebView with the reader's user id added to its URL, and lists the
 * article's comments under it in a RecyclerView whose sticky headers split hot replies from the
 * rest. afterCreate wires everything and starts two calls in parallel, one for the detail and one
 * for page 0 of the replies; the presenters answer through the view-interface callbacks below.
 * replyList is shared by the adapter, the group listener and those callbacks, so every change to
 * it is followed by an adapter notify. Like, collect and comment actions first pass
 * AppManager.checkLogin, and like and collect also wait for detailEntity. Leaving the screen
 * returns the updated counts and the Info in a result intent.
 */
package com.beltavex.archeryplus.ui.drygoods;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.drygoods.DrygoodsReplyAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.CommentInfoWindow;
import com.beltavex.archeryplus.dialog.ShareLivePopWindow;
import com.beltavex.archeryplus.entity.drygoods.DryGoodsReplyEntity;
import com.beltavex.archeryplus.entity.drygoods.DrygoodsDetailEntity;
import com.beltavex.archeryplus.entity.drygoods.DrygoodsReply;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.presenter.CollectPresenter;
import com.beltavex.archeryplus.presenter.DrygoodsDetailPresent;
import com.beltavex.archeryplus.presenter.DrygoodsReplyListPresent;
import com.beltavex.archeryplus.presenter.LikePresent;
import com.beltavex.archeryplus.presenter.ReplyDrygoodsPresent;
import com.beltavex.archeryplus.presenter.impl.CollectPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.DrygoodsDetailPresentImpl;
import com.beltavex.archeryplus.presenter.impl.DrygoodsReplyListPresentImpl;
import com.beltavex.archeryplus.presenter.impl.LikePresentImpl;
import com.beltavex.archeryplus.presenter.impl.ReplyDrygoodsPresentImpl;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.CollectView;
import com.beltavex.archeryplus.view.DrygoodsDetailLoadView;
import com.beltavex.archeryplus.view.DrygoodsReplyListLoadView;
import com.beltavex.archeryplus.view.LikeLoadView;
import com.beltavex.archeryplus.view.ReplyDrygoodsView;

import java.util.ArrayList;
import java.util.List;

public class DryGoodsDetailActivity extends BaseActivity implements DrygoodsDetailLoadView, CollectView, DrygoodsReplyListLoadView, ReplyDrygoodsView, LikeLoadView, DrygoodsReplyAdapter.onItemMenuClickListener {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    NestedScrollView content;
    @BindView(R.id.thum)
    ImageView thum;
    @BindView(R.id.reply_count)
    TextView replyCount;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_bar)
    RelativeLayout bottomBar;
    /**
     * Null until getDrygoodsDetailSuccess runs; the like, collect and back handlers check it to
     * tell whether the detail has loaded.
     */
    DrygoodsDetailEntity detailEntity;
    private CommentInfoWindow infoWindow;
    private String url;
    private String id;
    /**
     * Like count returned as the "thum" extra by the back button; it is set from the detail and
     * also moves when a comment is liked or unliked.
     */
    private int thumCount;
    private CollectPresenter collectPresenter;
    private DrygoodsDetailPresent drygoodsDetailPresent;
    private DrygoodsReplyListPresent replyListPresent;
    private ReplyDrygoodsPresent replyDrygoodsPresent;
    private LikePresent likePresent;
    /**
     * Whether the reader has liked the article; it picks likeInfo or unLikeInfo on the next tap
     * and is set again by the detail and by each like result.
     */
    boolean thumbuped;
    /**
     * Finger Y position from the previous touch event, so each move computes only the step since
     * the last event.
     */
    float downY;
    /**
     * Signed finger movement of the latest event; negative when the finger moves up, which scrolls
     * the content down.
     */
    float offsetY;
    Info info;
    /**
     * Mirrors the collected state, seeded from Info and then overwritten by the detail and by each
     * collect or uncollect result.
     */
    boolean collected;
    DrygoodsReplyAdapter replyAdapter;
    /**
     * Backing list owned by this activity and handed to the adapter, holding hot replies at the
     * head followed by the loaded reply pages.
     */
    List<DrygoodsReply> replyList = new ArrayList<>();
    private int pageSize = 20;
    /**
     * Index of the last requested reply page; "check more" pre-increments it, and a new comment or
     * reply resets it to 0.
     */
    private int pageStart = 0;
    int position;
    /**
     * position and groupPosition are only echoed back to the caller in the result intent.
     */
    int groupPosition;
    int topicCount;
    Share share;
    boolean showShare;
    @BindView(R.id.reply_layout)
    LinearLayout replyLayout;
    @BindView(R.id.tv_check_more)
    LinearLayout tv_check_more;
    private int bottom;

    /**
     * Starts this screen from a fragment; the four extras use the same keys afterCreate reads when
     * no Info object was injected.
     */
    public static void go(Fragment from, String url, String id, int count, boolean collected) {
        Intent intent = new Intent(from.getActivity(), DryGoodsDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("thumbupCount", count);
        intent.putExtra("collected", collected);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dry_goods_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // ARouter may fill fields such as info here; when it leaves info null, it is rebuilt from
        // the extras that go() sets.
        ARouter.getInstance().inject(this);
        if (info == null) {
            info = new Info();
            info.setUrl(getIntent().getStringExtra("url"));
            info.setId(getIntent().getStringExtra("id"));
            info.setThumbupCount(getIntent().getIntExtra("thumbupCount", 0));
            info.setCollected(getIntent().getBooleanExtra("collected", false));
        }
        url = info.getUrl();
        id = info.getId();
        thumCount = info.getThumbupCount();
        collected = info.isCollected();
        // Local state is copied out of Info so later callbacks can update both the copy and Info,
        // which is what goes back to the caller.
        thumbuped = info.isThumbuped();

        collect.setImageResource(info.isCollected() ? R.mipmap.post_collected : R.mipmap.post_collect);
        // Gives each row its sticky group: rows flagged hot get the first header label and all
        // others the second, so hot rows must sit at the head of replyList for the headers to form
        // two runs.
        GroupListener groupListener = new GroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取群组名
                if (replyList.get(position).isHot()) {
                    return "热门评论";
                } else {
                    return "全部评论";
                }
            }
        };

        web.getSettings().setSupportZoom(true); //支持缩放，默认为true。
        web.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        web.getSettings().setJavaScriptEnabled(true);
        // The page's script can call setTopicCount through the object registered under the name
        // "android".
        web.addJavascriptInterface(new AndroidActivate(), "android");
        if(Build.VERSION.SDK_INT >= 21) {
            web.getSettings().setMixedContentMode(0);
        }
        web.getSettings().setBlockNetworkImage(false);
        // Cache and history are wiped on every open, so the article is fetched again and
        // back-navigation in the page starts empty.
        web.clearCache(true);
        web.clearHistory();
        // X5 video parameters are sent here, before the clients are set, and a second bundle from
        // disableX5FullscreenFunc follows at the end of afterCreate.
        enableX5FullscreenFunc();
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                Loger.e("onShowCustomView");
            }
            @Override
            public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, requestedOrientation, callback);
                Loger.e("onShowCustomView"+requestedOrientation);
            }
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                Loger.e("onHideCustomView");
            }
        });
        //设置这个网页
        web.setWebViewClient(new WebViewClient() {
            /**
             * 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载,如果应用程序接管，
             * 则应用程序接管并自行处理，如果应用程序不接管，由当前的webview进行加载.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String requestUrl) {
                Loger.e("shouldOverrideUrlLoading");
                if (requestUrl == null) return false;
                try {
                    if (requestUrl.startsWith("weixin://") //微信
                            || requestUrl.startsWith("alipays://") //支付宝
                            || requestUrl.startsWith("mailto://") //邮件
                            || requestUrl.startsWith("tel://")//电话
                        //其他自定义的scheme
                            || requestUrl.startsWith("taobao://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                        startActivity(intent);
                        return true;//true表示此事件在此处被处理，不需要再广播
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;//false表示此事件没有被处理，还需要再广播
                }
                //处理http和https开头的url   false表示此事件没有被处理，还需要再广播  true已被处理，不需要
                webView.loadUrl(requestUrl);
                return true;
            }

            /**
             * 当网页加载完成的时候系统会回调这个函数.
             * @param webView
             * @param pageUrl
             */
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                Loger.e("onPageFinished");
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                Loger.e(errorCode+"网页错误1"+description);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setLoadWithOverviewMode(true);//设置webview加载的页面的模式，也设置为true
        // A non-empty URL gets the user id appended when a user is logged in: with "?" already
        // present it adds "&userId=…", else "?userId=…", so "a.html" with user 42 becomes
        // "a.html?userId=42". Both showShare branches build the same string.
        if (!TextUtils.isEmpty(info.getUrl())) {
            if (DemoCache.getUserHomepage() != null && DemoCache.getUserHomepage().getUserInfo() != null && !TextUtils.isEmpty(DemoCache.getUserHomepage().getUserInfo().getUserId())) {
                if (url.contains("?")) {
                    if (showShare) {
                        url = url.concat("&userId=" + DemoCache.getUserHomepage().getUserInfo().getUserId());
                    } else {
                        url = url.concat("&userId=" + DemoCache.getUserHomepage().getUserInfo().getUserId());
                    }
                } else {
                    if (showShare) {
                        url = url.concat("?userId=" + DemoCache.getUserHomepage().getUserInfo().getUserId());
                    } else {
                        url = url.concat("?userId=" + DemoCache.getUserHomepage().getUserInfo().getUserId());
                    }
                }
            }
            Loger.e(url);
            web.loadUrl(url);
        }
        // Info type "news" selects the first title; any other or null type selects the second.
        if ("news".equals(info.getType())) {
            title.setText("新闻");
        } else {
            title.setText("资讯");
        }
        // Header strip of 21dp with 12dp text, measured through ScreenInfo.dip2px so it scales
        // with screen density.
        StickyDecoration decoration = StickyDecoration.Builder
                .init(groupListener)
                //背景颜色
                .setGroupBackground(ContextCompat.getColor(getContext(), R.color.appbgcolor))
                //字体颜色
                .setGroupTextColor(ContextCompat.getColor(getContext(),R.color.black_6))
                //文本高度
                .setGroupHeight(ScreenInfo.dip2px(getContext(),21))
                //字体大小
                .setGroupTextSize(ScreenInfo.dip2px(getContext(),12)).build();
        //是否绘制置顶 悬浮标签
        decoration.setOnDrawOverListener(new StickyDecoration.OnDrawOverListener() {
            @Override
            public boolean draw(int position) {
                if (replyList.size()==0) return false;
                return replyList.get(position).isHot();
            }
        });

        recyclerView.addItemDecoration(decoration);
        replyAdapter = new DrygoodsReplyAdapter(this, replyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(replyAdapter);
        replyAdapter.setOnItemMenuClickListener(this);
        likePresent = new LikePresentImpl(this);
        drygoodsDetailPresent = new DrygoodsDetailPresentImpl(this);
        // The detail and page 0 of the replies are requested without waiting for each other; their
        // success callbacks cope with either order of arrival.
        drygoodsDetailPresent.getDrygoodsDetail(id);
        replyDrygoodsPresent = new ReplyDrygoodsPresentImpl(this);
        replyListPresent = new DrygoodsReplyListPresentImpl(this);
        replyListPresent.getReplyList(id, pageStart, pageSize);
        collectPresenter = new CollectPostPresenterImpl(this);
        // Queued on the WebView's message loop, so the list becomes visible only after the current
        // setup pass has finished.
        web.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.VISIBLE);
            }
        });

        // Returning true on a move stops the NestedScrollView from scrolling past the WebView's
        // bottom edge: at scrollY 1000 with the WebView bottom at 980, a 30px upward drag gives
        // offsetY -30, and 1000 + 30 > 980, so the event is consumed.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetY = event.getY() - downY;
                        // downY is reset on every move so offsetY is the step since the previous
                        // event, not since the finger went down.
                        downY = event.getY();
                        if (content.getScrollY() - offsetY > web.getBottom()) {
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        offsetY = event.getY() - downY;
                        downY = event.getY();
                        break;
                }
                // Any event not consumed above goes on to the scroll view's normal handling.
                return false;
            }
        });

        disableX5FullscreenFunc();
    }

    /**
     * Sends X5 video settings with its own full-screen mode, small window off and
     * DefaultVideoScreen 2; nothing happens when the X5 extension is unavailable.
     */
    private void enableX5FullscreenFunc(){

        if(web.getX5WebViewExtension() != null){
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏；

            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗；

            data.putInt("DefaultVideoScreen", 2);

            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Same bundle as enableX5FullscreenFunc but with standardFullScreen true; afterCreate sends it
     * last, so it is the final setVideoParams call made during setup.
     */
    private void disableX5FullscreenFunc(){

        if(web.getX5WebViewExtension() != null){
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);//true表示标准全屏，false表示X5全屏；
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);

            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private void enableLiteWndFunc() {
        if(web.getX5WebViewExtension() != null){
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen",false);//true表示标准全屏，false表示X5全屏；
            data.putBoolean("supportLiteWnd", true);//false：关闭小窗；true：开启小窗；
            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放；
            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Variant with DefaultVideoScreen 1 and both full-screen and small-window flags off, sent
     * through the same setVideoParams call.
     */
    private void enablePageVideoFunc(){

        if(web.getX5WebViewExtension() != null){
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen",false);//true表示标准全屏，false表示X5全屏；
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 1);
            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }


    /**
     * Object the page script reaches as "android"; each setTopicCount call stores the count in
     * both Info and topicCount, which the back handlers return in the result intent.
     */
    public class AndroidActivate {

        @JavascriptInterface
        public void setTopicCount(int count) {
            info.setTopicCount(count);
            topicCount = count;
            Loger.e("收到数量" + count);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy; presenters are cancelled only when the
        // Info type is not "news".
        web.destroy();
        super.onDestroy();
        if (!"news".equals(info.getType())) {
            drygoodsDetailPresent.cancleAll();
            replyDrygoodsPresent.cancleAll();
            replyListPresent.cancleAll();
            likePresent.cancleAll();
        }
    }

    @OnClick({R.id.back, R.id.share, R.id.comment_layout, R.id.thum_layout, R.id.comment, R.id.collect_layout, R.id.tv_check_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // A result is set only after the detail has loaded, and here it carries thumCount;
                // with no detail the screen closes without a result.
                if (detailEntity != null) {
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    intent.putExtra("groupPosition", groupPosition);
                    intent.putExtra("thum", thumCount);
                    intent.putExtra("topicCount", topicCount);
                    intent.putExtra("info", info);
                    setResult(Activity.RESULT_OK, intent);
                }
                removeStack(this);
                break;
            case R.id.share:
                // With no share from the detail, a local Share is built from Info's title and URL;
                // it shadows the field, so the field stays null.
                if (share == null) {
                    Share share = new Share();
                    share.setTitle(info.getTitle());
                    share.setUrl(info.getUrl());
                    share.setContent("来自箭客的文章分享");
                    ShareLivePopWindow shareLivePopWindow = new ShareLivePopWindow(this, share);
                    shareLivePopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    ShareLivePopWindow shareLivePopWindow = new ShareLivePopWindow(this, this.share);
                    shareLivePopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }

                break;
            case R.id.comment_layout:
                if (!AppManager.checkLogin(this)) return;
                // Scrolls to the WebView's bottom, where the comment list starts, before the input
                // opens.
                content.scrollTo(0, web.getBottom());
                showCommentDialog(view);
                break;
            case R.id.comment:
                if (!AppManager.checkLogin(this)) return;
                showCommentDialog(view);
                break;
            case R.id.thum_layout:
                if (!AppManager.checkLogin(this)) return;
                if (detailEntity == null) return;
                if (thumbuped) {
                    likePresent.unLikeInfo(id);
                } else {
                    likePresent.likeInfo(id);
                }
                break;
            case R.id.collect_layout:
                if (!AppManager.checkLogin(this)) return;
                if (detailEntity == null) return;
                if (collected) {
                    collectPresenter.unCollectInfo(id);
                } else {
                    collectPresenter.collectInfo(id);
                }
                break;
            case R.id.tv_check_more:
                // Pre-increment, so the first tap asks for page 1 after the initial page 0.
                replyListPresent.getReplyList(id, ++pageStart, pageSize);
                break;
        }
    }

    /**
     * The popup is created once and shared with onComment; its send listener is replaced on every
     * open, so a send posts a new top-level comment only if this method opened it last.
     */
    private void showCommentDialog(View view) {
        if (infoWindow == null) {
            infoWindow = new CommentInfoWindow(this);
        }
        infoWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        infoWindow.setOnSendListener(new CommentInfoWindow.OnSendListener() {
            @Override
            public void sendMsg(String comment) {
                replyDrygoodsPresent.commentDrygoods(id, comment);
            }
        });
        // Dims the window to 0.7 while the input is open; the dismiss listener sets it back to 1.
        AppManager.backgroundAlpha(this, 0.7f);
        infoWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.backgroundAlpha(DryGoodsDetailActivity.this, 1f);
            }
        });

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int code) {

    }

    @Override
    public void resetPage() {

    }

    /**
     * The like count lives on detailEntity once loaded and is copied to Info, for example 7
     * becomes 8 in both; without a detail only Info is raised. thumCount is not changed here.
     */
    @Override
    public void likeInfoSuccess() {
        thumbuped = true;
        thum.setImageResource(R.mipmap.post_thum);
        thum.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dianzan_anim));
        if (detailEntity != null) {
            detailEntity.setThumbupCount(detailEntity.getThumbupCount() + 1);
            info.setThumbupCount(detailEntity.getThumbupCount());
        } else {
            info.setThumbupCount(info.getThumbupCount() + 1);
        }
    }

    @Override
    public void unLikeInfoSuccess() {
        thumbuped = false;
        thum.setImageResource(R.mipmap.post_thum_num);
        thum.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dianzan_anim));
        if (detailEntity != null) {
            detailEntity.setThumbupCount(detailEntity.getThumbupCount() - 1);
            info.setThumbupCount(detailEntity.getThumbupCount());
        } else {
            info.setThumbupCount(info.getThumbupCount() - 1);
        }
    }

    @Override
    public void likeCommentSuccess(int position) {
        replyList.get(position).setThumbuped(true);
        replyList.get(position).setThumbupCount(replyList.get(position).getThumbupCount() + 1);
        View row = recyclerView.getLayoutManager().findViewByPosition(position);
        if (row != null) {
            ((TextView) row.findViewById(R.id.thum_count)).setText(String.valueOf(replyList.get(position).getThumbupCount()));
            ((TextView) row.findViewById(R.id.thum_count)).setText(String.valueOf(replyList.get(position).getThumbupCount()));
            ((TextView) row.findViewById(R.id.thum_count)).setTextColor(ContextCompat.getColor(this, R.color.orange_light));
            ((ImageView) row.findViewById(R.id.like)).setImageResource(R.mipmap.post_thum);
            row.findViewById(R.id.like).startAnimation(AnimationUtils.loadAnimation(this, R.anim.dianzan_anim));
        } else {
            replyAdapter.notifyItemChanged(position);
        }
        thumCount += 1;
    }

    @Override
    public void unLikeCommentSuccess(int position) {
        // Reverses likeCommentSuccess: the reply's count drops by one and the row goes back to the
        // unliked icon and grey text.
        thumCount -= 1;
        replyList.get(position).setThumbuped(false);
        replyList.get(position).setThumbupCount(replyList.get(position).getThumbupCount() - 1);
        View row = recyclerView.getLayoutManager().findViewByPosition(position);
        if (row != null) {
            ((TextView) row.findViewById(R.id.thum_count)).setText(String.valueOf(replyList.get(position).getThumbupCount()));
            ((TextView) row.findViewById(R.id.thum_count)).setText(String.valueOf(replyList.get(position).getThumbupCount()));
            ((TextView) row.findViewById(R.id.thum_count)).setTextColor(ContextCompat.getColor(this, R.color.black_9));
            ((ImageView) row.findViewById(R.id.like)).setImageResource(R.mipmap.post_thum_num);
            row.findViewById(R.id.like).startAnimation(AnimationUtils.loadAnimation(this, R.anim.dianzan_anim));
        } else {
            replyAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showDialog() {
        loadDialog.show();
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }

    @Override
    public void getDrygoodsDetailSuccess(DrygoodsDetailEntity detailEntity) {
        share = detailEntity.getShare();
        thumCount = detailEntity.getThumbupCount();
        if (detailEntity.getHotReplies() != null && detailEntity.getHotReplies().size() > 0) {
            List<DrygoodsReply> hotReplies = detailEntity.getHotReplies();
            for (int i = 0; i < Math.min(2, hotReplies.size()); i++) {
                hotReplies.get(i).setHot(true);
            }
            replyList.addAll(0, hotReplies);
            replyAdapter.notifyDataSetChanged();
        }
        // Assigned after the hot replies are inserted; from now on a page-0 reload clears
        // replyList and re-adds these same reply objects, flags included.
        this.detailEntity = detailEntity;
        thumbuped = detailEntity.isThumbuped();
        collected = detailEntity.isCollected();
        // When the caller passed no URL, the page is loaded from the detail's URL without the user
        // id being appended.
        if (TextUtils.isEmpty(url)) {
            url = detailEntity.getUrl();

            web.loadUrl(url);

        }
        collect.setImageResource(collected ? R.mipmap.post_collected : R.mipmap.post_collect);
        thum.setImageResource(thumbuped ? R.mipmap.post_thum : R.mipmap.post_thum_num);
        String count = String.valueOf(detailEntity.getReplyCount());
        replyCount.setText("评论数 " + count);
        Loger.e(JSON.toJSONString(detailEntity));
    }

    @Override
    public void getDrygoodsError(int code) {

    }

    @Override
    public void showTips(String msg) {
        showSnackBar(thum, msg);
    }

    /**
     * After a new comment the popup is closed and cleared, and page 0 is reloaded so the new
     * comment appears.
     */
    @Override
    public void commentDrygoodsSuccess(IdBean msg, String content) {
        infoWindow.dismiss();
        infoWindow.clear();
        pageStart = 0;
        replyListPresent.getReplyList(id, pageStart, pageSize);
    }

    @Override
    public void replyCommentSuccess(int position, String content, String commentId, IdBean msg) {
        infoWindow.dismiss();
        infoWindow.clear();
        pageStart = 0;
        replyListPresent.getReplyList(id, pageStart, pageSize);
    }

    @Override
    public void getReplySuccess(DryGoodsReplyEntity infos) {
        if (pageStart == 0) {
            replyList.clear();
            if (detailEntity != null && detailEntity.getHotReplies() != null) {
                replyList.addAll(detailEntity.getHotReplies());
            }
        }
        if (infos.getReplies() != null && infos.getReplies().size() > 0) {
            replyList.addAll(infos.getReplies());
            tv_check_more.setVisibility(View.VISIBLE);
        } else {
            if (pageStart > 0) {
                ToasUtil.showLongToast(this, "没有更多评论了");
            }
            tv_check_more.setVisibility(View.GONE);
        }
        replyAdapter.notifyDataSetChanged();
    }


    @Override
    public void collectError(int errCode) {

    }

    @Override
    public void collectSuccess() {
        info.setCollected(true);
        collected = true;
        if (detailEntity != null) {
            detailEntity.setCollected(true);
        }
        collect.setImageResource(R.mipmap.post_collected);
    }

    @Override
    public void unCollectError(int errCode) {

    }

    @Override
    public void unCollectSuccess() {
        collected = false;
        if (detailEntity != null) {
            detailEntity.setCollected(false);
        }
        collect.setImageResource(R.mipmap.post_collect);
        info.setCollected(false);
    }

    @Override
    public void onThum(int position) {
        if (replyList.get(position).isThumbuped()) {
            likePresent.unLikeReply(position, replyList.get(position).getId());
        } else {
            likePresent.likeReply(position, replyList.get(position).getId());
        }
    }

    @Override
    public void onComment(int position) {
        if (infoWindow == null) {
            infoWindow = new CommentInfoWindow(this);
        }
        infoWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        infoWindow.setOnSendListener(new CommentInfoWindow.OnSendListener() {
            @Override
            public void sendMsg(String comment) {
                infoWindow.dismiss();
                replyDrygoodsPresent.replyComment(position, id, comment, replyList.get(position).getId());
            }
        });
        AppManager.backgroundAlpha(this, 0.7f);
        infoWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.backgroundAlpha(DryGoodsDetailActivity.this, 1f);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (detailEntity != null) {
            Intent intent = new Intent();
            intent.putExtra("groupPosition", groupPosition);
            intent.putExtra("position", position);
            intent.putExtra("thum", detailEntity.getThumbupCount());
            intent.putExtra("topicCount", topicCount);
            intent.putExtra("info", info);
            setResult(Activity.RESULT_OK, intent);
            removeStack(this);
        } else {
            super.onBackPressed();
        }
    }

}
