/*
 * Lists named groups, each row showing the group's name above a nested two-column grid filled by
 * HomeJfZongSecondAdapter with that group's items. It reuses the row layout of the home battle
 * list. The row position is stored as the nested RecyclerView's tag.
 */
package com.beltavex.archeryplus.ui.vip.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.battle.HomeJfZongBean;
import com.beltavex.archeryplus.listener.OnItemClickListener;

import java.util.List;

public class HomeJfZongAdapter extends BaseAdapter<HomeJfZongBean> {

    Activity mContext;

    /**
     * This setter and setListener both write the same onConfirmListener field, so whichever is
     * called last is kept.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public HomeJfZongAdapter(Activity context, List<HomeJfZongBean> list) {
        super(context, list);
        mContext = context;
    }

    public void setListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void goupId(String data);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_home_battle);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HomeJfZongBean bean = list.get(position);
        holder.getTextView(R.id.tv_name).setText(String.valueOf(bean.getName()));

        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
        // A new layout manager and inner adapter are built on every bind, so recycled rows pick up
        // the current group's items. The group name is passed as the inner adapter's initial
        // category text.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        HomeJfZongSecondAdapter adapter = new HomeJfZongSecondAdapter(mContext,
                bean.getList(), bean.getName());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
            }
        });
        mRecyclerView.setTag(position);
    }
}
