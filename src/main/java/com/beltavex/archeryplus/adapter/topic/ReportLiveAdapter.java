/*
 * Lists plain reason strings in the report row layout and highlights one of them: the row whose
 * index equals the base adapter's selectPosition has its text view set to selected.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class ReportLiveAdapter extends BaseAdapter<String> {

    public ReportLiveAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_report);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tips = holder.getTextView(R.id.tips);
        tips.setText(list.get(position));
        // Both branches set the state, so a recycled row drops any earlier highlight.
        if (selectPosition != position) {
            tips.setSelected(false);
        } else {
            tips.setSelected(true);
        }
    }
}
