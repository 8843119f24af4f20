/*
 * Binds each ScoreRecord into a history row with its description, a time text built from the
 * record timestamp and the current clock, and a points text whose sign character is enlarged to
 * 20sp. Negative points keep their own minus sign and use the black_3 color. Other points get a
 * "+" and the orange_high color, plus a "(达到上限)" prefix when the record's daily finished value is
 * not 0. The divider line is hidden only under the last record.
 */
package com.beltavex.integral.adapter;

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
import com.beltavex.archeryplus.entity.sign.ScoreRecord;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class ScoreRecordAdapter extends BaseAdapter<ScoreRecord> {
    public ScoreRecordAdapter(Context context, List<ScoreRecord> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_score_record);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScoreRecord scoreRecord = list.get(position);
        String string = String.valueOf(scoreRecord.getPoints());
        // Both branches set visibility because a reused holder may carry the state of another
        // position.
        if (position == list.size() - 1) {
            holder.getView(com.xuexiang.xui.R.id.line).setVisibility(View.GONE);
        } else {
            holder.getView(com.xuexiang.xui.R.id.line).setVisibility(View.VISIBLE);
        }
        if (scoreRecord.getPoints() < 0) {
            SpannableString spannableString = new SpannableString(string);
            AbsoluteSizeSpan colorSpan2 = new AbsoluteSizeSpan(ScreenInfo.sp2px(context, 20));
            // For -5 the string is "-5", so span 0 to 1 enlarges the minus sign.
            spannableString.setSpan(colorSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getTextView(R.id.score).setText(spannableString);
            holder.getTextView(R.id.score).setTextColor(ContextCompat.getColor(context, R.color.black_3));
        } else {
            if (scoreRecord.getDailyFinished() != 0) {
                String string1 = "(达到上限) +" + string;
                SpannableString spannableString = new SpannableString(string1);
                AbsoluteSizeSpan colorSpan2 = new AbsoluteSizeSpan(ScreenInfo.sp2px(context, 20));
                // In "(达到上限) +8" the prefix and space take indexes 0 to 6, so index 7 is the "+"
                // sign that gets enlarged.
                spannableString.setSpan(colorSpan2, 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.score).setText(spannableString);
                holder.getTextView(R.id.score).setTextColor(ContextCompat.getColor(context, R.color.orange_high));
            } else {
                string = "+" + string;
                SpannableString spannableString = new SpannableString(string);
                AbsoluteSizeSpan colorSpan2 = new AbsoluteSizeSpan(ScreenInfo.sp2px(context, 20));
                spannableString.setSpan(colorSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.score).setText(spannableString);
                holder.getTextView(R.id.score).setTextColor(ContextCompat.getColor(context, R.color.orange_high));
            }
        }
        holder.getTextView(butterknife.R.id.title).setText(scoreRecord.getDescription());
        // The current time is read at each bind, so the text reflects when the row was drawn, not
        // when the list was loaded.
        holder.getTextView(cn.jzvd.R.id.time).setText(DateUtils.topicTimestamptoTime(scoreRecord.getTimestamp(),System.currentTimeMillis()));
    }
}
