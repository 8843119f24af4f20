/*
 * Fills each item cell with its name and time text and picks a gradient background from the item's
 * own bow category. The category given to the constructor is stored first, but each bound item's
 * value replaces it, so cells within one grid can differ in color.
 */
package com.beltavex.archeryplus.ui.vip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.battle.HomeJfZongBean;

import java.util.List;

public class HomeJfZongSecondAdapter extends BaseAdapter<HomeJfZongBean.ListBean> {

    String text = "";

    public HomeJfZongSecondAdapter(Context context, List<HomeJfZongBean.ListBean> list, String name) {
        super(context, list);
        text = name;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_home_battle_second);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LinearLayout linearLayout = holder.getLinearLayout(R.id.ll);
        HomeJfZongBean.ListBean bean = list.get(position);
        holder.getTextView(R.id.tv_name).setText(String.valueOf(bean.getName()));
        holder.getTextView(R.id.tv_time).setText(String.valueOf(bean.getTimeText()));

        // Overwrites the shared text field on every bind; the constructor's name is only seen
        // before the first bind.
        text = bean.getBowCategory();
        // A category matching none of the five strings, or null, keeps the background the recycled
        // cell already had.
        if ("传统".equals(text)) {
            linearLayout.setBackgroundResource(R.drawable.shape_gradual_circle_chuantong);
        } else if ("美猎".equals(text)) {
            linearLayout.setBackgroundResource(R.drawable.shape_gradual_circle_meilie);
        } else if ("光弓".equals(text)) {
            linearLayout.setBackgroundResource(R.drawable.shape_gradual_circle_guanggong);
        } else if ("反曲".equals(text)) {
            linearLayout.setBackgroundResource(R.drawable.shape_gradual_circle_fanqu);
        } else if ("复合".equals(text)) {
            linearLayout.setBackgroundResource(R.drawable.shape_gradual_circle_fuhe);
        }

    }
}
