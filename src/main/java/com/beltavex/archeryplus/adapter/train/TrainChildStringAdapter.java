/*
 * Shows each string in the number item layout as is; the protected constructor gives BaseAdapter
 * null context and list.
 */
package com.beltavex.archeryplus.adapter.train;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

public class TrainChildStringAdapter extends BaseAdapter<String> {

    protected TrainChildStringAdapter() {
        super(null, null);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_train_item_number);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TextView tv_num = holder.getTextView(R.id.num);
        tv_num.setText(list.get(position));
    }


}
