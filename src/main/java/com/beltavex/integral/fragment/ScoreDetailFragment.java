/*
 * Shows a paged list of score records with pull-to-refresh, reading either the come records or the
 * cost records depending on a flag passed in the fragment arguments. afterBindView wires the
 * adapter and the refresh callbacks, then asks the presenter for page 0, and the presenter answers
 * through the ScoreRecordView callbacks. The pageStart counter and the loadMore flag are shared
 * between the refresh callbacks and those answers. loadMore decides whether a result replaces or
 * extends recordList, and an error during a load-more rolls pageStart back.
 */
package com.beltavex.integral.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.sign.ScoreRecord;
import com.beltavex.archeryplus.entity.sign.ScoreRecordEntity;
import com.beltavex.archeryplus.presenter.ScoreRecordPresent;
import com.beltavex.archeryplus.presenter.impl.ScoreRecordPresentImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.ScoreRecordView;
import com.beltavex.integral.adapter.ScoreRecordAdapter;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailFragment extends BaseFragment implements ScoreRecordView{

    @BindView(com.beltavex.archeryplus.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.beltavex.archeryplus.R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(com.beltavex.archeryplus.R.id.root)
    LinearLayout root;

    private ScoreRecordPresent recordPresent;

    private PagerManager pagerManager;

    /**
     * Handed to the adapter in afterBindView and only changed in place, each change followed by
     * notifyDataSetChanged.
     */
    List<ScoreRecord> recordList = new ArrayList<>();
    private ScoreRecordAdapter recordAdapter;
    /**
     * Index of the last page requested: reset to 0 on refresh and pre-incremented on load-more, so
     * after the first load and one load-more it is 1.
     */
    private int pageStart = 0;
    private int pageSize = 20;
    /**
     * True only while a load-more request is outstanding; a success or either error callback
     * clears it.
     */
    boolean loadMore;
    /**
     * Selects getScoreComeRecord when true and getScoreCostRecord when false; set once in onCreate
     * from the arguments.
     */
    boolean come;

    @Override
    public int getLayout() {
        return com.beltavex.archeryplus.R.layout.fragment_score_detail;
    }


    /**
     * Stores the flag under the key "come", which onCreate reads back; without arguments the flag
     * stays false.
     */
    public static ScoreDetailFragment getInstance(boolean come) {
        ScoreDetailFragment sf = new ScoreDetailFragment();
        Bundle b = new Bundle();
        b.putBoolean("come", come);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            come = bundle.getBoolean("come");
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
        recordPresent = new ScoreRecordPresentImpl(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new ScoreRecordAdapter(getContext(), recordList);
        recyclerView.setAdapter(recordAdapter);

        initRefreshView(refreshLayout, false, true);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The indicator is stopped at once rather than when the answer arrives.
                stopRefresh(refreshLayout);
                // A refresh always starts over at page 0, and since loadMore is not set here, the
                // result clears recordList first.
                pageStart = 0;
                if (come) {
                    recordPresent.getScoreComeRecord(pageStart, pageSize);
                } else {
                    recordPresent.getScoreCostRecord(pageStart, pageSize);
                }

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
                loadMore = true;
                if (come) {
                    // The pre-increment sends the next page, for example 1 after the first load;
                    // the error callbacks undo this step.
                    recordPresent.getScoreComeRecord(++pageStart, pageSize);
                } else {
                    recordPresent.getScoreCostRecord(++pageStart, pageSize);
                }
            }
        });

        // The first load on bind asks for page 0, the same as a refresh.
        pageStart = 0;
        if (come) {
            recordPresent.getScoreComeRecord(pageStart, pageSize);
        } else {
            recordPresent.getScoreCostRecord(pageStart, pageSize);
        }
    }


    @Override
    public void getScoreRecordSuccess(ScoreRecordEntity scoreRecordEntity) {
        // a first page replaces the list, a further page is appended
        if (!loadMore)
            recordList.clear();
        // A null history adds nothing, so a first page without history leaves the list empty and
        // shows the no-content message.
        if (scoreRecordEntity.getPointsHistory() != null)
            recordList.addAll(scoreRecordEntity.getPointsHistory());
        recordAdapter.notifyDataSetChanged();
        if (recordList.size() > 0)
            pagerManager.reset();
        else
            pagerManager.showNoContent("~暂无记录");
        loadMore = false;
    }

    @Override
    public void getScoreRecordError(ScoreRecordEntity scoreRecordEntity) {

    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void showNetError() {
        // Undoes the load-more increment so that the next load-more asks for the same page again:
        // pageStart 2 falls back to 1.
        if (loadMore){
            pageStart --;
            loadMore = false;
        }
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int code) {
        pagerManager.showServerError();
        if (loadMore){
            pageStart --;
            loadMore = false;
        }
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
}
