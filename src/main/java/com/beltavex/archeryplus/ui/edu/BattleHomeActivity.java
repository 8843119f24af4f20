/*
 * Combines an online-contest list with a two-tab fragment area below it. afterCreate wires the
 * list, the two "more" links to BattleAllActivity and the tab labels. It then picks up any
 * fragments already restored under the "contest" and "activity" tags, shows tab 0 and asks the
 * presenter for the home data. The presenter replies through the BattleHomeView callbacks: a
 * success refills the online list, and errors show a message in tv_error. showTab keeps at most
 * one instance of each fragment and switches between them by show and hide.
 */
package com.beltavex.archeryplus.ui.edu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.activities.ActivityFragment;
import com.beltavex.archeryplus.adapter.home.BattleOnlineAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.live.BattleAllEntity;
import com.beltavex.archeryplus.fragment.battle.CompetitionFragment;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BattleHomePresenter;
import com.beltavex.archeryplus.presenter.impl.BattleHomePresenterImpl;
import com.beltavex.archeryplus.ui.battle.BattleAllActivity;
import com.beltavex.archeryplus.ui.battle.HomeJfBattleActivity;
import com.beltavex.archeryplus.ui.battle.HomefgBattleActivity;
import com.beltavex.archeryplus.view.BattleHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页“视频”页签打开的赛事首页：上方线上赛（getHomeBattleList），可进全部线上 / 线下赛；
 * 下方“赛事”（赛事列表）与“活动”两个页签。
 */
public class BattleHomeActivity extends BaseActivity implements BattleHomeView {

    private BattleHomePresenter presenter;
    /**
     * Shared with the adapter; refilled in place and followed by notifyDataSetChanged so the
     * adapter's reference stays valid.
     */
    private final List<BattleAllEntity.OnlineResultsBean> onlineList = new ArrayList<>();
    private BattleOnlineAdapter onlineAdapter;
    private Fragment contestFragment;
    private Fragment activityFragment;
    private TextView tabContest;
    private TextView tabActivity;
    private TextView tvError;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_home;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvError = findViewById(R.id.tv_error);
        RecyclerView rvOnline = findViewById(R.id.rv_online);
        rvOnline.setLayoutManager(new LinearLayoutManager(this));
        onlineAdapter = new BattleOnlineAdapter(this, onlineList);
        onlineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BattleAllEntity.OnlineResultsBean bean = onlineList.get(position);
                // 积分赛进积分赛主页，其余进赛事主页
                Class<?> home = "points".equals(bean.getScoreType()) ? HomeJfBattleActivity.class : HomefgBattleActivity.class;
                startActivity(new Intent(BattleHomeActivity.this, home).putExtra("id", bean.getContestId()));
            }
        });
        rvOnline.setAdapter(onlineAdapter);
        findViewById(R.id.tv_more_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 0 asks BattleAllActivity for online contests and type 1 for offline ones,
                // matching the two links.
                startActivity(new Intent(BattleHomeActivity.this, BattleAllActivity.class).putExtra("type", 0));
            }
        });
        findViewById(R.id.tv_more_offline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BattleHomeActivity.this, BattleAllActivity.class).putExtra("type", 1));
            }
        });
        tabContest = findViewById(R.id.tv_tab_contest);
        tabActivity = findViewById(R.id.tv_tab_activity);
        tabContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(0);
            }
        });
        tabActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(1);
            }
        });
        // After a recreation the fragment manager has already restored the tabs under these tags;
        // looking them up first keeps showTab from adding a second copy on top.
        contestFragment = getSupportFragmentManager().findFragmentByTag("contest");
        activityFragment = getSupportFragmentManager().findFragmentByTag("activity");
        showTab(0);

        presenter = new BattleHomePresenterImpl(this);
        presenter.getBattle();
    }

    /**
     * 0 赛事列表，1 活动；已建的页签只显示 / 隐藏
     */
    private void showTab(int index) {
        tabContest.setTextColor(index == 0 ? Color.parseColor("#ff7f00") : Color.parseColor("#333333"));
        tabActivity.setTextColor(index == 1 ? Color.parseColor("#ff7f00") : Color.parseColor("#333333"));
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (index == 0) {
            // A tab's fragment is created and added with its tag the first time it is chosen;
            // after that it is only shown, so its views are kept. Example: choosing 0, 1, 0 adds
            // contest, then adds activity and hides contest, then shows contest and hides
            // activity.
            if (contestFragment == null) {
                contestFragment = new CompetitionFragment();
                // Marks the new fragment as visible to the user, since it is placed straight on
                // screen rather than through a pager.
                contestFragment.setUserVisibleHint(true);
                ft.add(R.id.fragmentcontent, contestFragment, "contest");
            } else {
                ft.show(contestFragment);
            }
            if (activityFragment != null) {
                ft.hide(activityFragment);
            }
        } else {
            if (activityFragment == null) {
                activityFragment = new ActivityFragment();
                activityFragment.setUserVisibleHint(true);
                ft.add(R.id.fragmentcontent, activityFragment, "activity");
            } else {
                ft.show(activityFragment);
            }
            if (contestFragment != null) {
                ft.hide(contestFragment);
            }
        }
        // commitAllowingStateLoss lets a tab switch commit even after the state has been saved, at
        // the cost of losing that switch if the activity is then recreated.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void getBattleHomeSuccess(BattleAllEntity battleAllEntity) {
        tvError.setVisibility(View.GONE);
        onlineList.clear();
        // A missing online result list leaves the section empty rather than keeping the old rows.
        if (battleAllEntity.getOnlineResults() != null) {
            onlineList.addAll(battleAllEntity.getOnlineResults());
        }
        onlineAdapter.notifyDataSetChanged();
    }

    @Override
    public void showServerError(int code) {
        tvError.setVisibility(View.VISIBLE);
        // Server errors show their code; for example, code 500 reads 加载失败(500).
        tvError.setText("加载失败(" + code + ")");
    }

    @Override
    public void showNetError() {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText("网络异常，请检查网络!");
    }

    @Override
    public void resetPage() {
        // resetPage only hides the error message; the list keeps its rows.
        tvError.setVisibility(View.GONE);
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
