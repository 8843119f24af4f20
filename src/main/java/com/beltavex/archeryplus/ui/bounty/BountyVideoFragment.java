/*
 * Shows a paged, pull-to-refresh list of bounties and opens the video screen for entries that have
 * finished attempts. Loading starts lazily, the first time the fragment is both prepared and
 * visible. A refresh requests start 0, and load-more requests one past the last successful start.
 * getBountyVideoSuccess records that start and clears the list when it is 0. A RefreshEvent posted
 * on the EventBus reloads the first page while the fragment's view exists.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.bounty.BountyVideo;
import com.beltavex.archeryplus.entity.bounty.BountyVideoEntity;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BountyVideoPresent;
import com.beltavex.archeryplus.presenter.impl.BountyVideoPresentImpl;
import com.beltavex.archeryplus.ui.bounty.adapter.BountyVideoAdapter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BountyVideoView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BountyVideoFragment extends LazyFragment implements BountyVideoView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;
    private BountyVideoPresent videoPresent;
    /**
     * pageStart holds the start of the last page that loaded successfully, not of the last one
     * requested.
     */
    private int pageStart, pageSize = 20;

    @Override
    public int getLayout() {
        return R.layout.fragment_bounty_video;
    }


    @Override
    protected void lazyLoad() {
        // Setting hasLoad makes the listener setup and the first refresh happen once, even if
        // visibility changes again later.
        if (!isPrepared || !isVisible || hasLoad) return;
        hasLoad = true;
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The indicator is stopped right away, rather than when the response arrives.
                stopRefresh(refreshLayout);
                pageStart = 0;
                videoPresent.getBountyVideo(pageStart, pageSize);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
                // Example: after a success for start 0 this asks for 1. If that fails, pageStart
                // stays 0, and the next load-more asks for 1 again.
                videoPresent.getBountyVideo(pageStart + 1, pageSize);
            }
        });
        // Fires onRefresh above, which loads the first page.
        refreshLayout.startRefresh();
    }

    @Override
    public void afterBindView() {
        videoPresent = new BountyVideoPresentImpl(this);
        initRefreshView(this.refreshLayout, true, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(15, 20));
        videoAdapter = new BountyVideoAdapter(getContext(), videoList);
        recyclerView.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BountyVideo rewardsBean = videoList.get(position);
                // Entries with no finished attempts ignore the tap. The extras use the keys read
                // by the activity's injector, and no video extra is sent, so the activity opens in
                // rank mode for this bounty id.
                if (rewardsBean.getFinishedCount() > 0) {
                    ARouter.getInstance().build("/bounty/end/video/")
                            .withString("id", rewardsBean.getId())
                            .withString("img", rewardsBean.getCover())
                            .withBoolean("current", rewardsBean.isCurrent())
                            .navigation(getContext());
                }
            }
        });

        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Skips pageStart; the success callback then sets it to 0 and clears the list.
        videoPresent.getBountyVideo(0, pageSize);
    }


    @Override
    public void onDestroyView() {
        videoPresent.cancleAll();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    List<BountyVideo> videoList = new ArrayList<>();
    private BountyVideoAdapter videoAdapter;

    @Override
    public void getBountyVideoSuccess(int start, BountyVideoEntity bountyVideoEntity) {
        Loger.e(bountyVideoEntity);
        this.pageStart = start;
        // Start 0 means a fresh first page, so the old entries are dropped. A reply with a null
        // rewards list still clears and redraws.
        if (pageStart == 0) {
            videoList.clear();
        }
        if (bountyVideoEntity.getRewards() != null) {
            videoList.addAll(bountyVideoEntity.getRewards());
        }
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errorCode) {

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
    public void getBountyVideoError(int errCode) {

    }
}
