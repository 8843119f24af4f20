/*
 * Adapts a list for a swipe-menu RecyclerView. Subclasses supply a layout id for each view type,
 * and the adapter inflates that layout as the content view and wraps it in a ViewHolder. Taps on a
 * row reach an optional OnItemClickListener as an adapter position, and the item count follows the
 * shared public list.
 */
package com.beltavex.archeryplus.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.beltavex.archeryplus.listener.OnItemClickListener;

import java.util.List;

public abstract class BaseSwipMenuAdapter<T> extends SwipeMenuAdapter<ViewHolder> {
    public List<T> list;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public Context context;

    public BaseSwipMenuAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override public View onCreateContentView(ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so its root's layout params from XML are not
        // applied here.
        return LayoutInflater.from(context).inflate(getLayoutId(viewType), null, false);
    }

    protected abstract int getLayoutId(int viewType);

    @Override public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        final ViewHolder viewHolder = new ViewHolder(realContentView);
        //为ItemView设置监听器
        realContentView.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onItemClickListener!=null){
                    // getAdapterPosition is read at click time, so the listener can receive
                    // NO_POSITION (-1) if the row was removed before the tap was handled.
                    onItemClickListener.onItemClick(viewHolder.getAdapterPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override public int getItemCount() {
        return list == null ? 0 : list.size();
    }

}
