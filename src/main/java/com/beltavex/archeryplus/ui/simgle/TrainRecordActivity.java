/*
 * Lists one month's training records page by page and lets the user open or delete them. A
 * pull-down refresh sets pageStart to 0 and a pull-up adds one; each then asks
 * TrainRecordPresenter for 10 records of the chosen year and month. getTrainRecordSuccess clears
 * the list on page 0, appends the rest, and lets PagerManager show either the list or an empty
 * message. Swiping a row reveals a delete item that queues the record and asks
 * DeleteTrainPresenter to remove it by id, and deleteSuccess takes the oldest queued record off
 * the list.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.train.TrainRecordAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.DatePickerDialog;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.entity.train.TrainRecordBean;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.DeleteTrainPresenter;
import com.beltavex.archeryplus.presenter.TrainRecordPresenter;
import com.beltavex.archeryplus.presenter.impl.DeleteTrainPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TrainRecordPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.Translucent;
import com.beltavex.archeryplus.view.DeleteTrainLoadView;
import com.beltavex.archeryplus.view.TrainRecordView;
import com.beltavex.archeryplus.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TrainRecordActivity extends BaseActivity implements OnSwipeMenuItemClickListener, DatePickerDialog.OnDatePickListener, OnItemClickListener, PagerManager.OnReloadListener, DeleteTrainLoadView, TrainRecordView {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.date)
    TextView date;
    /**
     * Backing data for the rows: it is handed to the adapter at creation and afterwards only
     * changed in place, never reassigned.
     */
    private List<TrainRecord> recordList = new ArrayList<>();
    TrainRecordAdapter recordAdapter;
    private int deletePosition;
    /**
     * Records whose delete request has been sent, in request order. deleteSuccess consumes them
     * oldest first, so it assumes responses come back in the order the requests went out.
     */
    private final List<TrainRecord> pendingDeletes = new ArrayList<>();
    private DeleteTrainPresenter deleteTrainPresenter;
    private TrainRecordPresenter recordPresenter;
    int year = 2017, month = 7;
    /**
     * Page index sent as the second argument of getTrainScore. Load more raises it by one, refresh
     * resets it to 0, and a failed request steps it back.
     */
    private int pageStart = 0;
    private boolean isAll;
	private PagerManager pagerManager;

	@Override
    protected int getLayoutId() {
        return R.layout.activity_train_record;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
	    pagerManager =new PagerManager();
	    // This activity is passed as the reload listener, so PagerManager's retry ends up in
	    // reload.
	    pagerManager.setUpWithContent(this,root,refreshLayout,this);
        Translucent.setTranslucent(this, ContextCompat.getColor(this, R.color.black_top));

        deleteTrainPresenter = new DeleteTrainPresenterImpl(this);
        recordPresenter = new TrainRecordPresenterImpl(this);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recordAdapter = new TrainRecordAdapter(this, recordList);
        recordAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(30));
        recyclerView.setAdapter(recordAdapter);
        recyclerView.setSwipeMenuItemClickListener(this);

        initDate();
        initRefreshView(refreshLayout, true);
        setLoadListener();
    }

    private void initDate() {
        year = DateUtils.getYear();
        month = DateUtils.getMonthInt();
        date.setText(DateUtils.getMonth(month) + "/" + year);
    }

    public void setLoadListener() {
        //上拉加载下拉刷新
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Raising pageStart before the request asks for the next page: from page 0, the
                // first load more requests page 1 with size 10, and getTrainRecordError steps it
                // back if that fails.
                pageStart++;
                recordPresenter.getTrainScore(10, pageStart, year, month);
                stopLoadMore(refreshLayout);

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Resetting to 0 makes getTrainRecordSuccess clear the list before adding the
                // fresh first page.
                pageStart = 0;
                recordPresenter.getTrainScore(10, pageStart, year, month);
                stopRefresh(refreshLayout);
            }
        });
    }

    @OnClick({R.id.back, R.id.date_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.date_select:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this);
                datePickerDialog.setOnDatePickListener(this);
                datePickerDialog.show();
                break;
        }
    }

    @Override
    public void getTrainRecordSuccess(TrainRecordBean trainRecordBean) {
        // Page 0 replaces the list; later pages append to it.
        if (pageStart==0){
            recordList.clear();
        }
        // A null or empty page marks the list as complete and adds nothing.
        if (trainRecordBean.getTrainnings() != null &&
                trainRecordBean.getTrainnings().size() > 0) {
            isAll=false;
            recordList.addAll(trainRecordBean.getTrainnings());
        }else {
            isAll=true;
        }

        // The empty-state message appears only when nothing is listed at all, so an empty later
        // page keeps the existing rows visible. For example, a refresh that returns no records
        // clears the list and shows the no-records message.
        if (recordList.size()>0){
	        pagerManager.reset();
        }else {
	        pagerManager.showNoContent("暂无训练记录~");
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTrainRecordError(int errorCode) {
        // Undoes the increment from onLoadMore so the next pull-up asks for the same page again;
        // page 0 is left unchanged.
        if (pageStart > 0) {
            pageStart--;
        }
    }

    @Override
    public void deleteSuccess() {
        showTips("删除成功");
        // The oldest pending record is looked up again, since a refresh or another swipe may
        // have shifted or replaced the rows.
        int position = recordList.indexOf(pendingDeletes.remove(0));
        // indexOf gives -1 when the record has left the list, and then nothing is removed.
        // remove(0) above throws on an empty queue, so every success must match an earlier swipe
        // delete.
        if (position >= 0) {
            recordList.remove(position);
            recordAdapter.notifyItemRemoved(position);
        }
    }


    @Override
    public void showTips(String msg) {
        showSnackBar(recyclerView, msg);
    }

    @Override
    public void showNoLogin() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }


    @Override
    public void onItemClick(int position) {
        Loger.e(position + " " + JSON.toJSONString(recordList.get(position)));
        int itemViewType = recordAdapter.getItemViewType(position);

        // Opens a detail screen chosen by the row's view type: type 0 goes to
        // QuickRecordDetailActivity and any other type to TrainDetailActivity, each receiving the
        // record as JSON text.
        switch (itemViewType){
            case 0:
                QuickRecordDetailActivity.go(TrainRecordActivity.this,JSON.toJSONString(recordList.get(position)));
                break;
                default:
                    TrainDetailActivity.go(TrainRecordActivity.this,JSON.toJSONString(recordList.get(position)));
                    break;
        }

    }


    /**
     * Builds the same menu for every view type: one red delete item on the right, the dp_80
     * dimension wide and as tall as the row.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);

            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(TrainRecordActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        // The menu closes at once, but the row stays until deleteSuccess removes it.
        closeable.smoothCloseMenu();

        deletePosition = adapterPosition;
        TrainRecord record = recordList.get(adapterPosition);
        // The record itself is queued rather than its position, because the list can change before
        // the server answers.
        pendingDeletes.add(record);
        deleteTrainPresenter.deleteTrain(record.getId());

    }

    @Override
    public void reload() {
	    // Retries with the current pageStart, month and page size 10, so a failed page is
	    // requested again.
	    recordPresenter.getTrainScore( 10, pageStart, year ,month);
    }

    @Override
    public void onDatePick(int year, int month) {
        this.year=year;
        this.month=month;
        date.setText(DateUtils.getMonth(month)+"/"+year);
        // No request is made here. The new month is fetched once the refresh layout's onRefresh
        // runs, which resets pageStart to 0.
        refreshLayout.startRefresh();
    }

	@Override
	public void showNetError() {
		pagerManager.showNetworkError();
	}

	@Override
	public void showServerError ( int errorCode ) {
		pagerManager.showServerError(  );
	}

	@Override
	public void resetPage () {

	}
}
