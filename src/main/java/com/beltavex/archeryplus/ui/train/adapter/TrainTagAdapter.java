/*
 * Shows training tags as chips followed by one trailing "add" chip. Long-pressing a tag toggles
 * the delete flag on its TagBean and redraws the list, which reveals that tag's delete icon.
 * Tapping the icon passes the tag's position to the OnDeleteListener, which must do the removal.
 * The selection highlight follows selectPosition from the base adapter.
 */
package com.beltavex.archeryplus.ui.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.train.TagBean;

import java.util.List;

public class TrainTagAdapter extends BaseAdapter<TagBean> {

    private OnDeleteListener onDeleteListener;

    public TrainTagAdapter(Context context, List<TagBean> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_round_arrow);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add chip; a null list still shows that chip alone.
        return list != null ? list.size() + 1 : 1;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TextView title = holder.getTextView(R.id.name);
        View textView = holder.getView(R.id.bg);

        // The position is stored as a view tag so the listeners read the row's position when the
        // event fires.
        textView.setTag(R.id.tag,position);
        // The add chip is the slot at index list.size(), or the only slot when the list is empty.
        // Long press is turned off and the delete icon hidden, so the add chip can never be
        // flagged.
        if (list == null || list.size() == 0 || position == list.size()) {
            title.setText("添加+");
            textView.setSelected(false);
            textView.setOnLongClickListener(null);
            textView.setLongClickable(false);
            holder.getTextView(R.id.title).setVisibility(View.GONE);
            holder.getImageView(R.id.delete).setVisibility(View.INVISIBLE);
        } else {
            title.setText(list.get(position).getTagName());
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int mPosition = (int) v.getTag(R.id.tag);
                    // Flips the flag on the model itself, so it survives rebinding; the full
                    // refresh then redraws the icon.
                    list.get(mPosition).setDelete(!list.get(mPosition).isDelete());
                    notifyDataSetChanged();
                    return false;
                }
            });
            holder.getImageView(R.id.delete).setTag(R.id.tag1,position);
            holder.getImageView(R.id.delete).setVisibility(list.get(position).isDelete()
                    ? View.VISIBLE : View.INVISIBLE);
            holder.getImageView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only reports the position and leaves the list unchanged, so the listener
                    // must remove the item and notify the adapter.
                    int mPosition = (int) v.getTag(R.id.tag1);
                    if (onDeleteListener != null) {
                        onDeleteListener.delete(mPosition);
                    }
                }
            });
            textView.setSelected(selectPosition == position);
        }
    }

    /**
     * Callback for delete icon taps; the position it receives equals the tag's index in the list.
     */
    public interface OnDeleteListener {
        void delete(int position);
    }
}
