/*
 * Shows up to nine picked album images in a list, plus a trailing add cell while fewer than nine
 * are picked. Item count and view type together decide which cell is the add cell. Only image
 * cells are bound: each loads its file path with Glide and wires a delete button to the remove
 * listener, which is left to change the list itself.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class AddPhotoAdapter extends BaseAdapter<AlbumFile> {
    private OnRemoveListener onRemoveListener;

    public AddPhotoAdapter(Context context, List<AlbumFile> list) {
        super(context, list);
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    @Override
    public int getItemCount() {
        // One extra slot is reserved for the add cell until nine are picked, so 3 photos give 4
        // items, while 9 or more give exactly 9.
        return super.getItemCount() < 9 ? super.getItemCount() + 1: 9;
    }

    @Override
    public int getItemViewType(int position) {
        if (list != null && list.size() == 9) {
            return 0;
        } else if (list != null && list.size() < 9 && position == list.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return getView(parent, R.layout.review_item_add_photo_item);
            case 1:
                return getView(parent, R.layout.review_item_add_photo);
        }
        return getView(parent, R.layout.review_item_add_photo);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            Glide.with(context).load(list.get(position).getPath()).into(holder.getImageView(R.id.img));
            holder.getImageView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRemoveListener != null) {
                        // The listener gets the position captured when this row was bound, not one
                        // read at click time.
                        onRemoveListener.remove(position);
                    }
                }
            });
        }
    }

    public interface OnRemoveListener {
        void remove(int position);
    }
}
