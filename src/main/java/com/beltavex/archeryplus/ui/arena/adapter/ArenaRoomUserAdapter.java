/*
 * Lists the users of an arena room, one row each with avatar, username and a formatted timestamp.
 * Tapping the avatar opens that user's profile by user id.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ARouterPath;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.arena.ArenaOwner;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class ArenaRoomUserAdapter extends BaseAdapter<ArenaOwner> {

    public ArenaRoomUserAdapter(Context context, List<ArenaOwner> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        return getView(parent, R.layout.recyclerview_item_arena_room_user);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArenaOwner arenaOwner = list.get(position);
        // The listener is reattached on every bind, so a recycled row's avatar always opens the
        // user now shown in it.
        holder.getImageView(R.id.head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterPath.goUserInfo(getContext(), arenaOwner.getUserId());
            }
        });
        ImageUtils.load(getContext(), arenaOwner.getAvatar(), holder.getImageView(R.id.head));
        holder.getTextView(R.id.username).setText(arenaOwner.getUsername());
        // The "HH" pattern is a 24-hour clock, so no AM/PM marker is needed.
        holder.getTextView(R.id.time).setText(DateUtils.longTimeToStr(arenaOwner.getTimestamp(), "yyyy-MM-dd HH:mm"));
    }
}
