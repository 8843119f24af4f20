/*
 * Shows the selectable gifts in a RecyclerView through BaseAdapter. getLayoutView inflates the
 * gift row layout for each holder, and onBindViewHolder fills it with the gift's icon, diamond
 * price and name. It also highlights the row whose position equals the inherited selectPosition.
 */
package com.beltavex.archeryplus.adapter.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.gift.Gift;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.Divider;

import java.util.List;

public class GiftAdapter extends BaseAdapter<Gift> {
    public GiftAdapter(Context context, List<Gift> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_gift_list);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((Divider) holder.getView(R.id.divider)).setSelected(position == selectPosition);
        Gift gift = list.get(position);
        ImageUtils.load(context, gift.getIcon(), holder.getImageView(R.id.img));
        // String.valueOf passes text to setText; a raw int there would be read as a string
        // resource id.
        holder.getTextView(R.id.money).setText(String.valueOf(gift.getDiamond()));
        holder.getTextView(R.id.name).setText(String.valueOf(gift.getName()));
    }

}
