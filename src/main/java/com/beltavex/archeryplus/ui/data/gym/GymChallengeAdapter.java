/*
 * Shows gym challenge entries in a list, with one placeholder row when the list is empty. The item
 * count and view type together choose between the filled layout (type 1) and the empty layout
 * (type 0). Binding fills only type 1 rows.
 */
package com.beltavex.archeryplus.ui.data.gym;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.data.gym.ChallengeGym;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class GymChallengeAdapter extends BaseAdapter<ChallengeGym> {

    public GymChallengeAdapter(Context context, List<ChallengeGym> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, so the empty-state layout has a row to render.
        return super.getItemCount() == 0 ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {

        // The type depends only on whether the list has entries, not on position.
        return list != null && list.size() != 0 ? 1 : 0;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return getView(parent, R.layout.recycler_view_item_rate_gym);
        } else {
            return getView(parent, R.layout.recycler_view_item_rate_gym_empty);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ChallengeGym data = list.get(position);
            ImageUtils.load(getContext(), data.getGym().getCover(), holder.getImageView(R.id.img));
            // Rank 3 with score 285 renders as 第3名, a tab, then 285环.
            holder.getTextView(R.id.rank).setText("第" + data.getRank() + "名\t" + data.getScore() + "环");
            holder.getTextView(R.id.address).setText(data.getGym().getName());
            holder.getTextView(R.id.bow).setText(data.getBowCategory());

        }
    }

}
