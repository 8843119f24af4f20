/*
 * Runs a gym search screen. Every change to the search box's text starts a presenter search. The
 * presenter reports back through searchGymSuccess, which refills the shared list and switches
 * between the result list and an empty-result tip. handSearch stores the current keyword in
 * gymName. The search button, the keyboard search action, pull-to-refresh, load-more and
 * PagerManager reloads all reuse that keyword. Tapping a result opens its detail screen. Clearing
 * the box empties the list without calling the presenter.
 */
package com.beltavex.archeryplus.discover.gym;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.SearchGymAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.entity.gym.SearchGymEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.SearchGymPresenter;
import com.beltavex.archeryplus.presenter.impl.SearchGymPresenterImpl;
import com.beltavex.archeryplus.ui.gym.GymDetailActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.SearchGymView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchGymActivity extends BaseActivity implements SearchGymView, OnItemClickListener, PagerManager.OnReloadListener, TextWatcher {
    private SearchGymAdapter adapter;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.et_search)
    EditText etSearch;
    private String gymName;
    private PagerManager pagerManager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.search)
    ImageView search;
    private SearchGymPresenter searchPresenter;
    @BindView(R.id.tips)
    TextView tips;
    /**
     * searchGymSuccess and handSearch clear and refill this same instance and then notify the
     * adapter; onItemClick reads from it by position.
     */
    List<GymBean> list = new ArrayList<>();
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (TextUtils.isEmpty(SearchGymActivity.this.gymName)) {
                SearchGymActivity.this.showTips("关键词不能为空");
            } else {
                SearchGymActivity.this.searchPresenter.searchGymByName(SearchGymActivity.this.gymName);
            }
        }
    };

    @Override
    public void dismissDialog() {
    }

    @Override
    public void resetPage() {
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        this.pagerManager = new PagerManager();
        // Passing this activity as PagerManager's reload listener routes its reload requests to
        // reload(), which uses the current keyword.
        this.pagerManager.setUpWithContent(this, this.root, this.content, this);
        this.searchPresenter = new SearchGymPresenterImpl(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new SearchGymAdapter(this, this.list);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
        this.recyclerView.addItemDecoration(new BottomSpaceDecoration(15, true, ContextCompat.getColor(this, R.color.gray_line)));
        this.etSearch.addTextChangedListener(this);
        initRefreshView(this.refreshLayout, false, true);
        setLoadListener();
        this.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Handles only IME_NULL and IME_ACTION_SEARCH and only when a key event is present; anything
                // else goes to the default handling.
                if ((i != EditorInfo.IME_NULL && i != EditorInfo.IME_ACTION_SEARCH) || keyEvent == null) {
                    return false;
                }
                Loger.e("搜索");
                // Uses the keyword that afterTextChanged stored rather than reading the field's
                // text again.
                if (TextUtils.isEmpty(SearchGymActivity.this.gymName)) {
                    SearchGymActivity.this.showTips("关键词不能为空");
                } else {
                    SearchGymActivity.this.handSearch(SearchGymActivity.this.gymName);
                }
                ((InputMethodManager) SearchGymActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 0);
                return true;
            }
        });
    }

    public void setLoadListener() {
        this.refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // With a keyword, pull-down runs the search again and stops the refresh animation
                // as soon as the request call returns. With no keyword, it only shows the list
                // again and hides the tip.
                if (!TextUtils.isEmpty(SearchGymActivity.this.gymName)) {
                    SearchGymActivity.this.searchPresenter.searchGymByName(SearchGymActivity.this.gymName);
                    SearchGymActivity.this.stopRefresh(SearchGymActivity.this.refreshLayout);
                    return;
                }
                SearchGymActivity.this.recyclerView.setVisibility(View.VISIBLE);
                SearchGymActivity.this.tips.setVisibility(View.GONE);
                SearchGymActivity.this.stopRefresh(SearchGymActivity.this.refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Load-more sends the same search with the current keyword and no page argument.
                // searchGymSuccess clears the list first, so the results replace the list rather
                // than adding to it.
                SearchGymActivity.this.searchPresenter.searchGymByName(SearchGymActivity.this.gymName);
                SearchGymActivity.this.stopLoadMore(SearchGymActivity.this.refreshLayout);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_gym;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit reaches handSearch, including the one made by the clear button, so each
        // keystroke sends a search while the text is non-empty.
        String gymName = s.toString();
        if (TextUtils.isEmpty(gymName)) {
            // The clear button is shown only while the box contains text.
            this.clear.setVisibility(View.GONE);
        } else {
            this.clear.setVisibility(View.VISIBLE);
        }
        handSearch(gymName);
    }

    private void handSearch(String gymName) {
        // The keyword is stored before the empty check, so later refresh, load-more and reload
        // calls also see a cleared keyword.
        this.gymName = gymName;
        if (!TextUtils.isEmpty(gymName)) {
            this.searchPresenter.searchGymByName(this.gymName);
            return;
        }
        // For an empty keyword, the list is emptied locally and the tip is hidden, leaving an
        // empty list on screen instead of the no-results tip.
        this.recyclerView.setVisibility(View.VISIBLE);
        this.tips.setVisibility(View.GONE);
        this.list.clear();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void onItemClick(int position) {
        // The click position is used directly as the index into list.
        GymDetailActivity.go(this, this.list.get(position));
    }

    @Override
    public void searchGymSuccess(SearchGymEntity searchGymEntity) {
        this.pagerManager.reset();
        this.list.clear();
        // A null or empty gyms list hides the list and shows the tip. For example, zero results
        // leave the list cleared and the tip visible.
        if (searchGymEntity.getGyms() == null || searchGymEntity.getGyms().size() == 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.tips.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.tips.setVisibility(View.GONE);
        }
        // Null needs its own check because ArrayList.addAll throws on a null collection.
        if (searchGymEntity.getGyms() != null) {
            this.list.addAll(searchGymEntity.getGyms());
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showTips(String msg) {
        showSnackBar(this.recyclerView, msg);
    }

    @Override
    public void reload() {
        // Runs the search again with the last stored keyword, with no empty check.
        this.searchPresenter.searchGymByName(this.gymName);
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showServerError(int code) {
    }

    @OnClick({R.id.back, R.id.clear, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                return;
            case R.id.clear:
                // Setting empty text fires afterTextChanged, which hides the clear button and
                // empties the list through handSearch.
                this.etSearch.setText("");
                return;
            case R.id.search:
                // Checks the keyword stored by handSearch, which follows every text change, so it
                // matches the box's contents.
                if (TextUtils.isEmpty(this.gymName)) {
                    showTips("关键词不能为空");
                    return;
                } else {
                    this.searchPresenter.searchGymByName(this.gymName);
                    return;
                }
            default:
                return;
        }
    }
}
