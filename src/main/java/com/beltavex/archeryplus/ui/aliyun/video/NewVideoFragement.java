/*
 * Shows a vertically paged feed of bounty videos for one feed type. Pages are loaded through a
 * video list presenter and shown through a VerticalPagerAdapter fed from videoList. afterBindView
 * wires everything up and requests the first page; results reach getBountyVideoSuccess, which
 * clears the list on page 0, appends and notifies the adapter. Selecting a page stops the previous
 * video, records the position and fetches the next page at the last item. It then posts a
 * PlayEvent after 200 ms. Visibility changes stop the current video, and BountyThumEvents from the
 * other feed type update matching entries.
 */
package com.beltavex.archeryplus.ui.aliyun.video;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ARouterPath;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.VideoReplyDialog;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.entity.event.AutoPlayEvent;
import com.beltavex.archeryplus.entity.event.BountyThumEvent;
import com.beltavex.archeryplus.entity.event.PlayEvent;
import com.beltavex.archeryplus.entity.video.VideoEntity;
import com.beltavex.archeryplus.presenter.LiveBountyPresent;
import com.beltavex.archeryplus.presenter.VideoListPresent;
import com.beltavex.archeryplus.presenter.impl.LiveBountyPresentImpl;
import com.beltavex.archeryplus.presenter.impl.VideoListPresentImpl;
import com.beltavex.archeryplus.ui.aliyun.BountyAllVideoActivity;
import com.beltavex.archeryplus.ui.aliyun.DirectionalViewPager;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BountyVideoListView;
import com.beltavex.archeryplus.view.LikeVideoLoadView;
import com.beltavex.archeryplus.widget.SmartRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewVideoFragement extends LazyFragment implements BountyVideoListView, LikeVideoLoadView, VideoAdapter.OnMenuClickListener {

    /**
     * Handed to verticalPagerAdapter through setUrlList, both in afterBindView and again after
     * each BountyThumEvent replacement.
     */
    private List<BountyRank> videoList = new ArrayList<>();
    @BindView(R.id.root)
    LinearLayout root;
    private LiveBountyPresent liveVideoPresenter;
    @BindView(R.id.refresh_layout)
    SmartRefreshView refreshView;
    /**
     * Switches the root between content and network or server error states; its reload callback
     * re-requests the current page.
     */
    private PagerManager pagerManager;
    /**
     * Zero-based page index sent to the presenter. refresh and swipe reset it to 0, and selecting
     * the last loaded item increments it. When it is 0, getBountyVideoSuccess replaces the list
     * instead of appending.
     */
    int pageStart;
    int pageSize = 20;
    @BindView(R.id.view_pager)
    DirectionalViewPager viewPager;
    private VerticalPagerAdapter verticalPagerAdapter;
    private VideoListPresent videoListPresent;
    /**
     * Read from the "type" argument. It selects the feed requested, which ShortVideoFragment
     * static position gets written, and which BountyThumEvents apply.
     */
    private int type;
    private VideoReplyDialog videoReplyDialog;
    /**
     * The position the cached videoReplyDialog was built for; onComment rebuilds the dialog when
     * this differs.
     */
    private int position;
    /**
     * The currently selected pager position, or -1 before any selection; it is used to stop the
     * playing page.
     */
    private int selectPosition = -1;

    /**
     * Marks the fragment as loaded once it is both prepared and visible, and does so at most once.
     * setUserVisibleHint ignores visibility changes until this flag is set.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        }
        hasLoad = true;
        Loger.e("lazyLoad" + type);
    }


    /**
     * Returns this so the call can be chained after getInstance.
     */
    public NewVideoFragement setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    private OnPageChangeListener onPageChangeListener;

    /**
     * Called on each page selection with this fragment's type, so one listener can serve several
     * feeds.
     */
    public interface OnPageChangeListener {
        void onPageChange(int position, int type);
    }



    public NewVideoFragement() {
    }


    /**
     * Stores type in the arguments bundle, and onCreate reads it back from there.
     */
    public static NewVideoFragement getInstance(int type) {

        NewVideoFragement sf = new NewVideoFragement();

        Bundle b = new Bundle();
        b.putInt("type", type);

        sf.setArguments(b);

        return sf;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // A missing key falls back to type 0.
            type = getArguments().getInt("type", 0);
        }
        Loger.e("type" + type);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Loger.e(hasLoad + "setUserVisible video " + isVisibleToUser + " type" + type);

        // Visibility changes that arrive before the first lazy load are ignored.
        if (!hasLoad) {
            return;
        }
        if(!isVisibleToUser){
            if (selectPosition != -1) {
                Loger.e("stop newvideoframent");
                verticalPagerAdapter.stop(selectPosition);
            }else {
                Loger.e("-1stop" + type);
                // When no page has been selected yet but items exist, page 0 is taken as the
                // current page and stopped, because a ViewPager starts on item 0.
                if(videoList.size()>0){
                    selectPosition = 0;
                    verticalPagerAdapter.stop(selectPosition);
                }
            }

        }else {
            if (selectPosition != -1) {
                Loger.e("stop newvideoframent");
            }else {
                // Becoming visible only sets the default selection; nothing is started here.
                if(videoList.size()>0) {
                    selectPosition = 0;
                }
                Loger.e("-1start" + type);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_new_video;
    }

    @Override
    public void afterBindView() {
        pagerManager = new PagerManager();
        pagerManager.setUpWithBlackContent(getContext(), root, refreshView);
        // Reload retries with the current pageStart, so a failed later page is requested again
        // instead of page 0.
        pagerManager.setOnReloadListener(new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                videoListPresent.getVideoList(type, pageStart, pageSize);
            }
        });

        // Registered here and unregistered in onDestroyView; the two calls must stay paired so
        // each view creation registers exactly once.
        EventBus.getDefault().register(this);
        refreshView.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0 so the response replaces the list.
                pageStart = 0;
                videoListPresent.getVideoList(type, pageStart, pageSize);
                stopRefresh(refreshView);
            }
        });
        refreshView.setViewPager(viewPager);

        verticalPagerAdapter = new VerticalPagerAdapter(getChildFragmentManager(), true,  type);

        viewPager.setOrientation(DirectionalViewPager.VERTICAL);

        verticalPagerAdapter.setNewVideoFragement(this);
        verticalPagerAdapter.setUrlList(videoList);
        liveVideoPresenter = new LiveBountyPresentImpl(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Loger.e(position+"onPageSelected"+videoList.size());
                // Stops the previously selected page before switching. On the first selection,
                // selectPosition may still be -1, and it is passed on as is.
                verticalPagerAdapter.stop(selectPosition);
                selectPosition = position;
                viewPager.setIndex(position);
                // Type 0 writes ShortVideoFragment.onePosition, and any other type writes
                // twoPosition.
                if(type==0){
                    ShortVideoFragment.onePosition = position;
                }else {
                    ShortVideoFragment.twoPosition = position;
                }
                // reached the last loaded item, load the next page
                if(position+1 == videoList.size()){
                    Loger.e("需要刷新");
                    pageStart++;
                    videoListPresent.getVideoList(type, pageStart, pageSize);
                }
                if(onPageChangeListener!=null){
                    onPageChangeListener.onPageChange(position,type);
                }
                // PlayEvent is posted 200 ms after the selection and carries type and position, so
                // subscribers can tell which feed and page it refers to.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new PlayEvent(type,position));
                    }
                },200);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        viewPager.setAdapter(verticalPagerAdapter);
        // The reload and refresh callbacks read this field only when they fire, so creating the
        // presenter after they are registered works. It must exist before the first request on the
        // next line.
        videoListPresent = new VideoListPresentImpl(this);
        videoListPresent.getVideoList(type, pageStart, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BountyThumEvent pause) {
        // Only events from the other feed type are applied. Each entry with the same id is
        // replaced, and the list is handed to the adapter again.
        if(this.type !=pause.getType()){
            for(int i=0;i<videoList.size();i++){
                if(videoList.get(i).getId().equals(pause.getBountyRank().getId())){
                    videoList.set(i,pause.getBountyRank());
                    verticalPagerAdapter.setUrlList(videoList);
                    Loger.e("刷新数据");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AutoPlayEvent pause) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        videoListPresent.cancleAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }

    @Override
    public void getBountyVideoSuccess(VideoEntity data) {
        Loger.e(data);
        // Page 0 means a fresh load, so old items are dropped before appending.
        if (pageStart == 0) {
            videoList.clear();
        }

        // A null or empty histories list adds nothing, but the adapter is still notified and
        // pagerManager is still reset.
        if(data.getHistories()!=null && data.getHistories().size()>0){
            videoList.addAll(data.getHistories());
            Loger.e("刷新数据");
        }

            verticalPagerAdapter.notifyDataSetChanged();
            pagerManager.reset();



    }

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int resId) {
        pagerManager.showServerError();
    }

    @Override
    public void getBountyVideoError(int errorCode) {
        pagerManager.showServerError();
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void likeSuccess(int position) {

    }

    @Override
    public void cancleLikeSuccess(int position) {

    }

    @Override
    public void unLikeSuccess(int position) {

    }

    @Override
    public void cancleUnLikeSuccess(int position) {

    }

    @Override
    public void onPlay(int position) {

    }

    @Override
    public void onLike(int position) {
        loadDialog.show();
        // Toggles the like state: a liked entry gets cancleLike, otherwise like. The position is
        // passed along with the id.
        if (videoList.get(position).isLove()) {
            liveVideoPresenter.cancleLike(position, videoList.get(position).getId());
        } else
            liveVideoPresenter.like(position, videoList.get(position).getId());
    }

    @Override
    public void onDislike(int position) {
        loadDialog.show();
        // The same toggle for dislike, using cancleUnLike or unlike.
        if (videoList.get(position).isDislike())
            liveVideoPresenter.cancleUnLike(position, videoList.get(position).getId());
        else
            liveVideoPresenter.unlike(position, videoList.get(position).getId());
    }

    @Override
    public void onComment(int position) {
        // Reuses the dialog only for the same position; a different position builds a new one with
        // that entry's reply count and id.
        if (videoReplyDialog == null || position != this.position) {
            videoReplyDialog = new VideoReplyDialog(getActivity(), videoList.get(position).getReplyCount(), videoList.get(position).getId());
            this.position = position;
        }
        videoReplyDialog.show();
    }


    @Override
    public void onShare(int position) {

    }

    @Override
    public void onHead(int position) {
        // Requires getUserInfo to be non-null for this entry.
        ARouterPath.goUserInfo(getContext(), videoList.get(position).getUserInfo().getUserId());
    }

    @Override
    public void onReward(int position) {
        BountyRank video = videoList.get(position);
        // Opens the all-videos screen for this entry's season and reward id; getReward must be
        // non-null.
        BountyAllVideoActivity.go(getContext(), video.getSeason(), video.getReward().getRewardId());
    }

    @Override
    public void onResume() {
        super.onResume();
        Loger.e("onResume ksy"+type);
    }

    /**
     * Restarts loading from page 0, so the result replaces the list in getBountyVideoSuccess.
     */
    public void refresh(){
       pageStart = 0;
       videoListPresent.getVideoList(type, pageStart, pageSize);
   }

    @Override
    public void resetPage() {

    }
}
