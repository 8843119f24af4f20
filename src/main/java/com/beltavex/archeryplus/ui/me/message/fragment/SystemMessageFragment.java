/*
 * Lists stored notifications of type "system" newest first in a pull-to-refresh view, marking each
 * one read in the local database and deleting one after a confirmed long press. afterBindView sets
 * up the RecyclerView, adapter, pager manager and refresh listener, then registers on EventBus.
 * initData reloads from the database on pull-down or pager reload, and onEvent prepends matching
 * messages pushed through the bus. systemList is changed in place on every path, then the adapter
 * is notified and checkPage chooses between the content and the empty-state view.
 */
package com.beltavex.archeryplus.ui.me.message.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.SystemMessageAdapter;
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

public class SystemMessageFragment extends LazyFragment implements BaseAdapter.OnItemLongClickListener, OnItemClickListener {

    /**
     * Package-private so the binder class in the same package can assign and null these fields.
     */
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;

    private PagerManager pagerManager;
    /**
     * Holds rows in display order. initData refills it, onEvent adds at index 0, and the delete
     * dialog removes by adapter position.
     */
    private List<NotificationInfo> systemList = new ArrayList<>();

    SystemMessageAdapter systemMessageAdapter;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_system_message;
    }

    @Override
    public void afterBindView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDivider(getContext(), 1));
        systemMessageAdapter = new SystemMessageAdapter(getContext(), systemList);
        systemMessageAdapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(systemMessageAdapter);
        pagerManager = new PagerManager();
        // The pager is given root and refreshLayout, and its reload callback runs initData again.
        pagerManager.setUpWithContent(getContext(), root, refreshLayout, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                initData();
            }
        });
        initRefreshView(refreshLayout, false);
        setLoadListener();
        // Registered after the adapter and pager are built, since onEvent touches both. The
        // matching unregister in onDestroyView lets a later afterBindView register again without
        // EventBus refusing a duplicate subscriber.
        EventBus.getDefault().register(this);
    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // All matching rows arrive in one query, so there is no next page: load-more just
                // ends its loading state.
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // initData reads the database synchronously, so stopRefresh runs only after the
                // list is rebuilt.
                initData();
                stopRefresh(refreshLayout);
            }
        });
    }

    private void initData() {
        // Emptied first so each reload replaces the rows. Two refreshes over 4 stored rows still
        // leave 4.
        systemList.clear();
        // This value must match the "system" case in onEvent, or stored and live messages would
        // differ by type.
        String type = "system";

        NotificationInfoDao notificationInfoDao = DbManager.getInstance().getDaoSession().getNotificationInfoDao();
        // Sorted by Timestamp descending, so index 0 is the newest stored message.
        List<NotificationInfo> friend = notificationInfoDao.queryBuilder()
                .where(NotificationInfoDao.Properties.Type.eq(type)).orderDesc(NotificationInfoDao.Properties.Timestamp).list();
        if (friend != null && friend.size() > 0) {
            systemList.addAll(friend);
            // Each row is written back individually, so viewing this tab clears its unread flags.
            // 未读的设置为已读
            for (int i = 0; i < systemList.size(); i++) {
                NotificationInfo notificationInfo = systemList.get(i);
                notificationInfo.setRead(true);
                notificationInfoDao.update(notificationInfo);
            }
        }
        // Notifies for the whole list because the refill may change every row, then checkPage
        // decides using the new size.
        systemMessageAdapter.notifyDataSetChanged();
        checkPage();
    }

    /**
     * Runs on the main thread, so list and adapter changes happen on the UI thread. Incoming
     * messages are shown but not saved or marked read here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEntity messageEntity) {

        List<NotificationInfo> messages = messageEntity.getMessages();
        List<NotificationInfo> tempList = new ArrayList<>();
        // A null or empty batch exits before checkPage or any notify.
        if (messages == null || messages.size() <= 0) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            NotificationInfo notificationInfo = messages.get(i);
            switch (notificationInfo.getType()) {
                case "system":
                    // Inserting at 0 puts the later message of a batch on top: [A, B] becomes [B,
                    // A, older rows].
                    systemList.add(0, notificationInfo);
                    break;
            }
        }
        // checkPage reads the already-updated size, so calling it before the adapter notify still
        // picks the right page.
        checkPage();
        systemMessageAdapter.notifyDataSetChanged();
    }

    private void checkPage() {
        // One or more rows shows the content through reset(). None shows the empty-state text.
        if (systemList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent("暂无系统通知~");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in afterBindView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemLongClick(final int position) {
        // Only the confirm callback changes anything. Dismissing the dialog keeps the row in the
        // list and in the database.
        BaseDialog dialog = new BaseDialog(getContext());
        dialog.setContent("是否删除消息?")
                .setConfirmText("删除")
                .setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        DaoSession daoSession = DbManager.getInstance().getDaoSession();
                        // The entity returned by the list removal is what the DAO deletes. The
                        // adapter is told of that single removal, and checkPage switches to the
                        // empty state when none remain.
                        NotificationInfo remove = systemList.remove(position);
                        daoSession.getNotificationInfoDao().delete(remove);
                        systemMessageAdapter.notifyItemRemoved(position);
                        checkPage();
                    }
                });
        dialog.show();
    }

    /**
     * No tap listener is set on this adapter and the body is empty, so tapping a row has no
     * effect.
     */
    @Override
    public void onItemClick(int position) {

    }

}
