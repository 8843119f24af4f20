/*
 * Lists a user's past battles, or one placeholder row when there are none. getItemCount reports at
 * least one row, getItemViewType returns ITEM when the list has data and otherwise one of two
 * empty types chosen by isOther, and getLayoutView maps each type to its layout. onBindViewHolder
 * fills only ITEM rows, with a mode, bow and distance line, a date split over two views and a
 * result label.
 */
package com.beltavex.archeryplus.adapter.info;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.battle.BattleHistory;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class BattleRecordAdapter extends BaseAdapter<BattleHistory> {

    /**
     * View-type codes shared by getItemViewType and getLayoutView; OTHEREMPTY takes the place of
     * EMPTY when isOther is true.
     */
    private final int EMPTY = 1;
    private final int ITEM = 2;
    private final int OTHEREMPTY = 3;
    private boolean isOther=false;


    public BattleRecordAdapter(Context context, List<BattleHistory> list,boolean isOther) {
        super(context, list);
        this.isOther=isOther;
    }

    @Override
    public int getItemViewType(int position) {
        if (list != null&&list.size()!=0)
            return ITEM;
        return isOther?OTHEREMPTY:EMPTY;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row so the placeholder layout appears; with 4 battles
        // this returns 4.
        return super.getItemCount()==0?1: super.getItemCount();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if (viewType == ITEM)
            return getView(parent, R.layout.recyclerview_item_battle_record);
        else if(viewType==EMPTY){
            return getView(parent, R.layout.recyclerview_item_battle_record_empty);
        }else
        return getView(parent, R.layout.recyclerview_item_battle_record_other_empty);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Placeholder rows have no item behind them, so only ITEM rows read from the list.
        int viewType=getItemViewType(position);
        if(viewType==ITEM) {
            BattleHistory battleHistory = list.get(position);
            // The line is built as a mode label, then bow category, then distance with a meter
            // suffix; any mode other than classic or melee gets the unknown label.
            StringBuilder builder = new StringBuilder("");
            if ("classic".equals(battleHistory.getMode()))
                builder.append("经典/");
            else if ("melee".equals(battleHistory.getMode()))
                builder.append("乱斗/");
            else builder.append("未知/");
            builder.append(battleHistory.getBowCategory() + "/" + battleHistory.getDistance() + "米");
            holder.getTextView(R.id.record_middle).setText(builder);
            TextView win = holder.getTextView(R.id.win);
            // The first element of the returned array goes to time1 and the second to time2.
            String[] date = DateUtils.timestapToStr(battleHistory.getTimestamp());
            holder.getTextView(R.id.time1).setText(date[0]);
            holder.getTextView(R.id.time2).setText(date[1]);
            // Each of the three known results sets its own text and text color on the win view.
            switch (battleHistory.getGameResult()) {
                case "lose":
                    win.setText("失败");
                    win.setTextColor(Color.parseColor("#d60000"));
                    break;
                case "win":
                    win.setText("胜利");
                    win.setTextColor(Color.parseColor("#65baff"));
                    break;
                case "tie":
                    win.setText("平局");
                    win.setTextColor(Color.parseColor("#ffb937"));
                    break;
            }
        }
    }
}
