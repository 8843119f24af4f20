/*
 * Binds one ArenaOwner per row of a challenge match list, showing avatar, username, like and
 * dislike counts and a win or loss tag. The row at the adapter's selectPosition is highlighted.
 * Every other row has its background and selected states reset, so recycled views don't keep the
 * highlight.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.arena.ArenaOwner;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

/**
 * 竞技对局列表
 */
public class ArenaChallengeListAdapter extends BaseAdapter<ArenaOwner> {

    public ArenaChallengeListAdapter(Context context, List<ArenaOwner> list) {
        super(context, list);

    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_arena_challenge_user);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ArenaOwner bean = list.get(position);

        TextView type = holder.getTextView(R.id.type);
        holder.getTextView(R.id.username).setText(bean.getUsername());
        ImageUtils.load(getContext(),bean.getAvatar(), holder.getImageView(R.id.head));

        // Counts are wrapped in parentheses, so 3 likes shows "(3)".
        holder.getTextView(R.id.like).setText("("+bean.getLike()+")");
        holder.getTextView(R.id.unlike).setText("("+bean.getUnlike()+")");

        // A true isDefeat shows "胜" (win) in orange_light, and false shows "负" (loss) in black_9.
        if (bean.isDefeat()){
            type.setText("胜");
            type.setTextColor(ContextCompat.getColor(getContext(),R.color.orange_light));
        }else {
            type.setText("负");
            type.setTextColor(ContextCompat.getColor(getContext(),R.color.black_9));
        }

        // Both count views are marked selected only in the highlighted row and unselected in every
        // other row.
        holder.getTextView(R.id.like).setSelected(selectPosition==position);
        holder.getTextView(R.id.unlike).setSelected(selectPosition==position);

        if (selectPosition==position){
            // The highlight drawable goes only on the selected row. Setting a null background
            // elsewhere removes it from recycled rows.
            holder.getView(R.id.bg).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.video_selected_bg));
        }else {
            holder.getView(R.id.bg).setBackground(null);
        }
    }
}
