/*
 * Loads posts through MyPostPresenter in pages of 20, passing the key of the last loaded post as
 * the cursor for the next page, and shows them with MyPostAdapter. The adapter reports taps on
 * share, comment, thumbs-up and delete back here, and the presenters answer through the view
 * callbacks below. postList is shared by the adapter and every callback, and the positions they
 * pass index straight into it, so each change to the list is followed by an adapter notification.
 * PagerManager switches the screen between the list, an empty message and network or server error
 * pages.
 */
package com.beltavex.archeryplus.ui.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.MyPostAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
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
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DelPostView;
import com.beltavex.archeryplus.view.MyPostView;
import com.beltavex.archeryplus.view.ThumView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发帖页面
 */
public class MyPostActivity extends BaseActivity implements MyPostAdapter.MyPostAdapterListenter, DelPostView,
        MyPostView, ThumView {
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
    /**
     * When true, the share menu's report action shows a repeat-report warning instead of opening
     * the report window.
     */
    boolean report;
    private MyPostAdapter adapter;
    private DelPostPresenter delPostPresenter;
    private MyPostPresenter postPresenter;
    private ThumPresenter thumPresenter;
    /**
     * Same list object the adapter displays; it is handed over at creation and changed in place.
     */
    List<Post> postList = new ArrayList<>();
    private SharePostPopupWindow sharePostPopupWindow;
    private PagerManager pagerManager;
    private int collectPostion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        postPresenter = new MyPostPresenterImpl(this);//帖子列表
        // The first request passes an empty key, the same value that reload and load-more use
        // while postList is empty. The result arrives in getPostListSuccess, which updates adapter
        // and pagerManager, and both of those are created below.
        postPresenter.getMyPostList("", 20);
        delPostPresenter = new DelPostPresenterImpl(this);//帖子删除
        thumPresenter = new ThumPresenterImpl(this);//点赞
        initRefreshView(refreshLayout, true);
        adapter = new MyPostAdapter(this, postList);
        adapter.setMyPostAdapterListenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setLoadListener();

        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(this, root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                // Retries from where loading stopped: with 20 posts loaded it passes the key of
                // postList.get(19).
                postPresenter.getMyPostList(postList.size() == 0 ? "" : postList.get(postList.size() - 1).getKey(), 20);
            }
        });
    }

    /**
     * 设置上拉加载下拉刷新监听器
     */
    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is stopped at once rather than when data arrives; new posts appear
                // through getPostListSuccess.
                stopLoadMore(refreshLayout);
                postPresenter.getMyPostList(postList.size() == 0 ? "" : postList.get(postList.size() - 1).getKey(), 20);

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Pull-down only ends the refresh animation; the list is not reloaded.
                stopRefresh(refreshLayout);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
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
    public void getPostListSuccess(PostListEntity listEntity) {
        if (postList.size() == 0) {
            postList.clear();
        }
        // A null page leaves the list as it was.
        if (listEntity.getPosts() != null) {
            postList.addAll(listEntity.getPosts());
        }
        // The check is on the whole list, so an empty later page keeps the loaded posts on screen;
        // only a list that is still empty shows the no-posts message.
        if (postList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent("暂无帖子~快去发帖吧!");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPostListError(int errorCode) {

    }

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int errorCode) {
        pagerManager.showServerError();
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void deleteSuccess(int index) {
        // index is the position handed to deletePost from ondeleteClick, so it removes that row as
        // long as the list did not change in between.
        postList.remove(index);
        if (postList.size() == 0) {
            pagerManager.showNoContent();
        }
        ToasUtil.showWarningToast(this, "帖子删除成功");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteError(int errorCode) {

    }

    @Override
    public void onShareClick(final int position) {
        collectPostion = position;
        // The popup is built from the post's current collected flag, which the listener below
        // updates, so reopening the menu for the same post reflects the last collect or uncollect.
        sharePostPopupWindow = new SharePostPopupWindow(this, postList.get(position).getShare(), postList.get(position)
                .getId(), postList.get(position).isCollected());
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
                if (report) {
                    ToasUtil.showCenterToast("请不要重复举报");
                } else {
                    ReportPostPopupWindow postPopupWindow =
                            new ReportPostPopupWindow(MyPostActivity.this, postList.get(position).getId(), 0);
                    postPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && requestCode == Activity.RESULT_OK) {
            report = getIntent().getBooleanExtra("report", false);
        }
        // With requestCode 0 and data carrying a post and its position, that row is replaced in
        // place; a missing position reads as -1 and leaves the list alone.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 0 && data != null) {
                int position = data.getIntExtra("position", -1);
                Post post = (Post) data.getSerializableExtra("post");
                if (position != -1) {
                    postList.set(position, post);
                    adapter.notifyItemChanged(position);
                }
            }
        } else if (resultCode == Activity.RESULT_FIRST_USER) {
            // RESULT_FIRST_USER reloads from the first page; clearing first makes
            // getPostListSuccess fill an empty list instead of appending to the old rows.
            postList.clear();
            postPresenter.getMyPostList("", 20);
        }


    }

    @Override
    public void onCommentClick(int position) {
        PostDetailActivity.go(this, postList.get(position), position, 0);
    }

    @Override
    public void onThumClick(int position) {
        if (AppManager.checkLogin(this)) {
            Post post = postList.get(position);
            // The post is updated before the server answers: a post with 5 thumbs-up that is not
            // yet thumbed becomes thumbed with 6, and thumUp is sent. The success and error
            // callbacks below leave it unchanged.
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
            // Flags the post so the adapter can animate the row that notifyItemChanged rebinds.
            post.setShowAnimation(true);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onHeadClick(int position) {

    }

    @Override
    public void ondeleteClick(final int position) {
        // Deletion is sent only after the user confirms; the position travels with the request and
        // comes back in deleteSuccess.
        BaseDialog dialog = new BaseDialog(this);
        dialog.setContent("确定删除吗");
        dialog.setCancleText("取消");
        dialog.setConfirmText("确定");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                delPostPresenter.deletePost(position, postList.get(position).getId());
            }
        });
        dialog.show();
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
    public void onItemClick(int position) {
    }

    @Override
    public void getPostHotSuccess(PostHotEntity postHotEntity) {
    }

}
