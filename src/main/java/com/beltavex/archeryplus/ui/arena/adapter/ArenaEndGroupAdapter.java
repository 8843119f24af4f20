/*
 * Builds an end-of-match summary with one card per round, showing a round label, the round's
 * screenshot and a nested three-column grid of that round's score strings. The outer list holds
 * the rounds, and screenShootList is read at the same index, so it must have at least as many
 * entries as there are rounds. Each bind gives the nested RecyclerView a new layout manager and a
 * new ArenaEndScoreAddapter over that round's scores.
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
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;

public class ArenaEndGroupAdapter extends BaseAdapter<ArrayList<String>> {
    /**
     * Screenshot path per round, read at the card's position.
     */
    ArrayList<String> screenShootList;

    public ArenaEndGroupAdapter(Context context, ArrayList<ArrayList<String>> list,ArrayList<String> screenShootList) {
        super(context, list);
        this.screenShootList = screenShootList;

    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_arena_end_group);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position 0 gives round number 1, formatted by NumberUtils.numberToString inside "第…回合".
        holder.getTextView(R.id.round_info).setText("第"+ NumberUtils.numberToString(position+1)+"回合");

        // "1" means the round has no screenshot. In that case the image is cleared, so a recycled
        // card does not keep a previous image.
        if (!"1".equals(screenShootList.get(position)))
            ImageUtils.load(getContext(),screenShootList.get(position),holder.getImageView(R.id.img));
        else
            holder.getImageView(R.id.img).setImageDrawable(null);

        RecyclerView recyclerView=holder.getRecycler(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        // The decoration is added only once per nested RecyclerView, so rebinding a recycled card
        // doesn't stack extra spacing. Its item size stays the size of the first round bound to
        // that view.
        if (recyclerView.getItemDecorationCount()<1){
            BottomSpaceDecoration spaceDecoration=new BottomSpaceDecoration(0, 10);
            spaceDecoration.setItemSize(list.get(position).size());
            recyclerView.addItemDecoration(spaceDecoration);
        }

        // A new adapter per bind points the grid at this round's scores.
        ArenaEndScoreAddapter addapter=new ArenaEndScoreAddapter(getContext(),list.get(position));
        recyclerView.setAdapter(addapter);
    }
}
