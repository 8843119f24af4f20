/*
 * Starts payment requests for two payment channels and routes each server reply to the bound
 * OrderLoadView. Every method builds a request body, passes the API call and the current token to
 * addQueue, and supplies a listener whose callbacks map the outcome onto the view. Alipay calls
 * reply with an Order, which goes to getAlipaySuccess. WeChat calls reply with an OrderInfo, which
 * goes to getWeiPaySuccess. The id-based order methods wrap the request in showDialog and
 * dismissDialog; the price-based and VIP methods show no dialog and report errors differently.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.pay.Order;
import com.beltavex.archeryplus.entity.pay.OrderInfo;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.BuyReqeust;
import com.beltavex.archeryplus.http.request.ChargeVipRequest;
import com.beltavex.archeryplus.http.request.PayRequest;
import com.beltavex.archeryplus.presenter.OrderPresenter;
import com.beltavex.archeryplus.view.OrderLoadView;

/**
 * Bound to OrderLoadView through the type argument, so every callback calls the view's payment
 * methods through getView() with no cast.
 */
public class OrderPresenterImpl extends BasePresenterImpl<OrderLoadView> implements OrderPresenter {
    public OrderPresenterImpl(OrderLoadView baseView) {
        super(baseView);
    }

    /**
     * Top-up by amount over Alipay: the price is wrapped in a PayRequest and sent to chargeAlipay,
     * and on success the returned Order goes to getAlipaySuccess. No progress dialog is opened, so
     * none of the callbacks dismisses one.
     */
    @Override
    public void getAlipay(final double price) {
        PayRequest payRequest = new PayRequest(price);
        addQueue(HttpManager.getInstance().getApiService().chargeAlipay(getToken(), payRequest), new OnNetResponseListener<Order>() {
            @Override
            public void Success(Order order) {
                getView().getAlipaySuccess(order);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getPayError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络");
            }

            @Override
            public void onException(String msg) {
                getView().getPayError(0);
            }

            @Override
            public void onToken() {
                getView().showTips("token失效，请重新登录");
            }
        });
    }

    /**
     * Same request body and the same five callbacks as getAlipay, but posted to
     * chargeAlipayRating. Both paths end in getAlipaySuccess, so the callback alone does not tell
     * the view which endpoint answered.
     */
    @Override
    public void chargeAlipayRating(final double price) {
        PayRequest payRequest = new PayRequest(price);
        addQueue(HttpManager.getInstance().getApiService().chargeAlipayRating(getToken(), payRequest), new OnNetResponseListener<Order>() {
            @Override
            public void Success(Order order) {
                getView().getAlipaySuccess(order);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getPayError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络");
            }

            @Override
            public void onException(String msg) {
                getView().getPayError(0);
            }

            @Override
            public void onToken() {
                getView().showTips("token失效，请重新登录");
            }
        });
    }

    /**
     * Pays an existing order by id over Alipay. The dialog is shown before the request is queued,
     * and each of the five callbacks dismisses it after notifying the view. Any callback branch
     * added later must also call dismissDialog, or the dialog stays open.
     */
    @Override
    public void alipayOrder(String id) {
        getView().showDialog();
        BuyReqeust buyReqeust = new BuyReqeust(id);
        addQueue(HttpManager.getInstance().getApiService().payAliOrder(getToken(), buyReqeust), new OnNetResponseListener<Order>() {
            @Override
            public void Success(Order order) {
                getView().getAlipaySuccess(order);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getPayError(code);
                getView().dismissDialog();
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络");
                getView().dismissDialog();
            }

            @Override
            public void onException(String msg) {
                getView().getPayError(0);
                getView().dismissDialog();
            }

            @Override
            public void onToken() {
                getView().showTips("token失效，请重新登录");
                getView().dismissDialog();
            }
        });

    }

    /**
     * WeChat counterpart of alipayOrder, with the same dialog handling. The request goes to
     * weichatOrder and the OrderInfo reply goes to getWeiPaySuccess.
     */
    @Override
    public void weichatOrder(String id) {
        getView().showDialog();
        BuyReqeust buyReqeust = new BuyReqeust(id);
        addQueue(HttpManager.getInstance().getApiService().weichatOrder(getToken(), buyReqeust), new OnNetResponseListener<OrderInfo>() {
            @Override
            public void Success(OrderInfo orderInfo) {
                getView().getWeiPaySuccess(orderInfo);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getPayError(code);
                getView().dismissDialog();
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络");
                getView().dismissDialog();
            }

            @Override
            public void onException(String msg) {
                getView().getPayError(0);
                getView().dismissDialog();
            }

            @Override
            public void onToken() {
                getView().showTips("token失效，请重新登录");
                getView().dismissDialog();
            }
        });
    }

    /**
     * Top-up by amount over WeChat. It mirrors getAlipay but expects an OrderInfo and reports
     * through getWeiPaySuccess.
     */
    @Override
    public void getWeiPay(final double price) {
        PayRequest payRequest = new PayRequest(price);
        addQueue(HttpManager.getInstance().getApiService().chargeWeixin(getToken(), payRequest), new OnNetResponseListener<OrderInfo>() {
            @Override
            public void Success(OrderInfo orderInfo) {
                getView().getWeiPaySuccess(orderInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getPayError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络");
            }

            @Override
            public void onException(String msg) {
                getView().getPayError(0);
            }

            @Override
            public void onToken() {
                getView().showTips("token失效，请重新登录");
            }
        });
    }

    /**
     * Same as getWeiPay except that the endpoint is chargeWeixinRating.
     */
    @Override
    public void chargeWeiPayRating(final double price) {
        PayRequest payRequest = new PayRequest(price);
        addQueue(HttpManager.getInstance().getApiService().chargeWeixinRating(getToken(), payRequest), new OnNetResponseListener<OrderInfo>() {
            @Override
            public void Success(OrderInfo orderInfo) {
                getView().getWeiPaySuccess(orderInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getPayError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络");
            }

            @Override
            public void onException(String msg) {
                getView().getPayError(0);
            }

            @Override
            public void onToken() {
                getView().showTips("token失效，请重新登录");
            }
        });
    }

    /**
     * Buys a VIP period over Alipay, sending vipType and countMonth unchanged with no range check
     * here. Unlike the methods above, errors never reach getPayError: a failure shows a fixed
     * retry tip and drops the server code and message, and an exception shows its own message as
     * the tip.
     */
    @Override
    public void chargeVipByAlipay(int vipType, int countMonth) {
        addQueue(HttpManager.getInstance().getApiService().alipayVip(getToken(),new ChargeVipRequest(vipType,countMonth)), new OnNetResponseListener<Order>() {
            @Override
            public void Success(Order order) {
                getView().getAlipaySuccess(order);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");

            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onToken() {

            }
        });
    }

    /**
     * WeChat counterpart of chargeVipByAlipay with the same tip-based error handling. The
     * OrderInfo reply goes to getWeiPaySuccess.
     */
    @Override
    public void chargeVipByWeichat(int vipType, int countMonth) {

        addQueue(HttpManager.getInstance().getApiService().weipayVip(getToken(),new ChargeVipRequest(vipType,countMonth)), new OnNetResponseListener<OrderInfo>() {
            @Override
            public void Success(OrderInfo orderInfo) {
                getView().getWeiPaySuccess(orderInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");


            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onToken() {

            }
        });

    }
}
