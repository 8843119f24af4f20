/*
 * Lists the user's bounty history page by page, with pull-to-refresh, load-more and a retry from
 * the error page. Every load goes through recordPresent.getBountyRecord(pageStart, pageSize), and
 * the result comes back to getBountyRecordSuccess. That method reads the pageStart field to decide
 * whether to replace or extend the shared list. Network and server errors show PagerManager state
 * pages, whose reload repeats the request for the current page. The RefreshEvent subscription made
 * in afterCreate is removed in onDestroy.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.bounty.BountyHistory;
import com.beltavex.archeryplus.entity.bounty.BountyRecordEntity;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BountyRecordPresent;
import com.beltavex.archeryplus.presenter.impl.BountyRecordPresentImpl;
import com.beltavex.archeryplus.ui.bounty.adapter.MineBountyAdapter;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BountyRecordView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BountyRecordActivity extends BaseActivity implements BountyRecordView {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * History rows shown by the adapter; a tap passes them to the detail screen.
     */
    ArrayList<BountyHistory> list = new ArrayList<>();
    MineBountyAdapter bountySeasonAdapter;
    private BountyRecordPresent recordPresent;
    /**
     * Starts at 0. It is raised before each load-more request and set back to 0 by a
     * RefreshEvent or a pull-to-refresh.
     */
    private int pageStart;
    private int pageSize = 20;
    private PagerManager pagerManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_bounty;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, refreshLayout, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                // The retry asks for the same page again, since pageStart already holds the page
                // that was being loaded.
                recordPresent.getBountyRecord(pageStart, pageSize);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(20, true, ContextCompat.getColor(getContext(), R.color.gray_line)));
        bountySeasonAdapter = new MineBountyAdapter(this, list);
        recordPresent = new BountyRecordPresentImpl(this);
        recyclerView.setAdapter(bountySeasonAdapter);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                stopRefresh(refreshLayout);
                // Pull-to-refresh starts again from page 0, which replaces the list.
                pageStart = 0;
                recordPresent.getBountyRecord(pageStart, pageSize);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The pre-increment sends the next page number and stores it, so the success
                // handler sees a nonzero pageStart and appends. After page 0, the first load-more
                // requests page 1 and keeps the existing 20 rows.
                recordPresent.getBountyRecord(++pageStart, pageSize);
                stopLoadMore(refreshLayout);
            }
        });
        initRefreshView(refreshLayout, false, false);
        bountySeasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the whole list plus the tapped position to the detail activity.
                BountyRecordDetailActivity.go(getContext(), list, position);
            }
        });
        // Loads page 0. EventBus registration follows it, so a RefreshEvent can only arrive once
        // recordPresent exists.
        recordPresent.getBountyRecord(pageStart, pageSize);
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showNetError() {
        // Both error pages come from PagerManager; their reload runs the listener set in
        // afterCreate.
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int errCode) {
        pagerManager.showServerError();
    }

    @Override
    public void showTips(String content) {
        ToasUtil.showCenterToast(content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        pageStart = 0;
        recordPresent.getBountyRecord(pageStart, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops RefreshEvent delivery, then calls the presenter's cancleAll.
        EventBus.getDefault().unregister(this);
        recordPresent.cancleAll();
    }

    @Override
    public void getBountyRecordSuccess(BountyRecordEntity bountyRecordEntity) {
        // Uses the field, not anything in the response: page 0 replaces the rows and any other
        // page appends. Null histories add nothing.
        if (pageStart == 0)
            list.clear();
        if (bountyRecordEntity.getHistories() != null)
            list.addAll(bountyRecordEntity.getHistories());
        // If the list is still empty after this load, the no-content page appears with a fixed
        // message; otherwise the normal content is restored.
        if (list.size() > 0)
            pagerManager.reset();
        else
            pagerManager.showNoContent("暂无记录");
        bountySeasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetPage() {

    }


}
