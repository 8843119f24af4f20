/*
 * Shows the detail screen for one archery training record injected by the router. It fills header
 * text, a per-group list, a score column chart, a yellow-versus-rest pie chart, a per-group
 * average line chart, a target-point chart and a score table. afterCreate drives everything: it
 * tallies every arrow into the shared map, which the column chart, the pie chart and the settings
 * dialog callback all read. Header cells of the table report their measured widths through layout
 * listeners into int fields, and a runnable delayed by one second then builds one table row per
 * group at those widths and fills the count summary. When the record has no share data, it is
 * fetched through the presenter, and the callback stores it and shows the share icon.
 */
package com.beltavex.archeryplus.ui.train;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.ShareLivePopTrainWindow;
import com.beltavex.archeryplus.dialog.TrainDataDialog;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.presenter.TrainSharePresent;
import com.beltavex.archeryplus.presenter.impl.TrainSharePresentImpl;
import com.beltavex.archeryplus.ui.train.adapter.RecordDetailGroupAdapter;
import com.beltavex.archeryplus.util.DensityUtils;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.TrainShareLoadView;
import com.beltavex.archeryplus.widget.ColoumChart;
import com.beltavex.archeryplus.widget.HashChart;
import com.beltavex.archeryplus.widget.LineChart;
import com.beltavex.archeryplus.widget.LineEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 训练详情
 */

public class TrainRecordDetailActivity extends BaseActivity implements TrainShareLoadView {

    private static final String TAG = "TrainRecordDetailActivi";

