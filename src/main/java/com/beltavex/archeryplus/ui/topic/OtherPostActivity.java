/*
 * Shows one user's posts in a pull-to-refresh list that pages by cursor, 20 posts at a time.
 * afterCreate reads the userId extra, wires a PagerManager whose reload retries after the last
 * loaded post, asks the presenter for the first page and attaches FriendPostAdapter over postList.
 * Refresh and load-more both go through the presenter, which answers through the MyPostView
 * callbacks. getPostListSuccess then replaces or extends postList depending on the key field, and
 * the network and server error callbacks switch PagerManager to its error pages.
 */
package com.beltavex.archeryplus.ui.topic;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.FriendPostAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.PostHotEntity;
import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.presenter.MyPostPresenter;
import com.beltavex.archeryplus.presenter.impl.MyPostPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.MyPostView;

import java.util.ArrayList;
import java.util.List;

public class OtherPostActivity extends BaseActivity implements MyPostView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView textView;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    private PagerManager pagerManager;
    /**
     * Handed to the adapter; getPostListSuccess calls notifyDataSetChanged after each change it
     * makes here.
     */
    List<Post> postList = new ArrayList<>();
    private String userId = "";
    private MyPostPresenter postPresenter;
    /**
     * Cursor of the last refresh or load-more: null before either runs, empty after a refresh, and
     * the last post's key after a load-more. getPostListSuccess reads it to decide whether to
     * clear the list first.
     */
    private String key;
    private FriendPostAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_post;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(this, root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                // With an empty list this starts again from the beginning with an empty cursor;
                // otherwise it continues after the last post's key.
                postPresenter.getOtherPostList(userId, postList.size() == 0 ? "" : postList.get(postList.size() - 1).getKey(), 20);
            }
        });
        // getStringExtra gives null when the extra is absent, which replaces the empty default.
        userId = getIntent().getStringExtra("userId");
        postPresenter = new MyPostPresenterImpl(this);
        postPresenter.getOtherPostList(userId, "", 20);
        initRefreshView(refreshLayout, true);
        adapter = new FriendPostAdapter(this, postList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setLoadListener();
    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
                // Example: with 40 posts loaded, the cursor becomes the 40th post's key, and the
                // next page is appended because key is now non-empty. The spinner is stopped
                // before the request is sent, not when it answers.
                key = postList.size() == 0 ? "" : postList.get(postList.size() - 1).getKey();
                postPresenter.getOtherPostList(userId, key, 20);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Clearing key makes the next success replace the list instead of appending to it.
                key = "";
                postPresenter.getOtherPostList(userId, "", 20);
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
        // key is still null on the first load, so that response also clears the list. A null posts
        // list adds nothing but still reaches the empty check, so an empty result with no earlier
        // posts shows the no-content page.
        if (TextUtils.isEmpty(key)) {
            postList.clear();
        }
        if (listEntity.getPosts() != null) {
            postList.addAll(listEntity.getPosts());
        }
        if (postList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent("暂无帖子~");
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
    public void getPostHotSuccess(PostHotEntity postHotEntity) {
    }
}
