/*
 * Lets the user choose a topic and hands it back to the caller through setResult. Tapping a loaded
 * row returns the Topic under "topic". Typing a name and confirming returns the trimmed text under
 * "abc". The presenter refills topicList through getTopicListSuccess, and the adapter renders it.
 * Back finishes with no data, and onDestroy cancels the presenter's work.
 */
package com.beltavex.archeryplus.discover.topic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.TopicAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.entity.topic.TopicListEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.TopicListPresenter;
import com.beltavex.archeryplus.presenter.impl.TopicListListPresenterImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.TopicListLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖时选择话题：点一个话题带回 "topic"，或输入一个话题名带回 "abc"
 */
public class TopicActivity extends BaseActivity implements TopicListLoadView, OnItemClickListener {

    /**
     * The adapter's data; positions passed to onItemClick index into this list.
     */
    private final List<Topic> topicList = new ArrayList<>();
    private TopicAdapter topicAdapter;
    private TopicListPresenter listPresenter;
    private EditText input;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_select;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        input = findViewById(R.id.topic_input);
        // Finishes without setResult, so the caller gets RESULT_CANCELED and no data.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.topic_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty: a toast is shown and the
                // activity stays open.
                String title = input.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToasUtil.showCenterToast("请输入话题");
                    return;
                }
                Intent data = new Intent();
                // Each exit path puts exactly one extra, so the caller checks "abc" for a typed
                // name and "topic" for a picked one.
                data.putExtra("abc", title);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        topicAdapter = new TopicAdapter(this, topicList);
        topicAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(topicAdapter);
        listPresenter = new TopicListListPresenterImpl(this);
        // Requested once on create; this screen never pages or refreshes the list.
        listPresenter.getTopicList(20, 0);
    }

    @Override
    public void onItemClick(int position) {
        Intent data = new Intent();
        // Puts the Topic object itself into the Intent through one of putExtra's Serializable or
        // Parcelable overloads.
        data.putExtra("topic", topicList.get(position));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void getTopicListSuccess(TopicListEntity topicListEntity) {
        // Replaces the whole list; a null topic list leaves it empty.
        topicList.clear();
        if (topicListEntity.getTopics() != null) {
            topicList.addAll(topicListEntity.getTopics());
        }
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * A failed list load shows nothing here, and the current-topic callbacks below are unused by
     * this screen.
     */
    @Override
    public void getTopicListError(int exception) {
    }

    @Override
    public void getCurrentTopicSuccess(Topic topic) {
    }

    @Override
    public void getCurrentTopicError(int exception) {
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showServerError(int code) {
        ToasUtil.showCenterToast("系统异常，请重试");
    }

    @Override
    public void showNetError() {
        ToasUtil.showCenterToast("网络异常，请检查网络!");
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
    protected void onDestroy() {
        // Cancels the presenter's pending work before the activity's own teardown in
        // super.onDestroy.
        listPresenter.cancleAll();
        super.onDestroy();
    }
}
