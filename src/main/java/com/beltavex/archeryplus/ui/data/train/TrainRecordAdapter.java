/*
 * Binds each TrainRecord to one row of a training history list, showing arrows per round, bow,
 * distance, mode, target type, relative date, average and total score. The total is summed by
 * NumberUtils from the record's scores and followed by a unit character drawn at 13sp in the
 * black_6 color.
 */
package com.beltavex.archeryplus.ui.data.train;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class TrainRecordAdapter extends BaseAdapter<TrainRecord> {
    public TrainRecordAdapter(Context context, List<TrainRecord> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent,R.layout.recycler_view_item_train_record);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrainRecord trainRecord=list.get(position);
        holder.getTextView(R.id.arrow_count).setText((trainRecord.getArrowPerRound())+"箭");
        holder.getTextView(R.id.bow).setText(trainRecord.getBowCategory());
        holder.getTextView(R.id.distance).setText(trainRecord.getDistance()+"m");
        // Any training type other than video, including null, shows the basic label.
        holder.getTextView(R.id.mode).setText("video".equals(trainRecord.getTrainningType())?"视频":"基础");
        holder.getTextView(R.id.tv_bamian).setText(trainRecord.getTargetCategory());
        holder.getTextView(R.id.date).setText(DateUtils.recentDate(trainRecord.getTimestamp()));
        holder.getTextView(R.id.avg).setText("平均："+trainRecord.getAverageScore());
        int totalScore= NumberUtils.totalScore(trainRecord.getScores());
        SpannableString spannableString=new SpannableString(String.valueOf(totalScore)+"\t\t环");
        // Both spans cover only the last character, the unit; e.g. a total of 87 gives 87, two
        // tabs and the unit, 5 characters in all, so the span runs from index 4 to 5.
        spannableString.setSpan(new AbsoluteSizeSpan(13,true),spannableString.length()-1,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.black_6)),spannableString.length()-1,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.score).setText(spannableString);
        final ImageView play=holder.getImageView(R.id.play);
        // Visibility is set in both branches because a recycled row may still carry the other
        // state.
        if (trainRecord.getVideo()!=null) {
            play.setVisibility(View.VISIBLE);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
        else{
            play.setVisibility(View.GONE);
        }
        // The last row hides its bottom divider, and every other row shows it again, since a
        // recycled view may have been the last row before.
        if (position==getItemCount()-1){
            holder.getTextView(R.id.bottom_line).setVisibility(View.GONE);
        }
        else{
            holder.getTextView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }

    }
}
