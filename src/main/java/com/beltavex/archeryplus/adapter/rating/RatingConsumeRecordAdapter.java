/*
 * Each item is a timestamp of one rating use, shown with the same row layout as pay records. Every
 * row shows a fixed "-1" count, a fixed label and the time relative to now.
 */
package com.beltavex.archeryplus.adapter.rating;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class RatingConsumeRecordAdapter extends BaseAdapter<Long> {

    public RatingConsumeRecordAdapter(Context context, List<Long> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_rating_pay_record);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        long timestamp = list.get(position);
        // The divider is hidden on the last row only. Nothing here makes it visible again on other
        // rows.
        if (position == (list.size() - 1)){
            holder.getView(R.id.line).setVisibility(View.GONE);
        }
        // The count is always the constant "-1", whatever the item holds.
        StringBuffer stringBuffer = new StringBuffer().append("-").append("1");
        SpannableString spannableString = new SpannableString(stringBuffer);
        // Only the first character, the minus sign, is sized at 15dp. The digit keeps the
        // TextView's size.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.count).setText(spannableString);

        holder.getTextView(R.id.money).setText("评级");
        holder.getTextView(R.id.count).setTextColor(ContextCompat.getColor(context, R.color.black_3));

        // The time is formatted relative to the current clock at bind time, so the text is
        // computed again on each rebind.
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(timestamp, System.currentTimeMillis()));
    }
}
