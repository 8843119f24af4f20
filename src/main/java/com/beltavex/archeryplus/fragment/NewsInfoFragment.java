/*
 * Shows one category of articles, chosen by the type argument, in pages of 10 fetched through
 * ArticalPresenter, and reports success and failure to the hosting NewsActivity by this tab's
 * position. Loading starts in lazyLoad, which sets up the refresh layout and starts a refresh.
 * onRefresh asks for page 0, and onLoadMore asks for the next page unless isAll shows the last
 * page was short. getArticalSuccess replaces the list on page 0 and appends on later pages, and
 * reload asks again for the current page from the error view.
 */
package com.beltavex.archeryplus.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.NewInfoAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.event.ClickEvent;
import com.beltavex.archeryplus.entity.home.Artical;
import com.beltavex.archeryplus.entity.home.ArticalBean;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.ArticalPresenter;
import com.beltavex.archeryplus.presenter.impl.ArticalPresenterImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.drygoods.NewsActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ArticalView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsInfoFragment extends LazyFragment implements OnItemClickListener, ArticalView, PagerManager.OnReloadListener {
    private NewsActivity activity;
    NewInfoAdapter adapter;
    List<Artical> list = new ArrayList<>();

    private ArticalPresenter articalPresenter;
    private String type;
    private int position;

    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * The arguments go into a Bundle so they survive when the fragment is re-created; onCreate
     * reads them back.
     */
    public static NewsInfoFragment getInstance(String type, int position) {
        NewsInfoFragment fragment = new NewsInfoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_news_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a NewsActivity, which
        // getArticalSuccess and showErrorPage rely on.
        activity = (NewsActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // Without arguments, type stays null and position stays 0.
        if (bundle != null) {
            type = bundle.getString("type");
            position = bundle.getInt("position");
        }
    }

    @Override
    protected void lazyLoad() {
        // There is no hasLoad check, so each call while prepared and visible sets up the listener
        // again and starts another refresh.
        if (!isPrepared || !isVisible) {
            return;
        }
        initRefreshView(refreshLayout, true, false);
        setLoadListener();
        refreshLayout.startRefresh();
    }

    @Override
    public void afterBindView() {
        // Registers this fragment as the reload listener for the error page that PagerManager sets
        // up around content.
        new PagerManager().setUpWithContent(getContext(), root, content, this);
        adapter = new NewInfoAdapter(getContext(), list);
        articalPresenter = new ArticalPresenterImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    private int pageStart = 0;

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                if (!isAll) {
                    // Pre-increment: after a refresh at page 0, the first load-more asks for page
                    // 1 with a page size of 10.
                    articalPresenter.getArtical(type, 10, ++pageStart);
                } else {
                    stopLoadMore(refreshLayout);
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageStart = 0;
                articalPresenter.getArtical(type, 10, pageStart);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        Artical artical = list.get(position);
        switch (artical.getType()) {
            case "娱乐":
                break;
            case "干货":
                break;
            case "赛事":
                break;
            default:
                break;
        }
        // Raises the click count locally and redraws the row before opening the article in
        // WebActivity.
        artical.setClicks(artical.getClicks() + 1);
        adapter.notifyItemChanged(position);
        WebActivity.go(getContext(), artical.getUrl(), artical.getId(), artical.getTitle(),artical.getSummary(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickEvent event) {
        refreshLayout.startRefresh();
    }

    private boolean isAll = false;

    @Override
    public void getArticalSuccess(ArticalBean bean) {
        stopLoadMore(refreshLayout);
        stopRefresh(refreshLayout);

        // Tells the host activity that this tab, identified by its position, has loaded.
        activity.reset(position);

        Loger.e(type + "  " + JSON.toJSONString(bean));

        // Page 0 means a refresh, so old articles are dropped; later pages append.
        if (pageStart == 0) {
            list.clear();
        }

        list.addAll(bean.getArticles());
        // A short page marks the end: 10 articles leave isAll false, while 7 set it true, after
        // which the next load-more only stops the footer.
        if (bean.getArticles().size() != 10) {
            isAll = true;
        } else {
            isAll = false;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorPage() {
        activity.showErrorPage(position);
    }

    @Override
    public void showTips(String msg) {
        showSnackBar(recyclerView, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        // Retries with the current pageStart, so a failed page 3 is requested again instead of the
        // feed starting over.
        articalPresenter.getArtical(type, 10, pageStart);
    }
}
