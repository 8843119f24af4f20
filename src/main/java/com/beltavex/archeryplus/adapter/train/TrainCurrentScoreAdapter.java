/*
 * Shows a fixed number of score cells in a RecyclerView, filling them from the score list in order
 * and leaving the rest blank. The cell at selectPosition has its text selected and its underline
 * shown.
 */
package com.beltavex.archeryplus.adapter.train;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class TrainCurrentScoreAdapter extends BaseAdapter<String> {


    private int size;  // 显示的格子数，超出数据部分显示为空

    public TrainCurrentScoreAdapter(Context context, List<String> datas, int size) {
        super(context, datas);
        this.size = size;
    }

    /**
     * The count is the fixed size, not the data length, so empty cells exist beyond the scores.
     */
    @Override
    public int getItemCount() {
        return size;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_current_score);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TextView score = holder.getTextView(R.id.score);
        // A missing, empty or shorter list leaves cells blank; with size 6 and 2 scores, cells 2
        // to 5 show "".
        if (list != null && list.size() > 0 && position < list.size()) {
            score.setText("" + list.get(position));
        } else {
            score.setText("");
        }

        // INVISIBLE rather than GONE keeps the underline's space, so cell heights stay equal
        // whether selected or not.
        if (selectPosition == position) {
            score.setSelected(true);
            holder.getTextView(R.id.select_line).setVisibility(View.VISIBLE);
        } else {
            score.setSelected(false);
            holder.getTextView(R.id.select_line).setVisibility(View.INVISIBLE);
        }
    }
}
