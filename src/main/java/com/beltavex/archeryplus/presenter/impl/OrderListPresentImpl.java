/*
 * Requests one page of the user's orders with the given page number and page size, and passes the
 * whole OrderEntity to an OrderListLoadView on success. Lost network and exceptions use the
 * generic network and server error views.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.shop.OrderEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.OrderListPresent;
import com.beltavex.archeryplus.view.OrderListLoadView;

public class OrderListPresentImpl extends BasePresenterImpl<OrderListLoadView> implements OrderListPresent {
    public OrderListPresentImpl(OrderListLoadView view) {
        super(view);
    }

    @Override
    public void getOrderList(int page, int size) {
        addQueue(HttpManager.getInstance().getApiService().getOrderList(getToken(), page, size), new OnNetResponseListener<OrderEntity>() {
            @Override
            public void Success(OrderEntity data) {
                getView().getOrderSuccess(data);

            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure first calls getOrderError with the code and message, then
                // showServerError with the same code, so both the list handling and the error view
                // receive it.
                getView().getOrderError(code, msg);
                getView().showServerError(code);

            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();

            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);

            }
        });
    }
}
