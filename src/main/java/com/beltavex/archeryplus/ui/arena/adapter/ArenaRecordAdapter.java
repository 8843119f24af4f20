/*
 * Binds the user's arena challenge records, each showing the time, scene photo and title, and rule
 * title and description. Below these it shows a result section chosen by the record's defeat flag.
 * A true flag shows a success label and +50 points in orange tones. Otherwise the row shows a
 * failure label and -60 points in grey tones.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.arena.ArenaChallengeRecord;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class ArenaRecordAdapter extends BaseAdapter<ArenaChallengeRecord> {

    public ArenaRecordAdapter(Context context, List<ArenaChallengeRecord> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        return getView(parent, R.layout.recyclerview_item_arena_record);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArenaChallengeRecord arenaChallengeRecord = list.get(position);
        // The "HH" pattern is a 24-hour clock, so no AM/PM marker is needed.
        holder.getTextView(R.id.time).setText(DateUtils.longTimeToStr(arenaChallengeRecord.getTimestamp(), "yyyy-MM-dd HH:mm"));
        ImageUtils.load(getContext(), arenaChallengeRecord.getEnvironment().getPhoto(), holder.getImageView(R.id.img));
        holder.getTextView(R.id.scene).setText(arenaChallengeRecord.getEnvironment().getTitle());
        holder.getTextView(R.id.rule).setText(arenaChallengeRecord.getRule().getTitle());
        holder.getTextView(R.id.description).setText(arenaChallengeRecord.getRule().getDescription());

        // Both branches set text and color together, so a recycled row never keeps the previous
        // record's styling.
        if (arenaChallengeRecord.isDefeat()) {
            holder.getTextView(R.id.result).setText("挑战成功");
            holder.getTextView(R.id.score).setText("+50积分");
            holder.getTextView(R.id.result).setTextColor(ContextCompat.getColor(context, R.color.orange_high));
            holder.getTextView(R.id.score).setTextColor(ContextCompat.getColor(context, R.color.orange_light));
        } else {
            holder.getTextView(R.id.result).setText("挑战失败");
            holder.getTextView(R.id.score).setText("-60积分");
            holder.getTextView(R.id.result).setTextColor(ContextCompat.getColor(context, R.color.black_6));
            holder.getTextView(R.id.score).setTextColor(ContextCompat.getColor(context, R.color.black_9));
        }
    }
}
