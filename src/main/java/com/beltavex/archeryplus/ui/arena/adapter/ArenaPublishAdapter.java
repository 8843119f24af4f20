/*
 * Binds the user's published arena records into a recycler list, one row per record. Each row
 * shows a progress bar and a count derived from 50 minus the remaining count, and the win/loss
 * tally and publish time. It also shows the scene photo and title, the rule, and a stage label
 * chosen from the record's stage code.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.arena.ArenaPublishRecord;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.ProgressLine;

import java.util.List;

public class ArenaPublishAdapter extends BaseAdapter<ArenaPublishRecord> {

    public ArenaPublishAdapter(Context context, List<ArenaPublishRecord> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        return getView(parent, R.layout.recyclerview_item_arena_publish);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArenaPublishRecord arenaChallengeRecord = list.get(position);
        ((ProgressLine)holder.findViewById(R.id.progress)).setProgress(50 - arenaChallengeRecord.getCountLeft());
        // Builds a tally such as 3胜2负 from the win and fail counts.
        holder.getTextView(R.id.result).setText(arenaChallengeRecord.getWin() + "胜" + arenaChallengeRecord.getFail() + "负");
        // The "HH" pattern is a 24-hour clock, so 14:05 shows as 14:05.
        holder.getTextView(R.id.time).setText(DateUtils.longTimeToStr(arenaChallengeRecord.getTimestamp(), "yyyy-MM-dd HH:mm"));

        ImageUtils.load(getContext(), arenaChallengeRecord.getEnvironment().getPhoto(), holder.getImageView(R.id.img));
        holder.getTextView(R.id.scene).setText(arenaChallengeRecord.getEnvironment().getTitle());
        holder.getTextView(R.id.rule).setText(arenaChallengeRecord.getRule().getTitle());
        holder.getTextView(R.id.description).setText(arenaChallengeRecord.getRule().getDescription());

        // Shows the same used count as text, so 20 left reads as 30/50.
        holder.getTextView(R.id.count).setText((50 - arenaChallengeRecord.getCountLeft()) + "/50");
        TextView stageView = holder.getTextView(R.id.stage);
        // Stage codes 0 to 3 each get a label. Any other code leaves the stage text view as it
        // already was.
        switch (arenaChallengeRecord.getStage()){
            case 0:
                stageView.setText("创建");
                break;
            case 1:
                stageView.setText("进行中");
                break;
            case 2:
                stageView.setText("已放弃");
                break;
            case 3:
                stageView.setText("已结束");
                break;
        }
    }
}
