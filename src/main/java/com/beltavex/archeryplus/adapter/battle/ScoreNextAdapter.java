/*
 * Shows a list of integer arrow scores as score cells, turning two special values into letters.
 * ScoreResultAdapter nests it as a grid inside each result row.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class ScoreNextAdapter extends BaseAdapter<Integer> {
    public ScoreNextAdapter(Context context, List<Integer> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int i) {
        return getView(viewGroup, R.layout.recyclerview_item_score_next);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any value above 10 shows "X", 0 shows "M", and every other value shows its number; e.g.
        // 11 gives "X", 0 gives "M" and 9 gives "9".
        if (list.get(position) > 10)
            holder.getTextView(R.id.score).setText("X");
        else if (list.get(position) == 0)
            holder.getTextView(R.id.score).setText("M");
        else
            holder.getTextView(R.id.score).setText("" + list.get(position));
    }
}
