/*
 * Loads the user's rating results grouped by season and shows them in a vertical list. afterCreate
 * builds the list, wires the adapter to the shared `list`, then asks `RatingSeasonPresentImpl` for
 * data. The presenter answers through the `RatingSeasonLoadView` callbacks, which refill `list` or
 * turn the `empty` text into a failure message.
 */
package com.beltavex.archeryplus.ui.rating;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.rating.RatingSeasonAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.rate.RatingSeasonEntity;
import com.beltavex.archeryplus.entity.rate.RatingSection;
import com.beltavex.archeryplus.presenter.impl.RatingSeasonPresentImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.RatingSeasonLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史评级: 按赛季列出我的每次评级成绩.
 */
public class RatingHistoryActivity extends BaseActivity implements RatingSeasonLoadView {

    private RecyclerView recyclerView;
    private TextView empty;
    /**
     * Handed to the adapter once at creation and afterwards only changed in place, by clear and
     * addAll, followed by a notify.
     */
    private List<RatingSection> list = new ArrayList<>();
    private RatingSeasonAdapter adapter;
    private RatingSeasonPresentImpl ratingSeasonPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating_history;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        empty = findViewById(R.id.empty);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RatingSeasonAdapter(this, list);
        recyclerView.setAdapter(adapter);
        ratingSeasonPresent = new RatingSeasonPresentImpl(this);
        // The request starts only after the adapter is attached, so a fast reply already has a
        // list to fill.
        ratingSeasonPresent.getRatingSeason();
    }

    @Override
    public void getRatingSeasonSuccess(RatingSeasonEntity entity) {
        // Clearing first means a repeated success replaces the rows instead of appending
        // duplicates.
        list.clear();
        // A null rating list is treated as no seasons: the list stays empty and the `empty` view
        // is shown.
        if (entity.getRating() != null) {
            list.addAll(entity.getRating());
        }
        adapter.notifyDataSetChanged();
        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getRatingSeasonError(int code) {
        // Server errors reuse showServerError, so both paths show the same failure text in the
        // `empty` view.
        showServerError(code);
    }

    @Override
    public void showServerError(int code) {
        // The `empty` view doubles as the error message; a later success with rows hides it again.
        empty.setVisibility(View.VISIBLE);
        empty.setText("加载失败，请重试");
    }

    @Override
    public void showNetError() {
        // A network failure only shows a toast and leaves the current rows and the `empty` view as
        // they are.
        ToasUtil.showCenterToast("网络异常，请检查网络!");
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}
