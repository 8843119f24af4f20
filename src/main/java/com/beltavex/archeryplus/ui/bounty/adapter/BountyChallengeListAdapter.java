/*
 * Binds arena owners to recycler rows. Each row shows the owner's name, the like and unlike counts
 * in parentheses, and a result label chosen by isDefeat.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.arena.ArenaOwner;

import java.util.List;

public class BountyChallengeListAdapter extends BaseAdapter<ArenaOwner> {

    public BountyChallengeListAdapter(Context context, List<ArenaOwner> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_arena_challenge_user);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArenaOwner arenaOwner = list.get(position);

        TextView type = holder.getTextView(R.id.type);

        holder.getTextView(R.id.username).setText(arenaOwner.getUsername());
        holder.getTextView(R.id.like).setText("(" + arenaOwner.getLike() + ")");
        holder.getTextView(R.id.unlike).setText("(" + arenaOwner.getUnlike() + ")");
        // A true isDefeat() shows the win label in orange_light, and false shows the loss label in
        // black_9. Both branches set text and colour, so a reused row never keeps the previous
        // owner's styling.
        if (arenaOwner.isDefeat()) {
            type.setText("胜");
            type.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_light));
        } else {
            type.setText("负");
            type.setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
        }


    }
}
