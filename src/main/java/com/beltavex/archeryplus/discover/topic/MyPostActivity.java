/*
 * Shows the current user's posts in a paged list, loading 20 at a time through MyPostPresenter and
 * receiving pages in getPostListSuccess. Paging is keyed by the last loaded post: the first load
 * and a result-1 return start from an empty key, while load-more and the pager's reload pass the
 * key of the last item in postList. postList is shared with TopicPostAdapter, so each change to it
 * here is followed by an adapter notification. Share, delete, thumb-up and detail actions arrive
 * through the adapter listener with a list position. PagerManager switches between the content,
 * empty, network-error and server-error pages.
 */
package com.beltavex.archeryplus.discover.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.MyPostAdapter;
import com.beltavex.archeryplus.adapter.topic.TopicPostAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.PostHotEntity;
import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.presenter.DelPostPresenter;
import com.beltavex.archeryplus.presenter.MyPostPresenter;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.presenter.impl.DelPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.MyPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DelPostLoadView;
import com.beltavex.archeryplus.view.MyPostLoadView;
import com.beltavex.archeryplus.view.ThumLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceItemDecorationNotOne;

import java.util.ArrayList;
import java.util.List;

public class MyPostActivity extends BaseActivity implements MyPostLoadView, DelPostLoadView, ThumLoadView, TopicPostAdapter.TopicPostAdapterListenter {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;

