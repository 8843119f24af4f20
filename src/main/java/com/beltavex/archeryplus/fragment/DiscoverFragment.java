/*
 * Hosts the recommendation tab: it fetches a recommendation feed into a RecyclerView, caches the
 * user's homepage, and opens other screens when adapter buttons are tapped. afterBindView wires
 * everything in order: event bus registration, pager manager, adapter, presenters, the
 * pull-to-refresh listener, and then the first requests. Feed reloads can start from a pull-down,
 * a reload tap on the error page, an ExitEvent, or a ReLoginEvent. Every path ends in
 * getRecommendSuccess or an error method that shows the pager manager's error page. Opening an
 * item's detail uses request code 201, and onActivityResult uses that code to write any change
 * back into the list.
 */
package com.beltavex.archeryplus.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.home.HomeRewardsAdapter;
import com.beltavex.archeryplus.adapter.home.RecommendAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.discover.rate.entity.RateBean;
import com.beltavex.archeryplus.entity.InitEntity;
import com.beltavex.archeryplus.entity.ReLoginEvent;
import com.beltavex.archeryplus.entity.event.ExitEvent;
import com.beltavex.archeryplus.entity.event.InfoEvent;
import com.beltavex.archeryplus.entity.message.MessageEntity;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.topic.RecommendEntity;
import com.beltavex.archeryplus.entity.topic.RecommendItem;
import com.beltavex.archeryplus.entity.topic.RewardsEntity;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.InitConfigPresenter;
import com.beltavex.archeryplus.presenter.RatingPresenter;
import com.beltavex.archeryplus.presenter.RecommendPresenter;
import com.beltavex.archeryplus.presenter.UserHomepagePresenter;
import com.beltavex.archeryplus.presenter.impl.InitConfigPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.RatingPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.RecommendPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UserHomepagePresenterImpl;
import com.beltavex.archeryplus.ui.bounty.BountyHomeActivity;
import com.beltavex.archeryplus.ui.drygoods.DryGoodsDetailActivity;
import com.beltavex.archeryplus.ui.drygoods.NewsActivity;
import com.beltavex.archeryplus.ui.edu.EduActivity;
import com.beltavex.archeryplus.ui.gym.SelectGymActivity;
import com.beltavex.archeryplus.ui.match.MatchActivity;
import com.beltavex.archeryplus.ui.rating.RateActivity;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.InitConfigLoadView;
import com.beltavex.archeryplus.view.RatingView;
import com.beltavex.archeryplus.view.RecommendView;
import com.beltavex.archeryplus.view.UserHomeoageView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;
import com.beltavex.shopping.MallActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页面
 */

