/*
 * Fills a grid with drawables, one per cell, using the image item layout; no selection state is
 * applied, unlike the text grid adapters.
 */
package com.beltavex.archeryplus.adapter.train;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.CommonAdapter;

import java.util.List;

/**
 * 常用布局，加载图片
 */
public class TrainChildGridImageAdapter extends CommonAdapter<Drawable> {

    public TrainChildGridImageAdapter(Context context, List<Drawable> data) {
        super(data, context);
    }

    @Override
    public ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent,
                R.layout.recyclerview_item_train_item_img);

        ImageView img = (ImageView) viewHolder.findViewById(R.id.img);
        // The list position indexes the drawable directly, with no extra cell.
        img.setImageDrawable(list.get(position));
        return viewHolder;
    }

}
