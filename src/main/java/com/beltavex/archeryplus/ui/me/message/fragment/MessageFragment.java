/*
 * Shows one category of stored notifications in a refreshable list, loading them from DbManager by
 * msgType and adding matching ones that arrive on the EventBus. onCreate reads the arguments set
 * by getInsance, afterBindView wires the adapter, presenter, pager and refresh listener, and the
 * EventBus registration lasts until onDestroyView. Pull-down refresh and the pager's reload both
 * run initData, which also marks every loaded item read. The host MessageTypeActivity switches
 * edit mode through edit and closeEdit, so several items can be checked and deleted together. A
 * long press deletes one item, and friend requests are accepted through FriendPresenter, which
 * reports back through agreeFriendSuccess.
 */
package com.beltavex.archeryplus.ui.me.message.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.MessageAdapter;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
import com.beltavex.archeryplus.entity.message.MessageEntity;
import com.beltavex.archeryplus.entity.notification.NotificationInfo;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.FriendPresenter;
import com.beltavex.archeryplus.presenter.impl.FriendPresenterImpl;
import com.beltavex.archeryplus.ui.me.message.MessageSysActivity;
import com.beltavex.archeryplus.ui.me.message.MessageTypeActivity;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.FriendLoadView;
import com.beltavex.archeryplus.widget.LinearDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends LazyFragment implements FriendLoadView, MessageAdapter.OnAgreeListener, OnItemClickListener, BaseAdapter.OnItemLongClickListener {
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    private MessageAdapter messageAdapter;
    /**
     * Backing list handed to MessageAdapter in afterBindView; each change made here is followed by
     * an adapter notify call so the rows match the list.
     */
    private List<NotificationInfo> messageList = new ArrayList<>();
    private FriendPresenter friendPresenter;
    private PagerManager pagerManager;
    /**
     * Notification type that initData queries and onEvent matches; the empty default stays only
     * when no arguments bundle was set.
     */
    private String msgType = "";
    /**
     * Read from the arguments but only written to a log here.
     */
    private String none = "";
    /**
     * Given to the adapter; the value 3 also makes onEvent accept "topic/reply" and "topic/post"
     * messages.
     */
    private int type;

    private MessageTypeActivity messageTypeActivity;

    /**
     * Packs the three values under the keys onCreate reads back, so they survive the system
     * re-creating the fragment.
     */
    public static MessageFragment getInsance(int type, String msgType, String none) {
        MessageFragment newFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("msgType", msgType);
        bundle.putString("none", none);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Shows the delete button with its label reset to "删除" (without a count) and calls the
     * adapter's switchEdit; closeEdit does the same but hides the button.
     */
    public void edit() {
        delete.setText("删除");
        delete.setVisibility(View.VISIBLE);
        messageAdapter.switchEdit();
    }

    public void closeEdit() {
        delete.setText("删除");
        delete.setVisibility(View.GONE);
        messageAdapter.switchEdit();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_friend_message;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void addFriendSuccess() {

    }

    @Override
    public void deleteFriendSuccess() {

    }

    /**
     * Runs after agreeFriend succeeds; uses the position stored by agree to mark that row agreed
     * and read, redraw it and save the change.
     */
    @Override
    public void agreeFriendSuccess() {
        showSnackBar(recyclerView, "已同意");
        messageList.get(agreePosition).setAgree(true);
        messageAdapter.notifyItemChanged(agreePosition);
        NotificationInfo info = messageList.get(agreePosition);
        info.setAgree(true);
        info.setRead(true);
        DbManager.getInstance().updateNotifycation(info);
    }

    @Override
    public void showTips(String caution) {
        showSnackBar(recyclerView, caution);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Row of the latest accept request, kept between agree and the presenter's success callback.
     */
    private int agreePosition;

    @Override
    public void agree(int position, NotificationInfo info) {
        this.agreePosition = position;
        friendPresenter.agreeFriend(info.getFrom());
    }

    @Override
    public void edit(List<NotificationInfo> infos) {
        delete.setText("删除(" + infos.size() + ")");
    }

    @Override
    @OnClick({R.id.delete})
    public void onClick(View v) {
        // With nothing selected only a toast appears; otherwise a confirm dialog guards the
        // delete.
        if (v.getId() == R.id.delete) {
            if (messageAdapter.getSelectList().size() == 0) {
                ToasUtil.showCenterToast("请选择删除的通知");
                return;
            }
            BaseDialog baseDialog = new BaseDialog(getContext());
            baseDialog.setContent("是否删除消息?").setConfirmText("删除").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Removes each selected notification from the database and then from the
                    // backing list, lets the adapter clear its state, resets the label and tells
                    // the host activity through wellDone.
                    List<NotificationInfo> infos = messageAdapter.getSelectList();
                    for (int i = 0; i < infos.size(); i++) {
                        NotificationInfo notificationInfo = infos.get(i);
                        DbManager.getInstance().delete(notificationInfo);
                    }
                    messageList.removeAll(messageAdapter.getSelectList());
                    messageAdapter.deleteSuccess();
                    delete.setText("删除");
                    messageTypeActivity.wellDone();
                }
            });
            baseDialog.show();
        }
    }

    @Override
    public void onItemClick(int position) {
        NotificationInfo notificationInfo = messageList.get(position);
        // In edit mode a tap toggles the row's checkbox, found through the layout manager, which
        // holds only rows currently laid out.
        if (messageAdapter.isEdit()) {
            CheckBox checkBox = recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.checkbox);
            checkBox.setChecked(!checkBox.isChecked());
        } else {
            // Outside edit mode, "thumbup" and "reply" open the post detail with the post id, the
            // sender, the list position and 201. "system" opens MessageSysActivity only when the
            // content text is non-empty, and other types do nothing.
            if (messageList.get(position).getType().equals("thumbup") || messageList.get(position).getType().equals("reply")) {
                String postId = notificationInfo.getPostId();
                String replyId = notificationInfo.getReplyId();
                String extra = notificationInfo.getExtra();
                Log.d("info","====点点=="+"sss:"+notificationInfo.toString());
                PostDetailActivity.go(this, notificationInfo.getPostId(), notificationInfo.getFrom(), position, 201);
            } else if (messageList.get(position).getType().equals("system")) {
                String msg = messageList.get(position).getContent();
                if(!TextUtils.isEmpty(msg)) {
                    Intent intent = new Intent(getContext(), MessageSysActivity.class);
                    intent.putExtra("msg",msg);
                    startActivity(intent);


                }
            }
        }

    }

    /**
     * Delivered on the main thread, so the list and adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEntity messageEntity) {
        List<NotificationInfo> list = messageEntity.getMessages();

        // A null or empty batch changes nothing. Each match is inserted at index 0, so a batch [a,
        // b] where both match leaves b first, then a, then the older items.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NotificationInfo notificationInfo = list.get(i);
                if (notificationInfo.getType().equals(msgType)) {
                    messageList.add(0, notificationInfo);
                }
                // Fragments created with type 3 also take topic replies and posts, whatever
                // msgType is.
                if (type == 3) {
                    if ("topic/reply".equals(notificationInfo.getType()) ||
                            "topic/post".equals(notificationInfo.getType())) {
                        messageList.add(0, notificationInfo);
                    }
                }

            }
            messageAdapter.notifyDataSetChanged();

            checkPage();
        }


    }

    /**
     * A non-empty list restores the content view through reset; an empty one shows the no-message
     * image with the text "暂无消息".
     */
    private void checkPage() {
        if (messageList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent(R.mipmap.page_no_message, "暂无消息");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so a bulk delete can call wellDone; cleared in onDestroy.
        messageTypeActivity = (MessageTypeActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the field defaults ("" and 0) stay in place.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            msgType = bundle.getString("msgType");
            none = bundle.getString("none");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call at the end of afterBindView, so events stop once the views
        // the handler touches are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void afterBindView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDivider(getContext(), LinearLayoutManager.VERTICAL));
        // The adapter must exist before initData or onEvent runs, since both notify it.
        messageAdapter = new MessageAdapter(getContext(), type, messageList);
        Log.d("info","==========5:"+messageList.size());
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(this);
        messageAdapter.setOnItemLongClickListener(this);
        messageAdapter.setOnAgreeListener(this);
        friendPresenter = new FriendPresenterImpl(this);

        pagerManager = new PagerManager();
        // The pager's reload action runs initData again.
        pagerManager.setUpWithContent(getContext(), root, refreshLayout, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                initData();
            }
        });
        initRefreshView(refreshLayout, false);
        setLoadListener();

        // Registered last, after the adapter exists, so an event that arrives at once can be
        // shown.
        EventBus.getDefault().register(this);
    }

    private void initData() {

        Loger.e(msgType+none);

        // Clears first so a reload replaces the items instead of appending to them; both branches
        // then run the same type query and add any results.
        messageList.clear();
        List<NotificationInfo> lists;

        if(msgType.equals("reply")){
            List<NotificationInfo> list1 = DbManager.getInstance().queryNotifycationInfo(msgType);//评论
            if (list1 != null && list1.size() > 0) {
                messageList.addAll(list1);
            }


        }else{
            lists = DbManager.getInstance().queryNotifycationInfo(msgType);
            if (lists != null && lists.size() > 0) {
                messageList.addAll(lists);
            }
        }

        messageAdapter.notifyDataSetChanged();
        // Every loaded item is marked read and written back, so opening the list counts as reading
        // it.
        for (int i = 0; i < messageList.size(); i++) {
            NotificationInfo info = messageList.get(i);
            info.setRead(true);
            DbManager.getInstance().updateNotifycation(info);
        }
        checkPage();
    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Refresh runs synchronously: data is reloaded from the database before the
                // indicator stops.
                super.onRefresh(isPullDown);
                initData();
                stopRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // There is no paging; load-more only ends its indicator.
                stopLoadMore(refreshLayout);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference taken in onAttach.
        messageTypeActivity = null;
    }

    @Override
    public void onItemLongClick(final int position) {
        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setContent("是否删除消息?").setConfirmText("删除").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Uses the position captured when the long press happened. It removes the item
                // from the list and the database, animates the removal and shows the empty page if
                // nothing is left.
                NotificationInfo notificationInfo = messageList.remove(position);
                DbManager.getInstance().delete(notificationInfo);
                messageAdapter.notifyItemRemoved(position);
                checkPage();
            }
        });
        baseDialog.show();
    }
}
