/*
 * Fills one grid cell per group the user belongs to in a points contest. The label comes from the
 * list position and the status text from the group's status code.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.battle.HomeBattleBean;

import java.util.List;

/**
 * 积分赛“我的组”两列格子：第几组和组的状态（10 未开始，30 已结束，其余进行中）
 */
public class JfAdapter extends BaseAdapter<HomeBattleBean.ContestBean.MyGroupBean> {

    public JfAdapter(Context context, List<HomeBattleBean.ContestBean.MyGroupBean> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_jf_group);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeBattleBean.ContestBean.MyGroupBean bean = list.get(position);
        // The label is 1-based on position, not on the bean, so position 0 reads "第1组", and
        // reordering the list renumbers the groups.
        holder.getTextView(R.id.tv_name).setText("第" + (position + 1) + "组");
        String status;
        // The constant is on the left, so a null status, or codes such as "20", fall through to
        // "进行中".
        if ("10".equals(bean.getStatus())) {
            status = "未开始";
        } else if ("30".equals(bean.getStatus())) {
            status = "已结束";
        } else {
            status = "进行中";
        }
        holder.getTextView(R.id.tv_status).setText(status);
    }
}
