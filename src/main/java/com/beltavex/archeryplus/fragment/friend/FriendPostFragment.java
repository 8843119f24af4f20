/*
 * Shows another user's posts in a paged list. Posts are loaded through MyPostPresenter, and likes
 * are added or removed through ThumPresenter; both presenters call back into this fragment as
 * their view. afterBindView reads the userId argument, requests the first page of 15, and wires up
 * the adapter and PagerManager. Each later load asks for the 15 posts after the key of the last
 * post held. Results are appended to postList, which the adapter, the share popup and the detail
 * screen all read by position.
 */
package com.beltavex.archeryplus.fragment.friend;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.TopicPostAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.PostHotEntity;
import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.presenter.MyPostPresenter;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.presenter.impl.MyPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.MyPostLoadView;
import com.beltavex.archeryplus.view.ThumLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceItemDecorationNotOne;

import java.util.ArrayList;
import java.util.List;

public class FriendPostFragment extends LazyFragment implements MyPostLoadView,TopicPostAdapter.TopicPostAdapterListenter,ThumLoadView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;

    private MyPostPresenter postPresenter;
    /**
     * Holds every post loaded so far, in arrival order. The adapter is built over this same list,
     * and the click callbacks index into it by the position they receive.
     */
    List<Post> postList = new ArrayList<>();
    private ThumPresenter thumPresenter;
    private PagerManager pagerManager;
    private SharePostPopupWindow sharePostPopupWindow;
    private String userid;
    private TopicPostAdapter adapter;

    /**
     * Slides in from the bottom on enter and out to the bottom on exit, whatever transit or
     * nextAnim the framework passes.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, final int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.translate_enter_bottomin);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.translate_out_bottomout);
        }  }

    @Override
    public int getLayout() {
        return  R.layout.fragment_friendpost;
    }

    @Override
    public void afterBindView() {
        // Requires a "userId" argument; it names the user whose posts every request below asks
        // for.
        userid = getArguments().getString("userId");
        thumPresenter = new ThumPresenterImpl(this);
        postPresenter = new MyPostPresenterImpl(this);
        // The first page is requested before the adapter is set up. An empty key means start from
        // the beginning, and 15 is the page size.
        postPresenter.getOtherPostList(userid,"",15);
        adapter = new TopicPostAdapter(getContext(), postList);
        // Review and cover sections are turned off for this list, and the adapter reports taps
        // back through this fragment's listener methods.
        adapter.setTopicReviewDisable();
        adapter.setTopicCoverDisable();
        adapter.setOnTopicPostAdapterListenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceItemDecorationNotOne(ScreenInfo.dip2px(getContext(), 8)));
        recyclerView.setAdapter(adapter);



        pagerManager = new PagerManager();
        // PagerManager switches root between the content and its empty or error states, and calls
        // reload to retry.
        pagerManager.setUpWithContent(getContext(), root, refreshLayout, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                // Pages by cursor. With nothing loaded it repeats the first request; otherwise it
                // passes the key of the last post held, so with 15 posts loaded the request starts
                // after postList.get(14).
                if (postList.size() == 0){
                    postPresenter.getOtherPostList(userid,"",15);
                }else {
                    postPresenter.getOtherPostList(userid,postList.get(postList.size()-1).getKey(),15);
                }


            }
        });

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

    /**
     * A network failure is shown as the no-content state, not as a separate error page.
     */
    @Override
    public void showNetError() {
        pagerManager.showNoContent();
    }

    @Override
    public void showServerError(int errcode) {
            pagerManager.showServerError();
        }

    /**
     * Appends rather than replaces, so each page extends the list. A null posts field leaves the
     * list untouched, and the no-content state appears only while nothing has been loaded at all.
     */
    @Override
    public void getPostListSuccess(PostListEntity entity) {
        if (entity.getPosts() != null){
            Loger.e("friendlist" + entity.getPosts().size());
            postList.addAll(entity.getPosts());
        }

        if (postList.size() >0){
            pagerManager.reset();
        }else {
            pagerManager.showNoContent();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPostListError(int errcode) {

    }

    @Override
    public void getPostHotSuccess(PostHotEntity entity) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHeadClick(int position) {

    }

    @Override
    public void onAllTopicClick(int position) {

    }

    @Override
    public void onDeleteClicl(int position) {

    }

    /**
     * position is final so that the popup's callbacks can later mark the same post as collected or
     * uncollected. The collect option itself is hidden in this popup.
     */
    @Override
    public void onShareClick(final int position) {
        sharePostPopupWindow = new SharePostPopupWindow(getActivity(), postList.get(position).getShare(), postList.get(position).getId(), postList.get(position).isCollected());
        sharePostPopupWindow.showCollectLayout(false);
        sharePostPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        sharePostPopupWindow.setOnActionListener(new SharePostPopupWindow.OnActionListener() {
            @Override
            public void collect(String key) {
                postList.get(position).setCollected(true);
            }

            @Override
            public void uncollect(String key) {
                postList.get(position).setCollected(false);

            }

            @Override
            public void report() {

            }
        });

    }

    /**
     * Opens the detail screen for the tapped post; the last argument is true here, from the
     * comment button, and false when the rest of the item is tapped.
     */
    @Override
    public void onCommentClick(int position) {
        PostDetailActivity.go(this, postList.get(position), position, 0,true);

    }

    /**
     * Does nothing unless checkLogin passes. The post's liked flag and count change locally before
     * the request is sent, so a liked post with 10 likes shows 9 at once while unThumUp goes out.
     * The animation flag lets the adapter play the like effect when the row is redrawn.
     */
    @Override
    public void onThumClick(int position) {
        if (AppManager.checkLogin(getContext())) {
            Post post = postList.get(position);
            boolean thumbuped = post.isThumbuped();
            post.setThumbuped(!thumbuped);
            int thumbupCount = post.getThumbupCount();
            if (thumbuped) {
                thumPresenter.unThumUp(post.getId());
                post.setThumbupCount(--thumbupCount);
            } else {
                thumPresenter.thumUp(post.getId());
                post.setThumbupCount(++thumbupCount);
            }
            post.setShowAnimation(true);
            adapter.notifyItemChanged(position + 1);
        }
    }

    @Override
    public void onRootClick(int position) {
        PostDetailActivity.go(this, postList.get(position), position, 0, false);

    }
    /**
     * Runs when the fragment first becomes visible; the refresh view is set up with pull-down
     * refreshing disabled.
     */
    @Override
    protected void lazyLoad() {
        initRefreshView(refreshLayout, false, false);
        refreshLayout.setPullRefreshEnable(false);
    }

    @Override
    public void thumpupSuccess() {

    }

    @Override
    public void thumpupError(int errcode) {

    }

    @Override
    public void unThumpupSuccess() {

    }

    @Override
    public void unThumpupError(int errcode) {

    }

    @Override
    public void showTips(String msg) {

    }
}
