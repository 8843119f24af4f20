/*
 * Shows the user's saved dry-goods collection as a paged, swipeable list and lets entries be
 * removed. afterBindView wires two presenters: one fetches pages of pageSize items for page index
 * pageStart, the other sends un-collect requests, and their answers come back through the
 * DryCollectionLoadView and CollectView callbacks below. Pull-down resets to page 0 while
 * load-more adds one to pageStart, and an empty answer or failure during load-more steps it back
 * so the next attempt asks for the same page. Swipe-deletes are queued in pendingDeletes and
 * matched to server answers in first-in, first-out order. Changes made on the detail screen return
 * through onActivityResult with request code 200.
 */
package com.beltavex.archeryplus.discover.topic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.andview.refreshview.XRefreshView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.edu.DrygoodsCollectionEntity;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.topic.InfoAdapter;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.CollectPresenter;
import com.beltavex.archeryplus.presenter.MyCollectionPresent;
import com.beltavex.archeryplus.presenter.impl.CollectPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.DryCollectionPresentImpl;
import com.beltavex.archeryplus.ui.drygoods.DryGoodsDetailActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.CollectView;
import com.beltavex.archeryplus.view.DryCollectionLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class DrygoodsCollectionFragment extends BaseFragment implements DryCollectionLoadView,CollectView {

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * pageSize goes with every request, and pageStart advances by one per load-more, so it counts
     * pages: 0, 1, 2 and so on.
     */
    private int pageSize = 20;
    private int pageStart = 0;

    /**
     * The adapter is given this same list instance, so every change here must be followed by a
     * notify call on adapter before the rows update.
     */
    private List<Info> collectionList = new ArrayList<>();

    /**
     * Switches root between the list and the empty, network-error and server-error pages; its
     * reload callback refetches the current pageStart.
     */
    private PagerManager pagerManager;
    InfoAdapter adapter;

    private MyCollectionPresent collectionPresent;
    private CollectPresenter collectPresenter;

    @Override
    public int getLayout() {
        return R.layout.fragment_drygoods_collection;
    }

    @Override
    public void afterBindView() {

        // Both presenters take this fragment as their view, so their results arrive in the
        // callbacks further down.
        collectPresenter = new CollectPostPresenterImpl(this);
        collectionPresent = new DryCollectionPresentImpl(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(0, true, ContextCompat.getColor(getContext(), R.color.appbgcolor)));
        adapter = new InfoAdapter(getContext(), collectionList);
        // The creator below adds one delete item to each row's right-side menu; taps on it reach
        // the listener set next.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
                // The menu closes at once, but the row stays in the list until unCollectSuccess
                // removes it after the server answers.
                menuBridge.closeMenu();
                // The item is queued rather than its index, so a second swipe or a refresh before
                // the first answer does not make the success callback remove the wrong row.
                pendingDeletes.add(collectionList.get(adapterPosition));
                collectPresenter.unCollectInfo(collectionList.get(adapterPosition).getId());
            }
        });
        // The item and its position go to the detail screen, started for result with code 200, so
        // onActivityResult can update that same row afterwards.
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Info info = collectionList.get(position);
                Intent intent = new Intent(getContext(), DryGoodsDetailActivity.class);
                intent.putExtra("info", info);
                intent.putExtra("position", position);
                startActivityForResult(intent, 200);
            }
        });
        recyclerView.setAdapter(adapter);

        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, refreshLayout, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                collectionPresent.getCollection(pageStart, pageSize);
            }
        });
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A pull-down resets pageStart to 0, so the first page is fetched and replaces
                // the list.
                pageStart = 0;
                collectionPresent.getCollection(pageStart, pageSize);
                // The refresh indicator is stopped right after the request is sent; the list
                // itself changes later, in getDryCollectionSuccess.
                stopRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Marks this request as a load-more, so the empty-result and error handlers know
                // to undo the pageStart++ below.
                loadMore = true;
                pageStart++;
                collectionPresent.getCollection(pageStart, pageSize);
                stopLoadMore(refreshLayout);
            }
        });
        initRefreshView(refreshLayout, true, true);

        // The adapter's own click opens the same detail route with ARouter and no request code, so
        // no result comes back to onActivityResult from rows opened this way.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Info info = collectionList.get(position);
                ARouter.getInstance().build("/drygoods/detail")
                        .withSerializable("info", info)
                        .withInt("position", position)
                        .navigation(getContext());
            }
        });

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
    public void unCollectError(int errorCode) {
        // The oldest queued item is dropped, keeping the queue aligned with later answers, and its
        // row stays in the list.
        pendingDeletes.remove(0);
    }

    /**
     * 取消收藏的信息
     */
    private final List<Info> pendingDeletes = new ArrayList<>();

    @Override
    public void unCollectSuccess() {
        // The oldest pending item is looked up again, since the rows may have shifted.
        int position = collectionList.indexOf(pendingDeletes.remove(0));
        // indexOf compares with Info.equals; if the item is already gone, for example removed by
        // onActivityResult or a refresh, it returns -1 and nothing is removed.
        if (position >= 0) {
            collectionList.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void collectError(int errorCode) {
        
    }

    @Override
    public void collectSuccess() {
        
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers from the detail screen started with code 200 and ending with RESULT_OK are
        // handled.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    boolean collected = data.getBooleanExtra("collected", false);
                    int position = data.getIntExtra("position", -1);
                    Info info = (Info) data.getSerializableExtra("info");
                    // Example: if the user un-collected the item at position 3 on the detail
                    // screen, isCollected() is false and row 3 is removed; otherwise row 3 is
                    // replaced by the returned copy.
                    if (!info.isCollected()) {
                        //收藏的状态  改为 未收藏  列表需移除该问题
                        collectionList.remove(position);
                        adapter.notifyItemRemoved(position);
                    } else {
                        //浏览更多 也有可能点击收藏 需要将修改后的问题刷新列表
                        collectionList.set(position, info);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending collection requests are cancelled together with the view.
        collectionPresent.cancleAll();
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void getDryCollectionSuccess(DrygoodsCollectionEntity entity) {
        // A page-0 answer replaces the list and later pages append; after a pull-down the old rows
        // are cleared before the first 20 are added.
        if (pageStart == 0) {
            collectionList.clear();
        }
        if (entity.getCollections() != null && entity.getCollections().size() > 0) {
            collectionList.addAll(entity.getCollections());
        } else {
            // An empty page during load-more means nothing more came back, so pageStart goes back,
            // e.g. from 3 to 2, and the next load-more asks for page 3 again.
            if (loadMore) {
                pageStart--;
            }
        }
        // An empty list shows the no-collection page with its image and message; any rows bring
        // the content view back.
        if (collectionList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent(R.mipmap.page_no_collection, "暂无收藏，更多精彩内容等您发现");
        }
        // Cleared after every success, so an empty answer to a later refresh does not decrement
        // pageStart.
        loadMore = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();
        // onRefresh never sets loadMore, so a failed pull-down leaves pageStart at 0; only a
        // failed load-more steps it back.
        if (loadMore) {
            pageStart--;
            loadMore = false;
        }
    }

    @Override
    public void showServerError(int errorCode) {
        pagerManager.showServerError();
        if (loadMore) {
            pageStart--;
            loadMore = false;
        }

    }

    /**
     * loadMore stays true from onLoadMore until that request's success or error callback resets
     * it.
     */
    boolean loadMore;
    boolean all;

    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The single delete item takes its width from R.dimen.dp_80 in pixels and fills the
            // full row height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);

            SwipeMenuItem detailsItem = new SwipeMenuItem(getContext())
                    .setBackground(R.drawable.selector_coke)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(detailsItem);


        }
    };

}
