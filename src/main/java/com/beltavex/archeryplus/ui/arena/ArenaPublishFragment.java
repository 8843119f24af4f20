/*
 * Shows a paged, pull-to-refresh list of arena records and opens a room's detail page when an item
 * is tapped. Pull-down resets to page 0, and load-more asks for the page after the last one
 * served. The presenter answers in getPublishRecordSuccess, which stores the page it served,
 * replaces the list for page 0 and appends for any other page. The list is shared by reference
 * with the adapter, so a refill needs only notifyDataSetChanged.
 */
package com.beltavex.archeryplus.ui.arena;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.arena.ArenaPublishEntity;
import com.beltavex.archeryplus.entity.arena.ArenaPublishRecord;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.ArenaPublishPresent;
import com.beltavex.archeryplus.presenter.impl.ArenaPublishPresentImpl;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaPublishAdapter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ArenaPublishView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:擂台记录
 */
public class ArenaPublishFragment extends BaseFragment implements ArenaPublishView, OnItemClickListener {

    private List<ArenaPublishRecord> list = new ArrayList<>();
    private ArenaPublishAdapter recordAdapter;
    private int type;

    private ArenaPublishPresent publishPresent;
    /**
     * The last page the presenter reported as served; load-more asks for this value plus one.
     */
    private int pageStart;
    /**
     * Number of records requested per page.
     */
    private int pageSize = 20;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;

    @Override
    public int getLayout() {
        return R.layout.fragment_arena_record;
    }

    @Override
    public void afterBindView() {
        publishPresent = new ArenaPublishPresentImpl(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new ArenaPublishAdapter(getContext(), list);
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10, 20));
        recyclerView.setAdapter(recordAdapter);

        // Refresh and load-more each stop their indicator right away, without waiting for the
        // reply.
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Page 0 makes the success callback clear the list before adding, so a refresh
                // replaces the records instead of appending them.
                pageStart = 0;
                publishPresent.getArenaPublish(pageStart, pageSize);
                stopRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
                // For example, once pages 0 and 1 have loaded, pageStart is 1 and this call asks
                // for page 2.
                publishPresent.getArenaPublish(pageStart + 1, pageSize);
            }
        });
        initRefreshView(refreshLayout, true, true);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void getPublishRecordSuccess(int pageStart, ArenaPublishEntity bean) {
        Loger.e(bean);
        // The page number is taken from the reply, so pageStart moves forward only when a page
        // actually arrives.
        this.pageStart = pageStart;
        if (pageStart == 0)
            list.clear();
        // A null record list adds nothing; on page 0 the list stays empty after the clear.
        if (bean.getArenas() != null)
            list.addAll(bean.getArenas());
        recordAdapter.notifyDataSetChanged();

    }

    @Override
    public void getPublishRecordError(int a) {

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
    public void showTips(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int a) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls cancleAll on the presenter once the view is destroyed.
        publishPresent.cancleAll();
    }

    @Override
    public void onItemClick(int pos) {
        // Opens the room detail route with the tapped record's room id; pos must be a valid index
        // into list.
        ARouter.getInstance()
                .build("/arena/room/detail/")
                .withInt("roomId", list.get(pos).getRoomId())
                .navigation(getContext());
    }
}
