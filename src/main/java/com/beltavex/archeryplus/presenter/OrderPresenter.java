/*
 * Presenter contract for payments over two channels: amount-based charges take a double, order
 * payments take an order id string, and VIP charges take an int amount plus an int VIP type.
 */
package com.beltavex.archeryplus.presenter;

public interface OrderPresenter extends BasePresenter {

    void getAlipay(final double amout);

    void chargeAlipayRating(double amount);

    void getWeiPay(double amount);

    void chargeWeiPayRating(double amout);

    void alipayOrder(String orderId);

    void weichatOrder(String orderId);

    void chargeVipByAlipay(int amount,int vipType);

    void chargeVipByWeichat(int amount, int vipType);
}
