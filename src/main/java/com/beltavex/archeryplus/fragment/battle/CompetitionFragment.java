/*
 * Loads a paged list of contests, 20 per request, into a RecyclerView and picks one of three
 * presenter calls from the "type" argument: -1 (the default), 0 or 1. afterBindView sets up the
 * placeholder pages, reads the type, builds the adapter over the shared list and sends the first
 * request. For types 0 and 1 it wires pull-to-refresh at once, while type -1 waits for lazyLoad to
 * see the fragment both prepared and visible. getContestListSuccess merges each batch into the
 * list and updates pageStart and all, which later refresh and load-more requests read. Network and
 * server errors switch the screen to PagerManager's error pages, whose reload repeats the current
 * request.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.CompetitionListAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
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
import java.util.List;

public class CompetitionFragment extends LazyFragment implements ContestView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_bar)
    RelativeLayout top_bar;

    /**
     * Switches root between the content view and placeholder pages (no content, network error,
     * server error), and calls back into the reload listener set in afterBindView.
     */
    private PagerManager pagerManager;

    /**
     * Set to true when a batch has fewer than 20 items or none at all, and onLoadMore then sends
     * no request. Only a full batch of 20 sets it back to false.
     */
    boolean all = false;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced, or the adapter would keep showing stale rows.
     */
    private List<Contest> list = new ArrayList<>();
    private CompetitionListAdapter adapter;

    private ContestPresenter contestPresenter;
    /**
     * Page index sent with every request. A value of 0 makes getContestListSuccess clear the list
     * before adding the new batch.
     */
    private int pageStart = 0;

    /**
     * Stays -1 when there are no arguments or no "type" key. A value other than -1, 0 or 1 matches
     * no case in any switch below, so no request is ever sent.
     */
    private int pagetype = -1;

    @Override
    public void afterBindView() {
        pagerManager = new PagerManager();
        // Used by the error pages: repeats the request for the current type at the current
        // pageStart, without resetting it.
        pagerManager.setUpWithContent(getContext(), root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                switch (pagetype){
                    case -1:
                        contestPresenter.getContestList(pageStart, 20);
                        break;
                    case 0:
                        contestPresenter.getMySaishi(pageStart, 20);
                        break;
                    case 1:
                        contestPresenter.getMyContest(pageStart, 20);
                        break;
                }
            }
        });
        if(getArguments()!=null){
            pagetype = getArguments().getInt("type", -1);
        }

        // The top bar from the layout is not used by this screen.
        top_bar.setVisibility(View.GONE);
        adapter = new CompetitionListAdapter(getContext(), list);

        contestPresenter = new ContestPresenterImpl(this);
        // Types 0 and 1 call onlazyload straight away, so their refresh listeners are ready after
        // the first request. Type -1 gets them later from lazyLoad.
        switch (pagetype){
            case -1:
                contestPresenter.getContestList(pageStart, 20);
                break;
            case 0:
                contestPresenter.getMySaishi(pageStart, 20);
                onlazyload();
                break;
            case 1:
                contestPresenter.getMyContest(pageStart, 20);
                onlazyload();
                break;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 6 dp top gap and a 2 dp bottom gap to each row.
        recyclerView.addItemDecoration(new TopSpaceItemDecoration(ScreenInfo.dip2px(getContext(), 6)));
        recyclerView.addItemDecoration(new BottomSpaceItemDecoration(ScreenInfo.dip2px(getContext(), 2)));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Sets hasLoad before wiring, so lazyLoad cannot register the refresh listener a second time.
     */
    public void onlazyload() {
        hasLoad = true;
        initRefreshView(refreshLayout, true, false);
        setLoadListener();
    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The indicator is closed before the request is sent, so it never waits for the
                // response.
                stopRefresh(refreshLayout);
                // Going back to page 0 makes the success callback clear the old rows and replace
                // them with the fresh first page.
                pageStart = 0;
                switch (pagetype){
                    case -1:
                        contestPresenter.getContestList(pageStart, 20);
                        break;
                    case 0:
                        contestPresenter.getMySaishi(pageStart, 20);
                        break;
                    case 1:
                        contestPresenter.getMyContest(pageStart, 20);
                        break;
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // With all set, a load-more gesture only closes the footer and sends no request.
                stopLoadMore(refreshLayout);
                if (!all) {
                    switch (pagetype){
                        case -1:
                            contestPresenter.getContestList(pageStart, 20);
                            break;
                        case 0:
                            contestPresenter.getMySaishi(pageStart, 20);
                            break;
                        case 1:
                            contestPresenter.getMyContest(pageStart, 20);
                            break;
                    }
                }
            }

        });
    }

    @Override
    protected void lazyLoad() {
        // isPrepared, isVisible and hasLoad are kept by LazyFragment and onlazyload. Together they
        // make the listener wiring run once, on the first visible moment after the views exist.
        if (isPrepared && isVisible) {
            if (!hasLoad) {
                onlazyload();
            }
        }
    }

    @Override
    public void getContestListSuccess(ContestListEntity entity) {
        Loger.e("pagesize"+pageStart);
        Loger.e(JSON.toJSONString(entity));
        stopLoadMore(refreshLayout);
        // Later pages are appended. For example, 20 items at page 0 move pageStart to 1, 20 more
        // move it to 2, and then 7 at page 2 set all and move pageStart back to 1, leaving 47
        // rows.
        if (pageStart == 0) {
            list.clear();
        }
        List<Contest> contests = entity.getContests();
        if (contests != null && contests.size() > 0) {
            // A batch of fewer than 20 counts as the last one. A full batch of 20 leaves
            // load-more enabled for the next page.
            if (contests.size() < 20) {
                all = true;
                // pageStart is decremented here for a last, partial page and advanced after a full
                // one.
                if (pageStart > 0) {
                    pageStart = pageStart - 1;
                }
            } else {
                all = false;
                pageStart = pageStart + 1;
            }
            list.addAll(contests);
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty batch leaves the list as it is (already cleared if pageStart was 0)
            // and stops further load-more requests.
            all = true;
        }
        // The no-content page is shown only when nothing is left after merging. Nothing here
        // switches back from a placeholder when rows do exist.
        if(list.size()==0){
            pagerManager.showNoContent(R.mipmap.page_no_record, "~暂无记录");
        }
    }

    @Override
    public void getContestListError(int errorCode) {
    }

    @Override
    public void showNetError() {
        // The network error page offers reload, which goes through the listener set in
        // afterBindView.
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int errorCode) {
        pagerManager.showServerError();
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

    @Override
    public void resetPage() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_competition;
    }
}
