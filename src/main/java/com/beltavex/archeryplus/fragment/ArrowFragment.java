/*
 * Runs an archery home screen: a top bar that changes once the page scrolls, a bow selector, an
 * auto-playing banner, a paged strip of bounty rewards, and a paged feed of posts with like,
 * share, comment and delete actions. afterBindView wires the views and presenters, starts the
 * first banner, mission and feed requests, and registers with EventBus. The presenters answer
 * through the view-interface callbacks below, which refill bannerList, missionList and mList and
 * notify the matching adapter. Feed clicks arrive as positions into mList, so the feed handlers
 * all index that one list, and onDestroyView unregisters from EventBus and cancels the banner,
 * reward and mission presenters.
 */
package com.beltavex.archeryplus.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.xuexiang.xui.widget.textview.badge.Badge;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.activities.HaveNewsEvent;
import com.beltavex.archeryplus.adapter.home.HomeShowAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.ArrowPopupWindow;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.MissionGetDialog;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.dialog.TopicPopupWindow;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
import com.beltavex.archeryplus.discover.topic.SendPostActivity;
import com.beltavex.archeryplus.discover.topic.SendVideoPostActivity;
import com.beltavex.archeryplus.entity.HomeShowEntity;
import com.beltavex.archeryplus.entity.ReLoginEvent;
import com.beltavex.archeryplus.entity.bounty.BountyMissionEntity;
import com.beltavex.archeryplus.entity.bounty.BountyReward;
import com.beltavex.archeryplus.entity.event.HeadEvent;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.entity.event.RefreshTrainEvent;
import com.beltavex.archeryplus.entity.home.BannerEntity;
import com.beltavex.archeryplus.entity.train.TrainHomeEntity;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.BannerPresenter;
import com.beltavex.archeryplus.presenter.BountyMissionPresent;
import com.beltavex.archeryplus.presenter.BountyRewardPresent;
import com.beltavex.archeryplus.presenter.DelPostPresenter;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.presenter.impl.BannerPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.BountyMissionPresentImpl;
import com.beltavex.archeryplus.presenter.impl.BountyRewardPresentImpl;
import com.beltavex.archeryplus.presenter.impl.DelPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.battle.BattleRoomActivity;
import com.beltavex.archeryplus.ui.battle.SelectBowActivity;
import com.beltavex.archeryplus.ui.bounty.BountyHomeActivity;
import com.beltavex.archeryplus.ui.bounty.adapter.ArrowBountyAdapter;
import com.beltavex.archeryplus.ui.data.MineDataActivity;
import com.beltavex.archeryplus.ui.drygoods.DryGoodsDetailActivity;
import com.beltavex.archeryplus.ui.edu.LiveAndEduActivity;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.ui.me.NameAuthenActivity;
import com.beltavex.archeryplus.ui.pagertransform.AlphaAndScalePageTransformer;
import com.beltavex.archeryplus.ui.rating.RateActivity;
import com.beltavex.archeryplus.ui.train.TrainHomeActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ProcessImage;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BannerView;
import com.beltavex.archeryplus.view.BountyMissionView;
import com.beltavex.archeryplus.view.BountyRewardView;
import com.beltavex.archeryplus.view.DelPostLoadView;
import com.beltavex.archeryplus.view.ThumLoadView;
import com.beltavex.archeryplus.view.TrainHomeView;
import com.beltavex.archeryplus.widget.TopLayout;
import com.beltavex.archeryplus.widget.card.CardView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;
import com.beltavex.integral.MissionActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The get...Success and get...Error methods, the thumb and delete callbacks and the on...Click
 * feed methods below come from these interfaces, so presenters and HomeShowAdapter call them
 * rather than this class.
 */
