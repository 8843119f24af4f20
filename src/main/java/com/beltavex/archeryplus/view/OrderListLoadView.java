/*
 * Callbacks for an order list on a screen with an error page: the OrderEntity, or an error code
 * with its message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.shop.OrderEntity;

public interface OrderListLoadView extends BaseErrorPageView {
    void getOrderSuccess(OrderEntity orderEntity);
    void getOrderError(int code,String msg);
}
