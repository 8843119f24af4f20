/*
 * Shows a paged list of shop orders and lets the user open, cancel, confirm, pay for or rebuy each
 * one. Pages come from the list presenter, whose success and error callbacks merge results into
 * the shared orderList and step pageStart back when a load-more fails or returns nothing. Order
 * actions go through the control presenter, whose callbacks rewrite one item's status in place.
 * Detail screens are opened with request code 200 and return a position and status, which
 * onActivityResult writes back the same way. The adapter reads orderList directly, so each change
 * is followed by a notify call.
 */
package com.beltavex.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.shop.GoodsOrder;
import com.beltavex.archeryplus.entity.shop.OrderEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.OrderControlPresent;
import com.beltavex.archeryplus.presenter.OrderListPresent;
import com.beltavex.archeryplus.presenter.impl.OrderControlPresentImpl;
import com.beltavex.archeryplus.presenter.impl.OrderListPresentImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.OrderControlLoadView;
import com.beltavex.archeryplus.view.OrderListLoadView;
import com.beltavex.shopping.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BaseActivity implements OrderListLoadView,
        OrderControlLoadView, OrderAdapter.OnOrderClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Handed to the adapter by reference and only changed in place, never replaced, so the adapter
     * always sees the current contents.
     */
    List<GoodsOrder> orderList = new ArrayList<>();
    private OrderListPresent orderListPresent;
    private OrderControlPresent orderControlPresent;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    private OrderAdapter orderAdapter;
    /**
     * Page index and size sent to getOrderList; pageStart counts pages, not items, and starts at
     * 0.
     */
    private int pageSize = 20;
    private int pageStart = 0;
    /**
     * True only while a load-more request is pending; it tells the callbacks whether a failed or
     * empty page must undo the pageStart increment.
     */
    boolean loadMore;
    @BindView(R.id.root)
    LinearLayout root;
    private PagerManager pagerManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Both presenters are created first, because reload, the refresh listener and the initial
        // load below all call orderListPresent.
        orderListPresent = new OrderListPresentImpl(this);
        orderControlPresent = new OrderControlPresentImpl(this);
        pagerManager = new PagerManager();
        // The pager swaps root's content for empty, network-error or server-error pages; reload
        // retries the current pageStart, and the bottom button closes this screen.
        pagerManager.setUpWithContent(this, root, refreshLayout, new PagerManager.OnBottomButtonListener() {
            @Override
            public void reload() {
                orderListPresent.getOrderList(pageStart, pageSize);
            }

            @Override
            public void onBottomButtonClick() {
                removeStack(getContext());
            }
        });
        orderAdapter = new OrderAdapter(this, orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(orderAdapter);
        initRefreshView(refreshLayout, false, true);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The spinner is stopped at once, not when data arrives; resetting pageStart to 0
                // makes getOrderSuccess clear the old rows before adding the new page.
                stopRefresh(refreshLayout);
                pageStart = 0;
                loadMore = false;
                orderListPresent.getOrderList(pageStart, pageSize);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
                loadMore = true;
                // Pre-increment requests the next page, e.g. pageStart 0 becomes 1; if that page
                // fails or is empty the callbacks decrement it back to 0, so the next pull asks
                // for page 1 again.
                orderListPresent.getOrderList(++pageStart, pageSize);
            }
        });
        orderAdapter.setOnOrderClickListener(this);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Virtual goods open the score order detail and all others the regular order
                // detail; both pass position so the returned result can be mapped back to this
                // row.
                if ("virtual".equals(orderList.get(position).getGoods().getCommodityType())) {
                    ARouter.getInstance()
                            .build("/shop/score/order/detail")
                            .withString("orderId", orderList.get(position).getOrderId())
                            .withInt("status", orderList.get(position).getStatus())
                            .withInt("position", position)
                            .navigation(OrderListActivity.this, 200);
                } else {
                    ARouter.getInstance()
                            .build("/shop/order/detail")
                            .withString("orderId", orderList.get(position).getOrderId())
                            .withInt("status", orderList.get(position).getStatus())
                            .withInt("position", position)
                            .navigation(OrderListActivity.this, 200);
                }
        }});
        orderListPresent.getOrderList(pageStart, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderControlPresent.cancleAll();
        orderListPresent.cancleAll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail screens (request 200) with RESULT_OK are applied; missing
        // extras fall back to position 0 and status 4, the value cancleOrderSuccess sets.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            int position = data.getIntExtra("position", 0);
            int status = data.getIntExtra("status", 4);
            orderList.get(position).setStatus(status);
            orderAdapter.notifyItemChanged(position);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }

    @Override
    public void getOrderSuccess(OrderEntity orderEntity) {
        Loger.e(orderEntity);
        if (pageStart == 0) {
            orderList.clear();
        }
        if (orderEntity.getOrders() != null) {
            orderList.addAll(orderEntity.getOrders());
        }
        if (loadMore) {
            // On load-more, pageStart is stepped back when the response is null or holds no
            // orders.
            if (orderEntity.getOrders() == null || orderEntity.getOrders().isEmpty()) {
                pageStart--;
            }
        }
        // If the merged list is empty the no-order page is shown with a bottom button whose click
        // runs onBottomButtonClick and closes this screen.
        if (orderList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent(R.mipmap.page_no_order, "暂无订单", true, "去商城");
        }
        orderAdapter.notifyDataSetChanged();
        // Cleared after every success so a later refresh response is not treated as a load-more.
        loadMore = false;
    }

    @Override
    public void getOrderError(int code, String msg) {

    }

    @Override
    public void seeLogic(int position) {
        ARouter.getInstance().build("/shop/logic")
                .withString("orderId", orderList.get(position).getOrderId())
                .navigation(this);
    }

    @Override
    public void cancleOrderSuccess(int position) {
        // Status 4 is set after a successful cancel and status 3 after a confirmed receipt, and
        // only the affected row is redrawn.
        orderList.get(position).setStatus(4);
        orderAdapter.notifyItemChanged(position);
    }

    @Override
    public void confirmOrderSuccess(int position) {
        orderList.get(position).setStatus(3);
        orderAdapter.notifyItemChanged(position);
    }

    @Override
    public void cancleOrderError(int code, String msg) {

    }

    @Override
    public void confirmOrderError(int code, String msg) {

    }

    @Override
    public void cancleOrder(final int position) {
        // The position is captured now, but the order id is read from orderList only when the user
        // confirms the dialog.
        BaseDialog dialog = new BaseDialog(this);
        dialog.setContent("是否取消订单?");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                orderControlPresent.cancleOrder(position, orderList.get(position).getOrderId());
            }
        });
        dialog.show();
    }

    @Override
    public void buyAgain(int position) {
        ARouter.getInstance().build("/shop/goods/detail")
                .withString("goodsId", orderList.get(position).getGoods().getId())
                .navigation(this);
    }

    @Override
    public void pay(int position) {
        // Payment goes through the regular order detail screen with request code 200, so a status
        // change made there returns through onActivityResult.
        ARouter.getInstance().build("/shop/order/detail")
                .withString("orderId", orderList.get(position).getOrderId())
                .withInt("status", orderList.get(position).getStatus())
                .withInt("position", position)
                .navigation(this, 200);
    }

    @Override
    public void confirmOrder(final int position) {
        BaseDialog dialog = new BaseDialog(this);
        dialog.setContent("是否确认收货?");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                orderControlPresent.confirmOrder(position, orderList.get(position).getOrderId());
            }
        });
        dialog.show();
    }

    @Override
    public void showNetError() {
        // Same rollback as an empty load-more page: the failed page index is given back so the
        // next load-more retries it.
        if (loadMore) {
            loadMore = false;
            pageStart--;
        }
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int code) {
        // A server error undoes a pending load-more the same way as a network error.
        pagerManager.showServerError();
        if (loadMore) {
            loadMore = false;
            pageStart--;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void resetPage() {

    }


    /**
     * Plain holder of a name and a spec string; within this class it appears only as the element
     * type of iterator's list parameter.
     */
    public class GoodsSlect {

        private String name;
        private String GoodsSpec;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoodsSpec() {
            return GoodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            GoodsSpec = goodsSpec;
        }
    }

    public void iterator(List<GoodsSlect> list, int num, Map<String, String> params) {
        list.size();
    }
}
