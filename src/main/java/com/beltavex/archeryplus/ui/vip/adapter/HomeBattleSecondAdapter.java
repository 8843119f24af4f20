/*
 * Fills each contest cell in a bow category's grid with its name and time text. It colors the cell
 * with a gradient picked by the category string passed to the constructor, so every cell in one
 * adapter shares the same background.
 */
package com.beltavex.archeryplus.ui.vip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.battle.HomeBattleBean;

import java.util.List;

public class HomeBattleSecondAdapter extends BaseAdapter<HomeBattleBean.ContestBean.GroupBean.ListBeanX.ListBeanSecond> {

    /**
     * Holds the bow category given to the constructor; it is the only input to the background
     * choice in onBindViewHolder.
     */
    String text = "";

    public HomeBattleSecondAdapter(Context context, List<HomeBattleBean.ContestBean.GroupBean.ListBeanX.ListBeanSecond> list, String bowCategory) {
        super(context, list);
        text = bowCategory;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_home_battle_second);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LinearLayout linearLayout = holder.getLinearLayout(R.id.ll);
        HomeBattleBean.ContestBean.GroupBean.ListBeanX.ListBeanSecond bean = list.get(position);
        holder.getTextView(R.id.tv_name).setText(String.valueOf(bean.getName()));
        holder.getTextView(R.id.tv_time).setText(String.valueOf(bean.getTimeText()));
        // Five category strings each map to their own gradient drawable. Any other value,
        // including null, leaves the cell's background unchanged, since equals is called on the
        // literal.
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
