/*
 * Adapter whose position 0 is a summary header: the bow label, battle statistics from BattleData,
 * a tappable bow switch and a link to the battle history. Positions after 0 would be history rows
 * drawn from list.get(position - 1). However, getItemCount is fixed at 1, so only the header is
 * displayed. setBow and setBattleData store their value and rebind just the header.
 */
package com.beltavex.archeryplus.ui.data.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.battle.BattleHistory;
import com.beltavex.archeryplus.entity.data.battle.BattleData;
import com.beltavex.archeryplus.ui.data.BattleRecordActivity;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class BattleRecordListAdapter extends BaseAdapter<BattleHistory> {
    /**
     * The default label is overwritten by the constructor argument.
     */
    private String bow = "传统";
    /**
     * Null until setBattleData; while null, the header's statistic texts keep whatever the layout
     * or recycled view had.
     */
    BattleData battleData;

    public BattleRecordListAdapter(Context context, List<BattleHistory> list, String bow) {
        super(context, list);
        this.bow = bow;
    }

    public void setBow(String bow){
        this.bow = bow;
        // notifyItemChanged(0) rebinds only the header, which is the only row that shows bow.
        notifyItemChanged(0);
    }

    public void setBattleData(BattleData battleData){
        this.battleData = battleData;
        notifyItemChanged(0);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if(viewType == 0){
            return getView(parent, R.layout.fragment_battle_data_top);
        }
        return getView(parent, R.layout.recycler_view_item_battle_achivement);
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, so only the header is ever bound, whatever the list holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the header and every other position is a history row; getLayoutView picks
        // the layout from this.
        if(position == 0){
            return 0;
        }
        return 1;
    }

    /**
     * The adapter only reports the tap on the bow label; the label changes only when setBow is
     * called.
     */
    public interface OnChangeBowListener{
        void changeBow();
    }

    private OnChangeBowListener onChangeBowListener;

    public void setOnChangeBowListener(OnChangeBowListener onChangeBowListener) {
        this.onChangeBowListener = onChangeBowListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if(getItemViewType(position) == 0){
            TextView subTitle = holder.getTextView(R.id.sub_title);
            TextView arrowCount = holder.getTextView(R.id.tv_arrow_count);
            TextView avg = holder.getTextView(R.id.tv_avg);
            TextView tenCount = holder.getTextView(R.id.tv_ten_count);
            TextView avgCount = holder.getTextView(R.id.tv_round_count);

            if(battleData != null) {
                arrowCount.setText(String.valueOf(battleData.getBattlesCount()));
                avg.setText(battleData.getAverageScore());
                tenCount.setText(String.valueOf(battleData.getTenCount()));
                // The win rate gets a percent sign appended; for example, 62 shows as "62%".
                avgCount.setText(battleData.getWinRate() + "%");
            }

            subTitle.setText(bow);
            // A fresh listener is set on each bind. The null check means taps before
            // setOnChangeBowListener is called do nothing.
            subTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onChangeBowListener != null){
                        onChangeBowListener.changeBow();
                    }
                }
            });

            holder.getTextView(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the history screen filtered by the bow label currently held by the
                    // adapter.
                    BattleRecordActivity.go(context, bow);
                }
            });
        }else{
            // Subtracts one to skip the header: position 1 reads list item 0, position 2 reads
            // item 1.
            BattleHistory history = list.get(position - 1);

            // "MM.dd" gives month and day; for example, the 5th of March shows as 03.05.
            holder.getTextView(R.id.date).setText(DateUtils.strToString(history.getTimestamp(), "MM.dd"));
            // "HH" is the 24-hour clock, so 14:05 shows as 14:05.
            holder.getTextView(R.id.time).setText(DateUtils.strToString(history.getTimestamp(), "HH:mm"));
            // "melee" gets the melee label; any other mode, including null, gets the regular
            // label.
            if("melee".equals(history.getMode())){
                holder.getTextView(R.id.mode).setText("乱斗");
            }else {
                holder.getTextView(R.id.mode).setText("常规");
            }

            TextView result = holder.getTextView(R.id.result);
            // Switching on a String throws NullPointerException when gameResult is null. A value
            // other than the three listed leaves the text and color the recycled view already had.
            switch (history.getGameResult()) {
                case "win":
                    result.setText("胜利");
                    result.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_high));
                    break;
                case "lose":
                    result.setText("失败");
                    result.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                    break;
                case "tie":
                    result.setText("平局");
                    result.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                    break;
            }

            // Equal distances show once, for example "70米". Otherwise the smaller one comes first,
            // so 30 and 50 show as "30米/50米" whichever side holds which.
            if(history.getDistance() == history.getCoDistance()){
                holder.getTextView(R.id.distance).setText(history.getDistance() + "米");
            }else if(history.getDistance() < history.getCoDistance()){
                holder.getTextView(R.id.distance).setText(history.getDistance() + "米/" + history.getCoDistance() + "米");
            }else{
                holder.getTextView(R.id.distance).setText(history.getCoDistance() + "米/" + history.getDistance() + "米");
            }
        }
    }
}
