/*
 * Shows a paged feed of hot posts with banners, and lets a signed-in user start an image or video
 * post, like, share, report, delete or open a post. Paging goes through
 * postListPresenter.getHotPostList(page). Each success callback appends the returned posts to
 * postList, which is the list the adapter was built on, and then redraws the adapter. Scrolling to
 * the bottom asks for the next page, while pull-to-refresh clears the list and asks for page 0;
 * isLoadingMore stops a second bottom request from going out before a success or error callback
 * clears it. Adapter callbacks carry a list index, and results from PostDetailActivity carry that
 * index back to update the post's reply count.
 */
package com.beltavex.archeryplus.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.TopicHomePostAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.dialog.TopicPopupWindow;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
import com.beltavex.archeryplus.discover.topic.SendPostActivity;
import com.beltavex.archeryplus.discover.topic.SendVideoPostActivity;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.PostHotEntity;
import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.presenter.DelPostPresenter;
import com.beltavex.archeryplus.presenter.PostListPresenter;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.presenter.impl.DelPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PostListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DelPostLoadView;
import com.beltavex.archeryplus.view.PostListLoadView;
import com.beltavex.archeryplus.view.ThumLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters (post list, thumbs-up, delete) and as the adapter's
 * listener, so row taps and server answers both end up in this class.
 */
