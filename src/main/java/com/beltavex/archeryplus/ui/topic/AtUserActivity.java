/*
 * Lets the user pick one friend to mention and hands that friend back to the caller as the
 * activity result. afterCreate adapts the layout's title, hint and buttons, then asks a
 * FriendListPresenter for the friend list using the cached login's access token. getFriendSuccess
 * refills list, which backs both the adapter and the click lookups, and has PagerManager show
 * either the list or a no-friend message. Tapping a row and tapping cancel both finish with
 * RESULT_OK and a "friend" extra.
 */
package com.beltavex.archeryplus.ui.topic;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.SelectFriendAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.friend.FriendEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.FriendListPresenter;
import com.beltavex.archeryplus.presenter.impl.FriendListPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.FriendListLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择@好友
 */
public class AtUserActivity extends BaseActivity implements OnItemClickListener, FriendListLoadView {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.recyalerview)
    RecyclerView recyclerView;
    private FriendListPresenter friendListPresenter;

    private SelectFriendAdapter selectFriendAdapter;
    @BindView(R.id.complete)
    TextView complete;

    @BindView(R.id.cancel)
    TextView cancel;
    List<Friend> list=new ArrayList<>();

    private PagerManager pagerManager;


    @Override
    protected int getLayoutId() {
        // afterCreate adapts this layout by retitling it, setting the search hint and hiding the
        // complete button.
        return R.layout.activity_near_location;
    }


    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        title.setText("我的好友");
        editText.setHint("搜索好友");
        complete.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectFriendAdapter=new SelectFriendAdapter(this,list);
        recyclerView.setAdapter(selectFriendAdapter);
        selectFriendAdapter.setOnItemClickListener(this);
        friendListPresenter=new FriendListPresenterImpl(this);
        // Assumes a login is cached, since getAccessToken is called on DemoCache's login bean
        // without a null check.
        friendListPresenter.getFriend(DemoCache.getLoginBean().getAccessToken());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                Friend friend=new Friend();
                // Cancel still returns RESULT_OK, with a freshly constructed Friend in place of a
                // chosen one.
                intent.putExtra("friend",friend);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        pagerManager = new PagerManager();
        // recyclerView is the content PagerManager swaps with its state views; reload repeats the
        // same token request.
        pagerManager.setUpWithContent(this, root, recyclerView, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                friendListPresenter.getFriend(DemoCache.getLoginBean().getAccessToken());
            }
        });
    }

    @Override
    public void getFriendSuccess(FriendEntity friendEntity) {
        // Each response replaces the whole list; a null friends field leaves it empty and leads to
        // the no-friend message.
        list.clear();
        if (friendEntity.getFriends()!=null){
            list.addAll(friendEntity.getFriends());
        }
        selectFriendAdapter.notifyDataSetChanged();

        if (list.size()>0){
            pagerManager.reset();
        }else {
            pagerManager.showNoFriend(getResources().getString(R.string.no_friend));
        }
    }

    /**
     * This callback leaves the screen unchanged.
     */
    @Override
    public void getFriendError(int code) {

    }

    @Override
    public void showTips(String msg) {
        showSnackBar(title,msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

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

    @Override
    public void onItemClick(int position) {
        Intent intent=new Intent();
        // The Friend object itself goes into the intent, which compiles only because Friend is
        // Serializable or Parcelable.
        intent.putExtra("friend",list.get(position));
        setResult(RESULT_OK,intent);
        finish();
    }
}
