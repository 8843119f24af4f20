/*
 * Lists arena challenge records page by page in a pull-to-refresh list and opens a record's room
 * when a row is tapped. Refresh and load-more ask ArenaChallengePresentImpl for a page.
 * getChallengeRecordSuccess then stores the reported page in pageStart and merges the rows into
 * the list shared with ArenaRecordAdapter. A tap navigates through ARouter to the challenge room
 * route in record mode, passing that row's room id.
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
import com.beltavex.archeryplus.entity.arena.ArenaChallengeEntity;
import com.beltavex.archeryplus.entity.arena.ArenaChallengeRecord;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.ArenaChallengePresent;
import com.beltavex.archeryplus.presenter.impl.ArenaChallengePresentImpl;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaRecordAdapter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ArenaChallengeView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class ArenaRecordFragment extends BaseFragment implements ArenaChallengeView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;

    private ArenaChallengePresent challengePresent;
    /**
     * Shared with ArenaRecordAdapter, so click positions index this same list.
     */
    private List<ArenaChallengeRecord> list = new ArrayList<>();
    private ArenaRecordAdapter recordAdapter;
    /**
     * Last page index reported by the presenter; set back to 0 on pull-down before the request.
     */
    int pageStart;
    private int type;
    int pageSize = 20;

    @Override
    public int getLayout() {
        return R.layout.fragment_arena_record;
    }

    @Override
    public void afterBindView() {
        challengePresent = new ArenaChallengePresentImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new ArenaRecordAdapter(getContext(), list);
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10, 20));
        recyclerView.setAdapter(recordAdapter);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                stopRefresh(refreshLayout);
                // Reset before the request, so if that request never succeeds pageStart stays 0
                // and the next load-more asks for page 1.
                pageStart = 0;
                challengePresent.getArenaChallenge(pageStart, pageSize);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
                // Asks for the page after the last one delivered, e.g. page 3 once pages 0 to 2
                // have loaded.
                challengePresent.getArenaChallenge(pageStart + 1, pageSize);
            }
        });
        initRefreshView(refreshLayout, true, true);
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter's position is looked up in the shared list, so adapter rows and list
                // entries must stay in the same order.
                ArenaChallengeRecord record = list.get(position);
                // Opens the room screen with roomId and record set to true; this route string must
                // match the path the destination is registered under.
                ARouter.getInstance().build("/arena/room/challenge/")
                        .withInt("roomId", record.getRoomId())
                        .withBoolean("record", true)
                        .navigation(getContext());
            }
        });
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void getChallengeRecordSuccess(int currarkPage, ArenaChallengeEntity challengeEntity) {
        Loger.e("challenge", challengeEntity);
        // Paging follows the page in the response, and page 0 replaces the list instead of
        // appending to it.
        this.pageStart = currarkPage;
        if (currarkPage == 0) {
            list.clear();
        }
        // Null histories add no rows, but the adapter is still refreshed.
        if (challengeEntity.getHistories() != null) {
            list.addAll(challengeEntity.getHistories());
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void getChallengeRecordError(int apiNo) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int apiNo) {

    }

    @Override
    public void showTips(String data) {

    }
}
