/*
 * Shows the current topic and a paged feed of posts, loaded by presenters that report back through
 * this class's view callbacks. afterBindView builds the presenters and the adapter over postList
 * and issues the first requests; lazyLoad then installs the refresh and load-more listener once
 * the fragment is prepared and visible. Pages are fetched 15 at a time, with topickey, the last
 * post's key, as the cursor, and the refresh flag tells the next page to replace the list rather
 * than extend it. Posting needs a login, storage permission under code 102 and a picked image set,
 * and detail screens send changes back through onActivityResult.
 */
package com.beltavex.archeryplus.fragment.find;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.TopicPostAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.PostHotEntity;
import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.entity.topic.TopicListEntity;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.DelPostPresenter;
import com.beltavex.archeryplus.presenter.PostListPresenter;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.presenter.TopicListPresenter;
import com.beltavex.archeryplus.presenter.impl.DelPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PostListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TopicListListPresenterImpl;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.ui.topic.AllTopicActivity;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
import com.beltavex.archeryplus.discover.topic.SendPostActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DelPostView;
import com.beltavex.archeryplus.view.PostListLoadView;
import com.beltavex.archeryplus.view.ThumView;
import com.beltavex.archeryplus.view.TopicListView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for four presenters, whose results arrive in the callbacks below, and as the
 * adapter's listener for taps on a post.
 */
