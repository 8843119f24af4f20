/*
 * Cancels or confirms a shop order by its order number and reports back to an
 * OrderControlLoadView. Both methods wrap the number in a BuyReqeust, send it with the token and
 * ignore the response body. The position argument is never sent to the server; it is only echoed
 * back to the view's success callback.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.BuyReqeust;
import com.beltavex.archeryplus.presenter.OrderControlPresent;
import com.beltavex.archeryplus.view.OrderControlLoadView;

import okhttp3.ResponseBody;

public class OrderControlPresentImpl extends BasePresenterImpl<OrderControlLoadView> implements OrderControlPresent {
    public OrderControlPresentImpl(OrderControlLoadView view) {
        super(view);
    }

    @Override
    public void cancleOrder(int position, String orderNumn) {
        // On failure the server code and message go to cancleOrderError. Lost network and
        // exceptions only show a tip, either a fixed network message or the exception text, and
        // never reach the cancel error callback.
        addQueue(HttpManager.getInstance().getApiService().cancleOrder(getToken(), new BuyReqeust(orderNumn)), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody data) {
                getView().cancleOrderSuccess(position);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().cancleOrderError(code, msg);

            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");

            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);

            }
        });
    }

    @Override
    public void confirmOrder(int position, String orderNum) {
        // Handled the same way as cancleOrder, but with the confirm endpoint and the confirm
        // callbacks.
        addQueue(HttpManager.getInstance().getApiService().confirmOrder(getToken(), new BuyReqeust(orderNum)), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody data) {
                getView().confirmOrderSuccess(position);

            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().confirmOrderError(code, msg);

            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");

            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);

            }
        });
    }
}
