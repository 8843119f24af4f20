/*
 * Shows the activity home page as a list. On first becoming visible it asks the presenter for page
 * data. The presenter then calls one of the ActivityLoadView methods, which either refill the list
 * shared with the adapter or switch PagerManager to a no-content, server-error or network-error
 * page. The isPrepared, isVisible and hasLoad flags from the base fragment delay the first request
 * until the fragment is shown and let it run only once. Pull-to-refresh and the PagerManager
 * reload button send the same request again.
 */
package com.beltavex.archeryplus.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.activities.adapter.ActivityFragmentAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.ReLoginEvent;
import com.beltavex.archeryplus.entity.event.ExitEvent;
import com.beltavex.archeryplus.fragment.MatchRecordActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceItemDecorationWithoutLast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动界面
 */
public class ActivityFragment extends LazyFragment implements ActivityLoadView, ActivityFragmentAdapter.ActivityPageAdapterListenter {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.back)
    View back;


    private PagerManager pagerManager;
    private ActvityPagePresenter pagePresenter;

    /**
     * Only cleared and refilled, never reassigned, because this same instance is handed to the
     * adapter when it is built.
     */
    private List<ActivityInfoBean> list=new ArrayList<>();
    private ActivityFragmentAdapter adapter;

    public ActivityFragment() {

    }


    @Override
    public void afterBindView() {
        pagePresenter=new ActivityPageImpl(this);
        pagerManager=new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                pagePresenter.getActivityPageInfo();
            }
        });
        back.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceItemDecorationWithoutLast(ScreenInfo.dip2px(getContext(), 10)));// 设置item的底部间距
        adapter = new ActivityFragmentAdapter(getContext(), list);
        adapter.setActivityPageAdapterListenter(this);
        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show switches update the visibility flag, so the first load waits until the
        // fragment is actually on screen.
        isVisible = !hidden;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // hasLoad makes this a one-time step: the request, the refresh setup and the listener are
        // applied only on the first prepared, visible pass.
        if(isPrepared && isVisible && !hasLoad){
            hasLoad = true;
            pagePresenter.getActivityPageInfo();
            initRefreshView(refreshLayout, false, false);
            setLoadListener();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_competition;
    }

    public void setLoadListener(){
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The refresh indicator closes at once; the result appears through PagerManager
                // when the presenter answers.
                stopRefresh(refreshLayout);
                pagePresenter.getActivityPageInfo();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(pagePresenter!=null){
            pagePresenter.cancleAll();
        }
        // Matches the register call in afterBindView, so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Exit and re-login both restart the refresh view on the main thread; the listener that turns
     * a refresh into a request is attached only by the first lazyLoad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event){
        refreshLayout.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReLoginEvent event){
        refreshLayout.startRefresh();
    }

    @Override
    public void getActivitySuccess(List<ActivityInfoBean> data) {
        // Clears any error or empty page before new rows are shown. With ActivityPageImpl the data
        // always holds at least the placeholder row, so the no-content page needs an empty list
        // from some other source.
        pagerManager.reset();
        list.clear();
        list.addAll(data);
        if(list.size()==0){
            pagerManager.showNoContent("~暂无数据");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getActivityFailed(int code) {
        Loger.e("getActivityFailed"+code);
        pagerManager.showServerError();
    }

    @Override
    public void getActivityExpection(String msg) {
        Loger.e("getActivityExpection"+msg);
        pagerManager.showNetworkError();
    }

    @Override
    public void noNet() {
        Loger.e("nonet");
        pagerManager.showNetworkError();
    }



    @Override
    public void onSeeMore() {
        MatchRecordActivity.go(getContext(), 1);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}
