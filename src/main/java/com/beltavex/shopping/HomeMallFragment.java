/*
 * Shows the mall home: a list of medal items above a two-column grid of goods, fed by two
 * presenters. load() resets paging and requests both lists. Pull-to-refresh repeats load(), and
 * load-more asks for the page stored in pageStart. getGoodsSuccess replaces the list on page 0,
 * appends on later pages and advances pageStart. The error callbacks stop both refresh indicators.
 * Tapping a goods item routes to the detail screen with its id.
 */
package com.beltavex.shopping;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.shop.Goods;
import com.beltavex.archeryplus.entity.shop.GoodsEntity;
import com.beltavex.archeryplus.entity.shop.GoodsMedal;
import com.beltavex.archeryplus.entity.shop.GoodsMedalEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.impl.GoodsMedalPresentImpl;
import com.beltavex.archeryplus.presenter.impl.GoodsPresentImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.GoodsLoadView;
import com.beltavex.archeryplus.view.GoodsMedalLoadView;
import com.beltavex.shopping.adapter.MallAdapter;
import com.beltavex.shopping.adapter.MallMedalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城首页: 各赛季的勋章商品, 下面是商品列表 (上拉加载更多). 点商品进商品详情.
 */
public class HomeMallFragment extends BaseFragment implements GoodsLoadView, GoodsMedalLoadView {

    /**
     * Number of items requested per page.
     */
    private static final int PAGE_SIZE = 20;

    private XRefreshView refreshView;
    private TextView empty;
    private List<Goods> goodsList = new ArrayList<>();
    private List<GoodsMedal> medalList = new ArrayList<>();
    private MallAdapter mallAdapter;
    private MallMedalAdapter medalAdapter;
    private GoodsPresentImpl goodsPresent;
    private GoodsMedalPresentImpl goodsMedalPresent;
    /**
     * Index of the next page to request; 0 means the first page.
     */
    private int pageStart = 0;

    @Override
    public int getLayout() {
        return R.layout.fragment_home_mall;
    }

    @Override
    public void afterBindView() {
        refreshView = mView.findViewById(R.id.refresh_layout);
        empty = mView.findViewById(R.id.empty);
        RecyclerView medalView = mView.findViewById(R.id.recycler_view_medal);
        RecyclerView goodsView = mView.findViewById(R.id.recycler_view);
        medalView.setLayoutManager(new LinearLayoutManager(getContext()));
        medalAdapter = new MallMedalAdapter(getContext(), medalList);
        medalView.setAdapter(medalAdapter);
        // Goods show two per row.
        goodsView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mallAdapter = new MallAdapter(getContext(), goodsList);
        goodsView.setAdapter(mallAdapter);
        mallAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the route GoodsDetailActivity registers, passing the item id under
                // "goodsId", the key that screen reads.
                ARouter.getInstance().build("/shop/goods/detail")
                        .withString("goodsId", goodsList.get(position).getId())
                        .navigation(getContext());
            }
        });
        goodsPresent = new GoodsPresentImpl(this);
        goodsMedalPresent = new GoodsMedalPresentImpl(this);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down reloads both medals and goods from page 0.
                load();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Requests the page after the last one received.
                goodsPresent.getGoodsList("", pageStart, PAGE_SIZE);
            }
        });
        initRefreshView(refreshView, true);
        load();
    }

    private void load() {
        pageStart = 0;
        // Medal items are fetched with the "热门" argument.
        goodsMedalPresent.getGoodsMedal("热门");
        goodsPresent.getGoodsList("", pageStart, PAGE_SIZE);
    }

    @Override
    public void getGoodsSuccess(int start, GoodsEntity goodsEntity) {
        stopRefresh(refreshView);
        stopLoadMore(refreshView);
        // Page 0 replaces the list; later pages append to it.
        if (start == 0) {
            goodsList.clear();
        }
        List<Goods> goods = goodsEntity.getGoods();
        if (goods != null) {
            goodsList.addAll(goods);
            // The next request uses start + 1: page 0 sets it to 1, and a load-more of page 1 sets
            // it to 2. If the response has no goods list, pageStart stays the same and that page
            // is asked for again.
            pageStart = start + 1;
        }
        mallAdapter.notifyDataSetChanged();
        // The empty notice shows only when both goods and medals are empty.
        empty.setVisibility(goodsList.isEmpty() && medalList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getGoodsMedalSuccess(GoodsMedalEntity goodsMedalEntity) {
        // Medals are replaced on every response rather than paged.
        medalList.clear();
        if (goodsMedalEntity.getGoods() != null) {
            medalList.addAll(goodsMedalEntity.getGoods());
        }
        medalAdapter.notifyDataSetChanged();
    }

    @Override
    public void showServerError(int code) {
        // Both indicators are stopped because either a refresh or a load-more may have been
        // running.
        stopRefresh(refreshView);
        stopLoadMore(refreshView);
        ToasUtil.showCenterToast("服务器异常，请重试!");
    }

    @Override
    public void showNetError() {
        stopRefresh(refreshView);
        stopLoadMore(refreshView);
        ToasUtil.showCenterToast("网络异常，请检查网络!");
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}
