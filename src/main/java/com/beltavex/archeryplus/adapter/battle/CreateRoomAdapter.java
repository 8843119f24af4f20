/*
 * Binds the room-creation option rows and lets the user pick each row's value from a dialog. The
 * current values live in the map passed in, keyed by row position; the adapter keeps the caller's
 * map, not a copy, so choices made here are visible to the caller. Tapping a row lists that item's
 * choices, and a choice is written to both the map and the item before only that row is rebound.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.battle.CreateItem;

import java.util.List;
import java.util.Map;

/**
 * 创建房间的选项行（我的弓种、赛制规则）：标题和当前值（values 按位置），点一行从它的候选里选一个。
 */
public class CreateRoomAdapter extends BaseAdapter<CreateItem> {

    /**
     * Keys are row positions, so reordering or removing rows would attach the values to the wrong
     * items.
     */
    private Map<Integer, String> values;

    public CreateRoomAdapter(Context c, List<CreateItem> l, Map<Integer, String> values) {
        super(c, l);
        this.values = values;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_battle_create);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CreateItem item = list.get(position);
        holder.getTextView(R.id.title).setText(item.getTitle());
        TextView value = holder.getTextView(R.id.value);
        // A position with no entry gives null, which TextUtils.isEmpty treats like an empty
        // string, so the row shows the item's hint.
        String current = values.get(position);
        if (TextUtils.isEmpty(current)) {
            // Clearing the text is needed because a recycled view may still carry another row's
            // value, which would hide the hint.
            value.setText("");
            value.setHint(item.getHint());
        } else {
            value.setText(current);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken at click time, because the position bound earlier can be stale; a negative
                // value means the row is gone.
                final int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                final List<String> choices = list.get(pos).getList();
                new AlertDialog.Builder(context)
                        .setTitle(list.get(pos).getTitle())
                        .setItems(choices.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The choice goes into both the shared map and the item, so the
                                // caller can read it from either one.
                                values.put(pos, choices.get(which));
                                list.get(pos).setValue(choices.get(which));
                                // Rebinding just this row lets onBindViewHolder read the new value
                                // from the map.
                                notifyItemChanged(pos);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return list == null ? 0 : list.size();
    }
}
