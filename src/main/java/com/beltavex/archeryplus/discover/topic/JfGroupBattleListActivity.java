/*
 * Shows the score list of one group battle: it reads the "id" and "title" extras, asks the
 * presenter for the data, and on getDataSuccess installs a new HomeJfZongAdapter around the
 * returned list. The rule button opens the "scoreUrl" extra in WebActivity, or shows a toast when
 * that extra is missing or empty.
 */
package com.beltavex.archeryplus.discover.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.battle.HomeJfZongBean;
import com.beltavex.archeryplus.presenter.impl.GroupJfBattleListPresenterImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.vip.adapter.HomeJfZongAdapter;
import com.beltavex.archeryplus.view.GroupJfBattleListView;

import java.util.ArrayList;

public class JfGroupBattleListActivity extends BaseActivity implements GroupJfBattleListView {

    @BindView(R.id.title)
    TextView topTitle;

    @OnClick({R.id.back, R.id.tv_check_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.tv_check_rule:
                // TextUtils.isEmpty covers both null and the empty string, so a missing extra
                // leads to the toast rather than an empty web page.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("scoreUrl"))) {
                    WebActivity.go(this, getIntent().getStringExtra("scoreUrl"));
                } else {
                    ToastUtil.showToast(getContext(), "暂无成绩！");
                }
                break;
        }

    }

    private GroupJfBattleListPresenterImpl groupBattleListPresenterImpl;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jf_group_battle_list;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        topTitle.setText(getIntent().getStringExtra("title"));
        groupBattleListPresenterImpl = new GroupJfBattleListPresenterImpl(this);
        groupBattleListPresenterImpl.getData(id);
        // Only the layout manager is set here; the list stays blank until getDataSuccess supplies
        // an adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void onDenied() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getDataSuccess(ArrayList<HomeJfZongBean> group) {
        // Each success installs a fresh adapter instead of updating one, so the list is rebuilt
        // from the returned data.
        HomeJfZongAdapter adapter = new HomeJfZongAdapter(this, group);
        mRecyclerView.setAdapter(adapter);
    }

}
