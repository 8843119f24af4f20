/*
 * Shows all topics as a list loaded 20 at a time through a TopicListPresenter, with results
 * arriving through the TopicListView callbacks. afterCreate wires PagerManager's reload, requests
 * page 0 and adds a scroll listener that asks for the next page at the bottom of the list.
 * pageStart, isAll and isLoading are shared by that listener and the callbacks so that requests do
 * not overlap. getTopicListSuccess appends each page and picks the content or empty view, and
 * tapping a row opens TopicPostActivity for that topic.
 */
package com.beltavex.archeryplus.ui.topic;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.TopicAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.entity.topic.TopicListEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.TopicListPresenter;
import com.beltavex.archeryplus.presenter.impl.TopicListListPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.TopicListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 全部话题
 */
public class AllTopicActivity extends BaseActivity implements OnItemClickListener,TopicListView {
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.content)
    LinearLayout content;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    TopicAdapter topicAdapter;
    private PagerManager pagerManager;

    private List<Topic> topicList=new ArrayList<>();
    private TopicListPresenter listPresenter;
    /**
     * Zero-based page index sent with each request; page 0 is also the signal for
     * getTopicListSuccess to clear old items.
     */
    private   int pageStart;
    /**
     * Set once a page comes back with fewer than 20 topics or none at all, which stops further
     * scroll loading.
     */
    boolean isAll;
    private boolean isLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_last_topic;
    }


    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(this, root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                isLoading=true;
                // Retries with the current pageStart, so a failed load of page 3 is asked for
                // again as page 3 rather than restarting from the first page.
                listPresenter.getTopicList(20,pageStart);
            }
        });

        listPresenter=new TopicListListPresenterImpl(this);
        isLoading=true;
        listPresenter.getTopicList(20,pageStart);

        topicAdapter=new TopicAdapter(this,topicList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        topicAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(topicAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isScrollToBottom(recyclerView)&&!isAll&&!isLoading){
                    // pageStart advances before the request; only one page request is in flight
                    // at a time, until a short page sets isAll.
                    isLoading=true;
                    listPresenter.getTopicList(20,++pageStart);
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
    public void getCurrentTopicSuccess(Topic topic) {

    }

    @Override
    public void getCurrentTopicError(int code) {

    }

    @Override
    public void getTopicListSuccess(TopicListEntity topicListEntity) {
        isLoading=false;
        // A page-0 result replaces the list, so reloading the first page after an error does not
        // duplicate items.
        if (pageStart==0){
            topicList.clear();
        }
        if (topicListEntity.getTopics()!=null){
            // A full page of 20 means more may follow; a page of, say, 13 topics is taken as the
            // last one.
            if (topicListEntity.getTopics().size()==20){
                isAll=false;
            }else {
                isAll=true;
            }
            topicList.addAll(topicListEntity.getTopics());
        }else {
            isAll=true;
        }
        // The empty view appears only if nothing has been collected across all pages; an empty
        // later page keeps the earlier topics shown.
        if (topicList.size()>0){
            pagerManager.reset();
        }else {
            pagerManager.showNoContent();
        }

        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTopicListError(int code) {
        // Only releases the loading gate; no error view is shown from this callback.
        isLoading=false;
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void resetPage() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }

    @Override
    public void onItemClick(int position) {
        Topic topic=topicList.get(position);
        TopicPostActivity.go(this,topic);
    }

    @Override
    public void showNetError() {
        isLoading=false;
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int errorCode) {
        isLoading=false;
        pagerManager.showServerError();
    }
}
