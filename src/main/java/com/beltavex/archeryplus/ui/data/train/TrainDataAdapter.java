/*
 * Drives a fixed two-row list of training statistics. Row 0 shows the bow name and summary counts
 * from a TrainData. Row 1 shows distance and time-range pickers above a nested chart list fed from
 * the same TrainData. Picks and taps are reported through OnSelectBowListener so a host can fetch
 * new data and push it back with setTrainData, which rebinds both rows. The record list given to
 * the constructor goes to BaseAdapter, and the rows bound here never read it.
 */
package com.beltavex.archeryplus.ui.data.train;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.ChartAdapter;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.dialog.RatingDropWindow;
import com.beltavex.archeryplus.entity.data.train.TrainData;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.List;

public class TrainDataAdapter extends BaseAdapter<TrainRecord> {


    private String bow="传统";
    private TrainData trainData;
    private OnSelectBowListener onSelectBowListener;
    /**
     * Distance picker entries; each is a number followed by a one-character unit, which
     * showDistanceWindow strips off before parsing.
     */
    List<String> distanceList=new ArrayList<>();
    /**
     * Time-range entries; positions 0 and 1 map to date values 7 and 15 in showTimeDistanceWindow.
     */
    private List<String> timeList=new ArrayList<>();
    //当前选择距离
    private int currentDistance=10;
    //当前选择日期
    private int date=7;
    /**
     * Whether the chart shows its target view. It is kept here because every bind of the chart row
     * creates a new ChartAdapter, which is seeded from this field.
     */
    boolean showTarget;

    /**
     * trainData may be null; in that case the header shows zeros and the chart receives no data
     * until setTrainData supplies some.
     */
    public TrainDataAdapter(Activity context, List<TrainRecord> list, String bow, TrainData trainData) {
        super(context, list);
        this.bow=bow;
        this.trainData=trainData;
        distanceList.add("10米");
        distanceList.add("18米");
        distanceList.add("30米");
        distanceList.add("50米");
        distanceList.add("70米");
        timeList.add("最近7天");
        timeList.add("最近15天");
    }

    public void setBow(String bow) {
        this.bow = bow;
        // Only the header row shows the bow, so only position 0 is rebound.
        notifyItemChanged(0);
    }

    public void setTrainData(TrainData trainData) {
        this.trainData = trainData;
        // Both rows read trainData, so both are refreshed (the header's numbers too).
        notifyItemRangeChanged(0, 2);
    }

