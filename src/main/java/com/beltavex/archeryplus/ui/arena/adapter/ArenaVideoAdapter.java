/*
 * Binds arena rooms as list rows, each showing the creation time, the scene photo and title, and
 * the rule title and description. Each row also shows the owner's avatar and username. This
 * adapter sets no click handling.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.arena.ArenaRoom;
import com.beltavex.archeryplus.entity.arena.ArenaUser;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class ArenaVideoAdapter extends BaseAdapter<ArenaRoom> {


    public ArenaVideoAdapter(Context context, List<ArenaRoom> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        return getView(parent, R.layout.recycler_view_item_arena_video);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArenaRoom video = list.get(position);
        // The "HH" pattern is a 24-hour clock, so no AM/PM marker is needed.
        holder.getTextView(R.id.time).setText(DateUtils.longTimeToStr(video.getCreatedAt(), "yyyy-MM-dd HH:mm"));
        ImageUtils.load(getContext(), video.getEnvironment().getPhoto(), holder.getImageView(R.id.img));
        holder.getTextView(R.id.scene).setText(video.getEnvironment().getTitle());
        holder.getTextView(R.id.rule).setText(video.getRule().getTitle());
        holder.getTextView(R.id.description).setText(video.getRule().getDescription());
        // Both the avatar and the username come from the room's owner object.
        ArenaUser user = video.getOwner();
        ImageUtils.load(getContext(), user.getAvatar(), holder.getImageView(R.id.head));
        holder.getTextView(R.id.username).setText(user.getUsername());
    }
}
