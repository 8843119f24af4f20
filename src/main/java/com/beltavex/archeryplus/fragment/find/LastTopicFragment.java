/*
 * Shows the posts of one topic as a paged list in a pull-to-refresh RecyclerView. The topic id
 * comes from the arguments, and the first page of 10 is requested at once. Later pages are
 * requested when the list is scrolled to the bottom, using the key of the last loaded post as the
 * cursor. Presenters answer through the view callbacks here, which append posts, clear the loading
 * flag and redraw the adapter. Row actions open the detail, profile and share screens, change
 * likes locally, and delete posts after confirmation.
 */
package com.beltavex.archeryplus.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.TopicPostAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.presenter.DelPostPresenter;
import com.beltavex.archeryplus.presenter.PostListPresenter;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.presenter.impl.DelPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PostListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.ui.topic.AllTopicActivity;
import com.beltavex.archeryplus.ui.topic.PostDetailActivity;
import com.beltavex.archeryplus.ui.topic.SendPostActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DelPostView;
import com.beltavex.archeryplus.view.PostListView;
import com.beltavex.archeryplus.view.ThumView;

import java.util.ArrayList;
import java.util.List;

public class LastTopicFragment extends LazyFragment implements TopicPostAdapter.TopicPostAdapterListenter,
        DelPostView, PostListView, ThumView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    XRefreshView refreshLayout;
    @BindView(R.id.sendpost)
    ImageView sendPost;

    /**
     * Cell size passed to the adapter: screen width minus 28dp, split in three. On a 1080px screen
     * at density 3 this is (1080 - 84) / 3 = 332.
     */
    private int photosize;
    TopicPostAdapter adapter;
    private PostListPresenter postListPresenter;
    private ThumPresenter thumPresenter;
    private DelPostPresenter delPostPresenter;
    /**
     * Key of the last post loaded, used as the cursor for the next page; an empty string asks for
     * the first page.
     */
    private String topickey;
    private Topic topic;
    /**
     * Backing list shared with the adapter. The adapter row for postList index i is i + 1, as the
     * notifyItemChanged calls show.
     */
    private List<Post> postList = new ArrayList<>();
    private String topicid;
    /**
     * Set before each list request and cleared by every success and error callback. This keeps the
     * scroll listener from starting a second request while one is pending.
     */
    private boolean isLoading;

    @Override
    public int getLayout() {
        return R.layout.fragment_topic;
    }
    @Override
    public void afterBindView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String topicId = arguments.getString("topicId");
            // An explicit topicId wins; otherwise the serialized topic must be present and its id
            // is used. With no arguments, topicid stays null.
            if (TextUtils.isEmpty(topicId)) {
                topic = (Topic) arguments.getSerializable("topic");
                topicid = topic.getId();
            } else {
                topicid = topicId;
            }
            Loger.e("arguments != null");
        }
        Loger.e("arguments" + "afterBindView");

        initRefreshView(refreshLayout, false, false);
        setLoadListener();

        postListPresenter = new PostListPresenterImpl(this);
        isLoading = true;
        // First page: empty cursor, 10 posts.
        postListPresenter.getPostList(topicid, "", 10);

        photosize = (ScreenInfo.getScreenWidth(getContext()) - ScreenInfo.dip2px(getContext(), 28)) / 3;

        // The send button is hidden, so its click handler is not reached while it stays GONE.
        sendPost.setVisibility(View.GONE);
        postListPresenter = new PostListPresenterImpl(this);
        thumPresenter = new ThumPresenterImpl(this);

        adapter = new TopicPostAdapter(getContext(), postList, photosize);
        adapter.setOnTopicPostAdapterListenter(this);
        adapter.setTopic(topic);
        adapter.setTopicReviewDisable();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        thumPresenter = new ThumPresenterImpl(this);
        delPostPresenter = new DelPostPresenterImpl(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Can fire on every scroll event at the bottom; no new page is requested while one
                // is still loading.
                if (isScrollToBottom(recyclerView) && !isLoading) {
                    isLoading = true;
                    // An empty list starts again from the first page; otherwise the next page
                    // follows the stored cursor.
                    if (postList.size() == 0) {
                        postListPresenter.getPostList(topicid, "", 10);
                    } else {
                        postListPresenter.getPostList(topicid, topickey, 10);
                    }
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
    public void showTips(String msg) {

    }

    @Override
    public void thumpupSuccess() {

    }

    @Override
    public void thumpupError(int errorCode) {

    }
    @Override
    public void unThumpupSuccess() {

    }

    @Override
    public void unThumpupError(int errorCode) {

    }

    @Override
    public void getPostListSuccess(PostListEntity listEntity) {
        isLoading = false;
        // A topic in the response replaces the one from the arguments and is passed to the
        // adapter.
        if (listEntity.getTopic() != null) {
            topic = listEntity.getTopic();
            adapter.setTopic(topic);
        }
        if (listEntity.getPosts() != null && listEntity.getPosts().size() > 0) {
            topickey = listEntity.getPosts().get(listEntity.getPosts().size() - 1).getKey();
            postList.addAll(listEntity.getPosts());
        }

        stopRefresh(refreshLayout);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getPostListError(int errorCode) {
        isLoading = false;
        stopRefresh(refreshLayout);
    }

    @Override
    public void onShareClick(final int position) {
        SharePostPopupWindow sharePostPopupWindow = new SharePostPopupWindow(getContext(), postList.get(position).getShare(), postList.get(position).getId(), postList.get(position).isCollected());

        sharePostPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        sharePostPopupWindow.setOnActionListener(new SharePostPopupWindow.OnActionListener() {
            @Override
            public void collect(String postId) {
                postList.get(position).setCollected(true);
            }

            @Override
            public void uncollect(String postId) {
                postList.get(position).setCollected(false);
            }

            @Override
            public void report() {
                ReportPostPopupWindow postPopupWindow = new ReportPostPopupWindow(getActivity(), postList.get(position).getId(), 0);
                postPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    public void onCommentClick(final int position) {
        if (position >= 0)
            PostDetailActivity.go(this, postList.get(position), position, 0, true);

    }

    @Override
    public void onThumClick(final int position) {
        if (AppManager.checkLogin(getContext())) {
            Post post = postList.get(position);
            boolean thumbuped = post.isThumbuped();
            post.setThumbuped(!thumbuped);
            int thumbupCount = post.getThumbupCount();
            if (thumbuped) {
                thumPresenter.unThumUp(post.getId());
                thumbupCount--;
                post.setThumbupCount(thumbupCount);
            } else {
                thumPresenter.thumUp(post.getId());
                thumbupCount++;
                post.setThumbupCount(thumbupCount);
            }
            post.setShowAnimation(true);
            adapter.notifyItemChanged(position + 1);
        }
    }

    @Override
    public void onHeadClick(final int position) {
        FriendInfoActivity.go(getContext(), postList.get(position).getUser().getUserId());
    }

    @Override
    public void onLastTopicClick(int position) {
        launcher(AllTopicActivity.class);
    }

    @Override
    public void onDeleteClicl(int position) {
        deletePost(position);
    }

    @Override
    public void onRootClick(final int position) {
        if (position >= 0)
            PostDetailActivity.go(this, postList.get(position), position, 0, false);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isPrepared = !hidden;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        } else {
            hasLoad = true;
        }
    }

    @OnClick({R.id.sendpost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendpost:
                launcher(SendPostActivity.class);
                break;
        }
    }


    /**
     * Pull-down refresh empties the list, redraws it and requests the first page again. Load-more
     * only calls the default handler, and paging comes from the scroll listener.
     */
    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                postList.clear();
                adapter.notifyDataSetChanged();
                isLoading = true;
                postListPresenter.getPostList(topicid, "", 10);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0 && requestCode == 0) {
            int position = data.getIntExtra("position", -1);
            int replaycount = data.getIntExtra("replaycount", 0);
            if (position != -1) {
                int replyCount = postList.get(position).getReplyCount();
                postList.get(position).setReplyCount(replyCount + replaycount);
                adapter.notifyItemChanged(position + 1);
            }
        }
    }

    @Override
    public void showNetError() {
        isLoading = false;
    }

    @Override
    public void showServerError(int errorCode) {
        isLoading = false;
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void deleteSuccess(int index) {
        ToasUtil.showWarningToast(getContext(), "帖子删除成功");
        postList.remove(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteError(int errorCode) {

    }

    private void deletePost(final int index) {
        // Asks for confirmation first, and the delete is sent with the index and post id only on
        // confirm. postList must still hold that post at that index when deleteSuccess arrives.
        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setContent("确定删除吗");
        baseDialog.setCancleText("取消");
        baseDialog.setConfirmText("确定");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                delPostPresenter.deletePost(index,postList.get(index).getId());
            }
        });
        baseDialog.show();

    }

}
