/*
 * Shows one score cell per row and highlights the cell at selectPosition. Each cell's text comes
 * from a map keyed by position rather than from the list. Replacing the map through setMap rebinds
 * all rows.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;
import java.util.Map;

public class ScoreArrowAdapter extends BaseAdapter<String> {
    Map<Integer, String> map;

    public ScoreArrowAdapter(Context context, List<String> list, Map<Integer, String> map) {
        super(context, list);
        this.map = map;
    }

    public Map<Integer, String> getMap() {
        return map;
    }

    public void setMap(Map<Integer, String> map) {
        this.map = map;
        notifyDataSetChanged();
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int i) {
        return getView(viewGroup, R.layout.recyclerview_item_score_arrow);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView textView = holder.getTextView(R.id.score);
        textView.setSelected(position == selectPosition);
        // A missing or empty map entry sets blank text, so a reused cell does not keep an old
        // score; e.g. the map {0="10"} shows "10" at row 0 and a blank at row 1.
        if (map.get(position) == null || TextUtils.isEmpty(map.get(position))) textView.setText("");
        else textView.setText("" + map.get(position));
    }
}
