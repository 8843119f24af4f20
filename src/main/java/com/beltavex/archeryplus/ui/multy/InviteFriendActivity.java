/*
 * Lists the logged-in user's friends so they can be invited into a battle room, and listens on the
 * app socket for someone joining that room. A presenter loads friends on refresh and calls back
 * getFriendSuccess, which refills the list and the adapter. Tapping a row's add control goes
 * through a second presenter, whose success marks that user in the adapter's map. The socket
 * listener is registered in afterCreate and removed in onDestroy or when the join dialog is
 * confirmed, and WindowManagers.context points at this activity in between.
 */
package com.beltavex.archeryplus.ui.multy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.InviteFriendAdapter;
import com.beltavex.archeryplus.base.App;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.friend.FriendEntity;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.FriendListPresenter;
import com.beltavex.archeryplus.presenter.InviteUserPresenter;
import com.beltavex.archeryplus.presenter.impl.FriendListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.InviteUserPresenterImpl;
import com.beltavex.archeryplus.service.WindowManagers;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.FriendListLoadView;
import com.beltavex.archeryplus.view.InviteUserLoadView;
import com.beltavex.archeryplus.widget.LinearDivider;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendActivity extends BaseActivity implements InviteFriendAdapter.OnAddUserListener, OnItemClickListener,
        PagerManager.OnReloadListener, FriendListLoadView, InviteUserLoadView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    /**
     * Rows for the adapter. The list is handed to the adapter on creation and then changed in
     * place, and the row positions the adapter reports are used to index it.
     */
    List<Friend> list = new ArrayList<>();

    private InviteFriendAdapter friendAdapter;
    private FriendListPresenter friendListPresenter;
    private PagerManager pagerManager;
    private InviteUserPresenter inviteUserPresenter;
    /**
     * Room every invite targets; it is 0 when the starting intent carried no roomId extra.
     */
    private int roomId ;

    /**
     * Puts roomId in the extra that afterCreate reads back.
     */
    public static void go(Context context,int roomId){
        Intent intent=new Intent(context,InviteFriendActivity.class);
        intent.putExtra("roomId",roomId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static context set in afterCreate so it does not outlive this activity.
        // Detaches joinRoom so no join dialog is built for a destroyed screen.
        WindowManagers.context = null;
        App.getInstance().getSocket().off("join_room_callback",joinRoom);
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        inviteUserPresenter = new InviteUserPresenterImpl(this);
        pagerManager = new PagerManager();
        // Sets up the pager on root and content, which showNoContent, showNetworkError and
        // showServerError later swap between.
        pagerManager.setUpWithContent(this, root, content, this);
        App.getInstance().getSocket().on("join_room_callback",joinRoom);
        // getIntExtra falls back to 0 when the extra is missing, and that 0 is then sent with
        // every invite.
        roomId = getIntent().getIntExtra("roomId",0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter=new InviteFriendAdapter(this,list);
        friendAdapter.setOnAddUserListener(this);
        recyclerView.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new LinearDivider(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.divider_gray)));
        friendListPresenter=new FriendListPresenterImpl(this);
        WindowManagers.context = this;
        initRefreshView(refreshLayout,false);
        setLoadListener();
    }
    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
            }
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // stopRefresh runs as soon as getFriend returns, not from getFriendSuccess, so the
                // refresh indicator is ended independently of the result.
                friendListPresenter.getFriend(DemoCache.getLoginBean().getAccessToken());
                stopRefresh(refreshLayout);
            }
        });
    }
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void getFriendSuccess(FriendEntity friend) {
        // A result replaces the list wholesale: it is cleared, then refilled, and a null friend
        // list counts as empty. Example: 3 friends give 3 rows and the normal page, while 0 or
        // null give the no-friend message over an empty list.
        pagerManager.reset();
        list.clear();
        if(friend.getFriends()!=null){
            list.addAll(friend.getFriends());
        }
        if(list.size()>0){
            pagerManager.reset();
        }else{
            pagerManager.showNoContent(getString(R.string.no_friend));
        }
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFriendError(int errorCode) {

    }

    @Override
    public void inviteUserSuccess(int position, String userId) {
        // userId keys the adapter's invited map. Marking it true and refreshing only row position
        // updates that one row, which relies on the position still matching the list.
        friendAdapter.getMap().put(userId,true);
        friendAdapter.notifyItemChanged(position);
    }

    @Override
    public void inviteUserError(int errorCode) {

    }

    @Override
    public void showTips(String msg) {
        showSnackBar(recyclerView,msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onItemClick(int position) {

        // position indexes list directly, so it must come from the adapter's current contents.
        FriendInfoActivity.go(this,list.get(position).getUserId());
    }

    @Override
    public void addUser(int position, Friend friend) {
        // position travels through the presenter and back into inviteUserSuccess so the matching
        // row can be refreshed.
        inviteUserPresenter.inviteUser(position,friend.getUserId(),roomId);
    }

    @Override
    public void reload() {
        // Retrying from an error page reuses the pull-to-refresh path rather than calling the
        // presenter directly.
        refreshLayout.startRefresh();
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
    /**
     * Handler for join_room_callback. The socket emitter calls it off the main thread, so the body
     * is posted with runOnUiThread before any dialog is built.
     */
    private Emitter.Listener joinRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // args[0] is the room as JSON text, parsed into BattleRoom. getRoom() and
                    // getJoiner() must both be non-null, or building the message throws.
                    final String room = args[0].toString();
                    Loger.e("用户加入" + room);
                    BattleRoom roomInfo = JSON.parseObject(room, BattleRoom.class);
                    SimpleDialog.Builder  builder=new SimpleDialog.Builder(InviteFriendActivity.this);
                    builder.setContent(roomInfo.getRoom().getJoiner().getUsername()+"已经加入房间,是否回到房间?").setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Detaches the listener before leaving so further join events raise no
                            // new dialog while this screen closes.
                            App.getInstance().getSocket().off("join_room_callback",joinRoom);
                            removeStack(InviteFriendActivity.this);
                        }
                    }).build().show();
                }
            });
        }
    };
}
