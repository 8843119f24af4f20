/*
 * Lists bounty groups. Each row shows the group type and a nested three-column grid of that
 * group's bounties, bound through a new BountyPreviewAdapter on every bind.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.bounty.BountyGroup;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.List;

public class BountyPreviewGroupAdapter extends BaseAdapter<BountyGroup> {

    public BountyPreviewGroupAdapter(Context context, List<BountyGroup> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_bounty_preview_group);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        BountyGroup group = list.get(position);
        holder.getTextView(R.id.group).setText(group.getType());
        RecyclerView recyclerView = holder.getRecycler(R.id.recycler_view);
        // The layout manager and inner adapter are replaced on each bind, so a reused row always
        // shows the current group's bounties.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Rows are reused, and adding the decoration on every bind would stack the spacing; the
        // count check adds it only once per nested list.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new BottomSpaceDecoration(0, 0, 20, 25));

        }
        recyclerView.setAdapter(new BountyPreviewAdapter(getContext(), list.get(position).getBountyList()));

    }
}
