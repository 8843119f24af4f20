/*
 * Shows the avatar of each bound user from a GymDetailBean list, using one of two row layouts
 * chosen by a flag that is fixed at construction. Only the avatar is bound into the row.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.discover.gym.GymDetailBean;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class GymBindAdapter extends BaseAdapter<GymDetailBean.UserBindBean> {

    /**
     * Set only through the three-argument constructor; the two-argument one leaves it false, which
     * gives the full-size layout.
     */
    boolean small = false;

    public GymBindAdapter(Context context, List<GymDetailBean.UserBindBean> list) {
        super(context, list);
    }

    public GymBindAdapter(Context context, List<GymDetailBean.UserBindBean> list, boolean small) {
        super(context, list);
        this.small = small;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        // Every row uses the same layout, because the flag is read without regard to position.
        if (small) {
            return getView(parent, R.layout.recyclerview_item_gym_bind_user_small);
        } else {
            return getView(parent, R.layout.recyclerview_item_gym_bind_user);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String picUrl = list.get(position).getAvatar();
        // Loads the avatar URL into the head view through ImageUtils.loadError, passing
        // gym_user_head as the drawable argument.
        ImageUtils.loadError(context, picUrl, holder.getImageView(R.id.head), R.mipmap.gym_user_head);
    }
}
