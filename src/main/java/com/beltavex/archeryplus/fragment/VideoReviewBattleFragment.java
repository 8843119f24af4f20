/*
 * Lists a user's battle videos in a pull-to-refresh list inside a lazily loaded fragment hosted by
 * ReviewActivity. afterBindView sets up the page manager, registers with EventBus, and creates the
 * presenter and an adapter over the shared history list. lazyLoad then configures the refresh view
 * once and starts a refresh. A pull-to-refresh, a page-manager reload, a ClickVideoEvent with
 * index 0 and a RefreshLiveEvent all lead to getBattleVideo. Its result replaces the list contents
 * in getBattleVideoSuccess, and tapping an item opens the multi-video screen for that entry.
 */
package com.beltavex.archeryplus.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.VideoBattleAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.event.ClickVideoEvent;
import com.beltavex.archeryplus.entity.event.RefreshLiveEvent;
import com.beltavex.archeryplus.entity.history.BattleVideo;
import com.beltavex.archeryplus.entity.history.BattleVideoEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BattleVideoPresenter;
import com.beltavex.archeryplus.presenter.impl.BattleVideoPresenerImpl;
import com.beltavex.archeryplus.ui.ReviewActivity;
import com.beltavex.archeryplus.ui.video.SeeMultyVideoActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BattleVideoView;
import com.beltavex.archeryplus.widget.RefreshFooterTips;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoReviewBattleFragment extends LazyFragment implements OnItemClickListener, BattleVideoView, PagerManager.OnReloadListener {


    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;

    private String userId;

    private String userName;

    private String avatar;

    private BattleVideoPresenter battleVideoPresenter;

    VideoBattleAdapter videoBattleAdapter;

    ReviewActivity reviewActivity;

    private PagerManager pagerManager;

    /**
     * The adapter is built over this same list object. The list must therefore be cleared and
     * refilled in place, not reassigned, for notifyDataSetChanged to show new data.
     */
    private List<BattleVideo> history = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("userId");
            userName = arguments.getString("userName");
            avatar = arguments.getString("avatar");
        }
    }


    @Override
    protected void lazyLoad() {
        // hasLoad makes this setup run at most once per fragment instance, even if both visibility
        // flags become true again.
        if (isPrepared && isVisible&&!hasLoad) {
            hasLoad=true;
            initRefreshView(refreshLayout, true);
            setLoadListener();
            // The listener is installed before this call, so the refresh it triggers reaches
            // onRefresh and fetches the videos.
            refreshLayout.startRefresh();
        }
    }


    @Override
    public void initRefreshView(XRefreshView refreshLayout, boolean needLoadMore) {
        refreshLayout.setPullLoadEnable(needLoadMore);
        refreshLayout.setAutoRefresh(true);
        refreshLayout.setPinnedTime(1000);
        if (needLoadMore) {
            refreshLayout.setCustomFooterView(new RefreshFooterTips(getActivity()));
        }
        refreshLayout.setPullRefreshEnable(true);
    }


    @Override
    public void afterBindView() {
        userId = getArguments().getString("userId");
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, this);
        // This registration pairs with the unregister in onDestroy. Both event handlers below run
        // only while the fragment is registered.
        EventBus.getDefault().register(this);
        battleVideoPresenter = new BattleVideoPresenerImpl(this);
        videoBattleAdapter = new VideoBattleAdapter(getActivity(), history);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(videoBattleAdapter);
        recyclerView.addItemDecoration(new BottomSpaceItemDecoration(30));
        videoBattleAdapter.setOnItemClickListener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClickVideoEvent clickArrowEvent) {
        // Index 0 selects this fragment and VideoReviewPersonFragment answers index 1, so each
        // ClickVideoEvent reloads only one of the two lists.
        if (clickArrowEvent.getIndex() == 0) {
            battleVideoPresenter.getBattleVideo(userId);
        }
    }


    public void setLoadListener() {
        XRefreshView.SimpleXRefreshListener simpleXRefreshListener = new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                battleVideoPresenter.getBattleVideo(userId);
                // The refresh indicator stops in the same callback, right after the request is
                // sent, not from getBattleVideoSuccess.
                stopRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // No paging happens here: load-more only ends the footer state, passing 100 to the
                // base-class stopLoadMore.
                stopLoadMore(refreshLayout, 100);
            }
        };
        refreshLayout.setXRefreshViewListener(simpleXRefreshListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any activity other
        // than ReviewActivity.
        this.reviewActivity = (ReviewActivity) context;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_all_live;
    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }


    @Override
    public void onItemClick(int position) {
        // position indexes history, which matches the adapter's rows because both use the same
        // list.
        BattleVideo battleVideo = history.get(position);
        SeeMultyVideoActivity.go(getContext(),position,battleVideo);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshLiveEvent refreshLiveEvent) {
        // The fetch goes through the refresh view, so onRefresh performs it and the indicator is
        // shown.
        refreshLayout.startRefresh();
    }

    @Override
    public void getBattleVideoSuccess(BattleVideoEntity battleVideoEntity) {
        // Reading the size before clearing means a null history throws here and the old entries
        // stay on screen. An empty history clears the list.
        Loger.e("数量" + battleVideoEntity.getHistory().size());
        history.clear();
        history.addAll(battleVideoEntity.getHistory());
        videoBattleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorPage() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        battleVideoPresenter.getBattleVideo(userId);
    }
}
