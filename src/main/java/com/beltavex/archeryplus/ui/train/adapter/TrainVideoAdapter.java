/*
 * Inflates the training video item layout once for each string in the list. onBindViewHolder
 * writes nothing into the view, so every row shows the layout exactly as inflated, whatever the
 * string holds.
 */
package com.beltavex.archeryplus.ui.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class TrainVideoAdapter extends BaseAdapter<String> {

    public TrainVideoAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_train_video);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }
}
