/*
 * Searches users for the trimmed text in the search box, started by the button or the keyboard's
 * search action, and lists the results. Tapping a row asks for confirmation in a BaseDialog and,
 * on confirm, sends a friend request for that user's id. The list is shared with AddFriendAdapter
 * and replaced in place by each search result. Search and friend requests go through separate
 * presenters that both report back to this activity.
 */
package com.beltavex.archeryplus.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.AddFriendAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.friend.SearchEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.FriendPresenter;
import com.beltavex.archeryplus.presenter.SearchPresenter;
import com.beltavex.archeryplus.presenter.impl.FriendPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SearchPresenterImpl;
import com.beltavex.archeryplus.view.FriendLoadView;
import com.beltavex.archeryplus.view.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友: search users by name, tap one to send a friend request.
 */
public class AddFriendActivity extends BaseActivity implements SearchView, FriendLoadView, OnItemClickListener {

    /**
     * Passed with offset 0 on every search; no later page is requested here.
     */
    private static final int PAGE_SIZE = 20;

    private EditText search;
    private TextView tips;
    /**
     * AddFriendAdapter shows this same list, so onItemClick positions index straight into it.
     */
    private final List<Friend> list = new ArrayList<>();
    private AddFriendAdapter adapter;
    private SearchPresenter searchPresenter;
    private FriendPresenter friendPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        search = (EditText) findViewById(R.id.search);
        tips = (TextView) findViewById(R.id.tips);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddFriendAdapter(this, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        searchPresenter = new SearchPresenterImpl(this);
        friendPresenter = new FriendPresenterImpl(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(AddFriendActivity.this);
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        // Lets the keyboard's search key run the same search as the button.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void doSearch() {
        // Trimming makes input of only spaces count as empty, so it shows a toast and sends no
        // request.
        String key = search.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            showToast("请输入用户名");
            return;
        }
        // Each search sends PAGE_SIZE and 0 with the key; searchSuccess then replaces the list
        // instead of appending to it.
        searchPresenter.searchUser(PAGE_SIZE, 0, key);
    }

    @Override
    public void searchSuccess(SearchEntity searchEntity) {
        // Clearing first drops earlier results; a null user list leaves the list empty and shows
        // the tips view.
        list.clear();
        if (searchEntity.getUsers() != null) {
            list.addAll(searchEntity.getUsers());
        }
        adapter.notifyDataSetChanged();
        // tips is shown only when the search found nobody.
        tips.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        // Declared final so the dialog's confirm callback can use the tapped user after this
        // method returns.
        final Friend friend = list.get(position);
        BaseDialog dialog = new BaseDialog(this);
        dialog.setContent("添加" + friend.getUsername() + "为好友?").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The request is sent only on confirm; closing the dialog any other way sends
                // nothing.
                friendPresenter.addFriend(friend.getUserId());
            }
        });
        dialog.show();
    }

    @Override
    public void addFriendSuccess() {
        // Reports only that the request was sent.
        showToast("好友请求已发送");
    }

    /**
     * Required by FriendLoadView but unused here, since this screen never agrees to or deletes
     * friends.
     */
    @Override
    public void agreeFriendSuccess() {
    }

    @Override
    public void deleteFriendSuccess() {
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
