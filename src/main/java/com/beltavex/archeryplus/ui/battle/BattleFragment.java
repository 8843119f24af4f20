/*
 * Shows a paged list of contests, online or offline according to the type argument, inside a
 * pull-to-refresh RecyclerView. Refresh and load-more set pageStart and loadmore, then ask
 * BattleAllPresentImpl for a page. Its success callback fills eduList, which the chosen adapter
 * displays, and PagerManager switches between the list, an empty notice and error screens. The all
 * flag, set from each reply, stops further load-more requests.
 */
package com.beltavex.archeryplus.ui.battle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.home.BattleOfflineAdapter;
import com.beltavex.archeryplus.adapter.home.BattleOnlineAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.live.BattleAllEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BattleAllPresent;
import com.beltavex.archeryplus.presenter.impl.BattleAllPresentImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BattleAllLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class BattleFragment extends BaseFragment implements BattleAllLoadView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    private BattleOfflineAdapter offlineAdapter;
    private BattleOnlineAdapter onlineAdapter;

    private PagerManager pagerManager;

    private BattleAllPresent eduPresent;
    // 每页多少条
    private int pageSize;
    //获取列表页
    private int pageStart;
    //无更多数据
    boolean all, loadmore;
    /**
     * Shared with whichever adapter is created, so filling it and calling notifyDataSetChanged is
     * how results reach the screen. It holds online or offline result beans according to type.
     */
    private List eduList;
    private int type;

    /**
     * The type is kept in the arguments bundle so it survives fragment recreation; onCreate reads
     * it back.
     */
    public static BattleFragment getInstance(int type) {
        BattleFragment battleFragment = new BattleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        battleFragment.setArguments(bundle);
        return battleFragment;
    }

    /**
     * Also used when the framework recreates the fragment; it starts at page 0 with 20 items per
     * page.
     */
    public BattleFragment() {
        eduList = new ArrayList();
        pageStart = 0;
        pageSize = 20;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_course;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void afterBindView() {

        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(20, true, ContextCompat.getColor(getActivity(), R.color.gray_line)));
        // Only the adapter for the current type is created; the other stays null, and later
        // branches on type pick the same one.
        if (type == 0) {
            onlineAdapter = new BattleOnlineAdapter(getContext(), eduList);
            recyclerView.setAdapter(onlineAdapter);
            onlineAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Items are cast to the online bean. A "points" score type opens
                    // HomeJfBattleActivity and any other opens HomefgBattleActivity, both
                    // receiving the contest id as "id".
                    BattleAllEntity.OnlineResultsBean edu = (BattleAllEntity.OnlineResultsBean) eduList.get(position);
                    if ("points".equals(edu.getScoreType())) {
                        startActivity(new Intent(getActivity(), HomeJfBattleActivity.class).putExtra("id", edu.getContestId()));
                    } else {
                        startActivity(new Intent(getActivity(), HomefgBattleActivity.class).putExtra("id", edu.getContestId()));
                    }

                }
            });
        } else {
            offlineAdapter = new BattleOfflineAdapter(getContext(), eduList);
            recyclerView.setAdapter(offlineAdapter);
            offlineAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        }


        eduPresent = new BattleAllPresentImpl(this);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Refresh restarts at page 0, so the next success clears the list. The refresh
                // indicator is stopped right after the request is sent, not when the reply
                // arrives.
                loadmore = false;
                pageStart = 0;
                eduPresent.getEdu(type, pageStart, pageSize);
                stopRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                loadmore = true;
                // Once all is set the page number no longer moves, so further pulls at the end
                // send no request.
                if (!all) {
                    pageStart++;
                    eduPresent.getEdu(type, pageStart, pageSize);
                }
                stopLoadMore(refreshLayout);

            }
        });
        initLoadReshresh(refreshLayout, false, true, true);
        loadmore = false;
        eduPresent.getEdu(type, pageStart, pageSize);
    }

    @Override
    public void onDestroyView() {
        // Pending presenter requests are cancelled before the view goes away.
        eduPresent.cancleAll();
        super.onDestroyView();
    }

    @Override
    public void getEduListSuccess(BattleAllEntity eduEntitys) {
        Loger.e(eduEntitys);
        // Page 0 replaces the list; later pages append to it.
        if (pageStart == 0) {
            eduList.clear();
        }
        // The end is assumed unless a full page arrives. With pageSize 20, 20 results leave more
        // to load, while 19 or none mark the end.
        all = true;
        if (type == 0) {
            if (eduEntitys.getOnlineResults() == null || eduEntitys.getOnlineResults().size() == 0) {
                // An empty load-more page undoes the increment, so pageStart points at the last
                // page that returned data. For example, after pages 0 and 1, an empty reply for
                // page 2 moves pageStart back to 1.
                if (loadmore) {
                    pageStart--;
                }

            } else {
                if (eduEntitys.getOnlineResults().size() == pageSize) {
                    all = false;
                }
                eduList.addAll(eduEntitys.getOnlineResults());
            }
            onlineAdapter.notifyDataSetChanged();
        } else {
            if (eduEntitys.getOfflineResults() == null || eduEntitys.getOfflineResults().size() == 0) {
                if (loadmore) {
                    pageStart--;
                }

            } else {
                if (eduEntitys.getOfflineResults().size() == pageSize) {
                    all = false;
                }
                eduList.addAll(eduEntitys.getOfflineResults());
            }
            offlineAdapter.notifyDataSetChanged();
        }


        // With nothing loaded the no-content notice is shown; otherwise the pager returns to the
        // list.
        if (eduList.size() == 0) {
            pagerManager.showNoContent("~暂无比赛");
        } else {
            pagerManager.reset();
        }

        loadmore = false;
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();
        // A failed load-more rolls back its page number so the same page is requested next time; a
        // failed refresh leaves pageStart at 0.
        if (loadmore) {
            loadmore = false;
            --pageStart;
        }

    }

    @Override
    public void getEduError(int code, String message) {

    }

    @Override
    public void showServerError(int code) {
        pagerManager.showServerError();
        if (loadmore) {
            loadmore = false;
            --pageStart;
        }

    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }



}
