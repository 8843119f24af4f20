/*
 * Feeds a RecyclerView a fixed set of chart rows rather than one row per list item: a score column
 * chart, an optional target-point chart, an average-score line chart and a bottom bar chart of
 * arrow counts per date. Callers hand the three or four data lists to setData, which stores them
 * and rebinds every row; each bind then reads the stored lists for its own row. getItemViewType
 * turns a position into a chart type, getLayoutView inflates the matching layout, and
 * onBindViewHolder dispatches on that same type. The target row's checkbox state lives in
 * showTarget and is passed out through OnShowTargetListener.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.data.AVGEntry;
import com.beltavex.archeryplus.entity.data.ArrowEntry;
import com.beltavex.archeryplus.entity.data.ScoreEntry;
import com.beltavex.archeryplus.entity.train.TargetPoint;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.widget.ColoumChart;
import com.beltavex.archeryplus.widget.HashChart;
import com.beltavex.archeryplus.widget.LineChart;
import com.beltavex.archeryplus.widget.LineEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The String list given to the constructors goes to BaseAdapter; row count and row content here
 * come from the chart lists, not from it.
 */
public class ChartAdapter extends BaseAdapter<String> {
    /**
     * Score strings with their counts; while null, the column chart keeps whatever data it already
     * had.
     */
    private List<ScoreEntry> scoresList;
    private boolean showTargetChart; //该页面是否显示聚合图
    /**
     * Dated averages for the line chart; each average is a numeric string that is parsed at bind
     * time.
     */
    private List<AVGEntry> averageScoresList;
    /**
     * Per-date arrow counts; index i becomes bar x = i and is also the index the x-axis formatter
     * uses to find that bar's date label.
     */
    private List<ArrowEntry> arrowList;
    /**
     * Set only by the four-list setData; the three-list overload leaves the earlier value in
     * place.
     */
    private List<TargetPoint> targetPoints;
    /**
     * Whether the target chart draws its target; shared by setShowTarget, the checkbox and the
     * HashChart, and kept across rebinds.
     */
    boolean showTarget;
    private OnShowTargetListener onShowTargetListener;

    public ChartAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public ChartAdapter(Context context, List<String> list, boolean showTargetChart) {
        super(context, list);
        this.showTargetChart = showTargetChart;
    }

    /**
     * Replaces the three lists and rebinds every row; targetPoints keeps its previous value.
     */
    public void setData(List<ScoreEntry> scoreEntries, List<AVGEntry> avgEntries, List<ArrowEntry> arrowEntries) {
        this.scoresList = scoreEntries;
        this.averageScoresList = avgEntries;
        this.arrowList = arrowEntries;
        notifyDataSetChanged();
    }

    /**
     * Same as the three-list form, but also replaces the points drawn in the target chart row.
     */
    public void setData(List<ScoreEntry> scoreEntries, List<AVGEntry> avgEntries, List<ArrowEntry> arrowEntries, List<TargetPoint> targetPoints) {
        this.scoresList = scoreEntries;
        this.averageScoresList = avgEntries;
        this.arrowList = arrowEntries;
        this.targetPoints = targetPoints;
        notifyDataSetChanged();
    }

    public void setOnShowTargetListener(OnShowTargetListener onShowTargetListener) {
        this.onShowTargetListener = onShowTargetListener;
    }

