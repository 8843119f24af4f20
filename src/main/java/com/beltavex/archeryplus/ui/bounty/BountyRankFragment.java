/*
 * Shows a paged bounty leaderboard in a list, with a header card for the signed-in user's own
 * entry. afterBindView wires up the list, the pull-to-refresh and load-more listeners and the
 * presenter, then asks for page 0. The presenter answers through getBountyRankSuccess, which fills
 * the shared rankList, notifies the adapter and redraws the header through setData. A
 * RefreshEvent, refreshId or a pull-to-refresh each ask for page 0 again, and a page-0 result
 * clears rankList before the new rows are added. The EventBus registration made in afterBindView
 * is undone in onDestroyView.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.entity.bounty.BountyRankEntity;
import com.beltavex.archeryplus.entity.bounty.BountyRankUser;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.presenter.BountyRankPresent;
import com.beltavex.archeryplus.presenter.impl.BountyRankPresentImpl;
import com.beltavex.archeryplus.ui.bounty.adapter.BountyMissionRankAdapter;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ProcessImage;
import com.beltavex.archeryplus.view.BountyRankView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BountyRankFragment extends BaseFragment implements BountyRankView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BountyRankPresent bountyRankPresent;
    /**
     * Rows handed to missionRankAdapter: cleared on a page-0 result and extended by later pages.
     */
    private List<BountyRank> rankList = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    XRefreshView refreshView;
    /**
     * The last page number reported by a successful response; load-more asks for the page after
     * it.
     */
    private int pageStart = 0;
    /**
     * Number of rows asked for in every request.
     */
    private int pageSize = 20;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    RelativeLayout content;
    private PagerManager pagerManager;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    private String cover;
    /**
     * Read from the "num" argument in onCreate, defaulting to 0, and passed as the last argument
     * of every getBountyRank call.
     */
    private int num;
    /**
     * The user's own entry from the latest response, or null before the first success or when a
     * response carries none.
     */
    public BountyRank bountyRank;

    /**
     * Stores num in the arguments Bundle rather than a field, so onCreate can read it back even
     * when the system recreates the fragment from its arguments.
     */
    public static BountyRankFragment getInstance(int num) {
        BountyRankFragment tempFragment = new BountyRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        tempFragment.setArguments(bundle);
        return tempFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            num = bundle.getInt("num", 0);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bounty_rank;
    }

    BountyMissionRankAdapter missionRankAdapter;

    @Override
    public void afterBindView() {
        // Draws the header in its not-taken-part state first, so the card is filled while the
        // first request is still pending.
        setData(null);
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        recyclerView.addItemDecoration(new BottomSpaceDecoration(15, true, ContextCompat.getColor(getContext(), R.color.line_gray)));
        missionRankAdapter = new BountyMissionRankAdapter(getContext(), rankList);
        recyclerView.setAdapter(missionRankAdapter);
        bountyRankPresent = new BountyRankPresentImpl(this);
        // Initial load: page 0 with pageSize rows.
        bountyRankPresent.getBountyRank(0, 0, pageSize, num);
        initRefreshView(refreshView, true, false);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Asks for the page after the last one that succeeded. pageStart itself moves only
                // when getBountyRankSuccess stores the page it was given, so with pageStart 2 this
                // requests page 3.
                bountyRankPresent.getBountyRank(0, pageStart + 1, pageSize, num);
                stopLoadMore(refreshView);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                stopRefresh(refreshView);
                // Resets the paging position, so the page-0 response replaces rankList instead of
                // adding to it.
                pageStart = 0;
                bountyRankPresent.getBountyRank(0, 0, pageSize, num);
            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * Any posted RefreshEvent reloads the first page, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        pageStart = 0;
        bountyRankPresent.getBountyRank(0, 0, pageSize, num);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in afterBindView, then calls the presenter's cancleAll.
        EventBus.getDefault().unregister(this);
        bountyRankPresent.cancleAll();
    }

    /**
     * Reloads page 0 only once afterBindView has created the presenter; before that the call does
     * nothing.
     */
    public void refreshId(String id) {
        if (bountyRankPresent != null) {
            pageStart = 0;
            bountyRankPresent.getBountyRank(0, 0, pageSize, num);
        }

    }

    public BountyRank getBountyRank()
    {
        return bountyRank;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errCode) {

    }

    @Override
    public void showTips(String content) {

    }

    @Override
    public void getSeasonRankSuccess(int pageStart, BountyRankEntity entity) {

    }

    /**
     * The page number given by the presenter decides whether rankList is replaced (0) or extended.
     * The header is redrawn from entity.getMy() every time, so a response without the user's entry
     * shows the placeholder again.
     */
    @Override
    public void getBountyRankSuccess(int pageStart, BountyRankEntity entity) {
        this.pageStart = pageStart;
        Loger.e("pageStart"+pageStart, entity);
        bountyRank = entity.getMy();
        if (pageStart == 0) {
            rankList.clear();
            Loger.e("清空");
        }
        // A null or empty ranklist leaves the existing rows unchanged.
        if (entity.getRanklist() != null && entity.getRanklist().size() > 0) {
            rankList.addAll(entity.getRanklist());
        } else {
            this.pageStart = this.pageStart - 0;
            if (this.pageStart < 0) {
                this.pageStart = 0;
            }
        }
        // The reward is optional; when it is absent the adapter's cover is not touched.
        if (entity.getReward() != null) {
            missionRankAdapter.setCover(entity.getReward().getCover());
        }
        // pagerManager is reset only when at least one row exists; with no rows its current state
        // page stays.
        if (rankList.size() > 0) {
            pagerManager.reset();
        }
        missionRankAdapter.notifyDataSetChanged();
        setData(entity.getMy());
    }

    @Override
    public void resetPage() {

    }

    /**
     * Fills the header card inside bg from one rank entry; null means the user has no entry.
     */
    private void setData(BountyRank bountyRank) {
        TextView rank = bg.findViewById(R.id.rank);
        TextView username = bg.findViewById(R.id.username);
        ImageView medal = bg.findViewById(R.id.medal);
        TextView count = bg.findViewById(R.id.count);
        TextView go = bg.findViewById(R.id.go);
        CircleImageView head = bg.findViewById(R.id.head);
        // Placeholder state: rank "--" with no badge, a gray count label, and name and avatar from
        // the cached user homepage when it exists. The medal is hidden, and a go button finishes
        // the hosting activity.
        if (bountyRank == null) {
            go.setVisibility(View.VISIBLE);
            rank.setText("--");
            rank.setBackground(null);
            rank.setTextColor(ContextCompat.getColor(getContext(), R.color.black_3));
            rank.setBackground(null);
            count.setText("未参与");
            count.setTextSize(12);
            count.setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
            if(DemoCache.getUserHomepage()!=null) {
                username.setText(DemoCache.getUserHomepage().getUserInfo().getUsername());
                ImageUtils.load(this, DemoCache.getUserHomepage().getUserInfo().getAvatar(), head);
            }
            medal.setVisibility(View.GONE);
            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        } else {
            go.setVisibility(View.GONE);
            rank.setText("赞 (" + bountyRank.getLike() + ")");
            count.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
            count.setText("赞 (" + bountyRank.getLike() + ")");
            username.setText(bountyRank.getUserInfo().getUsername());
            BountyRankUser.AchievementInfoBean achievementInfoBean = bountyRank.getUserInfo().getAchievementInfo();
            // No medal when achievement info is missing or equals "fail". Otherwise the resource
            // name is built from distance and the lower-cased achievement, so distance 30 with
            // achievement "A" gives "rating_30_a".
            if (achievementInfoBean == null || "fail".equals(achievementInfoBean.getAchievement())) {
                medal.setVisibility(View.GONE);
            } else {
                String url = "rating_" + achievementInfoBean.getDistance() + "_" + achievementInfoBean.getAchievement().toLowerCase();
                rank.setText(String.valueOf(bountyRank.getRank()));
                medal.setImageResource(ProcessImage.getMipmap(getContext(), url));
                medal.setVisibility(View.VISIBLE);
            }
            // Only rank 1 gets a 1dp avatar border.
            head.setBorderWidth(bountyRank.getRank()==1?ScreenInfo.dip2px(getContext(), 1):0);
            // The rank badge is looked up by name, so rank 2 gives "rating_rank2". A result of 0
            // leaves the rank with no background.
            String url2 = "rating_rank" + bountyRank.getRank();
            rank.setText(String.valueOf(bountyRank.getRank()));
            int drawable = ProcessImage.getMipmap(getContext(), url2);
            rank.setBackground(drawable != 0 ? ContextCompat.getDrawable(getContext(), drawable) : null);
            // Ranks 1 to 3 use white text over their badge; higher ranks use dark text.
            rank.setTextColor(ContextCompat.getColor(getContext(), bountyRank.getRank() > 3 ? R.color.black_3 : R.color.white));
        }
    }
}
