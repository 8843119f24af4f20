/*
 * Shows a paged news list in a RecyclerView inside a pull-to-refresh view, and loads the first
 * page once the fragment is prepared and visible. Requests go to a NewsPresenter built with this
 * fragment as its view. getNewsSuccess appends each page to infoList and stores its last item's
 * key in newskey, which load-more and reload send to continue the list. A pull-down sets refresh,
 * so the next successful page replaces the list. PagerManager shows the error, empty or normal
 * states.
 */
package com.beltavex.archeryplus.fragment.find;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.NewsAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.news.InfoEntity;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.NewsPresenter;
import com.beltavex.archeryplus.presenter.impl.NewsPresenterImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.NewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */

public class NewsFragment extends LazyFragment implements NewsAdapter.NewsAdapterListenter, RefreshFragmentlistener, NewsView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    private NewsAdapter adapter;
    /**
     * Handed to the adapter in afterBindView; each change made to it here is followed by a notify
     * call on the adapter.
     */
    List<Info> infoList = new ArrayList<Info>();
    private PagerManager pagerManager;
    private NewsPresenter newsPresenter;
    private String newskey;
    /**
     * Set by a pull-down refresh and cleared by the next getNewsSuccess, which empties infoList
     * first.
     */
    boolean refresh;


    @Override
    protected void lazyLoad() {
        // Loads only once: hasLoad is set before the request, so later calls return early, and the
        // refresh view and its listener are set up only on this pass.
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        } else {
            hasLoad = true;
            initRefreshView(refreshLayout, true, false);
            setLoadListener();
            newsPresenter.getNews("", 15);
        }
    }


    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // With nothing loaded there is no key to continue from, so this asks for the first
                // page again; otherwise it asks for 15 items after newskey.
                if (infoList.size() == 0) {
                    newsPresenter.getNews("", 15);
                } else {
                    newsPresenter.getNews(newskey, 15);
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The flag is set before the request, so its response of up to 20 items replaces
                // the list rather than being appended.
                refresh = true;
                newsPresenter.getNews("", 20);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void afterBindView() {
        // newsPresenter and pagerManager are created here and used by lazyLoad, the listeners and
        // the error callbacks, so this must run before any of them.
        newsPresenter = new NewsPresenterImpl(this);
        adapter = new NewsAdapter(getContext(), infoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnNewsAdapterListenter(this);

        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                if (infoList.size() == 0) {
                    newsPresenter.getNews("", 15);
                } else {
                    newsPresenter.getNews(newskey, 15);
                }
            }
        });

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int errorCode) {
        pagerManager.showServerError();
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void getNewsError(int code) {
    }

    @Override
    public void getNewsSuccess(InfoEntity newsEntity) {
        if (refresh) {
            infoList.clear();
            refresh = false;
        }
        // An empty or null page leaves newskey and the list unchanged; a page of 15 sets newskey
        // to the key at index 14 and appends all 15 items.
        if (newsEntity.getInfo() != null && newsEntity.getInfo().size() > 0) {
            newskey = newsEntity.getInfo().get(newsEntity.getInfo().size() - 1).getKey();
            infoList.addAll(newsEntity.getInfo());
        }

        // Tested on the whole list, not on the page, so the empty state is chosen only when
        // nothing is loaded at all.
        if (infoList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent("");
        }

        stopLoadMore(refreshLayout);
        stopRefresh(refreshLayout);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        Info info = infoList.get(position);
        WebActivity.go(this, info.getUrl(), info.getId(), info.getTitle(), info.isCollected(), true, 1, position, info.getId(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 2 for requestCode 0 with data is handled: the item at the returned
        // position takes the returned collected value, and only that row is notified.
        if (resultCode == 2) {
            if (requestCode == 0) {
                if (data != null) {
                    boolean collected = data.getBooleanExtra("collected", false);
                    int position = data.getIntExtra("position", -1);
                    infoList.get(position).setCollected(collected);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void goTop() {
        if (infoList.size() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void refresh() {
        refreshLayout.startRefresh();
    }


}
