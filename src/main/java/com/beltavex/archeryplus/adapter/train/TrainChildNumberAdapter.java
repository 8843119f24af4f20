package com.beltavex.archeryplus.adapter.train;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

public class TrainChildNumberAdapter extends BaseAdapter<Integer> {
    private String type = "";

    protected TrainChildNumberAdapter() {
        super(null, null);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_train_item_number);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TextView tv_num = holder.getTextView(R.id.num);
        // the extra last item is the "custom" entry
        if (position == list.size()){
            tv_num.setText("自定义");
        }else {
            // Appends type to the number; type is never assigned in this class, so it
            // stays empty.
            tv_num.setText(String.valueOf(list.get(position)) + type);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the custom entry.
        return list == null ? 0 : list.size() + 1;
    }


}
