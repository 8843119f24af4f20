/*
 * Binds the bounties of one group as grid cells. Each cell shows the bounty's score with a plus
 * sign and its rank text; the group adapter creates one instance per group row.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.bounty.Bounty;

import java.util.List;

public class BountyPreviewAdapter extends BaseAdapter<Bounty> {

    public BountyPreviewAdapter(Context context, List<Bounty> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_bounty_preview);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Bounty bounty = list.get(position);
        // A score of 15 is shown as +15.
        holder.getTextView(R.id.score).setText("+" + String.valueOf(bounty.getScore()));
        holder.getTextView(R.id.rank).setText(bounty.getRank());

    }
}