public class DiscoverFragment extends BaseFragment implements RatingView, RefreshFragmentlistener, RecommendView, RecommendAdapter.RecommendAdapterListenter, UserHomeoageView, InitConfigLoadView, HomeRewardsAdapter.OnBountyButtonListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Declared but not read or written anywhere in this class.
     */
    int count;
    RecommendAdapter recommendAdapter;
    /**
     * Backing data for the feed; it is passed to RecommendAdapter's constructor and is cleared and
     * refilled in place before each notify call.
     */
    private List<RecommendItem> list = new ArrayList<>();
    private PagerManager pagerManager;
    private RecommendPresenter recommendPresenter;
    private UserHomepagePresenter userHomepagePresenter;
    /**
     * Not assigned in this class; getRecommendSuccess reads its argument directly.
     */
    RecommendEntity recommendEntity;

    @Override
    public int getLayout() {
        return R.layout.fragment_recommend;
    }

    //入门评级
    private RatingPresenter ratingPresenter;
    private InitConfigPresenter initConfigPresenter;
    //判断是否需要引导用户评测 不能重复
    boolean guideRating;

    @Override
    public void showTips(String message) {
        ToasUtil.showCenterToast(message);
    }

    @Override
    public void initConfigSuccess(InitEntity entity) {
        // The adapter is redrawn after the config loads, so rows that depend on it can re-bind.
        entity.isRating();
        recommendAdapter.notifyDataSetChanged();
    }




    /**
     * Set to true before each recommendation request; nothing in this class reads it back.
     */
    boolean refresh;


    @Override
    public void getRatingSuccess(RateBean bean) {
        // A successful rating lookup goes straight to RateActivity with the returned bean.
        RateActivity.go(getContext(), bean);
    }

    @Override
    public void getRatingError(int code, String message) {
        showTips("系统异常，请重试");
    }

    private String reommendkey;

    @Override
    public void afterBindView() {
        // Preferences and event bus come first, so events posted during setup reach this fragment;
        // onDestroyView unregisters it.
        guideRating = EditorShare.getBoolean("rating");
        EventBus.getDefault().register(this);
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, refreshLayout);
        // The reload tap repeats both startup requests. It reads the presenter fields when it
        // runs, which is after they are assigned below.
        pagerManager.setOnReloadListener(new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                recommendPresenter.getRecommend();
                userHomepagePresenter.getMinehomepage();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives this fragment twice: once as the constructor's first argument and
        // once as its button listener on the next lines.
        recommendAdapter = new RecommendAdapter(this, getContext(), list);
        recyclerView.setAdapter(recommendAdapter);
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10, 0));
        recommendAdapter.setRecommendAdapterListenter(this);
        recommendPresenter = new RecommendPresenterImpl(this);
        initConfigPresenter = new InitConfigPresenterImpl(this);
        // The refresh listener calls recommendPresenter when a pull happens, so the presenter must
        // exist before a pull can occur; it is created just above.
        setLoadListener();
        //获取用户信息
        userHomepagePresenter = new UserHomepagePresenterImpl(this);
        userHomepagePresenter.getMinehomepage();
        refreshLayout.setMoveForHorizontal(true);
        initRefreshView(refreshLayout, false,false);
        ratingPresenter = new RatingPresenterImpl(this);
        // Config, then the feed: initConfigSuccess and getRecommendSuccess both notify the same
        // adapter, so either can arrive first.
        initConfigPresenter.initConfig("6.4");
        refresh = true;
        recommendPresenter.getRecommend();


    }



    @Override
    public void netConnect() {
        super.netConnect();
        // FindFragment calls this on every child page, including pages whose views have not been
        // created yet. Both checks skip the reset until afterBindView has built pagerManager.
        if (isCreate()) {
            if (pagerManager != null) {
                pagerManager.reset();
            }
        }
    }



    @Override
    public void resetPage() {

    }


    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);

                // Only the feed is reloaded on pull; the user homepage is refreshed in onResume
                // instead.
                recommendPresenter.getRecommend();
                refresh = true;
            }


        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    //判断是否需要刷新主页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        Loger.e("退出");
        refresh = true;
        recommendPresenter.getRecommend();
    }

    //需要重新登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReLoginEvent event) {
        // Goes through the refresh view, the same entry point refresh() uses.
        refreshLayout.startRefresh();
    }

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();
        // Both error paths also stop the spinner, so a failed pull does not stay stuck in the
        // refreshing state.
        stopRefresh(refreshLayout);
    }

    @Override
    public void showServerError(int errorCode) {
        pagerManager.showServerError();
        stopRefresh(refreshLayout);
    }



    @Override
    public void getRecommendSuccess(RecommendEntity entity) {
        // Stops both load-more and pull indicators before the list is rebuilt.
        refreshLayout.stopLoadMore();
        stopRefresh(refreshLayout);
        list.clear();

        // A null homepage leaves the list empty after the clear, and the empty list is still
        // shown.
        if (entity.getHomepage() != null) {
            List<RecommendItem> recommendItem = entity.getHomepage();
            list.addAll(recommendItem);
        }

        // Runs after each successful fetch, pairing with the showNetworkError/showServerError
        // calls in the error paths.
        pagerManager.reset();
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendError(int errorCode) {
        // A recommendation error shows the same server-error page as showServerError.
        showServerError(errorCode);
    }



    @Override
    public void goTop() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEntity entity) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InfoEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The homepage is re-fetched on each resume, in addition to the fetch in afterBindView.
        userHomepagePresenter.getMinehomepage();
        initMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending presenter requests are cancelled before the event bus unregisters, so no
        // callback reaches views that have been torn down.
        recommendPresenter.cancleAll();
        initConfigPresenter.cancleAll();
        userHomepagePresenter.cancleAll();
        EventBus.getDefault().unregister(this);
    }

    private void initMsg() {
        DbManager.getInstance().queryUnReadCount();
    }

    @Override
    public void refresh() {
        refreshLayout.startRefresh();
    }

    @Override
    public void getinfoSuccess(UserHomepage userHomepage) {
        // Stores the fetched homepage in DemoCache for other screens to read.
        DemoCache.setUserHomepage(userHomepage);
    }

    @Override
    public void getinfoError(int errorCode) {

    }

    @Override
    public void getInfoDetailSuccess(Info info) {

    }

    @Override
    public void onMatch() {
        launcher(MatchActivity.class);
    }

    @Override
    public void onDymGoods() {
        launcher(NewsActivity.class);
    }

    @Override
    public void onMall() {
        // The mall opens only when AppManager.checkLogin accepts the context.
        if (AppManager.checkLogin(getContext())) {
            launcher(MallActivity.class);
        }
    }

    @Override
    public void onEdu() {
        launcher(EduActivity.class);
    }

    @Override
    public void onRewards() {
        launcher(BountyHomeActivity.class);
    }

    @Override
    public void onGym() {
        launcher(SelectGymActivity.class);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void initConfigError(int errorCode) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 201 matches goDrygoodsDetail. When extras are missing, both positions
        // default to 0.
        if (resultCode == Activity.RESULT_OK && requestCode==201) {
            int groupPosition = data.getIntExtra("groupPosition", 0);
            int position = data.getIntExtra("position", 0);
            data.getIntExtra("thum", 0);
            int viewType = recommendAdapter.getItemViewType(groupPosition);
            Info info = (Info) data.getSerializableExtra("info");
            // Only view types 1 and 2 hold news or article sub-lists; other rows are ignored.
            if (viewType == 1 || viewType == 2) {
                RecommendItem recommendItem = list.get(groupPosition);
                if ("news".equals(recommendItem.getType())) {
                    // The item is replaced only when the like count or collected flag changed. For
                    // example, 5 likes becoming 6 replaces the Info at that position and re-binds
                    // only row groupPosition.
                    if (list.get(groupPosition).getNews().get(position).getThumbupCount() != info.getThumbupCount() || info.isCollected() != list.get(groupPosition).getNews().get(position).isCollected()) {
                        list.get(groupPosition).getNews().set(position, info);
                        recommendAdapter.notifyItemChanged(groupPosition);
                    }
                } else if ("article".equals(recommendItem.getType())) {
                    if (list.get(groupPosition).getArticle().get(position).getThumbupCount() != info.getThumbupCount() || info.isCollected() != list.get(groupPosition).getArticle().get(position).isCollected()) {
                        list.get(groupPosition).getArticle().set(position, info);
                        recommendAdapter.notifyItemChanged(groupPosition);
                    }
                }
            }
        }
    }


    @Override
    public void goDrygoodsDetail(int groupPosition, int position, Info info) {
        Intent intent = new Intent(getContext(), DryGoodsDetailActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("groupPosition", groupPosition);
        intent.putExtra("position", position);
        // groupPosition and position travel in the intent, so onActivityResult can find the edited
        // item again.
        startActivityForResult(intent, 201);

    }

    @Override
    public void getVideo(int position, RewardsEntity rewardsEntity) {
        ToasUtil.showToast(getContext(),"ddd");
    }

    @Override
    public void getBoutyReward(int position, RewardsEntity bounty) {
    }

    @Override
    public void startChallenge(int position, RewardsEntity bounty) {
    }
}
