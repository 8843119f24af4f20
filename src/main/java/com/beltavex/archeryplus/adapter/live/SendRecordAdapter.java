/*
 * Lists sent gifts. Each row shows the gift's diamond cost with a leading "-" and the record's
 * timestamp in the same yy/MM/dd  HH:mm pattern as the pay records.
 */
package com.beltavex.archeryplus.adapter.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.gift.ReceiveGift;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class SendRecordAdapter extends BaseAdapter<ReceiveGift> {

    public SendRecordAdapter(Context context, List<ReceiveGift> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_send_record);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getGift() is dereferenced without a check, so every record here must carry a gift. A
        // gift costing 10 diamonds shows "-10".
        holder.getTextView(R.id.diamond).setText("-"+list.get(position).getGift().getDiamond());
        holder.getTextView(R.id.time).setText(DateUtils.
                longTimeToStr(list.get(position).getTimestamp(),"yy/MM/dd  HH:mm"));
    }
}
