/*
 * Lists report reasons and marks each one as selected or not from a position-to-flag map held by
 * the caller, so several reasons can be selected at once.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.complaint.Report;

import java.util.List;
import java.util.Map;

public class ReportAdapter extends BaseAdapter<Report>{

    private Map<Integer, Boolean> map;

    public ReportAdapter(Context context, List<Report> list, Map<Integer, Boolean> map) {
        super(context, list);
        this.map = map;
    }

    /**
     * Returns the live map, not a copy, so edits made through it only show after the caller
     * notifies the adapter.
     */
    public Map<Integer, Boolean> getMap() {
        return map;
    }

    public void setMap(Map<Integer, Boolean> map) {
        this.map = map;
        notifyDataSetChanged();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_report);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tips = holder.getTextView(R.id.tips);
        tips.setText(list.get(position).getContent());
        // A missing key counts as unselected. Both branches set the state, so recycled rows do not
        // keep an old selection. The map itself must be non-null.
        if(map.get(position)!=null &&map.get(position)){
            tips.setSelected(true);
        }else{
            tips.setSelected(false);
        }
    }
}
