/*
 * Reads the ContestsBean passed as "contestBean", fills the shared header layout from it and loads
 * past videos for its contest id into a two-column grid. The request starts at the end of
 * afterCreate, after the adapter is attached. getMatchHistorySuccess refills the histories list in
 * place. A failed load only toasts and keeps whatever rows are shown.
 */
package com.beltavex.archeryplus.ui.match;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.match.MatchHistoryAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.history.LiveVideo;
import com.beltavex.archeryplus.entity.match.ContestsBean;
import com.beltavex.archeryplus.entity.match.MatchHistoryEntity;
import com.beltavex.archeryplus.presenter.impl.MatchHistoryPresenterImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.view.MatchHistoryLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事介绍（未开始的赛事）：封面、名称、主办方；“查看赛事介绍”打开介绍页；下方是往届视频（getMatchHistory）
 */
public class MatchIntroductionActivity extends BaseActivity implements MatchHistoryLoadView {

    private final List<LiveVideo> histories = new ArrayList<>();
    private MatchHistoryAdapter adapter;
    /**
     * Set once in afterCreate; the click handler and the history request both read it, so they
     * depend on the null check below having passed.
     */
    private ContestsBean contestBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_list_page;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // A missing extra gives null, and the activity then closes below.
        contestBean = (ContestsBean) getIntent().getSerializableExtra("contestBean");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no contest there is nothing to show or request, so the activity finishes before any
        // view reads the bean.
        if (contestBean == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(contestBean.getTitle());
        ImageUtils.load(this, contestBean.getCover(), (ImageView) findViewById(R.id.iv_cover));
        ((TextView) findViewById(R.id.tv_info)).setText(contestBean.getSponsor() == null ? ""
                : "主办方：" + contestBean.getSponsor().getUsername());
        // activity_match_list_page is also used by MatchingActivity, so tv_more is relabelled here
        // to act as the introduction link.
        TextView more = findViewById(R.id.tv_more);
        more.setText("查看赛事介绍");
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty introduction URL makes the click do nothing, with no message.
                if (!TextUtils.isEmpty(contestBean.getIntroductionUrl())) {
                    WebActivity.go(MatchIntroductionActivity.this, contestBean.getIntroductionUrl(), contestBean.getTitle());
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter holds the same histories list that the success callback refills.
        adapter = new MatchHistoryAdapter(this, histories);
        recyclerView.setAdapter(adapter);
        new MatchHistoryPresenterImpl(this).getMatchHistory(contestBean.getContestId());
    }

    @Override
    public void getMatchHistorySuccess(MatchHistoryEntity matchHistoryEntity) {
        // Clearing first makes a repeated load replace the grid; a null history list leaves it
        // empty.
        histories.clear();
        if (matchHistoryEntity.getHistories() != null) {
            histories.addAll(matchHistoryEntity.getHistories());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMatchHistoryFailed(int code, String mgs) {
        showToast("往届视频加载失败");
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
