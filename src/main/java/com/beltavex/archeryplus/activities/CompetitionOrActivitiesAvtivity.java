/*
 * Shows a paged list of contests of one type, chosen by the "type" extra that go puts in the
 * launching Intent. Each request asks ContestPresenterImpl for 20 contests; pageStart tracks the
 * next page and all marks that the end has been reached. A pull-down refresh or a PagerManager
 * reload resets both and fetches page 0. Load-more fetches the next page unless all is set.
 * getContestListSuccess merges each response into the list shared with the adapter and switches
 * PagerManager to the empty page when nothing is left to show.
 */
package com.beltavex.archeryplus.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.CompetitionListAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.match.Contest;
import com.beltavex.archeryplus.entity.match.ContestListEntity;
import com.beltavex.archeryplus.presenter.ContestPresenter;
import com.beltavex.archeryplus.presenter.impl.ContestPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ContestView;
import com.beltavex.archeryplus.widget.TopSpaceItemDecoration;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 赛事或者活动界面
 * fragment_competition
 */
public class CompetitionOrActivitiesAvtivity extends BaseActivity implements ContestView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;

    private PagerManager pagerManager;
    private ContestPresenter contestPresenter;
    private CompetitionListAdapter adapter;
    private String type;
    /**
     * Maps the two known type keys to screen titles; any other key finds no title.
     */
    private static HashMap<String, String> typeMap = new HashMap<>();
    /**
     * Set once a response returns fewer than 20 contests or none; while it is true, load-more
     * sends no request.
     */
    boolean all = false;

    static {
        typeMap.put("saishi", "赛事");
        typeMap.put("huodong", "活动");

    }

    /**
     * Index of the next page to request. It grows by one per full page, so it counts pages, not
     * items.
     */
    private int pageStart = 0;
    private List<Contest> list = new ArrayList<>();

    @BindView(R.id.back)
    ImageView back;

    /**
     * Starts this screen for a type key such as those in typeMap.
     */
    public static void go(Context context, String type) {
        Intent intent = new Intent(context, CompetitionOrActivitiesAvtivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        title.setText(typeMap.get(type));

        pagerManager = new PagerManager();
        // A reload from an error page starts over from the first page, the same as a pull-down
        // refresh.
        pagerManager.setUpWithContent(this, root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                pageStart = 0;
                all = false;
                contestPresenter.getContestListByType(type, pageStart, 20);
            }
        });

        adapter = new CompetitionListAdapter(CompetitionOrActivitiesAvtivity.this, list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new TopSpaceItemDecoration(ScreenInfo.dip2px(this, 6)));
        recyclerView.addItemDecoration(new BottomSpaceItemDecoration(ScreenInfo.dip2px(this, 2)));// 设置item的间距
        recyclerView.setAdapter(adapter);

        initRefreshView(refreshLayout, false, true);

        // Must exist before the first request below and before any refresh or load-more callback
        // can fire.
        contestPresenter = new ContestPresenterImpl(this);

        contestPresenter.getContestListByType(type, pageStart, 20);

        setLoadListener();


    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
                                                  @Override
                                                  public void onRefresh(boolean isPullDown) {
                                                      super.onRefresh(isPullDown);
                                                      // The indicator closes at once; the new data or an
                                                      // error page appears when the presenter answers.
                                                      stopRefresh(refreshLayout);
                                                      pageStart = 0;
                                                      all = false;
                                                      contestPresenter.getContestListByType(type, pageStart, 20);
                                                  }

                                                  @Override
                                                  public void onLoadMore(boolean isSilence) {
                                                      super.onLoadMore(isSilence);
                                                      // When all is true the load-more gesture ends
                                                      // without a request, so nothing more is fetched
                                                      // until a refresh resets the flag.
                                                      stopLoadMore(refreshLayout);
                                                      if (!all) {
                                                          contestPresenter.getContestListByType(type, pageStart, 20);
                                                      }

                                                  }

                                              }
        );
    }

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();
        stopRefresh(refreshLayout);
    }

    @Override
    public void showServerError(int code) {
        pagerManager.showServerError();
        stopRefresh(refreshLayout);
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void getContestListSuccess(ContestListEntity result) {

        pagerManager.reset();

        Loger.e("pagesize" + pageStart);
        Loger.e(JSON.toJSONString(result));

        stopLoadMore(refreshLayout);

        // Page 0 replaces the list, so a refresh drops old rows; later pages append.
        if (pageStart == 0) {
            list.clear();
        }

        List<Contest> contests = result.getContests();
        if (contests != null && contests.size() > 0) {

            // a page shorter than the requested 20 means there is nothing more to load
            if (contests.size() >= 20) {
                // Example: page 0 returns 20 contests, so pageStart becomes 1; page 1 returns 7,
                // so all turns true and the list holds 27. If a page of exactly 20 is followed by
                // an empty page, the else branch sets all instead.
                all = false;
                pageStart++;
            } else {
                all = true;
            }

            list.addAll(contests);

            adapter.notifyDataSetChanged();

        } else {
            all = true;
        }

        // Checks the merged list, not the response, so an empty later page keeps earlier rows
        // visible.
        if (list.size() == 0) {
            pagerManager.showNoContent("~暂无数据");
        }

    }

    @Override
    public void getContestListError(int code) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {

    }

    /**
     * Bound to the back view's click; passes this activity to removeStack.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }
}