    @Override
    public int getItemCount() {
        // Four rows with the target chart and three without; the count never depends on the size
        // of any list.
        if (showTargetChart) {
            return 4;
        } else {
            return 3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With the target chart, position 0 is the column chart (type 0) and position 1 the target
        // chart (type -1); later positions shift down by one, so position 2 becomes type 1 (line)
        // and position 3 becomes type 2 (bar). Without it, type equals position.
        if (showTargetChart) {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return -1;
            }
            position--;
        }
        return position;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return getView(parent, R.layout.recycler_view_item_chart_colum);
        } else if (viewType == 1) {
            return getView(parent, R.layout.recycler_view_item_chart_line);
        } else if (viewType == 2) {
            return getView(parent, R.layout.recycler_view_item_chart_colum_bottom);
        }
        // Type -1, and any type other than 0, 1 or 2, falls through to the target layout.
        return getView(parent, R.layout.recycler_view_item_chart_target);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                setColoumData(holder);
                break;
            case 1:
                setLineData(holder);
                break;
            case 2:
                setColoumBottomData(holder);
                break;
            case -1:
                setHashPoint(holder);
                break;
        }
    }

    /**
     * Only stores the flag; it reaches the chart when the target row is next bound, for example
     * after setData.
     */
    public void setShowTarget(boolean showTarget) {
        this.showTarget = showTarget;
    }

    private void setHashPoint(ViewHolder holder) {
        HashChart hashChart = holder.findViewById(R.id.hash_chart);
        hashChart.setShowTarget(showTarget);
        hashChart.setPoints(targetPoints);
        CheckBox target = holder.getCheckBox(R.id.target);
        target.setChecked(showTarget);
        // A new listener is attached on every bind and replaces any earlier one on this holder;
        // each change updates the field, the chart and the outside listener.
        target.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showTarget = isChecked;
                hashChart.setShowTarget(showTarget);
                if (onShowTargetListener != null) {
                    onShowTargetListener.onShowTarget(showTarget);
                }
            }
        });
    }

    private void setColoumData(ViewHolder holder) {
        ColoumChart chart = holder.findViewById(R.id.coloumChart);
        if (scoresList != null) {
            // Keys are score strings, so two entries with the same score keep only the later
            // count.
            Map<String, Integer> scores = new HashMap<>();
            for (int i = 0; i < scoresList.size(); i++) {
                ScoreEntry scoreEntry = scoresList.get(i);
                scores.put(scoreEntry.getScore(), scoreEntry.getCount());
            }
            chart.setData(scores);
        }
    }

    private void setLineData(ViewHolder holder) {
        LineChart chart = holder.findViewById(R.id.line_chart);
        List<LineEntry> lineEntries = new ArrayList<>();
        // A null or empty list still calls setData with an empty list, which clears the line
        // chart.
        if (averageScoresList != null && averageScoresList.size() > 0) {
            for (int i = 0; i < averageScoresList.size(); i++) {
                AVGEntry lineEntry = averageScoresList.get(i);
                // parseFloat throws NumberFormatException for a non-numeric average and
                // NullPointerException for a null one, which stops the bind.
                LineEntry entry = new LineEntry(lineEntry.getDate(), Float.parseFloat(lineEntry.getAverageScore()));
                lineEntries.add(entry);
            }
        }
        chart.setData(lineEntries);
    }

    private void setColoumBottomData(ViewHolder holder) {
        BarChart chart = holder.findViewById(R.id.bar_chart);
        chart.getLegend().setEnabled(false);
        chart.getLegend().setTextColor(ContextCompat.getColor(getContext(), R.color.black_3));
        chart.getLegend().setTextSize(13);
        // Shown while no data has been set on the chart; here that is the case when arrowList is
        // null or empty.
        chart.setNoDataText("暂无数据");
        chart.setDrawGridBackground(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setPinchZoom(false);
        // With touch off the chart is display-only: no zoom, drag or highlight.
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole x values, which the formatter turns into list
        // indices.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the axis value to an index into arrowList: x = 2.0 reads
                // arrowList.get(2).getDate(), while an index past the end is logged and gets an
                // empty label.
                int index = (int) value;
                if (index >= arrowList.size()) {
                    Loger.e("超标" + index);
                    return "";
                }
                ArrowEntry arrowEntry = arrowList.get(index);
                return arrowEntry.getDate();
            }
        });
        if (arrowList != null && arrowList.size() > 0) {
            xAxis.setLabelCount(arrowList.size());
            // More than seven date labels are tilted by -45 degrees so they fit under the bars.
            if (arrowList.size() > 7) {
                xAxis.setLabelRotationAngle(-45);
            } else {
                xAxis.setLabelRotationAngle(0);
            }
            ArrayList<BarEntry> yBarEntry = new ArrayList<>();
            ArrayList<String> xBarEntry = new ArrayList<>();
            for (int i = 0; i < arrowList.size(); i++) {
                ArrowEntry arrowEntry = arrowList.get(i);
                yBarEntry.add(new BarEntry(i, arrowEntry.getArrowCount()));
            }

            BarDataSet barDataSet1 = new BarDataSet(yBarEntry, "");

            // Both gradient ends use the same color, so each bar renders as one flat orange.
            barDataSet1.setGradientColor(ContextCompat.getColor(getContext(), R.color.orange_light), ContextCompat.getColor(getContext(), R.color.orange_light));
            List<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSet1.setValueTextSize(13f);
            barDataSet1.setValueTextColor(ContextCompat.getColor(getContext(), R.color.black_3));
            barDataSets.add(barDataSet1);
            BarData barData = new BarData(barDataSets);
            // Fewer than six bars get a width scaled by count / 6, so 3 bars give 3 * 0.9 / 6 =
            // 0.45 of an x unit; six or more use 0.9.
            if (arrowList.size() < 6) {
                barData.setBarWidth(arrowList.size() * 0.9f / 6);
            } else {
                barData.setBarWidth(0.9f);
            }

            chart.setData(barData);
            chart.invalidate();
        }
    }

    /**
     * Called on every change of the target row's checkbox, with the new showTarget value.
     */
    public interface OnShowTargetListener {
        void onShowTarget(boolean showTarget);
    }
}
