/*
 * Shows a user's achievements as badge images in a horizontal list. It shows at most two rows and
 * picks each badge's drawable by building a resource name from the achievement's distance and
 * level.
 */
package com.beltavex.archeryplus.ui.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.user.UserAchivement;
import com.beltavex.archeryplus.util.tool.ProcessImage;

import java.util.List;

public class AchivementAdapter extends BaseAdapter<UserAchivement> {
    public AchivementAdapter(Context context, List<UserAchivement> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at two. A list of five shows two, a list of one shows one, and an empty
        // list shows none.
        return Math.min(super.getItemCount(),2);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent,R.layout.recycler_view_item_achivement);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserAchivement achivement = list.get(position);
       // Builds the drawable name from the distance and the lower-cased achievement. For example,
       // distance 18 with "Gold" gives rating_18_gold, and ProcessImage.getMipmap turns that name
       // into the image resource id.
       String name = "rating_"+achivement.getDistance()+"_"+achivement.getAchievement().toLowerCase();
        holder.getImageView(R.id.img).setImageResource(ProcessImage.getMipmap(getContext(),name));
    }
}
