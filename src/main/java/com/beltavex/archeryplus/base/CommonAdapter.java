package com.beltavex.archeryplus.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ListView / GridView 通用适配器: subclasses fill a ViewHolder for each position; selectPosition
 * marks the chosen cell (-1 for none).
 */
public abstract class CommonAdapter<T> extends android.widget.BaseAdapter {

    protected List<T> list;
    protected Context context;
    protected int selectPosition = -1;

    public CommonAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they don't stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewHolder(position, convertView, parent).getConvertView();
    }

    public abstract ViewHolder getViewHolder(int position, View convertView, ViewGroup parent);

    /**
     * Marks the cell and redraws the list.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // This redraws every row, not only the old and new cell.
        notifyDataSetChanged();
    }

    /**
     * Holder kept in the row's tag, so a recycled row finds its views without new lookups.
     */
    public static class ViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();

        private ViewHolder(Context context, ViewGroup parent, int layoutId) {
            // attachToRoot is false because the list attaches the row itself. parent only supplies
            // the layout params.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // get() finds the holder again through this tag on recycled rows.
            convertView.setTag(this);
        }

        /**
         * The holder of a recycled row, or a new one inflated from layoutId.
         */
        public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
            // A recycled row is reused whatever layout it came from, since layoutId only matters
            // when a new row is inflated. A tag that isn't a holder gets a fresh row.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                return new ViewHolder(context, parent, layoutId);
            }
            return (ViewHolder) convertView.getTag();
        }

        public View findViewById(int id) {
            // Lookups are cached per id. An id not in the layout caches null and is looked up
            // again on the next call.
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        public View getConvertView() {
            return convertView;
        }
    }
}
