/*
 * Shows a paged list of past bounty videos with pull to refresh and load more. pageStart remembers
 * the last page loaded: refresh asks for page 0, load more asks for pageStart + 1, and a success
 * for page 0 clears the list before the new rows are added. The adapter shares videoList, so a
 * notify is enough after each change. Tapping a row opens BountyAllVideoActivity with that video's
 * no and id.
 */
package com.beltavex.archeryplus.ui.aliyun;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.bounty.BountyVideo;
import com.beltavex.archeryplus.entity.bounty.BountyVideoEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BountyVideoPresent;
import com.beltavex.archeryplus.presenter.impl.BountyVideoPresentImpl;
import com.beltavex.archeryplus.ui.aliyun.video.BountyLastAdapter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BountyVideoView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class BountyLastVideoActivity extends BaseActivity implements BountyVideoView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;

    @BindView(R.id.root)
    LinearLayout root;
    private BountyVideoPresent videoPresent;
    private List<BountyVideo> videoList = new ArrayList<>();
    /**
     * Starts at 0 and changes only in getBountyVideoSuccess, so a failed load-more asks for the
     * same page next time.
     */
    private int pageStart;
    private int pageSize = 20;
    BountyLastAdapter lastAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bounty_last_video;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        videoPresent = new BountyVideoPresentImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        lastAdapter = new BountyLastAdapter(getContext(), videoList);
        // Adds bottom spacing of 15, drawn in line_gray, between the rows.
        recyclerView.addItemDecoration(new BottomSpaceDecoration(15, true,
                ContextCompat.getColor(this, R.color.line_gray)));
        recyclerView.setAdapter(lastAdapter);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The refresh spinner is stopped before the request goes out, so it does not wait
                // for the result.
                stopRefresh(refreshLayout);
                videoPresent.getBountyVideo(0, pageSize);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // For example, after pages 0 and 1 have loaded pageStart is 1, so this requests
                // page 2 with 20 rows.
                videoPresent.getBountyVideo(pageStart + 1, pageSize);
                stopLoadMore(refreshLayout);
            }
        });
        initRefreshView(refreshLayout, true, true);
        lastAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes videoList, the same list the adapter shows.
                BountyVideo video = videoList.get(position);
                BountyAllVideoActivity.go(getContext(), video.getNo(), video.getId());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so no callback reaches the finished activity.
        videoPresent.cancleAll();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int code) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void getBountyVideoSuccess(int page, BountyVideoEntity bountyVideoEntity) {
        // The page comes from the presenter callback, so it reflects the page that was answered.
        this.pageStart = page;
        if (pageStart == 0) {
            videoList.clear();
        }
        // A null or empty page adds nothing; for page 0 this leaves the list empty after the
        // clear.
        if (bountyVideoEntity.getRewards() != null
                && bountyVideoEntity.getRewards().size() > 0) {
            videoList.addAll(bountyVideoEntity.getRewards());
        }
        lastAdapter.notifyDataSetChanged();
        Loger.e(pageStart + "page" + page);
    }

    @Override
    public void getBountyVideoError(int code) {

    }

    @Override
    public void resetPage() {

    }
}
