/*
 * Shows a list of strings as rows whose text view can be marked selected, using the inherited
 * selectPosition to decide which row is highlighted.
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

public class ReportVideoAdapter extends BaseAdapter<String> {
    public ReportVideoAdapter(Context ctx, List<String> list) {
        super(ctx, list);
    }

    @Override
    public View getLayoutView(ViewGroup root, int pos) {
        return getView(root, R.layout.recyclerview_item_report_live);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tv=holder.getTextView(R.id.tips);
        tv.setText(list.get(position));
        // Both branches set the state explicitly, so a recycled view bound to a new position never
        // keeps the selected look of the row it showed before.
        if(selectPosition!=position){
            tv.setSelected(false);
        }else{
            tv.setSelected(true);
        }

    }
}
