/*
 * Shows gyms in pages of ten: first from an unfiltered name search, then for the city carried by
 * each LocationEvent, and opens a gym's detail screen on tap. The presenter reports back through
 * searchGymSuccess or the two error methods. Those methods, the refresh listener and onEvent all
 * share pageStart, isAll and loadingMore. A page shorter than pageSize marks the list complete,
 * page 0 replaces the list and chooses between the list and the empty tips view, and the EventBus
 * registration in afterCreate is paired with the unregistration in onDestroy.
 */
package com.beltavex.archeryplus.discover.gym;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.SearchAllGymAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.event.LocationEvent;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.entity.gym.SearchGymEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.SearchGymPresenter;
import com.beltavex.archeryplus.presenter.impl.SearchGymPresenterImpl;
import com.beltavex.archeryplus.ui.gym.GymDetailActivity;
import com.beltavex.archeryplus.ui.me.ProvinceActivity;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.SearchGymView;
import com.beltavex.archeryplus.widget.LinearDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllGymActivity extends BaseActivity implements SearchGymView, OnItemClickListener {
    @BindView(R.id.selectcity)
    TextView selectcity;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.tips)
    TextView tips;

    /**
     * Backing list handed to the adapter; each change is followed by notifyDataSetChanged, and
     * onItemClick indexes into it directly.
     */
    List<GymBean> list = new ArrayList<>();
    private SearchAllGymAdapter adapter;
    private SearchGymPresenter searchPresenter;
    int pageSize = 10;
    /**
     * Page index, not an item offset: load-more adds one, so the second page is requested with
     * pageStart 1 and pageSize 10.
     */
    int pageStart = 0;
    private String city = "";
    /**
     * Starts true, so load-more sends nothing until some search returns a full page.
     */
    boolean isAll = true;
    /**
     * True while a load-more request is out; a failed one rolls pageStart back once, even when the
     * presenter reports the same failure twice.
     */
    boolean loadingMore;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        searchPresenter = new SearchGymPresenterImpl(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAllGymAdapter(this, list);
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new LinearDivider(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.divider_gray)));
        adapter.setOnItemClickListener(this);
        // The first load runs while pageStart is 0, so its results replace the list and decide the
        // empty-state views.
        searchPresenter.searchGymByName(null);
        initLoadReshresh(refreshView, false, true);
        setLoadListener();
        // Until the unregister in onDestroy, each LocationEvent reaches onEvent on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        Loger.e("" + event.getCity());
        city = event.getCity();
        selectcity.setText(city);
        // Back to page 0 so searchGymSuccess clears the previous city's gyms before adding the new
        // ones.
        pageStart = 0;
        searchPresenter.searchGymByCity(city, pageSize, pageStart);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_gym;
    }


    public void setLoadListener() {
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshView);
                // After a short page nothing is requested, so scrolling to the end does not
                // re-fetch a finished list.
                if (!isAll) {
                    // Advanced before the request; showServerError and showNetError step it back
                    // if this request fails.
                    pageStart++;
                    loadingMore = true;
                    searchPresenter.searchGymByCity(city, pageSize, pageStart);
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Pull-down always reloads page 0 of the current city; city stays empty until
                // onEvent has run.
                pageStart = 0;
                searchPresenter.searchGymByCity(city, pageSize, pageStart);
                stopRefresh(refreshView);
            }
        });
    }

    @Override
    public void resetPage() {

    }


    @Override
    public void searchGymSuccess(SearchGymEntity entity) {
        // Cleared on success so that a later error cannot roll back a page that already arrived.
        loadingMore = false;
        if (pageStart == 0) {
            list.clear();
        }
        // Example: 10 gyms with pageSize 10 leave isAll false and allow another page; 7 gyms set
        // it true.
        if (entity.getGyms().size() < pageSize) {
            isAll = true;
        } else {
            isAll = false;
        }
        // Only the first page chooses between list and tips; an empty later page leaves the list
        // visible.
        if (pageStart == 0) {
            if (entity.getGyms().size() == 0) {
                refreshView.setVisibility(View.GONE);
                tips.setVisibility(View.VISIBLE);
            } else {
                refreshView.setVisibility(View.VISIBLE);
                tips.setVisibility(View.GONE);
            }
        }

        list.addAll(entity.getGyms());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showTips(String msg) {
        showSnackBar(tips, msg);
    }

    @Override
    public void showServerError(int code) {
        // Example: a failed request for page 2 returns pageStart to 1, so the next load-more asks
        // for page 2 again.
        if (loadingMore && pageStart > 0) {
            loadingMore = false;
            pageStart--;
        }
    }

    @Override
    public void showNetError() {
        // Same rollback as showServerError, for network failures.
        if (loadingMore && pageStart > 0) {
            loadingMore = false;
            pageStart--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter and must be a valid index into list.
        GymDetailActivity.go(this, list.get(position));
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }


    @OnClick({R.id.back, R.id.selectcity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.selectcity:
                // The label and query here change only when onEvent receives a LocationEvent, not
                // when this screen returns.
                ProvinceActivity.go(this, 1);
                break;
        }
    }
}
