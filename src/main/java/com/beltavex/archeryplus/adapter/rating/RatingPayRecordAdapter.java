/*
 * Binds purchase records into rows showing a "+count" amount, a money amount with a smaller unit
 * suffix, and a relative time. It shares its row layout with RatingConsumeRecordAdapter, and here
 * the count is coloured colorPrimary.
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
import com.beltavex.archeryplus.entity.pay.RatingPayRecord;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class RatingPayRecordAdapter extends BaseAdapter<RatingPayRecord> {

    public RatingPayRecordAdapter(Context context, List<RatingPayRecord> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_rating_pay_record);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RatingPayRecord ratingPayRecord = list.get(position);
        // Hides the divider under the final row.
        if (position == (list.size() - 1)){
            holder.getView(R.id.line).setVisibility(View.GONE);
        }
        // A count of zero or less falls back to 1. For example, count 0 shows "+1" and count 3
        // shows "+3".
        StringBuffer stringBuffer = new StringBuffer().append("+").append(ratingPayRecord.getCount() > 0 ? ratingPayRecord.getCount() : 1);
        SpannableString spannableString = new SpannableString(stringBuffer);
        // The 15dp span covers only the first character, the plus sign.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.count).setText(spannableString);

        StringBuffer moneyString = new StringBuffer();
        moneyString.append(ratingPayRecord.getMoney());
        moneyString.append("元");
        SpannableString moneySpan = new SpannableString(moneyString);
        // The 12dp span covers only the last character, the unit suffix. For money 30 the string
        // has length 3, so indices 2 to 3 are shrunk.
        moneySpan.setSpan(new AbsoluteSizeSpan(12, true), moneyString.length()-1, moneyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.money).setText(moneySpan);
        holder.getTextView(R.id.count).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(ratingPayRecord.getTimestamp(), System.currentTimeMillis()));
    }

}
