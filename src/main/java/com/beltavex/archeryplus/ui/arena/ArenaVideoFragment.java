/*
 * Shows a paged list of arena rooms in a vertical RecyclerView, with pull-to-refresh and
 * load-more, and opens a room's video when it is tapped. afterBindView builds the presenter, the
 * adapter and the click handling. lazyLoad then attaches the refresh listener once and starts the
 * first refresh. Refresh and load-more ask the presenter for a page, and the presenter reports
 * back through getArenaVideoSuccess, which writes into videoList, the same list the adapter
 * renders. Pending presenter work is cancelled in onDestroyView.
 */
package com.beltavex.archeryplus.ui.arena;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.arena.ArenaListEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRoom;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.ArenaVideoPresent;
import com.beltavex.archeryplus.presenter.impl.ArenaVideoPresentImpl;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaVideoAdapter;
import com.beltavex.archeryplus.view.ArenaVideoView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 战局录像列表
 */

public class ArenaVideoFragment extends LazyFragment implements ArenaVideoView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Number of rooms asked for in every request; pageStart is the start value sent with it and is
     * reset to 0 on each refresh.
     */
    private int pageSize = 20;
    private int pageStart;
    /**
     * Shared with the adapter by reference, so changes here show once notifyDataSetChanged runs,
     * and click positions index into this same list.
     */
    private List<ArenaRoom> videoList = new ArrayList<>();
    private ArenaVideoAdapter videoAdapter;
    private ArenaVideoPresent videoPresent;

    public ArenaVideoFragment() {
    }


    @Override
    protected void lazyLoad() {
        // The three flags come from LazyFragment; hasLoad is set first, so the listener is
        // attached and the first refresh started only once, even if visibility changes again.
        if (isPrepared && isVisible && !hasLoad) {
            hasLoad = true;
            refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
                @Override
                public void onRefresh(boolean isPullDown) {
                    super.onRefresh(isPullDown);
                    // A refresh always restarts from 0, so getArenaVideoSuccess clears the list
                    // before adding the new page.
                    pageStart = 0;
                    videoPresent.getArenaVideoList(pageStart, pageSize);
                    stopRefresh(refreshLayout);
                }

                @Override
                public void onLoadMore(boolean isSilence) {
                    super.onLoadMore(isSilence);
                    stopLoadMore(refreshLayout);
                    // Asks for start pageStart + 1 with the same size; a non-zero start makes
                    // getArenaVideoSuccess append instead of replace.
                    videoPresent.getArenaVideoList(pageStart + 1, pageSize);
                }
            });
            // Triggers onRefresh above, so the first page loads without a pull gesture.
            refreshLayout.startRefresh();

        }
    }

    @Override
    public void afterBindView() {
        // Created here, before lazyLoad can register callbacks that call it.
        videoPresent = new ArenaVideoPresentImpl(this);
        initRefreshView(refreshLayout, true, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(0, 20));
        videoAdapter = new ArenaVideoAdapter(getContext(), videoList);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes videoList; the room's score map from its rule and its room id
                // go to the route as extras.
                ArenaRoom room = videoList.get(position);
                ARouter.getInstance().build("/arena/end/video/").withSerializable("scoreMap", room.getRule().getScoreMap()).withInt("roomId", room.getRoomId()).navigation(getContext());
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
    public void resetPage() {

    }

    @Override
    public void getArenaVideoSuccess(int start, ArenaListEntity entity) {
        // A start of 0 means a fresh first page: with 20 rooms shown, a refresh that returns 20
        // leaves 20 in the list, not 40; any other start appends.
        if (start == 0) {
            videoList.clear();
        }
        // A null arena list leaves the current items as they are, but the adapter is still
        // notified.
        if (entity.getArenas() != null) {
            videoList.addAll(entity.getArenas());
        }
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void getArenaVideoError(int code) {

    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int code) {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_arena_video;
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so that replies do not reach the fragment after its views are
        // gone.
        videoPresent.cancleAll();
        super.onDestroyView();
    }
}
