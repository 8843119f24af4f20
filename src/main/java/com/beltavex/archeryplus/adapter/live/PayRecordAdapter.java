/*
 * Lists top-up records. Each row shows the diamond amount with a leading "+" and the record's
 * timestamp formatted through DateUtils.longTimeToStr.
 */
package com.beltavex.archeryplus.adapter.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.pay.PayRecord;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class PayRecordAdapter extends BaseAdapter<PayRecord> {

    public PayRecordAdapter(Context context, List<PayRecord> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_pay_record);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A record with 60 diamonds shows "+60". The time pattern uses a two-digit year and two
        // spaces between the date and the time.
        holder.getTextView(R.id.diamond).setText("+"+list.get(position).getDiamond());
        // "HH" is the 24-hour field, so 13:05 and 01:05 differ.
        holder.getTextView(R.id.time).setText(DateUtils.
                longTimeToStr(list.get(position).getTimestamp(),"yy/MM/dd  HH:mm"));

    }
}
