/*
 * Fills a grid with integer choices, each followed by the type suffix, plus one extra last cell
 * for a custom value; the cell at selectPosition is drawn selected.
 */
package com.beltavex.archeryplus.adapter.train;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.CommonAdapter;

import java.util.List;

/**
 * 常用布局，加载文字
 */
public class TrainChildGridAdapter extends CommonAdapter<Integer> {

    /**
     * Appended directly to each number, so 6 with " arrows" shows "6 arrows".
     */
    private String type; //类型，显示在数字之后

    public TrainChildGridAdapter(Context context, List<Integer> data, String type) {
        super(data, context);
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list gives 0 cells; otherwise one more than its size, for the custom cell.
        return list == null ? 0 : list.size() + 1;
    }

    @Override
    public ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent,
                R.layout.recyclerview_item_train_item_number);

        TextView num = (TextView) viewHolder.findViewById(R.id.num);
        // Set on every bind so a reused cell drops an earlier selection.
        num.setSelected(selectPosition == position);

        // 最后一个为自定义
        if (position == list.size()) {
            num.setText("自定义");
        } else {
            // The empty string forces string concatenation of the integer and the suffix.
            num.setText(list.get(position) + "" + type);
        }

        return viewHolder;
    }

}
