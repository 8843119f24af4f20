/*
 * Shows a paged, pull-to-refresh list of live items and opens a viewer activity chosen by each
 * tapped item's view type. Requests go through a LiveListPresenter, which answers through the
 * LiveListLoadView callbacks. getLiveListSuccess fills the liveList that LiveAdapter renders, and
 * PagerManager switches the screen between content, an empty page and a network-error page. Paging
 * is driven by pageStart: a pull-down refresh resets it to 0, reaching the bottom while scrolling
 * increments it, and a short page marks the list as complete. A RefreshLiveEvent received on the
 * main thread starts a refresh.
 */
package com.beltavex.archeryplus.fragment.live;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.LiveAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.event.RefreshLiveEvent;
import com.beltavex.archeryplus.entity.live.LiveListEntity;
import com.beltavex.archeryplus.entity.live.XianChang;
import com.beltavex.archeryplus.entity.match.MatchLive;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.LiveListPresenter;
import com.beltavex.archeryplus.presenter.impl.LiveListPresenterImpl;
import com.beltavex.archeryplus.ui.live.multy.SeeMultyActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveActivity;
import com.beltavex.archeryplus.ui.match.SeeMatchActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.LiveListLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class  AllLiveFragment extends LazyFragment implements
RefreshFragmentlistener, OnItemClickListener, LiveListLoadView, PagerManager.OnReloadListener {


    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;


    /**
     * The same list instance is handed to LiveAdapter, so it is always changed in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    List<XianChang> liveList = new ArrayList<>();
    LiveAdapter liveAdapter;
    private LiveListPresenter liveListPresenter;

    private boolean isRecommend;
    private boolean live;
    private boolean history;
    /**
     * Zero-based page index sent to the presenter with a page size of 10.
     */
    private int pageStart = 0;
    /**
     * True once a response held fewer than 10 items or none, which stops scroll paging until a
     * later response brings a full page.
     */
    private boolean isAll;
    /**
     * Set while a scroll paging request is pending, so further bottom-reached scrolls wait for it.
     */
    private boolean isLoadingMore;

    private PagerManager pagerManager;


    @Override
    protected void lazyLoad() {
        // Loading waits until the base class marks the view prepared and the fragment visible;
        // after that the refresh view is set up and the refresh listener is attached.
        if (!isPrepared || !isVisible) {
            return;
        }
        Loger.e("懒加载 直播");
        initRefreshView(refreshLayout, false);
        setLoadListener();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_all_live;
    }

    @Override
    public void afterBindView() {
        Loger.e("直播");
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, this);
        // Registered here and unregistered in onDestroy; a fragment whose view is recreated
        // keeps its existing registration on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        liveListPresenter = new LiveListPresenterImpl(this);
        liveAdapter = new LiveAdapter(getContext(), liveList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Bottom spacing of 10dp per item, converted to pixels for this screen.
        recyclerView.addItemDecoration(new BottomSpaceItemDecoration(ScreenInfo.dip2px(getContext(), 10.0F)));
        recyclerView.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires many times per gesture, so isLoadingMore keeps pageStart from
                // advancing more than once before a response arrives.
                if (isScrollToBottom(recyclerView) && !isAll && !isLoadingMore) {
                    isLoadingMore = true;
                    pageStart++;
                    liveListPresenter.getLive(pageStart, 10);
                }
            }
        });


        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, this);
    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            // Paging is handled by the scroll listener in afterBindView, so the widget's own
            // load-more only ends its indicator.
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);


                stopLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                history = false;
                live = false;
                isRecommend = false;
                // Restarting at page 0 makes getLiveListSuccess clear and replace the list.
                // stopRefresh is called right after the request is sent, so the indicator does not
                // wait for the response.
                pageStart = 0;
                // Clears the list before the request returns and notifies the adapter so it does
                // not hold stale item counts.
                liveList.clear();
                liveAdapter.notifyDataSetChanged();
                liveListPresenter.getLive(pageStart, 10);
                stopRefresh(refreshLayout);

            }
        });
    }




    @Override
    public void onItemClick(int position) {
        // Guards against stale positions: with 3 items, position 3 gives 4 > 3 and returns.
        if (position + 1 > liveList.size()) {
            Loger.e("对战直播数组超标");
            return;
        }
        // View type 0 opens a battle live, 1 a broadcast and 2 a match. Any other type opens
        // nothing.
        int viewType = liveAdapter.getItemViewType(position);
        switch (viewType) {
            case 0:
                SeeMultyActivity.go(getContext(), liveList.get(position).getBattleLive());
                break;
            case 1:
                SeeLiveActivity.go(getContext(), liveList.get(position).getBroadcast());
                break;
            case 2:
                // The match viewer takes a MatchLive, so the item's match and extra are wrapped
                // into one.
                MatchLive matchLive = new MatchLive();
                matchLive.setMatch(liveList.get(position).getMatch());
                matchLive.setExtra(liveList.get(position).getExtra());
                SeeMatchActivity.go(getContext(), matchLive);
                break;
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshLiveEvent event) {
        // Once setLoadListener has attached the listener, startRefresh runs the same onRefresh
        // path as a pull-down.
        refreshLayout.startRefresh();
    }



    @Override
    public void getLiveListSuccess(LiveListEntity liveListEntities) {
        isLoadingMore = false;
        // A full page of 10 keeps paging open; a page of 7, or a missing list, sets isAll so the
        // scroll listener stops requesting.
        if (liveListEntities.getXianchang() == null || liveListEntities.getXianchang().size() < 10) {
            isAll = true;
        } else {
            isAll = false;
        }


        // The first page replaces the whole list; later pages are appended to it.
        if (pageStart == 0) {
            liveList.clear();
        }
        if (liveListEntities.getXianchang() != null) {
            liveList.addAll(liveListEntities.getXianchang());
        }
        // Checked after the replace or append, so the empty page shows only when no items are held
        // at all.
        if (liveList.size() == 0) {
            pagerManager.showNoContent("");
        } else {
            pagerManager.reset();
        }
        liveAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLiveListError(int code) {
        isLoadingMore = false;
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String tip) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loading flag is cleared so a recreated view can page again, even if a cancelled
        // request never answers.
        liveListPresenter.cancleAll();
        isLoadingMore = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in afterBindView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        try {
            if (liveListPresenter == null) {
                liveListPresenter = new LiveListPresenterImpl(this);
            }
            // Retries the current pageStart, for example after the error page's reload action. The
            // presenter is rebuilt if it was never created.
            liveListPresenter.getLive(pageStart, 10);
        } catch (Exception e) {
            e.toString();
            Loger.e(e.toString());
        }
    }

    @Override
    public void showNetError() {
        isLoadingMore = false;
        // Network and server errors show the same error page; its reload action comes back through
        // reload().
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int code) {
        isLoadingMore = false;
        pagerManager.showNetworkError();
    }

    @Override
    public void goTop() {
        // Scrolls only when the list has items.
        if (liveList.size() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void refresh() {
        refreshLayout.startRefresh();
    }
}
