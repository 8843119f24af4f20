/*
 * Reads the ContestsBean passed as "contestBean" and shows the contest header, a status line and
 * two two-column grids. The first grid holds player broadcasts and the second holds third-party
 * broadcasts, each with its own list and adapter. A single getBroadcastList call for the contest
 * id fills both grids. The status line tvInfo is overwritten by the load result only when both
 * lists come back empty or when the load fails.
 */
package com.beltavex.archeryplus.ui.match;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.match.MatchingPlayerAdapter;
import com.beltavex.archeryplus.adapter.match.MatchingThirdAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.broadcast.BroadcastListEntity;
import com.beltavex.archeryplus.entity.match.ContestsBean;
import com.beltavex.archeryplus.presenter.impl.BroadcastListPresenterImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.view.BroadcastListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事现场（进行中 / 已结束）：选手直播（getBroadcastList）和第三方直播两组，可看成绩页
 */
public class MatchingActivity extends BaseActivity implements BroadcastListView {

    private final List<BroadcastListEntity.BroadcastsBean> players = new ArrayList<>();
    private final List<BroadcastListEntity.ThirdPartyBroadcastsBean> thirds = new ArrayList<>();
    private MatchingPlayerAdapter playerAdapter;
    private MatchingThirdAdapter thirdAdapter;
    /**
     * Set once in afterCreate; the score click handler and the broadcast request read it after the
     * null check.
     */
    private ContestsBean contestBean;
    /**
     * Starts with the contest status and is later reused for the no-broadcast and failure
     * messages.
     */
    private TextView tvInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_list_page;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        contestBean = (ContestsBean) getIntent().getSerializableExtra("contestBean");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Closes the activity before any view reads a missing bean.
        if (contestBean == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(contestBean.getTitle());
        ImageUtils.load(this, contestBean.getCover(), (ImageView) findViewById(R.id.iv_cover));
        tvInfo = findViewById(R.id.tv_info);
        // Only status 4 counts as ended; any other value, for example 3, shows 比赛进行中 (match in
        // progress).
        tvInfo.setText(contestBean.getStatus() == 4 ? "比赛已结束" : "比赛进行中");
        TextView more = findViewById(R.id.tv_more);
        more.setText("查看成绩");
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty score URL shows a toast (暂无成绩, no scores yet) instead of opening
                // a page.
                if (TextUtils.isEmpty(contestBean.getScoreUrl())) {
                    showToast("暂无成绩！");
                } else {
                    WebActivity.go(MatchingActivity.this, contestBean.getScoreUrl(), contestBean.getTitle());
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        playerAdapter = new MatchingPlayerAdapter(this, players);
        recyclerView.setAdapter(playerAdapter);
        // The second grid uses its own list and adapter, so the two broadcast groups refresh
        // independently.
        RecyclerView third = findViewById(R.id.recycler_view_third);
        third.setLayoutManager(new GridLayoutManager(this, 2));
        thirdAdapter = new MatchingThirdAdapter(this, thirds);
        third.setAdapter(thirdAdapter);
        // Started after both adapters and tvInfo exist, because the callbacks use all three.
        new BroadcastListPresenterImpl(this).getBroadcastList(contestBean.getContestId());
    }

    @Override
    public void getBroadcastListSuccess(BroadcastListEntity entity) {
        // Both lists are cleared before filling, so each response replaces both groups; a null
        // group stays empty.
        players.clear();
        thirds.clear();
        if (entity.getBroadcasts() != null) {
            players.addAll(entity.getBroadcasts());
        }
        if (entity.getThirdPartyBroadcasts() != null) {
            thirds.addAll(entity.getThirdPartyBroadcasts());
        }
        playerAdapter.notifyDataSetChanged();
        thirdAdapter.notifyDataSetChanged();
        // Only when both groups are empty; otherwise tvInfo keeps the ended or in-progress text.
        if (players.isEmpty() && thirds.isEmpty()) {
            tvInfo.setText("暂无直播");
        }
    }

    @Override
    public void getBroadcastListFailed(int code, String msg) {
        // For example, code 500 replaces the status with 加载失败(500).
        tvInfo.setText("加载失败(" + code + ")");
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
