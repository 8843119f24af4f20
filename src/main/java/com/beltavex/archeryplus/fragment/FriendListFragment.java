/*
 * Shows the current user's friends in a vertical list. afterBindView builds the adapter over
 * friendList and asks FriendListPresenter for friends. getFriendSuccess replaces the list contents
 * and refreshes the adapter. The load dialog is shown and dismissed through BaseFragment's
 * loadDialog. The error and tip callbacks have empty bodies.
 */
package com.beltavex.archeryplus.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.FriendAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.friend.FriendEntity;
import com.beltavex.archeryplus.presenter.FriendListPresenter;
import com.beltavex.archeryplus.presenter.impl.FriendListPresenterImpl;
import com.beltavex.archeryplus.view.FriendListLoadView;

import java.util.ArrayList;
import java.util.List;

public class FriendListFragment extends BaseFragment implements FriendListLoadView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add_friend)
    ImageView addFriend;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private FriendListPresenter friendListPresenter;
    /**
     * Filled in place by getFriendSuccess after being passed to FriendAdapter's constructor.
     */
    private List<Friend> friendList = new ArrayList<>();
    private FriendAdapter friendAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_friend;
    }

    @Override
    public void afterBindView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        friendAdapter = new FriendAdapter(getContext(), friendList, 0);
        recyclerView.setAdapter(friendAdapter);
        friendListPresenter = new FriendListPresenterImpl(this);
        // The request starts only after the adapter is attached, so a result always has an adapter
        // to notify.
        friendListPresenter.getFriend();
    }

    @Override
    public void getFriendSuccess(FriendEntity entity) {
        friendList.clear();
        // A null friends list leaves the list empty instead of keeping old entries.
        if (entity.getFriends() != null) {
            friendList.addAll(entity.getFriends());
        }
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFriendError(int errorCode) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showDialog() {
        // loadDialog comes from BaseFragment and must be set before the presenter calls this.
        loadDialog.show();
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errorCode) {

    }

    @Override
    public void showTips(String msg) {

    }
}
