/*
 * Shows a paged weekly training leaderboard with a list of ranked users, a summary row for the
 * current user, and pickers for week and scope. Every fetch goes through
 * TrainRankPresent.getTrainRank with the current place, week, page start and page size. Results
 * come back through getTrainRankSuccess, which replaces the list when the start is 0 and appends
 * to it otherwise. Pull-to-refresh and both pickers reset pageStart to 0 before fetching, while
 * load-more asks for pageStart + 1. The share button stays hidden until a first-page result
 * carries share settings.
 */
package com.beltavex.archeryplus.ui.train;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ARouterPath;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.RatingDropWindow;
import com.beltavex.archeryplus.dialog.ShareLivePopWindow;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.train.TrainRankEntity;
import com.beltavex.archeryplus.entity.train.TrainRankUser;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.TrainRankPresent;
import com.beltavex.archeryplus.presenter.impl.TrainRankPresentImpl;
import com.beltavex.archeryplus.ui.train.adapter.TrainRankAdapter;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ProcessImage;
import com.beltavex.archeryplus.view.TrainRankLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.CircleStarView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class TrainRankActivity extends BaseActivity implements TrainRankLoadView {
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.root) LinearLayout root;
    @BindView(R.id.content) RelativeLayout content;
    @BindView(R.id.share) ImageView share;
    @BindView(R.id.tab_place) LinearLayout tabPlace;
    @BindView(R.id.tab_layout) LinearLayout tabLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.refresh_layout) XRefreshView refreshLayout;
    @BindView(R.id.tab_time) LinearLayout tabTime;
    @BindView(R.id.rank) TextView rank;
    @BindView(R.id.username) TextView username;
    @BindView(R.id.arrow_count) TextView arrowCount;
    @BindView(R.id.avg) TextView avg;
    @BindView(R.id.star) CircleStarView star;
    @BindView(R.id.place) TextView tvPlace;
    @BindView(R.id.head) CircleImageView head;
    @BindView(R.id.bg) ConstraintLayout bg;
    @BindView(R.id.time) TextView tvTime;

    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified,
     * and it is never replaced.
     */
    private List<TrainRankUser> list = new ArrayList<>();

    /**
     * Switches the content area between the list and an empty-state page.
     */
    private PagerManager pagerManager;
    private TrainRankPresent trainRankPresent;
    private TrainRankAdapter trainRankAdapter;
    public int week = 0; //0=本周 1=上周
    private String place = "all";//all:全国 friend：好友
    private Share shareInfo;//分享配置
    /**
     * Picker labels; their order matches the index switches in showTimeWindow and showPlaceWindow,
     * so index 0 means this week and nationwide.
     */
    List<String> timeList = new ArrayList<String>();
    List<String> placeList = new ArrayList<String>();

    /**
     * Start of the last page received; it is set from the start value reported in
     * getTrainRankSuccess, not when a request is sent.
     */
    private int pageStart = 0;
    private int pageSize = 20;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_rank;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // The adapter and presenter are created before the first getTrainRank call at the end,
        // because the success callback uses the adapter, the list and pagerManager.
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(20, true, ContextCompat.getColor(this, R.color.line_gray)));
        trainRankAdapter = new TrainRankAdapter(this, list);
        recyclerView.setAdapter(trainRankAdapter);

        timeList.add("本周");
        timeList.add("上周");

        placeList.add("全国");
        placeList.add("好友");
        trainRankPresent  = new TrainRankPresentImpl(this);

        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A pull-down refresh restarts from page 0, so the success callback clears the
                // list before adding the new rows.
                pageStart = 0;
                trainRankPresent.getTrainRank(place, week, pageStart, pageSize);
                // The refresh indicator closes right away; the list changes later, when
                // getTrainRankSuccess arrives.
                stopRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
                // Asks for the page after the last one received. For example, pageStart 0 requests
                // 1, and the reply's start then becomes the new pageStart.
                trainRankPresent.getTrainRank(place, week, pageStart + 1, pageSize);
            }
        });
        initRefreshView(refreshLayout, false, true);

        trainRankAdapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(int position) {
                // Opens the profile of the user in the tapped row, looked up by position in the
                // shared list.
                ARouterPath.goUserInfo(getContext(), list.get(position).getUserInfo().getUserId());
            }
        });

        // Initial load: nationwide, this week, first page.
        trainRankPresent.getTrainRank(place, week, pageStart, pageSize);
    }

    @OnClick({R.id.back, R.id.tab_time, R.id.tab_place, R.id.share, R.id.head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.tab_time:
                showTimeWindow();
                break;
            case R.id.tab_place:
              showPlaceWindow();
              break;
            case R.id.share:
                if(shareInfo != null) {
                    ShareLivePopWindow shareLivePopWindow = new ShareLivePopWindow(getContext(), shareInfo);
                    // Shows the share window at the bottom of the window that holds the clicked
                    // view, with no offset.
                    shareLivePopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    /**
     * 选择时间
     */
    private void showTimeWindow() {
        // While the picker is open, the label shows as selected in orange; the dismiss listener
        // below restores black_6.
        tvTime.setSelected(true);
        tvTime.setTextColor(ContextCompat.getColor(this, R.color.orange_light));
        // The current label text is passed so the picker can mark the active choice.
        RatingDropWindow window = new RatingDropWindow(this, timeList, tvTime.getText().toString());
        window.showAsDropDown(tabLayout);
        window.setOnItemSelectListener(new RatingDropWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index, String item) {
                tvTime.setText(item);
                // Changing the week restarts paging at 0, so the new results replace the old list
                // instead of being appended.
                pageStart = 0;
                // Index 0 maps to week 0 and index 1 to week 1; any other index leaves week
                // unchanged but still refetches.
                switch (index) {
                    case 0:
                        week = 0;
                        break;
                    case 1:
                        week = 1;
                        break;
                }
                trainRankPresent.getTrainRank(place, week, pageStart, pageSize);
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTime.setSelected(false);
                tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
            }
        });
    }

    /**
     * 选择范围
     */
    private void showPlaceWindow() {
        tvPlace.setSelected(true);
        tvPlace.setTextColor(ContextCompat.getColor(this, R.color.orange_light));
        // Same pattern as the time picker, applied to the place label and placeList.
        RatingDropWindow window = new RatingDropWindow(this, placeList, tvPlace.getText().toString());
        window.showAsDropDown(tabLayout);
        window.setOnItemSelectListener(new RatingDropWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index, String item) {
                tvPlace.setText(item);
                // Changing the scope also restarts paging at 0, so the list is replaced rather
                // than extended.
                pageStart = 0;
                // Index 0 sends "all" and index 1 sends "friend", matching the order of placeList.
                switch (index) {
                    case 0:
                        place = "all";
                        break;
                    case 1:
                        place = "friend";
                        break;
                }
                trainRankPresent.getTrainRank(place, week, pageStart, pageSize);
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvPlace.setSelected(false);
                tvPlace.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
            }
        });
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int sysCode) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void getTrainRankSuccess(int start, TrainRankEntity info) {
        pageStart = start;
        if(pageStart == 0) {
            list.clear();
            // Share settings are read only from first-page results; a result without a share block
            // leaves earlier settings and the button state as they were.
            if(info.getShare() != null) {
                shareInfo = info.getShare();
                share.setVisibility(View.VISIBLE);
            }
        }
        if(info.getRanklist() != null) {
            list.addAll(info.getRanklist());
        }
        // If the list is still empty after merging, including an empty first page, the empty-rank
        // page is shown; any rows bring the content back.
        if(list.size() > 0) {
            pagerManager.reset();
        }else{
            pagerManager.showNoContent(R.mipmap.page_empty_rank, "还没有人上榜");
        }
        Loger.e(list);
        trainRankAdapter.notifyDataSetChanged();
        // The current user's row is refreshed on every page, and a null my switches it to the
        // not-joined layout.
        setMy(info.getMy());
    }

    @Override
    public void getTrainRankError(int sysCode) {

    }

    /**
     * Fills the current user's row. avg's text, listener, color, size and background are set in
     * both branches, because the same view is reused across calls and would otherwise keep the
     * previous branch's state.
     */
    public void setMy(TrainRankUser my) {
        if(my == null) {
            rank.setText("--");
            rank.setBackground(null);
            // With no rank data, the row falls back to the cached homepage profile for avatar and
            // name, or to the default head and a blank name when nothing is cached.
            if(DemoCache.getUserHomepage() != null) {
                ImageUtils.load(getContext(), DemoCache.getUserHomepage().getUserInfo().getAvatar(), head);
                username.setText(DemoCache.getUserHomepage().getUserInfo().getUsername());
            }else{
                head.setImageResource(R.mipmap.battle_default_head);
                username.setText("");
            }
            arrowCount.setText("未参与");
            arrowCount.setTextSize(12);
            arrowCount.setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
            avg.setText("去试试");
            avg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The try button closes this screen and returns to the previous one.
                    finish();
                }
            });
            avg.setTextColor(Color.WHITE);
            ViewGroup.LayoutParams layoutParams = avg.getLayoutParams();
            // Turns avg into a fixed 80 x 30 dp button; the non-null branch below restores
            // wrap_content.
            layoutParams.width = ScreenInfo.dip2px(getContext(), 80);
            layoutParams.height = ScreenInfo.dip2px(getContext(), 30);
            avg.setLayoutParams(layoutParams);
            avg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_theme16));
            return;
        }
        // Clears the try-button listener left from an earlier call that had no rank.
        avg.setOnClickListener(null);
        // The rank badge image is looked up by name; for example, rank 1 gives rating_rank1, and a
        // rank with no such mipmap gets resId 0 and no badge background.
        String imageName = "rating_rank" + my.getRank();
        rank.setText(String.valueOf(my.getRank()));
        ImageUtils.load(getContext(), my.getUserInfo().getAvatar(), head);
        username.setText(my.getUserInfo().getUsername());
        // A tab separates the count from the unit, and both spans cover only the last character.
        // For example, 120 arrows gives "120\t箭" of length 5, so the unit at index 4 is drawn in
        // black_6 at 10 dp.
        SpannableString  spannableString = new SpannableString(my.getTotalArrow()+"\t箭");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_6)), spannableString.length()-1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), spannableString.length()-1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        arrowCount.setText(spannableString);
        avg.setText("平均"+my.getAverageScore()+"环");
        avg.setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
        avg.setBackground(null);
        ViewGroup.LayoutParams layoutParams = avg.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        avg.setLayoutParams(layoutParams);

        int resId = ProcessImage.getMipmap(getContext(), imageName);
        // A 1 dp avatar border is drawn only for rank 0.
        head.setBorderWidth(my.getRank() == 0 ? ScreenInfo.dip2px(getContext(), 1) : 0);
        rank.setBackground(resId != 0 ? ContextCompat.getDrawable(getContext(), resId) : null);
        // Ranks up to 2 use white text; higher ranks use black_3.
        rank.setTextColor(ContextCompat.getColor(getContext(), my.getRank() > 2 ? R.color.black_3 : R.color.white));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls cancleAll on the presenter created in afterCreate, after the base teardown.
        trainRankPresent.cancleAll();
    }
}
