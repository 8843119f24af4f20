/*
 * Shows every topic as a vertically scrolling list that is loaded in pages of 20. afterCreate asks
 * the presenter for page 0, and scrolling to the bottom asks for the next page. Each request sets
 * isLoading, and every reply callback clears it, so only one request runs at a time.
 * getTopicListSuccess clears the list on page 0 and appends otherwise, then sets isAll when a page
 * comes back short, which stops further loads. The adapter shares the topicList instance. Tapping
 * a row opens TopicPostActivity with that topic's id and title.
 */
package com.beltavex.archeryplus.discover.topic;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.topic.TopicPostActivity;
import com.beltavex.archeryplus.adapter.topic.TopicAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.entity.topic.TopicListEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.TopicListPresenter;
import com.beltavex.archeryplus.presenter.impl.TopicListListPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.view.TopicListLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AllTopicActivity extends BaseActivity implements TopicListLoadView, OnItemClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Switches the root/content area between the list, the error pages and the empty page. Its
     * reload callback repeats the request for the current pageStart.
     */
    private PagerManager pagerManager;
    private TopicListPresenter listPresenter;
    /**
     * The very list instance handed to TopicAdapter. Rows change by mutating it and then calling
     * notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<Topic> topicList = new ArrayList<>();
    TopicAdapter topicAdapter;
    /**
     * Zero-based page index passed as the second argument of getTopicList. It is 0 for the first
     * page and goes up by one before each scroll load.
     */
    private int pageStart;
    /**
     * Set once a reply has fewer than 20 topics or none at all. While it is true, scrolling never
     * asks for more.
     */
    boolean isAll;
    /**
     * Guards against overlapping requests. It is set before each getTopicList call and cleared by
     * the success, error and failure callbacks.
     */
    private boolean isLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_topic;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        pagerManager = new PagerManager();
        // The reload listener reads listPresenter only when it fires, by which time the presenter
        // assigned below already exists.
        pagerManager.setUpWithContent(this, root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                isLoading = true;
                listPresenter.getTopicList(20, pageStart);
            }
        });

        listPresenter = new TopicListListPresenterImpl(this);
        isLoading = true;
        // Requests the first page: 20 topics starting at pageStart 0.
        listPresenter.getTopicList(20, pageStart);

        topicAdapter = new TopicAdapter(this, topicList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 8dp of space under each row, converted to pixels for this screen.
        recyclerView.addItemDecoration(new BottomSpaceItemDecoration(ScreenInfo.dip2px(this, 8)));
        topicAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(topicAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled can fire many times while the view sits at the bottom. Only one page
                // request is in flight at a time, until a short page sets isAll.
                if (isScrollToBottom(recyclerView) && !isAll && !isLoading) {
                    isLoading = true;
                    // Pre-increment, so after page 0 the requests go to 1, then 2, and so on.
                    // pageStart always names the page last asked for.
                    listPresenter.getTopicList(20, ++pageStart);
                }
            }
        });
    }


    @Override
    public void showTips(String tips) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showNetError() {
        // Clears the loading guard so a retry can run, then shows the network error page.
        isLoading = false;
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int code) {
        isLoading = false;
        pagerManager.showServerError();
    }

    @Override
    public void getCurrentTopicSuccess(Topic topic) {

    }

    @Override
    public void getCurrentTopicError(int code) {

    }

    @Override
    public void getTopicListSuccess(TopicListEntity entity) {
        isLoading = false;
        // Only page 0 clears the list, so reloading page 0 replaces the rows instead of
        // duplicating them, while later pages append.
        if (pageStart == 0) topicList.clear();
        if (entity.getTopics() != null) {
            // A full page of 20 may mean more exist, so isAll stays false. A short page, for
            // example 7 topics, sets isAll and ends paging. When the last page holds exactly 20,
            // one more request runs and its short or empty reply ends paging.
            if (entity.getTopics().size() == 20) {
                isAll = false;
            } else {
                isAll = true;
            }
            topicList.addAll(entity.getTopics());
        } else {
            isAll = true;
        }
        // The empty page appears only when no topics have been collected across all loaded pages.
        if (topicList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent();
        }
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTopicListError(int code) {
        // Only clears the loading guard. The list and the page view stay as they were, and a later
        // scroll can send another request.
        isLoading = false;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }

    @Override
    public void onItemClick(int position) {
        // The position is used as an index into topicList, the same list the adapter was built
        // from.
        Topic topic = topicList.get(position);
        TopicPostActivity.go(this, topic.getId(),topic.getTitle());
    }
}
