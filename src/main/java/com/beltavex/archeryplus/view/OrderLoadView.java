/*
 * Payment callbacks: getWeiPaySuccess returns an OrderInfo, getAlipaySuccess returns an Order, and
 * a failed request for either reports one shared error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.pay.Order;
import com.beltavex.archeryplus.entity.pay.OrderInfo;

public interface OrderLoadView extends BaseTipsView {
    void getWeiPaySuccess(OrderInfo orderInfo);
    void getAlipaySuccess(Order order);
    void getPayError(int code);
}
