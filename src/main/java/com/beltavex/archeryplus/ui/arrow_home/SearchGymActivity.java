/*
 * Runs a gym search screen: each edit to the search box stores the text as gymName and, when it is
 * not empty, asks the presenter to search by that name. The presenter answers through the
 * SearchGymView callbacks, where searchGymSuccess replaces the shared list in place and switches
 * between the results and the tips view. The search button, the keyboard search action, pull-down
 * refresh, load more and the pager manager's reload all re-run the search with the stored gymName.
 * Tapping a result opens the gym's detail screen by its position in that list.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.SearchGymView;
import com.beltavex.archeryplus.widget.LinearDivider;

import java.util.ArrayList;
import java.util.List;

public class SearchGymActivity extends BaseActivity implements TextWatcher, OnItemClickListener, PagerManager.OnReloadListener, SearchGymView {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Last text seen in the search box; only handSearch assigns it, and every search path reads
     * it.
     */
    private String gymName;
    /**
     * Handed to the adapter in afterCreate and only changed in place, each change followed by
     * notifyDataSetChanged.
     */
    List<GymBean> list = new ArrayList<GymBean>();
    private SearchGymAdapter adapter;
    private SearchGymPresenter searchPresenter;
    private PagerManager pagerManager;
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (TextUtils.isEmpty(gymName)) {
                showTips("关键词不能为空");
            } else {
                searchPresenter.searchGymByName(gymName);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_gym;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The pager manager gets this activity as its reload listener, so its reload reaches
        // reload() below.
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(this, root, content, this);
        // Results and errors come back to this activity through its SearchGymView methods.
        searchPresenter = new SearchGymPresenterImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchGymAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new LinearDivider(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.divider_gray)));
        // From here on, every edit of the box reaches afterTextChanged and so starts a search.
        etSearch.addTextChangedListener(this);
        initRefreshView(refreshLayout, false, true);
        setLoadListener();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only IME_NULL or IME_ACTION_SEARCH is handled, and only when a KeyEvent is
                // present. Calls with a null event return false and reach none of this branch.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
                    Loger.e("搜索");
                    // An empty keyword shows a tip instead of searching.
                    if (TextUtils.isEmpty(gymName)) {
                        showTips("关键词不能为空");
                    } else {
                        handSearch(gymName);
                    }
                    // The keyboard is hidden whether or not a search was started.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // An empty keyword makes no request. The list is shown again and the tip hidden,
                // and the refresh is stopped.
                if (!TextUtils.isEmpty(gymName)) {
                    searchPresenter.searchGymByName(gymName);
                    // The refresh indicator is stopped right after the request call, not in
                    // searchGymSuccess.
                    stopRefresh(refreshLayout);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    tips.setVisibility(View.GONE);
                    stopRefresh(refreshLayout);
                }

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Load more sends the same name search with no page value, and searchGymSuccess
                // replaces the list rather than appending to it.
                searchPresenter.searchGymByName(gymName);
                stopLoadMore(refreshLayout);
            }
        });
    }

    /**
     * For example, typing "ab" calls this twice, searching "a" and then "ab"; deleting all the
     * text empties the list and hides the tip without a request.
     */
    private void handSearch(String string) {
        gymName = string;
        if (!TextUtils.isEmpty(gymName)) {
            searchPresenter.searchGymByName(gymName);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tips.setVisibility(View.GONE);
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String string = s.toString();
        if (TextUtils.isEmpty(string)) {
            // The clear icon is shown only while the box has text.
            clear.setVisibility(View.GONE);
        } else {
            clear.setVisibility(View.VISIBLE);
        }
        this.handSearch(string);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the same list the adapter shows, so the two must stay in step.
        GymDetailActivity.go(this, list.get(position).getId());
    }

    /**
     * The error and dialog callbacks are empty, so those reports from the presenter show nothing
     * on this screen.
     */
    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int error) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void searchGymSuccess(SearchGymEntity entity) {
        // The list is cleared before the check, so a null or empty result drops the old results
        // and shows the tips view instead of the list.
        pagerManager.reset();
        list.clear();
        if (entity.getGyms() == null || entity.getGyms().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tips.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tips.setVisibility(View.GONE);
        }
        // Null is guarded on its own because addAll would throw on a null collection.
        if (entity.getGyms() != null) {
            list.addAll(entity.getGyms());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTips(String msg) {
        // Tips appear as a snackbar anchored on the recycler view.
        showSnackBar(recyclerView, msg);
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void reload() {
        // Reload passes the stored gymName without the empty check that the button and keyboard
        // paths make.
        searchPresenter.searchGymByName(gymName);
    }


    /**
     * The view binder attaches debounced listeners for these three ids that call this method.
     */
    @OnClick({R.id.back, R.id.search, R.id.clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.search:
                if (TextUtils.isEmpty(gymName)) {
                    showTips("关键词不能为空");
                } else {
                    searchPresenter.searchGymByName(gymName);
                }
                break;
            case R.id.clear:
                // Setting empty text fires afterTextChanged, which hides the clear icon and
                // empties the list through handSearch.
                etSearch.setText("");
                break;
        }
    }
}
