/*
 * Shows one row per bow category, each holding a nested two-column grid of that category's
 * contests filled by HomeBattleSecondAdapter. Tapping a contest opens GroupBattleListActivity with
 * that contest's id. The row position is stored as the nested RecyclerView's tag, and the click
 * handler reads it back to find the row's data.
 */
package com.beltavex.archeryplus.ui.vip.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.discover.topic.GroupBattleListActivity;
import com.beltavex.archeryplus.entity.battle.HomeBattleBean;
import com.beltavex.archeryplus.listener.OnItemClickListener;

import java.util.List;

public class HomeBattleAdapter extends BaseAdapter<HomeBattleBean.ContestBean.GroupBean.ListBeanX> {

    Activity mContext;

    public HomeBattleAdapter(Activity context, List<HomeBattleBean.ContestBean.GroupBean.ListBeanX> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_home_battle);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HomeBattleBean.ContestBean.GroupBean.ListBeanX bean = list.get(position);
        holder.getTextView(R.id.tv_name).setText(String.valueOf(bean.getBowCategory()));


        // A new grid layout manager and inner adapter are created on every bind, so a recycled row
        // shows the current row's contests.
        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        HomeBattleSecondAdapter adapter = new HomeBattleSecondAdapter(mContext, bean.getList(),bean.getBowCategory());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                Intent intent = new Intent(mContext, GroupBattleListActivity.class);
                // The row index comes from the tag rather than the bound position; for example,
                // with tag 1 and pos 3 the id is list.get(1).getList().get(3).getId().
                intent.putExtra("id", list.get( (int) mRecyclerView.getTag()).getList().get(pos).getId());
                mContext.startActivity(intent);
            }
        });
        mRecyclerView.setTag(position);
    }
}