public class MyTopicFragment extends LazyFragment implements PostListLoadView, ThumLoadView, TopicHomePostAdapter.TopicPostAdapterListenter, DelPostLoadView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    XRefreshView refreshLayout;
    @BindView(R.id.add)
    ImageView add;
    /**
     * The adapter holds this same list, so additions, removals and clears made here are what it
     * shows after the next notify call.
     */
    private List<Post> postList = new ArrayList<>();
    private PostListPresenter postListPresenter;
    private ThumPresenter thumPresenter;

    private DelPostPresenter delPostPresenter;

    TopicHomePostAdapter adapter;
    PostHotEntity mListEntity;

    public static final int REQUEST_RECORD = 2002;

    private ArrayList<AlbumFile> mAlbumFiles;

    /**
     * Page counter for the scroll-to-bottom loader; pull-to-refresh resets it and requests
     * page 0.
     */
    int page = 0;

    /**
     * Becomes true when a bottom-of-list request is sent and is reset by getPostHotSuccess,
     * showNetError, showServerError or getPostListError; while it is true, further scroll events
     * send nothing.
     */
    private boolean isLoadingMore = false;

    /**
     * Serves both as the request code for PostDetailActivity and as the result code that means a
     * reply count came back; see onActivityResult.
     */
    private static final int POSTREQUESTCODE = 0;

    @Override
    public int getLayout() {
        return R.layout.fragment_home_topic;
    }

    @Override
    public void afterBindView() {
        initRefreshView(refreshLayout, false, false);
        setLoadListener();
        postListPresenter = new PostListPresenterImpl(this);
        thumPresenter = new ThumPresenterImpl(this);
        // The adapter is built on postList, so later addAll, clear and remove calls on that list
        // change what it displays.
        adapter = new TopicHomePostAdapter(getContext(), postList);
        adapter.setOnTopicPostAdapterListenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceItemDecoration(ScreenInfo.dip2px(getContext(), 8)));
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
                // onScrolled fires repeatedly while at the bottom, so a new page request waits
                // until the previous one has returned.
                if (isScrollToBottom(recyclerView) && !isLoadingMore) {// 检测到底部
                    isLoadingMore = true;
                    // With no posts yet, page 0 is requested again and the counter does not move;
                    // otherwise the counter advances first, so after a refresh the first bottom
                    // hit asks for page 1 and the next for page 2.
                    if (postList.size() == 0) {
                        postListPresenter.getHotPostList(0);
                    } else {
                        page++;
                        postListPresenter.getHotPostList(page);
                    }
                }
            }
        });
        // The first page is requested here, as soon as the view is bound, rather than in lazyLoad.
        postListPresenter.getHotPostList(0);
    }

    @OnClick(R.id.add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                Log.d("info", "=====recordGrantSuccess  add");
                // The popup offers video and image posting; both paths check login and then ask
                // for runtime permissions before the picker opens.
                TopicPopupWindow save = new TopicPopupWindow(getContext());
                save.setOnSelectListener(new TopicPopupWindow.OnSelectListener() {
                    @Override
                    public void sendVideo() {
                        if (AppManager.checkLogin(getContext())) {
                            Permissions.checkPermission(getActivity(), new String[]{
                                            "android.permission.WRITE_EXTERNAL_STORAGE",
                                            "android.permission.CAMERA",
                                            "android.permission.RECORD_AUDIO"
                                    }, new IPermissionResult() {
                                        @Override
                                        public void onPermissionGranted() {
                                            recordGrantSuccess();
                                        }

                                        @Override
                                        public void onPermissionDenied() {
                                            recordGrantFaile();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void sendImage() {
                        if (AppManager.checkLogin(getContext())) {
                            Permissions.checkPermission(getActivity(), new String[]{
                                            "android.permission.READ_EXTERNAL_STORAGE",
                                            "android.permission.WRITE_EXTERNAL_STORAGE"
                                    }, new IPermissionResult() {
                                        @Override
                                        public void onPermissionGranted() {
                                            grantSuccess();
                                        }

                                        @Override
                                        public void onPermissionDenied() {
                                            grantError();
                                        }
                                    });
                        }
                    }
                });
                // Rotates the add button 45 degrees while the popup is open; the dismiss listener
                // below turns it back from 45 to 0, so both animations have to use the same
                // angles.
                ObjectAnimator animator = ObjectAnimator.ofFloat(add, "rotation", 0f, 45f);
                animator.setDuration(250);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
                // When Build.BRAND is exactly HONOR, the vertical offset also adds the navigation
                // bar height (185dp plus that bar); other devices use 185dp alone, and both are
                // 16dp from the right edge.
                if (("HONOR").equals(Build.BRAND)){
                    save.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, ScreenInfo.dip2px(getContext(),16), ScreenInfo.dip2px(getActivity(), 185) + ScreenInfo.getNavigationBarHeight(getActivity()));
                }else {
                    save.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, ScreenInfo.dip2px(getContext(),16), ScreenInfo.dip2px(getActivity(), 185));
                }
                save.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(add, "rotation", 45f, 0f);
                        animator.setDuration(250);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                    }
                });
                break;
        }
    }

    public void grantSuccess() {
        // Opens a multi-select image picker with 3 columns, up to 9 images and no camera; a
        // non-empty selection is passed to SendPostActivity, and cancelling does nothing.
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(3)
                .selectCount(9)
                .filterSize(new Filter<Long>() {
                    @Override
                    public boolean filter(Long attributes) {
                        // Returning true marks a file as filtered, so images whose size is zero or
                        // less are flagged, and afterFilterVisibility(false) keeps them out of the
                        // grid.
                        return attributes <= 0;
                    }
                })
                .checkedList(mAlbumFiles)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        if (result != null && result.size() > 0) {
                            SendPostActivity.go(MyTopicFragment.this, result, null, 0);
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {

                    }
                })
                .start();
    }

    public void grantError() {
        final BaseDialog dialog = new BaseDialog(getContext());
        dialog.setTitle("").setContent("发帖需要打开相册，是否前往开启权限");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Opens this app's own page in system settings, addressed by a package: URI built
                // from the running package name, so the user can grant the denied permission
                // there.
                Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getContext().getPackageName(), null));
                startActivity(settingIntent);
            }
        });
        dialog.show();
    }

    public void recordGrantSuccess() {
        // Up to 9 videos can be picked and the camera is allowed, but only the first result's path
        // is passed on to SendVideoPostActivity.
        Album.video(this) // Video selection.
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(9)
                .checkedList(mAlbumFiles)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        if (result != null && result.size() > 0) {
                            SendVideoPostActivity.go(MyTopicFragment.this, result.get(0).getPath(), true, null, 0);
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {

                    }
                })
                .start();
    }

    public void recordGrantFaile() {
        final BaseDialog dialog = new BaseDialog(getContext());
        dialog.setTitle("").setContent("需要相机权限，是否前往开启权限");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getContext().getPackageName(), null));
                startActivity(settingIntent);
            }
        });
        dialog.show();
    }
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Resets paging and empties the list before asking for page 0, so the next success
                // appends onto an empty list; notifying at once makes the adapter drop the old
                // rows right away.
                page = 0;
                postList.clear();
                adapter.notifyDataSetChanged();
                postListPresenter.getHotPostList(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {

        }
    }

    @Override
    protected void lazyLoad() {
        // Only marks the fragment as loaded; the data request itself is started in afterBindView.
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        }
        hasLoad = true;
    }


    @Override
    public void showNetError() {
        isLoadingMore = false;

    }

    @Override
    public void showServerError(int errorCode) {
        isLoadingMore = false;

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showTips(String msg) {
    }

    @Override
    public void getPostListSuccess(PostListEntity entity) {
    }

    @Override
    public void getPostHotSuccess(PostHotEntity entity) {
        // The paging gate is cleared first, so the next bottom scroll can ask for another page
        // even when this page came back empty.
        isLoadingMore = false;
        this.mListEntity = entity;
        // A null or empty page adds no posts, but the refresh indicator still stops and the
        // banners are still replaced.
        if (entity.getList() != null && entity.getList().size() > 0) {
            postList.addAll(entity.getList());
        }
        stopRefresh(refreshLayout);
        adapter.setmBannerList(entity.getBanners());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPostListError(int errorCode) {
        isLoadingMore = false;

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
    public void deleteSuccess(int position) {
        ToasUtil.showWarningToast(getContext(), "帖子删除成功");
        // Removes the post at the given index and redraws the whole list, because every later row
        // moves up by one.
        postList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteError(int position) {

    }

    @Override
    public void onShareClick(final int position) {
        // The popup gets the post's share data, id and collected flag; the collect row is hidden,
        // yet the collect and uncollect callbacks still set the flag on the post at the captured
        // position.
        SharePostPopupWindow window = new SharePostPopupWindow(getActivity(), postList.get(position).getShare(),
                postList.get(position).getId(), postList.get(position).isCollected());
        window.showCollectLayout(false);
        window.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        window.setOnActionListener(new SharePostPopupWindow.OnActionListener() {
            @Override
            public void collect(String message) {
                postList.get(position).setCollected(true);
            }

            @Override
            public void uncollect(String message) {
                postList.get(position).setCollected(false);
            }

            @Override
            public void report() {
                // Report opens a second popup at the bottom of the screen for the same post id.
                new ReportPostPopupWindow(getActivity(),
                        postList.get(position).getId(), 0).showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    public void onCommentClick(int position) {
        if (position >= 0) {
            // Comment taps and root taps both open PostDetailActivity for a result with
            // POSTREQUESTCODE, and differ only in the final flag; negative positions are ignored.
            PostDetailActivity.go(this, postList.get(position), position, POSTREQUESTCODE, true);
        }
    }

    @Override
    public void onThumClick(int position) {
        if (AppManager.checkLogin(getContext())) {
            Post post = postList.get(position);
            // Updates the post locally before the server answers: the flag flips and the count
            // moves by one (a liked post with 12 thumbs becomes unliked with 11), and the matching
            // unThumUp or thumUp request is sent with the post id.
            boolean thumbuped = post.isThumbuped();
            post.setThumbuped(!thumbuped);
            int count = post.getThumbupCount();
            if (thumbuped) {
                thumPresenter.unThumUp(post.getId());
                count--;
                post.setThumbupCount(count);
            } else {
                thumPresenter.thumUp(post.getId());
                post.setThumbupCount(count + 1);
            }
            post.setShowAnimation(true);

            // The adapter row is the list index plus one, so post 0 is redrawn as row 1;
            // onActivityResult uses the same offset.
            adapter.notifyItemChanged(position + 1);
        }
    }

    @Override
    public void onHeadClick(int position) {
        FriendInfoActivity.go(getContext(), postList.get(position).getUser().getUserId());

    }

    @Override
    public void onDeleteClicl(final int position) {
        deletePost(position);
    }

    /**
     * 删除帖子
     * @param index
     */
    private void deletePost(final int index) {
        // Asks for confirmation first; only on confirm does the presenter receive the index and
        // the post id, and deleteSuccess then removes the row at the position it is given.
        BaseDialog dialog = new BaseDialog(getContext());
        dialog.setContent("确定删除吗");
        dialog.setCancleText("取消");
        dialog.setConfirmText("确定");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                delPostPresenter.deletePost(index, postList.get(index).getId());
            }
        });
        dialog.show();

    }

    @Override
    public void onRootClick(int position) {
        if (position >= 0) {
            PostDetailActivity.go(this, postList.get(position), position, POSTREQUESTCODE, false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown counts as prepared and being hidden as not prepared; lazyLoad then acts at
        // most once, because it sets hasLoad.
        isPrepared = !hidden;
        lazyLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code equal to POSTREQUESTCODE carries a reply delta: with position 2 and
        // replaycount 3, a post that had 5 replies now shows 8 and adapter row 3 is redrawn. A
        // missing position extra reads as -1 and changes nothing, and result code 1 reloads the
        // whole feed instead.
        if (requestCode == POSTREQUESTCODE) {
            if (resultCode == POSTREQUESTCODE) {
                if (data != null) {
                    int position = data.getIntExtra("position", -1);
                    int commentCount = data.getIntExtra("replaycount", 0);
                    if (position != -1) {
                        int count = postList.get(position).getReplyCount();
                        postList.get(position).setReplyCount(count + commentCount);
                        adapter.notifyItemChanged(position + 1);
                    }
                }
            }else if(resultCode==1){
                refreshPostList();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    private void refreshPostList() {
        // Empties the list and asks for page 0 again; the adapter is redrawn when
        // getPostHotSuccess notifies it.
        postList.clear();
        postListPresenter.getHotPostList(0);
    }

}
