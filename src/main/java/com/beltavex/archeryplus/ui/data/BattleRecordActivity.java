/*
 * Lists the user's battle history, optionally filtered by bow, with pull-to-refresh and load-more
 * paging. BattlePresenter fetches pages and reports back through getBattleSuccess, which clears
 * the list for page 0 and appends otherwise. It then tells PagerManager to show either the list or
 * an empty notice. Network and server errors switch PagerManager to its error pages, whose reload
 * asks again. Tapping a row opens the battle detail route with that battle's id.
 */
package com.beltavex.archeryplus.ui.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.BattleRecordAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.battle.BattleHistory;
import com.beltavex.archeryplus.entity.battle.BattleHistoryEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BattlePresenter;
import com.beltavex.archeryplus.presenter.impl.BattlePresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.BattleHistoryView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 对抗记录
 */
public class BattleRecordActivity extends BaseActivity implements BattleHistoryView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    private PagerManager pagerManager;
    /**
     * pageStart holds the last page number confirmed by getBattleSuccess; every request asks for
     * 20 items.
     */
    private int pageStart = 0, pageSize = 20;
    /**
     * bowFilter is the bow sent with every request, or null when every bow is wanted.
     */
    private String bow, bowFilter;
    private BattlePresenter battlePresenter;
    List<BattleHistory> historyList = new ArrayList<>();
    BattleRecordAdapter recordListAdapter;

    /**
     * Starts the screen with the bow label to filter on, which afterCreate reads back.
     */
    public static void go(Context context, String bow) {
        Intent intent = new Intent(context, BattleRecordActivity.class);
        intent.putExtra("bow", bow);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_record;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        bowFilter = getIntent().getStringExtra("bow");
        // The "全部" label is not sent as a bow; null is passed in its place.
        if ("全部".equals(bowFilter)) {
            bowFilter = null;
        }
        battlePresenter = new BattlePresenterImpl(this);
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(this, root, refreshLayout, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                // Reload on the error page asks again with the bow filter.
                battlePresenter.getBattleHistory(bowFilter, pageSize, pageStart);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(20, true, ContextCompat.getColor(getContext(), R.color.line_gray)));

        recordListAdapter = new BattleRecordAdapter(getContext(), historyList);
        recyclerView.setAdapter(recordListAdapter);
        initRefreshView(refreshLayout, false, true);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Pull-down always asks for page 0, so a successful reply replaces the list. The
                // refresh indicator is stopped right after the request is sent, not when the reply
                // arrives.
                battlePresenter.getBattleHistory(bowFilter, pageSize, 0);
                stopRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Load more asks for the page after the last confirmed one. For example, after
                // page 0 it asks for page 1, and getBattleSuccess then records 1. Because
                // pageStart only moves on success, a failed load asks for the same page again next
                // time.
                battlePresenter.getBattleHistory(bowFilter, pageSize, pageStart + 1);
                stopLoadMore(refreshLayout);
            }
        });
        // The initial load asks for page 0.
        battlePresenter.getBattleHistory(bowFilter, pageSize, pageStart);
        recordListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen by its ARouter path, passing the id of the battle at the
                // tapped position in historyList.
                ARouter.getInstance()
                        .build("/battle/record/detail")
                        .withString("battleId", historyList.get(position).getBattleId())
                        .navigation(getContext());
            }
        });
    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showLoginDialog() {

    }

    @Override
    public void getBattleSuccess(int pageStart, BattleHistoryEntity entity) {
        // pageStart is taken from the reply, so the next load-more builds on the page actually
        // received.
        this.pageStart = pageStart;
        // Page 0 replaces the list and later pages append. A null or empty battle list appends
        // nothing.
        if (pageStart == 0) {
            historyList.clear();
        }
        if (entity.getBattles() != null && entity.getBattles().size() > 0) {
            historyList.addAll(entity.getBattles());
        }
        recordListAdapter.notifyDataSetChanged();
        // An empty page 0 shows the empty notice. On a later page, rows already loaded keep the
        // list showing.
        if (historyList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent("暂无记录");
        }
    }

    @Override
    public void getBattleError(int returnCode) {

    }

    @Override
    public void getOtherBattleSuccess(BattleHistoryEntity entity) {

    }

    @Override
    public void getOtherBattleError(int returnCode) {

    }

    @Override
    public void resetPage() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }

    @Override
    public void showNetError() {
        // The error page comes from PagerManager, and its reload repeats the request for the
        // current page.
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int returnCode) {
        pagerManager.showServerError();
    }
}
