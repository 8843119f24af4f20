/*
 * Shows a list of recent battle opponents and lets the user either invite one into a battle room
 * or open their profile. Pull-to-refresh asks the battle-user presenter for recent opponents, and
 * its success callback refills the list shared with the adapter or shows an empty page. Tapping a
 * row's add button goes through the invite presenter with the room id read from the arguments, and
 * a successful invite marks that user in the adapter. Network and server failures are shown
 * through the page manager, whose reload action restarts the refresh.
 */
package com.beltavex.archeryplus.ui.battle;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.InviteFriendAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.battle.RecentBattleUserEntity;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BattleUserPresent;
import com.beltavex.archeryplus.presenter.InviteUserPresenter;
import com.beltavex.archeryplus.presenter.impl.BattleUserPresentImpl;
import com.beltavex.archeryplus.presenter.impl.InviteUserPresenterImpl;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BattleUserView;
import com.beltavex.archeryplus.view.InviteUserLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecentBattleUserFragment extends BaseFragment implements BattleUserView, InviteUserLoadView, OnItemClickListener, InviteFriendAdapter.OnAddUserListener, PagerManager.OnReloadListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;
    private InviteFriendAdapter friendAdapter;
    /**
     * Same list instance handed to the adapter in afterBindView; getFriendSuccess clears and
     * refills it and then notifies the adapter, so rows change only that way.
     */
    List<Friend> list = new ArrayList<>();
    private BattleUserPresent battleUserPresent;
    private InviteUserPresenter inviteUserPresenter;
    private PagerManager pagerManager;
    /**
     * Room the invites are sent for, read from the "roomId" argument; it is 0 when the argument is
     * absent.
     */
    private int roomId;

    /**
     * Stores roomId in the arguments bundle so afterBindView can read it back, including after the
     * system recreates the fragment.
     */
    public static RecentBattleUserFragment getInstance(int roomId) {
        RecentBattleUserFragment f = new RecentBattleUserFragment();
        Bundle b = new Bundle();
        b.putInt("roomId", roomId);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_invite_friend;
    }

    @Override
    public void afterBindView() {
        inviteUserPresenter = new InviteUserPresenterImpl(this);
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, refreshLayout, this);
        // Expects non-null arguments, which instances built through getInstance always have.
        roomId = getArguments().getInt("roomId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(20, true, ContextCompat.getColor(getApplicationContext(), R.color.gray_line)));
        friendAdapter = new InviteFriendAdapter(getContext(), list, true);
        friendAdapter.setOnAddUserListener(this);
        recyclerView.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(this);
        // The presenter must exist before setLoadListener runs, because the refresh callback calls
        // it.
        battleUserPresent = new BattleUserPresentImpl(this);
        initRefreshView(refreshLayout, false);
        setLoadListener();
    }

    public void setLoadListener() {

        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Loading more pages is not supported, so the footer is stopped at once and never
                // stays spinning.
                stopLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                // Starts the request and then ends the refresh animation right away; the result
                // arrives later through getFriendSuccess or one of the error callbacks.
                battleUserPresent.getRecentBattleUser();
                stopRefresh(refreshLayout);
            }
        });
    }

    @Override
    public void getFriendSuccess(RecentBattleUserEntity recentBattleUserEntity) {
        pagerManager.reset();
        // Replaces the rows rather than appending; a null or empty opponent list leaves the list
        // empty and shows the no-content image and message.
        list.clear();
        if (recentBattleUserEntity.getRecentOpponents() != null) {
            list.addAll(recentBattleUserEntity.getRecentOpponents());
        }
        if (list.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent(R.mipmap.page_no_friend, "暂无好友");
        }
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFriendError(int code) {

    }

    @Override
    public void inviteUserSuccess(int position, String userId) {
        // Marks the invited user by id, then redraws only the row at position.
        friendAdapter.changeStatus(userId, true);
        friendAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending requests of both presenters so that no callback touches views after
        // they are unbound.
        inviteUserPresenter.cancleAll();
        battleUserPresent.cancleAll();
    }

    @Override
    public void inviteUserError(int code) {
        ToasUtil.showCenterToast("系统异常，请重试");
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String content) {
        showSnackBar(recyclerView, content);
    }

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int code) {
        pagerManager.showServerError();
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void onItemClick(int position) {
        // Opens the profile only for a non-null entry with a non-empty user id; otherwise it shows
        // a toast.
        if (list.get(position) != null && !TextUtils.isEmpty(list.get(position).getUserId())) {
            FriendInfoActivity.go(getContext(), list.get(position).getUserId());
        } else {
            ToasUtil.showToast(getApplicationContext(), "没有用户id");
        }
    }

    @Override
    public void addUser(int position, Friend friend) {
        // Passes the row position along so that inviteUserSuccess can redraw that row.
        inviteUserPresenter.inviteUser(position, friend.getUserId(), roomId);
    }

    @Override
    public void reload() {
        // Reload from an error page triggers the refresh view's refresh, the same path a user pull
        // takes.
        refreshLayout.startRefresh();
    }
}