    public void setOnSelectBowListener(OnSelectBowListener onSelectBowListener) {
        this.onSelectBowListener = onSelectBowListener;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // View type 0 is the header and any other type is the chart row, matching getItemViewType.
        if (viewType==0){
            return getView(parent, R.layout.recycler_view_item_train_data_top);
        }
        return getView(parent, R.layout.recycler_view_item_train_data_chart);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type=getItemViewType(position);
        if (type==0){
            TextView tvBow=holder.getTextView(R.id.sub_title);
            // Click listeners read onSelectBowListener at click time, so a listener set after
            // binding still receives taps; a null listener makes taps do nothing.
            tvBow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSelectBowListener!=null){
                        onSelectBowListener.onChangeBow();
                    }
                }
            });
            TextView tpArrow=holder.getTextView(R.id.tv_arrow_count);
            holder.getTextView(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSelectBowListener!=null){
                        onSelectBowListener.seeMore();
                    }
                }
            });
            tvBow.setText(bow);
            TextView tpAvg=holder.getTextView(R.id.tv_avg);
            TextView tvTen=holder.getTextView(R.id.tv_ten_count);
            TextView tvRound=holder.getTextView(R.id.tv_round_count);
            TextView tvCountTitle=holder.getTextView(R.id.count_title);
            tvCountTitle.setText("训练次数");
            // Without data every counter is set to 0, so a recycled header does not keep figures
            // from an earlier bind.
            if (trainData!=null){
                tpArrow.setText(trainData.getArrowCount()+"");
                tpAvg.setText(trainData.getAverageScore());
                tvTen.setText(trainData.getTenCount()+"");
                tvRound.setText(trainData.getTrainingsCount()+"");
            }
            else{
                tpArrow.setText("0");
                tpAvg.setText("0");
                tvTen.setText("0");
                tvRound.setText("0");
            }
        }
        else if (type==1){
            LinearLayout tabDistance=holder.getLinearLayout(R.id.tab_distance);

            TextView tvDistance=holder.getTextView(R.id.tv_distance);
            // The label is rebuilt from currentDistance, so after a pick of 30 the row shows 30
            // with its unit even after a rebind.
            tvDistance.setText(currentDistance+"米");

            LinearLayout tabTime=holder.getLinearLayout(R.id.tab_time);
            TextView tvDate=holder.getTextView(R.id.tv_time);

            // Only 7 and 15 have labels; any other date value leaves the text as it was inflated
            // or recycled.
            switch (date){
                case 7:
                    tvDate.setText("最近7天");
                    break;
                case 15:
                    tvDate.setText("最近15天");
                    break;
            }
            // The listeners capture this bind's views, so a pick updates the visible label at
            // once, before any new data arrives.
            tabDistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDistanceWindow(tabDistance,tvDistance);
                }
            });
            tabTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTimeDistanceWindow(tabTime,tvDate);
                }
            });
            RecyclerView recyclerView=holder.getRecycler(R.id.recycler_view_chart);
            // Each bind gives the nested list a new layout manager and a ChartAdapter that starts
            // with a null list; setData fills it only when trainData is present.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            ChartAdapter chartAdapter=new ChartAdapter(getContext(),null,true);
            chartAdapter.setShowTarget(showTarget);
            chartAdapter.setOnShowTargetListener(new ChartAdapter.OnShowTargetListener() {
                @Override
                public void onShowTarget(boolean showTarget) {
                    // Records the chart's toggle without notifying, so the value is applied on the
                    // next bind of this row.
                    TrainDataAdapter.this.showTarget=showTarget;
                }
            });
            recyclerView.setAdapter(chartAdapter);

            if (trainData!=null){
                chartAdapter.setData(trainData.getScoresList(),trainData.getAverageScoresList(),trainData.getArrowList(),trainData.getTargetPoints());

            }

        }
    }

    /**
     * Opens the time-range drop-down below tabTime with the current label preselected. The label
     * is marked selected while the window is open and unmarked on dismiss.
     */
    private void showTimeDistanceWindow(LinearLayout tabTime, TextView tvDate) {
        tvDate.setSelected(true);
        RatingDropWindow ratingDropWindow=new RatingDropWindow((Activity) getContext(),timeList,tvDate.getText().toString());
        ratingDropWindow.setOnItemSelectListener(new RatingDropWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, String time) {
                tvDate.setText(time);
                Loger.e(date+"date"+position);
                // Maps the picked position to a day count, e.g. position 1 sets date to 15; any
                // other position leaves date unchanged but still calls changeTime.
                switch (position){
                    case 0:
                        date=7;
                        break;
                    case 1:
                        date=15;
                        break;
                }
                if (onSelectBowListener!=null){
                    onSelectBowListener.changeTime(date);
                }
            }
        });
        ratingDropWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvDate.setSelected(false);
            }
        });
        ratingDropWindow.showAsDropDown(tabTime);
    }


    /**
     * Same drop-down flow for distance; the preselected entry is built from currentDistance plus
     * its unit suffix.
     */
    public void showDistanceWindow(LinearLayout tabDistance, TextView tvDistance){
        tvDistance.setSelected(true);
        RatingDropWindow ratingDropWindow=new RatingDropWindow((Activity) getContext(),distanceList,currentDistance+"米");
        ratingDropWindow.setOnItemSelectListener(new RatingDropWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, String distance) {
                Loger.e(position+" "+distance);
                tvDistance.setText(distance);
                // Drops the last character and parses the rest, e.g. an entry of 50 plus its unit
                // gives 50; an entry without a numeric prefix would throw NumberFormatException.
                currentDistance=Integer.parseInt(distance.substring(0,distance.length()-1));
                if (onSelectBowListener!=null){
                    onSelectBowListener.changeDistance(currentDistance);
                }
            }
        });
        ratingDropWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvDistance.setSelected(false);
            }
        });
        ratingDropWindow.showAsDropDown(tabDistance);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two, whatever the size of the record list.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0){
            return 0;
        }
        return 1;
    }



    /**
     * Callbacks from the two rows: onChangeBow and seeMore come from taps in the header, while
     * changeDistance and changeTime come from the chart row's pickers with the parsed distance
     * number and the day count.
     */
    public interface OnSelectBowListener{
        void onChangeBow();
        void changeDistance(int distance);
        void changeTime(int date);
        void seeMore();
    }
}
