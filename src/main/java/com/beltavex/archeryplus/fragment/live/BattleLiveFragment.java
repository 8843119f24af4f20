/*
 * Shows current live broadcasts, both battle and personal, in a list loaded in pages of 10.
 * Pull-to-refresh resets the paging state and asks for page 0, reaching the bottom of the list
 * asks for the next page, and getLiveListSuccess replaces or appends rows and decides whether more
 * pages exist. pageStart, isAll and isLoading are shared by the scroll listener, the refresh
 * listener and the presenter callbacks. Tapping a row opens a battle viewer or a personal viewer,
 * chosen by the adapter's view type.
 */
package com.beltavex.archeryplus.fragment.live;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.LiveAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.event.RefreshLiveEvent;
import com.beltavex.archeryplus.entity.live.LiveListEntity;
import com.beltavex.archeryplus.entity.live.XianChang;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.LiveListPresenter;
import com.beltavex.archeryplus.presenter.impl.LiveListPresenterImpl;
import com.beltavex.archeryplus.ui.live.see.SeeLiveActivity;
import com.beltavex.archeryplus.ui.live.multy.SeeMultyActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.LiveListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BattleLiveFragment extends LazyFragment implements OnItemClickListener, RefreshFragmentlistener,PagerManager.OnReloadListener
        , LiveListView {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    /**
     * Shared with the adapter and changed only in place, so rows and click positions always refer
     * to this list.
     */
    List<XianChang> liveList = new ArrayList<>();
    private boolean isRecommend;
    LiveAdapter liveAdapter;
    private PagerManager pagerManager;
    private LiveListPresenter liveListPresenter;
    /**
     * Page index sent to the presenter; 0 is the first page.
     */
    private int pageStart = 0;
    /**
     * Set when a page comes back with fewer than 10 items, which stops further bottom-of-list
     * requests.
     */
    private boolean isAll;
    private boolean history;
    private boolean live;
    /**
     * Set while a page request is in flight so repeated scroll events do not send it again; the
     * success and both error callbacks clear it.
     */
    private boolean isLoading;

    @Override
    public int getLayout() {
        return R.layout.fragment_live_battle;
    }

    @Override
    protected void lazyLoad() {
        // There is no one-time guard, so this runs each time the fragment is prepared and visible.
        // It requests no data; rows only come from a refresh, a scroll, or reload.
        if (isPrepared && isVisible) {
            Loger.e("懒加载 直播");
            initRefreshView(refreshLayout, false);
            setLoadListener();
        }
    }


    @Override
    public void afterBindView() {
        Loger.e("直播");
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        liveListPresenter = new LiveListPresenterImpl(this);
        liveAdapter = new LiveAdapter(getContext(), liveList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener(this);
        //监测滚动到底部
        // 为mRecyclerView添加滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断是否滚动到底部
                if (isScrollToBottom(recyclerView) && !isAll && !isLoading) {
                    isLoading = true;
                    // The counter moves before the request, so after a failed page reload asks for
                    // that same page again.
                    pageStart++;
                    liveListPresenter.getLive(pageStart, 10);
                }
            }
        });
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, this);
    }


    //下拉刷新,上拉加载
    public void setLoadListener() {

        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Refresh resets paging to page 0 and empties the list right away, so old rows
                // vanish before the answer comes. isAll is not reset here; the page-0 answer sets
                // it again.
                history = false;
                live = false;
                isRecommend = false;
                pageStart = 0;
                liveList.clear();
                liveAdapter.notifyDataSetChanged();
                liveListPresenter.getLive(pageStart, 10);
                // The indicator stops as soon as the request is sent, without waiting for the
                // answer.
                stopRefresh(refreshLayout);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Example: with 5 rows, position 5 gives 6 > 5, so the tap is only logged and nothing
        // opens.
        if (position + 1 > liveList.size()) {
            Loger.e("对战直播数组超标");
        } else {
            // View type 0 opens the battle viewer with the row's live data, and type 1 opens the
            // personal viewer with its broadcast data; any other type does nothing.
            switch (liveAdapter.getItemViewType(position)) {
                case 0://对战直播
                    //umeng 观看对战直播
                    MobclickAgent.onEvent(getActivity(), "watch_battle_living_click");
                    SeeMultyActivity.go(getContext(), liveList.get(position).getLive());
                    break;
                case 1://个人直播
                    //umeng 观看个人直播
                    MobclickAgent.onEvent(getActivity(), "watch_personal_living_click");
                    SeeLiveActivity.go(getContext(), liveList.get(position).getBroadcast());
                    break;
            }
        }
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshLiveEvent event) {
        refreshLayout.startRefresh();
    }

    @Override
    public void showTips(String msg) {

    }
    //回显直播列表
    @Override
    public void getLiveListSuccess(LiveListEntity entity) {
        isLoading = false;
        //判断是否到底了
        if ((entity.getXianchang() == null || entity.getXianchang().size() < 10)) {
            isAll = true;
        } else {
            isAll = false;
        }
        // The first page replaces the list and later pages are appended to it.
        if (pageStart == 0) {
            liveList.clear();
        }
        if (entity.getXianchang()!=null)
        {
            liveList.addAll(entity.getXianchang());
        }
        // The empty page is shown only when no rows exist after merging, so an empty later page
        // keeps the rows already shown.
        if (liveList.size() == 0) {
            pagerManager.showNoContent("");
        } else {
            pagerManager.reset();
        }
        liveAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        try {
            // The presenter is created here if it does not exist yet, and any exception from the
            // request is logged instead of thrown.
            if (liveListPresenter == null) {
                liveListPresenter = new LiveListPresenterImpl(this);
            }
            liveListPresenter.getLive(pageStart, 10);
        } catch (Exception e) {
            e.toString();
            Loger.e(e.toString());
        }
    }

    @Override
    public void showNetError() {
        // Clearing isLoading lets the next scroll to the bottom try the request again.
        isLoading = false;
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int errCode) {
        // A server error shows the same network error page, whose retry calls reload.
        isLoading = false;
        pagerManager.showNetworkError();
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void goTop() {
        // Scrolling happens only when the list has rows.
        if (liveList.size() > 0)
            recyclerView.scrollToPosition(0);
    }


    @Override
    public void refresh() {
        refreshLayout.startRefresh();
    }
}
