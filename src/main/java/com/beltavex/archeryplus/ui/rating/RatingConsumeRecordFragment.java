/*
 * Shows a paged list of rating consumption records, held as Long values, in a RecyclerView with
 * pull-to-refresh and load-more. afterBindView wires the presenter, the adapter over the shared
 * recordList, the refresh listener and a PagerManager for the error and empty pages. Every request
 * passes the cursor in key and a page size of 20. getRatingConsumeSuccess receives each page: it
 * replaces the list when key is empty and otherwise appends. It then moves key to the last record
 * as the cursor for the next request.
 */
package com.beltavex.archeryplus.ui.rating;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.rating.RatingConsumeRecordAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.presenter.PayRecordPresenter;
import com.beltavex.archeryplus.presenter.impl.RatingConsumePresentImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.RatingConsumeLoadView;

import java.util.ArrayList;
import java.util.List;

public class RatingConsumeRecordFragment extends BaseFragment implements RatingConsumeLoadView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;


    /**
     * Read from the "type" argument in onCreate; stays 0 when there are no arguments or no such
     * entry.
     */
    private int type;
    /**
     * Backing list handed to the adapter; it is only cleared and appended in place, never
     * reassigned, so the adapter keeps seeing the current data.
     */
    private List<Long> recordList = new ArrayList<>();
    RatingConsumeRecordAdapter recordAdapter;
    /**
     * Paging cursor: empty means "first page", otherwise the String form of the last record
     * loaded.
     */
    private String key = "";
    private PayRecordPresenter payRecordPresenter;
    private PagerManager pagerManager;


    /**
     * Stores type in the arguments Bundle so the framework restores it when it recreates the
     * fragment; onCreate reads it back.
     */
    public static RatingConsumeRecordFragment getInstance(int type) {
        RatingConsumeRecordFragment fragment = new RatingConsumeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_rating_pay_record;
    }

    @Override
    public void afterBindView() {
        // The presenter must exist before the refresh and reload listeners below can fire, since
        // all of them call it.
        payRecordPresenter = new RatingConsumePresentImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new RatingConsumeRecordAdapter(getContext(), recordList);
        recyclerView.setAdapter(recordAdapter);

        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Clearing the cursor makes the next success callback wipe the list before adding
                // the new first page.
                key = "";
                payRecordPresenter.getPayRecord(key, 20);
                stopRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                super.onLoadMore(isPullUp);
                // Load-more reuses the current cursor, so the request continues after the last
                // record already shown.
                payRecordPresenter.getPayRecord(key, 20);
                stopLoadMore(refreshLayout);
            }
        });

        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, refreshLayout, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                // Retrying from an error page repeats the request with whatever cursor was current
                // when it failed.
                payRecordPresenter.getPayRecord(key, 20);
            }
        });

        initRefreshView(refreshLayout, true, true);
    }


    public void resetPage() {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int code) {
        pagerManager.showServerError();
    }

    @Override
    public void getRatingConsumeSuccess(List<Long> list) {
        // Example: key "" and list [9, 7] give recordList [9, 7] and key "7". A later load-more
        // returning [4] gives [9, 7, 4] and key "4". An empty or null first page leaves the list
        // empty and shows the no-content page. An empty later page keeps the rows and key
        // unchanged.
        if (TextUtils.isEmpty(key)) {
            recordList.clear();
        }
        if (list != null && list.size() > 0) {
            recordList.addAll(list);
        }
        if (recordList.size() > 0) {
            key = String.valueOf(recordList.get(recordList.size() - 1));
            pagerManager.reset();
        } else {
            key = "";
            pagerManager.showNoContent(R.mipmap.page_no_record, "暂无记录");
        }

        recordAdapter.notifyDataSetChanged();
    }
}
