/*
 * A right-side popup list of bounty challenge rankings that fetches further pages from a
 * BountyRankPresentImpl when scrolled to the bottom. The window acts as the presenter's view:
 * requests are sent from the constructor and the scroll listener, and replies come back through
 * getBountyRankSuccess, which records the page marker and fills the list. The loading flag guards
 * these paths. It is set before each request and cleared on success, on network or server error,
 * and on dismiss. Tapping a row selects it, remembers its position for update, and reports it to
 * an optional OnPlayListener.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.entity.bounty.BountyRankEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BountyRankPresent;
import com.beltavex.archeryplus.presenter.impl.BountyRankPresentImpl;
import com.beltavex.archeryplus.ui.bounty.adapter.BountyVideoRankAdapter;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BountyRankView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class BountyChallengeUserWindow extends PopupWindow implements BountyRankView {
    private int pageSize = 20;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The window's own list, handed to the adapter; each change to it is followed by an adapter
     * notify call. The constructor parameter of the same name shadows this field, which is why the
     * code writes this.rankList.
     */
    private List<BountyRank> rankList = new ArrayList<>();
    private final BountyVideoRankAdapter bountyVideoRankAdapter;
    private final BountyRankPresent rankPresent;
    /**
     * Page marker taken from the type of the last successful reply; the next request asks for
     * pageStart + 1.
     */
    private int pageStart;
    private boolean loading;
    private OnPlayListener onPlayListener;
    /**
     * Position of the last tapped row. It stays 0 until a tap, which matches the initial
     * selection, and update writes to this slot.
     */
    private int position;

    public BountyChallengeUserWindow(Context context, final String challenge_id, boolean isSearchIncome, final BountyRankEntity rankList) {
        super(context);

        View v = LayoutInflater.from(context).inflate(R.layout.window_bounty_challenge_user, null);
        ButterKnife.bind(this,v);
        setContentView(v);

        setAnimationStyle(R.style.rightDialogWindowAnim);
        setWidth(ScreenInfo.dip2px(context,220));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(5,20));
        bountyVideoRankAdapter = new BountyVideoRankAdapter(context,this.rankList);
        recyclerView.setAdapter(bountyVideoRankAdapter);


        rankPresent = new BountyRankPresentImpl(BountyChallengeUserWindow.this);
        bountyVideoRankAdapter.setSelectPosition(0);


        // A null entity or list leaves the window empty until scrolling triggers a load. An
        // initial list of exactly 20 entries, a full page, requests page 1 at once, since
        // pageStart is still 0. A shorter list is shown as it is, and with loading still false,
        // scrolling can still request more.
        if(rankList!=null&&rankList.getRanklist()!=null){
            this.rankList.addAll(rankList.getRanklist());
            if(rankList.getRanklist().size()==20){
                loading = true;
                rankPresent.getBountyRankVideo(challenge_id,0,pageStart+1,pageSize,1);
            }else {
                bountyVideoRankAdapter.notifyDataSetChanged();
            }

        }




        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Loger.e(BountyChallengeUserWindow.this.rankList.size()+"scrollToBottom"+isScrollToBottom(recyclerView));
                // onScrolled fires repeatedly while at the bottom, so no new page is requested
                // while one is still loading.
                if (isScrollToBottom(recyclerView) && !loading) {
                    loading = true;
                    // With entries present the request asks for pageStart + 1. An empty list asks
                    // for 0 instead, and getBountyRankSuccess clears the list whenever it receives
                    // type 0.
                    if(BountyChallengeUserWindow.this.rankList.size()>0) {
                        rankPresent.getBountyRankVideo(challenge_id,0, pageStart + 1, pageSize,1);
                    }else {
                        rankPresent.getBountyRankVideo(challenge_id,0,0, pageSize,1);
                    }
                }
            }
        });

        bountyVideoRankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bountyVideoRankAdapter.setSelectPosition(position);
                BountyChallengeUserWindow.this.position = position;
                if(onPlayListener!=null){
                    onPlayListener.onPlay(position, BountyChallengeUserWindow.this.rankList.get(position));
                }
            }
        });
        BountyChallengeUserWindow.this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Cancels outstanding presenter requests and clears loading, so scrolling can send
                // requests again after the window is reopened.
                rankPresent.cancleAll();
                loading = false;
            }
        });
    }
    /**
     * True when the visible extent plus the scroll offset reaches the total range. With a range of
     * 1000 and an extent of 400, an offset of 600 gives 1000 >= 1000.
     */
    protected boolean isScrollToBottom(RecyclerView recyclerView) {
        if(recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void getBountyRankSuccess(int type, BountyRankEntity rankList) {
        Loger.e("window",rankList);
        // type is kept as pageStart for the next request. Type 0 marks a fresh first page, so it
        // replaces the list instead of appending to it.
        pageStart = type;
        loading = false;
        if(type==0){
            this.rankList.clear();
        }
        if(rankList.getRanklist()!=null&&rankList.getRanklist().size()>0){
            this.rankList.addAll(rankList.getRanklist());
        }
        bountyVideoRankAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSeasonRankSuccess(int mode, BountyRankEntity rankList) {

    }

    @Override
    public void showNetError() {
        loading = false;

    }

    @Override
    public void showServerError(int code) {
        loading = false;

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
    public void resetPage() {

    }

    public interface OnPlayListener{
        void onPlay(int position, BountyRank bountyRank);
    }

    public void setOnPlayListener(OnPlayListener onPlayListener){
        this.onPlayListener = onPlayListener;
    }

    public void update(BountyRank item) {
        // Replaces the entry at the last tapped position, or 0 if no row was tapped, and redraws
        // only that row. On an empty list, set throws.
        rankList.set(position,item);
        bountyVideoRankAdapter.notifyItemChanged(position);
    }
}
