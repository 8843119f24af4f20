/*
 * Shows score text per position from a position-keyed map rather than from the list entries, and
 * marks the row matching selectPosition as selected.
 */
package com.beltavex.archeryplus.adapter.train;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;
import java.util.Map;

public class BowScoreAdapter extends BaseAdapter<String> {
    private Map<Integer, String> map;

    public BowScoreAdapter(Context context, List<String> list, Map<Integer, String> map) {
        super(context, list);
        this.map = map;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_bow_score);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tv_score = holder.getTextView(R.id.score);
        LinearLayout bg = holder.getLinearLayout(R.id.bg);
        // A missing or empty map entry sets "" so a recycled row does not keep an earlier score.
        if (!TextUtils.isEmpty(map.get(position)))
            tv_score.setText(map.get(position));
        else
            tv_score.setText("");
        // Selection is set both ways so recycled rows lose a stale highlight.
        if (selectPosition == position) {
            bg.setSelected(true);
        } else {
            bg.setSelected(false);
        }
    }

    /**
     * Replaces the whole map and rebinds every row; the list itself is left unchanged.
     */
    public void setMap(Map<Integer, String> map) {
        this.map = map;
        notifyDataSetChanged();
    }
}
