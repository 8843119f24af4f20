/*
 * Runs a search screen where typed text is kept in searchtitle. A search key press or the search
 * icon sends that text through handSearch to the discovery presenter, which answers with
 * searchSuccess or an error callback. Results go into list for the adapter to display, and each
 * tap callback from the adapter reads list by position to open a gym, info page or post, share a
 * post, or toggle a thumb-up. A PagerManager over root and content shows network, server or
 * empty-result pages and calls reload to repeat the search. Results from opened screens are merged
 * back into list in onActivityResult.
 */
package com.beltavex.archeryplus.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.FindsearchAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.topic.DiscoverEntity;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.Recommend;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.DiscoveryPresenter;
import com.beltavex.archeryplus.presenter.impl.DiscoverPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.gym.GymDetailActivity;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.DiscoveryLoadView;
import com.beltavex.archeryplus.view.ThumView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */

public class SearchFindActivity extends BaseActivity implements TextWatcher , FindsearchAdapter.FindsearchAdapterListenter, OnItemClickListener, PagerManager.OnReloadListener, DiscoveryLoadView, ThumView {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.et_search)
    EditText etSearch;

    private FindsearchAdapter adapter;
    private DiscoveryPresenter discoveryPresenter;
    private ThumPresenterImpl thumPresenter;
    private PagerManager pagerManager;

    /**
     * Last text seen by afterTextChanged; it is null before any edit, and handSearch skips it
     * while null or empty.
     */
    String searchtitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_search;
    }

    /**
     * Result rows handed to the adapter at creation; the methods below change this list in place
     * and then notify the adapter, and adapter callbacks index it by the same positions.
     */
    List<Recommend> list = new ArrayList<>();


    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // root and content are the containers PagerManager switches between, and passing this
        // registers reload as the retry action.
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(this,root,content,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindsearchAdapter(this, list);
        adapter.setFindsearchAdapterListenter(this);
        recyclerView.setAdapter(adapter);
        discoveryPresenter = new DiscoverPresenterImpl(this);
        thumPresenter = new ThumPresenterImpl(this);
        adapter.setOnItemClickListener(this);
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEARCH is handled, and IME_NULL only with a non-null KeyEvent; any other
                // action returns false so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                    Loger.e("搜索");
                    // An empty query does nothing, but the keyboard is still hidden and the action
                    // still counts as handled.
                    if (!TextUtils.isEmpty(searchtitle)) {
                        handSearch(searchtitle);
                    }
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        PagerManager pagerManager = new PagerManager();
        pagerManager.setUpWithContent(this,root,content,this);
    }

    private void handSearch(String key) {
        Loger.e("handSearch" + key);
        // Guards every caller (search icon, reload, result code 1), since searchtitle may be null
        // or empty at any of them.
        if (!TextUtils.isEmpty(key)) {
            discoveryPresenter.searchAll(key);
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
        String str = s.toString();
        // The clear icon is shown only while there is text to clear.
        if (TextUtils.isEmpty(str)){
            clear.setVisibility(View.GONE);
        }else{
            clear.setVisibility(View.VISIBLE);
        }
        searchtitle = str;



    }

    @Override
    public void onItemClick(int position) {
        // The adapter's plain item click and onGymClick both open the gym detail for that row.
        GymDetailActivity.go(SearchFindActivity.this,list.get(position).getGym());
    }

    @Override
    public void reload() {
        // Retries with whatever text is current, which may differ from the query that failed.
        handSearch(searchtitle);

    }
    @OnClick({R.id.back,R.id.search,R.id.clear})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                removeStack(SearchFindActivity.this);
                break;
            case R.id.search:
                handSearch(searchtitle);
                break;
            case R.id.clear:
                // Setting empty text fires afterTextChanged, which hides this icon again and
                // resets searchtitle to an empty string.
                etSearch.setText("");
                break;
            default:
                break;

        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showNetError() {

        // Network and server errors both leave the result list as it is and hand the screen to
        // PagerManager's error page, from which reload can retry.
        pagerManager.showNetworkError();

    }

    @Override
    public void showServerError(int code) {
        pagerManager.showServerError();


    }

    @Override
    public void resetPage() {

        // Called from searchSuccess before rows are shown, to return from any error or empty page
        // to the content.
        pagerManager.reset();
    }

    @Override
    public void searchSuccess(DiscoverEntity entity) {
        // Old results are cleared first, so an empty answer leaves nothing stale on screen; the
        // notify at the end runs in both branches.
        list.clear();
        if (entity.getResults()==null||entity.getResults().size()==0){
            recyclerView.setVisibility(View.GONE);
            tips.setVisibility(View.VISIBLE);
            pagerManager.showNoContent("没有搜到匹配结果,换个词试试");
        }else {
            resetPage();
            Loger.e("数据"+entity.getResults().size());
            recyclerView.setVisibility(View.VISIBLE);
            tips.setVisibility(View.GONE);
            list.addAll(entity.getResults());
            // The adapter gets the current searchtitle, which is the text at the time the answer
            // arrives, not necessarily the text that was sent.
            adapter.setSearchkey(searchtitle);

        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void searchError(int code) {
        Loger.e("searchError"+code);

    }

    @Override
    public void oninfoItemClick(int position) {
        Info info = list.get(position).getInfo();
        // Any type other than "article" keeps the default 1; for example "news" and an unknown
        // type both give 1, and "article" gives 2.
        int type = 1;
        if ("news".equals(info.getType())) {
            type = 1;
        } else if ("article".equals(info.getType())) {
            type = 2;
        }
        WebActivity.go(this, info.getUrl(), info.getId(), info.getTitle(), info.isCollected(), true, type, position, info.getId(), 0);

    }

    @Override
    public void onShareClick(final int position) {
        // position is final so the listener below can update the same row's collected flag when
        // the popup reports a collect or uncollect; the popup's own collect layout is hidden.
        SharePostPopupWindow pop = new SharePostPopupWindow(SearchFindActivity.this,list.get(position).getPost().getShare(),list.get(position).getPost().getId()
                , list.get(position).getPost().isCollected());
        pop.showCollectLayout(false);
        pop.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        pop.setOnActionListener(new SharePostPopupWindow.OnActionListener() {
            @Override
            public void collect(String postId) {
                list.get(position).getPost().setCollected(true);
            }

            @Override
            public void uncollect(String postId) {
                list.get(position).getPost().setCollected(false);
            }

            @Override
            public void report() {

            }
        });

    }

    @Override
    public void onCommentClick(int position) {
        PostDetailActivity.go(SearchFindActivity.this,list.get(position).getPost(), position, 0);
    }

    @Override
    public void onThumClick(int position) {
        Loger.e("onThumClick:" + position);
        if (AppManager.checkLogin(SearchFindActivity.this)) {
            Post post = list.get(position).getPost();

            // The post is updated at once, before the presenter answers. For example, a post not
            // yet thumbed with a count of 5 becomes thumbed with 6, and thumbUp is sent. Tapping
            // again returns it to 5 and sends unThumUp.
            boolean ismThumbup = post.isThumbuped();
            post.setThumbuped(!ismThumbup);
            int thumpupCount = post.getThumbupCount();
            if (ismThumbup) {
                thumPresenter.unThumUp(post.getId());
                post.setThumbupCount(--thumpupCount);
            } else {
                thumPresenter.thumUp(post.getId());
                post.setThumbupCount(++thumpupCount);
            }
            post.setShowAnimation(true);
            adapter.notifyItemChanged(position);
        }

    }

    @Override
    public void onHeadClick(int position) {

    }

    @Override
    public void onGymClick(int position) {
        GymDetailActivity.go(SearchFindActivity.this,list.get(position).getGym());

    }


    @Override
    public void thumpupSuccess() {

    }

    @Override
    public void thumpupError(int code) {

    }

    @Override
    public void unThumpupSuccess() {

    }

    @Override
    public void unThumpupError(int code) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Loger.e("searchactivity onActivityResult");
        // 0 is Activity.RESULT_CANCELED; with request code 0 the returned extras carry an edited
        // Post and its row position, and -1 means no position was sent.
        if (resultCode == 0) {
            if (requestCode == 0) {
                if (data != null) {
                    Post post = (Post) data.getSerializableExtra("post");
                    int position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        list.get(position).setPost(post);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }else if (resultCode==1){
            // Result code 1 discards all rows and runs the current query again.
            list.clear();
            adapter.notifyDataSetChanged();
            handSearch(searchtitle);
        }else if (resultCode==2){
            // Result code 2 with request code 0 carries the collected state of an info row,
            // written back into the Info at the given position.
            if (requestCode == 0) {
                if (data != null) {
                    boolean isCollect = data.getBooleanExtra("collected", false);
                    int position = data.getIntExtra("position", -1);
                    list.get(position).getInfo().setCollected(isCollect);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }
}