    private MyPostPresenter postPresenter;
    private DelPostPresenter delPostPresenter;
    private ThumPresenter thumPresenter;
    /**
     * Backing list shared with the adapter; entries are added, replaced and removed only here.
     */
    List<Post> postList = new ArrayList<>();
    private TopicPostAdapter adapter;
    private PagerManager pagerManager;
    private SharePostPopupWindow sharePostPopupWindow;
    private MyPostAdapter madapter;
    /**
     * Updated from onActivityResult for request 101; while true, the share popup's report action
     * shows a toast instead of opening the report popup.
     */
    boolean report;

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        postPresenter = new MyPostPresenterImpl(this);
        // An empty key asks for the first page of 20.
        postPresenter.getMyPostList("", 20);
        delPostPresenter = new DelPostPresenterImpl(this);
        thumPresenter = new ThumPresenterImpl(this);
        initRefreshView(refreshLayout, true);
        adapter = new TopicPostAdapter(this, postList);
        adapter.setTopicReviewDisable();
        adapter.setTopicCoverDisable();
        adapter.setOnTopicPostAdapterListenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomSpaceItemDecorationNotOne(ScreenInfo.dip2px(this, 8.0f)));
        recyclerView.setAdapter(adapter);
        setLoadListener();
        pagerManager = new PagerManager();
        // Reload continues from the last loaded key, or from the start when nothing is loaded;
        // with 3 posts it passes postList.get(2).getKey().
        pagerManager.setUpWithContent(this, root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                postPresenter.getMyPostList(postList.size() == 0 ? "" : postList.get(postList.size() - 1).getKey(), 20);
            }
        });
    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is stopped before the request is sent; the next page is appended
                // later in getPostListSuccess.
                stopLoadMore(refreshLayout);
                postPresenter.getMyPostList(postList.size() == 0 ? "" : postList.get(postList.size() - 1).getKey(), 20);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Pull-down only ends the refresh animation and does not reload the list.
                stopRefresh(refreshLayout);
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post;

    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        removeStack(this);
    }


    @Override
    public void getPostListSuccess(PostListEntity postListEntity) {
        if (postList.size() == 0) {
            postList.clear();
        }
        // A page with a null post list adds nothing, so if the list is still empty the no-content
        // page is shown.
        if (postListEntity.getPosts() != null) {
            postList.addAll(postListEntity.getPosts());
        }
        // With at least one post the pager is reset; otherwise the empty page with its icon and
        // text is shown.
        if (postList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent(R.mipmap.page_no_record, "~暂无帖子");
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getPostListError(int code) {

    }

    @Override
    public void getPostHotSuccess(PostHotEntity postHotEntity) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();

    }

    @Override
    public void showServerError(int code) {
        pagerManager.showServerError();
    }


    @Override
    public void deleteSuccess(int position) {
        // Removes the entry at the index that was handed to deletePost; once the last post is gone
        // the empty page appears.
        postList.remove(position);
        if (postList.size() == 0) {
            pagerManager.showNoContent();

        }
        ToasUtil.showWarningToast(this, "帖子删除成功");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteError(int code) {

    }

    @Override
    public void onAllTopicClick(int position) {

    }

    @Override
    public void onShareClick(final int position) {

        // The popup gets the tapped post's share data, id and collected flag; the collect and
        // uncollect callbacks write that flag back to the same post.
        sharePostPopupWindow = new SharePostPopupWindow(
                this,
                postList.get(position).getShare(),
                postList.get(position).getId(),
                postList.get(position).isCollected()
        );
        sharePostPopupWindow.showCollectLayout(false);
        sharePostPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        sharePostPopupWindow.setOnActionListener(new SharePostPopupWindow.OnActionListener() {
            @Override
            public void collect(String title) {
                postList.get(position).setCollected(true);
            }

            @Override
            public void uncollect(String title) {
                postList.get(position).setCollected(false);
            }

            @Override
            public void report() {
                // Only one report per screen visit goes through once the report flag has been set.
                if (report) {
                    ToasUtil.showCenterToast("请不要重复举报");
                } else {
                    ReportPostPopupWindow reportPostPopupWindow = new ReportPostPopupWindow(MyPostActivity.this, postList.get(position).getId(), 0);
                    reportPostPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);

        // Request 101 changes the report flag only when the result is RESULT_OK.
        if (request == 101) {
            if (result == RESULT_OK) {
                report = getIntent().getBooleanExtra("report", false);
            }
        }
        // Result code 0, which equals RESULT_CANCELED, with request 0 puts the edited post back at
        // its position. Result 1 empties the list and reloads from the first page.
        if (result == 0) {
            if (request == 0 && data != null) {
                int position = data.getIntExtra("position", -1);
                Post post = (Post) data.getSerializableExtra("post");
                // -1 is the default when no position extra came back; nothing is replaced then.
                if (position != -1) {
                    postList.set(position, post);
                    adapter.notifyItemChanged(position);
                }
            }
        } else if (result == 1) {
            postList.clear();
            postPresenter.getMyPostList("", 20);
        }
    }

    @Override
    public void onCommentClick(int position) {
        // The list position goes along to the detail screen. The last argument is true here and
        // false in onRootClick.
        PostDetailActivity.go(MyPostActivity.this, postList.get(position), position, 0, true);
    }

    @Override
    public void onThumClick(int position) {
        // Logged-in users only. The like state and count change locally at once: a post with 5
        // likes, not yet liked, becomes liked with 6. The matching thumUp or unThumUp request is
        // then sent with the post id.
        if (AppManager.checkLogin(this)) {
            Post post = postList.get(position);
            boolean isThumed = post.isThumbuped();
            post.setThumbuped(!isThumed);
            int count = post.getThumbupCount();
            if (isThumed) {
                thumPresenter.unThumUp(post.getId());
                post.setThumbupCount(--count);
            } else {
                thumPresenter.thumUp(post.getId());
                post.setThumbupCount(++count);
            }
            post.setShowAnimation(true);
            adapter.notifyItemChanged(position + 1);
        }
    }

    @Override
    public void thumpupSuccess() {

    }

    @Override
    public void thumpupError(int code) {

    }

    @Override
    public void unThumpupSuccess() {

    }

    @Override
    public void unThumpupError(int code) {

    }

    @Override
    public void onHeadClick(int position) {
        // Tapping a post's head area just closes this screen.
        removeStack(this);
    }

    @Override
    public void onDeleteClicl(final int position) {
        // Deleting needs confirmation. The position is captured in the listener and passed to
        // deletePost, which reports it back to deleteSuccess.
        BaseDialog baseDialog = new BaseDialog(this);
        baseDialog.setContent("确定删除吗");
        baseDialog.setCancleText("取消");
        baseDialog.setConfirmText("确定");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                delPostPresenter.deletePost(position, postList.get(position).getId());
            }
        });
        baseDialog.show();
    }

    @Override
    public void onRootClick(int position) {
        PostDetailActivity.go(MyPostActivity.this, postList.get(position), position, 0, false);
    }
}
