/*
 * Lists bounty history grouped by season. Each row shows a season label and hosts a nested
 * vertical list of that season's entries, drawn by MineBountyAdapter.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.bounty.BountySeasonHistory;

import java.util.List;

/**
 * 赏金赛季 adapter
 */
public class MineBountySeasonAdapter extends BaseAdapter<BountySeasonHistory> {

    public MineBountySeasonAdapter(Context context, List<BountySeasonHistory> list) {
        super(context, list);
    }


    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_mine_bounty_season);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Season 3 gives "S3" followed by a fixed suffix.
        holder.getTextView(R.id.season).setText("S"+list.get(position).getSeason()+"赛季");
        RecyclerView recyclerView=holder.getRecycler(R.id.recycler_view);
        // The layout manager and inner adapter are replaced on every bind. A recycled row
        // therefore drops the previous season's entries and shows only this season's history list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MineBountyAdapter bountyAdapter=new MineBountyAdapter(getContext(),list.get(position).getHistory());
        recyclerView.setAdapter(bountyAdapter);
    }

}
