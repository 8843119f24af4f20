/*
 * Shows one bow category's training records as a paged list. afterCreate reads the category from
 * the intent that go() builds, wires the adapter and a scroll listener, and requests page 0
 * through the history presenter. The presenter answers through the TrainHistoryLoadView callbacks.
 * loading and noMore gate the scroll listener, so only one next-page request is out at a time and
 * none follows a short page.
 */
package com.beltavex.archeryplus.ui.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.data.train.TrainHistoryEntity;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.TrainHistoryPresent;
import com.beltavex.archeryplus.presenter.impl.TrainHistoryPresentImpl;
import com.beltavex.archeryplus.ui.data.train.TrainRecordAdapter;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.TrainHistoryLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * All my training records of one bow category (训练记录), page by page while scrolling; a row
 * opens the record's detail.
 */
public class TrainRecordActivity extends BaseActivity implements TrainHistoryLoadView {

    private RecyclerView recyclerView;
    private TextView empty;
    private TrainRecordAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged, never replaced.
     */
    private List<TrainRecord> list = new ArrayList<>();
    private TrainHistoryPresent historyPresent;
    private String bowCategory;
    /**
     * Index of the last page that loaded, counting from 0; the next scroll request asks for
     * pageStart + 1.
     */
    private int pageStart;
    private int pageSize = 20;
    /**
     * loading is true from a request until one of the callbacks clears it; noMore is set when a
     * page returns fewer than pageSize rows.
     */
    private boolean loading;
    private boolean noMore;

    public static void go(Context context, String bowCategory) {
        Intent intent = new Intent(context, TrainRecordActivity.class);
        intent.putExtra("bowCategory", bowCategory);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_train_record;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        bowCategory = getIntent().getStringExtra("bowCategory");
        recyclerView = findViewById(R.id.recycler_view);
        empty = findViewById(R.id.empty);
        ((TextView) findViewById(R.id.title)).setText(bowCategory);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(TrainRecordActivity.this);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TrainRecordAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ARouter.getInstance().build("/train/record/detail/").withSerializable("trainRecord", list.get(position)).navigation(getContext());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires many times during one fling; without the loading check, each
                // call would request the same next page again.
                if (!loading && !noMore && isScrollToBottom(recyclerView)) {
                    load(pageStart + 1);
                }
            }
        });
        historyPresent = new TrainHistoryPresentImpl(this);
        load(0);
    }

    private void load(int page) {
        loading = true;
        historyPresent.getTrainHistory(bowCategory, page, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        historyPresent.cancleAll();
    }

    @Override
    public void getTrainHistorySuccess(int page, TrainHistoryEntity trainHistoryEntity) {
        loading = false;
        pageStart = page;
        // Page 0 replaces the list, so a reload starts over; later pages are appended after the
        // rows already shown.
        if (page == 0) {
            list.clear();
        }
        List<TrainRecord> histories = trainHistoryEntity == null ? null : trainHistoryEntity.getHistories();
        // A short or missing page ends paging. With pageSize 20, a page of 20 keeps noMore false
        // and a page of 12 sets it true. An exactly full last page costs one more request, which
        // comes back empty.
        noMore = histories == null || histories.size() < pageSize;
        if (histories != null) {
            list.addAll(histories);
        }
        adapter.notifyDataSetChanged();
        // The empty view shows only when no rows at all are loaded, not when a later page comes
        // back empty.
        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getTrainHistoryError(int exception) {
        // Each failure callback clears loading so the next scroll can send another request;
        // pageStart still holds the last page that loaded.
        loading = false;
        showTips("加载失败，请重试");
    }

    @Override
    public void showServerError(int code) {
        loading = false;
        showTips("服务器异常，请重试");
    }

    @Override
    public void showNetError() {
        loading = false;
        showTips("网络异常，请检查网络");
    }

    @Override
    public void resetPage() {
        pageStart = 0;
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}
