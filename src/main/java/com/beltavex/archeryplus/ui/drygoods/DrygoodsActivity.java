/*
 * Lists articles in two orderings, picked by the hot and new tabs, and opens the detail route for
 * a tapped row. Each tab tap calls load, which records the ordering in type and calls the
 * presenter with that type, null and 20; the presenter answers through the DryGoodLoadView
 * callbacks. A success replaces the whole list, while server and network errors only reveal the
 * status view.
 */
package com.beltavex.archeryplus.ui.drygoods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.news.InfoEntity;
import com.beltavex.archeryplus.entity.topic.InfoAdapter;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.impl.DryGoodPresenterImpl;
import com.beltavex.archeryplus.view.DryGoodLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 干货列表：最热 / 最新，点开看干货详情
 */
public class DrygoodsActivity extends BaseActivity implements DryGoodLoadView {

    /**
     * Final and shared with the adapter, so it is only cleared and refilled in place, then
     * followed by notifyDataSetChanged.
     */
    private final List<Info> infoList = new ArrayList<>();
    private InfoAdapter adapter;
    private DryGoodPresenterImpl dryGoodPresenter;
    private TextView status;
    /**
     * 0 最热，1 最新
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drygoods_community;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        status = findViewById(R.id.status);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tab_hot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(0);
            }
        });
        findViewById(R.id.tab_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(1);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InfoAdapter(this, infoList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the row's Info under "info", which the detail screen's injector reads
                // back, along with the row's position in the list.
                ARouter.getInstance().build("/drygoods/detail")
                        .withSerializable("info", infoList.get(position))
                        .withInt("position", position)
                        .navigation(DrygoodsActivity.this);
            }
        });
        recyclerView.setAdapter(adapter);
        dryGoodPresenter = new DryGoodPresenterImpl(this);
        load(0);
    }

    private void load(int type) {
        this.type = type;
        dryGoodPresenter.getDryGood(type, null, 20);
    }

    @Override
    public void getDryGoodSuccess(InfoEntity infoEntity) {
        status.setVisibility(View.GONE);
        // Clearing before adding makes each reply replace the list, so the two orderings never
        // mix; a null info list leaves it empty.
        infoList.clear();
        if (infoEntity.getInfo() != null) {
            infoList.addAll(infoEntity.getInfo());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showServerError(int code) {
        // On failure only the status view changes; the rows from the last success stay in the
        // list.
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetError() {
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetPage() {
        status.setVisibility(View.GONE);
    }

    @Override
    public void showTips(String msg) {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    protected void onDestroy() {
        dryGoodPresenter.cancleAll();
        super.onDestroy();
    }
}