    /**
     * Counts of arrows per score key; afterCreate seeds the keys "X", "10" down to "1" and "M"
     * with zero before tallying. As a TreeMap with string keys it iterates in lexical order: "1",
     * "10", "2" ... "9", "M", "X".
     */
    TreeMap<String, Integer> map = new TreeMap<>();
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.coloumChart)
    ColoumChart coloumChart;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Built once in afterCreate from the record's score groups and final image URL.
     */
    private RecordDetailGroupAdapter detailGroupAdapter;
    //数值统计
    @BindView(R.id.tv_shuju)
    TextView tvShuju;
    //靶面图
    @BindView(R.id.target)
    CheckBox target;
    /**
     * Draws the record's target points; the target CheckBox toggles whether the target face is
     * shown under them.
     */
    @BindView(R.id.hash_chart)
    HashChart hashChart;
    //详情列表
    @BindView(R.id.ll_target_arrow)
    LinearLayout lltargetArrow;
    @BindView(R.id.tv_target_arrow)
    TextView tvTargetArrow;
    @BindView(R.id.tblayout)
    TableLayout tblayout;
    /**
     * Measured pixel widths of the header cells of the detail table, written by global layout
     * listeners and read by the delayed runnable as the widths of the cells it creates; each stays
     * 0 until its listener has fired.
     */
    int anInt_tvArrow_zushu;
    int anInt_tvArrow_1;
    int anInt_tvArrow_2;
    int anInt_tvArrow_3;
    int anInt_tvArrow_4;
    int anInt_tvArrow_5;
    int anInt_tvArrow_6;
    int anInt_tvArrow_7;
    int anInt_tvArrow_8;
    int anInt_tvArrow_9;
    int anInt_tvArrow_10;
    int anInt_tvArrow_11;
    int anInt_tvArrow_12;
    int anInt_tvArrow_sum_zhong;
    int anInt_tvArrow_sum_he;
    //统计
    @BindView(R.id.tm_x)
    TextView tmX;
    @BindView(R.id.tm_x_10)
    TextView tmX10;
    @BindView(R.id.tm_9)
    TextView tm9;
    @BindView(R.id.tm_8)
    TextView tm8;
    @BindView(R.id.tm_7)
    TextView tm7;
    @BindView(R.id.tm_6)
    TextView tm6;
    @BindView(R.id.tm_5)
    TextView tm5;
    @BindView(R.id.tm_4)
    TextView tm4;
    @BindView(R.id.tm_3)
    TextView tm3;
    @BindView(R.id.tm_2)
    TextView tm2;
    @BindView(R.id.tm_1)
    TextView tm1;
    @BindView(R.id.tm_m)
    TextView tmM;
    @BindView(R.id.tm_check)
    TextView tmCheck;
    @BindView(R.id.tm_average)
    TextView tmAverage;
    @BindView(R.id.tv_arrow_zushu)
    TextView tvArrowZushu;
    @BindView(R.id.tv_arrow_1)
    TextView tvArrow1;
    @BindView(R.id.tv_arrow_2)
    TextView tvArrow2;
    @BindView(R.id.tv_arrow_3)
    TextView tvArrow3;
    @BindView(R.id.tv_arrow_4)
    TextView tvArrow4;
    @BindView(R.id.tv_arrow_5)
    TextView tvArrow5;
    @BindView(R.id.tv_arrow_6)
    TextView tvArrow6;
    @BindView(R.id.tv_arrow_7)
    TextView tvArrow7;
    @BindView(R.id.tv_arrow_8)
    TextView tvArrow8;
    @BindView(R.id.tv_arrow_9)
    TextView tvArrow9;
    @BindView(R.id.tv_arrow_10)
    TextView tvArrow10;
    @BindView(R.id.tv_arrow_11)
    TextView tvArrow11;
    @BindView(R.id.tv_arrow_12)
    TextView tvArrow12;
    @BindView(R.id.tv_arrow_sum_he)
    TextView tvArrowSumHe;
    @BindView(R.id.tv_arrow_sum_zhong)
    TextView tvArrowSumZhong;
    @BindView(R.id.share)
    ImageView share;
    // 数据对象
    @Autowired
    TrainRecord trainRecord;
    /**
     * Filled together with trainRecord by ARouter.inject in afterCreate; when true the complete
     * button is shown, otherwise it is removed from the layout.
     */
    @Autowired
    boolean isTraining;
    @BindView(R.id.date)
    TextView tvDate;
    @BindView(R.id.bow)
    TextView tvBow;
    @BindView(R.id.distance)
    TextView tvDistance;
    @BindView(R.id.round_info)
    TextView tvRoundInfo;
    @BindView(R.id.total_score)
    TextView tvTotal;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.train_type)
    TextView trainType;
    @BindView(R.id.netScrollview)
    NestedScrollView nestedScrollView;
    /**
     * Created in afterCreate and cancelled in onDestroy.
     */
    private TrainSharePresent sharePresent;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Injection must come first, since every following step reads trainRecord or isTraining.
        ARouter.getInstance().inject(this);
        // Lets the list scroll with the surrounding NestedScrollView instead of scrolling on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        //读取历史数据
        tvDate.setText(DateUtils.longTimeToStr(trainRecord.getTimestamp(), "yyyy.MM.dd"));
        tvBow.setText(trainRecord.getBowCategory());
        // For example, distance 70 shows "70米", and 6 rounds of 6 arrows show "6组6箭".
        tvDistance.setText(trainRecord.getDistance() + "米");
        tvRoundInfo.setText(trainRecord.getRounds() + "组" + trainRecord.getArrowPerRound() + "箭");
        // The bow category picks a drawable through BaseTrainInputActivity.getBowImage, which is
        // drawn to the left of the bow text.
        Drawable drawable = ContextCompat.getDrawable(TrainRecordDetailActivity.this, BaseTrainInputActivity.getBowImage(trainRecord.getBowCategory()));
        tvBow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvBow.setText(trainRecord.getBowCategory());

        detailGroupAdapter = new RecordDetailGroupAdapter(this, trainRecord.getScores(), trainRecord.getFinalImageUrl());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(detailGroupAdapter);

        if (isTraining) {
            complete.setVisibility(View.VISIBLE);
        } else {
            complete.setVisibility(View.GONE);
        }

        // 图表
        map.put("X", 0);
        // Every key is seeded with 0 so each bucket exists even when no arrow hit it; setPieChart
        // and the dialog callback read keys such as "9" and "5" directly and unbox them.
        for (int i = 10; i > 0; i--) {
            map.put(String.valueOf(i), 0);
        }
        map.put("M", 0);

        List<List<String>> list = trainRecord.getScores();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).size(); j++) {
                String key = list.get(i).get(j);
                // Every score string must be one of the twelve seeded keys: for any other string
                // the lookup is null, and unboxing it for the increment throws.
                Integer integer = map.get(key);
                map.put(key, integer + 1);

            }
        }

        // The header total comes from NumberUtils over all groups, separately from the per-group
        // totals computed later for the table.
        int totle = NumberUtils.totalScore(trainRecord.getScores());
        tvTotal.setText("总分：" + totle);
        // The column chart receives the whole tally map, in the map's lexical key order.
        coloumChart.setData(map);
        Loger.e(map);

        // Style is set before setPieChart supplies the data.
        initPieStyle(pieChart);

        setLineChart();
        setPieChart();

        sharePresent = new TrainSharePresentImpl(this);

        // Without share data the icon stays hidden and the data is requested by record id;
        // getTrainDetailSuccess shows the icon once share data arrives.
        if (trainRecord.getShare() == null) {
            share.setVisibility(View.GONE);
            sharePresent.getTrainShare(trainRecord.getId());
        } else {
            share.setVisibility(View.VISIBLE);
        }

        // 靶面信息
        Loger.e(trainRecord);
        // The chart is switched to its new-point display only when the first target point reports
        // a view width of exactly 781; a null or empty point list leaves the default.
        if (trainRecord.getTargetPoints()!=null&&trainRecord.getTargetPoints().size()>0&&trainRecord.getTargetPoints().get(0).getViewWidth() == 781) {
            hashChart.setShowNewPoint(true);
        }
        hashChart.setPoints(trainRecord.getTargetPoints());
        // Checking or unchecking the target box shows or hides the target face in the hash chart.
        target.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hashChart.setShowTarget(isChecked);
            }
        });

        /**
         * 详情表格
         */
        ViewTreeObserver vto = tvArrowZushu.getViewTreeObserver();

        // Each listener copies the measured width of one header cell into its field; the listeners
        // stay registered, so the fields are also updated on every later layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrowZushu.getMeasuredWidth();
                anInt_tvArrow_zushu = width;
            }
        });

        ViewTreeObserver vto1 = tvArrow1.getViewTreeObserver();

        vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow1.getMeasuredWidth();
                anInt_tvArrow_1 = width;
            }
        });

        ViewTreeObserver vto2 = tvArrow2.getViewTreeObserver();

        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow2.getMeasuredWidth();
                anInt_tvArrow_2 = width;
            }
        });
        ViewTreeObserver vto3 = tvArrow3.getViewTreeObserver();

        vto3.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow3.getMeasuredWidth();
                anInt_tvArrow_3 = width;
            }
        });
        ViewTreeObserver vto4 = tvArrow4.getViewTreeObserver();

        vto4.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow4.getMeasuredWidth();
                anInt_tvArrow_4 = width;
            }
        });
        ViewTreeObserver vto5 = tvArrow5.getViewTreeObserver();

        vto5.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow5.getMeasuredWidth();
                anInt_tvArrow_5 = width;
            }
        });
        ViewTreeObserver vto6 = tvArrow6.getViewTreeObserver();

        vto6.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow6.getMeasuredWidth();
                anInt_tvArrow_6 = width;
            }
        });
        ViewTreeObserver vto7 = tvArrow7.getViewTreeObserver();

        vto7.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow7.getMeasuredWidth();
                anInt_tvArrow_7 = width;
            }
        });
        ViewTreeObserver vto8 = tvArrow8.getViewTreeObserver();

        vto8.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow8.getMeasuredWidth();
                anInt_tvArrow_8 = width;
            }
        });
        ViewTreeObserver vto9 = tvArrow9.getViewTreeObserver();

        vto9.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow9.getMeasuredWidth();
                anInt_tvArrow_9 = width;
            }
        });
        ViewTreeObserver vto10 = tvArrow10.getViewTreeObserver();

        vto10.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow10.getMeasuredWidth();
                anInt_tvArrow_10 = width;
            }
        });
        ViewTreeObserver vto11 = tvArrow11.getViewTreeObserver();

        vto11.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow11.getMeasuredWidth();
                anInt_tvArrow_11 = width;
            }
        });
        ViewTreeObserver vto12 = tvArrow12.getViewTreeObserver();

        vto12.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrow12.getMeasuredWidth();
                anInt_tvArrow_12 = width;
            }
        });
        ViewTreeObserver vto14 = tvArrowSumZhong.getViewTreeObserver();

        vto14.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrowSumZhong.getMeasuredWidth();
                anInt_tvArrow_sum_zhong = width;
            }
        });
        ViewTreeObserver vto13 = tvArrow1.getViewTreeObserver();

        vto13.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvArrowSumHe.getMeasuredWidth();
                anInt_tvArrow_sum_he = width;
            }
        });
        // The table is built one second later so the header widths have normally been measured by
        // then; any field still 0 gives its cells zero width. Rows are appended to tblayout
        // without clearing it first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /**
                 * 统计箭数
                 */
                int m = 0;
                int one = 0;
                int two = 0;
                int three = 0;
                int four = 0;
                int five = 0;
                int six = 0;
                int seven = 0;
                int eight = 0;
                int nine = 0;
                int ten = 0;
                int x = 0;
                int total_he = 0;
                // Loops over getRounds() groups, so the scores list must hold at least that many
                // groups.
                for (int i = 0; i < trainRecord.getRounds(); i++) {

                    List<String> scores = trainRecord.getScores().get(i);
                    // 本组得分
                    int total = 0;
                    for (int j = 0; j < scores.size(); j++) {
                        // The counter names run inverted: "1" increments ten, "2" increments nine
                        // and so on, and "10" increments one; the summary below pairs them back,
                        // so tm1 shows the count of "1". For example, a group X, 10, 9 gives total
                        // 29, one 2, x 1 and two 1.
                        if ("1".equals(scores.get(j))) {
                            total += 1;
                            ten++;
                        } else if ("2".equals(scores.get(j))) {
                            total += 2;
                            nine++;
                        } else if ("3".equals(scores.get(j))) {
                            total += 3;
                            eight++;
                        } else if ("4".equals(scores.get(j))) {
                            total += 4;
                            seven++;
                        } else if ("5".equals(scores.get(j))) {
                            total += 5;
                            six++;
                        } else if ("6".equals(scores.get(j))) {
                            total += 6;
                            five++;
                        } else if ("7".equals(scores.get(j))) {
                            total += 7;
                            four++;
                        } else if ("8".equals(scores.get(j))) {
                            total += 8;
                            three++;
                        } else if ("9".equals(scores.get(j))) {
                            total += 9;
                            two++;
                        } else if ("10".equals(scores.get(j))) {
                            total += 10;
                            one++;
                        } else if ("X".equals(scores.get(j))) {
                            total += 10;
                            one++;
                            x++;
                        } else if ("M".equals(scores.get(j))) {
                            total += 0;
                            m++;
                        }
                    }
                    // total_he is the running sum over the groups so far, shown in the last column
                    // of each row.
                    total_he += total;

                    // The row has a black_9 background with 1 dp padding on the left, right and
                    // bottom, and each cell gets a 1 dp right margin and a white background, so
                    // the row colour shows as grid lines between cells.
                    TableRow tableRow = new TableRow(TrainRecordDetailActivity.this);
                    tableRow.setBackgroundResource(R.color.black_9);
                    TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    tableRow.setLayoutParams(layoutParams);
                    tableRow.setPadding(DensityUtils.dp2px(TrainRecordDetailActivity.this, 1), 0, DensityUtils.dp2px(TrainRecordDetailActivity.this, 1), DensityUtils.dp2px(TrainRecordDetailActivity.this, 1));
                    // Each row has 15 cells: group number, twelve arrow slots, the group total and
                    // the running total.
                    int size = 15;
                    int tvArrow_w = 0;
                    // Each cell takes the measured width of the header cell for its column; index
                    // 13 uses the sum_he width and index 14 the sum_zhong width.
                    for (int index = 0; index < size; index++) {
                        if (index == 0) {
                            tvArrow_w = anInt_tvArrow_zushu;
                        } else if (index == 1) {
                            tvArrow_w = anInt_tvArrow_1;
                        } else if (index == 2) {
                            tvArrow_w = anInt_tvArrow_2;
                        } else if (index == 3) {
                            tvArrow_w = anInt_tvArrow_3;
                        } else if (index == 4) {
                            tvArrow_w = anInt_tvArrow_4;
                        } else if (index == 5) {
                            tvArrow_w = anInt_tvArrow_5;
                        } else if (index == 6) {
                            tvArrow_w = anInt_tvArrow_6;
                        } else if (index == 7) {
                            tvArrow_w = anInt_tvArrow_7;
                        } else if (index == 8) {
                            tvArrow_w = anInt_tvArrow_8;
                        } else if (index == 9) {
                            tvArrow_w = anInt_tvArrow_9;
                        } else if (index == 10) {
                            tvArrow_w = anInt_tvArrow_10;
                        } else if (index == 11) {
                            tvArrow_w = anInt_tvArrow_11;
                        } else if (index == 12) {
                            tvArrow_w = anInt_tvArrow_12;
                        } else if (index == 13) {
                            tvArrow_w = anInt_tvArrow_sum_he;
                        } else if (index == 14) {
                            tvArrow_w = anInt_tvArrow_sum_zhong;
                        }
                        if ((index == 0) || (index == 13) || (index == 14)) {
                            TextView textView = new TextView(TrainRecordDetailActivity.this);
                            TableRow.LayoutParams params_tv = new TableRow.LayoutParams(tvArrow_w, ViewGroup.LayoutParams.MATCH_PARENT);
                            params_tv.rightMargin = DensityUtils.dp2px(TrainRecordDetailActivity.this, 1);
                            textView.setLayoutParams(params_tv);
                            textView.setBackgroundResource(R.color.white);
                            textView.setGravity(Gravity.CENTER);
                            // Column 0 shows the one-based group number, so the first group shows
                            // 1.
                            if (index == 0) {
                                textView.setText(i + 1 + "");
                            } else if (index == 13) {
                                textView.setText(total + "");
                            } else if (index == 14) {
                                textView.setText(total_he + "");
                            }
                            tableRow.addView(textView);
                        } else {
                            // Arrow slot n shows the n-th score of the group; slots past the
                            // group's size get an empty white cell, and scores beyond the twelfth
                            // are not drawn. For example, a 6-arrow group fills slots 1 to 6 and
                            // blanks 7 to 12.
                            if (index <= scores.size()) {
                                ImageView imageView = new ImageView(TrainRecordDetailActivity.this);
                                TableRow.LayoutParams params_imgView = new TableRow.LayoutParams(tvArrow_w, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params_imgView.rightMargin = DensityUtils.dp2px(TrainRecordDetailActivity.this, 1);
                                imageView.setLayoutParams(params_imgView);
                                imageView.setBackgroundResource(R.color.white);
                                String str = scores.get(index - 1);
                                // The image is looked up by name, so score "X" gives
                                // ic_arrow_number_x in mipmap; getIdentifier returns 0 for a name
                                // that does not exist.
                                imageView.setImageResource(getResources().getIdentifier("ic_arrow_number_" + str.toLowerCase(), "mipmap", getPackageName()));
                                imageView.setPadding(DensityUtils.dp2px(TrainRecordDetailActivity.this, 4), 0, DensityUtils.dp2px(TrainRecordDetailActivity.this, 4), 0);
                                tableRow.addView(imageView);
                            } else {
                                TextView textView = new TextView(TrainRecordDetailActivity.this);
                                TableRow.LayoutParams params_tv = new TableRow.LayoutParams(tvArrow_w, ViewGroup.LayoutParams.MATCH_PARENT);
                                params_tv.rightMargin = DensityUtils.dp2px(TrainRecordDetailActivity.this, 1);
                                textView.setLayoutParams(params_tv);
                                textView.setBackgroundResource(R.color.white);
                                textView.setGravity(Gravity.CENTER);
                                textView.setText("");
                                tableRow.addView(textView);
                            }
                        }
                    }
                    tblayout.addView(tableRow);

                    // These labels are rewritten after every group, so they end up showing the
                    // counts over all groups; with zero rounds they are never set.
                    tmX.setText(x + "");
                    tmX10.setText(one + "");
                    tm9.setText(two + "");
                    tm8.setText(three + "");
                    tm7.setText(four + "");
                    tm6.setText(five + "");
                    tm5.setText(six + "");
                    tm4.setText(seven + "");
                    tm3.setText(eight + "");
                    tm2.setText(nine + "");
                    tm1.setText(ten + "");
                    tmM.setText(m + "");
                    // Shows the arrows that were not misses over all planned arrows: 3 rounds of 6
                    // arrows with 2 misses gives "16/18".
                    tmCheck.setText((trainRecord.getRounds() * trainRecord.getArrowPerRound() - m) + "/" + (trainRecord.getRounds() * trainRecord.getArrowPerRound()));
                    // The average per planned arrow is rounded to the nearest integer: 160 points
                    // over 18 arrows is 8.89 and shows 9.
                    tmAverage.setText(Math.round((double) total_he / (trainRecord.getRounds() * trainRecord.getArrowPerRound())) + "");
                }
            }
        }, 1000);

    }

    /**
     * 配置饼图样式
     */
    public void initPieStyle(PieChart pieChart) {
        // The legend sits above the chart, centred and horizontal. An empty description and zero
        // hole and transparent-circle radii draw a full pie without centre text.
        pieChart.setNoDataText("");//没有数据显示的文字

        Legend mLegend = pieChart.getLegend();//设置比例图
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//顶部显示
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//居中显示
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置比例图的显示方向
        mLegend.setDrawInside(false);
        mLegend.setXEntrySpace(7f);
        mLegend.setYEntrySpace(0f);
        mLegend.setYOffset(0f);


        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);

        // Percent mode stays off because setPieChart already passes percentages; PercentFormatter
        // only appends the percent sign.
        pieChart.setUsePercentValues(false);
        pieChart.setDrawCenterText(false);
        pieChart.setHoleRadius(0);
        pieChart.setTransparentCircleRadius(0);
    }

    /**
     * Plots each group's average arrow score under a label built from "第", the group number from
     * NumberUtils.numberToString, and "组". For example, a group totalling 54 over 6 arrows plots
     * 9.
     */
    private void setLineChart() {
        List<LineEntry> lineEntries = new ArrayList<>();
        for (int i = 0; i < trainRecord.getScores().size(); i++) {
            List<String> scores = trainRecord.getScores().get(i);
            float scoreTotal = NumberUtils.total(scores);

            lineEntries.add(new LineEntry("第" + NumberUtils.numberToString(i + 1) + "组", scoreTotal / scores.size()));
        }

        lineChart.setData(lineEntries);
    }

    /**
     * map 求总和
     */

    public int total(Map<String, Integer> map) {
        // Sums all values, so for the tally map the result is the number of arrows counted; a null
        // map gives 0.
        int res = 0;
        if (map == null) {
            return res;
        }

        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            res += entry.getValue();
        }
        return res;
    }

    /**
     * 用于设置饼图的相关参数
     */
    public void setPieChart() {
        // Yellow is X, 10 and 9 together, and every other key, misses included, falls into the
        // second slice. For example, 36 arrows with 12 yellow give slices of 33.33 and 66.67.
        int sum = map.get("X") + map.get("10") + map.get("9");
        int total = total(map);
        int other = total - sum;
        Loger.e(sum + " yellow " + other + " other " + total);
        // Multiplying by 100 before dividing by the float total gives a percentage rather than a
        // fraction.
        float yellowShare = (sum * 100) / (float) total;
        float otherShare = (other * 100) / (float) total;
        Loger.e(yellowShare + " " + otherShare);
        List<PieEntry> pieChartEntries = new ArrayList<>();

        pieChartEntries.add(new PieEntry(yellowShare, "黄心"));
        pieChartEntries.add(new PieEntry(otherShare, "其他"));

        //创建饼图数据集
        PieDataSet dataSet = new PieDataSet(pieChartEntries, "");
        dataSet.setSliceSpace(3f);//设置相邻扇区的间距
        // Colours are applied in entry order, so the first colour goes to the yellow slice and the
        // second to the rest.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFD52E"));
        colors.add(Color.parseColor("#ABCDF2"));
        dataSet.setColors(colors);     //填充数据
        PieData data = new PieData(dataSet);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(13);
        data.setDrawValues(true);       //设置成true才能在饼图中显示百分比
        data.setValueFormatter(new PercentFormatter());
        pieChart.setData(data);
    }

    /**
     * Both dialog hooks do nothing on this screen.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    private TrainDataDialog dataDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_record_detail;
    }

    /**
     * back and complete both close this activity through removeStack; setting opens the pie
     * options dialog and share opens the share popup.
     */
    @OnClick({R.id.back, R.id.complete,R.id.share,R.id.setting})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            // 完成训练
            case R.id.complete:
                removeStack(this);
                break;
            case R.id.setting:
                // The dialog is created once and reused, while its listener is replaced on each
                // click.
                if (dataDialog == null) {
                    dataDialog = new TrainDataDialog(getContext());
                }
                dataDialog.setOnPieListener(new TrainDataDialog.OnPieListener() {
                    @Override
                    public void onShow(boolean red, boolean blue) {
                        // Red is 7 and 8, blue is 5 and 6, and each share is a percentage of all
                        // arrows. The other slice subtracts only the enabled bands, so a disabled
                        // band stays in other. For example, with 36 arrows, 12 yellow and 10 red,
                        // and red on and blue off, other is 14, giving 33.3, 27.8 and 38.9.
                        int sum = map.get("X") + map.get("10") + map.get("9");
                        int total = total(map);
                        //红 7 8 蓝 5 6
                        int redSum = map.get("7") + map.get("8");
                        int blueSum =  map.get("5") + map.get("6");

                        float yellowShare=0;
                        float otherShare=100;
                        float redShare=0;
                        float blueShare=0;
                        // With no arrows the shares keep their defaults, a single other slice of
                        // 100 and zero for the rest, so no division by zero happens.
                        if(total==0){

                        }else{
                            yellowShare = (sum * 100) / (float) total;
                            redShare = (redSum * 100) / (float) total;
                            blueShare = (blueSum * 100) / (float) total;
                            int other = total - sum-(red?redSum:0)-(blue?blueSum:0);
                            otherShare = (other * 100) / (float) total;
                        }

                        // Entries go in the order yellow, blue if on, red if on, then other, and
                        // the colours below follow the same order so each slice keeps its colour.
                        List<PieEntry> pieChartEntries = new ArrayList<>();

                        pieChartEntries.add(new PieEntry(yellowShare, "黄心"));
                        if(blue)
                        pieChartEntries.add(new PieEntry(blueShare, "蓝心"));
                        if(red)
                        pieChartEntries.add(new PieEntry(redShare, "红心"));
                        pieChartEntries.add(new PieEntry(otherShare, "其他"));

                        //创建饼图数据集
                        PieDataSet dataSet = new PieDataSet(pieChartEntries, "");
                        dataSet.setSliceSpace(3f);//设置相邻扇区的间距
                        ArrayList<Integer> colors = new ArrayList<>();
                        colors.add(Color.parseColor("#FFD52E"));
                        if(blue)
                        colors.add(Color.parseColor("#9FF6FF"));
                        if(red)
                        colors.add(Color.parseColor("#FF8488"));
                        colors.add(Color.parseColor("#ABCDF2"));
                        dataSet.setColors(colors);     //填充数据
                        PieData data = new PieData(dataSet);
                        data.setValueTextColor(Color.WHITE);
                        data.setValueTextSize(13);
                        data.setDrawValues(true);       //设置成true才能在饼图中显示百分比
                        data.setValueFormatter(new PercentFormatter());
                        pieChart.setData(data);
                        // Redraws the chart with the new data.
                        pieChart.invalidate();
                    }
                });
                dataDialog.show();
                break;
            case R.id.share:
                // The popup receives the record's share data and the scroll view, and is shown at
                // the bottom of the window.
                new ShareLivePopTrainWindow(getContext(), trainRecord.getShare(), nestedScrollView)
                        .showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void getTrainDetailSuccess(TrainRecord trainRecord) {
        // Only the share data is copied into the held record; the target category label is taken
        // straight from the response, and the share icon follows whether share data is now
        // present.
        Loger.e("详情 ", trainRecord);
        this.trainRecord.setShare(trainRecord.getShare());
        tvTargetArrow.setText(trainRecord.getTargetCategory());
        if (this.trainRecord.getShare() == null) {
            share.setVisibility(View.GONE);
        } else {
            share.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTips(String tips) {
        // Shows presenter messages as a centred toast.
        ToasUtil.showCenterToast(tips);
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's pending work when the screen is destroyed; sharePresent is set
        // in afterCreate, so this relies on afterCreate having run.
        super.onDestroy();
        sharePresent.cancleAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
