/*
 * Shows the ranking of one gym for a bow and distance, with one tab per bow. afterCreate reads the
 * extras written by go and fetches the requested bow once. Each later tab selection asks the
 * presenter again, passing the tab's text as the bow. Results come back through GymRankLoadView:
 * getGymRankSuccess refills the list the adapter reads and shows the tips view when it is empty,
 * while errors only raise toasts.
 */
package com.beltavex.archeryplus.ui.gym;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.GymRankAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.match.GymRankEntity;
import com.beltavex.archeryplus.entity.match.GymRankUser;
import com.beltavex.archeryplus.presenter.GymRankPresent;
import com.beltavex.archeryplus.presenter.impl.GymRankPresentImpl;
import com.beltavex.archeryplus.view.GymRankLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑战排行: the 10 m challenge ranking of one gym for one bow category and distance; the tabs
 * switch between the bows that have a ranking there.
 */
public class GymRankActivity extends BaseActivity implements GymRankLoadView {

    /**
     * The adapter is given this same list, so it is never reassigned, only cleared and refilled,
     * followed by notifyDataSetChanged.
     */
    private final List<GymRankUser> list = new ArrayList<>();
    private GymRankAdapter adapter;
    private GymRankPresent gymRankPresent;
    private TextView tips;
    private String gymId;
    private int distance;

    public static void go(Activity activity, String gymId, ArrayList<String> bowList, String bow, int distance) {
        Intent intent = new Intent(activity, GymRankActivity.class);
        intent.putExtra("gymId", gymId);
        intent.putStringArrayListExtra("bowList", bowList);
        intent.putExtra("bow", bow);
        intent.putExtra("distance", distance);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gym_rank;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        gymId = getIntent().getStringExtra("gymId");
        // 10 is used when the extra is missing; the value also goes into the title.
        distance = getIntent().getIntExtra("distance", 10);
        final String bow = getIntent().getStringExtra("bow");
        ArrayList<String> bowList = getIntent().getStringArrayListExtra("bowList");
        // A missing list becomes an empty one, so the contains check and the tab loop below can
        // run.
        if (bowList == null) {
            bowList = new ArrayList<>();
        }
        // Makes sure the requested bow has a tab and puts it first; for example, bowList [A, B]
        // with bow C becomes [C, A, B].
        if (bow != null && !bowList.contains(bow)) {
            bowList.add(0, bow);
        }
        ((TextView) findViewById(R.id.title)).setText("挑战排行(" + distance + "米)");
        tips = (TextView) findViewById(R.id.tips);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GymRankAdapter(this, list);
        recyclerView.setAdapter(adapter);
        gymRankPresent = new GymRankPresentImpl(this);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        for (String name : bowList) {
            // The second argument selects the tab whose name equals bow.
            tabLayout.addTab(tabLayout.newTab().setText(name), name.equals(bow));
        }
        // The listener is added after the tabs, so selecting the bow's tab while building fires no
        // request; the first fetch comes from the explicit call at the end of afterCreate.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's title is used as the bow name, so the titles must be the same strings
                // that bowList held.
                gymRankPresent.getGymRank(gymId, String.valueOf(tab.getText()), distance);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(GymRankActivity.this);
            }
        });
        // This is the only fetch made at start; later fetches come from tab selections.
        gymRankPresent.getGymRank(gymId, bow, distance);
    }

    @Override
    public void getGymRankSuccess(GymRankEntity entity) {
        // Clearing first means that switching to a bow whose ranklist is null or empty leaves no
        // rows from the previous bow.
        list.clear();
        if (entity.getRanklist() != null) {
            list.addAll(entity.getRanklist());
        }
        adapter.notifyDataSetChanged();
        tips.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showServerError(int code) {
        // The code is ignored; every server error shows the same message.
        showToast("获取排行失败");
    }

    @Override
    public void showNetError() {
        showToast("网络错误");
    }

    /**
     * These three callbacks do nothing on this screen.
     */
    @Override
    public void resetPage() {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
