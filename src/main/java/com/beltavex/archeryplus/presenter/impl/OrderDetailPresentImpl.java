/*
 * Fetches the detail of one order by its id and delivers it to an OrderDetailLoadView. Every path
 * other than success ends in getOrderDetailError, so the view has a single error entry point that
 * receives a code and a message.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.shop.OrderDetailEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.OrderDetailPresent;
import com.beltavex.archeryplus.view.OrderDetailLoadView;

public class OrderDetailPresentImpl extends BasePresenterImpl<OrderDetailLoadView> implements OrderDetailPresent {
    public OrderDetailPresentImpl(OrderDetailLoadView view) {
        super(view);
    }

    @Override
    public void getOrderDetail(String orderId) {
        addQueue(HttpManager.getInstance().getApiService().getOrderDetail(getToken(), orderId), new OnNetResponseListener<OrderDetailEntity>() {
            @Override
            public void Success(OrderDetailEntity data) {
                getView().getOrderDetailSuccess(data);

            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getOrderDetailError(code, msg);
            }

            @Override
            public void onNoNetwork() {
                // Lost network is reported as code 400 with a fixed message asking the user to
                // check the network. An exception is reported as code 0 with its own message.
                getView().getOrderDetailError(400, "网络异常，请检查网络!");

            }

            @Override
            public void onException(String msg) {
                getView().getOrderDetailError(0, msg);

            }
        });
    }
}
