/*
 * Screen listing gyms in a paged list: it starts with a name search with no term, reloads by city
 * whenever a LocationEvent arrives on the EventBus, and lets the pull-to-refresh view drive
 * paging. searchGymSuccess replaces the list when pageStart is 0 and appends otherwise, and uses
 * the page size to decide whether more pages remain. city, pageStart and isAll are shared by the
 * event handler, the refresh listener and that callback. The activity registers with the EventBus
 * in afterCreate and unregisters in onDestroy.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.SearchAllGymAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.entity.gym.SearchGymEntity;
import com.beltavex.archeryplus.entity.event.LocationEvent;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.SearchGymPresenter;
import com.beltavex.archeryplus.presenter.impl.SearchGymPresenterImpl;
import com.beltavex.archeryplus.ui.me.ProvinceActivity;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.SearchGymView;
import com.beltavex.archeryplus.widget.LinearDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllGymActivity extends BaseActivity implements OnItemClickListener, SearchGymView {

    @BindView(R.id.refresh_layout)
    XRefreshView refreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.selectcity)
    TextView selectcity;
    private SearchAllGymAdapter adapter;
    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced by a new list.
     */
    List<GymBean> list = new ArrayList<>();
    private SearchGymPresenter searchPresenter;
    int pageSize = 10;
    /**
     * pageStart is a page index, not an item offset: load-more adds one, and 0 means the first
     * page, whose result clears the list.
     */
    int pageStart = 0;
    /**
     * Stays empty until a LocationEvent sets it, so refresh and load-more before that search with
     * an empty city.
     */
    private String city = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_gym;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        searchPresenter = new SearchGymPresenterImpl(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(AllGymActivity.this));
        adapter = new SearchAllGymAdapter(this, list);
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(
                new LinearDivider(this, 1,
                        ContextCompat.getDrawable(this, R.drawable.divider_gray)));
        adapter.setOnItemClickListener(this);

        // The first load is a name search with a null term, made before any city is known.
        searchPresenter.searchGymByName(null);
        initLoadReshresh(refreshView, false, true);
        setLoadListener();
        // Registration comes after the views and presenter exist, so an event delivered on the
        // main thread can use them.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        Loger.e(event.getCity()+"");
        city = event.getCity();
        selectcity.setText(city);
        // A new city restarts paging so its result replaces the old list instead of appending to
        // it.
        pageStart=0;
        searchPresenter.searchGymByCity(city, pageSize, pageStart);

    }

    /**
     * True once a page returns fewer than pageSize gyms; it starts true, so load-more does nothing
     * until a full page has arrived.
     */
    boolean isAll = true;

    public void setLoadListener() {
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Load-more is stopped at once; the next page is appended later when its result
                // arrives.
                stopLoadMore(refreshView);
                if (!isAll){
                    pageStart++;
                    searchPresenter.searchGymByCity(city, pageSize, pageStart);

                }

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Refresh always returns to the first page of the current city.
                pageStart = 0;
                searchPresenter.searchGymByCity(city, pageSize, pageStart);
                stopRefresh(refreshView);
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }


    @Override
    public void searchGymSuccess(SearchGymEntity searchGymEntityEntity) {
        if (pageStart == 0){
            list.clear();
        }
        // Example: with pageSize 10, a page of 10 gyms leaves isAll false and allows another
        // load-more; a page of 7 sets it true.
        if (searchGymEntityEntity.getGyms().size()<pageSize){
            isAll=true;
        }else{
            isAll = false;
        }
        // The empty tip is decided only on the first page; an empty later page leaves the shown
        // list as it is.
        if (pageStart == 0){
            if (searchGymEntityEntity.getGyms().size()==0){
                refreshView.setVisibility(View.GONE);
                tips.setVisibility(View.VISIBLE);
            }else{
                refreshView.setVisibility(View.VISIBLE);
                tips.setVisibility(View.GONE);
            }
        }

        list.addAll(searchGymEntityEntity.getGyms());

        adapter.notifyDataSetChanged();

    }

    @Override
    public void showTips(String msg) {
        showSnackBar(tips, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onItemClick(int position) {
        // position indexes the same list the adapter displays.
        GymDetailActivity.go(this, list.get(position).getId());
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errorCode) {

    }

    @OnClick({R.id.back, R.id.selectcity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(AllGymActivity.this);
                break;
            case R.id.selectcity:
                // Opens the province picker; this screen learns of a new city only through
                // onEvent.
                ProvinceActivity.go(AllGymActivity.this,1);
                break;
        }
    }


}
