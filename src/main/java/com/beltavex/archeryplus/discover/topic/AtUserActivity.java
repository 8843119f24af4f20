/*
 * Lets the user pick one friend from their friend list and returns that friend to the calling
 * screen. afterCreate asks the presenter for the friends and sets up an alphabet-indexed list, and
 * getFriendSuccess fills the shared list, the adapter and the search fragment from the reply.
 * Typing in the search box shows the search fragment after a one-second pause. Tapping a friend
 * puts it in the result under the "friend" key with RESULT_OK and closes the screen. Cancel also
 * returns RESULT_OK, but with an empty Friend under that key.
 */
package com.beltavex.archeryplus.discover.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.SelectFriendAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.friend.FriendEntity;
import com.beltavex.archeryplus.fragment.friend.SearchFriendFragment;
import com.beltavex.archeryplus.presenter.FriendListPresenter;
import com.beltavex.archeryplus.presenter.impl.FriendListPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.FriendListLoadView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class AtUserActivity extends BaseActivity implements FriendListLoadView {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.index_layout)
    IndexableLayout indexLayout;
    /**
     * Alphabet-indexed adapter for the friend rows. Its content-click listener is set in
     * setListener.
     */
    private SelectFriendAdapter adapter;
    @BindView(R.id.cancel)
    TextView cancel;
    private FriendListPresenter friendListPresenter;
    /**
     * Holds the friends from the last successful load. The content-click handler indexes into it,
     * and the search fragment receives it.
     */
    List<Friend> list = new ArrayList<>();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    private PagerManager pagerManager;
    /**
     * Found in the layout by initSearch and hidden there. It is shown when friends arrive or when
     * the search text is not empty.
     */
    protected SearchFriendFragment mSearchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_location2;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Sets the title and search hint in code and hides the complete button, because a single
        // tap on a friend already finishes the screen.
        title.setText("我的好友");
        editText.setHint("搜索好友");
        complete.setVisibility(View.GONE);
        friendListPresenter = new FriendListPresenterImpl(this);
        friendListPresenter.getFriend();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel still reports RESULT_OK, carrying an empty Friend under "friend", so
                // callers must tell that empty object apart from a real choice.
                Intent data = new Intent();
                data.putExtra("friend", new Friend());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        pagerManager = new PagerManager();
        // Reload just asks the presenter for the whole friend list again.
        pagerManager.setUpWithContent(AtUserActivity.this, root, indexLayout, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                friendListPresenter.getFriend();
            }
        });
        indexLayout.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectFriendAdapter(this);
        indexLayout.setAdapter(adapter);
        setListener();
        indexLayout.setCompareMode(0);
        //字符悬浮在中间
        indexLayout.setOverlayStyle_Center();
        initSearch();
    }

    @Override
    public void showTips(String tips) {
        // Shows the message as a snackbar anchored on the title view.
        showSnackBar(title, tips);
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

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int code) {
        pagerManager.showServerError();
    }

    @Override
    public void getFriendSuccess(FriendEntity entity) {
        // Clears the list first so each reload replaces the previous friends instead of adding to
        // them.
        list.clear();
        if (entity.getFriends() != null) {
            list.addAll(entity.getFriends());
        }
        if (list.size() > 0) {
            pagerManager.reset();
        } else {
            // An empty or null friend list shows the no-friend image and text instead of the index
            // list.
            pagerManager.showNoContent(R.mipmap.page_no_friend, getResources().getString(R.string.no_friend));
        }

        // The search fragment receives the same list instance and is shown before the index layout
        // is filled.
        mSearchFragment.bindDatas(list);
        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();

        initIndexAbleLayout();
    }


    @Override
    public void getFriendError(int code) {

    }

    private void initIndexAbleLayout() {
        // The adapter builds its index from list, and onFinished runs once that work is done. It
        // then hands the same list to the search fragment again.
        adapter.setDatas(list, new IndexableAdapter.IndexCallback<Friend>() {
            @Override
            public void onFinished(List<EntityWrapper<Friend>> datas) {
                mSearchFragment.bindDatas(list);
            }
        });
    }

    /**
     * Package-private callback type with a single method taking a name.
     */
    interface getAtFriend {
        void getAtFriend(String name);
    }

    private void setListener() {
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<Friend>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, Friend entity) {
                Intent intent = new Intent();
                // originalPosition indexes the list given to setDatas, while currentPosition is
                // the row after index sorting. list.get(originalPosition) therefore returns the
                // friend that was tapped.
                intent.putExtra("friend", list.get(originalPosition));
                setResult(RESULT_OK, intent);
                // Closes this screen through removeStack after the result has been set.
                removeStack(AtUserActivity.this);
            }
        });
        // Clicks on index title rows are accepted but do nothing.
        adapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View v, int currentPosition, String indexTitle) {

            }
        });
    }

    /**
     * Shows the search fragment while the search text is not empty, hides it otherwise.
     */
    private void initSearch() {
        mSearchFragment = (SearchFriendFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        // The search fragment starts hidden.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();

        // RxTextView emits the current text on subscribe and then again on each change. debounce
        // waits until typing has paused for one second, so typing "ab" quickly yields a single
        // "ab". skip(1) drops the first debounced value, and observeOn moves delivery to the main
        // thread, where the fragment transactions must run.
        RxTextView.textChanges(editText)
                .debounce(1, TimeUnit.SECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CharSequence s) {

                        // Non-empty text shows the fragment and runs the search. Clearing the text
                        // hides it again.
                        if (s.toString().length() > 0) {
                            getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                            mSearchFragment.searchUser(s.toString());
                        } else {
                            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
