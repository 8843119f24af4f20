/*
 * Hosts the training statistics screen: a RecyclerView backed by TrainDataAdapter, and two
 * presenters that load paged training history and aggregate TrainData for the current bow, date
 * range and distance. setBow restarts both loads. It runs when the view is bound, on lazy load, on
 * a ChangeBowEvent and after a bow pick returns. Results come back through the view callbacks,
 * which store the data and refresh the adapter. The adapter, the presenters and the EventBus
 * registration are created in afterBindView, so setBow cannot run before it; onDestroyView
 * unregisters and cancels requests.
 */
package com.beltavex.archeryplus.ui.data.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.data.train.TrainData;
import com.beltavex.archeryplus.entity.data.train.TrainHistoryEntity;
import com.beltavex.archeryplus.entity.event.ChangeBowEvent;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.TrainDataPresent;
import com.beltavex.archeryplus.presenter.TrainHistoryPresent;
import com.beltavex.archeryplus.presenter.impl.TrainDataPresentImpl;
import com.beltavex.archeryplus.presenter.impl.TrainHistoryPresentImpl;
import com.beltavex.archeryplus.ui.battle.SelectBowActivity;
import com.beltavex.archeryplus.ui.data.TrainRecordActivity;
import com.beltavex.archeryplus.ui.train.TrainHomeActivity;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.TrainDataLoadView;
import com.beltavex.archeryplus.view.TrainHistoryLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainDataFragment extends LazyFragment implements TrainHistoryLoadView,TrainDataLoadView,TrainDataAdapter.OnSelectBowListener {

    @BindView(R.id.recycler_view_record)
    RecyclerView recyclerViewRecord;
    TrainDataAdapter trainDataAdapter;
    /**
     * History records: a response for page 0 replaces the contents and later pages are appended.
     */
    List<TrainRecord> list=new ArrayList<>();


    //训练大数据数据
    private TrainData trainData;
    //曲线跳转选择的距离
    private int currentDistance=10;
    //曲线选择的日期
    private int date=7;
    //选择弓种

    private String bowCategory="传统";
    /**
     * Index of the last history page received; scrolling requests pageStart + 1, and setBow resets
     * it to 0.
     */
    private int pageStart;
    private int pageSize=20;
    /**
     * True while a scroll-triggered page request is pending; it is cleared on success, on a
     * history error and on a network error.
     */
    private boolean loading;
    private TrainHistoryPresent trainHistoryPresent;
    private TrainDataPresent dataPresent;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void lazyLoad() {
        // bowCategory is assigned before setBow because setBow queries the presenters with the
        // field, not with its argument.
        hasLoad=true;
        bowCategory= DemoCache.getBow();
        setBow(bowCategory);
    }

    @Override
    public void afterBindView() {
        recyclerViewRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        BottomSpaceDecoration bottomSpaceDecoration=new BottomSpaceDecoration();
        bottomSpaceDecoration.setPaddingLeft(15);
        bottomSpaceDecoration.setDividerColor(ContextCompat.getColor(getContext(),R.color.gray_line));
        recyclerViewRecord.addItemDecoration(bottomSpaceDecoration);
        recyclerViewRecord.setFocusableInTouchMode(false);
        recyclerViewRecord.requestFocus();
        // The adapter starts with whatever trainData holds, which is null on first bind, so the
        // header shows zeros until getTrainDataSuccess.
        trainDataAdapter=new TrainDataAdapter(getActivity(),list,bowCategory,trainData);
        recyclerViewRecord.setAdapter(trainDataAdapter);
        trainHistoryPresent=new TrainHistoryPresentImpl(this);
        dataPresent=new TrainDataPresentImpl(this);
        trainDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        recyclerViewRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!loading && isScrollToBottom(recyclerView)){
                    // Asks for the next page when a scroll event finds the bottom, unless a
                    // previous request has not yet returned.
                    loading=true;
                    trainHistoryPresent.getTrainHistory(bowCategory,pageStart+1,pageSize);
                }
            }
        });
        trainDataAdapter.setOnSelectBowListener(this);
        // The first load runs here, after both presenters exist; lazyLoad may run it again with
        // the bow read from DemoCache.
        setBow(bowCategory);
        EventBus.getDefault().register(this);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeBowEvent changeBowEvent){
        // Index 2 marks the event this fragment posts itself in onActivityResult after it has
        // already reloaded, so it skips that one; any other index switches the bow and reloads.
        if (changeBowEvent.getIndex()!=2) {
            bowCategory = changeBowEvent.getBow();
            setBow(bowCategory);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // Request code 9999 is handled as a bow pick: the chosen bow comes from the
                    // bowtype extra, is applied here, and is then broadcast with index 2 so other
                    // subscribers update while this fragment ignores it.
                    case 9999:
                        bowCategory = data.getStringExtra("bowtype");
                        setBow(bowCategory);
                        EventBus.getDefault().post(new ChangeBowEvent(bowCategory,2));
                        break;
                }
            case Activity.RESULT_CANCELED:
                break;
        }
    }

    //切换弓种获取数据
    public void setBow(String category){
        pageStart = 0;
        trainDataAdapter.setBow(category);
       trainHistoryPresent.getTrainHistory(bowCategory,pageStart,pageSize);
       dataPresent.getTrainData(bowCategory,date,currentDistance);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_train_data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in afterBindView, so a recreated view can register again
        // without EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().unregister(this);
        dataPresent.cancleAll();
        trainHistoryPresent.cancleAll();
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showNetError() {
        // Only the paging flag is reset, so a later scroll to the bottom can request the page
        // again.
        loading=false;
    }

    @Override
    public void showServerError(int code) {

    }

    @Override
    public void getTrainDataSuccess(TrainData trainData) {
        Loger.e("训练",trainData);
        this.trainData=trainData;
        trainDataAdapter.setTrainData(trainData);
    }

    @Override
    public void getTrainDataError(int code) {
    }

    @Override
    public void getTrainHistorySuccess(int pageStart, TrainHistoryEntity trainHistoryEntity) {
        // Stores the returned page index so the next scroll asks for the page after it. Page 0, as
        // after setBow, replaces the list, and later pages append; a null history list adds
        // nothing but still triggers a refresh.
        this.pageStart=pageStart;
        loading=false;
        if (pageStart==0) {
            list.clear();
        }
        if (trainHistoryEntity.getHistories()!=null) {
            list.addAll(trainHistoryEntity.getHistories());
        }
        trainDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTrainHistoryError(int code) {
        loading=false;
    }

    @Override
    public void onChangeBow() {
        SelectBowActivity.goforResult(this,bowCategory);
    }


    @Override
    public void changeDistance(int dis) {
        // Only the aggregate data is fetched again, because the history query here depends on the
        // bow and page alone.
        currentDistance=dis;
        dataPresent.getTrainData(bowCategory,date,currentDistance);
    }

    @Override
    public void changeTime(int date) {
        // Same as changeDistance but for the day range, which the adapter sends as 7 or 15.
        this.date=date;
        dataPresent.getTrainData(bowCategory,date,currentDistance);
    }

    @Override
    public void seeMore() {
        TrainRecordActivity.go(getContext(),bowCategory);
    }

    @OnClick(R.id.tv_gotrain)
    void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_gotrain:
                launcher(TrainHomeActivity.class);
                break;
        }
    }
}
