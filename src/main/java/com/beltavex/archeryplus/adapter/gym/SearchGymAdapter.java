/*
 * Shows only the name of each GymBean in a one-line search row, inflated from
 * recyclerview_item_searchgym by getLayoutView.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.gym.GymBean;

import java.util.List;

public class SearchGymAdapter extends BaseAdapter<GymBean> {


    public SearchGymAdapter(Context context, List<GymBean> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup container, int position) {
        View view = getView(container, R.layout.recyclerview_item_searchgym);

        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The text is looked up and set on every bind, so a recycled row shows the current bean's
        // name.
        holder.getTextView(R.id.name).setText(list.get(position).getName());
    }

}
