/*
 * Shows the user's pay records in a pull-to-refresh list that pages by cursor. Each request goes
 * to PayRecordPresenterImpl with a key and 20, and the answer comes back through
 * getPayRecordSuccess or the error callbacks. The shared key field drives paging: an empty key
 * fetches a first page that replaces the list, and any other key appends to it. The loading flag
 * stops bottom-scroll requests from overlapping, and PagerManager swaps the content for error or
 * empty views.
 */
package com.beltavex.archeryplus.ui.pay;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.PayRecordAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.pay.PayRecord;
import com.beltavex.archeryplus.entity.pay.PayRecordEntity;
import com.beltavex.archeryplus.presenter.PayRecordPresenter;
import com.beltavex.archeryplus.presenter.impl.PayRecordPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.PayRecordLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class PayRecordFragment extends BaseFragment implements PayRecordLoadView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Paging cursor: null or empty asks for the first page; after a non-empty result it holds the
     * key of the last record in payRecordList.
     */
    private String key;
    /**
     * Set true by a bottom-scroll request; cleared by success and by the network and server error
     * callbacks.
     */
    private boolean loading;
    private PayRecordPresenter recordPresenter;
    private List<PayRecord> payRecordList = new ArrayList<>();
    private PayRecordAdapter recordAdapter;
    PagerManager pagerManager;
    @Override
    public int getLayout() {
        return R.layout.fragment_pay_record;

    }

    @Override
    public void afterBindView() {
        pagerManager = new PagerManager();
        // The reload callback reads recordPresenter only when it runs, so building the presenter
        // after this setup works as long as no reload fires before that assignment.
        pagerManager.setUpWithContent(getContext(), root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                if (payRecordList.size() == 0) {
                    recordPresenter.getPayRecord("", 20);
                } else {
                    recordPresenter.getPayRecord(key, 20);
                }
            }
        });
        recordPresenter = new PayRecordPresenterImpl(this);
        initRefreshView(refreshLayout, false, true);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Emptying the key makes getPayRecordSuccess replace the list instead of
                // appending. The indicator is stopped as soon as the request is sent, not when the
                // answer arrives.
                key = "";
                recordPresenter.getPayRecord(key, 20);
                stopRefresh(refreshLayout);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reaching the bottom loads the next page, unless a previous request has not yet
                // returned.
                if (isScrollToBottom(recyclerView) && !loading) {
                    loading = true;
                    if (payRecordList.size() == 0) {
                        recordPresenter.getPayRecord("", 20);
                    } else {
                        recordPresenter.getPayRecord(key, 20);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(20, true, ContextCompat.getColor(getContext(), R.color.line_gray)));
        recordAdapter = new PayRecordAdapter(getContext(), payRecordList);
        recyclerView.setAdapter(recordAdapter);
        // First load; key is still null here, which TextUtils.isEmpty treats as empty, so the
        // answer replaces the list.
        recordPresenter.getPayRecord("", 20);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showNetError() {
        // Clearing loading lets the next bottom scroll try again.
        loading = false;
        pagerManager.showNetworkError();

    }

    @Override
    public void showServerError(int errorcode) {
        loading = false;
        pagerManager.showServerError();

    }

    @Override
    public void getPayRecordSuccess(PayRecordEntity payRecords) {
        loading = false;
        // Example: the first 20 records arrive with key empty, so the list is cleared and filled
        // and key becomes record 20's key; the next scroll sends that key and the following page
        // is appended. If a later page comes back empty, the list and key stay unchanged, so the
        // next scroll sends the same key again.
        if (TextUtils.isEmpty(key)) {
            payRecordList.clear();
        }
        if (payRecords.getPurchases() != null && payRecords.getPurchases().size() > 0) {
            payRecordList.addAll(payRecords.getPurchases());
        }
        // A fresh load that leaves the list empty shows the empty-state message and resets the
        // key; any rows at all call pagerManager.reset instead.
        if (payRecordList.size() > 0) {
            key = payRecordList.get(payRecordList.size() - 1).getKey();
            pagerManager.reset();
        } else {
            pagerManager.showNoContent("暂无记录");
            key = "";
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPayRecordError(int errorcode) {

    }
}
