/*
 * Lists round-and-arrow presets as selectable tiles, where an entry with zero rounds and zero
 * arrows is drawn as an "add" tile. A long press on a real tile flips that entry's delete flag and
 * redraws, which shows or hides its delete icon. Tapping the icon hands the position to the
 * registered OnDeleteListener, which does the actual removal. The highlighted tile follows the
 * inherited selectPosition.
 */
package com.beltavex.archeryplus.ui.train.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.train.RoundArrow;

import java.util.List;

public class RoundArrowAdapter extends BaseAdapter<RoundArrow> {

    public RoundArrowAdapter(Context context, List<RoundArrow> list) {
        super(context, list);

    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_round_arrow);
    }

    boolean showDelete;

    /**
     * Stores the flag, readable through isShowDelete, and rebinds every row.
     */
    public void showDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void delete(int position);
    }

    private OnDeleteListener onDeleteListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TextView textView = holder.getTextView(R.id.name);
        View bg = holder.getView(R.id.bg);
        // The position is kept in view tags, so the listeners read the index from the latest bind
        // of this view.
        bg.setTag(R.id.tag, position);
        RoundArrow roundArrow = list.get(position);
        // Zero rounds and zero arrows mark the add placeholder: no title, no highlight, and a
        // delete icon that is invisible but still keeps its space.
        if (roundArrow.getArrow() == 0 && roundArrow.getRound() == 0) {
            textView.setText("添加+");
            bg.setSelected(false);
            holder.getTextView(R.id.title).setVisibility(View.GONE);
            holder.getImageView(R.id.delete).setVisibility(View.INVISIBLE);
        } else {
            bg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int index = (int) v.getTag(R.id.tag);
                    list.get(index).setDelete(!list.get(index).isDelete());
                    notifyDataSetChanged();
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
            holder.getImageView(R.id.delete).setTag(R.id.tag1, position);
            holder.getImageView(R.id.delete).setVisibility(list.get(position).isDelete() ? View.VISIBLE : View.INVISIBLE);
            holder.getImageView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag(R.id.tag1);
                    // Without a registered listener the delete tap does nothing; the adapter never
                    // removes the entry itself.
                    if (onDeleteListener != null)
                        onDeleteListener.delete(index);
                }
            });
            if (TextUtils.isEmpty(roundArrow.getTips())) {
                holder.getTextView(R.id.title).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.title).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.title).setText(roundArrow.getTips());
            }
            bg.setSelected(selectPosition == position);
            // For example, 12 rounds of 6 arrows reads "12组6箭".
            textView.setText(roundArrow.getRound() + "组" + roundArrow.getArrow() + "箭");
        }


    }
}
