/*
 * Lists score strings in a RecyclerView, one row per string, each shown in the score text view of
 * the input-score item layout.
 */
package com.beltavex.archeryplus.adapter.train;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class InputScoreAdapter extends BaseAdapter<String> {


    public InputScoreAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_input_score);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row position indexes the list directly, as there is no header row.
        holder.getTextView(R.id.score).setText(list.get(position));
    }
}
