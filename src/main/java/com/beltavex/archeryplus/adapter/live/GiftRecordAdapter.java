/*
 * Lists the gift records of a live session, one row per LiveGift. Each row shows the gift's name
 * and icon, the sender's username and the gift count. The gift and the user are each optional, and
 * a missing one leaves its views untouched.
 */
package com.beltavex.archeryplus.adapter.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.gift.LiveGift;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class GiftRecordAdapter extends BaseAdapter<LiveGift> {
    public GiftRecordAdapter(Context context, List<LiveGift> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_live_giftreocrd);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveGift liveGift = list.get(position);
        // With no gift or no user, the matching views are not reset, so a recycled row can still
        // show the previous record's gift or name.
        if (liveGift.getGift() != null) {
            holder.getTextView(R.id.giftname).setText(liveGift.getGift().getName());
            ImageUtils.load(context, liveGift.getGift().getIcon(), holder.getImageView(R.id.gifticon));
        }
        if (liveGift.getUser() != null) {
            holder.getTextView(R.id.name).setText(liveGift.getUser().getUsername());
        }
        // The count is always written, e.g. a giftNumber of 3 shows as "x 3".
        holder.getTextView(R.id.giftcount).setText("x " + liveGift.getGiftNumber());
    }
}
