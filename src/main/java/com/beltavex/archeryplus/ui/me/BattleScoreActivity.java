/*
 * Shows a paged list of battle records, either the current user's or, when a "userId" extra is
 * present, that user's. Pages of 10 are requested from BattlePresenter by the zero-based index
 * pageStart. Pull-to-refresh sets it back to 0, and load-more increments it while isAll is false.
 * Success callbacks clear the list for page 0, append the returned battles and set isAll when a
 * page does not hold exactly 10. PagerManager shows the no-content, network-error and server-error
 * pages, and its reload callback asks again for the page pageStart currently holds, with the
 * reload flag set.
 */
package com.beltavex.archeryplus.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.BattleRecordAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.battle.BattleHistory;
import com.beltavex.archeryplus.entity.battle.BattleHistoryEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BattlePresenter;
import com.beltavex.archeryplus.presenter.impl.BattlePresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BattleHistoryView;
import com.beltavex.archeryplus.widget.ScreenUtils;
import com.beltavex.archeryplus.widget.SpaceItemDecoration_black;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: 比赛记录
 */
public class BattleScoreActivity extends BaseActivity implements BattleHistoryView, OnItemClickListener, PagerManager.OnReloadListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.title)
    TextView titleView;

    private BattleRecordAdapter battleRecordAdapter;

    private List<BattleHistory> battleList = new ArrayList<>();
    private BattlePresenter battlePresenter;
    /**
     * True once a response held anything other than exactly 10 battles, and from then on load-more
     * stops asking for further pages.
     */
    private boolean isAll;
    /**
     * Shared by refresh, load-more and reload, and getOtherBattleSuccess reads it to decide
     * whether to clear the list.
     */
    private int pageStart = 0;

    private String userId;
    private PagerManager pagerManager;
    /**
     * Set by reload() and cleared by every success or error callback.
     */
    boolean reload;

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageStart = 0;
            if (TextUtils.isEmpty(userId)) {
                battlePresenter.getBattleHistory(10, pageStart);
            } else {
                battlePresenter.getOtherBattleHistory(userId, 10, pageStart);
            }
        }
    };

    /**
     * A null or empty userId opens the current user's records, and any other value opens that
     * user's records.
     */
    public static void go(Context context, String userId) {
        Intent intent = new Intent(context, BattleScoreActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_score;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        pagerManager = new PagerManager();
        // Passes this activity as PagerManager's reload listener, with root and content as the
        // views it manages.
        pagerManager.setUpWithContent(this, root, content, this);
        userId = getIntent().getStringExtra("userId");
        // With no userId the adapter gets false and the default title stays. Otherwise the title
        // changes and the adapter gets true.
        if (TextUtils.isEmpty(userId)) {
            battleRecordAdapter = new BattleRecordAdapter(this, battleList, false);
        } else {
            titleView.setText("Ta的历史战绩");
            battleRecordAdapter = new BattleRecordAdapter(this, battleList, true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration_black(this, (int) ScreenUtils.dpToPx(this, 8), getResources().getColor(R.color.appbgcolor)));
        recyclerView.setAdapter(battleRecordAdapter);
        battlePresenter = new BattlePresenterImpl(this);
        battleRecordAdapter.setOnItemClickListener(this);
        initRefreshView(refreshLayout, true);
        // Picks the listener that calls the same presenter method reload() uses, so refresh,
        // load-more and reload all read one data source.
        if (TextUtils.isEmpty(userId)) {
            setLoadListener();
        } else {
            setOtherLoadListener();
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        removeStack(this);
    }

    /**
     * 列表自定义滚动监听
     */
    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Example: after pages 0 and 1 each returned 10 battles, pageStart becomes 2 and
                // page 2 is requested. stopLoadMore runs at once instead of waiting for the
                // response.
                if (!isAll) {
                    pageStart++;
                    Loger.e("滑动到底部");
                    battlePresenter.getBattleHistory(10, pageStart);
                }
                stopLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Page 0 makes the success callback clear the list before appending, so a refresh
                // replaces the old rows.
                pageStart = 0;
                Loger.e("滑动到底部");
                battlePresenter.getBattleHistory(10, pageStart);
                stopRefresh(refreshLayout);
            }
        });
    }

    /**
     * Same flow as setLoadListener, but every request carries userId and fetches that user's
     * history.
     */
    public void setOtherLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                if (!isAll) {
                    pageStart++;
                    Loger.e("滑动到底部");
                    battlePresenter.getOtherBattleHistory(userId, 10, pageStart);
                }
                stopLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageStart = 0;
                Loger.e("滑动到底部");
                battlePresenter.getOtherBattleHistory(userId, 10, pageStart);
                stopRefresh(refreshLayout);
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
    public void getBattleSuccess(int pageStart, BattleHistoryEntity battleHistoryEntity) {
        // Any success ends a pending reload.
        reload = false;
        // The pageStart parameter here hides the field, so clearing follows the page the presenter
        // reports rather than the current field value.
        pagerManager.reset();
        if (pageStart == 0)
            battleList.clear();
        // Example: 10 battles leaves isAll false, and the next load-more asks for the following
        // page. 7 battles or a null list sets isAll true, and a null list appends nothing.
        if (battleHistoryEntity.getBattles() == null || battleHistoryEntity.getBattles().size() != 10) {
            isAll = true;
        } else {
            isAll = false;
        }
        if (battleHistoryEntity.getBattles() != null) {
            battleList.addAll(battleHistoryEntity.getBattles());
        }
        battleRecordAdapter.notifyDataSetChanged();
        // An empty list after the merge shows the no-content page instead of a blank list.
        if (battleList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent(R.mipmap.page_no_record, "~暂无记录");
        }
    }

    /**
     * There is no page argument, so the list is cleared according to the field pageStart at the
     * moment the response arrives.
     */
    @Override
    public void getOtherBattleSuccess(BattleHistoryEntity battleHistoryEntity) {
        reload = false;
        pagerManager.reset();
        if (pageStart == 0)
            battleList.clear();
        if (battleHistoryEntity.getBattles() == null || battleHistoryEntity.getBattles().size() != 10) {
            isAll = true;
        } else {
            isAll = false;
        }
        if (battleHistoryEntity.getBattles() != null) {
            battleList.addAll(battleHistoryEntity.getBattles());
        }
        battleRecordAdapter.notifyDataSetChanged();
        if (battleList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent(R.mipmap.page_no_record, "~暂无记录");
        }
    }

    /**
     * Failures leave the list, pageStart and isAll unchanged and only clear a pending reload.
     */
    @Override
    public void getBattleError(int errorCode) {
        resetPageStart();
    }

    @Override
    public void getOtherBattleError(int errorCode) {
        resetPageStart();
    }

    @Override
    public void showTips(String message) {
        // A message from the presenter also ends a pending reload before it appears in a snackbar
        // anchored to the list.
        resetPageStart();
        showSnackBar(recyclerView, message);
    }

    @Override
    public void showLoginDialog() {
        resetPageStart();
    }

    /**
     * Ends a pending reload when a request fails. pageStart stays, so the error page's reload asks
     * again for the page that failed. Example: a reload at page 3 that fails leaves pageStart at 3.
     */
    private void resetPageStart() {
        if (reload) {
            reload = false;
        }
    }

    @Override
    public void resetPage() {

    }


    @Override
    public void onItemClick(int position) {
        // The position is used directly as an index into battleList, so it must match the order
        // the adapter shows.
        BattleDetailActivity.go(this, battleList.get(position).getBattleId());
    }

    @Override
    public void reload() {
        // Sets the flag before the request; an error callback clears it and keeps the current page.
        reload = true;
        if (TextUtils.isEmpty(userId)) {
            battlePresenter.getBattleHistory(10, pageStart);
        } else {
            battlePresenter.getOtherBattleHistory(userId, 10, pageStart);
        }
    }

    @Override
    public void showNetError() {
        // The error code is not used. Both network and server failures only swap in PagerManager's
        // error pages.
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int code) {
        pagerManager.showServerError();
    }
}
