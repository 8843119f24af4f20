/*
 * Shows a paged arena leaderboard in a pull-to-refresh list, with a bottom panel for the own-rank
 * entry the response carries. Pull-down and load-more ask ArenaRankPresentImpl for a page, and the
 * presenter answers through getArenaRankSuccess. That callback updates the list shared with
 * ArenaRankAdapter and refills the own-rank panel. pageStart changes only in that callback, so
 * load-more always asks for the page after the last one that actually arrived. Pending requests
 * are cancelled in onDestroy before the activity goes away.
 */
package com.beltavex.archeryplus.ui.arena;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.arena.ArenaRankEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRankUser;
import com.beltavex.archeryplus.entity.room.BattleAchivement;
import com.beltavex.archeryplus.presenter.ArenaRankPresent;
import com.beltavex.archeryplus.presenter.impl.ArenaRankPresentImpl;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaRankAdapter;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ProcessImage;
import com.beltavex.archeryplus.view.ArenaRankView;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ArenaRankActivity extends BaseActivity implements ArenaRankView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.achivement)
    ImageView achivement;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.bg)
    LinearLayout bg;
    /**
     * The same list instance is handed to ArenaRankAdapter, so rows change only by mutating this
     * list and then notifying the adapter.
     */
    private List<ArenaRankUser> list = new ArrayList<>();
    private ArenaRankPresent rankPresent;
    ArenaRankAdapter rankAdapter;
    /**
     * Index of the last page received, set in getArenaRankSuccess; starts at 0.
     */
    private int pageStart;
    /**
     * Rows requested per page, for both refresh and load-more.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_rank;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        rankPresent = new ArenaRankPresentImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new ArenaRankAdapter(this, list);
        recyclerView.setAdapter(rankAdapter);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The refresh indicator is stopped at once, before the request is sent, rather
                // than when the response arrives.
                stopRefreshNow(refreshLayout);
                // Refresh always asks for page 0, and the success callback clears the list before
                // adding that page's rows.
                rankPresent.getArenaRank(0, pageSize);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMoreNow(refreshLayout);
                // Asks for one page past the last one that arrived; e.g. after pages 0 and 1 have
                // loaded, this requests page 2 with 20 rows.
                rankPresent.getArenaRank(pageStart + 1, pageSize);
            }
        });
        initRefreshView(refreshLayout, true, true);
    }

    @Override
    protected void onDestroy() {
        // Outstanding requests are cancelled first so no callback reaches this activity after it
        // is torn down.
        rankPresent.cancleAll();
        super.onDestroy();
    }

    /**
     * Taps on rank and head are received but do nothing; settlement has no bound field and only
     * opens ArenaBountyActivity.
     */
    @OnClick({R.id.back, R.id.rank, R.id.head, R.id.settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.rank:
                break;
            case R.id.head:
                break;
            case R.id.settlement:
                launcher(ArenaBountyActivity.class);
                break;
        }
    }

    @Override
    public void resetPage() {
    }

    @Override
    public void getArenaRankSuccess(int currarkPage, ArenaRankEntity rankEntity) {
        Loger.e(rankEntity);
        // Paging follows the page the presenter reports, not the one this activity requested.
        this.pageStart = currarkPage;
        if (currarkPage == 0) {
            list.clear();
        }
        // A null rank list adds nothing but the adapter is still notified, so a page-0 response
        // without a list leaves the list empty.
        if (rankEntity.getRanklist() != null) {
            list.addAll(rankEntity.getRanklist());
        }
        rankAdapter.notifyDataSetChanged();

        ArenaRankUser arenaRankUser = rankEntity.getMy();
        // Without own-rank data the whole bottom panel is hidden; otherwise its fields are
        // overwritten on every response.
        if (arenaRankUser != null) {
            bg.setVisibility(View.VISIBLE);
            // When user info is missing, avatar and name keep whatever an earlier response set.
            if (arenaRankUser.getUserInfo() != null) {
                ImageUtils.load(getContext(), arenaRankUser.getUserInfo().getAvatar(), head);
                username.setText(arenaRankUser.getUserInfo().getUsername());
            }
            count.setText(arenaRankUser.getWinCount() + "胜");
            rate.setText(arenaRankUser.getWinRate() + "%胜率");
            BattleAchivement battleAchivement = arenaRankUser.getAchievementInfo();
            // The check is case-sensitive, so only exactly "fail" skips the lookup; e.g. distance
            // 30 with achievement "Gold" looks up "rating_medal_30_gold".
            if (battleAchivement != null && !"fail".equals(battleAchivement.getAchievement())) {
                String medalName = "rating_medal_" + battleAchivement.getDistance() + "_" + battleAchivement.getAchievement().toLowerCase();
                int id = ProcessImage.getMipmap(getContext(), medalName);
                // A lookup result of 0 is passed straight through, which leaves the ImageView with
                // no image.
                achivement.setImageResource(id == 0 ? 0 : id);
            } else {
                achivement.setImageResource(0);
            }
            // E.g. rank 3 gives "rating_rank3"; a rank with no such resource gets no badge
            // background and shows only its number.
            String imgName = "rating_rank" + arenaRankUser.getRank();
            rank.setText(String.valueOf(arenaRankUser.getRank()));
            int id = ProcessImage.getMipmap(getContext(), imgName);
            // Only rank 1 gets a 1dp border around the avatar; every other rank has none.
            head.setBorderWidth(arenaRankUser.getRank() == 1 ? ScreenInfo.dip2px(getContext(), 1) : 0);
            rank.setBackground(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
            // Any rank up to 2 gets white text; ranks above 2 use the black_3 colour.
            rank.setTextColor(ContextCompat.getColor(getContext(), arenaRankUser.getRank() > 2 ? R.color.black_3 : R.color.white));
        } else {
            bg.setVisibility(View.GONE);
        }
    }

    @Override
    public void getArenaRankError(int apiNO) {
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
