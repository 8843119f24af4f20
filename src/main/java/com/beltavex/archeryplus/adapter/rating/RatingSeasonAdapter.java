/*
 * Shows a season history as one group row per section, with a title and a nested list. Each nested
 * list shows that section's content through MineRateHistoryAdapter, with a vertical layout and
 * 15/15 bottom spacing.
 */
package com.beltavex.archeryplus.adapter.rating;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.discover.rate.adapter.MineRateHistoryAdapter;
import com.beltavex.archeryplus.entity.rate.RatingSection;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.List;

public class RatingSeasonAdapter extends BaseAdapter<RatingSection> {

    public RatingSeasonAdapter(Context context, List<RatingSection> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_rating_season_group);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A BottomSpaceDecoration is added only once to the reused RecyclerView, so the spacing
        // stays the same on recycled rows.
        RecyclerView recycler = holder.getRecycler(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setLayoutManager(new LinearLayoutManager(context));
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new BottomSpaceDecoration(15, 15));
        }
        // A new MineRateHistoryAdapter is built on each bind, so a recycled group always shows
        // this section's content and never the previous one's.
        recycler.setAdapter(new MineRateHistoryAdapter(context, list.get(position).getContent()));
        // The title is "S", the season number and a suffix. For example, season 3 starts with
        // "S3".
        holder.getTextView(R.id.title).setText("S" + list.get(position).getSeason() + "赛季");
    }
}
