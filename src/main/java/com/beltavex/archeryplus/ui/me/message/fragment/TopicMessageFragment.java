/*
 * Shows stored notifications of type "topic/post" or "topic/reply" newest first in a
 * pull-to-refresh list. Tapping a row opens its post, and a confirmed long press deletes it.
 * afterBindView registers on EventBus, then wires the RecyclerView, adapter, both item listeners,
 * pager manager and refresh listener. initData reloads from the database on pull-down or pager
 * reload, and onEvent prepends matching messages from the bus. Every path edits topicList in
 * place, then notifies the adapter and calls checkPage to choose between content and the empty
 * state.
 */
package com.beltavex.archeryplus.ui.me.message.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.TopicMessageAdapter;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.message.MessageEntity;
import com.beltavex.archeryplus.entity.notification.NotificationInfo;
import com.beltavex.archeryplus.gen.DaoSession;
import com.beltavex.archeryplus.gen.NotificationInfoDao;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.widget.LinearDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicMessageFragment extends LazyFragment implements BaseAdapter.OnItemLongClickListener, OnItemClickListener {

    /**
     * Package-private so the binder class in this package can set and clear them.
     */
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;

    TopicMessageAdapter topicMessageAdapter;
    /**
     * Kept in display order, so an adapter position indexes this list directly in both click
     * handlers.
     */
    private List<NotificationInfo> topicList = new ArrayList<>();
    private PagerManager pagerManager;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_topic_message;
    }

    @Override
    public void afterBindView() {
        // Paired with the unregister in onDestroyView, so each new view lifetime can register
        // again without EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDivider(getContext(), 1));
        topicMessageAdapter = new TopicMessageAdapter(getContext(), topicList);
        topicMessageAdapter.setOnItemLongClickListener(this);
        // This is the only tab that also sets a row-tap listener; onItemClick uses it to open the
        // post.
        topicMessageAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(topicMessageAdapter);
        pagerManager = new PagerManager();
        // The pager gets root and refreshLayout, and its reload callback runs initData again.
        pagerManager.setUpWithContent(getContext(), root, refreshLayout, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                initData();
            }
        });
        initRefreshView(refreshLayout, false);
        setLoadListener();
    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // There is no paging, because initData fetches every matching row, so load-more
                // only ends its loading state.
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // initData queries synchronously, so the list is rebuilt before stopRefresh ends
                // the pull-down state.
                initData();
                stopRefresh(refreshLayout);
            }
        });
    }

    /**
     * Rebuilds the list from the stored "topic/post" and "topic/reply" rows, newest first. Unlike
     * the other tabs, it leaves their read flags unchanged.
     */
    private void initData() {
        // Cleared first so a reload replaces the rows. Three stored rows refreshed twice still
        // show three.
        topicList.clear();
        NotificationInfoDao notificationInfoDao = DbManager.getInstance().getDaoSession().getNotificationInfoDao();
        // whereOr matches a row if either type condition holds, so both topic kinds share one
        // newest-first list.
        List<NotificationInfo> friend = notificationInfoDao.queryBuilder()
                .whereOr(NotificationInfoDao.Properties.Type.eq("topic/post"), NotificationInfoDao.Properties.Type.eq("topic/reply"))
                .orderDesc(NotificationInfoDao.Properties.Timestamp).list();
        if (friend != null && friend.size() > 0) {
            topicList.addAll(friend);
        }
        // Notifies for the whole list because the refill can change every row, then checkPage uses
        // the new size.
        topicMessageAdapter.notifyDataSetChanged();
        checkPage();
    }

    private void checkPage() {
        // Any row shows the content through reset(). An empty list shows the empty-state text.
        if (topicList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent("暂无话题通知~");
        }
    }

    /**
     * Delivered on the main thread, so the list and adapter change on the UI thread. Matching
     * messages are shown but not saved to the database here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEntity messageEntity) {

        List<NotificationInfo> messages = messageEntity.getMessages();

        // A null or empty batch returns before any notify and leaves the view unchanged.
        if (messages == null || messages.size() <= 0) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            NotificationInfo notificationInfo = messages.get(i);
            switch (notificationInfo.getType()) {
                case "topic/post":
                // Both topic types fall through to the same insert. Each goes to index 0, so [A,
                // B] becomes [B, A, older rows].
                case "topic/reply":
                    topicList.add(0, notificationInfo);
                    break;
            }
        }

        topicMessageAdapter.notifyDataSetChanged();
        checkPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made at the start of afterBindView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemLongClick(final int position) {
        // Nothing is removed unless the user confirms the dialog.
        BaseDialog dialog = new BaseDialog(getContext());
        dialog.setContent("是否删除消息?")
                .setConfirmText("删除")
                .setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        DaoSession daoSession = DbManager.getInstance().getDaoSession();
                        // The list removal supplies the entity for the DAO delete. The adapter is
                        // told of that one removal, and checkPage shows the empty state after the
                        // last row goes.
                        NotificationInfo remove = topicList.remove(position);
                        daoSession.getNotificationInfoDao().delete(remove);
                        topicMessageAdapter.notifyItemRemoved(position);
                        checkPage();
                    }
                });
        dialog.show();
    }


    @Override
    public void onItemClick(int position) {
        // The tapped row's post id and getFrom value go to PostDetailActivity.go, with this
        // fragment as the caller.
        String postId = topicList.get(position).getPostId();
        PostDetailActivity.go(this, postId, topicList.get(position).getFrom(), 0, 100);

    }
}
