/*
 * Shows one avatar per room user. An empty or null avatar URL sets the default head resource
 * directly; otherwise ImageUtils loads the URL into the head view.
 */
package com.beltavex.archeryplus.adapter.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.watch.RoomUser;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class LiveUserAdapter extends BaseAdapter<RoomUser> {

    public LiveUserAdapter(Context context, List<RoomUser> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_live_user);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String avatar=list.get(position).getAvatar();
        // Setting the default image explicitly also replaces an avatar left in a recycled holder,
        // which skipping the load alone would not.
        if (TextUtils.isEmpty(avatar)){
            holder.getImageView(R.id.head).setImageResource(R.mipmap.battle_default_head);
        }else {
            ImageUtils.load(context, avatar,holder.getImageView(R.id.head));
        }
    }
}
