/*
 * Lists a user's live-session videos in a pull-to-refresh list inside a lazily loaded fragment
 * hosted by ReviewActivity. User id, name and avatar come from the arguments in onCreate.
 * afterBindView sets up the page manager, EventBus registration, the LiveVideoPresenter and an
 * adapter over the shared liveVideos list, and lazyLoad starts one refresh. A pull-to-refresh, a
 * reload, a RefreshLiveEvent and a ClickVideoEvent with index 1 all fetch through getLiveVideo,
 * and getHistorySuccess swaps the list contents in place.
 */
package com.beltavex.archeryplus.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.VideoPersonAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.event.ClickVideoEvent;
import com.beltavex.archeryplus.entity.event.RefreshLiveEvent;
import com.beltavex.archeryplus.entity.history.LiveVideo;
import com.beltavex.archeryplus.entity.history.LiveVideoEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.LiveVideoPresenter;
import com.beltavex.archeryplus.presenter.impl.LiveVideoPresenterImpl;
import com.beltavex.archeryplus.ui.ReviewActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.LiveVideoLoadView;
import com.beltavex.archeryplus.widget.RefreshFooterTips;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoReviewPersonFragment extends LazyFragment implements OnItemClickListener, LiveVideoLoadView, PagerManager.OnReloadListener {


    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;

    private String userId;

    private String userName;

    private String avatar;

    private LiveVideoPresenter liveVideoPresenter;

    private VideoPersonAdapter personAdapter;

    ReviewActivity reviewActivity;

    private PagerManager pagerManager;

    /**
     * This list is shared with the adapter, so updates must change it in place rather than replace
     * it.
     */
    private List<LiveVideo> liveVideos = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not ReviewActivity.
        this.reviewActivity = (ReviewActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("userId");
            userName = arguments.getString("userName");
            avatar = arguments.getString("avatar");
        }
    }


    @Override
    protected void lazyLoad() {
        // hasLoad makes setup and the automatic first refresh happen once. Here the listener is
        // set before initRefreshView, the reverse of the battle fragment; both only need to come
        // before startRefresh.
        if (isPrepared && isVisible&&!hasLoad) {
            hasLoad=true;
            setLoadListener();
            initRefreshView(refreshLayout, true);
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void initRefreshView(XRefreshView refreshLayout, boolean needLoadMore) {
        refreshLayout.setPullLoadEnable(needLoadMore);
        refreshLayout.setAutoRefresh(true);
        refreshLayout.setPinnedTime(1000);
        if (needLoadMore) {
            refreshLayout.setCustomFooterView(new RefreshFooterTips(getActivity()));
        }
        refreshLayout.setPullRefreshEnable(true);
    }


    @Override
    public void afterBindView() {
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, this);
        EventBus.getDefault().register(this);
        liveVideoPresenter = new LiveVideoPresenterImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        personAdapter = new VideoPersonAdapter(getActivity(), liveVideos);
        recyclerView.setAdapter(personAdapter);
        recyclerView.addItemDecoration(new BottomSpaceItemDecoration(30));
        personAdapter.setOnItemClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClickVideoEvent clickArrowEvent) {
        // Index 1 selects this list; index 0 is handled by VideoReviewBattleFragment.
        if (clickArrowEvent.getIndex() == 1) {
            liveVideoPresenter.getLiveVideo(userId);
        }
    }


    public void setLoadListener() {
        XRefreshView.SimpleXRefreshListener simpleXRefreshListener = new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                liveVideoPresenter.getLiveVideo(userId);
                // As in the battle fragment, the indicator stops right after the request is sent.
                stopRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // No further pages are requested; load-more only ends the load-more state.
                stopLoadMore(refreshLayout, 100);
            }
        };
        refreshLayout.setXRefreshViewListener(simpleXRefreshListener);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_all_live;
    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }


    @Override
    public void onItemClick(int position) {
        // Copies the fragment's user name, avatar and id onto the tapped entry. The entry is
        // changed in place inside liveVideos, and nothing else is started here.
        LiveVideo live = liveVideos.get(position);
        live.setAvatar(avatar);
        live.setUsername(userName);
        live.setUserId(userId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshLiveEvent refreshLiveEvent) {
        // The refresh goes through the refresh view, so onRefresh performs the fetch and the
        // indicator is shown.
        refreshLayout.startRefresh();
    }

    @Override
    public void getHistorySuccess(LiveVideoEntity videoEntity) {
        // The list is cleared, then refilled in place, so a result with an empty history leaves an
        // empty list.
        liveVideos.clear();
        liveVideos.addAll(videoEntity.getHistory());
        personAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorPage() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in afterBindView, so the event handlers stop once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        // The presenter is created here if needed, so reload does not depend on afterBindView
        // having run first.
        if (liveVideoPresenter == null) {
            liveVideoPresenter = new LiveVideoPresenterImpl(this);
        }
        liveVideoPresenter.getLiveVideo(userId);
    }
}
