/*
 * Shows a broadcast's gift record: a diamond total, a sender count and a list of gifts that loads
 * more pages as the user scrolls. afterBindView sets up the list and the presenter and asks for
 * the first page. Each reply arrives through getLiveGiftSuccess, which appends the gifts and
 * stores the key of the last gift as the cursor for the next request. The loading flag is shared
 * by the scroll listener and the reply callbacks, so only one scroll-triggered request is pending
 * at a time, and every success and error callback clears it. The broadcast id comes from the
 * arguments that getInstance sets.
 */
package com.beltavex.archeryplus.ui.live;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.GiftRecordAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.gift.LiveGift;
import com.beltavex.archeryplus.entity.gift.LiveGiftEntity;
import com.beltavex.archeryplus.presenter.LiveGiftPresenter;
import com.beltavex.archeryplus.presenter.impl.LiveGiftPresenterImpl;
import com.beltavex.archeryplus.view.LiveGiftLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.DividerItemDecorationWithColor;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordFragment extends BaseFragment implements LiveGiftLoadView{

    @BindView(R.id.diamond)
    TextView diamond;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private String broadcastId;
    private LiveGiftPresenter giftPresenter;
    /**
     * Backing list shared with the adapter. It is changed in place and never replaced, so
     * notifyDataSetChanged picks up the new items.
     */
    private List<LiveGift> list = new ArrayList<>();
    GiftRecordAdapter adapter;
    /**
     * Paging cursor. An empty value means the next reply starts a fresh list; otherwise it holds
     * the key of the last gift loaded and is sent to ask for the following page.
     */
    private String key = "";
    /**
     * True while a page request started from this list is awaiting its reply.
     */
    private boolean loading;

    public static GiftRecordFragment getInstance(String broadcastId){
        GiftRecordFragment fragment = new GiftRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("broadCastId", broadcastId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            broadcastId = getArguments().getString("broadCastId");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.live_giftlist_pop;
    }

    @Override
    public void afterBindView() {
        intiGiftList();
    }

    /**
     * Resets the cursor so the next reply replaces the list instead of appending to it. It does
     * nothing until afterBindView has created the presenter.
     */
    public void refresh(){
        if (giftPresenter != null){
            key = "";
            giftPresenter.getLiveGift(broadcastId, "", 20);
        }
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void getLiveGiftSuccess(LiveGiftEntity giftEntity) {
        loading = false;
        // An empty key marks a first page or a refresh, so the old items are dropped. For example,
        // after refresh the key is empty, so a list of 40 gifts is cleared and the 20 new ones
        // replace it.
        if (TextUtils.isEmpty(key)){
            list.clear();
        }
        if (giftEntity.getGifts() != null && giftEntity.getGifts().size()>0){
            list.addAll(giftEntity.getGifts());
        }
        // The cursor moves to the key of the last item; if the list stays empty, the key keeps its
        // old value.
        if (list.size()>0){
            key = list.get(list.size()-1).getKey();
        }

        adapter.notifyDataSetChanged();

        // The totals are taken from every reply, whether it is a first page or a later one.
        diamond.setText(String.valueOf(giftEntity.getDiamonds()));
        person.setText(String.valueOf(giftEntity.getSender()));
    }

    @Override
    public void getLiveGiftError(int code) {
        // Errors only release the loading flag, so the next scroll to the bottom retries with the
        // same key.
        loading = false;
    }

    @Override
    public void showServerError(int code) {
        loading = false;
    }

    @Override
    public void showNetError() {
        loading = false;
    }

    private void intiGiftList(){
        adapter = new GiftRecordAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecorationWithColor(Color.parseColor("#858690")));
        recyclerView.setAdapter(adapter);
        // The presenter is created only here, which is why refresh has no effect before the view
        // is bound.
        giftPresenter = new LiveGiftPresenterImpl(this);
        loading = true;
        giftPresenter.getLiveGift(broadcastId, key, 20);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked on every scroll state change; skipped while a request is still pending.
                if (!loading && isScrollToBottom(recyclerView)){
                    // The flag is set before the call, so further scroll-state changes during the
                    // same gesture cannot start a second request.
                    loading = true;
                    giftPresenter.getLiveGift(broadcastId, key, 20);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

}
