/*
 * Fetches the tracking record for the order given by the orderId extra and lists its trace
 * entries, latest first. The presenter answers through one of two callbacks. getLogicDetailSuccess
 * refills the list the adapter holds and reverses it. getLogicDetailError shows the empty notice
 * and a toast.
 */
package com.beltavex.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.shop.Logic;
import com.beltavex.archeryplus.entity.shop.LogicEntity;
import com.beltavex.archeryplus.presenter.impl.LogicPresentImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LogicLoadView;
import com.beltavex.shopping.adapter.LogicAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 物流详情 (/shop/logic, 参数 orderId): 订单的物流轨迹, 最新的在上.
 */
@Route(path = "/shop/logic")
public class LogicActivity extends BaseActivity implements LogicLoadView {

    private TextView empty;
    /**
     * Shared with LogicAdapter and refilled in place on each response.
     */
    private List<Logic> logicList = new ArrayList<>();
    private LogicAdapter logicAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logic;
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
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        logicAdapter = new LogicAdapter(this, logicList);
        recyclerView.setAdapter(logicAdapter);
        new LogicPresentImpl(this).getLogicDetail(getIntent().getStringExtra("orderId"));
    }

    @Override
    public void getLogicDetailSuccess(LogicEntity entity) {
        // Cleared first, so a second response replaces the entries rather than appending to them.
        logicList.clear();
        // A missing info object or trace list leaves the list empty, which shows the empty notice
        // below.
        if (entity.getInfo() != null && entity.getInfo().getTraces() != null) {
            logicList.addAll(entity.getInfo().getTraces());
            // 快递接口按时间先后给出, 最新的放在最上面
            Collections.reverse(logicList);
        }
        logicAdapter.notifyDataSetChanged();
        // Visible only when no trace entry arrived.
        empty.setVisibility(logicList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getLogicDetailError(int code, String message) {
        // On failure the empty notice shows as well as the message.
        empty.setVisibility(View.VISIBLE);
        ToasUtil.showCenterToast(message);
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
