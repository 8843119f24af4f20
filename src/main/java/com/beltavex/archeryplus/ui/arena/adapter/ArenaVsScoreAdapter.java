/*
 * Shows a head-to-head score table, one row per round. The owner's rounds drive the outer list,
 * and the same round index picks the joiner's round. Each row shows both totals summed by
 * NumberUtils.total with scoreMap. It also lays out two nested grids of ArenaVsScoreItemAdapter
 * cells, whose column count comes from the owner's arrow count. If the joiner has no entry for a
 * round, that row gets blank cells matching the owner's count and a total shown as 总分--.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArenaVsScoreAdapter extends BaseAdapter<ArrayList<String>> {
    /**
     * key：级别
     * value：得分
     */
    private Map<String, Integer> scoreMap;
    /**
     * Indexed by the same round as the owner list. It may be null, empty or shorter than the owner
     * list.
     */
    ArrayList<ArrayList<String>> joinerList;


    public ArenaVsScoreAdapter(Context context, ArrayList<ArrayList<String>> ownerList, ArrayList<ArrayList<String>> joinerList, Map<String, Integer> scoreMap) {
        super(context, ownerList);
        this.scoreMap = scoreMap;
        this.joinerList = joinerList;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        return getView(parent, R.layout.recycler_view_item_arena_vs_score);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int round) {
        // The round index is zero-based, so round 0 is headed with the number 1 through
        // NumberUtils.numberToString.
        holder.getTextView(R.id.round).setText("第" + NumberUtils.numberToString(round + 1) + "回合");
        List<String> ownerData = list.get(round);
        holder.getTextView(R.id.owner_score).setText("总分" + NumberUtils.total(ownerData, scoreMap));
        RecyclerView ownerRecycler = (RecyclerView) holder.findViewById(R.id.owner_recycler);
        int count;
        // More than 6 arrows wrap onto two grid rows, e.g. 12 arrows give 6 columns. Up to 6 stay
        // on a single row, and an empty list still gets one column.
        if (ownerData.size() > 6) {
            // Integer division rounds down, so 7 arrows give 3 columns and spill onto a third row.
            count = ownerData.size() / 2;
        } else {
            count = Math.max(ownerData.size(), 1);
        }
        ownerRecycler.setLayoutManager(new GridLayoutManager(getContext(), count));
        // Row views are recycled, so the spacing decoration is added only when none is present.
        // Adding one on every bind would stack extra spacing.
        if (ownerRecycler.getItemDecorationCount() <= 0){
            ownerRecycler.addItemDecoration(new BottomSpaceDecoration(0, 10));
        }
        ArenaVsScoreItemAdapter ownerAdapter = new ArenaVsScoreItemAdapter(getContext(), ownerData);
        ownerRecycler.setAdapter(ownerAdapter);
        RecyclerView joinerRecycler = (RecyclerView) holder.findViewById(R.id.joiner_recycler);
        if (joinerRecycler.getItemDecorationCount() <= 0){
            joinerRecycler.addItemDecoration(new BottomSpaceDecoration(0, 10));
        }
        // The joiner grid takes its column count from the owner's arrow count, so the two grids
        // line up column for column.
        if (ownerData.size() > 6) {
            count = ownerData.size() / 2;
        } else {
            count = Math.max(ownerData.size(), 1);
        }
        joinerRecycler.setLayoutManager(new GridLayoutManager(getContext(), count));
        // Placeholders are used when the joiner list is null or empty, or when the round is past
        // its end. For example, with 2 joiner rounds, round 2 is past the last index 1.
        if (joinerList == null || joinerList.size() == 0 ||  round > joinerList.size() - 1){
            // One empty string per owner arrow gives the blank joiner grid the same shape as the
            // owner's.
            List<String> noJoiner = new ArrayList<>();
            for (int i = 0; i < ownerData.size(); i++) {
                noJoiner.add("");
            }
            joinerRecycler.setAdapter(new ArenaVsScoreItemAdapter(getContext(), noJoiner));
            holder.getTextView(R.id.joiner_score).setText("总分--");
        }else {
            holder.getTextView(R.id.joiner_score).setText("总分" + NumberUtils.total(joinerList.get(round), scoreMap));
            joinerRecycler.setAdapter(new ArenaVsScoreItemAdapter(getContext(), joinerList.get(round)));
        }
    }
}
