/*
 * Shows the user's saved items in a swipe-menu list with pull-to-refresh and load-more paging,
 * plus an edit mode for deleting several items at once. afterCreate creates the presenters, the
 * adapter and a PagerManager that overlays empty, network-error and server-error states on the
 * content. Every fetch asks CollectionPresenter for 20 items after the key of the last loaded
 * item, or after "" to start from the beginning. Results come back through the view callbacks:
 * getCollectionSuccess appends to collectionList, which the adapter shares, and
 * delCollectionSuccess drops the checked items. Adapter callbacks handle share, comment, like,
 * avatar and info taps.
 */
package com.beltavex.archeryplus.ui.topic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.CollectionAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.topic.Collection;
import com.beltavex.archeryplus.entity.topic.CollectionEntity;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.presenter.CollectPresenter;
import com.beltavex.archeryplus.presenter.CollectionPresenter;
import com.beltavex.archeryplus.presenter.DelCollectPresenter;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.presenter.impl.CollectPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.CollectionPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.DelCollectPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.CollectView;
import com.beltavex.archeryplus.view.CollectionView;
import com.beltavex.archeryplus.view.DelCollectionView;
import com.beltavex.archeryplus.view.ThumView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MyCollectActivity extends BaseActivity
        implements CollectionAdapter.CollectionAdapterListenter, CollectView, CollectionView, DelCollectionView, ThumView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    private CollectPresenter collectPresenter;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling a notify
     * method updates the screen. Its last item's key is the paging cursor.
     */
    private List<Collection> collectionList = new ArrayList<>();
    private CollectionPresenter collectionPresenter;
    private DelCollectPresenter delCollectPresenter;
    private ThumPresenter thumPresenter;
    private CollectionAdapter adapter;
    /**
     * True while checkboxes are shown. The edit button toggles it, and delCollectionSuccess forces
     * it back to false when a deletion empties the list.
     */
    boolean isEdit;
    private PagerManager pagerManager;
    private SharePostPopupWindow sharePostPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Each presenter receives this activity as its view, so its results arrive through the
        // callback methods further down.
        collectionPresenter = new CollectionPresenterImpl(this);
        collectPresenter = new CollectPostPresenterImpl(this);
        delCollectPresenter = new DelCollectPresenterImpl(this);
        adapter = new CollectionAdapter(this, collectionList);
        adapter.setOnCollectionAdapterListenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        thumPresenter = new ThumPresenterImpl(this);
        initRefreshView(refreshLayout, true);
        setLoadListener();

        pagerManager = new PagerManager();
        // reload is the retry path from an error page. It requests the next page after the last
        // loaded key, or passes "" when nothing is loaded, exactly like the first page.
        pagerManager.setUpWithContent(this, root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                // For example, with 20 items loaded the cursor is the key of item 19, so the
                // server returns the next 20 items after it.
                collectionPresenter.getMyCollection(
                        collectionList.size() == 0 ? "" : collectionList.get(collectionList.size()-1).getKey(),
                        20);
            }
        });

    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is stopped before the request is sent. New rows appear only later,
                // when getCollectionSuccess appends them and notifies the adapter.
                stopLoadMore(refreshLayout);
                collectionPresenter.getMyCollection(
                        collectionList.size() == 0 ? "" : collectionList.get(collectionList.size()-1).getKey(),
                        20);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The list is cleared and the adapter notified before the request, so no stale
                // rows remain. getCollectionSuccess can then simply append the fresh first page.
                collectionList.clear();
                adapter.notifyDataSetChanged();
                collectionPresenter.getMyCollection("",20);
                stopRefresh(refreshLayout);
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

    /**
     * Network and server errors both hand off to PagerManager; the error code is not used.
     */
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

    /**
     * Appends rather than replaces, because onRefresh has already cleared the list. A null
     * collection list adds nothing. The empty state depends on the whole list, not on this page
     * alone. A refresh returning 0 items hides edit and shows the no-content page, while a
     * load-more returning 0 after 20 loaded items keeps those 20 on screen and resets the pager.
     */
    @Override
    public void getCollectionSuccess(CollectionEntity collectionEntity) {
        if (collectionEntity.getCollections() != null) {
            collectionList.addAll(collectionEntity.getCollections());
        }
        if (collectionList.size() > 0) {
            edit.setVisibility(View.VISIBLE);
            pagerManager.reset();
        }
        else {
            edit.setVisibility(View.GONE);
            pagerManager.showNoContent("暂无收藏~");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCollectionError(int errorCode) {

    }

    /**
     * One handler serves the back, delete and edit buttons, and dispatches on the tapped view's
     * id.
     */
    @OnClick({R.id.back, R.id.delete, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(MyCollectActivity.this);
                break;
            case R.id.delete:
                showDeleteDialog();
                break;
            case R.id.edit:
                // Entering edit mode disables pull-refresh and load-more, so the list cannot be
                // reloaded while items are being checked. Leaving edit mode turns both back on and
                // hides the delete button.
                isEdit = !isEdit;
                if (isEdit) {
                    edit.setText("取消");
                    refreshLayout.setPullRefreshEnable(false);
                    refreshLayout.setPullLoadEnable(false);
                    delete.setVisibility(View.VISIBLE);
                }
                else {
                    edit.setText("编辑");
                    refreshLayout.setPullRefreshEnable(true);
                    refreshLayout.setPullLoadEnable(true);
                    delete.setVisibility(View.GONE);
                }
                adapter.setCheckShow(isEdit);
                break;
        }
    }

    /**
     * Removes every item whose checked flag is set, using the iterator so removal during the loop
     * is allowed. The item flags are used because showDeleteDialog has already cleared the
     * adapter's check set.
     */
    @Override
    public void delCollectionSuccess(int i) {
        Iterator<Collection> iterator = collectionList.iterator();
        while (iterator.hasNext()) {
            Collection collection = iterator.next();
            if (collection.isChecked()) {
                iterator.remove();
            }
        }
        // If the deletion emptied the list, edit mode is turned off, the edit button is hidden and
        // the no-content page is shown.
        if (collectionList.size() == 0) {
            isEdit = false;
            adapter.setCheckShow(isEdit);
            edit.setText("编辑");
            edit.setVisibility(View.GONE);
            pagerManager.showNoContent();
        }
        // Clears the selection and returns the delete button to its plain label and color, the
        // same state onDeleteSizechange sets for a size of zero.
        adapter.getCheckSet().clear();
        adapter.notifyDataSetChanged();
        delete.setText("删除");
        delete.setTextColor(Color.parseColor("#9a9aa4"));
        ToasUtil.showToastBottom(MyCollectActivity.this, "删除成功");
    }

    @Override
    public void delCollectionError(int error) {
        Loger.e("delCollectionError" + error);
    }

    @Override
    public void collectSuccess() {

    }

    @Override
    public void collectError(int errorCode) {

    }

    @Override
    public void unCollectSuccess() {

    }

    @Override
    public void unCollectError(int errorCode) {

    }

    /**
     * Only rows of type "post" open the share popup. The listener writes collect and uncollect
     * results back into that Post, so a later popup for the same row starts from the updated flag.
     */
    @Override
    public void onShareClick(final int position) {
        if ("post".equals(collectionList.get(position).getType())) {
            final Post post = collectionList.get(position).getPost();
            sharePostPopupWindow = new SharePostPopupWindow(this, collectionList.get(position).getPost().getShare(), post.getId(), post.isCollected());
            sharePostPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
            sharePostPopupWindow.setOnActionListener(new SharePostPopupWindow.OnActionListener() {
                @Override
                public void collect(String postId) {
                    collectionList.get(position).getPost().setCollected(true);
                }

                @Override
                public void uncollect(String postId) {
                    collectionList.get(position).getPost().setCollected(false);
                }

                @Override
                public void report() {

                }
            });
        }
    }

    @Override
    public void onCommentClick(int position) {
        if ("post".equals(collectionList.get(position).getType())) {
            Post post = collectionList.get(position).getPost();
            PostDetailActivity.go(this, post, position, 0);
        }
    }

    /**
     * Does nothing unless AppManager.checkLogin passes. The like is optimistic: the flag and count
     * change locally before any server reply, and the thumbs-up callbacks below do not undo them.
     * For example, a liked post with a count of 5 sends unThumUp and shows 4. Only this row is
     * redrawn, with its animation flag set.
     */
    @Override
    public void onThumClick(int position) {
        if (!AppManager.checkLogin(this))
            return;
        if ("post".equals(collectionList.get(position).getType())) {
            Post post = collectionList.get(position).getPost();
            boolean isThumUp = post.isThumbuped();
            post.setThumbuped(!isThumUp);
            int thumUpCount = post.getThumbupCount();
            if (isThumUp) {
                thumPresenter.unThumUp(post.getId());
                --thumUpCount;
                post.setThumbupCount(thumUpCount);
            } else {
                thumPresenter.thumUp(post.getId());
                ++thumUpCount;
                post.setThumbupCount(thumUpCount);
            }
            post.setShowAnimation(true);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onHeadClick(int position) {
        if ("post".equals(collectionList.get(position).getType())) {
            Post post = collectionList.get(position).getPost();
            FriendInfoActivity.go(this, post.getUser().getUserId());
        }
    }

    /**
     * Called as the adapter's selection changes. A size of 0 restores the plain label; a size of 3
     * shows the label followed by "(3)" in the highlight color.
     */
    @Override
    public void onDeleteSizechange(int size) {
        if (size == 0) {
            delete.setText("删除");
            delete.setTextColor(Color.parseColor("#9a9aa4"));
        }
        else {
            delete.setText("删除" + "(" + size + ")");
            delete.setTextColor(Color.parseColor("#ffdaaa"));
        }
    }

    /**
     * Unlike the post handlers, this one does not check the item type. It passes the info's url,
     * id, title and collected flag to WebActivity.
     */
    @Override
    public void onInfoClick(int position) {
        Info info = collectionList.get(position).getInfo();
        Loger.e("我的收藏" + info.isCollected());
        WebActivity.go(this, info.getUrl(), info.getId(), info.getTitle(), info.isCollected(), true, 1, position, info.getId(), 0);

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
     * With nothing checked, this shows a toast and returns without a dialog. On confirm, each
     * checked position is mapped to its collection id, the check set is cleared, and the id list
     * is sent to delCollectPresenter. The rows themselves are removed only in
     * delCollectionSuccess.
     */
    private void showDeleteDialog() {
        final Set<Integer> checkSet = adapter.getCheckSet();
        Loger.e("checklist:" + checkSet.toString());
        if (checkSet.size() == 0) {
            ToasUtil.showToastBottom(this, "请选择要删除的收藏");
            return;
        }
        BaseDialog baseDialog = new BaseDialog(this);
        baseDialog.setContent("确认删除" + checkSet.size() + "条收藏?");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The ids are collected at confirm time from the set the adapter held when the
                // dialog opened, since both names refer to the same set object.
                ArrayList<String> deletelist = new ArrayList<String>();
                for (Integer position : checkSet) {
                    deletelist.add(collectionList.get(position).getId());
                }
                adapter.getCheckSet().clear();

                delCollectPresenter.delCollection(1, deletelist);

            }
        });
        baseDialog.show();

    }

    /**
     * Result code 0 with request 0 adds the returned replaycount to that post's reply count; a
     * missing position of -1 skips the update. Result code 2 copies the returned collected flag
     * into the item's Info and redraws that row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0) {
            if (requestCode == 0 && data != null) {
                int position = data.getIntExtra("position", -1);
                int replaycount = data.getIntExtra("replaycount", 0);
                if (position != -1) {
                    int replayCount = collectionList.get(position).getPost().getReplyCount();
                    collectionList.get(position).getPost().setReplyCount(replayCount + replaycount);
                    adapter.notifyItemChanged(position + 1);
                }
            }
        } else if (resultCode == 2) {
            if (requestCode == 0 && data != null) {
                boolean collected = data.getBooleanExtra("collected", false);
                int position = data.getIntExtra("position", -1);
                collectionList.get(position).getInfo().setCollected(collected);
                adapter.notifyItemChanged(position);
            }
        }

    }






}
