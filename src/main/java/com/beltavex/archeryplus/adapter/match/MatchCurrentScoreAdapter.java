/*
 * Shows a fixed number of score cells. Each cell is filled from a map keyed by position, and the
 * cell at the inherited selectPosition is highlighted.
 */
package com.beltavex.archeryplus.adapter.match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

public class MatchCurrentScoreAdapter extends BaseAdapter<String>{
    private int size;
    ArrayMap<Integer,String> score;

    public MatchCurrentScoreAdapter(Context context,ArrayMap<Integer,String> score,int size) {
        // No list is passed to the base class. The row count comes from size, and the cell text
        // comes from the score map.
        super(context, null);
        this.size=size;
        this.score=score;
    }

    @Override
    public int getItemCount() {
        return size;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent,R.layout.recyclerview_item_current_score);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TextView textView=viewHolder.getTextView(R.id.score);
            // Cells are looked up by a map key equal to the position, and positions at or past the
            // map size stay blank. For size 6 with three entries keyed 0 to 2, cells 3 to 5 are
            // empty. If a key below the map size is missing, get returns null, which is shown as
            // the text null.
            if (score != null && score.size() > 0) {
                if (position < score.size())
                    textView.setText(score.get(position) + "");
                else
                    textView.setText("");
            } else {
                textView.setText("");
            }

        // The selected cell gets the selected state and a visible underline. Other cells use
        // INVISIBLE, so the underline keeps its space and the rows line up.
        if (selectPosition==position){
            textView.setSelected(true);
            viewHolder.getTextView(R.id.select_line).setVisibility(View.VISIBLE);
        }else{
            textView.setSelected(false);
            viewHolder.getTextView(R.id.select_line).setVisibility(View.INVISIBLE);
        }
    }
}
