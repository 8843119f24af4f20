/*
 * Shows each score string as an image by looking up a mipmap resource named after it when the row
 * is bound.
 */
package com.beltavex.archeryplus.ui.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class ScoreItemAdapter extends BaseAdapter<String> {
    boolean complete;
    public ScoreItemAdapter(Context context, List<String> list, boolean complete) {
        super(context, list);
        this.complete = complete;
    }
    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_train_score_child);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String s = list.get(position);
        // Resource names must be lowercase, so a score such as "X" resolves "ic_arrow_number_x".
        // getIdentifier returns 0 when no such mipmap exists, and a null entry would throw here.
        int id = context.getResources().getIdentifier("ic_arrow_number_" + s.toLowerCase(), "mipmap", context.getPackageName());
        ImageView iv_num = holder.getImageView(R.id.iv_num);
        iv_num.setImageResource(id);
    }


}
