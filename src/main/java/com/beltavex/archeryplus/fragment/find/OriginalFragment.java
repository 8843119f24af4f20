/*
 * Shows a paged Info list, fetched through OriginalPresenterImpl, in a RecyclerView inside a
 * pull-to-refresh view, and starts only once the fragment is prepared and visible.
 * getOrignalSuccess appends each response and records its last item's key, which load-more and
 * reload send to continue the list. The refreshing flag decides between replacing and extending
 * the list: a pull-down sets it, and load-more and reload clear it. PagerManager switches between
 * the error, empty and normal pages.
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
import com.beltavex.archeryplus.presenter.impl.OriginalPresenterImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.OrinigalView;

import java.util.ArrayList;
import java.util.List;

public class OriginalFragment extends LazyFragment implements NewsAdapter.NewsAdapterListenter, RefreshFragmentlistener, OrinigalView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;

    private NewsAdapter adapter;
    List<Info> infoList = new ArrayList<Info>();

    private PagerManager pagerManager;
    private OriginalPresenterImpl originalPresenter;
    /**
     * Key of the last item in the latest non-empty response; load-more and reload send it once the
     * list has items.
     */
    private String articalkey;
    /**
     * True only between a pull-down refresh and the next successful response.
     */
    private boolean refreshing;

    @Override
    protected void lazyLoad() {
        // The first fetch happens once: hasLoad is set before the request, so any later call
        // returns at this check.
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        } else {
            hasLoad = true;
            initRefreshView(refreshLayout, true, false);
            setLoadListener();
            originalPresenter.getOriginal("", 15);
        }
    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Clearing the flag makes this response extend the list even if a refresh was
                // still pending, because getOrignalSuccess then skips the clear.
                refreshing = false;
                if (infoList.size() == 0) {
                    originalPresenter.getOriginal("", 15);
                } else {
                    originalPresenter.getOriginal(articalkey, 15);
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The list is replaced only when the refresh succeeds. The old items stay on
                // screen while the request runs, and if it fails they are kept.
                refreshing = true;
                // Asks for 15 items with an empty key, where NewsFragment asks for 20 on refresh.
                originalPresenter.getOriginal("", 15);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void afterBindView() {
        // The presenter and pagerManager created here are needed by lazyLoad, the listeners and
        // the error callbacks, so this must run first.
        originalPresenter = new OriginalPresenterImpl(this);
        adapter = new NewsAdapter(getContext(), infoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnNewsAdapterListenter(this);

        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                // As in onLoadMore, a retry never empties the list, and it resumes after
                // articalkey when items exist.
                refreshing = false;
                if (infoList.size() == 0) {
                    originalPresenter.getOriginal("", 15);
                } else {
                    originalPresenter.getOriginal(articalkey, 15);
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
    public void getOrignalError(int code) {
    }

    @Override
    public void onItemClick(int position) {
        Info info = infoList.get(position);
        // Sends 2 where NewsFragment sends 1; the other values come from the clicked item and its
        // position.
        WebActivity.go(this, info.getUrl(), info.getId(), info.getTitle(), info.isCollected(), true, 2, position, info.getId(), 0);
    }

    @Override
    public void getOrignalSuccess(InfoEntity infoEntity) {
        // The flag is cleared as the list is emptied, so only one response per refresh replaces
        // it.
        if (refreshing) {
            refreshing = false;
            infoList.clear();
        }
        // A response of 15 items sets articalkey to the key at index 14. An empty response keeps
        // the previous key, so the next load-more asks again from the same point.
        if (infoEntity.getInfo() != null && infoEntity.getInfo().size() > 0) {
            articalkey = infoEntity.getInfo().get(infoEntity.getInfo().size() - 1).getKey();
        }
        if (infoEntity.getInfo() != null) {
            infoList.addAll(infoEntity.getInfo());
        }
        // Decided on the whole list rather than the response, so an empty later page does not
        // bring up the empty state.
        if (infoList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent("");
        }
        stopRefresh(refreshLayout);
        stopLoadMore(refreshLayout);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on resultCode 2 for requestCode 0 with non-null data, updating the collected
        // value of the row at the returned position.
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
