/*
 * Generic RecyclerView adapter base over a List<T>. Subclasses supply each row's view through
 * getLayoutView and fill it in onBindViewHolder. onCreateViewHolder wraps the view in the app's
 * ViewHolder and attaches click and long-click handlers that report the holder's current adapter
 * position. selectPosition stores one chosen index that subclasses can read while binding;
 * changing it through the setter redraws every row.
 */
package com.beltavex.archeryplus.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.List;

public abstract class BaseAdapter<T>
        extends RecyclerView.Adapter<ViewHolder> {
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public Context context;
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    public List<T> list;
    /**
     * -1 means no row is selected.
     */
    public int selectPosition=-1;
    public OnItemLongClickListener onItemLongClickListener;
    public OnItemClickListener onItemClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public Context getContext() {
        return context;
    }

    public BaseAdapter(Context c, List<T> l) {
        this.context = c;
        // The list is kept by reference, so later changes the caller makes to it show up after the
        // next notify.
        this.list = l;
    }

    public void launcher(Class className) {
        Intent intent = new Intent(context, className);

        context.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutView(parent, viewType);
        ViewHolder holder = new ViewHolder(view, context);
        // Listeners are attached only if they were set before this holder was created; holders
        // that already exist do not pick up listeners set later.
        setListener(view, holder);
        return holder;
    }
    private int TYPE_HEADER = 1;
    protected void setListener(View view, final ViewHolder holder) {
        if (onItemClickListener != null) {
            // The view here is newly inflated and not attached yet, so its root is the item view
            // itself.
            view.getRootView()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the click happens rather than when the
                            // holder was created, so rows that have moved report their current
                            // index; NO_POSITION is only logged.
                            int pos = holder.getAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {
                                if (onItemClickListener != null) {

                                    onItemClickListener.onItemClick (pos);
                                }
                            } else {
                                Loger.e(holder.getAdapterPosition() + "异常 item click positon" + holder.getLayoutPosition());
                            }

                        }
                    });
        }
        if (onItemLongClickListener != null) {
            view.getRootView()
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int pos = holder.getAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {
                                if (onItemLongClickListener != null) {
                                    onItemLongClickListener.onItemLongClick(pos);
                                    // Returns true only when the listener actually handled the
                                    // long click; in every other case the event is not consumed.
                                    return true;
                                }
                            } else {
                                Loger.e(holder.getAdapterPosition() + "异常 item click positon" + holder.getLayoutPosition());
                            }
                            return false;
                        }
                    });
        }
    }

    // 根据布局 id 加载对应的 View
    public View getView(ViewGroup parent, int id) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        return LayoutInflater.from(context).inflate(id, parent, false);
    }

    // 获取布局 View，可以是通过 new 获取，也可以通过加载 xml 布局获取

  public abstract   View getLayoutView(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(ViewHolder holder, int position) ;

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selected rows are
     * redrawn.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
    public int getSelectPosition() {
        return selectPosition;
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
