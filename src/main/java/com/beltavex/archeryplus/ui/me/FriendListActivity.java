/*
 * Shows one of three lists in a single RecyclerView, chosen by tab: friends, followees and fans.
 * Each list has its own backing list, adapter and presenter. Choosing a tab puts its adapter on
 * the view and asks its presenter to reload, and each success callback refills and notifies only
 * its own list. The friends list loads on create; the other two load only when their tab is
 * chosen.
 */
package com.beltavex.archeryplus.ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.FansAdapter;
import com.beltavex.archeryplus.adapter.info.FocusAdapter;
import com.beltavex.archeryplus.adapter.info.FriendAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.fans.Fans;
import com.beltavex.archeryplus.entity.fans.FansEntity;
import com.beltavex.archeryplus.entity.focus.Focus;
import com.beltavex.archeryplus.entity.focus.FocusEntity;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.friend.FriendEntity;
import com.beltavex.archeryplus.presenter.FansListPresenter;
import com.beltavex.archeryplus.presenter.FocusListPresenter;
import com.beltavex.archeryplus.presenter.FriendListPresenter;
import com.beltavex.archeryplus.presenter.impl.FansListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FocusListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendListPresenterImpl;
import com.beltavex.archeryplus.view.FansListLoadView;
import com.beltavex.archeryplus.view.FocusListLoadView;
import com.beltavex.archeryplus.view.FriendListLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的好友: my friends, the users I follow and my fans, one tab each; the plus opens the user
 * search to add friends.
 */
public class FriendListActivity extends BaseActivity implements FriendListLoadView, FocusListLoadView, FansListLoadView {

    /**
     * Kept as a field because the tab listener swaps the adapter on it after afterCreate returns.
     */
    private RecyclerView recyclerView;
    private final List<Friend> friendList = new ArrayList<>();
    private final List<Focus> focusList = new ArrayList<>();
    private final List<Fans> fansList = new ArrayList<>();
    private FriendAdapter friendAdapter;
    private FocusAdapter focusAdapter;
    private FansAdapter fansAdapter;
    private FriendListPresenter friendListPresenter;
    private FocusListPresenter focusListPresenter;
    private FansListPresenter fansListPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = new FriendAdapter(this, friendList, 0);
        focusAdapter = new FocusAdapter(this, focusList, 1);
        fansAdapter = new FansAdapter(this, fansList);
        // Starts on the friends adapter to match tab 0, which is the selected tab once the tabs
        // are added.
        recyclerView.setAdapter(friendAdapter);

        friendListPresenter = new FriendListPresenterImpl(this);
        focusListPresenter = new FocusListPresenterImpl(this);
        fansListPresenter = new FansListPresenterImpl(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(FriendListActivity.this);
            }
        });
        findViewById(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launcher(AddFriendActivity.class);
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The order of these three addTab calls fixes the positions 0, 1 and 2 that the switch
        // below relies on.
        tabLayout.addTab(tabLayout.newTab().setText("好友"));
        tabLayout.addTab(tabLayout.newTab().setText("关注"));
        tabLayout.addTab(tabLayout.newTab().setText("粉丝"));
        // Adding the first tab to an empty TabLayout selects it before this listener exists, so no
        // onTabSelected fires for tab 0 at start; that is why getFriend is called directly at the
        // end of afterCreate.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection asks the server again, so returning to a tab refreshes it;
                // tapping the tab already shown goes to the empty onTabReselected and reloads
                // nothing.
                switch (tab.getPosition()) {
                    case 0:
                        // The adapter is swapped before the request, and each callback updates its
                        // own list whichever is shown; for example, a friends reply that lands
                        // after switching to fans refills friendList, and it appears when tab 0 is
                        // chosen again.
                        recyclerView.setAdapter(friendAdapter);
                        friendListPresenter.getFriend();
                        break;
                    case 1:
                        recyclerView.setAdapter(focusAdapter);
                        focusListPresenter.getFocusList();
                        break;
                    case 2:
                        recyclerView.setAdapter(fansAdapter);
                        fansListPresenter.getFans();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        friendListPresenter.getFriend();
    }

    @Override
    public void getFriendSuccess(FriendEntity entity) {
        // Clearing first makes each load replace the earlier rows; a null friends list leaves the
        // tab empty rather than stale.
        friendList.clear();
        if (entity.getFriends() != null) {
            friendList.addAll(entity.getFriends());
        }
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFriendError(int code) {
        showToast("获取好友失败");
    }

    @Override
    public void getFocusSuccess(FocusEntity focusEntity) {
        focusList.clear();
        if (focusEntity.getFollowees() != null) {
            focusList.addAll(focusEntity.getFollowees());
        }
        focusAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFocusError(int code) {
        showToast("获取关注失败");
    }

    @Override
    public void getFansSuccess(FansEntity fansEntity) {
        fansList.clear();
        if (fansEntity.getFollowers() != null) {
            fansList.addAll(fansEntity.getFollowers());
        }
        fansAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFansError(int code) {
        showToast("获取粉丝失败");
    }

    @Override
    public void showErrorPage() {
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showServerError(int code) {
    }

    @Override
    public void showNetError() {
        showToast("网络错误");
    }

    @Override
    public void resetPage() {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
