/*
 * Feeds one side's score list into a grid one cell at a time, leaving out the final element. The
 * cell whose index equals selectPosition is marked selected, and each value prints as X, M or the
 * number itself.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.CommonAdapter;

import java.util.List;

public class BattleDetailScoreAdapter extends CommonAdapter<Integer> {

    public BattleDetailScoreAdapter(List<Integer> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        // A null list yields no cells. Otherwise the last element is left out of the grid.
        return  list==null?0:list.size()-1;
    }

    @Override
    public ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.battle_detail_child_grid_score);

        TextView view=(TextView) holder.findViewById(R.id.score);

        if(selectPosition ==position){
            view.setSelected(true);
        }else {
            view.setSelected(false);
        }

            // Values above 10 print as X and 0 prints as M, so 11 shows X, 0 shows M and 9 shows
            // 9.
            if(list.get(position)>10){

                view.setText("X");
            }else if(list.get(position)==0){
                view.setText("M");
            }else {
                view.setText(""+String.valueOf(list.get(position)));
            }

        return holder;
    }
}
