/*
 * Shows a list of strings as simple rows. Every row uses the report post item layout, and binding
 * puts the string at the row's position into the view with id item. No selection or click handling
 * is done here.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class ReportPostAdapter extends BaseAdapter<String> {
    public ReportPostAdapter(Context ctx, List<String> list) {
        super(ctx, list);
    }

    @Override
    public View getLayoutView(ViewGroup root, int pos) {
        return getView(root, R.layout.recyclerview_item_report_post);
    }




    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getTextView(R.id.item).setText(list.get(position));
    }
}
