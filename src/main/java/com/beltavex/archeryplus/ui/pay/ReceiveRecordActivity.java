/*
 * Lists the gifts the user has received, paging through GiftRecordPresenterImpl with a cursor key
 * and 20. Requests come from the first load, pull-down refresh, PagerManager's reload callback,
 * reaching the list bottom, and the refresh view's load-more. Every answer lands in
 * getGiftRecordListSuccess or the error callbacks. An empty key fetches a first page that replaces
 * giftList, and any other key appends to it. The scroll and load-more paths share the loading
 * flag, so they do not both send the same page.
 */
package com.beltavex.archeryplus.ui.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.ReceiveRecordAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.gift.ReceiveGift;
import com.beltavex.archeryplus.entity.gift.ReceiveGiftEntity;
import com.beltavex.archeryplus.presenter.GiftRecordPresenter;
import com.beltavex.archeryplus.presenter.impl.GiftRecordPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.GiftRecordLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class ReceiveRecordActivity extends BaseActivity implements GiftRecordLoadView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Cursor: null or empty asks for the first page; after a non-empty result it holds the key of
     * giftList's last entry.
     */
    private String key;
    /**
     * Set by the scroll and load-more paths; cleared by success and by the network and server
     * error callbacks.
     */
    private boolean loading;
    private GiftRecordPresenter recordPresenter;
    private List<ReceiveGift> giftList = new ArrayList<>();
    ReceiveRecordAdapter recordAdapter;
    PagerManager pagerManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_record;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(this, root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                // Emptying key here makes the answer replace the list rather than append to it.
                if (giftList.size() == 0) {
                    key = "";
                    recordPresenter.getReceiveGift("", 20);
                } else {
                    recordPresenter.getReceiveGift(key, 20);
                }

            }
        });
        recordPresenter = new GiftRecordPresenterImpl(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loading more happens both here at the bottom of the scroll and in onLoadMore
                // below; either is skipped while a previous request has not yet returned.
                if (isScrollToBottom(recyclerView) && !loading) {
                    loading = true;
                    if (giftList.size() == 0) {
                        key = "";
                        recordPresenter.getReceiveGift("", 20);
                    } else {
                        recordPresenter.getReceiveGift(key, 20);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(20, true, ContextCompat.getColor(getContext(), R.color.gray_line)));
        recordAdapter = new ReceiveRecordAdapter(this, giftList);
        recyclerView.setAdapter(recordAdapter);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // With key empty, the answer clears giftList first. Refresh neither checks nor
                // sets loading, and the indicator stops as soon as the request is sent.
                key = "";

                recordPresenter.getReceiveGift(key, 20);
                stopRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Shares the loading guard with the scroll listener, so a bottom scroll and a
                // load-more for the same cursor send only one request. stopLoadMore runs whether
                // or not a request went out.
                if (!loading) {
                    loading = true;
                    recordPresenter.getReceiveGift(key, 20);
                }
                stopLoadMore(refreshLayout);

            }
        });
        initRefreshView(refreshLayout, false, true);
        // First load; key is still null, which TextUtils.isEmpty counts as empty, so the answer
        // replaces the list.
        recordPresenter.getReceiveGift("", 20);

    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
        }
    }

    @Override
    public void showTips(String tips) {
        // Tips from the presenter appear as a centered toast.
        ToasUtil.showCenterToast(tips);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showNetError() {
        loading = false;
        pagerManager.showNetworkError();

    }

    @Override
    public void showServerError(int errorcode) {
        loading = false;
        pagerManager.showServerError();
    }

    @Override
    public void getGiftecordError(int errorcode) {

    }

    @Override
    public void getGiftRecordListSuccess(ReceiveGiftEntity receiveGifts) {
        Loger.e(receiveGifts);
        loading = false;
        // Example: giftList holds 20 gifts and key is gift 20's key; a page of 5 arrives, giftList
        // grows to 25 and key moves to gift 25's key. A fresh load that returns no gifts leaves
        // giftList empty, shows the empty-state message and resets key.
        if (TextUtils.isEmpty(key)) {
            giftList.clear();
        }
        if (receiveGifts.getGifts() != null && receiveGifts.getGifts().size() > 0) {
            giftList.addAll(receiveGifts.getGifts());
        }
        // pagerManager.reset is called whenever rows exist; the empty-state message appears only
        // when the list is empty.
        if (giftList.size() > 0) {
            key = giftList.get(giftList.size() - 1).getKey();
            pagerManager.reset();
        } else {
            pagerManager.showNoContent("暂无记录");
            key = "";
        }
        recordAdapter.notifyDataSetChanged();

    }
}
