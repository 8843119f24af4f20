/*
 * Shows a popup listing the gifts received in one broadcast, along with totals for diamonds and
 * senders, and loads the list page by page through LiveGiftPresenter, for which this window is
 * also the callback view. Construction inflates and binds the layout, attaches the adapter to a
 * shared list, and requests the first 20 records with an empty key. Scrolling to the bottom
 * requests the next page using the key of the last record held. The loading flag is raised before
 * each request and cleared in every success and error callback, so a second request never starts
 * while one is still pending.
 */
package com.beltavex.archeryplus.dialog.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.GiftRecordAdapter;
import com.beltavex.archeryplus.entity.gift.LiveGift;
import com.beltavex.archeryplus.entity.gift.LiveGiftEntity;
import com.beltavex.archeryplus.presenter.LiveGiftPresenter;
import com.beltavex.archeryplus.presenter.impl.LiveGiftPresenterImpl;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.view.LiveGiftLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.DividerItemDecorationWithColor;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordListWindow extends PopupWindow implements LiveGiftLoadView{

    @BindView(R.id.diamond)
    TextView diamond;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private Context context;
    GiftRecordAdapter adapter;
    /**
     * Backing list shared with the adapter. Each page is appended and the list is never cleared,
     * so the adapter shows every record loaded so far.
     */
    private List<LiveGift> list=new ArrayList<>();
    private String broadcastId;
    /**
     * Paging cursor sent with each request: empty for the first page, then the key of the last
     * record in the list after each successful load.
     */
    private String key="";
    /** True while a page request is pending. */
    private boolean loading=false;


    /**
     * initPop must run before intiGiftList, because the latter uses recyclerView, which
     * ButterKnife.bind assigns.
     */
    public GiftRecordListWindow(Activity context,String broadcastId) {
        super(context);
        this.context=context;
        this.broadcastId=broadcastId;
        initPop();
        intiGiftList();
    }

    private void initPop() {
        View view=LayoutInflater.from(context).inflate(R.layout.live_giftlist_pop,null);
        ButterKnife.bind(this,view);
        setContentView(view);
        setWidth(ScreenInfo.getScreenWidth(context)-ScreenInfo.dip2px(context,32));
        setHeight(ScreenInfo.dip2px(context,231));
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    private void intiGiftList() {
        adapter=new GiftRecordAdapter(context,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecorationWithColor decoration=new DividerItemDecorationWithColor(Color.parseColor("#858690"));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // The presenter is captured by the scroll listener, so every later page request goes
        // through this same instance and reports back to this window.
        final LiveGiftPresenter giftPresenter = new LiveGiftPresenterImpl(this);
        // The flag is raised before the first request, so a scroll event that arrives before the
        // response cannot start a duplicate request.
        loading=true;
        giftPresenter.getLiveGift(broadcastId,key,20);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll-state change while at the bottom requests the next page with the
                // current key, unless a previous request has not yet returned.
                if (isScrollToBottom(recyclerView) && !loading){
                    loading=true;
                    giftPresenter.getLiveGift(broadcastId,key,20);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }


    /**
     * Compares the visible height plus the scrolled distance with the total content height. For
     * example, extent 500, offset 1500 and range 2000 give 2000 >= 2000, which is true; with
     * offset 1400 the sum is 1900, which is false.
     */
    protected boolean isScrollToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >=
                recyclerView.computeVerticalScrollRange();
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * The error callbacks only clear the flag, so the next scroll at the bottom retries with the
     * same key.
     */
    @Override
    public void showNetError() {
        loading=false;

    }

    @Override
    public void showServerError(int code) {
        loading=false;

    }

    @Override
    public void showTips(String string) {

    }

    /**
     * An empty or null page leaves the list and the key unchanged but still refreshes both totals.
     * For example, a first page of 20 records makes the key equal the twentieth record's key, and
     * the next bottom scroll sends that key.
     */
    @Override
    public void getLiveGiftSuccess(LiveGiftEntity entity) {
        loading=false;
        if (entity.getGifts() != null && entity.getGifts().size() > 0) {
            list.addAll(entity.getGifts());
        }
        if (list.size()>0){
            key=list.get(list.size()-1).getKey();
        }
        adapter.notifyDataSetChanged();
        diamond.setText(String.valueOf(entity.getDiamonds()));
        person.setText(String.valueOf(entity.getSender()));
    }

    @Override
    public void getLiveGiftError(int code) {
        loading=false;

    }

    @Override
    public void resetPage() {

    }
}
