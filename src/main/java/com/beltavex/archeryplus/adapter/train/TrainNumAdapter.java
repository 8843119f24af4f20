/*
 * Shows each Integer as text in its own layout and marks only the item at selectPosition as
 * selected; the protected constructor passes null context and list.
 */
package com.beltavex.archeryplus.adapter.train;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

public class TrainNumAdapter extends BaseAdapter<Integer> {

    protected TrainNumAdapter() {
        super(null, null);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_train_num);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TextView tv_num = holder.getTextView(R.id.num);
        tv_num.setText(String.valueOf(list.get(position)));
        // Both branches are needed so recycled views drop an old selected state.
        if (selectPosition == position) {
            tv_num.setSelected(true);
        } else {
            tv_num.setSelected(false);
        }
    }
}
