/*
 * Shows stored notifications of type "focus" as a newest-first list inside a pull-to-refresh view,
 * marks them read in the local database, and deletes one after a confirmed long press.
 * afterBindView wires the RecyclerView, adapter, pager manager and refresh listener, then
 * registers on EventBus. initData rebuilds the list from the database on pull-down or pager
 * reload, while onEvent puts matching messages from the bus at the front. Each path changes
 * focusList in place, notifies the adapter and then calls checkPage to choose between content and
 * the empty state.
 */
package com.beltavex.archeryplus.ui.me.message.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.FocusMessageAdapter;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.message.MessageEntity;
import com.beltavex.archeryplus.entity.notification.NotificationInfo;
import com.beltavex.archeryplus.gen.DaoSession;
import com.beltavex.archeryplus.gen.NotificationInfoDao;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.widget.LinearDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FocusMessageFragment extends LazyFragment implements BaseAdapter.OnItemLongClickListener, OnItemClickListener {

    /**
     * The fields are package-private so the binder class in this package can assign and clear
     * them.
     */
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;

    FocusMessageAdapter focusMessageAdapter;
    /**
     * Its order is the on-screen order: initData refills it, onEvent inserts at the front, and the
     * delete dialog removes by adapter position.
     */
    private List<NotificationInfo> focusList = new ArrayList<>();
    private PagerManager pagerManager;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_focus_message;
    }

    @Override
    public void afterBindView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDivider(getContext(), 1));
        focusMessageAdapter = new FocusMessageAdapter(getContext(), focusList);
        focusMessageAdapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(focusMessageAdapter);
        pagerManager = new PagerManager();
        // pagerManager receives root and refreshLayout, and its reload callback runs initData
        // again.
        pagerManager.setUpWithContent(getContext(), root, refreshLayout, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                initData();
            }
        });
        initRefreshView(refreshLayout, false);
        setLoadListener();
        // Registered last, once the adapter and pager that onEvent uses exist. onDestroyView
        // unregisters, so the next afterBindView can register again without EventBus rejecting a
        // duplicate subscriber.
        EventBus.getDefault().register(this);
    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // Nothing is paged, because initData loads every matching row at once. Load-more
                // only ends its own loading state.
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The query runs synchronously, so the list is already rebuilt when stopRefresh
                // ends the pull-down state.
                initData();
                stopRefresh(refreshLayout);
            }
        });
    }

    private void initData() {
        // Cleared first so a refresh replaces the rows instead of appending them. For example, 3
        // stored rows refreshed twice still show 3.
        focusList.clear();
        NotificationInfoDao notificationInfoDao = DbManager.getInstance().getDaoSession().getNotificationInfoDao();
        // Filters on type "focus" and sorts by Timestamp descending, so the newest row sits at
        // index 0.
        List<NotificationInfo> friend = notificationInfoDao.queryBuilder()
                .where(NotificationInfoDao.Properties.Type.eq("focus")).orderDesc(NotificationInfoDao.Properties.Timestamp).list();
        if (friend != null && friend.size() > 0) {
            focusList.addAll(friend);
            // Each shown row is then flagged as read and written back, one update per row. Opening
            // or refreshing this tab clears its unread state in the database.
            // 未读的设置为已读
            for (int i = 0; i < focusList.size(); i++) {
                NotificationInfo notificationInfo = focusList.get(i);
                notificationInfo.setRead(true);
                notificationInfoDao.update(notificationInfo);
            }

        }
        // Notifies for the whole list because every row may have changed. checkPage then decides
        // using the new size.
        focusMessageAdapter.notifyDataSetChanged();
        checkPage();
    }

    private void checkPage() {
        // Any row at all shows the content through reset(). Zero rows show the empty-state text.
        if (focusList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent("暂无关注消息~");
        }
    }

    /**
     * Delivered on the main thread, so the list and adapter are changed on the UI thread. Matching
     * messages enter the list only; they are not stored or marked read here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEntity messageEntity) {

        List<NotificationInfo> messages = messageEntity.getMessages();
        // A null or empty batch returns before any notify and leaves the screen unchanged.
        if (messages == null || messages.size() <= 0) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            NotificationInfo notificationInfo = messages.get(i);
            switch (notificationInfo.getType()) {
                case "focus":
                    // Each match goes to index 0, so the later message of a batch ends on top: [A,
                    // B] gives [B, A, older rows].
                    focusList.add(0, notificationInfo);
                    break;
            }
        }

        focusMessageAdapter.notifyDataSetChanged();
        checkPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in afterBindView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The adapter gets only the long-press listener in afterBindView, and this body is empty, so
     * tapping a row does nothing.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemLongClick(final int position) {
        // Nothing changes until the user confirms. Cancelling leaves both the list and the
        // database untouched.
        BaseDialog dialog = new BaseDialog(getContext());
        dialog.setContent("是否删除消息?")
                .setConfirmText("删除")
                .setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        DaoSession daoSession = DbManager.getInstance().getDaoSession();
                        // The list removal runs first because the entity it returns is what the
                        // DAO deletes. notifyItemRemoved animates only that row, and checkPage
                        // shows the empty state if it was the last one.
                        NotificationInfo remove = focusList.remove(position);
                        daoSession.getNotificationInfoDao().delete(remove);
                        focusMessageAdapter.notifyItemRemoved(position);
                        checkPage();
                    }
                });
        dialog.show();

    }

}