public class TopicFragment extends LazyFragment implements TopicPostAdapter.TopicPostAdapterListenter, RefreshFragmentlistener
        , DelPostView,PostListLoadView,ThumView,TopicListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    XRefreshView refreshLayout;
    /**
     * Adapter rows run one ahead of postList indices, which is why single-row updates below notify
     * position + 1.
     */
    TopicPostAdapter adapter;
    @BindView(R.id.root)
    RelativeLayout root;
    private PagerManager pagerManager;
    private int photosize;
    @BindView(R.id.sendpost)
    FloatingActionButton sendPost;
    /**
     * Set by onRefresh so that the next successful page clears postList before appending;
     * getPostListSuccess resets it to false.
     */
    boolean refresh;
    private DelPostPresenter delPostPresenter;
    private PostListPresenter postListPresenter;
    private ThumPresenter thumPresenter;
    private TopicListPresenter  topicListPresenter ;
    /**
     * Cursor for load-more: the key of the last post in the most recent non-empty page, sent as
     * the start key of the next request.
     */
    private String topickey;
    private List<Post> postList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_topic;
    }


    /**
     * Posting starts here. A logged-out user gets no permission request at all; otherwise both
     * storage permissions are requested under code 102, and the answer comes back through
     * onRequestPermissionsResult to grantSuccess or grantError.
     */
    @OnClick(R.id.sendpost)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendpost:
                if(AppManager.checkLogin(getContext())) {
                    MPermissions.requestPermissions(TopicFragment.this, 102, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
        }
    }

    /**
     * Runs once the storage permissions are granted and opens a multiple-choice image picker with
     * three columns and at most nine picks, under request code 211. A non-empty selection goes to
     * SendPostActivity with request code 0, and cancelling does nothing.
     */
    @PermissionGrant(102)
    public void grantSuccess() {
        final ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
        Album.image(this)
                .multipleChoice()
                .widget(
                        Widget.newDarkBuilder(getActivity())
                                .toolBarColor(ContextCompat.getColor(getContext(), R.color.appbgcolor))
                                .title("相机胶卷")
                                .mediaItemCheckSelector(ContextCompat.getColor(getContext(), R.color.white), ContextCompat.getColor(getContext(), R.color.coke))
                                .bucketItemCheckSelector(ContextCompat.getColor(getContext(), R.color.white), ContextCompat.getColor(getContext(), R.color.coke))
                                .statusBarColor(ContextCompat.getColor(getContext(), R.color.black_background))

                                .build()
                )
                .requestCode(211)
                .columnCount(3)
                .selectCount(9)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // An empty or null selection starts nothing, so no post screen opens
                        // without images.
                        if(result!=null&&result.size()>0) {
                            SendPostActivity.go(TopicFragment.this, result, 0);
                        }

                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                })
                .start();

    }

    /**
     * Runs when the storage permissions are refused and asks whether to open the settings page;
     * confirming starts the settings activity, and the dialog has no other listener.
     */
    @PermissionDenied(102)
    public void grantError() {
        final BaseDialog dialog=new BaseDialog(getContext());
        dialog.setTitle("").setContent("发帖需要打开相册，是否前往开启权限");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Opens the app's details page, where its permissions can be enabled.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getContext().getPackageName(), null));
                startActivity(intent);
            }
        });
        dialog.show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions gets the result first so that it can call the method annotated for code
        // 102.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void afterBindView() {
        // Row width for three photos: the screen width less ScreenInfo.dip2px of 28, divided by
        // three with integer division, so 1080 and 84 give 996 / 3 = 332.
        photosize = (ScreenInfo.getScreenWidth(getContext()) - ScreenInfo.dip2px(getContext(), 28)) / 3;
        // The presenters take this fragment as their view, and each must exist before its first
        // request below.
        topicListPresenter  =new TopicListListPresenterImpl(this);
        postListPresenter=new PostListPresenterImpl(this);
        thumPresenter=new ThumPresenterImpl(this);
        topicListPresenter.getCurrentTopic();
        adapter = new TopicPostAdapter(getContext(), postList);
        adapter.setOnTopicPostAdapterListenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        thumPresenter=new ThumPresenterImpl(this);
        recyclerView.setAdapter(adapter);
        // With a cache size of zero, no off-screen rows are kept, so a row scrolled back into view
        // is bound again from postList.
        recyclerView.setItemViewCacheSize(0);
        // First page: the empty key asks for the start of the feed, and 15 is the page size that
        // every later request also uses.
        postListPresenter.getAllPostList("", 15);
        delPostPresenter = new DelPostPresenterImpl(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) hides the post button and scrolling up shows it again;
                // dy of 0 leaves it as it is.
                if (dy > 0) {
                    sendPost.hide();
                } else if (dy < 0) {
                    sendPost.show();
                }
            }
        });
        pagerManager=new PagerManager();
        // The pager manager works on root and refreshLayout, and its reload only asks for the
        // current topic again, not the posts.
        pagerManager.setUpWithContent(getContext(),root,refreshLayout);
        pagerManager.setOnReloadListener(new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                topicListPresenter.getCurrentTopic();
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
    public void getCurrentTopicSuccess(Topic topic) {
        // The pager state is reset before the topic is handed to the adapter for its leading row.
        pagerManager.reset();
        adapter.setTopic(topic);
    }

    @Override
    public void getCurrentTopicError(int errorCode) {

    }

    @Override
    public void getTopicListSuccess(TopicListEntity listEntity) {

    }

    @Override
    public void getTopicListError(int errorCode) {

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

    /**
     * Ends both the load-more and refresh spinners, then builds the list. After a refresh it
     * starts empty, the cursor moves to the last post of this page, and the posts are appended.
     * For a page of 15, topickey becomes the 15th post's key; an empty or null page keeps the old
     * key and adds nothing, but the adapter is still notified.
     */
    @Override
    public void getPostListSuccess(PostListEntity listEntity) {
        stopLoadMore(refreshLayout);
        if (refresh) {
            postList.clear();
            refresh = false;
        }
        if (listEntity.getPosts() != null && listEntity.getPosts().size() > 0) {
            topickey = listEntity.getPosts().get(listEntity.getPosts().size() - 1).getKey();
        }
        stopRefresh(refreshLayout);
        if (listEntity.getPosts() != null) {
            postList.addAll(listEntity.getPosts());
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * On failure only the spinners stop, so the list and topickey stay as they were, and the next
     * load-more asks for the same page again.
     */
    @Override
    public void getPostListError(int errorCode) {
        stopLoadMore(refreshLayout);
        stopRefresh(refreshLayout);
    }

    @Override
    public void getPostHotSuccess(PostHotEntity postHotEntity) {

    }

    /**
     * Opens the share popup with the post's share data, id and collected state, with the collect
     * section hidden. Its collect and uncollect callbacks update the collected flag on the post at
     * the same position, and report opens a report popup for that post.
     */
    @Override
    public void onShareClick(int position) {
        SharePostPopupWindow sharePostPopupWindow = new SharePostPopupWindow(getActivity(),postList.get(position).getShare(),postList.get(position).getId(),postList.get(position).isCollected());
        sharePostPopupWindow.showCollectLayout(false);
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
                Loger.e("举报");
                ReportPostPopupWindow postPopupWindow = new ReportPostPopupWindow(getActivity(), postList.get(position).getId(), 0);
                postPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Opens the post detail under request code 0, which onActivityResult matches; a negative
     * position opens nothing. This call differs from onRootClick only in its last argument.
     */
    @Override
    public void onCommentClick(int position) {
        if(position>=0){
            PostDetailActivity.go(TopicFragment.this, postList.get(position), position, 0,true);
        }

    }

    /**
     * Updates the like on the screen before the server answers. The flag is flipped and the count
     * moves by one against the old state, so an unliked post with 4 likes calls thumUp and shows
     * 5. The row redrawn is position + 1 because of the topic row.
     */
    @Override
    public void onThumClick(int position) {
        if(AppManager.checkLogin(getContext())) {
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
            // Marks the post so that the next bind of its row plays the like animation.
            post.setShowAnimation(true);
            adapter.notifyItemChanged(position + 1);
        }
    }

    @Override
    public void onHeadClick(int position) {
        if(AppManager.checkLogin(getContext())) {
            // Opens the poster's profile by user id, but only for a logged-in user.
            FriendInfoActivity.go(getContext(), postList.get(position).getUser().getUserId());
        }
    }

    @Override
    public void onAllTopicClick(int position) {
        launcher(AllTopicActivity.class);
    }

    @Override
    public void onDeleteClicl(int position) {
        // Deleting always goes through a confirm dialog first; see deletePost.
        deletePost(position);
    }

    @Override
    public void onRootClick(int position) {
        if(position>=0){
            PostDetailActivity.go(TopicFragment.this, postList.get(position), position, 0,false);
        }
    }

    /**
     * Runs its body only once, when the fragment is both prepared and visible. Setting hasLoad
     * first makes later calls return at once, so the listener is never installed twice.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        }
        hasLoad = true;
        initRefreshView(refreshLayout, true, false);
        setLoadListener();
    }

    /**
     * Load-more sends the empty start key while the list is empty, and otherwise sends topickey to
     * continue after the last loaded post. Refresh empties the list at once and redraws it, then
     * asks for the current topic and the first page again.
     */
    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                if(postList.size()==0){
                    postListPresenter. getAllPostList("", 15);
                }else {
                    postListPresenter. getAllPostList(topickey, 15);
                }


            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);

                // The flag makes getPostListSuccess clear the list once more, in case a load-more
                // page lands between this clear and the refreshed page.
                refresh = true;
                postList.clear();
                adapter.notifyDataSetChanged();
                topicListPresenter.getCurrentTopic();
                postListPresenter.getAllPostList("", 15);


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A detail screen opened with request code 0 returns RESULT_CANCELED with the possibly
        // changed post and its position. That post replaces the list entry and its row, position +
        // 1, is redrawn. A position of -1 means none was sent, and nothing changes.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 0 && data != null) {
                Post post = (Post) data.getSerializableExtra("post");
                Loger.e("点赞回调" + post.isThumbuped());
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    postList.set(position, post);
                    adapter.notifyItemChanged(position + 1);
                }
            }

        } else if (resultCode == Activity.RESULT_FIRST_USER) {
            postList.clear();
            postListPresenter. getAllPostList("", 15);
        }
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errorCode) {

    }

    @Override
    public void resetPage() {
        // Called by a presenter to put the pager manager back to its default state.
        pagerManager.reset();
    }

    @Override
    public void deleteSuccess(int index) {
        ToasUtil.showWarningToast(getContext(),"帖子删除成功");
        postList.remove(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteError(int errorCode) {

    }
    /**
     * Asks for confirmation first; only on confirm does the presenter receive both the index and
     * the post id, and the index comes back in deleteSuccess.
     */
    private void deletePost(final int index){
        BaseDialog dialog=new BaseDialog(getContext());
        dialog.setContent("确定删除吗");
        dialog.setCancleText("取消");
        dialog.setConfirmText("确定");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                delPostPresenter.deletePost(index,postList.get(index).getId());
            }
        });
        dialog.show();
    }

    @Override
    public void goTop() {
        // With an empty list there are no posts to scroll to, so nothing is done.
        if(postList.size()>0){
            recyclerView.scrollToPosition(0);
        }


    }

    @Override
    public void refresh() {
        // Starts a refresh on the same layout whose listener setLoadListener installs.
        refreshLayout.startRefresh();
    }
}