public class ArrowFragment
        extends BaseFragment
        implements BannerView, BountyRewardView, TrainHomeView, BountyMissionView, HomeShowAdapter.TopicPostAdapterListenter, ThumLoadView, DelPostLoadView {
    private static final int POSTREQUESTCODE = 0;
    @BindView(R.id.card)
    CardView cardView;
    @BindView(R.id.status_view)
    View statusBar;
    @BindView(R.id.bow_title)
    TextView bowTitle;
    @BindView(R.id.home_recycleView)
    RecyclerView homeRecycleView;
    @BindView(R.id.refreshLayout)
    XRefreshView xRefreshView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_bow)
    TextView tvBow;
    @BindView(R.id.view_pager_bounty)
    ViewPager viewPagerBounty;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.menu)
    ImageView menuAdd;

    @BindView(R.id.achievement)
    ImageView achievement;

    @BindView(R.id.cs_group_bounty)
    ConstraintLayout csGroupBounty;
    @BindView(R.id.bar)
    TopLayout barLayout;

    @BindView(R.id.iv_news_tips)
    ImageView ivNews;

    private BannerPresenter bannerPresenter;
    private BountyRewardPresent rewardPresent;
    private BountyMissionPresent bountyMissionPresent;
    private ArrowBountyAdapter missionAdapter;

    /**
     * Refilled from each banner response, so a banner click position can be mapped back to the
     * entry whose URL and title open WebActivity.
     */
    private List<com.beltavex.archeryplus.entity.home.Banner> bannerList = new ArrayList<>();
    /**
     * Backs ArrowBountyAdapter in the bounty ViewPager; cleared and refilled on each mission load
     * and indexed by position in getRewardSuccess.
     */
    private List<BountyReward> missionList = new ArrayList<>();
    private HomeShowAdapter adapter;
    /**
     * Holds feed items from every page loaded so far; each HomeShowAdapter callback position is an
     * index into this list.
     */
    private List<HomeShowEntity.ListBean> mList = new ArrayList<>();

    /**
     * Zero-based feed page index, sent with every getHome request; only load more changes it, by
     * adding one.
     */
    private int pageStart = 0;

    private ThumPresenter thumPresenter;
    private DelPostPresenter delPostPresenter;


    List<Badge> mBadges;
    /**
     * Set true by load more and false by pull-down.
     */
    boolean loadmore;

    @Override
    public int getLayout() {
        return R.layout.fragment_arrow;
    }

    @Override
    public void afterBindView() {
        // Leaves all scrolling to the outer NestedScrollView, so the feed moves with the rest of
        // the page instead of inside its own viewport.
        homeRecycleView.setNestedScrollingEnabled(false);

        // Scroll threshold for the top bar, taken from ScreenInfo.dip2px for 50; if that returns
        // 150, a scrollY of 151 switches the bar on and 150 or less switches it off.
        final int offsetY = ScreenInfo.dip2px(getContext(), 50);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Loger.e(offsetY + "onScrollChange" + scrollY);
                // Above the threshold the bar gets the themed gradient and the bow title appears;
                // at or below it the background is removed and the title hidden, so scrolling back
                // restores the transparent look.
                if (scrollY > offsetY) {
                    //加背景
                    barLayout.setHand(true);
                    bowTitle.setVisibility(View.VISIBLE);
                    barLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_theme_top));
                } else {
                    barLayout.setHand(false);
                    bowTitle.setVisibility(View.GONE);
                    barLayout.setBackground(null);
                }
            }
        });

        // Sizes the status bar placeholder to the real status bar height and pushes the card down
        // by the same amount, so content starts below the system bar.
        int statusHeight = ScreenInfo.getStatusHeight(getApplicationContext());
        ViewGroup.MarginLayoutParams cardViewLp = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        ViewGroup.MarginLayoutParams statusBarLp = (ViewGroup.MarginLayoutParams) statusBar.getLayoutParams();
        statusBarLp.height = statusHeight;
        cardViewLp.topMargin = statusHeight;

        bannerPresenter = new BannerPresenterImpl(this);
        setTotalArrow(0);
        // With clipping off and 15 padding on each side, neighbouring bounty pages show at the
        // edges of the current one, separated by the page margin.
        viewPagerBounty.setClipToPadding(false);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        viewPagerBounty.setPadding(ScreenInfo.dip2px(getContext(), 15), 0, ScreenInfo.dip2px(getContext(), 15), 0);
        viewPagerBounty.setPageMargin(ScreenInfo.dip2px(getContext(), 15));
        // Keeps up to four pages on each side alive, so the transformer can fade and scale the
        // peeking pages without them being rebuilt.
        viewPagerBounty.setOffscreenPageLimit(4);
        viewPagerBounty.setPageTransformer(false, new AlphaAndScalePageTransformer(false));
        bountyMissionPresent = new BountyMissionPresentImpl(this);
        bountyMissionPresent.getArrowHomeMission();
        // The event handlers call bannerPresenter, bountyMissionPresent and missionAdapter, all
        // assigned in this method; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        missionAdapter = new ArrowBountyAdapter(getContext(), missionList);
        viewPagerBounty.setAdapter(missionAdapter);
        rewardPresent = new BountyRewardPresentImpl(this);
        bannerPresenter.getBanner();
        // The bow name is shown twice, on the card and in the title that appears after scrolling;
        // onActivityResult keeps both and DemoCache in step.
        tvBow.setText(DemoCache.getBow());
        bowTitle.setText(DemoCache.getBow());

        homeRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeShowAdapter(getContext(), mList);
        homeRecycleView.setAdapter(adapter);
        adapter.setOnTopicPostAdapterListenter(this);
        // Adds bottom spacing in the app background colour under feed items, with a bottom margin
        // of 15.
        BottomSpaceDecoration spaceDecoration = new BottomSpaceDecoration(0, true, ContextCompat.getColor(getContext(), R.color.appbgcolor));
        spaceDecoration.setBottomMargin(15);
        homeRecycleView.addItemDecoration(spaceDecoration);

        thumPresenter = new ThumPresenterImpl(this);
        delPostPresenter = new DelPostPresenterImpl(this);


        mBadges = new ArrayList<>();
        // Requests the first feed page, page 0; the result is appended in getHomeSuccess.
        bannerPresenter.getHome(pageStart);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                loadmore = false;
                stopRefresh(xRefreshView);
                launcher(MineDataActivity.class);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                loadmore = true;
                pageStart++;
                stopLoadMore(xRefreshView);
                bannerPresenter.getHome(pageStart);
            }
        });

        initLoadReshresh(xRefreshView, false, true, true);

        // Sets the medal image from the cached user homepage.
        checkMedal();
    }

    /**
     * Builds a mipmap name from the cached rating, e.g. distance 18 and best achievement "A" give
     * "rating_18_a", resolved by ProcessImage.getMipmap. With no homepage, no rating or an empty
     * achievement it falls back to rating_10_fail.
     */
    private void checkMedal() {
        if (DemoCache.getUserHomepage() != null && DemoCache.getUserHomepage().getRating() != null) {
            UserHomepage.RatingBean rating = DemoCache.getUserHomepage().getRating();
            String bestAchievement = rating.getBestAchievement();
            int distance = rating.getDistance();
            if (TextUtils.isEmpty(bestAchievement)) {
                achievement.setImageResource(R.mipmap.rating_10_fail);
            } else {
                String tag = "rating_" + distance + "_" + bestAchievement.toLowerCase();
                achievement.setImageResource(ProcessImage.getMipmap(getApplicationContext(), tag));
            }
        } else {
            achievement.setImageResource(R.mipmap.rating_10_fail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReLoginEvent event) {
        bannerPresenter.getBanner();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        bountyMissionPresent.getArrowHomeMission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HaveNewsEvent event) {
        Log.d("AG"," ===3332222未读个数："+event.getCounts());
        if (event.getCounts() > 0) {
            ivNews.setVisibility(View.VISIBLE);
        } else {
            ivNews.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTrainEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthSuccessEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserHomepage homepage) {
        checkMedal();
        missionAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK&&requestCode==9999){
            String bowCode = data.getStringExtra("bowtype");
            tvBow.setText(bowCode);
            bowTitle.setText(bowCode);
            DemoCache.setBow(bowCode);
        }
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showDialog() {
        // loadDialog comes from BaseFragment; the presenters drive show and dismiss around their
        // requests.
        loadDialog.show();
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }

    @Override
    public void getBannerError(int error) {

    }

    @Override
    public void getTrainHomeError(int error) {

    }

    /**
     * Rebuilds the banner from a fresh response: bannerList is cleared first so click positions
     * match the new images, and a null banner list leaves it empty.
     */
    private void initBanner(BannerEntity bannerEntity) {
        bannerList.clear();
        Loger.e("banner", bannerEntity);
        if (bannerEntity.getBanners() != null) {
            bannerList.addAll(bannerEntity.getBanners());
        }
        banner.setBannerStyle(0);
        //设置自动轮播
        banner.isAutoPlay(true);
        // createImageView and displayImage work as a pair: each page is a rounded CardView holding
        // one ImageView, and displayImage relies on that by casting the page to CardView and
        // loading the cover into child 0.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, View view) {
                com.beltavex.archeryplus.entity.home.Banner path = (com.beltavex.archeryplus.entity.home.Banner) o;
                androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) view;
                ImageView imageView = (ImageView) cardView.getChildAt(0);
                ImageUtils.load(getContext(), path.getCover(), imageView);
            }

            @Override
            public View createImageView(Context context) {
                // Corner radius from dip2px for 5; the child fills the card and is centre-cropped
                // so covers of any aspect ratio fill the rounded frame.
                androidx.cardview.widget.CardView cardView = new androidx.cardview.widget.CardView(getContext());
                cardView.setRadius(ScreenInfo.dip2px(getContext(), 5));
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cardView.addView(imageView);
                return cardView;
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //设置图片网址或地址的集合
        banner.setImages(bannerEntity.getBanners());
        // The click position indexes bannerList, which was filled from the same response passed to
        // setImages, so both lists have the same order.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                com.beltavex.archeryplus.entity.home.Banner banner = bannerList.get(position);
                WebActivity.go(getContext(), banner.getUrl(), banner.getTitle(), true);
            }
        });
        // Called after all settings so the banner starts with the new loader, images and
        // listeners.
        banner.start();
    }


    @Override
    public void getBannerSuccess(BannerEntity bannerEntity) {
        initBanner(bannerEntity);
    }

    @Override
    public void getRewardSuccess(int position) {
        MissionGetDialog dialog = new MissionGetDialog(getContext(), missionList.get(position).getPoints());
        dialog.show();
        bountyMissionPresent.getArrowHomeMission();
    }

    @Override
    public void getHomeSuccess(HomeShowEntity entity) {
        mList.addAll(entity.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        rewardPresent.cancleAll();
        bountyMissionPresent.cancleAll();
        bannerPresenter.cancleAll();
    }


    /**
     * Reloads the banner and asks for bounty missions with page 0.
     */
    public void refresh() {
        bannerPresenter.getBanner();
        bountyMissionPresent.getBountyMission(0);
    }

    public void onScanSuccess() {
        // Called once camera and storage permissions are granted from the menu's scan entry.
        ScanActivity.goSelect(getContext());
    }

    /**
     * Shown when the scan permissions are denied; confirming opens the app settings screen from
     * AppManager.getSettingIntent.
     */
    public void onScanError() {
        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setContent("扫码体验，需要相机和存储权限，是否前往开启？");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(getContext()));
            }
        });
        baseDialog.show();
    }

    @OnClick({R.id.menu, R.id.add, R.id.tv_go_duizhan, R.id.tv_go_pingji, R.id.tv_go_xunlian, R.id.tv_go_zhibo, R.id.all_bounty, R.id.data
            , R.id.mission, R.id.bow_layout, R.id.bow_title, R.id.card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The bow row, the card and the title all open the bow selector for a result, passing
            // the current bow from DemoCache.
            case R.id.bow_layout:
                SelectBowActivity.goforResult(this,DemoCache.getBow());
                break;
            case R.id.card:
                SelectBowActivity.goforResult(this,DemoCache.getBow());
                break;
            case R.id.bow_title:
                SelectBowActivity.goforResult(this,DemoCache.getBow());
                break;
            case R.id.add:
                Log.d("info", "=====recordGrantSuccess  add");
                TopicPopupWindow popupWindow = new TopicPopupWindow(getContext());
                popupWindow.setOnSelectListener(new TopicPopupWindow.OnSelectListener() {
                    @Override
                    public void sendVideo() {
                        recordGrantSuccess();
                    }

                    @Override
                    public void sendImage() {
                        grantSuccess();
                    }
                });
                // Turns the add button 45 degrees over 250 ms while the post-type popup is open;
                // the dismiss listener turns it back from 45 to 0.
                final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 45f);
                animator.setDuration(250);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
                // On HONOR-brand devices the popup is raised by the navigation bar height as well;
                // elsewhere it sits 16 from the right and 185 from the bottom, both through
                // dip2px.
                if ("HONOR".equals(Build.BRAND)) {
                    popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, ScreenInfo.dip2px(getContext(), 16), ScreenInfo.dip2px(getActivity(), 185) + ScreenInfo.getNavigationBarHeight(getActivity()));
                } else {
                    popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, ScreenInfo.dip2px(getContext(), 16), ScreenInfo.dip2px(getActivity(), 185));
                }
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 45f, 0f);
                        animator.setDuration(250);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                    }
                });
                break;
            case R.id.menu:
                ArrowPopupWindow arrowPopupWindow = new ArrowPopupWindow(getContext());
                // Passes the unread-news state taken from the dot set by the HaveNewsEvent
                // handler.
                arrowPopupWindow.setHaveNews(ivNews.getVisibility() == View.VISIBLE);
                arrowPopupWindow.showAsDropDown(view, 0, ScreenInfo.dip2px(getContext(), 10));
                arrowPopupWindow.setOnScanListener(new ArrowPopupWindow.OnScanListener() {
                    @Override
                    public void onScan() {
                        // Scanning needs both camera and external storage permission; granted
                        // leads to onScanSuccess, denied to onScanError.
                        String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                        Permissions.checkPermission(getActivity(), permissions, new IPermissionResult() {
                            @Override
                            public void onPermissionGranted() {
                                onScanSuccess();
                            }

                            @Override
                            public void onPermissionDenied() {
                                onScanError();
                            }
                        });


                    }
                });
                break;
            case R.id.data://数据
                launcher(MineDataActivity.class);

                break;

            case R.id.tv_go_duizhan:
                launcher(BattleRoomActivity.class);
                break;
            case R.id.tv_go_pingji:
                // Rating needs a cached homepage whose user is real-name verified; otherwise a
                // dialog offers NameAuthenActivity instead of RateActivity.
                if (DemoCache.getUserHomepage() == null || !DemoCache.getUserHomepage().getUserInfo().isRealName()) {
                    BaseDialog baseDialog = new BaseDialog(getContext());
                    baseDialog.setContent("评级需要实名认证，是否前往实名认证？");
                    baseDialog.setConfirmText("马上实名");
                    baseDialog.show();
                    // The confirm listener is attached after show(); it still applies because it
                    // is read only when the user presses confirm.
                    baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            launcher(NameAuthenActivity.class);
                        }
                    });
                } else {
                    launcher(RateActivity.class);
                }
                break;
            case R.id.tv_go_xunlian:
                launcher(TrainHomeActivity.class);
                break;
            case R.id.tv_go_zhibo:
                launcher(LiveAndEduActivity.class);
                break;


            case R.id.mission:
                // MissionActivity opens only when filterClick() from BaseFragment returns true.
                if (filterClick())
                    launcher(MissionActivity.class);

                break;
            case R.id.all_bounty:

                launcher(BountyHomeActivity.class);
                break;
        }
    }

    @Override
    public void getTrainHomeSuccess(TrainHomeEntity entity) {
        Loger.e(entity);

    }

    /**
     * Styles a label whose last character is a unit: the text before it is bold, and the last
     * character is 10 dp in black_9. For "12\t箭", length 4, bold covers indices 0 to 3 and the
     * unit covers 3 to 4. realContent must be non-empty, since an empty string gives negative span
     * indices and setSpan throws.
     */
    public SpannableString getString(String realContent) {
        SpannableString spannableString = new SpannableString(realContent);

        AbsoluteSizeSpan numSpan2 = new AbsoluteSizeSpan(10, true);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        spannableString.setSpan(boldSpan, 0, realContent.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(numSpan2, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_9)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds the same styling for the count, a tab and a unit character; count 0 gives a string of
     * length 3, bold over the first two characters.
     */
    public void setTotalArrow(int count) {
        String realContent = count + "\t箭";
        SpannableString spannableString = new SpannableString(realContent);

        AbsoluteSizeSpan numSpan2 = new AbsoluteSizeSpan(10, true);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        spannableString.setSpan(boldSpan, 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(numSpan2, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_9)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void getMissionSuccess(BountyMissionEntity entity) {
        Loger.e(entity);
        missionList.clear();
        if (entity.getRewards() != null) {
            missionList.addAll(entity.getRewards());
        }
        missionAdapter.notifyDataSetChanged();
        // Moves to the first reward whose status is 0 or 2; for statuses 1, 2, 0 that is page 1.
        // If none match, the pager keeps its current page.
        for (int i = 0; i < missionList.size(); i++) {
            BountyReward reward = missionList.get(i);
            if (reward.getStatus() == 0 || reward.getStatus() == 2) {
                viewPagerBounty.setCurrentItem(i);
                break;
            }
        }

    }

    @Override
    public void getMissionError(int code) {

    }

    @Override
    public void onShareClick(int p) {
        SharePostPopupWindow sharePostPopupWindow = new SharePostPopupWindow(getActivity(), mList.get(p).getShare(), mList.get(p).getId(), mList.get(p).isCollected());
        sharePostPopupWindow.showCollectLayout(false);
        sharePostPopupWindow.showAtLocation(homeRecycleView, Gravity.BOTTOM, 0, 0);
        sharePostPopupWindow.setOnActionListener(new SharePostPopupWindow.OnActionListener() {
            @Override
            public void collect(String id) {
                mList.get(p).setCollected(true);
            }

            @Override
            public void uncollect(String id) {
                mList.get(p).setCollected(false);
            }

            @Override
            public void report() {
                // Opens the report popup for this post with type 0.
                ReportPostPopupWindow popupWindow = new ReportPostPopupWindow(getActivity(), mList.get(p).getId(), 0);
                popupWindow.showAtLocation(homeRecycleView, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    public void onCommentClick(int p) {
        // Opens post detail with the post id, author id, list position and mode 2; onRootClick
        // uses mode 0 for the same screen.
        PostDetailActivity.go(this, mList.get(p).getId(), mList.get(p).getUser().getUserId(), p, 2);
    }

    @Override
    public void onThumClick(int p) {
        if (AppManager.checkLogin(getContext())) {
            HomeShowEntity.ListBean entity = mList.get(p);
            boolean thum = entity.isThumbuped();
            entity.setThumbuped(!thum);
            int thumCount = entity.getThumbupCount();
            // A post that was liked with count 10 becomes unliked with 9 and sends unThumUp; an
            // unliked one with 10 becomes liked with 11 and sends thumUp.
            if (thum) {
                thumPresenter.unThumUp(entity.getId());
                entity.setThumbupCount(thumCount - 1);
            } else {
                thumPresenter.thumUp(entity.getId());
                entity.setThumbupCount(thumCount + 1);
            }
            // Redraws only this row, since only its flag and count changed.
            adapter.notifyItemChanged(p);

        }
    }

    @Override
    public void onHeadClick(int p) {
        FriendInfoActivity.go(getContext(), mList.get(p).getUser().getUserId());
    }

    @Override
    public void onDeleteClicl(int p) {
        deletePost(p);
    }

    @Override
    public void onRootClick(int p) {
        // Items whose from field equals "news" open the article screen with url, id, like count
        // and collected flag; all others open post detail. getFrom() must be non-null here.
        if (mList.get(p).getFrom().equals("news")) {
            DryGoodsDetailActivity.go(this, mList.get(p).getUrl(), mList.get(p).getId(), mList.get(p).getThumbupCount(), mList.get(p).isCollected());
        } else {
            PostDetailActivity.go(this, mList.get(p).getId(), mList.get(p).getUser().getUserId(), p, 0);
        }

    }

    /**
     * Asks for confirmation first; only on confirm is the position and post id sent to the
     * presenter, which returns the same position to deleteSuccess.
     */
    private void deletePost(final int p) {
        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setContent("确定删除吗");
        baseDialog.setCancleText("取消");
        baseDialog.setConfirmText("确定");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                delPostPresenter.deletePost(p, mList.get(p).getId());
            }
        });
        baseDialog.show();
    }

    @Override
    public void deleteSuccess(int p) {
        ToasUtil.showWarningToast(getContext(), "帖子删除成功");
        mList.remove(p);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteError(int code) {

    }

    private ArrayList<AlbumFile> mAlbumFiles;

    @Override
    public void thumpupSuccess() {

    }

    @Override
    public void thumpupError(int code) {

    }

    @Override
    public void unThumpupSuccess() {

    }

    @Override
    public void unThumpupError(int code) {

    }


    /**
     * Opens the image picker for up to 9 images in three columns with no camera entry; a non-empty
     * selection goes to SendPostActivity.
     */
    public void grantSuccess() {
        Log.d("info", "grantSuccess grantSuccessgrantSuccess");
        Album.image(this) // Image selection.
                .multipleChoice()
                .camera(false)
                .columnCount(3)
                .filterSize(new Filter<Long>() {
                    @Override
                    public boolean filter(Long size) {
                        return size <= 0;
                    }
                })
                .afterFilterVisibility(false)
                .selectCount(9)
                .filterSize(new Filter<Long>() {
                    @Override
                    public boolean filter(Long size) {
                        return size <= 0;
                    }
                })
                .checkedList(mAlbumFiles)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // An empty result opens nothing, so backing out of the picker leaves the
                        // screen unchanged.
                        if (result != null && result.size() > 0) {
                            SendPostActivity.go(ArrowFragment.this, result, null, 0);
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                })
                .start();
    }

    public void grantError() {
        // Offers to open the app settings when album access is refused for posting.
        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setTitle("").setContent("发帖需要打开相册，是否前往开启权限");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(getContext()));
            }
        });
        baseDialog.show();
    }


    public void recordGrantSuccess() {
        Log.d("info", "=====recordGrantSuccess");
        // Opens the video picker with a camera entry, three columns and up to 9 selections.
        Album.video(this) // Video selection.
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(9)
                .checkedList(mAlbumFiles)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (result != null && result.size() > 0) {
                            // Only the first selected video's path is passed to
                            // SendVideoPostActivity.
                            SendVideoPostActivity.go(ArrowFragment.this, result.get(0).getPath(), true, null, 0);
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                })
                .start();
    }

    public void recordGrantFaile() {
        // Offers to open the app settings when camera access is refused for recording.
        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setTitle("").setContent("需要相机权限，是否前往开启权限");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(getContext()));
            }
        });
        baseDialog.show();
    }

}
