/*
 * Shows a scrollable training-history chart with a summary panel and a paged list of training
 * records below it. Loading starts in lazyLoad once the fragment is prepared and visible: it
 * creates the chart and record presenters, asks for day-based chart data and registers for events.
 * Chart responses fill chartList and the chart. When the chart reports a focused entry, focus
 * fills the summary text and, through getTrainRecord, fetches that entry's month of records, which
 * arrive in getTrainRecordSuccess. The shared counters chartStart and pageStart, with the flags
 * add and refresh, decide whether incoming data replaces, prepends or appends, and re-login or
 * refresh events reset them and reload the current view.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.train.TrainReviewAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.TrainPopupWindow;
import com.beltavex.archeryplus.entity.ReLoginEvent;
import com.beltavex.archeryplus.entity.event.RefreshTrainEvent;
import com.beltavex.archeryplus.entity.train.ChartDate;
import com.beltavex.archeryplus.entity.train.TrainChart;
import com.beltavex.archeryplus.entity.train.TrainChartEntity;
import com.beltavex.archeryplus.entity.train.TrainParam;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.entity.train.TrainRecordBean;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.ChartPresenter;
import com.beltavex.archeryplus.presenter.TrainRecordPresenter;
import com.beltavex.archeryplus.presenter.impl.ChartPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TrainRecordPresenterImpl;
import com.beltavex.archeryplus.ui.simgle.ProfessionalActivity;
import com.beltavex.archeryplus.ui.simgle.ProffesionRecordActivity;
import com.beltavex.archeryplus.ui.simgle.QuickRecordDetailActivity;
import com.beltavex.archeryplus.ui.simgle.TrainDetailActivity;
import com.beltavex.archeryplus.ui.simgle.TrainRecordActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ChartView;
import com.beltavex.archeryplus.view.TrainRecordView;
import com.beltavex.archeryplus.widget.Chart;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainFragment extends LazyFragment implements OnItemClickListener,RefreshFragmentlistener,ChartView,TrainRecordView, Chart.OnFocusListener{

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.condition)
    TextView condition;
    @BindView(R.id.current_date)
    TextView currentDate;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.arrow_count)
    TextView arrowCount;
    @BindView(R.id.average)
    TextView average;
    @BindView(R.id.recycler_record)
    RecyclerView recyclerRecord;
    @BindView(R.id.go_train)
    ImageView goTrain;
    /**
     * Kept as one list that is cleared and refilled in place, after which the adapter is told to
     * redraw.
     */
    private List<TrainRecord> recordList = new ArrayList<>();
    private List<Integer> numList = new ArrayList<>();
    TrainReviewAdapter recordAdapter;
    @BindView(R.id.chart)
    Chart roundChart;


    private ChartPresenter chartPresenter;
    private TrainRecordPresenter trainRecordPresenter;

    /**
     * Holds chart entries in the order they are handed to the chart; focus indexes it with the
     * chart's position.
     */
    private List<TrainChart> chartList = new ArrayList<>();
    /**
     * The selected chart granularity, one of "date", "week" or "month"; the refresh paths switch
     * on it to repeat the matching request.
     */
    private String type = "date";
    private PopupWindow datepopwindow;
    private PopupWindow conditionpopwindow;
    /**
     * Offset passed to chart requests; zero means the next chart response replaces chartList
     * instead of merging into it.
     */
    private int chartStart;
    /**
     * Record page index; zero makes the next record response clear the list, and scrolling to the
     * bottom increments it before the next page is fetched.
     */
    int pageStart;
    /**
     * Makes the next record response go to the front of the list; it is set by RefreshTrainEvent
     * and cleared after one response.
     */
    boolean add;
    /**
     * year and month remember which month's records are loaded, so focus refetches only when the
     * focused entry is in a different month. Both start at zero, so the first upward focus on a
     * real date triggers a fetch.
     */
    private int year;
    private int month;
    /**
     * Asks the next focus callback to reload records for the remembered month even when the month
     * did not change.
     */
    boolean refresh;

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing toggle isVisible and retry lazyLoad, so a fragment that was first
        // created hidden loads when it is shown.
        isVisible = !hidden;
        lazyLoad();
        Loger.e("onHiddenChanged" + hidden);
    }

    @Override
    protected void lazyLoad() {
        Loger.e(isPrepared + "lazyLoad" + isVisible);
        // The body runs only when the view is prepared, the fragment is visible and hasLoad is
        // still false; setting hasLoad right after makes every later call return here.
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        }
        hasLoad = true;
        trainRecordPresenter = new TrainRecordPresenterImpl(this);
        chartPresenter = new ChartPresenterImpl(this);

        // The first chart request asks for 100 day entries from offset chartStart, and the chart's
        // focus callback is attached right after.
        chartPresenter.getDateChart(chartStart, 100);
        roundChart.setOnFocusListener(this);
        // Registration happens inside this one-time block and is undone in onDestroyView.
        EventBus.getDefault().register(this);
        showGuidePost();
    }

    private void showGuidePost() {
        // The stored "guide_chart" flag marks that the chart guide was dismissed; until it is set,
        // the overlay is added on top of the whole window.
        boolean aBoolean = EditorShare.getBoolean("guide_chart");
        if (!aBoolean) {
            ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.guide_chart_layout, null);
            // consume clicks so they don't reach the views underneath the guide
            inflate.setOnClickListener(new View.OnClickListener () {
                @Override
                public void onClick(View v) {

                }
            });
            // Only the guide button removes the overlay and saves the flag, so the guide comes
            // back on later loads until that button is tapped.
            ImageView guideButton = (ImageView) inflate.findViewById(R.id.guide_chart);
            guideButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            decorView.removeView(inflate);
                            EditorShare.putBoolean("guide_chart", true);
                        }
                    }
            );
            decorView.addView(inflate);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_train;
    }

    @Override
    public void afterBindView() {
        // Type 1 matches the day view, which is the first data lazyLoad requests; each chart
        // success callback sets the type again when its data arrives.
        roundChart.setType(1);

        recordAdapter = new TrainReviewAdapter(getContext(), recordList);
        recyclerRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerRecord.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        recyclerRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll-state change that finds the list at the bottom pre-increments
                // pageStart and requests the next 10 records for the remembered year and month.
                if (isScrollToBottom(recyclerView)) {
                    trainRecordPresenter.getTrainScore(10, ++pageStart, year, month);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @OnClick({R.id.date, R.id.train_record, R.id.go_train,R.id.condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date:
                showpopwindowdate();
                break;
            case R.id.condition:
                showpopwindowcondition();
                break;
            case R.id.train_record:
                launcher(TrainRecordActivity.class);
                break;
            case R.id.go_train:
                // The button stays hidden while its popup is open and is shown again in onDismiss.
                goTrain.setVisibility(View.INVISIBLE);
                TrainPopupWindow popupWindow = new TrainPopupWindow(getActivity());
                float density = getResources().getDisplayMetrics().density;
                Loger.e(goTrain.getWidth()+"  "+goTrain.getHeight()+" "+density);
                // The offsets are 16 and 35 density-independent pixels scaled by screen density;
                // at density 3.0 the popup sits 48 px from the right and 105 px from the top.
                popupWindow.showAtLocation(goTrain, Gravity.TOP|Gravity.RIGHT,(int) (16 * density),(int) (35 * density));
                popupWindow.setOnClickListener(new TrainPopupWindow.OnClickListener() {
                    @Override
                    public void goQuick() {
                        // A quick session is one round of 12 arrows on the "quick-10" target
                        // category.
                        TrainParam trainParam = new TrainParam();
                        trainParam.setTargetCategory("quick-10");
                        trainParam.setTrainType("quick");
                        trainParam.setArrowPerRound(12);
                        trainParam.setRounds(1);
                        ProffesionRecordActivity.go(getContext(),trainParam,1,1);

                    }

                    @Override
                    public void goProfession() {
                        Intent intents= new Intent(getContext(), ProfessionalActivity.class);
                        startActivity(intents);
                    }

                    @Override
                    public void onDismiss() {
                        goTrain.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }

    /**
     * Each option relabels the button, sets type and resets chartStart to zero so the response
     * replaces the chart. It then requests a count suited to the view, 30 days, 20 weeks or 24
     * months, and closes the popup.
     */
    public void showpopwindowdate() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_rishitulayout, null);
        View dayview = view.findViewById(R.id.dayview);
        View weekview = view.findViewById(R.id.weekview);
        View moonview = view.findViewById(R.id.moonview);

        dayview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.setText("日视图");
                type = "date";
                chartStart = 0;
                chartPresenter.getDateChart(chartStart, 30);
                datepopwindow.dismiss();
            }
        });
        weekview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.setText("周视图");
                type = "week";
                chartStart = 0;
                chartPresenter.getWeekChart(chartStart, 20);
                datepopwindow.dismiss();
            }
        });
        moonview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.setText("月视图");
                type = "month";
                chartStart = 0;
                chartPresenter.getMonthChart(chartStart, 24);
                datepopwindow.dismiss();
            }
        });
        // The popup is built once and reused; later calls toggle it, closing it if open and
        // otherwise dropping it below the date label, shifted left by 10 dp as converted by
        // dip2px.
        if (datepopwindow == null) {
            datepopwindow = new PopupWindow(getContext());
            datepopwindow.setWidth(ScreenInfo.dip2px(getContext(), 100));
            datepopwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            datepopwindow.setContentView(view);
            datepopwindow.setFocusable(true);
            datepopwindow.setOutsideTouchable(true);
        }
        if (datepopwindow.isShowing()) {
            datepopwindow.dismiss();
        } else {
            datepopwindow.showAsDropDown(date, -ScreenInfo.dip2px(getContext(), 10), 0);
        }
    }

    /**
     * Each option changes only the chart's review mode and the condition label; no new data is
     * requested.
     */
    public void showpopwindowcondition() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_conditionlayout, null);
        View arrowcount = view.findViewById(R.id.arrowcount);
        View shotcount = view.findViewById(R.id.shotcount);
        View averagering = view.findViewById(R.id.averagering);

        arrowcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Loger.e("箭数被点击");
                condition.setText("箭数");
                roundChart.setReviewType(4);
                conditionpopwindow.dismiss();

            }
        });
        shotcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Loger.e("次数被点击");
                condition.setText("次数");
                roundChart.setReviewType(5);
                conditionpopwindow.dismiss();

            }
        });

        averagering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Loger.e("平均环数被点击");
                condition.setText("平均环数");
                roundChart.setReviewType(6);
                conditionpopwindow.dismiss();
            }
        });

        if (conditionpopwindow == null) {
            conditionpopwindow = new PopupWindow(getContext());
            conditionpopwindow.setWidth(ScreenInfo.dip2px(getContext(), 100));
            conditionpopwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            conditionpopwindow.setContentView(view);
            conditionpopwindow.setFocusable(true);
            conditionpopwindow.setOutsideTouchable(true);
        }
        if (conditionpopwindow.isShowing()) {
            conditionpopwindow.dismiss();
        } else {
            conditionpopwindow.showAsDropDown(condition, 0, 0);
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getTrainRecordSuccess(TrainRecordBean recordBean) {
        // 判断是否需要清空
        if (pageStart == 0) {
            // pageStart is zero for a first page, a month change or a refresh, so in those cases
            // the list is replaced rather than extended.
            recordList.clear();
        }
        if (recordBean.getTrainnings() != null) {
            // After a RefreshTrainEvent the new records go in front of the existing ones;
            // otherwise they are appended as the next page.
            if (add) {
                recordList.addAll(0, recordBean.getTrainnings());
            } else {
                recordList.addAll(recordBean.getTrainnings());
            }
        }
        // add lasts for exactly one response, even one that carries no records.
        if (add) {
            add = false;
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTrainRecordError(int errorCode) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showNoLogin() {

    }

    /**
     * 重新登录后获取数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReLoginEvent event) {
        // A new login reloads the chart for the current view, and the refresh flag then makes the
        // next focus reload the records.
        getNew();
    }

    private void getNew() {
        pageStart = 0;
        chartStart = 0;
        refresh = true;
        switch (type) {
            case "date":
                // This path requests 100 entries for every view type, while the popup and
                // RefreshTrainEvent request 30, 20 or 24.
                chartPresenter.getDateChart(chartStart, 100);
                break;
            case "week":
                chartPresenter.getWeekChart(chartStart, 100);
                break;
            case "month":
                chartPresenter.getMonthChart(chartStart, 100);
                break;
        }
    }

    @Override
    public void getChartError(int code) {
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void getChartWeekSuccess(TrainChartEntity chartEntity) {
        Loger.e("箭客Week " + JSON.toJSONString(chartEntity));
        addData(chartEntity);
        // The type is set after the data is handed over, so getType reads 2 for week data in later
        // focus callbacks.
        roundChart.setType(2);

    }

    @Override
    public void getChartMonthSuccess(TrainChartEntity chartEntity) {
        Loger.e("箭客Month " + JSON.toJSONString(chartEntity));
        addData(chartEntity);
        roundChart.setType(3);
    }

    @Override
    public void getChartDateSuccess(TrainChartEntity chartEntity) {
        Loger.e("箭客Date " + JSON.toJSONString(chartEntity));
        addData(chartEntity);
        roundChart.setType(1);
    }

    private void addData(TrainChartEntity chartEntity) {
        // 判断是否要清空
        if (chartStart == 0) {
            chartList.clear();
        }
        // 判断是否有数据
        if (chartEntity.getDetail()!=null){
            // New entries go to the front of chartList. When chartStart is not zero, the chart
            // also gets an offset equal to the size minus the new count: 30 held plus 20 new gives
            // 50 minus 20, which is 30. With no detail the chart is not updated, though a zero
            // chartStart has still cleared chartList.
            chartList.addAll(0,chartEntity.getDetail());
        }
        if (chartStart != 0 && chartEntity.getDetail()!=null) {
            roundChart.addData(chartList.size() - chartEntity.getDetail().size(), chartList);
        } else if (chartStart == 0 && chartEntity.getDetail()!=null) {
            roundChart.addData(chartList);
        }
    }

    @Override
    public void focus(int position, boolean up) {
        // With an empty chartList, focus does nothing, which also covers focus callbacks that
        // arrive before any chart data.
        if (chartList.size() == 0) {
            return;
        }
        TrainChart trainChart = chartList.get(position);
        ChartDate time = trainChart.getTime();
        // 1 日 2 周 3 月
        switch (roundChart.getType()) {
            case 1:
                getTrainRecord(up, time);
                // weekDays is indexed by time.getDay(), so the day value must run from 0 for
                // Sunday to 6 for Saturday.
                currentDate.setText(time.getYear() + "年" + time.getMonth() + "月" + time.getDate() + "日，" + weekDays[time.getDay()]);
                break;
            case 2:
                getTrainRecord(up, time);

                // The week label is the text DateUtils.getSevenWeek returns for the entry's year,
                // month and day, then a tilde, then the entry's own date.
                currentDate.setText(DateUtils.getSevenWeek(time.getYear(), time.getMonth(), time.getDay()) + "~" + time.getYear() + "年" + time.getMonth() + "月" + time.getDate() + "日");
                break;
            case 3:
                getTrainRecord(up, time);
                currentDate.setText(time.getYear() + "年" + time.getMonth() + "月");
                break;
        }
        count.setText(String.valueOf(trainChart.getCount()));
        arrowCount.setText(String.valueOf(trainChart.getArrowCount()));
        // A count of zero shows 0.0; otherwise the average is the ring sum divided by the arrow
        // count to one decimal, so a sum of 45 over 6 arrows gives 7.5.
        if (trainChart.getCount() == 0) {
            average.setText("0.0");
        } else {
            double count = trainChart.getArrowCount();
            double sum = trainChart.getSum();
            double avg = sum / count;
            String format = String.format("%.1f", avg);
            average.setText("" + format);
        }
    }

    private void getTrainRecord(boolean up, ChartDate time) {
        // Only an upward focus on a different year or month restarts paging at zero and stores the
        // new month. After a refresh, a focus in the same month reloads the current page and
        // clears the flag. For example, moving from March to April with up true requests page 0 of
        // April, while moving within April does nothing unless refresh is set.
        if (up && (year != time.getYear() || month != time.getMonth())) {
            Loger.e("刷新训练记录");
            pageStart = 0;
            trainRecordPresenter.getTrainScore(10, pageStart, time.getYear(), time.getMonth());
            year = time.getYear();
            month = time.getMonth();
        } else if (refresh) {
            Loger.e("刷新训练记录");
            trainRecordPresenter.getTrainScore(10, pageStart, year, month);
            refresh = false;
        }
    }

    /**
     * Labels for Sunday through Saturday at indexes 0 to 6.
     */
    String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六",};

    /**
     * 刷新训练圆图
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTrainEvent event) {
        // add makes the reloaded records go in front and refresh forces the next focus to refetch
        // them, while both counters return to zero so the chart and the list are replaced.
        add = true;
        pageStart = 0;
        chartStart = 0;
        refresh = true;
        switch (type) {
            case "date":
                chartPresenter.getDateChart(chartStart, 30);
                break;
            case "week":
                chartPresenter.getWeekChart(chartStart, 20);
                break;
            case "month":
                chartPresenter.getMonthChart(chartStart, 24);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in lazyLoad.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position) {
        // View type 0 opens the quick-record detail and every other type opens the general
        // training detail; each receives the record as a JSON string.
        switch (recordAdapter.getItemViewType(position)) {
            case 0:
                QuickRecordDetailActivity.go(getContext(), JSON.toJSONString(recordList.get(position)));
                break;
            default:
                TrainDetailActivity.go(getContext(), JSON.toJSONString(recordList.get(position)));
                break;
        }
    }

    @Override
    public void goTop() {

    }

    @Override
    public void refresh() {
        // External refresh requests use the same reload path as a re-login.
        getNew();
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errorCode) {

    }

    @Override
    public void resetPage() {

    }
}
